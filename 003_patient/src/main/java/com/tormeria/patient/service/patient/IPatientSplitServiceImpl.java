/*
 * Manages split patient records tied to a store's brand. addOrUpdatePatientInfo validates the
 * request, inserts or updates the record with its store and disease links in one transaction, then
 * pushes new entries to the data integrate service on a background thread. List and export queries
 * are not answered locally: they widen the date filters and forward them over HTTP to the same
 * integrate host, and export turns the returned rows into an Excel download. Detail lookups read
 * through the split DAOs and derive an age from the birthday, or else from the ID card.
 * dealPatientSplitData runs maintenance passes over orders and disease registrations.
 */
package com.tormeria.patient.service.patient;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.DtpMedicalRatioVo;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.BrandStatusEnum;
import com.tormeria.patient.common.enums.PersonSexTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiIcdItemDao;
import com.tormeria.patient.dao.BiMedicalInsuranceDao;
import com.tormeria.patient.dao.BiPatientHealthRecordsDao;
import com.tormeria.patient.dao.BiPatientIcdRegDao;
import com.tormeria.patient.dao.BiPatientStoreRegDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.dao.patient.BiPatientSplitInfoDao;
import com.tormeria.patient.dao.patient.BiPatientSplitStoreDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.tormeria.patient.pojo.bo.PatientHealthRecordsBO;
import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.bo.patient.PatientSplitInfoBo;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.dto.PatientInfoDto;
import com.tormeria.patient.pojo.dto.PatientInfoListDTO;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.dto.PatientInformationEntryToIntegrate;
import com.tormeria.patient.pojo.dto.medicalInsurance.MedicalInsuranceDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.GetThreePatientInfoDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.PatientSplitExportInfoDto;
import com.tormeria.patient.pojo.model.ChronicDisease;
import com.tormeria.patient.pojo.model.DrugOrder;
import com.tormeria.patient.pojo.qo.PatientInfoQO;
import com.tormeria.patient.pojo.qo.patient.PatientSplitRequestQo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.patient.nanhua.GetThreePatientListVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.SyncPatienInfo;
import com.tormeria.patient.service.IConditionMedicineRatioService;
import com.tormeria.patient.service.IPatientIcdRegBusiness;
import com.tormeria.patient.service.IPatientStoreRegBusiness;
import com.tormeria.patient.utils.ConvertUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.IdCardUtil;
import com.tormeria.patient.utils.StringUtil;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

@Service
public class IPatientSplitServiceImpl implements IPatientSplitService {

    private static final Logger log = LoggerFactory.getLogger(IPatientSplitServiceImpl.class);

    public static final int ZERO = 0;

    @Autowired
    private ThreeManage threeManage;

    /**
     * Reads sync.pres and defaults to false when the property is absent. Only when it is true does
     * insertPatientInfo try to sync a new patient to the external system through ThreeManage.
     */
    @Value("${sync.pres:false}")
    private Boolean open;
    /**
     * Page size asked for by exportPatientListInfo, so an export gets one page of up to this many
     * rows from the integrate service.
     */
    private static final Integer TEN_THOUSAND = 10000;
    /**
     * 单用户最多疾病数
     */
    public static final int MAX_SIZE = 20;

    @Autowired
    private BiPatientSplitInfoDao biPatientInfoDao;

    @Autowired
    private IPatientIcdRegBusiness iPatientIcdRegBusiness;

    @Autowired
    private IPatientStoreRegBusiness iPatientStoreRegBusiness;

    @Autowired
    private BiPatientSplitStoreDao biPatientStoreDao;

    @Autowired
    private BiIcdItemDao biIcdItemDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;

    @Resource
    private BiMedicalInsuranceDao biMedicalInsuranceDao;

    @Resource
    private BiPatientStoreRegDao biPatientStoreRegDao;

    @Resource
    private BiPatientHealthRecordsDao biPatientHealthRecordsDao;

    @Resource
    private BiDrugOrderDao biDrugOrderDao;

    @Resource
    private BiPatientIcdRegDao biPatientIcdRegDao;

    @Resource
    private IConditionMedicineRatioService iConditionMedicineRatioService;

    /**
     * Base URL of the integrate service. The informationEntry, pcPatientList and
     * pcPatientSplitList paths are appended to it.
     */
    @Value("${data-integrate-host}")
    private  String dataIntegrateHost;

    /**
     * Any exception rolls back the record and link writes done here. The background push started
     * at the end runs on its own thread, so it is outside this transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String addOrUpdatePatientInfo(PatientSplitRequestQo patientInformationEntryVO) {

        log.info("=======>患者数据拆分接口入参----->{}", JSON.toJSONString(patientInformationEntryVO));
        // The list may be null or empty. A list of exactly MAX_SIZE codes passes; one more throws
        // before anything is read or written.
        if (CollectionUtils.isNotEmpty(patientInformationEntryVO.getIcdCodes())) {
            if (patientInformationEntryVO.getIcdCodes().size()>MAX_SIZE) {
                throw new BusinessException("病种数量过多，支持最多20个");
            }
        }
        PatientSplitInfoBo patientInfoBO = ConvertUtil.sourceToTarget(patientInformationEntryVO, PatientSplitInfoBo.class);
        // The store is fetched before the brand check because its pharmaceutical company id scopes
        // every later lookup. storeCode is copied only when the store exists.
        PatientStoreBO store = biPatientStoreDao.getPatientStoreById(patientInformationEntryVO.getStoreId());
        patientInfoBO.setStoreCode(store == null ? null : store.getStoreCode());
        // Rejects a missing store or a null or empty company id, so each later use of store and
        // its company id can dereference it.
        if (store == null || ObjectUtils.isEmpty(store.getPharmaceuticalCompanyId()) || StringUtils.isEmpty(store.getPharmaceuticalCompanyId())) {
            throw new BusinessException("药房品牌异常");
        }

        String existPatientByIdCard = null;
        PatientSplitInfoBo patient = null;

        //  修改患者时-患者ID存在
        String patientId = ObjectUtil.isEmpty(patientInformationEntryVO.getPatientInfoId()) ? null : patientInformationEntryVO.getPatientInfoId();
        if(ObjectUtil.isNotEmpty(patientInfoBO.getPatientIdCard())) {

            // 身份证是否存在
            existPatientByIdCard = biPatientInfoDao.isExistPatientByIdCard(patientInfoBO.getPatientIdCard(),store.getPharmaceuticalCompanyId(),patientId);

            // 是否存在同一患者
            patient = isExistPatientInfo(patientInfoBO,store.getPharmaceuticalCompanyId());

            if (ObjectUtil.isNotEmpty(existPatientByIdCard)) {
                throw new BusinessException("该患者已存在");
            }
        }

        // Without an ID card, an update request finds its existing record by store, brand and
        // patient id. With neither an ID card nor a patient id, patient stays null.
        if (ObjectUtil.isEmpty(patientInfoBO.getPatientIdCard()) && ObjectUtil.isNotEmpty(patientInformationEntryVO.getPatientInfoId())) {
            patient = biPatientInfoDao.queryPatientStoreRegV1(patientInfoBO.getStoreId(),store.getPharmaceuticalCompanyId(), patientInformationEntryVO.getPatientInfoId());
        }

        // existPatientByIdCard is always empty here, because a non-empty value threw above. The
        // insert-or-update choice therefore depends only on whether the request carried a
        // patientInfoId.
        dealPatientInfo(patientInformationEntryVO, patientInfoBO, store.getPharmaceuticalCompanyId(), patient, existPatientByIdCard,store);

        // Must run after dealPatientInfo, since the disease links use the patientInfoId set there:
        // a fresh UUID on insert, the incoming id on update.
        List<IcdItemBO> icdItemBOsFinal = getIcdItemBOS(patientInfoBO, new ArrayList<>());

        // On insert, archivesCreatePerson holds the operator, so this resolves the account whose
        // login name goes into the pushed record.
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(patientInfoBO.getArchivesCreatePerson());
        asyncPushPatientInfo(patientInfoBO, store, store.getPharmaceuticalCompanyId(), patient, icdItemBOsFinal,accountInfoBO);
        // Returns the newly generated UUID for an insert, or the caller's id for an update.
        return patientInfoBO.getPatientInfoId();
    }

    /**
     * Starts a plain thread so the HTTP push does not delay the response. The push is sent only
     * when no existing patient was matched. Its failure is not reported to the caller.
     */
    private void asyncPushPatientInfo(PatientSplitInfoBo patientInfoBO, PatientStoreBO store, String pharmaceuticalCompanyId, PatientSplitInfoBo patient, List<IcdItemBO> icdItemBOsFinal, AccountInfoBO accountInfoBO) {
        new Thread(() -> {
            if (patient == null) {
                PatientInformationEntryToIntegrate patientInformation = getPatientInformationEntryToIntegrate(patientInfoBO, store, pharmaceuticalCompanyId, icdItemBOsFinal, accountInfoBO);
                patientInformation.setPatientType(1);
                //  通知数据聚合中心
                informationEntryToIntegrate(patientInformation);
            }
        }).start();
    }



    /**
     * Builds the payload for the integrate service from the saved record, the store, the resolved
     * disease items and the creator account.
     */
    private PatientInformationEntryToIntegrate getPatientInformationEntryToIntegrate(PatientSplitInfoBo patientInfoBO, PatientStoreBO store, String pharmaceuticalCompanyId, List<IcdItemBO> icdItemBOsFinal, AccountInfoBO accountInfoBO) {
        PatientInformationEntryToIntegrate patientInformation = new PatientInformationEntryToIntegrate();
        PatientInfoListDTO dto = new PatientInfoListDTO();
        patientInformation.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        patientInformation.setStoreId(patientInfoBO.getStoreId());
        BeanUtils.copyProperties(patientInfoBO,dto);
        // getAgeByBirthday returns the age as text inside a BaseResponse, so getData is parsed
        // back to an Integer. An empty birthday leaves age null.
        dto.setAge(StringUtils.isEmpty(dto.getPatientBirthday()) ? null : Integer.valueOf(getAgeByBirthday(dto.getPatientBirthday()).getData()));
        dto.setArchivesCreatePerson(accountInfoBO == null ? null : accountInfoBO.getLoginName());
        // Archive and store creation time both take the current time, so the two fields are
        // identical in the payload.
        dto.setArchivesCreateTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        dto.setStoreCreateTime(dto.getArchivesCreateTime());
        dto.setPrescriptionListStr("");
        StringBuffer icdCodeStr = new StringBuffer();
        StringBuffer icdNameStr = new StringBuffer();
        dto.setIcdCodeStr("");
        dto.setIcdNameStr("");
        List<String> icdName = new ArrayList<>();
        // Joins codes and names with commas and no trailing separator. Items A, B, C give "A,B,C".
        // With no items, both strings stay "" and the list fields are left unset.
        if (CollectionUtils.isNotEmpty(icdItemBOsFinal)) {
            for (int i = 0; i < icdItemBOsFinal.size(); i++) {
                if (i != icdItemBOsFinal.size() - 1) {
                    icdCodeStr.append(icdItemBOsFinal.get(i).getIcdCode() + ",");
                    icdNameStr.append(icdItemBOsFinal.get(i).getIcdName() + ",");
                } else {
                    icdCodeStr.append(icdItemBOsFinal.get(i).getIcdCode());
                    icdNameStr.append(icdItemBOsFinal.get(i).getIcdName());
                }
                icdName.add(icdItemBOsFinal.get(i).getIcdName());
            }
            dto.setIcdCodeStr(icdCodeStr.toString());
            dto.setIcdNameStr(icdNameStr.toString());
            // The code list comes from the request as given, while the name list follows the order
            // returned by getIcdItemListByCodes.
            dto.setIcdCode(patientInfoBO.getIcdCodes());
            dto.setIcdName(icdName);
        }
        // A patient created here belongs to exactly one store, so the list and the joined string
        // each hold that single store name.
        List<String> storeNameList = new ArrayList<>();
        storeNameList.add(store.getStoreName());
        dto.setStoreList(storeNameList);
        dto.setStoreName(store.getStoreName());
        dto.setStoreListStr(store.getStoreName());
        patientInformation.setNewValue(dto);
        return patientInformation;
    }

    /**
     * Computes whole years from a "year-month-day" string against today's date. Any other shape,
     * such as a string without two dashes, yields age 0. A non-numeric part throws
     * NumberFormatException.
     */
    public BaseResponse<String> getAgeByBirthday(String birthday){
        log.info("输入的生日信息为, {}", JSON.toJSONString(birthday));
        List<String> dateList = Arrays.asList(birthday.split("-"));
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted and split the same way as the birthday, so both sides compare
        // as year, month and day integers.
        String currentDate = format.format(date);
        List<String> currentDateList = Arrays.asList(currentDate.split("-"));
        Integer age = 0;
        if(Objects.equals(dateList.size(), 3)){
            int currentYear = Integer.parseInt(currentDateList.get(0));
            int currentMonth = Integer.parseInt(currentDateList.get(1));
            int currentDay = Integer.parseInt(currentDateList.get(2));
            int diffYear = currentYear - Integer.parseInt(dateList.get(0));
            int birthMonth = Integer.parseInt(dateList.get(1));
            int birthDay = Integer.parseInt(dateList.get(2));
            // 今年生日已过（含当天）时为整年差，否则减一
            if(currentMonth > birthMonth || (currentMonth == birthMonth && currentDay >= birthDay)){
                age = diffYear;
            }else{
                age = diffYear - 1;
            }
            // A birthday later than today would give a negative age, so it is clamped to 0.
            if(age < 0){
                age = 0;
            }
        }
        return BaseResponse.success(age.toString());
    }

    /**
     * Synchronous POST through Hutool. The response body is only logged and is never checked for
     * success.
     */
    private void  informationEntryToIntegrate(PatientInformationEntryToIntegrate vo){
        String json = JSON.toJSONString(vo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/informationEntry").body(json).execute().body();
        log.info("向聚合服务推送新增用户返回结果： {}", result);
    }

    @Override
    public String selectPatientSplitByIdCard(String patientIdCard,String userId,String patientId) {
         // The brand is resolved from the user, then the same uniqueness query as the save path is
         // reused. Its result is returned unchanged.
         String brandId =  biPatientStoreDao.getBrandIdByUserId(userId);
        return biPatientInfoDao.isExistPatientByIdCard(patientIdCard,brandId,patientId);
    }

    @Override
    public PatientInfoDto getPatientSplitInfoById(PatientInFoListVo patient) {

        // Rejects a null or empty id before any query.
        if (StringUtils.isEmpty(patient.getPatientInfoId())) {
            throw new BusinessException("用户ID参数为空");
        }
        // The record must exist; the next line dereferences it without a null check.
        PatientInfoBO patientInfoByPid = biPatientInfoDao.getPatientInfoByPid(patient.getPatientInfoId());
        List<PatientIcdDto> listOfPatients = iPatientIcdRegBusiness.getListOfPatients(patientInfoByPid.getPatientInfoId());
        patientInfoByPid.setPatientIcdDtos(listOfPatients);
        setAge(patientInfoByPid);
        MedicalInsuranceDto medicalInsuranceDto = biMedicalInsuranceDao.queryMedicalInsuranceById(patient.getPatientInfoId());

        // Missing insurance data leaves both fields untouched. A present record with blank values
        // sets them to "".
        if(ObjectUtil.isNotEmpty(medicalInsuranceDto)){
            patientInfoByPid.setMztcCreateEmp(ObjectUtil.isNotEmpty(medicalInsuranceDto.getArchivesModifyPerson()) ? medicalInsuranceDto.getArchivesModifyPerson() : "");
            patientInfoByPid.setMztcCreateTime(ObjectUtil.isNotEmpty(medicalInsuranceDto.getArchivesCreateTime()) ? medicalInsuranceDto.getArchivesCreateTime() : "");
        }
        return PatientInfoDto.toDtoFromBo(patientInfoByPid);
    }

    /**
     * The list is served by the integrate service. The filter is copied, dates are widened to full
     * days, and chronic type ids are turned into names before posting. Only the "data" node of the
     * reply is returned.
     */
    @Override
    public Object getPatientListV3(PatientInFoListVo patient) {
        log.info("patient : {}", JSON.toJSONString(patient));

        PatientInfoQO patientQo = new PatientInfoQO();
        BeanUtils.copyProperties(patient, patientQo);

        concatTimeInfo(patientQo);
        transChronicType(patientQo);
        String json = JSON.toJSONString(patientQo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/v3/pcPatientList").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject.get("data");
    }

    @Override
    public Boolean exportPatientListInfo(PatientInFoListVo patient, HttpServletResponse response) {

        log.info("patient : {}", JSON.toJSONString(patient));

        // Validates the input and widens dates like the list query, but does not translate chronic
        // types.
        PatientInfoQO patientQo = checkAndTransData(patient);
        patientQo.setPageIndex(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientQo.setPageSize(TEN_THOUSAND);

        String json = JSON.toJSONString(patientQo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/v3/pcPatientSplitList").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");

        // No data from the service returns false without writing anything to the response.
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        // data is re-serialized and parsed again so its "list" array can be mapped onto
        // PatientSplitExportInfoDto.
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("list");

        List<PatientSplitExportInfoDto> infoBOS = JSON.parseArray(JSON.toJSONString(list), PatientSplitExportInfoDto.class);

        // Numeric sex codes become their enum description, and an empty code becomes "". A
        // non-numeric code throws here, outside the try block.
        infoBOS.forEach(item -> item.setPatientSex(StringUtil.isEmpty(item.getPatientSex()) ? "" : PersonSexTypeEnum.getDesc(Integer.valueOf(item.getPatientSex()))));

        // The workbook is written to the HTTP response. Any failure is logged with its stack trace
        // and reported as false.
        try {
            ExcelUtils.exportExcel(infoBOS, null, "导出患者列表数据", PatientSplitExportInfoDto.class, "导出患者列表数据", true, response);

        } catch (Exception e) {
            log.error("导出患者列表数据" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Returns the DAO result, which may be null. When a record exists, its age is filled from the
     * birthday first, or else from the ID card.
     */
    @Override
    public PatientInformationDto getPatientSplitInfoByIdAsync(String patientId) {
        PatientInformationDto patientInformationDto = biPatientInfoDao.getPatientSplitInfoByIdAsync(patientId);
        if (Objects.nonNull(patientInformationDto)) {
            if (StringUtils.isNotEmpty(patientInformationDto.getPatientBirthday())) {
                DateTime parse = DateUtil.parse(patientInformationDto.getPatientBirthday(), "yyyy-MM-dd");
                patientInformationDto.setAge(String.valueOf(DateUtils.getAgeByBirthDay(parse)));
            } else {
                if (StringUtils.isNotEmpty(patientInformationDto.getPatientIdCard())) {
                    // Characters 6 to 13 of the ID card are parsed by IdCardUtil. An ID card
                    // shorter than 14 characters throws StringIndexOutOfBoundsException.
                    Date parse = IdCardUtil.parse(patientInformationDto.getPatientIdCard().substring(6, 14));
                    int age = IdCardUtil.getAge(parse);
                    patientInformationDto.setAge(String.valueOf(age));
                }
            }
        }

        return patientInformationDto;
    }

    /**
     * Runs the passes in a fixed order: orders, then disease registrations, then store
     * registrations.
     */
    @Override
    public void dealPatientSplitData() {
        //处理订单数据
        dealOrderDataV1();
        dealPatientIcdDataV1();
        dealPatientStoreDataV1();
    }

    private void dealPatientStoreDataV1() {
    }

    private void dealPatientIcdDataV1() {
        // Each id returned here is processed on its own by dealPatientIcdData.
        List<String> patientSplitIds = biPatientIcdRegDao.queryPatientSplitId();
        dealPatientIcdData(patientSplitIds);
    }


    private void dealOrderDataV1() {
        // Each patient id is updated separately. A failing update is logged with its id, and the
        // remaining ids are still processed.
        List<String> drugOrderBOS = biDrugOrderDao.queryDrugOrderByIdsV1();
        drugOrderBOS.forEach(key -> {
            try {
                biDrugOrderDao.updateByPatientId(key);
            } catch (Exception e) {
                log.error("更新订单报错, patientId: {}", key, e);
            }

        });
    }

    /**
     * Takes the map from StringUtil.getBirAgeSex and raises sexCode by one, so "0" becomes "1". A
     * null or non-numeric sexCode throws NumberFormatException.
     */
    @Override
    public Map getInfoByIdCardNo(String idCardNo) {
        Map<String, String> birAgeSex = StringUtil.getBirAgeSex(idCardNo);
        birAgeSex.put("sexCode", String.valueOf(Integer.valueOf(birAgeSex.get("sexCode")) + 1));
        return birAgeSex;
    }

    /**
     * Never returns null: a missing ratio yields an empty DtpMedicalRatioVo.
     */
    @Override
    public DtpMedicalRatioVo queryDtpMedicalRatio(String patientId) {
        DtpMedicalRatioVo dtpMedicalRatioVo = biPatientInfoDao.queryDtpMedicalRatio(patientId);
        if(ObjectUtil.isEmpty(dtpMedicalRatioVo)){
            return new DtpMedicalRatioVo();
        }
        return dtpMedicalRatioVo;
    }

    /**
     * Per id, reads the patient's disease rows, converts them to registration objects and batch
     * inserts them. A failure is logged without details, and the loop moves on to the next id.
     */
    private void dealPatientIcdData(List<String> subList) {
        subList.forEach(id -> {
            List<PatientIcdDto> listOfPatients = biPatientIcdRegDao.getListOfPatients(id);
            List<PatientIcdRegBO> icdRegBOS = ConvertUtil.sourceToTarget(listOfPatients,PatientIcdRegBO.class);
            try {
                biPatientIcdRegDao.batchInsertPatientIcdReg(icdRegBOS);
            } catch (Exception e) {
                log.info("同步病种错误");
            }
        });
    }

    /**
     * Groups orders by patient id, dropping orders without one, so each distinct patient is
     * updated once. Per-patient failures are logged and skipped.
     */
    private void dealOrderData(List<String> subList) {
        List<DrugOrderBO> drugOrderBOS = biDrugOrderDao.queryDrugOrderByIds(subList);
        Map<String, List<DrugOrderBO>> mapToList = drugOrderBOS.stream().filter(item -> !ObjectUtil.isEmpty(item.getPatientId())).collect(Collectors.groupingBy(DrugOrder::getPatientId));
        mapToList.keySet().forEach(key -> {
            try {
                biDrugOrderDao.updateByPatientId(key);
            } catch (Exception e) {
                log.info("更新订单报错");
            }

        });
    }

    /**
     * Every record gets a new UUID as its id before the batch insert. A failing insert is logged
     * and not rethrown.
     */
    private void dealHealthRecordData(List<String> subList) {
        List<PatientHealthRecordsBO> patientHealthRecordsBOS = biPatientHealthRecordsDao.getPatientHealthRecordsByIds(subList);
        patientHealthRecordsBOS.forEach(item -> item.setPatientHealthRecordsId(UUIDUtils.getUUID()));
        try {
            biPatientHealthRecordsDao.batchInsertPatientHealthRecords(patientHealthRecordsBOS);
        } catch (Exception e) {
            log.info("个人健康");
        }

    }

    /**
     * No exception handling: a failing batch insert propagates to the caller.
     */
    private void dealPatientStoreData(List<String> subList) {
        List<PatientStoreRegBO> patientStoreRegBOS = biPatientInfoDao.queryPatientStoreReg(subList);
        biPatientStoreRegDao.batchInsertPatientStoreReg(patientStoreRegBOS);
    }

    /**
     * Reads the patient rows for the given ids, converts them to the split form and batch inserts
     * them. Errors propagate.
     */
    private void dealPatientSplitInfo(List<String> subList) {
        List<PatientInfoBO> patientInfoBos = biPatientInfoDao.queryPatientDataByIds(subList);
        List<PatientSplitInfoBo> splitInfoBos = ConvertUtil.sourceToTarget(patientInfoBos, PatientSplitInfoBo.class);
        biPatientInfoDao.batchInsertPatientSplitInfo(splitInfoBos);
    }

    /**
     * Turns a comma-separated chronic type id string such as "3,7" into the integer list [3, 7],
     * looks up those diseases and stores their illness names on the query. A non-numeric entry
     * throws NumberFormatException.
     */
    private void transChronicType(PatientInfoQO patientQo) {
        if (ObjectUtil.isNotEmpty(patientQo.getQueryDrugInfoVo()) && ObjectUtil.isNotEmpty(patientQo.getQueryDrugInfoVo().getChronicType())) {
            String chronicType = patientQo.getQueryDrugInfoVo().getChronicType();
            String[] split = chronicType.split(",");
            List<Integer> chronicNames = Lists.newArrayList();
            for (String s : split) {
                chronicNames.add(Integer.valueOf(s));
            }
            List<ChronicDisease> chronicDiseases = chronicDiseaseDao.batchQueryChronicDiseaseById(chronicNames);
            List<String> names = chronicDiseases.stream().map(ChronicDisease::getIllnessName).collect(Collectors.toList());
            patientQo.setChronicTypeNames(names);
        }
    }

    /**
     * Widens date-only bounds to whole days, so start "D" becomes "D 00:00:00" and end "D" becomes
     * "D 23:59:59". The suffixes are appended unconditionally, so this must run only once per
     * query object.
     */
    private void concatTimeInfo(PatientInfoQO patientQo) {
        if (StringUtils.isNotEmpty(patientQo.getEndTime())) {
            patientQo.setEndTime(patientQo.getEndTime() + " 23:59:59");
        }
        if (StringUtils.isNotEmpty(patientQo.getStartTime())) {
            patientQo.setStartTime(patientQo.getStartTime() + " 00:00:00");
        }

        if (ObjectUtil.isNotEmpty(patientQo.getQueryChronicVo())) {
            if (StringUtils.isNotEmpty(patientQo.getQueryChronicVo().getStaffRecodeEndTime())) {
                patientQo.getQueryChronicVo().setStaffRecodeEndTime(patientQo.getQueryChronicVo().getStaffRecodeEndTime() + " 23:59:59");
            }
            if (StringUtils.isNotEmpty(patientQo.getQueryChronicVo().getStaffRecodeCreateTime())) {
                patientQo.getQueryChronicVo().setStaffRecodeCreateTime(patientQo.getQueryChronicVo().getStaffRecodeCreateTime() + " 00:00:00");
            }
        }

    }

    /**
     * Birthday wins over ID card. A ParseException from the ID card is swallowed, leaving age
     * unset.
     */
    private void setAge(PatientInfoBO patientInfoByPid) {

        if (StringUtils.isNotEmpty(patientInfoByPid.getPatientBirthday())) {
            Date parse = DateUtil.parse(patientInfoByPid.getPatientBirthday(), "yyyy-MM-dd");
            patientInfoByPid.setAge(DateUtils.getAgeByBirthDay(parse));
        } else if (StringUtils.isNotEmpty(patientInfoByPid.getPatientIdCard())) {
            try {
                Date birthDayFromIdCard = DateUtils.getBirthDayFromIdCard(patientInfoByPid.getPatientIdCard());
                patientInfoByPid.setAge(DateUtils.getAgeByBirthDay(birthDayFromIdCard));
            } catch (ParseException e) {
            }
        }
    }

    /**
     * Inserts only when no ID card clash was found and the request carries no patient id.
     * Everything else is treated as an update.
     */
    private void dealPatientInfo(PatientSplitRequestQo patientInformationEntryVO, PatientSplitInfoBo patientInfoBO,
                                 String pharmaceuticalCompanyId, PatientSplitInfoBo patient, String existPatientByIdCard,
                                 PatientStoreBO store) {
        if (ObjectUtil.isEmpty(existPatientByIdCard) && ObjectUtil.isEmpty(patientInformationEntryVO.getPatientInfoId())) {
            insertPatientInfo(patientInformationEntryVO, patientInfoBO, pharmaceuticalCompanyId,store);
        } else {
            updatePatientInfo(patientInformationEntryVO, patientInfoBO, pharmaceuticalCompanyId, patient);
        }
    }


    private void updatePatientInfo(PatientSplitRequestQo patientInformationEntryVO, PatientSplitInfoBo patientInfoBO,
                                   String pharmaceuticalCompanyId, PatientSplitInfoBo patient) {
        // The incoming id is the primary key for the update, and the operator is recorded as the
        // modifier.
        patientInfoBO.setPatientInfoId(patientInformationEntryVO.getPatientInfoId());
        patientInfoBO.setArchivesModifyPerson(patientInformationEntryVO.getOperator());
        biPatientInfoDao.updateSplitByPrimaryKey(patientInfoBO);

        // A store registration with NOT_FILE_STORE status is added when no existing patient was
        // matched or the matched record reports a store patient count of zero.
        if (Objects.isNull(patient) || patient.getStoreIdPatientNumber() == ZERO) {
            iPatientStoreRegBusiness.increasePatientSplitStore(patientInfoBO.getPatientInfoId(), patientInfoBO.getStoreId(),
                    pharmaceuticalCompanyId, BrandStatusEnum.NOT_FILE_STORE.getValue());
        }
    }

    private void insertPatientInfo(PatientSplitRequestQo patientInformationEntryVO, PatientSplitInfoBo patientInfoBO,
                                   String pharmaceuticalCompanyId,PatientStoreBO store) {

        // 创建患者
        String uuid = UUIDUtils.getUUID();
        patientInfoBO.setPatientInfoId(uuid);
        patientInfoBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientInfoBO.setArchivesCreatePerson(patientInformationEntryVO.getOperator());

        // New patients start with zero card points and zero total spend, and a fixed source
        // channel label.
        patientInfoBO.setCardIntegral(0.0);
        patientInfoBO.setConsumeTotalMoney(0.0);
        patientInfoBO.setSourceChannelName("系统录入");
        biPatientInfoDao.insertPatientSplitInfo(patientInfoBO);

        // The creating store is registered with ARCHIVE_STORE status, as opposed to NOT_FILE_STORE
        // on the update path.
        iPatientStoreRegBusiness.increasePatientSplitStore(patientInfoBO.getPatientInfoId(), patientInfoBO.getStoreId(),
                pharmaceuticalCompanyId, BrandStatusEnum.ARCHIVE_STORE.getValue());

        if (open) {
            // The split record is copied into a PatientInfoBO, because that is the type the sync
            // method takes.
            PatientInfoBO patientInfoBOnew = new PatientInfoBO();
            BeanUtils.copyProperties(patientInfoBO, patientInfoBOnew);
            syncPatientInfoToYk(patientInfoBOnew,store);
        }
    }

    /**
     * Sends the patient to the ERP only for company id "1" and only when a phone lookup through
     * ThreeManage finds no existing entry. Every exception, including a non-numeric store code, is
     * logged with a fixed message and swallowed, so a failed sync never fails the save.
     */
    private void syncPatientInfoToYk(PatientInfoBO patientInfoBO,PatientStoreBO brandByPharmacyId) {
        try {
            //同步erp，仅品牌ID为1时
            if ("1".equalsIgnoreCase(brandByPharmacyId.getPharmaceuticalCompanyId())) {
                GetThreePatientListVO getThreePatientListVO = new GetThreePatientListVO();
                getThreePatientListVO.setPatientPhone(patientInfoBO.getPatientPhone());
                List<GetThreePatientInfoDto> patientInfoList = threeManage.getThreePatientInfoDtos(getThreePatientListVO);
                if (CollectionUtils.isEmpty(patientInfoList)) {
                    PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreById(patientInfoBO.getStoreId());
                    SyncPatienInfo syncPatienInfo = new SyncPatienInfo();
                    syncPatienInfo.setComefrom(7);
                    syncPatienInfo.setInsidercardno(patientInfoBO.getPatientMemberNo());
                    syncPatienInfo.setInsidername(patientInfoBO.getPatientName());
                    syncPatienInfo.setSex(patientInfoBO.getPatientSex());
                    syncPatienInfo.setIdcard(patientInfoBO.getPatientIdCard());
                    syncPatienInfo.setBirthdate(patientInfoBO.getPatientBirthday());
                    syncPatienInfo.setMobile(patientInfoBO.getPatientPhone());
                    // The address is built by plain concatenation of province, city, district and
                    // detail, with no separators.
                    syncPatienInfo.setMailaddress(patientInfoBO.getProvince() + patientInfoBO.getCity() + patientInfoBO.getDistrict() + patientInfoBO.getDetailAddress());
                    syncPatienInfo.setPlacepointid(Long.parseLong(patientStoreBO.getStoreCode()));
                    threeManage.syncPatientInfoToErp(syncPatienInfo);
                }
            }
        } catch (Exception e) {
            log.info("同步erp异常");
        }
    }

    /**
     * Links the disease codes to the patient and returns their items. With no codes, it returns
     * the list passed in unchanged.
     */
    private List<IcdItemBO> getIcdItemBOS(PatientSplitInfoBo patientInfoBO, List<IcdItemBO> icdItemBOs) {
        if (CollectionUtils.isNotEmpty(patientInfoBO.getIcdCodes())) {
            iPatientIcdRegBusiness.increasePatientSplitDiseaseAssociations(patientInfoBO.getPatientInfoId(), patientInfoBO.getIcdCodes());
            icdItemBOs = biIcdItemDao.getIcdItemListByCodes(patientInfoBO.getIcdCodes());
        }
        return icdItemBOs;
    }

    /**
     * Matches by ID card, store and brand through selectPatientByIdCard.
     */
    private PatientSplitInfoBo isExistPatientInfo(PatientInfoBO patientInfoBO, String pharmaceuticalCompanyId) {
        PatientInfoQO patientQo = new PatientInfoQO();
        patientQo.setPatientIdCard(patientInfoBO.getPatientIdCard());
        patientQo.setStoreId(patientInfoBO.getStoreId());
        patientQo.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        return biPatientInfoDao.selectPatientByIdCard(patientQo);
    }

    /**
     * Unlike the overload above, this one also passes the patient id and queries
     * selectPatientByPhone. It is the version addOrUpdatePatientInfo calls.
     */
    private PatientSplitInfoBo isExistPatientInfo(PatientSplitInfoBo patientInfoBO, String pharmaceuticalCompanyId) {
        PatientInfoQO patientQo = new PatientInfoQO();
        patientQo.setPatientIdCard(patientInfoBO.getPatientIdCard());
        patientQo.setStoreId(patientInfoBO.getStoreId());
        patientQo.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        patientQo.setPatientInfoId(patientInfoBO.getPatientInfoId());
        return biPatientInfoDao.selectPatientByPhone(patientQo);
    }

    /**
     * Takes the ID card from the split record and the patient id from the other record, scoped by
     * brand.
     */
    private PatientSplitInfoBo isExistCardId(PatientInfoBO patient, PatientSplitInfoBo patientInfoBO, String pharmaceuticalCompanyId) {
        PatientInfoQO patientQo = new PatientInfoQO();
        patientQo.setPatientIdCard(patientInfoBO.getPatientIdCard());
        patientQo.setPatientInfoId(patient.getPatientInfoId());
        patientQo.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        return biPatientInfoDao.selectPatientByIdCard(patientQo);
    }

    /**
     * Rejects an empty filter. The date widening matches concatTimeInfo, so a query object must
     * not go through both.
     */
    private PatientInfoQO checkAndTransData(PatientInFoListVo patient) {
        if (ObjectUtil.isEmpty(patient)) {
            throw new BusinessException("导出数据为空");
        }

        PatientInfoQO patientQo = new PatientInfoQO();
        BeanUtils.copyProperties(patient, patientQo);

        if (StringUtils.isNotEmpty(patientQo.getEndTime())) {
            patientQo.setEndTime(patientQo.getEndTime() + " 23:59:59");
        }
        if (StringUtils.isNotEmpty(patientQo.getStartTime())) {
            patientQo.setStartTime(patientQo.getStartTime() + " 00:00:00");
        }

        if (ObjectUtil.isNotEmpty(patientQo.getQueryChronicVo())) {
            if (StringUtils.isNotEmpty(patientQo.getQueryChronicVo().getStaffRecodeEndTime())) {
                patientQo.getQueryChronicVo().setStaffRecodeEndTime(patientQo.getQueryChronicVo().getStaffRecodeEndTime() + " 23:59:59");
            }
            if (StringUtils.isNotEmpty(patientQo.getQueryChronicVo().getStaffRecodeCreateTime())) {
                patientQo.getQueryChronicVo().setStaffRecodeCreateTime(patientQo.getQueryChronicVo().getStaffRecodeCreateTime() + " 00:00:00");
            }
        }

        return patientQo;
    }


}

/*
 * Stores, edits, deletes and advances drug prescriptions through review, allocation and recheck,
 * keeping linked sales orders, status remarks, Redis counters and a data-integrate service in
 * step. Saving runs CheckMainInfo.invoke, then writes the main row, the details and the ICD codes,
 * creates or links an order, adds the first remark and reports on a background thread.
 * updateMainStatus records a remark and the new status. On its own thread it then adjusts overview
 * counters, patches the cached detail and cancels unpaid orders after a failed review. List and
 * statistics queries are posted as JSON to dataIntegrateHost.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.medicalcloud.pojo.vo.push.MedicalMoveMainVO;
import com.tormeria.patient.common.config.NodeConfig;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.BuyMedicineQuicklyEnum;
import com.tormeria.patient.common.enums.DrugMainStatusEnum;
import com.tormeria.patient.common.enums.ErrorEnum;
import com.tormeria.patient.common.enums.MainChannelTypeEnum;
import com.tormeria.patient.common.enums.MainResourceTypeEnum;
import com.tormeria.patient.common.enums.OrderChannelTypeEnum;
import com.tormeria.patient.common.enums.OrderStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiAuthInfoDao;
import com.tormeria.patient.dao.BiDrugDoctorDao;
import com.tormeria.patient.dao.BiDrugFrequencyDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugOrderPayTypeDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.dao.BiDrugPrescriptionRemarkDao;
import com.tormeria.patient.dao.BiDrugUsageDao;
import com.tormeria.patient.dao.BiIcdItemDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiSmsRecordDao;
import com.tormeria.patient.dao.BiUserDataAuthsDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.tormeria.patient.pojo.bo.DrugDoctorBO;
import com.tormeria.patient.pojo.bo.DrugFrequencyBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionRemarkBO;
import com.tormeria.patient.pojo.bo.DrugUsageBO;
import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.PrescriptionDetailSaveDto;
import com.tormeria.patient.pojo.dto.PrescriptionDrugPrescriptionSaveDto;
import com.tormeria.patient.pojo.dto.main.AddPrescriptionResponseDto;
import com.tormeria.patient.pojo.dto.main.GetDrugMainTodoValueResponseDto;
import com.tormeria.patient.pojo.dto.main.GetDrugPrescriptionDetailDto;
import com.tormeria.patient.pojo.dto.main.GetMainDetailResponseDto;
import com.tormeria.patient.pojo.dto.main.GetMainListByManageResponseDto;
import com.tormeria.patient.pojo.dto.main.ml.DownloadMainExcelDataDTO;
import com.tormeria.patient.pojo.dto.main.ml.DrugDetailExcelInfoDTO;
import com.tormeria.patient.pojo.dto.main.ml.MLQueryMainDetailDTO;
import com.tormeria.patient.pojo.dto.main.ml.MainExcelInfoDTO;
import com.tormeria.patient.pojo.dto.main.ml.PresDrugDetailDTO;
import com.tormeria.patient.pojo.dto.main.ml.QuickPrescribingBackListDTO;
import com.tormeria.patient.pojo.model.AuthInfo;
import com.tormeria.patient.pojo.model.DrugPrescription;
import com.tormeria.patient.pojo.model.IcdItem;
import com.tormeria.patient.pojo.model.UserDataAuths;
import com.tormeria.patient.pojo.qo.DrugPrescriptionQO;
import com.tormeria.patient.pojo.qo.DrugPrescriptionRemarkQO;
import com.tormeria.patient.pojo.qo.IcdItemQO;
import com.tormeria.patient.pojo.vo.BuyMedicineQuicklyVO;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.DrugMainDoctorVO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.tormeria.patient.pojo.vo.DrugMainStatusCountVO;
import com.tormeria.patient.pojo.vo.PatientInformationEntryVO;
import com.tormeria.patient.pojo.vo.main.DelMainListByStatusVO;
import com.tormeria.patient.pojo.vo.main.DeleteMainRequestVO;
import com.tormeria.patient.pojo.vo.main.GetMainDetailRequestVO;
import com.tormeria.patient.pojo.vo.main.GetMainListAppletRequestVO;
import com.tormeria.patient.pojo.vo.main.ProgramIndexStatisticsVo;
import com.tormeria.patient.pojo.vo.main.SaveDrugPrescriptionDetailVO;
import com.tormeria.patient.pojo.vo.main.SaveMainRequestVO;
import com.tormeria.patient.pojo.vo.main.UpdateIntegrateMainStatusVO;
import com.tormeria.patient.pojo.vo.main.UpdateMainStatusVO;
import com.tormeria.patient.pojo.vo.main.ml.DownloadMainExcelReqVO;
import com.tormeria.patient.pojo.vo.main.ml.MLQueryMainDetailVO;
import com.tormeria.patient.pojo.vo.order.three.yingke.CancelOrderSendInfo;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendInfo;
import com.tormeria.patient.pojo.vo.order.three.yingke.SyncCashOrderDetail;
import com.tormeria.patient.pojo.vo.order.three.yingke.SyncCashOrderPresInfo;
import com.tormeria.patient.pojo.vo.order.three.yingke.SyncCashOrderSendInfo;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.rational.AdviceVo;
import com.tormeria.patient.pojo.vo.rational.CheckInputVo;
import com.tormeria.patient.pojo.vo.rational.DataInfo;
import com.tormeria.patient.pojo.vo.rational.DataListInfo;
import com.tormeria.patient.pojo.vo.rational.DiagnosisesVo;
import com.tormeria.patient.pojo.vo.rational.DoctorVo;
import com.tormeria.patient.pojo.vo.rational.PatientVo;
import com.tormeria.patient.pojo.vo.rational.RationDrugUseResponse;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.tormeria.patient.service.IDrugPrescriptionDetailBusiness;
import com.tormeria.patient.service.IDrugPrescriptionIcdRegBusiness;
import com.tormeria.patient.service.IPatientFollowConfigBusiness;
import com.tormeria.patient.service.IPatientInfoBusiness;
import com.tormeria.patient.service.ISmsRecordBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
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
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DrugPrescriptionBusiness implements IDrugPrescriptionBusiness {

    private final static Logger log = LoggerFactory.getLogger(DrugPrescriptionBusiness.class);

    public static final int TWO = 2;

    private static final Integer TEN_THOUSAND = 10000;

    private static final String EXAMINE_PERSON = "审核药师：";
    private static final String EXAMINE_TIME = "审核时间：";

    /**
     * Line break placed between the entry person and the entry time in the input-info cell that
     * transDrugPrescriptionInfo builds for the export.
     */
    private static final String NEW_LINE = "\r\n";

    private static final String ALLOCATE = "调配人员：";

    private static final String ALLOCATE_TIME = "调配时间：";

    private static final String ONE = "1";

    /**
     * Endpoint that rationalAudit posts the pre-check request to; the property
     * remote.rationalDrugUseUrl overrides the built-in default.
     */
    @Value("${remote.rationalDrugUseUrl:http://203.0.113.10:8040/service/api/online/check}")
    private String rationalDrugUseUrl;

    /**
     * Sent as both HOSPITAL_ID and BRANCH_ID in every rationalAudit request; it is 1 unless
     * remote.tenantId is set.
     */
    @Value("${remote.tenantId:1}")
    private String tenantId;

    @Autowired
    private BiDrugPrescriptionDao biDrugPrescriptionDao;
    @Autowired
    private IPatientInfoBusiness iPatientInfoBusiness;
    @Autowired
    private BiAccountInfoDao biAccountInfoDao;
    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    @Autowired
    private BiIcdItemDao biIcdItemDao;

    @Autowired
    private BiDrugDoctorDao biDrugDoctorDao;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    @Autowired
    private BiDrugFrequencyDao biDrugFrequencyDao;

    @Autowired
    private BiDrugUsageDao biDrugUsageDao;

    @Autowired
    private BiDrugItemDao biDrugItemDao;
    
    @Autowired
    private IDrugPrescriptionDetailBusiness iDrugPrescriptionDetailBusiness;

    @Autowired
    private IDrugPrescriptionIcdRegBusiness iDrugPrescriptionIcdRegBusiness;

    @Autowired
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;

    @Autowired
    private BiDrugPrescriptionRemarkDao biDrugPrescriptionRemarkDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private BiAuthInfoDao biAuthInfoDao;

    @Autowired
    private BiUserDataAuthsDao biUserDataAuthsDao;

    @Autowired
    private NodeConfig nodeConfig;

    @Autowired
    private IPatientFollowConfigBusiness patientFollowConfigBusiness;

    @Autowired
    private ISmsRecordBusiness iSmsRecordBusiness;

    @Autowired
    private BiDrugOrderDao biDrugOrderDao;
    @Autowired
    private BiDrugOrderPayTypeDao biDrugOrderPayTypeDao;
    @Autowired
    TokenUtil tokenUtil;

    @Autowired
    private ThreeManage threeManage;

    @Resource
    private BiSmsRecordDao biSmsRecordDao;
    

    /**
     * Switch for pushing newly generated cash orders to the ERP in dealEmptySalesOrder. It is
     * false by default, and the order is still built and stored locally when it is off. ERP order
     * queries and cancellations elsewhere in this class do not consult it.
     */
    @Value("${sync.pres:false}")
    private Boolean open;

    /**
     * Base address of the data-integrate service. The list, count, statistics and cache-clearing
     * methods append a path, POST the request serialized as JSON and read the reply's data field.
     * It has no default, so the property must be configured.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Used only for the setIfAbsent double-click guard in CheckMainInfo; all other cache reads and
     * writes go through redisUtil.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Appended to the mapped sort column in sendBuyMedicineQuicklyPagingList when ascending order
     * is not requested; the leading space separates it from the column name.
     */
    public static final String DESC = " DESC";

    /**
     * Start of the dosage text built in setDrugDetailData and getMainInfoData. For example, single
     * dose 2, unit tablet, usage oral and frequency tid produce this prefix followed by
     * 2tablet,oral,tid.
     */
    private static final String DOSAGE_PREFIX = "每次";

    /**
     * A prescriptionSource equal to this value is labelled OFFLINK_ORDER by queryMainDetail; any
     * other value, and null, gets ONLINK_ORDER.
     */
    private static final Integer OFFLINK_ORDER_NUMBER = 1;

    private static final String OFFLINK_ORDER = "线下处方";

    private static final String ONLINK_ORDER = "线上处方";

    /**
     * Fixed part of the Redis key that CheckMainInfo.invoke sets for three seconds to reject a
     * repeated identical save.
     */
    private static final String SAVE_MAIN_CACHE_DOUBLE_CLICK = "SAVE_MAIN_CACHE_DOUBLE";

    /**
     * Creates a prescription main row from a record pushed by the medical cloud. The main,
     * prescription and diagnostic entities and a non-blank xId are required, or the call fails
     * with a parameter error. Drug details must be non-empty, the prescription type must equal the
     * channel value that is also stamped on the row, and the store id must be set. The patient is
     * registered or matched through iPatientInfoBusiness.informationEntry, and the returned id is
     * stored on the row. Only the main row is written here; drug details are counted but not
     * stored by this method.
     */
    @Override
    @Transactional
    public void storePushMain( MedicalMoveMainVO medicalMoveMainVO) {
        log.info("执行了药店推方接口，参数为：{}", JSON.toJSONString(medicalMoveMainVO));
        //参数校验
        if (!Objects.isNull(medicalMoveMainVO) && !Objects.isNull(medicalMoveMainVO.getDrugMainEntity()) && !StringUtils.isEmpty(medicalMoveMainVO.getDrugMainEntity().getxId())
                && !Objects.isNull(medicalMoveMainVO.getDrugPrescriptionEntity()) && !Objects.isNull(medicalMoveMainVO.getDiagnosticEntity())) {

            // The size of this list becomes drugSpeciesNum, so a push without drugs is refused
            // before anything is written.
            if (CollectionUtils.isEmpty(medicalMoveMainVO.getDrugDetailEntity())) {
                throw new BusinessException("没有药品");
            }

            if (Objects.isNull(medicalMoveMainVO.getPrescriptionType()) || !MainChannelTypeEnum.BAI_YI_MEDICAL_CLOUD_CONVENIENT_OPEN_MAIN.getValue().equals(medicalMoveMainVO.getPrescriptionType())) {
                throw new BusinessException("处方类型错误");
            }else {
                // The pushed store id becomes both the patient entry's store and the
                // prescription's store, so it must be present before any write.
                if (StringUtils.isBlank(medicalMoveMainVO.getDrugMainEntity().getStoreId())){
                    throw new BusinessException("处方所属药店为空");
                }
            }
            //校验是否重复请求
            DrugPrescriptionBO mainEntity = biDrugPrescriptionDao.getDrugPrescriptionByPid(medicalMoveMainVO.getDrugMainEntity().getxId());
            // A row already stored under the pushed xId ends the call with only a log entry, so a
            // repeated push neither throws nor rolls back the transaction.
            if (Objects.nonNull(mainEntity)){
                log.error("已经存在该处方");
                return;
            }
            //根据身份证完善信息
            PatientInformationEntryVO patientInformationEntryVO = new PatientInformationEntryVO();
            patientInformationEntryVO.setPatientIdCard(medicalMoveMainVO.getDrugMainEntity().getPatientCredNo());
            patientInformationEntryVO.setPatientName(medicalMoveMainVO.getDrugMainEntity().getPatientName());
            patientInformationEntryVO.setPatientPhone(medicalMoveMainVO.getDrugMainEntity().getPatientPhone());
            patientInformationEntryVO.setPatientSex(medicalMoveMainVO.getDrugMainEntity().getPatientGender());
            // getBirAgeSex works from the ID number. Only its birthday entry is used here, and a
            // missing or blank birthday is passed on as null rather than as an empty string.
            Map<String, String> birAgeSex = StringUtil.getBirAgeSex(medicalMoveMainVO.getDrugMainEntity().getPatientCredNo());
            patientInformationEntryVO.setPatientBirthday(StringUtils.isNoneBlank(birAgeSex.get("birthday")) ? birAgeSex.get("birthday") : null);
            patientInformationEntryVO.setStoreId(medicalMoveMainVO.getDrugMainEntity().getStoreId());
            // Returns the id of the patient record, which setPatientId below links to the
            // prescription.
            String patientInfoId = iPatientInfoBusiness.informationEntry(patientInformationEntryVO);

            //开始进行处方的相关处理(定义一个处方先)
            mainEntity = new DrugPrescriptionBO();

            //设置渠道（数字和名称）
            mainEntity.setPresChannelId(MainChannelTypeEnum.BAI_YI_MEDICAL_CLOUD_CONVENIENT_OPEN_MAIN.getValue().toString());
            mainEntity.setPresChannelName(MainChannelTypeEnum.BAI_YI_MEDICAL_CLOUD_CONVENIENT_OPEN_MAIN.getDesc());

            mainEntity.setDiagnosis(medicalMoveMainVO.getDiagnosticEntity().getDiagnostic());
            mainEntity.setDrugPrescriptionId(medicalMoveMainVO.getDrugPrescriptionEntity().getMainId());
            mainEntity.setPrescriptionSource(MainResourceTypeEnum.PATIENT_SYSTEM.getValue());
            // Status INITIAL_STATUS and presType 4 are the same values dealPrescriptionData sets
            // for prescriptions entered in a store, so pushed and store-entered rows share them.
            mainEntity.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            mainEntity.setPresType(4);
            //设置的药品种类
            mainEntity.setDrugSpeciesNum(medicalMoveMainVO.getDrugDetailEntity().size());
            // A fixed creator name is recorded because the push carries no platform operator id.
            mainEntity.setCreatePerson("medicalCloud");
            //设置处方更新时间
            mainEntity.setUpdateTime(medicalMoveMainVO.getDrugMainEntity().getxUpdateTime());
            // Create and update times come from the pushed record rather than the server clock,
            // and the input time copies the create time.
            mainEntity.setCreateTime(medicalMoveMainVO.getDrugMainEntity().getxCreateTime());
            mainEntity.setPrescriptionInputTime(mainEntity.getCreateTime());
            mainEntity.setPresHospitalName(medicalMoveMainVO.getDrugMainEntity().getPresOrganName());
            mainEntity.setPresDeptName(medicalMoveMainVO.getDrugMainEntity().getPresDeptName());
            mainEntity.setPresDoctorName(medicalMoveMainVO.getDrugMainEntity().getPresDoctorName());
            mainEntity.setStoreId(medicalMoveMainVO.getDrugMainEntity().getStoreId());
            mainEntity.setPatientAge(medicalMoveMainVO.getDrugMainEntity().getPatientAge());
            mainEntity.setPatientId(patientInfoId);

            //患者信息字段
            mainEntity.setPatientIdCard(medicalMoveMainVO.getDrugMainEntity().getPatientCredNo());
            mainEntity.setPatientName(medicalMoveMainVO.getDrugMainEntity().getPatientName());
            mainEntity.setPatientPhone(medicalMoveMainVO.getDrugMainEntity().getPatientPhone());
            mainEntity.setPatientSex(medicalMoveMainVO.getDrugMainEntity().getPatientGender());

            biDrugPrescriptionDao.insert(mainEntity);

            BigDecimal totalPrice = BigDecimal.ZERO;

            log.info("药店开方完成！");
        } else {
            // Reached when the payload, its main entity, the xId, the prescription entity or the
            // diagnostic entity is missing.
            throw new BusinessException("参数错误");
        }
    }

    /**
     * Creates a prescription when drugPrescriptionId is empty and otherwise edits it, all inside
     * one transaction that rolls back on any exception. CheckMainInfo validates and loads the
     * account, the old row, the linked order and the store. The main row is written first so it
     * has an id, and the order id is fixed before details are saved because detail rows carry it.
     * ICD codes, order handling and the initial remark follow. The report to the data-integrate
     * service runs on a separate thread, so its failures do not undo the save. Returns the
     * prescription id.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AddPrescriptionResponseDto saveDrugPrescription(SaveMainRequestVO drugPrescriptionVO) {
        // invoke throws BusinessException on bad input, a disabled account, a missing old row, an
        // order already tied to a prescription or a missing store, so nothing below runs in those
        // cases.
        CheckMainInfo checkMainInfo = new CheckMainInfo(drugPrescriptionVO).invoke();
        AccountInfoBO accountInfoBO = checkMainInfo.getAccountInfoBO();
        DrugPrescriptionBO drugPrescriptionBOOld = checkMainInfo.getDrugPrescriptionBOOld();
        DrugOrderBO drugOrderBO1 = checkMainInfo.getDrugOrderBO1();
        PatientStoreBO patientStoreBO = checkMainInfo.getPatientStoreBO();

        // Built from the request alone; ids, status and store are filled in later by
        // dealPrescriptionData.
        DrugPrescriptionBO drugPrescriptionBO = getDrugPrescriptionBO(drugPrescriptionVO);
        drugPrescriptionBO.setUpdateTime(new Date());
        drugPrescriptionBO.setDrugSpeciesNum(drugPrescriptionVO.getAddPrescriptionDetailVOs().size());
        // Prescription image URLs are stored as the text of a JSON array, so two URLs become one
        // array string holding both entries.
        drugPrescriptionBO.setPrescriptionData(JSON.toJSONString(drugPrescriptionVO.getPrescriptionUrls()));

        //处理处方数据
        dealPrescriptionData(drugPrescriptionVO, accountInfoBO, drugPrescriptionBOOld, drugPrescriptionBO);
        DrugOrderBO drugOrderBO = new DrugOrderBO();
        // The order id must exist before details are saved, since each detail row is written with
        // it. An order found by CheckMainInfo keeps its id; otherwise a new one is generated.
        setDrugOrderId(drugOrderBO1, drugOrderBO);

        // Saves detail rows under the prescription and order ids. The returned dto holds the total
        // price and the per-drug codes, detail ids and quantities that dealEmptySalesOrder uses
        // for the order amount and the ERP lines.
        PrescriptionDrugPrescriptionSaveDto saveDto =	iDrugPrescriptionDetailBusiness.saveDrugPrescriptionDetail(drugPrescriptionVO.getAddPrescriptionDetailVOs(), drugPrescriptionBO.getDrugPrescriptionId(), drugOrderBO.getDrugOrderId());
        //处理ICD
        iDrugPrescriptionIcdRegBusiness.savePrescriptionIcd(drugPrescriptionVO.getIcds(), drugPrescriptionBO.getDrugPrescriptionId(), drugPrescriptionVO.getDiagnosis());

        //处理订单信息和同步三方Erp
        dealSaleOrderAndSyncErp(drugPrescriptionVO, drugPrescriptionBOOld, drugOrderBO1, patientStoreBO, drugPrescriptionBO, drugOrderBO,saveDto);

        //插入处方初始状态
        DrugPrescriptionBO drugPrescriptionNew =  insertPrescriptionRemark(accountInfoBO, drugPrescriptionBOOld, drugPrescriptionVO, drugPrescriptionBO, drugOrderBO);

        //异步处理业务逻辑
        asyncMainStatusToStarrock(drugPrescriptionVO, accountInfoBO, patientStoreBO, drugPrescriptionBO, drugPrescriptionBOOld,drugPrescriptionNew);
        // Only the prescription id is returned; for edits it is the existing id, which
        // dealPrescriptionData copies from the old row.
        AddPrescriptionResponseDto addPrescriptionResponseDto = new AddPrescriptionResponseDto();
        addPrescriptionResponseDto.setMainId(drugPrescriptionBO.getDrugPrescriptionId());
        return addPrescriptionResponseDto;
    }

    /**
     * Reuses the id of the order that CheckMainInfo found by sales-order number, so the details
     * and the prescription point at that order. Otherwise GenSeqUtils.getUniqueNo supplies a new
     * id for the order that dealEmptySalesOrder or syncErpOrder may insert.
     */
    private void setDrugOrderId(DrugOrderBO drugOrderBO1, DrugOrderBO drugOrderBO) {
        if (Objects.nonNull(drugOrderBO1)){
            drugOrderBO.setDrugOrderId(drugOrderBO1.getDrugOrderId());
        }else {
            drugOrderBO.setDrugOrderId(GenSeqUtils.getUniqueNo());
        }
    }

    /**
     * Copies same-named properties from the request, then converts the fields whose types differ.
     * The image list is joined with commas, so a.png and b.png become a.png,b.png, which
     * getDrugMainDetailByManage splits again. The medical and input dates are parsed as
     * yyyy-MM-dd, and a parse failure surfaces as a BusinessException about the entry date format.
     */
    private DrugPrescriptionBO getDrugPrescriptionBO(SaveMainRequestVO drugPrescriptionVO) {
        DrugPrescriptionBO drugPrescriptionBO = new DrugPrescriptionBO();
        BeanUtils.copyProperties(drugPrescriptionVO, drugPrescriptionBO);

        // Left unset when the list is null or empty, so the column never receives an empty joined
        // string.
        if (ObjectUtil.isNotEmpty(drugPrescriptionVO.getMedicalImages())){
            drugPrescriptionBO.setMedicalImages(String.join(",",drugPrescriptionVO.getMedicalImages()));
        }
        try {
            if (ObjectUtil.isNotEmpty(drugPrescriptionVO.getMedicalTime())){
                drugPrescriptionBO.setMedicalTime(DateUtils.parseDate(drugPrescriptionVO.getMedicalTime(),"yyyy-MM-dd"));
            }
            // The input date string is parsed without an emptiness check because CheckMainInfo has
            // already rejected an empty one.
            drugPrescriptionBO.setPrescriptionInputTime(DateUtils.parseDate(drugPrescriptionVO.getPrescriptionInputTimeString(),"yyyy-MM-dd"));
            return drugPrescriptionBO;
        } catch (ParseException e) {
            throw new BusinessException("录方日期格式有问题");
        }
    }

    /**
     * Reports the saved prescription to the data-integrate service on a new thread. A new
     * prescription is sent with new status NO_EXAMINE and no old status. An edit first evicts the
     * cached detail and is then reported as a move from NO_EDIT to NO_EXAMINE, but only when the
     * saved main status is NO_EXAMINE; dealPrescriptionData sets that status after editing a
     * failed or unedited prescription. Exceptions inside the thread never reach the caller.
     */
    private void asyncMainStatusToStarrock(SaveMainRequestVO drugPrescriptionVO, AccountInfoBO accountInfoBO, PatientStoreBO patientStoreBO, DrugPrescriptionBO drugPrescriptionBO, DrugPrescriptionBO drugPrescriptionBOOld,DrugPrescriptionBO drugPrescriptionNew) {
        //上报处方状态
        new Thread(() -> {


                if (StringUtils.isEmpty(drugPrescriptionVO.getDrugPrescriptionId())) {

                    UpdateIntegrateMainStatusVO vo = new UpdateIntegrateMainStatusVO();
                    vo.setRemarkTypeNew(DrugMainStatusEnum.NO_EXAMINE.getValue());
                    vo.setStoreId(drugPrescriptionBO.getStoreId());
                    GetMainListByManageResponseDto newValue = GetMainListByManageResponseDto.toDtoFromBo(drugPrescriptionBO);
                    newValue.setInputPerson(accountInfoBO.getLoginName());
                    newValue.setInputTime(drugPrescriptionVO.getPrescriptionInputTimeString());
                    // The reported sales order is drugOrderBO's sequence as written by
                    // insertPrescriptionRemark, not the request's salesOrder field.
                    newValue.setSalesOrder(drugPrescriptionNew.getSalesOrder());
                    newValue.setStoreName(patientStoreBO.getStoreName());
                    // Drug names are joined with commas in request order, so drugs A and B become
                    // A,B.
                    List<String> drugNames = new ArrayList<>();
                    for(SaveDrugPrescriptionDetailVO dvo : drugPrescriptionVO.getAddPrescriptionDetailVOs()){
                        drugNames.add(dvo.getDrugName());
                    }
                    newValue.setDrugNames(StringUtils.join(drugNames, ","));
                    vo.setNewValue(newValue);

                    // The report carries the pharmaceutical company id of the prescription's
                    // store, read fresh from the store table.
                    PatientStoreBO store = biPatientStoreDao.getPatientStoreById(drugPrescriptionBO.getStoreId());
                    vo.setPharmaceuticalCompanyId(store.getPharmaceuticalCompanyId());
                    iDrugPrescriptionDetailBusiness.updateIntegrateMainStatus(vo);

                } else {
                    //清理处方下详情的缓存
                    String key = "PATIENT_MAIN_DETAIL_PRESID:" + drugPrescriptionVO.getDrugPrescriptionId();
                    // Removing the key that getDrugMainDetailByManage fills keeps readers from
                    // being served the pre-edit detail for up to 300 seconds.
                    redisUtil.del(key);

                    if (Objects.equals(drugPrescriptionBO.getMainStatus(), DrugMainStatusEnum.NO_EXAMINE.getValue())) {
                        UpdateIntegrateMainStatusVO vo = new UpdateIntegrateMainStatusVO();
                        vo.setDrugPrescriptionId(drugPrescriptionBO.getDrugPrescriptionId());
                        vo.setRemarkTypeOld(DrugMainStatusEnum.NO_EDIT.getValue());
                        vo.setRemarkTypeNew(DrugMainStatusEnum.NO_EXAMINE.getValue());
                        vo.setStoreId(drugPrescriptionBO.getStoreId());
                        GetMainListByManageResponseDto newValue = GetMainListByManageResponseDto.toDtoFromBo(drugPrescriptionBO);
                        newValue.setMainStatus(DrugMainStatusEnum.NO_EXAMINE.getValue());
                        newValue.setInputPerson(accountInfoBO.getLoginName());
                        // For edits, the reported input time is today's date and the create time
                        // comes from the old row. A new prescription instead reports the request's
                        // input date.
                        newValue.setInputTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                        newValue.setCreateTime(DateUtils.formatDateTime(drugPrescriptionBOOld.getCreateTime()));
                        StringBuffer drugNames = new StringBuffer();
                        for (int i = 0; i < drugPrescriptionVO.getAddPrescriptionDetailVOs().size(); i++) {
                            drugNames.append(drugPrescriptionVO.getAddPrescriptionDetailVOs().get(i).getDrugName());
                            if (i < drugPrescriptionVO.getAddPrescriptionDetailVOs().size()-1) {
                                drugNames.append(",");
                            }
                        }
                        newValue.setDrugNames(drugNames.toString());
                        vo.setNewValue(newValue);

                        PatientStoreBO store = biPatientStoreDao.getPatientStoreById(drugPrescriptionBO.getStoreId());
                        vo.setPharmaceuticalCompanyId(store.getPharmaceuticalCompanyId());
                        iDrugPrescriptionDetailBusiness.updateIntegrateMainStatus(vo);
                    }
                }
        }).start();

    }

    /**
     * Writes the linked order's sequence and id onto the prescription, using a new object that
     * holds only the id and those two fields. It then adds a NO_EXAMINE remark for a new
     * prescription, or for an edit whose old status was below NO_EXAMINE. That remark's user and
     * creation time are what detail views later show as input person and input time. Returns the
     * small object so the async report can read its sales order.
     */
    private DrugPrescriptionBO insertPrescriptionRemark(AccountInfoBO accountInfoBO, DrugPrescriptionBO drugPrescriptionBOOld, SaveMainRequestVO drugPrescriptionVO, DrugPrescriptionBO drugPrescriptionBO,DrugOrderBO drugOrderBO) {

        DrugPrescriptionBO drugPrescriptionNew = new DrugPrescriptionBO();
        drugPrescriptionNew.setDrugPrescriptionId(drugPrescriptionBO.getDrugPrescriptionId());
        drugPrescriptionNew.setSalesOrder(drugOrderBO.getOrderSeq());
        drugPrescriptionNew.setOrderId(drugOrderBO.getDrugOrderId());
        biDrugPrescriptionDao.updateByPrimaryKey(drugPrescriptionNew);


        //如果是新处方 默认增加一条待审核的状态
        if (StringUtils.isEmpty(drugPrescriptionVO.getDrugPrescriptionId()) || drugPrescriptionBOOld.getMainStatus() < DrugMainStatusEnum.NO_EXAMINE.getValue()) {
            DrugPrescriptionRemarkBO remarkBO = new DrugPrescriptionRemarkBO();
            remarkBO.setRemarkUser(accountInfoBO.getLoginName());
            remarkBO.setRemarkType(DrugMainStatusEnum.NO_EXAMINE.getValue());
            remarkBO.setMainId(drugPrescriptionBO.getDrugPrescriptionId());
            remarkBO.setCreateTime(new Date());
            remarkBO.setUpdateTime(new Date());
            remarkBO.setDrugPrescriptionRemarkId(GenSeqUtils.getUniqueNo());
            remarkBO.setCreateTimeStr(DateUtil.now());
            remarkBO.setRemarkTypeStr(String.valueOf(DrugMainStatusEnum.NO_EXAMINE.getValue()));

            biDrugPrescriptionRemarkDao.insert(remarkBO);
        }
        return drugPrescriptionNew;
    }

    /**
     * A blank sales order means a local order is generated (dealEmptySalesOrder); a given one is
     * linked or fetched from the ERP (dealSaleOrderNotEmpty). The second call runs in every case,
     * but its flag requires a non-blank sales order, so at most one branch creates an order.
     */
    private void dealSaleOrderAndSyncErp(SaveMainRequestVO drugPrescriptionVO, DrugPrescriptionBO drugPrescriptionBOOld, DrugOrderBO drugOrderBO1, PatientStoreBO patientStoreBO, DrugPrescriptionBO drugPrescriptionBO, DrugOrderBO drugOrderBO,PrescriptionDrugPrescriptionSaveDto saveDto) {



        if (StringUtils.isBlank(drugPrescriptionVO.getSalesOrder())){
            dealEmptySalesOrder(drugPrescriptionVO, drugPrescriptionBOOld, patientStoreBO, drugPrescriptionBO, drugOrderBO, saveDto);
        }
        dealSaleOrderNotEmpty(drugPrescriptionVO, drugPrescriptionBOOld, drugOrderBO1, patientStoreBO, drugPrescriptionBO, drugOrderBO);
    }

    /**
     * Acts only when a non-blank sales order is new to this prescription: either there is no old
     * row, or the number differs from the stored one. For example, stored A with request A does
     * nothing, while request B triggers syncErpOrder. Only stores whose pharmaceutical company id
     * is 1 go through it, so other stores get no order row on this path.
     */
    private void dealSaleOrderNotEmpty(SaveMainRequestVO drugPrescriptionVO, DrugPrescriptionBO drugPrescriptionBOOld, DrugOrderBO drugOrderBO1, PatientStoreBO patientStoreBO, DrugPrescriptionBO drugPrescriptionBO, DrugOrderBO drugOrderBO) {
        //处理订单信息 如果关联上就不重新生成订单了
        //如果是新建 || 原来为空 && 现在有  || 修改关联上新订单了 执行一次同步操作
        boolean saleOrderFlag = !StringUtils.isBlank(drugPrescriptionVO.getSalesOrder())
                && (Objects.isNull(drugPrescriptionBOOld)
                || !drugPrescriptionVO.getSalesOrder().equals(drugPrescriptionBOOld.getSalesOrder()));
        if (saleOrderFlag && "1".equalsIgnoreCase(patientStoreBO.getPharmaceuticalCompanyId())){
            syncErpOrder(drugPrescriptionVO, drugOrderBO1, drugPrescriptionBO, drugOrderBO);
        }
    }

    /**
     * New prescriptions (empty id) get defaults, the account's store, status NO_EXAMINE, a fresh
     * id and threeMainNo; they are inserted and raise the approving counters. Edits record the
     * updating user, fill a missing creator, move FAIL_EXAMINE or NO_EDIT back to NO_EXAMINE and
     * update the row. Afterwards the store, patient fields, id, threeMainNo, doctor and department
     * are taken from the old row. The detail, order and ERP steps that follow therefore use the
     * stored values rather than the request's.
     */
    private void dealPrescriptionData(SaveMainRequestVO drugPrescriptionVO, AccountInfoBO accountInfoBO, DrugPrescriptionBO drugPrescriptionBOOld, DrugPrescriptionBO drugPrescriptionBO) {
        //新建处方 || 编辑处方
        if (StringUtils.isEmpty(drugPrescriptionVO.getDrugPrescriptionId())) {
            //todo 处方来源区分
            drugPrescriptionBO.setPresType(4);
            drugPrescriptionBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            drugPrescriptionBO.setPrescriptionSource(MainResourceTypeEnum.PATIENT_SYSTEM.getValue());
            // 设置渠道（数字和名称）
            drugPrescriptionBO.setPresChannelId(MainChannelTypeEnum.PATIENT_SYSTEM_STORE_INSIDE_MAIN.getValue().toString());
            drugPrescriptionBO.setPresChannelName(MainChannelTypeEnum.PATIENT_SYSTEM_STORE_INSIDE_MAIN.getDesc());

            // The store comes from the saving account, not from the request.
            drugPrescriptionBO.setStoreId(accountInfoBO.getStoreId());
            //新建的处方
            drugPrescriptionBO.setMainStatus(DrugMainStatusEnum.NO_EXAMINE.getValue());
            drugPrescriptionBO.setCreateTime(new Date());
            drugPrescriptionBO.setCreatePerson(drugPrescriptionVO.getOptionUserId());
            drugPrescriptionBO.setCreateAccountPerson(accountInfoBO.getLoginName());

            // Assigned before the insert because details, ICD rows, the order and the remarks are
            // all keyed on this id later in saveDrugPrescription.
            drugPrescriptionBO.setDrugPrescriptionId(GenSeqUtils.getUniqueNo());
            //配药三方Id
            drugPrescriptionBO.setThreeMainNo(GenSeqUtils.genThreeMainNo());

            // Free-text diagnosis wins. Only when it is blank are the ICD codes turned into names,
            // joined with commas in the order the query returns them, so two codes become
            // Name1,Name2. With neither, diagnosis keeps whatever the bean copy set.
            if (StringUtils.isNotBlank(drugPrescriptionVO.getDiagnosis())){
                drugPrescriptionBO.setDiagnosis(drugPrescriptionVO.getDiagnosis());
            }else if(CollectionUtils.isNotEmpty(drugPrescriptionVO.getIcds())){
                IcdItemQO icdItemQO = new IcdItemQO();
                icdItemQO.setIcdCodes(drugPrescriptionVO.getIcds());
                List<IcdItemBO> icdItemBOS = biIcdItemDao.getIcdItemList(icdItemQO);
                drugPrescriptionBO.setDiagnosis(icdItemBOS.parallelStream().map(IcdItem::getIcdName).collect(Collectors.joining(",")));

            }
            //保存处方主表
            biDrugPrescriptionDao.insert(drugPrescriptionBO);

            //更新门店缓存今日待审数据
            updateApprovingRedisKey(accountInfoBO,true);
        } else {
            drugPrescriptionBO.setUpdatePerson(drugPrescriptionVO.getOptionUserId());
            // An older row without a creator gets the editing user as its creator, so the column
            // is filled after an edit.
            if(StringUtils.isEmpty(drugPrescriptionBOOld.getCreatePerson())){
                drugPrescriptionBO.setCreatePerson(drugPrescriptionVO.getOptionUserId());
            }
            //审核失败或未编辑的处方编辑后改为待审核
            if (drugPrescriptionBOOld.getMainStatus() == DrugMainStatusEnum.FAIL_EXAMINE.getValue()
                    || drugPrescriptionBOOld.getMainStatus() == DrugMainStatusEnum.NO_EDIT.getValue()) {
                drugPrescriptionBO.setMainStatus(DrugMainStatusEnum.NO_EXAMINE.getValue());
            }
            biDrugPrescriptionDao.updateByPrimaryKey(drugPrescriptionBO);
            //设置部分相同值给处方集合
            drugPrescriptionBO.setStoreId(drugPrescriptionBOOld.getStoreId());
            drugPrescriptionBO.setPatientId(drugPrescriptionBOOld.getPatientId());
            drugPrescriptionBO.setDrugPrescriptionId(drugPrescriptionBOOld.getDrugPrescriptionId());
            drugPrescriptionBO.setThreeMainNo(drugPrescriptionBOOld.getThreeMainNo());
            drugPrescriptionBO.setPatientPhone(drugPrescriptionBOOld.getPatientPhone());
            drugPrescriptionBO.setPresDoctorName(drugPrescriptionBOOld.getPresDoctorName());
            drugPrescriptionBO.setPatientIdCard(drugPrescriptionBOOld.getPatientIdCard());
            drugPrescriptionBO.setPresDeptName(drugPrescriptionBOOld.getPresDeptName());
            drugPrescriptionBO.setPatientName(drugPrescriptionBOOld.getPatientName());
            
        }
    }

    /**
     * Replaces any previously linked order with a locally generated one. The old order is removed
     * first, and is cancelled at the ERP if still unpaid. A new row is then inserted with the
     * detail total as its amount. For stores whose company id is 1, a cash order with the
     * prescription and drug lines is built for the ERP and pushed only when open is true.
     */
    private void dealEmptySalesOrder(SaveMainRequestVO drugPrescriptionVO, DrugPrescriptionBO drugPrescriptionBOOld, PatientStoreBO patientStoreBO, DrugPrescriptionBO drugPrescriptionBO, DrugOrderBO drugOrderBO,PrescriptionDrugPrescriptionSaveDto saveDto) {
        //删除之前关联的错误订单
        deleteOrderSyncErp(drugPrescriptionBOOld);
        //生成新的订单
        drugOrderBO.setCreateTime(new Date());
        drugOrderBO.setUpdateTime(new Date());
        drugOrderBO.setOrderAmount(saveDto.getPrescriptionPrice());
        drugOrderBO.setOrderMainType(1);
        drugOrderBO.setPresChannelId(OrderChannelTypeEnum.PATIENT_ORDER_SYSTEM.getValue());
        drugOrderBO.setPresChannelName(OrderChannelTypeEnum.PATIENT_ORDER_SYSTEM.getDesc());
        drugOrderBO.setStoreId(drugPrescriptionBO.getStoreId());
        // The order number is H, then the current time as yyyyMMddHHmmss, then a random part built
        // with length GenSeqUtils.DEFAULT_LEN; it doubles as the channel order id.
        drugOrderBO.setOrderSeq("H" + DateUtils.formatDate(new Date(), "yyyyMMddHHmmss") + GenSeqUtils.genRandomSeq(GenSeqUtils.DEFAULT_LEN));
        drugOrderBO.setOrderAmount(saveDto.getPrescriptionPrice() );
        drugOrderBO.setPresChannelOrderId(drugOrderBO.getOrderSeq());
        PatientStoreBO patientStoreByPid = biPatientStoreDao.getPatientStoreByPid(drugPrescriptionBO.getStoreId());
        drugOrderBO.setStatus(OrderStatusEnum.NO_PAY.getValue());
        // Orders start as NO_PAY only for stores whose company id is 1, the same stores whose
        // orders go to the ERP. For every other store the order is stored as already paid.
        if (!"1".equals(patientStoreByPid.getPharmaceuticalCompanyId())){
            //药企编码不为1的处方订单直接设为已支付
            drugOrderBO.setStatus(OrderStatusEnum.PAID.getValue());
        }
        // Total drug amount mirrors the order amount, while gross profit and salesman come
        // straight from the request.
        drugOrderBO.setTotalDrugAmount(drugOrderBO.getOrderAmount());
        drugOrderBO.setPatientSplitId(drugPrescriptionBO.getPatientId());
        drugOrderBO.setSalesmanId(drugPrescriptionVO.getSalesman());
        drugOrderBO.setGrossProfit(drugPrescriptionVO.getMaramount());
        biDrugOrderDao.insert(drugOrderBO);

        //处理同步Erp
        if ("1".equalsIgnoreCase(patientStoreBO.getPharmaceuticalCompanyId())){
            SyncCashOrderSendInfo syncCashOrderSendInfo = new SyncCashOrderSendInfo();
            syncCashOrderSendInfo.setOrderid(drugOrderBO.getOrderSeq());
            syncCashOrderSendInfo.setPlacepointid(patientStoreBO.getStoreCode());
            syncCashOrderSendInfo.setYbflag("2");
            // The ERP order expires two days after today, written as yyyy-MM-dd.
            syncCashOrderSendInfo.setEnddate(DateUtils.formatDate(DateUtils.addDay(new Date(),2),"yyyy-MM-dd"));
            syncCashOrderSendInfo.setComfrom("示例DTP");

            SyncCashOrderPresInfo orderPresInfo = new SyncCashOrderPresInfo();
            orderPresInfo.setMedicalorganis(drugPrescriptionBO.getPresHospitalName());
            orderPresInfo.setPrescriptionnumber(drugPrescriptionBO.getThreeMainNo());
            orderPresInfo.setCredate(drugPrescriptionVO.getPrescriptionInputTimeString());
            // Sex 1 is sent as male; every other value, including null, is sent as female.
            orderPresInfo.setSex(Integer.valueOf(1).equals(drugPrescriptionBO.getPatientSex()) ? "男" : "女");
            orderPresInfo.setPhone(drugPrescriptionBO.getPatientPhone());
            orderPresInfo.setDoctor(drugPrescriptionBO.getPresDoctorName());
            orderPresInfo.setIdcode(drugPrescriptionBO.getPatientIdCard());
            orderPresInfo.setDepartment(drugPrescriptionBO.getPresDeptName());
            orderPresInfo.setPatient(drugPrescriptionBO.getPatientName());
            syncCashOrderSendInfo.setPresinfo(orderPresInfo);
            List<SyncCashOrderDetail> syncCashOrderDetails = new ArrayList<>();
            // One ERP line is built per saved detail, each marked as a prescription item with the
            // drug code, detail id and quantity.
            for (PrescriptionDetailSaveDto detailSaveDto : saveDto.getDetailSaveDtos()) {
                SyncCashOrderDetail detail = new SyncCashOrderDetail();
                detail.setGoodsid(detailSaveDto.getDrugCode());
                detail.setOrderdtlid(detailSaveDto.getDetailId());
                detail.setIspresflag("1");
                detail.setGoodsqty(detailSaveDto.getGoodsQty());
                syncCashOrderDetails.add(detail);
            }
            syncCashOrderSendInfo.setDetails(syncCashOrderDetails);
            // With open false the ERP payload is built but not sent, while the local order above
            // has already been stored.
            if (open) {
                threeManage.syncCashOrderSendToErp(syncCashOrderSendInfo);
            }
        }


    }

    /**
     * An order found earlier by sales-order number is copied whole into drugOrderBO, including its
     * id, and nothing is inserted. Otherwise the ERP is queried by the sales order. A failed call
     * or a reply without orderId becomes a BusinessException that rolls back the save. A match is
     * stored as a new local order, with an optional pay-type row.
     */
    private void syncErpOrder(SaveMainRequestVO drugPrescriptionVO, DrugOrderBO drugOrderBO1, DrugPrescriptionBO drugPrescriptionBO, DrugOrderBO drugOrderBO) {
        if (Objects.nonNull(drugOrderBO1)){
            //当前处方之前关联过相关订单
            BeanUtils.copyProperties(drugOrderBO1, drugOrderBO);
        }else {
            //通过Erp搜索订单相关
            CashOrderSendInfo cashOrderSendInfo = new CashOrderSendInfo();
            cashOrderSendInfo.setOrderId(drugPrescriptionVO.getSalesOrder());
            cashOrderSendInfo.setComefrom("示例DTP");
            JSONObject jsonObject = null;
            // The exception thrown inside the try is also caught by the outer catch. Every
            // failure, whether a thrown call, unparseable text or a missing orderId, therefore
            // reaches the caller as the same message.
            try {
                String orderInfo = threeManage.cashOrderQuery(cashOrderSendInfo);
                jsonObject = JSON.parseObject(orderInfo);
                if (Objects.isNull(jsonObject) || StringUtils.isBlank(jsonObject.getString("orderId"))){
                    throw new BusinessException("没有匹配到ERP订单!");
                }
            }catch (Exception e){
                throw new BusinessException("没有匹配到ERP订单!");
            }
            //找到了订单进行赋值
            drugOrderBO.setCreateTime(new Date());
            drugOrderBO.setUpdateTime(new Date());
            // Order, pay and total amounts all take the ERP's payAmount.
            drugOrderBO.setOrderAmount(jsonObject.getBigDecimal("payAmount"));
            drugOrderBO.setOrderMainType(1);
            drugOrderBO.setPresChannelId(OrderChannelTypeEnum.NAN_HUA_YING_KE_REQUEST_PUSH_ORDER.getValue());
            drugOrderBO.setPresChannelName(OrderChannelTypeEnum.NAN_HUA_YING_KE_REQUEST_PUSH_ORDER.getDesc());
            drugOrderBO.setStoreId(drugPrescriptionBO.getStoreId());
            drugOrderBO.setOrderSeq(jsonObject.getString("orderId"));
            drugOrderBO.setPresChannelOrderId(drugOrderBO.getOrderSeq());
            drugOrderBO.setPayAmount(drugOrderBO.getOrderAmount());
            // An unparseable payTime only prints a stack trace and leaves payTime null, which
            // later suppresses the pay-type row.
            try {
                drugOrderBO.setPayTime(DateUtils.parseDate(jsonObject.getString("payTime"),"yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            drugOrderBO.setStoreId(drugPrescriptionBO.getStoreId());
            // A negative paid amount marks a refund; -12.50 gives REFUND, while 0 or 30.00 gives
            // PAID.
            drugOrderBO.setStatus((drugOrderBO.getPayAmount().doubleValue() < 0) ? OrderStatusEnum.REFUND.getValue() : OrderStatusEnum.PAID.getValue());
            drugOrderBO.setTotalDrugAmount(drugOrderBO.getOrderAmount());
            drugOrderBO.setPatientSplitId(drugPrescriptionBO.getPatientId());
            drugOrderBO.setSalesmanId(drugPrescriptionVO.getSalesman());
            drugOrderBO.setGrossProfit(drugPrescriptionVO.getMaramount());
            biDrugOrderDao.insert(drugOrderBO);
            //新增一条支付方式
            if (StringUtils.isNotBlank(jsonObject.getString("payType")) &&  Objects.nonNull(drugOrderBO.getPayTime())){
                DrugOrderPayTypeBO drugOrderPayTypeBO = new DrugOrderPayTypeBO();
                drugOrderPayTypeBO.setPayTime(drugOrderBO.getPayTime());
                drugOrderPayTypeBO.setPayType(jsonObject.getString("payType"));
                drugOrderPayTypeBO.setDrugOrderPayTypeId(GenSeqUtils.getUniqueNo());
                drugOrderPayTypeBO.setPayAmount(Objects.isNull(drugOrderBO.getPayAmount()) ? null :drugOrderBO.getPayAmount().doubleValue());
                drugOrderPayTypeBO.setOrderId(drugOrderBO.getDrugOrderId());
            	biDrugOrderPayTypeDao.insert(drugOrderPayTypeBO);
            }
        }
    }

    /**
     * Clears the order linked to the prescription before a replacement is created. It does nothing
     * for a new prescription or one without an orderId.
     */
    private void deleteOrderSyncErp(DrugPrescriptionBO drugPrescriptionBOOld) {
        if (Objects.nonNull(drugPrescriptionBOOld) && StringUtils.isNotBlank(drugPrescriptionBOOld.getOrderId())){
            DrugOrderBO drugOrderBOOld = biDrugOrderDao.getDrugOrderByPid(drugPrescriptionBOOld.getOrderId());
            // An unpaid order is first cancelled at the ERP under its sequence number; the local
            // row is then deleted whatever its status.
            if (Objects.nonNull(drugOrderBOOld)){
                //如果之前这个订单为待支付要进行取消动作
                if (OrderStatusEnum.NO_PAY.getValue().equals(drugOrderBOOld.getStatus())){
                    CancelOrderSendInfo cashOrderSendInfo = new CancelOrderSendInfo();
                    cashOrderSendInfo.setOrderid(drugOrderBOOld.getOrderSeq());
                    cashOrderSendInfo.setComefrom("示例DTP");
                    threeManage.cancelCashOrderSendToErp(cashOrderSendInfo);
                }
                //删除之前的订单
                biDrugOrderDao.deleteByPrimaryKey(drugOrderBOOld.getDrugOrderId());

            }
        }
    }

    /**
     * Adds or subtracts one from the approving count in each cached overview entry and rewrites
     * the entry for 300 seconds; for example, 5 becomes 6 when flag is true. synchronized stops
     * two threads of this bean from interleaving the read and write of the same entries.
     */
    private synchronized void setPrescriotionCacheByRedisKey(Set<String> keys,boolean flag) {

        if (org.springframework.util.CollectionUtils.isEmpty(keys)){
            return;
        }
        for (String key : keys) {
            Object cacheObj = redisUtil.get(key);
            GetDrugMainTodoValueResponseDto getDrugMainTodoValueResponseDto = JSON.parseObject(cacheObj.toString(), GetDrugMainTodoValueResponseDto.class);
            AtomicInteger atomicInteger = new AtomicInteger(getDrugMainTodoValueResponseDto.getApproving());
            if (flag){
                getDrugMainTodoValueResponseDto.setApproving(atomicInteger.incrementAndGet());
            }else {
                getDrugMainTodoValueResponseDto.setApproving(atomicInteger.decrementAndGet());
            }

            redisUtil.set(key, JSON.toJSONString(getDrugMainTodoValueResponseDto), 300L);
        }
    }

    /**
     * With flag true, a prescription moves from waiting for review to waiting for allocation:
     * approving goes down and deploying goes up, so 5 and 2 become 4 and 3. With flag false only
     * deploying goes down. Entries are rewritten for 300 seconds under the same instance lock as
     * setPrescriotionCacheByRedisKey, since both methods are synchronized.
     */
    private synchronized void setPrescriotionExamineCacheByRedisKey(Set<String> keys,boolean flag) {

        if (org.springframework.util.CollectionUtils.isEmpty(keys)){
            return;
        }
        for (String key : keys) {
            Object cacheObj = redisUtil.get(key);
            GetDrugMainTodoValueResponseDto getDrugMainTodoValueResponseDto = JSON.parseObject(cacheObj.toString(), GetDrugMainTodoValueResponseDto.class);
            //待审
            AtomicInteger atomicInteger = new AtomicInteger(getDrugMainTodoValueResponseDto.getApproving());
            //待调配
            AtomicInteger atomicInteger1 = new AtomicInteger(getDrugMainTodoValueResponseDto.getDeploying());

            if (flag){
                getDrugMainTodoValueResponseDto.setApproving(atomicInteger.decrementAndGet());
                getDrugMainTodoValueResponseDto.setDeploying(atomicInteger1.incrementAndGet());
            }else {
                getDrugMainTodoValueResponseDto.setDeploying(atomicInteger1.decrementAndGet());
            }
            redisUtil.set(key, JSON.toJSONString(getDrugMainTodoValueResponseDto), 300L);
        }
    }

    /**
     * 删除处方
     *
     * 删除对应处方下的关联信息
     *
     *
     * @param deleteMainRequestVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer deleteDrugPrescription(DeleteMainRequestVO deleteMainRequestVO) {
        // Deletes a prescription by mainId for an active operator (account status 1). Follow-up
        // tasks and SMS records are invalidated first if the prescription was FINISH. The row is
        // then deleted, and any unpaid linked order is cancelled and removed. Cache eviction,
        // counter updates and the status report run afterwards on a separate thread. Returns 1;
        // bad parameters, a disabled or unknown account and a missing prescription each raise
        // BusinessException.
        if(!Objects.isNull(deleteMainRequestVO) && !StringUtils.isEmpty(deleteMainRequestVO.getMainId())){
            //校验用户是否已禁用
            AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByPid(deleteMainRequestVO.getOptionUserId());
            if(!Objects.isNull(accountInfoEntity) && Integer.valueOf(1).equals(accountInfoEntity.getStatus())) {

                DrugPrescriptionBO drugPrescriptionBO = biDrugPrescriptionDao.getDrugPrescriptionByPid(deleteMainRequestVO.getMainId());
                if (Objects.isNull(drugPrescriptionBO)) {
                    throw new BusinessException("处方不存在");
                }
                log.info("要删除的处方id:{}",deleteMainRequestVO.getMainId());
                //删除处方对应的随访信息
                deleteTaskAndSmsByFinish(drugPrescriptionBO);
                //删除后续没有处方，那么只需要做以下处理：
                //1、假如审核为审核中，那么需要修改缓存中的计数
                //2、日志表中新增一条删除日志
                //3、请求多表更新处方状态
                biDrugPrescriptionDao.deleteByPrimaryKey(deleteMainRequestVO.getMainId());

                // Passing true reuses the failed-review cleanup, so an unpaid order is cancelled
                // at the ERP and deleted, while a paid order is kept.
                failExamineOrderSyncErp(drugPrescriptionBO,true);

                //修改相关的缓存记录了和查询情况
                asyncReportStarrock(deleteMainRequestVO, accountInfoEntity, drugPrescriptionBO);
                log.info("删除成功!");
                return 1;
            }else{
                throw new BusinessException("当前用户已禁用");
            }
        }else{
            throw new BusinessException("参数校验错误");
        }
    }

    /**
     * Only FINISH prescriptions are touched, which is the status at which updateMainStatus sets up
     * follow-up drugs and SMS records.
     */
    private void deleteTaskAndSmsByFinish(DrugPrescriptionBO drugPrescriptionBO) {
        if (DrugMainStatusEnum.FINISH.getValue().equals(drugPrescriptionBO.getMainStatus())){
            biPatientFollowTaskDao.updateFollowTaskStatus(drugPrescriptionBO.getDrugPrescriptionId());
            //短信失效
            biSmsRecordDao.updateSmsInfoByMainId(drugPrescriptionBO.getDrugPrescriptionId());

        }
    }

    /**
     * Runs after the delete on a new thread. It evicts the cached detail, lowers the approving
     * counters when the prescription was waiting for review, and reports the old status with no
     * new status to the data-integrate service.
     */
    private void asyncReportStarrock(DeleteMainRequestVO deleteMainRequestVO, AccountInfoBO accountInfoEntity, DrugPrescriptionBO drugPrescriptionBO) {
        //修改相关的缓存记录了和查询情况
        new Thread(() ->{
            //清理处方下详情的缓存
            String key = "PATIENT_MAIN_DETAIL_PRESID:" + deleteMainRequestVO.getMainId();
            redisUtil.del(key);

            //删除方法涉及更新相关的缓存值
            if (DrugMainStatusEnum.NO_EXAMINE.getValue().equals(drugPrescriptionBO.getMainStatus())) {
                updateApprovingRedisKey(accountInfoEntity,false);
            }

            //设置处方修改日志
            UpdateIntegrateMainStatusVO vo = new UpdateIntegrateMainStatusVO();
            vo.setDrugPrescriptionId(deleteMainRequestVO.getMainId());
            // No new status is set, so the report carries only the status the prescription had
            // before deletion.
            vo.setRemarkTypeOld(drugPrescriptionBO.getMainStatus());

            vo.setStoreId(drugPrescriptionBO.getStoreId());
            PatientStoreBO store = biPatientStoreDao.getPatientStoreById(drugPrescriptionBO.getStoreId());
            vo.setPharmaceuticalCompanyId(store.getPharmaceuticalCompanyId());

            iDrugPrescriptionDetailBusiness.updateIntegrateMainStatus(vo);
        }).start();
    }

    private void updateApprovingRedisKey(AccountInfoBO accountInfoEntity,boolean flag) {
        //修改相关的门店缓存和品牌缓存以及管理后台缓存缓存
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(accountInfoEntity.getStoreId());
        Set<String> keys = redisUtil.keys("byh-patient-platform:data-overview:#2*@" + accountInfoEntity.getStoreId());
        Set<String> keys1 = redisUtil.keys("byh-patient-platform:data-overview:#1*@" + brandByPharmacyId.getPharmaceuticalCompanyId());
        Set<String> keys2 = redisUtil.keys("byh-patient-platform:data-overview:#0*");
        setPrescriotionCacheByRedisKey( keys,flag);
        setPrescriotionCacheByRedisKey(keys1,flag);
        setPrescriotionCacheByRedisKey(keys2,flag);
    }

    /**
     * 修改处方审核状态
     *
     * @param updateMainStatusVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer updateMainStatus(UpdateMainStatusVO updateMainStatusVO){
        // Moves a prescription to the requested status. The operator must be logged in, active and
        // hold type-2 permissions. The status must be known, not FINISH, allowed by the matching
        // permission and not lower than the current one. A remark row is written, plus a FINISH
        // remark when recheck succeeds, and the status is saved. A background thread then updates
        // counters, the cached detail and the integrate service, cancels an unpaid order after a
        // failed review and starts follow-up work on FINISH. Returns 1.
        log.info("调用了修改处方状态方法，参数为:{}", JSON.toJSONString(updateMainStatusVO));
        if(!Objects.isNull(updateMainStatusVO) && !StringUtils.isBlank(updateMainStatusVO.getMainId())
                && !Objects.isNull(updateMainStatusVO.getExamineStatus())){

            if (StringUtils.isBlank(updateMainStatusVO.getOptionUser()))
                {

                    throw new BusinessException("请登录");
                }
                AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(updateMainStatusVO.getOptionUser());
                if(!Objects.isNull(accountInfoBO) && Integer.valueOf(1).equals(accountInfoBO.getStatus())) {

                    List<AuthInfoBO> authInfoList = biAuthInfoDao.getAuthListByUserId(accountInfoBO.getAccountInfoId());

                    // Permission strings of type-2 entries are joined with &&, and later checks
                    // use substring matching. For example, main-examine-edit&&main-allocate-edit
                    // passes both the review and allocation checks. An account with no such
                    // entries is refused.
                    String authInfo = authInfoList.parallelStream()
                            .filter(dto -> Integer.valueOf(2).equals(dto.getType()) && StringUtils.isNotEmpty(dto.getPermission()))
                            .map(AuthInfo::getPermission)
                            .collect(Collectors.joining("&&"));
                    if (StringUtils.isBlank(authInfo)) {
                        throw new BusinessException(ErrorEnum.NOT_PERMISSION);
                    }

                    DrugMainStatusEnum statusEnum = DrugMainStatusEnum.getEnum(updateMainStatusVO.getExamineStatus());
                    //状态无效或直接传处方完成时为非法参数
                    if (Objects.isNull(statusEnum) || statusEnum == DrugMainStatusEnum.FINISH) {
                        throw new BusinessException("操作类型无效");
                    }
                    // Each stage has its own permission: review results need main-examine-edit,
                    // allocation results need main-allocate-edit and recheck results need
                    // main-repeat-examine. Statuses outside these groups need only a non-empty
                    // permission set.
                    if ((statusEnum == DrugMainStatusEnum.FAIL_EXAMINE || statusEnum == DrugMainStatusEnum.SUCCESS_EXAMINE)
                            && !authInfo.contains("main-examine-edit")) {
                        throw new BusinessException(ErrorEnum.NOT_PERMISSION);
                    }
                    if ((statusEnum == DrugMainStatusEnum.SUCCESS_ALLOCATE || statusEnum == DrugMainStatusEnum.FAIL_ALLOCATE)
                            && !authInfo.contains("main-allocate-edit")) {
                        throw new BusinessException(ErrorEnum.NOT_PERMISSION);
                    }
                    if ((statusEnum == DrugMainStatusEnum.FINISH || statusEnum == DrugMainStatusEnum.SUCCESS_RECHECK || statusEnum == DrugMainStatusEnum.FAIL_RECHECK) && !authInfo.contains("main-repeat-examine")) {
                        throw new BusinessException(ErrorEnum.NOT_PERMISSION);
                    }


                    DrugPrescriptionBO drugPrescriptionBO = biDrugPrescriptionDao.getDrugPrescriptionDetailByID(updateMainStatusVO.getMainId());
                    //处方必须存在
                    if (Objects.isNull(drugPrescriptionBO)){
                        throw new BusinessException("处方不存在");
                    }
                    //原本处方的状态大于要求更新的状态
                    if (drugPrescriptionBO.getMainStatus() > statusEnum.getValue()){
                        throw new BusinessException("当前状态不支持此更改");
                    }

                    // 添加状态日志
                    DrugPrescriptionRemarkQO remarkQO = new DrugPrescriptionRemarkQO();
                    remarkQO.setMainId(drugPrescriptionBO.getDrugPrescriptionId());
                    // History is loaded before the new remark is inserted. The background thread
                    // therefore sees only earlier stages and fills the current stage from this
                    // request.
                    List<DrugPrescriptionRemarkBO> drugPrescriptionRemarkBOList = biDrugPrescriptionRemarkDao.getDrugPrescriptionRemarkList(remarkQO);
                    DrugPrescriptionRemarkBO remarkBO = new DrugPrescriptionRemarkBO();

                    remarkBO.setMainId(drugPrescriptionBO.getDrugPrescriptionId());
                    remarkBO.setCreateTime(new Date());
                    remarkBO.setUpdateTime(new Date());
                    remarkBO.setRemarkContent(updateMainStatusVO.getRemark());
                    remarkBO.setRemarkType(statusEnum.getValue());
                    remarkBO.setRemarkUser(accountInfoBO.getLoginName());
                    remarkBO.setDrugPrescriptionRemarkId(GenSeqUtils.getUniqueNo());
                    remarkBO.setCreateTimeStr(DateUtil.now());
                    remarkBO.setRemarkTypeStr(String.valueOf(statusEnum.getValue()));

                    biDrugPrescriptionRemarkDao.insert(remarkBO);

                    //复核成功后默认流转到完成
                    if (statusEnum == DrugMainStatusEnum.SUCCESS_RECHECK){
                        statusEnum = DrugMainStatusEnum.FINISH;
                        remarkBO.setDrugPrescriptionRemarkId(GenSeqUtils.getUniqueNo());
                        remarkBO.setRemarkType(statusEnum.getValue());

                        remarkBO.setRemarkTypeStr(String.valueOf(statusEnum.getValue()));
                        biDrugPrescriptionRemarkDao.insert(remarkBO);
                    }

                    // A new object carrying only the id, update time and status is passed to the
                    // update.
                    DrugPrescriptionBO drugPrescriptionBONew = new DrugPrescriptionBO();
                    drugPrescriptionBONew.setDrugPrescriptionId(drugPrescriptionBO.getDrugPrescriptionId());
                    drugPrescriptionBONew.setUpdateTime(new Date());

                    drugPrescriptionBONew.setMainStatus(statusEnum.getValue());


                    biDrugPrescriptionDao.updateByPrimaryKey(drugPrescriptionBONew);


                    //修改缓存的数据效果
                    DrugMainStatusEnum finalStatusEnum = statusEnum;
                    // The work below runs on its own thread, so its exceptions are not seen by the
                    // caller and do not roll back the status change.
                    new Thread(() -> {
                        String key = "PATIENT_MAIN_DETAIL_PRESID:" + drugPrescriptionBONew.getDrugPrescriptionId();
                        // The cached detail is read first and is patched only if present, so no
                        // new entry is created here.
                        Object detailObj = redisUtil.get(key);

                        // Counters move according to the new status; updateRedisCache decides
                        // which ones.
                        updateRedisCache(finalStatusEnum, drugPrescriptionBO);
                        if (Objects.nonNull(detailObj)) {
                            setPrescriptitionRedis(updateMainStatusVO, accountInfoBO, finalStatusEnum, remarkBO, key, detailObj);
                        }

                        //上报处方状态
                        UpdateIntegrateMainStatusVO vo = new UpdateIntegrateMainStatusVO();
                        vo.setDrugPrescriptionId(drugPrescriptionBO.getDrugPrescriptionId());
                        // The old status is the one read before the update, giving the integrate
                        // service both ends of the transition.
                        vo.setRemarkTypeOld(drugPrescriptionBO.getMainStatus());
                        vo.setRemarkTypeNew(finalStatusEnum.getValue());
                        vo.setStoreId(drugPrescriptionBO.getStoreId());
                        GetMainListByManageResponseDto newValue = GetMainListByManageResponseDto.toDtoFromBo(drugPrescriptionBO);
                        newValue.setMainStatus(finalStatusEnum.getValue());

                        // For each earlier stage, the first matching remark in the order the DAO
                        // returns supplies the person, date and reason.
                        DrugPrescriptionRemarkBO drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.NO_EXAMINE.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                        if (Objects.nonNull(drugPrescriptionRemarkBO)){
                            newValue.setInputPerson(drugPrescriptionRemarkBO.getRemarkUser());
                            newValue.setInputTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                        }
                        drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.SUCCESS_EXAMINE.getValue().equals(s.getRemarkType()) || DrugMainStatusEnum.FAIL_EXAMINE.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                        if (Objects.nonNull(drugPrescriptionRemarkBO)){
                            newValue.setExaminePerson(drugPrescriptionRemarkBO.getRemarkUser());
                            newValue.setExamineTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                            newValue.setExamineReason(drugPrescriptionRemarkBO.getRemarkContent());
                        }
                        drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.FAIL_ALLOCATE.getValue().equals(s.getRemarkType()) || DrugMainStatusEnum.SUCCESS_ALLOCATE.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                        if (Objects.nonNull(drugPrescriptionRemarkBO)){
                            newValue.setAllocate(drugPrescriptionRemarkBO.getRemarkUser());
                            newValue.setAllocateTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                            newValue.setAllocateReason(drugPrescriptionRemarkBO.getRemarkContent());
                        }
                        drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.FAIL_RECHECK.getValue().equals(s.getRemarkType()) || DrugMainStatusEnum.FINISH.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                        if (Objects.nonNull(drugPrescriptionRemarkBO)){
                            newValue.setReCheckPerson(drugPrescriptionRemarkBO.getRemarkUser());
                            newValue.setReCheckTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                            newValue.setReCheckReason(drugPrescriptionRemarkBO.getRemarkContent());
                        }

                        // The stage being changed now is filled from this request and operator,
                        // overriding any earlier remark for that stage.
                        if (DrugMainStatusEnum.SUCCESS_EXAMINE.getValue().equals(finalStatusEnum.getValue()) || DrugMainStatusEnum.FAIL_EXAMINE.getValue().equals(finalStatusEnum.getValue())) {
                            newValue.setExaminePerson(accountInfoBO.getLoginName());
                            newValue.setExamineTime(DateUtils.formatDate(remarkBO.getCreateTime(), "yyyy-MM-dd"));
                            newValue.setExamineReason(updateMainStatusVO.getRemark());
                        }
                        if (DrugMainStatusEnum.SUCCESS_ALLOCATE.getValue().equals(finalStatusEnum.getValue()) || DrugMainStatusEnum.FAIL_ALLOCATE.getValue().equals(finalStatusEnum.getValue())) {
                            newValue.setAllocate(accountInfoBO.getLoginName());
                            newValue.setAllocateTime(DateUtils.formatDate(remarkBO.getCreateTime(), "yyyy-MM-dd"));
                            newValue.setAllocateReason(updateMainStatusVO.getRemark());
                        }
                        if (DrugMainStatusEnum.SUCCESS_RECHECK.getValue().equals(finalStatusEnum.getValue()) || DrugMainStatusEnum.FAIL_RECHECK.getValue().equals(finalStatusEnum.getValue()) || DrugMainStatusEnum.FINISH.getValue().equals(finalStatusEnum.getValue())) {
                            newValue.setReCheckPerson(accountInfoBO.getLoginName());
                            newValue.setReCheckTime(DateUtils.formatDate(remarkBO.getCreateTime(), "yyyy-MM-dd"));
                            newValue.setReCheckReason(updateMainStatusVO.getRemark());
                        }
                        vo.setNewValue(newValue);
                        PatientStoreBO store = biPatientStoreDao.getPatientStoreById(drugPrescriptionBO.getStoreId());
                        vo.setPharmaceuticalCompanyId(store.getPharmaceuticalCompanyId());
                        iDrugPrescriptionDetailBusiness.updateIntegrateMainStatus(vo);

                        //审核失败时取消并删除未支付的订单
                        failExamineOrderSyncErp(drugPrescriptionBO, finalStatusEnum == DrugMainStatusEnum.FAIL_EXAMINE);

                        // Reaching FINISH sets up follow-up for revisiting drugs and SMS records,
                        // which deleteTaskAndSmsByFinish undoes when such a prescription is
                        // deleted.
                        if (DrugMainStatusEnum.FINISH.getValue().equals(finalStatusEnum.getValue())) {
                            patientFollowConfigBusiness.queryRevisitingDrugs(updateMainStatusVO.getMainId());
                            iSmsRecordBusiness.axSmsRecordList(updateMainStatusVO.getMainId());
                        }
                    }).start();


                    return 1;
                }else{
                    throw new BusinessException("当前账户已禁用");
                }

        }else{
            throw new BusinessException("参数错误");
        }
    }

    /**
     * Nothing happens with flag false or no linked order id. Only an unpaid order is cancelled at
     * the ERP and deleted locally; paid or refunded orders stay linked.
     */
    private void failExamineOrderSyncErp(DrugPrescriptionBO drugPrescriptionBO,boolean flag) {
     if (flag && StringUtils.isNotBlank(drugPrescriptionBO.getOrderId())){
         DrugOrderBO drugOrderBO = biDrugOrderDao.getDrugOrderByPid(drugPrescriptionBO.getOrderId());
         if (Objects.nonNull(drugOrderBO)){
             if (OrderStatusEnum.NO_PAY.getValue().equals(drugOrderBO.getStatus())){
                 //审核失败了直接把这个错误订单删了
                 CancelOrderSendInfo cashOrderSendInfo = new CancelOrderSendInfo();
                 cashOrderSendInfo.setOrderid(drugOrderBO.getOrderSeq());
                 cashOrderSendInfo.setComefrom("示例DTP");
                 threeManage.cancelCashOrderSendToErp(cashOrderSendInfo);
                 biDrugOrderDao.deleteByPrimaryKey(drugPrescriptionBO.getOrderId());
             }

         }
     }
    }

    /**
     * Patches a cached detail with the new status and the current stage's operator, date and
     * reason, then rewrites it for another 300 seconds. Stage fields for other statuses are left
     * as cached.
     */
    private void setPrescriptitionRedis(UpdateMainStatusVO updateMainStatusVO, AccountInfoBO accountInfoBO, DrugMainStatusEnum statusEnum, DrugPrescriptionRemarkBO remarkBO, String key, Object detailObj) {
        GetMainDetailResponseDto mainDetailResponseDto = JSONObject.parseObject(detailObj.toString(), GetMainDetailResponseDto.class);
        mainDetailResponseDto.setMainStatus(statusEnum.getValue());
        if (DrugMainStatusEnum.SUCCESS_EXAMINE.getValue().equals(statusEnum.getValue()) || DrugMainStatusEnum.FAIL_EXAMINE.getValue().equals(statusEnum.getValue())) {
            mainDetailResponseDto.setExaminePerson(accountInfoBO.getLoginName());
            mainDetailResponseDto.setExamineTime(DateUtils.formatDate(remarkBO.getCreateTime(), "yyyy-MM-dd"));
            mainDetailResponseDto.setExamineReason(updateMainStatusVO.getRemark());
        }
        if (DrugMainStatusEnum.SUCCESS_ALLOCATE.getValue().equals(statusEnum.getValue()) || DrugMainStatusEnum.FAIL_ALLOCATE.getValue().equals(statusEnum.getValue())) {
            mainDetailResponseDto.setAllocate(accountInfoBO.getLoginName());
            mainDetailResponseDto.setAllocateTime(DateUtils.formatDate(remarkBO.getCreateTime(), "yyyy-MM-dd"));
            mainDetailResponseDto.setAllocateReason(updateMainStatusVO.getRemark());
        }
        if (DrugMainStatusEnum.SUCCESS_RECHECK.getValue().equals(statusEnum.getValue()) || DrugMainStatusEnum.FAIL_RECHECK.getValue().equals(statusEnum.getValue()) || DrugMainStatusEnum.FINISH.getValue().equals(statusEnum.getValue())) {
            mainDetailResponseDto.setReCheckPerson(accountInfoBO.getLoginName());
            mainDetailResponseDto.setReCheckTime(DateUtils.formatDate(remarkBO.getCreateTime(), "yyyy-MM-dd"));
            mainDetailResponseDto.setReCheckReason(updateMainStatusVO.getRemark());
        }
        redisUtil.set(key, JSON.toJSONString(mainDetailResponseDto), 300L);
    }

    /**
     * Maps the new status to counter changes at store, brand and platform level. SUCCESS_EXAMINE
     * moves one from approving to deploying, FAIL_EXAMINE lowers approving, and SUCCESS_ALLOCATE
     * or FAIL_ALLOCATE lowers deploying; other statuses change nothing. For example, a store at 4
     * approving and 1 deploying goes to 3 and 2 after approval, then to 3 and 1 after allocation.
     */
    private void updateRedisCache(DrugMainStatusEnum statusEnum, DrugPrescriptionBO drugPrescriptionBO) {
        //修改相关的缓存记录了和查询情况
        String storeId = drugPrescriptionBO.getStoreId();
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(storeId);
        Set<String> keys = redisUtil.keys("byh-patient-platform:data-overview:#2*@" + storeId + "*");
        Set<String> keys1 = redisUtil.keys("byh-patient-platform:data-overview:#1*@" + brandByPharmacyId.getPharmaceuticalCompanyId()+"*");
        Set<String> keys2 = redisUtil.keys("byh-patient-platform:data-overview:#0*");
        if (DrugMainStatusEnum.SUCCESS_EXAMINE.getValue().equals(statusEnum.getValue())){

            setPrescriotionExamineCacheByRedisKey(keys,true);
            setPrescriotionExamineCacheByRedisKey(keys1,true);
            setPrescriotionExamineCacheByRedisKey(keys2,true);
        }
        if (DrugMainStatusEnum.FAIL_EXAMINE.getValue().equals(statusEnum.getValue())){

            setPrescriotionCacheByRedisKey(keys,false);
            setPrescriotionCacheByRedisKey(keys1,false);
            setPrescriotionCacheByRedisKey(keys2,false);
        }
        if (DrugMainStatusEnum.SUCCESS_ALLOCATE.getValue().equals(statusEnum.getValue()) || DrugMainStatusEnum.FAIL_ALLOCATE.getValue().equals(statusEnum.getValue())){

            setPrescriotionExamineCacheByRedisKey(keys,false);
            setPrescriotionExamineCacheByRedisKey(keys1,false);
            setPrescriotionExamineCacheByRedisKey(keys2,false);
        }
    }

    /**
     * 请求接口（小程序我的处方）
     *
     * 直接请求多表数据
     *
     * @param requestVO
     * @return
     */
    @Override
    public Object getAppletMainList(GetMainListAppletRequestVO requestVO) {
        // Forwards the applet's paged request to the integrate service and returns its data field
        // unchanged; page index, page size and patient id are required.
        if(!Objects.isNull(requestVO) && !Objects.isNull(requestVO.getPageIndex())
                && !Objects.isNull(requestVO.getPageSize())
                && !StringUtils.isEmpty(requestVO.getPatientId())) {

            String json = JSON.toJSONString(requestVO);
            String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getDrugMainListByApplet")
                    .body(json)
                    .execute().body();
            JSONObject jsonObject = JSON.parseObject(result);
            // The reply is parsed as JSON and only its data field is passed back; its other fields
            // are dropped.
            return jsonObject.get("data");

        }else{
            throw new BusinessException("参数错误");
        }
    }

    @Override
    public Object getAppletMainListv2(GetMainListAppletRequestVO requestVO){
        // Same forwarding as getAppletMainList, but against the v2 path and without requiring a
        // patient id.
        if(!Objects.isNull(requestVO) && !Objects.isNull(requestVO.getPageIndex())
                && !Objects.isNull(requestVO.getPageSize()) ) {


            String json = JSON.toJSONString(requestVO);
            String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/v2/getDrugMainListByApplet")
                    .body(json)
                    .execute().body();
            JSONObject jsonObject = JSON.parseObject(result);
            return jsonObject.get("data");

        }else{
            throw new BusinessException("参数错误");
        }


    }

    @Override
    public GetMainDetailResponseDto getDrugMainDetailByManage(GetMainDetailRequestVO getMainDetailRequestVO){
        // Cache-aside read: a cached detail (300 seconds) is returned as stored. Otherwise the row
        // must exist with status 1, image names are split back into a list and missing frequency
        // and usage ids are resolved from their descriptions. Stage people come from remarks, and
        // the result is cached. While cached, remark-based fields change through
        // setPrescriptitionRedis and through the evictions on edit and delete.
        if(!Objects.isNull(getMainDetailRequestVO) && !StringUtils.isEmpty(getMainDetailRequestVO.getMainId())){

            String key = "PATIENT_MAIN_DETAIL_PRESID:" + getMainDetailRequestVO.getMainId();
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取处方详情,id:{}", getMainDetailRequestVO.getMainId());
                GetMainDetailResponseDto mainDetailResponseDto = JSONObject.parseObject(detailObj.toString(), GetMainDetailResponseDto.class);
                return mainDetailResponseDto;
            }

            DrugPrescriptionBO drugPrescriptionBO = biDrugPrescriptionDao.getDrugPrescriptionDetailByID(getMainDetailRequestVO.getMainId());
            // Status 1 marks an active row; any other status, or no row, is reported as expired or
            // not permitted.
            if(!Objects.isNull(drugPrescriptionBO) && Integer.valueOf(1).equals(drugPrescriptionBO.getStatus())){

                if(ObjectUtil.isNotEmpty(drugPrescriptionBO.getMedicalImages()) ){
                    drugPrescriptionBO.setMedicalImagesBase64(Arrays.asList(drugPrescriptionBO.getMedicalImages().split(",")));
                }
                GetMainDetailResponseDto prescriptionDetailDto = GetMainDetailResponseDto.toDtoFromBo(drugPrescriptionBO);
                //补全缺失的频次id和用法id
                for (GetDrugPrescriptionDetailDto detail : prescriptionDetailDto.getGetDrugPrescriptionDetailDtos()){
                    // A detail saved with only a description gets the id of the frequency or usage
                    // row with that description, or null when none matches.
                    if (StringUtils.isBlank(detail.getFrequencyId())){
                        DrugFrequencyBO df =  biDrugFrequencyDao.getDrugFrequencyByDesc(detail.getFrequencyDesc());
                        detail.setFrequencyId(Objects.nonNull(df) ? df.getDrugFrequencyId() : null);
                    }
                    if (StringUtils.isBlank(detail.getUsageId())){
                        DrugUsageBO du = biDrugUsageDao.getDrugUsageByDesc(detail.getUsageDesc());
                       detail.setUsageId(Objects.nonNull(du) ? du.getDrugUsageId() : null);
                    }
                }

                // The first remark of each kind, in DAO order, supplies the input, review,
                // allocation and recheck person, date and reason; FINISH counts as the recheck
                // remark.
                DrugPrescriptionRemarkQO remarkQO = new DrugPrescriptionRemarkQO();
                remarkQO.setMainId(drugPrescriptionBO.getDrugPrescriptionId());
                List<DrugPrescriptionRemarkBO> drugPrescriptionRemarkBOList = biDrugPrescriptionRemarkDao.getDrugPrescriptionRemarkList(remarkQO);
                DrugPrescriptionRemarkBO drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.NO_EXAMINE.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                if (Objects.nonNull(drugPrescriptionRemarkBO)){
                    prescriptionDetailDto.setInputPerson(drugPrescriptionRemarkBO.getRemarkUser());
                    prescriptionDetailDto.setInputTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                }
                drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.SUCCESS_EXAMINE.getValue().equals(s.getRemarkType()) || DrugMainStatusEnum.FAIL_EXAMINE.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                if (Objects.nonNull(drugPrescriptionRemarkBO)){
                    prescriptionDetailDto.setExaminePerson(drugPrescriptionRemarkBO.getRemarkUser());
                    prescriptionDetailDto.setExamineTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                    prescriptionDetailDto.setExamineReason(drugPrescriptionRemarkBO.getRemarkContent());
                }
                drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.FAIL_ALLOCATE.getValue().equals(s.getRemarkType()) || DrugMainStatusEnum.SUCCESS_ALLOCATE.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                if (Objects.nonNull(drugPrescriptionRemarkBO)){
                    prescriptionDetailDto.setAllocate(drugPrescriptionRemarkBO.getRemarkUser());
                    prescriptionDetailDto.setAllocateTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                    prescriptionDetailDto.setAllocateReason(drugPrescriptionRemarkBO.getRemarkContent());
                }
                drugPrescriptionRemarkBO = drugPrescriptionRemarkBOList.parallelStream().filter(s -> DrugMainStatusEnum.FAIL_RECHECK.getValue().equals(s.getRemarkType()) || DrugMainStatusEnum.FINISH.getValue().equals(s.getRemarkType())).limit(1).findFirst().orElse(null);
                if (Objects.nonNull(drugPrescriptionRemarkBO)){
                    prescriptionDetailDto.setReCheckPerson(drugPrescriptionRemarkBO.getRemarkUser());
                    prescriptionDetailDto.setReCheckTime(DateUtils.formatDate(drugPrescriptionRemarkBO.getCreateTime(),"yyyy-MM-dd"));
                    prescriptionDetailDto.setReCheckReason(drugPrescriptionRemarkBO.getRemarkContent());
                }


                // Cached for 300 seconds; status changes patch this entry, and edits or deletes
                // evict it.
                redisUtil.set(key, JSON.toJSONString(prescriptionDetailDto), 300L);
                return prescriptionDetailDto;
            }else{
                throw new BusinessException("当前处方已失效或您没有权限查看！");
            }
        }else{
            throw new BusinessException("请输入处方id");
        }
    }


    /**
     * 后台获取处方汇总列表
     *
     * 直接数据聚合
     *
     * @param getMainListAppletRequestVO
     * @return
     */
    @Override
    public Object getDrugMainListByManage(GetMainListAppletRequestVO getMainListAppletRequestVO){
        // Copies the query, widens a date-only range to whole days and forwards it to the
        // integrate service. For example, start D and end E become D 00:00:00 and E 23:59:59; if
        // either is missing, neither is changed.
        if(!Objects.isNull(getMainListAppletRequestVO) && !Objects.isNull(getMainListAppletRequestVO.getPageIndex()) && !Objects.isNull(getMainListAppletRequestVO.getPageSize())){
            DrugPrescriptionQO drugPrescriptionQO = new DrugPrescriptionQO();
            BeanUtils.copyProperties(getMainListAppletRequestVO, drugPrescriptionQO);
            //把时间的时分秒改一把
            if (StringUtils.isNotEmpty(getMainListAppletRequestVO.getInputMainStartTimeString())
            && StringUtils.isNotEmpty(getMainListAppletRequestVO.getInputMainEndTimeString())){
                drugPrescriptionQO.setInputMainStartTimeString(getMainListAppletRequestVO.getInputMainStartTimeString() + " 00:00:00");
                drugPrescriptionQO.setInputMainEndTimeString(getMainListAppletRequestVO.getInputMainEndTimeString() + " 23:59:59");
            }
            String json = JSON.toJSONString(drugPrescriptionQO);
            String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getDrugMainListByManage")
                    .body(json)
                    .execute().body();
            JSONObject jsonObject = JSON.parseObject(result);
            return jsonObject.get("data");
        }else{
            throw new BusinessException("请输入参数");
        }
    }
    /**
     * 根据ID删除
     *
     * @param drugPrescriptionId                    ID
     * @return
     */
     @Override
     public Integer deleteDrugPrescriptionById(String drugPrescriptionId) {
         // Only null is rejected. The main row is deleted alone, without the order, remark,
         // follow-up or cache handling of deleteDrugPrescription.
         if (drugPrescriptionId == null) {
             log.error("校验失败:{}", "处方表Id不能为Null");
             throw new BusinessException("-1", "处方表Id不能为Null");
         }
         Integer ret = biDrugPrescriptionDao.deleteByPrimaryKey(drugPrescriptionId);
         return ret;
     }

     /**
      * 根据ID查找
      *
      * @param drugPrescriptionId                    处方表ID
      * @return
      */
     @Override
     public DrugPrescriptionBO getDrugPrescriptionById(String drugPrescriptionId) {
         DrugPrescriptionBO drugPrescriptionBO = biDrugPrescriptionDao.getDrugPrescriptionByPid(drugPrescriptionId);
         return drugPrescriptionBO;
     }

     /**
      *@description 分页 根据请求参数注意order by
      *@param pageVO 请求参数
      *@param drugPrescriptionQO 请求条件
      *@return 分页结果
      */
     @Override
     public PageInfo<DrugPrescriptionBO> getDrugPrescriptionList(PageVO pageVO, DrugPrescriptionQO drugPrescriptionQO) {
         // PageHelper.startPage applies to the next query on the current thread, so it must come
         // directly before the DAO call.
         PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
         List<DrugPrescriptionBO> drugPrescriptionBOList = biDrugPrescriptionDao.getDrugPrescriptionList(drugPrescriptionQO);
         PageInfo<DrugPrescriptionBO> drugPrescriptionBOPageInfo = new PageInfo<>(drugPrescriptionBOList);
         return drugPrescriptionBOPageInfo;
     }

    @Override
    public PageResult<QuickPrescribingBackListDTO> sendBuyMedicineQuicklyPagingList(PageRequest<BuyMedicineQuicklyVO> pageVo) {
        // A pharmacist code is required. The client's sort key is mapped to a column through
        // BuyMedicineQuicklyEnum, and DESC is appended unless ascending order is requested. The
        // prescription type is forced to the pushed-prescription channel, so only pushed
        // prescriptions are listed.
        if (null != pageVo.getQuery() && pageVo.getQuery().getPharmacistCode() != null && !"".equals(pageVo.getQuery().getPharmacistCode())) {
            pageVo.setOrderBy(BuyMedicineQuicklyEnum.getValue(pageVo.getOrderBy()));
            if (!pageVo.isAsc()) {
                pageVo.setOrderBy(pageVo.getOrderBy() + DESC);
            }
            // The order-by is passed to startPage so the following query is both sorted and paged;
            // mapped column c with asc false gives c DESC.
            PageHelper.startPage(pageVo.getPageNum(), pageVo.getPageSize(), pageVo.getOrderBy());
            pageVo.getQuery().setPrescriptionType(MainChannelTypeEnum.BAI_YI_MEDICAL_CLOUD_CONVENIENT_OPEN_MAIN.getValue());
            Page<QuickPrescribingBackListDTO> list = biDrugPrescriptionDao.sendBuyMedicineQuicklyPagingList(pageVo.getQuery());
            PageResult<QuickPrescribingBackListDTO> pageResult = new PageResult<>();
            // The long total is narrowed to int for PageResult.
            pageResult.setTotal(Long.valueOf(list.getTotal()).intValue());
            pageResult.setContent(list);
            pageResult.setPageSize(pageVo.getPageSize());
            pageResult.setPageNum(pageVo.getPageNum());
            pageResult.setTotalPages(list.getPages());
            return pageResult;
        } else {
            throw new BusinessException("商户/药商编码不能为空");
        }
    }

    @Override
    public MLQueryMainDetailDTO queryMainDetail(MLQueryMainDetailVO mlQueryMainDetailVO) {
        // Builds the detail view from queryPresDetailBack; an unknown id yields an empty dto
        // rather than an error.
        if (Objects.isNull(mlQueryMainDetailVO) || StringUtils.isEmpty(mlQueryMainDetailVO.getMainId())) {
            throw new BusinessException("请输入处方id");
        }

        DrugPrescriptionBO drugPrescriptionBO = biDrugPrescriptionDao.queryPresDetailBack(mlQueryMainDetailVO.getMainId());
        if (Objects.isNull(drugPrescriptionBO)) {
            return new MLQueryMainDetailDTO();
        }
        MLQueryMainDetailDTO mlQueryMainDetailDTO = new MLQueryMainDetailDTO();

        BeanUtils.copyProperties(drugPrescriptionBO, mlQueryMainDetailDTO);
        mlQueryMainDetailDTO.setHospitalName(drugPrescriptionBO.getPresHospitalName());
        mlQueryMainDetailDTO.setDiagnostic(drugPrescriptionBO.getDiagnosis());

        mlQueryMainDetailDTO.setPatientAge(String.valueOf(drugPrescriptionBO.getPatientAge()));
        mlQueryMainDetailDTO.setPatientGender(String.valueOf(drugPrescriptionBO.getPatientSex()));
        mlQueryMainDetailDTO.setObtainTime(DateUtils.formatDateTime(drugPrescriptionBO.getPrescriptionInputTime()));
        mlQueryMainDetailDTO.setPatientCredNo(drugPrescriptionBO.getPatientIdCard());
        mlQueryMainDetailDTO.setOrderSeq(drugPrescriptionBO.getDrugPrescriptionId());
        // Source 1 is labelled offline; any other value, or null, is labelled online.
        mlQueryMainDetailDTO.setPrescriptionSource(null != drugPrescriptionBO.getPrescriptionSource() && drugPrescriptionBO.getPrescriptionSource().equals(OFFLINK_ORDER_NUMBER) ? OFFLINK_ORDER : ONLINK_ORDER);
        mlQueryMainDetailDTO.setStoreName(drugPrescriptionBO.getStoreName());
        mlQueryMainDetailDTO.setPresRemark(drugPrescriptionBO.getRemark());

        // mainId must be set before setDrugDetailData, which loads the detail rows by it.
        mlQueryMainDetailDTO.setMainId(drugPrescriptionBO.getDrugPrescriptionId());

        //给药品信息赋值
        setDrugDetailData(mlQueryMainDetailDTO);

        //临时预留的字段，避免前台报错
        mlQueryMainDetailDTO.setPresDoctorPhone("");
        mlQueryMainDetailDTO.setPresDoctorName("99999");
        mlQueryMainDetailDTO.setPresDoctorCode("99999");
        mlQueryMainDetailDTO.setVerifierCode("99999");
        mlQueryMainDetailDTO.setVerifier("99999");

        return mlQueryMainDetailDTO;


    }

    /**
     * 导出申报信息--处方
     * @param downloadMainExcelReqVO
     * @return
     */
    @Override
    public List<MainExcelInfoDTO> getPrescribingInformation(DownloadMainExcelReqVO downloadMainExcelReqVO) {
        // At least one prescription id is required; getMainInfoData groups the flat rows from
        // queryByMainIds per recipe.
        if (Objects.isNull(downloadMainExcelReqVO) || CollectionUtils.isEmpty(downloadMainExcelReqVO.getMainIds())) {
            throw new BusinessException("请选择处方");
        }


        List<DownloadMainExcelDataDTO> dataList = biDrugPrescriptionDao.queryByMainIds(downloadMainExcelReqVO.getMainIds());
        return getMainInfoData(dataList);
    }

    @Override
    public void updatePatientName(String patientInfoId, String patientName) {
        // Passes straight to the DAO with no validation; the hospital, doctor and department
        // updates below do the same.
        biDrugPrescriptionDao.updatePatientName(patientInfoId,patientName);
    }

    @Override
    public void updateMainHospatl(DrugMainHospatlVO vo) {
        biDrugPrescriptionDao.updateMainHospatl(vo);
    }

    @Override
    public void updateMainDoctor(DrugMainDoctorVO vo) {
        biDrugPrescriptionDao.updateMainDoctor(vo);
    }

    @Override
    public void updateMainDepartment(DrugDepartmentVO vo) {
        biDrugPrescriptionDao.updateMainDepartment(vo);
    }


    @Override
    public DrugPrescription getVisitInformationDto(String drugOrderId) {
        DrugPrescription drugPrescription = biDrugPrescriptionDao.getVisitInformationDto(drugOrderId);
        return drugPrescription;
    }

    /**
     * 批量插入处方
     * @param list
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchInsertMain(List<DrugPrescriptionBO> list) {
        // Inserts in chunks of 500 rows. An empty or null list returns 0, and any other input
        // returns 1.
        if(CollectionUtils.isEmpty(list)) {
            return 0;
        }
        int page = 500;
        // Chunk count rounds up. For example, 1203 rows give count 3, written as [0,500),
        // [500,1000) and [1000,1203), while exactly 1000 rows give two full chunks.
        int count = list.size() % page == 0 ? list.size() / page : list.size() / page + 1;
        for (int i = 0; i < count; i++) {
            if(i == count - 1) {
                biDrugPrescriptionDao.batchInsertDrugPrescription(list.subList(i * page, list.size()));
            } else {
                biDrugPrescriptionDao.batchInsertDrugPrescription(list.subList(i * page, (i + 1) * page));
            }
        }
        return 1;
    }

    @Override
    public GetDrugMainTodoValueResponseDto getDrugMainTodoValue(String token) throws IOException {
        //获取用户信息
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);

        GetDrugMainTodoValueResponseDto responseDto = new GetDrugMainTodoValueResponseDto();
        // The user's data-auth row decides the cache scope, which the counter updaters match with
        // #0, #1 and #2 patterns.
        UserDataAuths auth = biUserDataAuthsDao.getUserDataAuthsStrByUserId(tokenEntity.getId());
        String dataOverviewKey = "byh-patient-platform:data-overview:#" + auth.getAuthType() + "@" + auth.getAuthId();
        Object dataOverviewCache = redisUtil.get(dataOverviewKey);
        // ObjectUtil.isNotEmpty treats both a missing key and an empty cached string as a miss.
        if (ObjectUtil.isNotEmpty(dataOverviewCache)) {
            return JSON.parseObject(dataOverviewCache.toString(), GetDrugMainTodoValueResponseDto.class);
        }
        // Counts are queried by user id, while the cache key is per data scope, so the values
        // computed on a miss are the ones later readers of that scope receive.
        responseDto.setApproving(biDrugPrescriptionDao.getDrugPrescriptionCountByMainStatus(DrugMainStatusEnum.NO_EXAMINE.getValue(), tokenEntity.getId()));
        responseDto.setDeploying(biDrugPrescriptionDao.getDrugPrescriptionCountByMainStatus(DrugMainStatusEnum.SUCCESS_EXAMINE.getValue(), tokenEntity.getId()));
        responseDto.setUnFollow(biPatientFollowTaskDao.getUnFollowCount(tokenEntity.getId()));

        // Entries are written here for 7200 seconds, but counter updates rewrite them with 300, so
        // an adjusted entry expires sooner.
        redisUtil.set(dataOverviewKey, JSON.toJSONString(responseDto), 7200L);
        return responseDto;
    }

    /**
     * Loads the detail rows for mainId and turns them into display rows. Prices are rounded to two
     * places half-up, so 3.145 becomes 3.15 and null stays null. The dosage line is built from the
     * prefix, single dose, unit, usage and frequency.
     */
    private void setDrugDetailData(MLQueryMainDetailDTO mlQueryMainDetailDTO) {
        List<PresDrugDetailDTO> drugDetailData = new ArrayList<>();

        List<DrugPrescriptionDetailBO> drugPrescriptionDetailListByMainId = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailListByMainId(mlQueryMainDetailDTO.getMainId());
        drugPrescriptionDetailListByMainId.forEach(item -> {
            PresDrugDetailDTO vo = new PresDrugDetailDTO();
            vo.setPresDetailId(item.getDrugPrescriptionDetailId());
            vo.setDrugName(item.getDrugName());
            vo.setDrugSpec(item.getDrugSpec());
            vo.setManufacturer(item.getManufacturer());
            vo.setAmount(String.valueOf(item.getAmount()));
            vo.setAmountUnit(item.getAmountUnit());
            vo.setUnitPrice(item.getUnitPrice() == null ? null : item.getUnitPrice().setScale(2, RoundingMode.HALF_UP).toString());
            vo.setTotalPrice(item.getTotalPrice() == null ? null : item.getTotalPrice().setScale(2, RoundingMode.HALF_UP).toString());
            vo.setDocRemark(item.getDocRemark());
            vo.setDuration(item.getDuration());
            vo.setDosage(new StringBuilder(DrugPrescriptionBusiness.DOSAGE_PREFIX).append(item.getSingleDose()).append(item.getMeasureUnitName())
                    .append(",").append(item.getUsageDesc()).append(",").append(item.getFrequencyDesc()).toString());
            drugDetailData.add(vo);
        });
        mlQueryMainDetailDTO.setDrugDetailData(drugDetailData);
    }

    @Override
    public Integer getDrugMainStatusCount(DrugMainStatusCountVO countVO) {
        // Forwards the count query. The reply's data is read through its text form as an Integer,
        // and null is returned when data is absent.
        if (Objects.isNull(countVO) || StringUtils.isBlank(countVO.getUserId())){
            throw new BusinessException("参数错误");
        }
        String json = JSON.toJSONString(countVO);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getDrugMainStatusCount")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        return Objects.isNull(obj) ? null : Integer.valueOf(obj.toString());
    }

    @Override
    public boolean exportMainDrugListInfo(GetMainListAppletRequestVO getMainDetailRequestVO, HttpServletResponse response) {
        // Exports the full management list to Excel. The list is fetched in one page, sized by
        // totalPatientSize, through getDrugMainListByManage. It is then converted to the export
        // type, decorated by transDrugPrescriptionInfo and written to the response. Returns false,
        // after logging, if writing fails.
        log.info("getMainDetailRequestVO : {}" , JSON.toJSONString(getMainDetailRequestVO));

        Integer totalPatientSize = getMainDetailRequestVO.getTotalPatientSize();
        //查询全部数据
        getMainDetailRequestVO.setPageIndex(BaseStatusEnum.INITIAL_STATUS.getValue());
        getMainDetailRequestVO.setPageSize(totalPatientSize);

        Object drugMainListByManage = getDrugMainListByManage(getMainDetailRequestVO);
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(drugMainListByManage));


        Object list = jsonObject.get("list");

        // Serializing and parsing again converts the generic list into the vo-package
        // GetMainListByManageResponseDto, which carries the export columns.
        List<com.tormeria.patient.pojo.vo.main.GetMainListByManageResponseDto> infoBOS = JSON.parseArray(JSON.toJSONString(list),com.tormeria.patient.pojo.vo.main.GetMainListByManageResponseDto.class);

         transDrugPrescriptionInfo(infoBOS);


        try {
            // exportExcel writes the workbook to the response, using the same text for the title
            // and the sheet name.
            ExcelUtils.exportExcel(infoBOS,
                    null,
                    "处方留档导出信息",
                    com.tormeria.patient.pojo.vo.main.GetMainListByManageResponseDto.class,
                    "处方留档导出信息",
                    true,
                    response);

            return true;
        }catch (Exception e){
            log.error("处方留档导出信息" + Arrays.toString(e.getStackTrace()));
        }
        return false;
    }

    private void transDrugPrescriptionInfo(List<com.tormeria.patient.pojo.vo.main.GetMainListByManageResponseDto> infoBOS) {
        if (CollectionUtil.isNotEmpty(infoBOS)){
            infoBOS.forEach(item -> {
                // Patient info reads name/sex/age, with the three values separated by slashes.
                item.setPatientInfo(item.getPatientName() + "/" + item.getPatientSexString() +
                        "/" + item.getPatientAge());
                item.setMainStatusName(DrugMainStatusEnum.getDesc(item.getMainStatus()));

                item.setMainInputInfo(ObjectUtil.isEmpty(item.getInputPerson())? "-" : "录入人员：" + item.getInputPerson() + NEW_LINE + "录入时间：" + (ObjectUtil.isEmpty(item.getInputTime())?"" :item.getInputTime()));

                // The audit column grows with the stage. Waiting for review shows a dash; review
                // results show the pharmacist; allocation results add the allocator; FINISH or
                // FAIL_RECHECK adds the rechecker. Each time line is omitted when its time is
                // empty, and statuses are compared through their descriptions.
                if(DrugMainStatusEnum.NO_EXAMINE.getDesc().equals(DrugMainStatusEnum.getDesc(item.getMainStatus()))){
                    item.setAdvocateMdtInfo("-");

                }else if(DrugMainStatusEnum.SUCCESS_EXAMINE.getDesc().equals(DrugMainStatusEnum.getDesc(item.getMainStatus())) || DrugMainStatusEnum.FAIL_EXAMINE.getDesc().equals(DrugMainStatusEnum.getDesc(item.getMainStatus()))){
                   item.setAdvocateMdtInfo("审核药师：" + item.getExaminePerson()+
                           (ObjectUtil.isEmpty(item.getExamineTime())?"" : "\r\n" + "审核时间：" + item.getExamineTime()));

                }else if(DrugMainStatusEnum.FAIL_ALLOCATE.getDesc().equals(DrugMainStatusEnum.getDesc(item.getMainStatus())) || DrugMainStatusEnum.SUCCESS_ALLOCATE.getDesc().equals(DrugMainStatusEnum.getDesc(item.getMainStatus()))){
                    item.setAdvocateMdtInfo("审核药师：" + item.getExaminePerson() +
                            (ObjectUtil.isEmpty(item.getExamineTime())?"" : "\r\n" + "审核时间：" + item.getExamineTime())
                            +"\r\n"+"调配人员：" + item.getAllocate() +
                            (ObjectUtil.isEmpty(item.getAllocateTime())?"" : "\r\n" + "调配时间：" + item.getAllocateTime()));
                }else if(DrugMainStatusEnum.FINISH.getDesc().equals(DrugMainStatusEnum.getDesc(item.getMainStatus())) || DrugMainStatusEnum.FAIL_RECHECK.getDesc().equals(DrugMainStatusEnum.getDesc(item.getMainStatus()))){
                    item.setAdvocateMdtInfo("审核药师：" + item.getExaminePerson() +
                            (ObjectUtil.isEmpty(item.getExamineTime())?"" : "\r\n" + "审核时间：" + item.getExamineTime())+
                            "\r\n"+"调配人员：" + item.getAllocate() +
                            (ObjectUtil.isEmpty(item.getAllocateTime())?"" : "\r\n" + "调配时间：" + item.getAllocateTime())+
                            "\r\n"+"复核人员：" + item.getReCheckPerson()+
                            (ObjectUtil.isEmpty(item.getReCheckTime())?"" : "\r\n" + "复核时间：" + item.getReCheckTime()));
                }else {
                    item.setAdvocateMdtInfo("-");
                }

            });
        }

    }

    /**
     * Groups flat export rows by recipe number, keeping first-seen order. For each recipe all rows
     * are scanned, and each match adds a drug line and has its fields copied onto the recipe
     * header. For example, rows R1, R2, R1 give two entries: R1 with two drug lines and R2 with
     * one.
     */
    private List<MainExcelInfoDTO> getMainInfoData(List<DownloadMainExcelDataDTO> dataList) {
        List<MainExcelInfoDTO> mainInfoList = new ArrayList<>();
        List<String> recipeNos = dataList.stream().map(DownloadMainExcelDataDTO::getRecipeNo).distinct()
                .collect(Collectors.toList());
        for (String recipeNo : recipeNos) {
            MainExcelInfoDTO mainInfo = new MainExcelInfoDTO();
            List<DrugDetailExcelInfoDTO> drugDetailInfoList = new ArrayList<>();
            for (DownloadMainExcelDataDTO downloadMainExcelDataDTO : dataList) {
                boolean flag = false;
                if (recipeNo.equals(downloadMainExcelDataDTO.getRecipeNo())) {
                    DrugDetailExcelInfoDTO drugDetailInfo = new DrugDetailExcelInfoDTO();
                    BeanUtils.copyProperties(downloadMainExcelDataDTO, drugDetailInfo);
                    // Uses the same dosage format as setDrugDetailData: the prefix, then for
                    // example 2tablet,oral,tid.
                    drugDetailInfo.setDosage(DOSAGE_PREFIX + downloadMainExcelDataDTO.getSingleDose()
                            + downloadMainExcelDataDTO.getMeasureUnit() + "," + downloadMainExcelDataDTO.getUsageDesc()
                            + "," + downloadMainExcelDataDTO.getFrequencyDesc());
                    if (!flag) {
                        BeanUtils.copyProperties(downloadMainExcelDataDTO, mainInfo);
                        flag = true;
                    }
                    drugDetailInfoList.add(drugDetailInfo);
                }
            }
            mainInfo.setDrugDetailExcelInfoDTOList(drugDetailInfoList);
            mainInfoList.add(mainInfo);
        }
        return mainInfoList;
    }

    @Override
    public Object programIndexStatistics(ProgramIndexStatisticsVo vo) {
        // Requires a start date, end date and user id, then forwards to the statistics endpoint
        // and returns its data field.
        if(!Objects.isNull(vo) && !StringUtils.isEmpty(vo.getStartDate()) && !StringUtils.isEmpty(vo.getEndDate())
                && !StringUtils.isEmpty(vo.getUserId())) {
            String json = JSON.toJSONString(vo);
            String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/programIndexStatistics")
                    .body(json)
                    .execute().body();
            JSONObject jsonObject = JSON.parseObject(result);
            return jsonObject.get("data");

        }else{
            throw new BusinessException("参数错误");
        }
    }

    /**
     * Runs the pre-dispensing check for one prescription by sending the doctor, patient, diagnosis
     * and one advice per detail to rationalDrugUseUrl. A false flag gives an error, and any item
     * with a non-empty check_info_list returns code 0 with those items; otherwise the result is
     * success. Any exception, including one from the lookups, is logged and returned as an error
     * carrying its message.
     */
    @Override
    public BaseResponse rationalAudit(String mainId){
        DrugPrescriptionBO main = biDrugPrescriptionDao.getDrugPrescriptionDetailByID(mainId);
        try {
            DoctorVo doctorVo = new DoctorVo();
            doctorVo.setPOSITION("医师");
            doctorVo.setNAME(main.getPresDoctorName());
            // Without a stored doctor id, the doctor is looked up by name; with no match, the
            // fallback id 0000 is sent.
            if (Objects.isNull(main.getDoctorId())) {
                DrugDoctorBO drugDoctorBO = biDrugDoctorDao.getDrugDoctorByName(main.getPresDoctorName());
                doctorVo.setUSER_ID(Objects.nonNull(drugDoctorBO) ? String.valueOf(drugDoctorBO.getId()) : "0000");
            } else {
                doctorVo.setUSER_ID(String.valueOf(main.getDoctorId()));
            }
            doctorVo.setDEPT_CODE(String.valueOf(main.getDepartmentId()));
            doctorVo.setDEPT_NAME(main.getPresDeptName());

            PatientVo patientVo = new PatientVo();
            patientVo.setNAME(main.getPatientName());
            patientVo.setID(main.getPatientId());
            patientVo.setGENDER(Objects.equals(main.getPatientSex(), 1) ? "男" : "女");
            patientVo.setPATIENT_PRES_ID(main.getThreeMainNo());
            patientVo.setIDENTITY_TYPE("本人");
            patientVo.setVISIT_ID(main.getSalesOrder());
            patientVo.setFEE_TYPE("自费");

            DiagnosisesVo diagnosisesVo = new DiagnosisesVo();
            diagnosisesVo.setDIAGNOSISES(main.getDiagnosis());

            List<AdviceVo> adviceVos = new ArrayList<>();
            for (DrugPrescriptionDetailBO detail : main.getDetailBOList()) {
                AdviceVo adviceVo = new AdviceVo();
                adviceVo.setDRUG_LO_NAME(detail.getDrugName());
                // The detail's arcim code is the drug id sent, unless the drug item has a HIS
                // code, which replaces it.
                adviceVo.setDRUG_LO_ID(detail.getArcimCode());
                DrugItemBO drugItemById = biDrugItemDao.getDrugItemByPid(detail.getDrugId());
                if (!Objects.isNull(drugItemById)){
                    adviceVo.setDRUG_LO_ID(drugItemById.getHisDrugCode());
                }
                adviceVo.setADMINISTRATION(detail.getUsageDesc());
                adviceVo.setDOSAGE(detail.getSingleDose());
                adviceVo.setDOSAGE_UNIT(detail.getMeasureUnitName());
                // The frequency code comes from the linked frequency row; without a frequency id,
                // qd is sent.
                if(Objects.nonNull(detail.getFrequencyId())) {
                    DrugFrequencyBO drugFrequencyBO = biDrugFrequencyDao.getDrugFrequencyByPid(detail.getFrequencyId());
                    adviceVo.setFREQ_COUNT(drugFrequencyBO.getFrequencyCode());
                } else {
                    adviceVo.setFREQ_COUNT("qd");
                }
                adviceVo.setCOURSE(String.valueOf(detail.getDuration()));
                DrugItemBO drug = biDrugItemDao.getDrugItemByPid(detail.getDrugId());
                adviceVo.setPKG_UNIT(drug.getWholePackingUnitName());
                adviceVo.setGROUP_ID(detail.getMainId());
                // The start day is today's date as yyyyMMdd, while the prescription's own input
                // date goes into PRES_DATE.
                adviceVo.setSTART_DAY(DateUtils.getDate("yyyyMMdd"));
                adviceVo.setDEPT_CODE(String.valueOf(main.getDepartmentId()));
                adviceVo.setUSER_ID(doctorVo.getUSER_ID());
                adviceVo.setDOCTOR_NAME(doctorVo.getNAME());
                adviceVo.setTITLE(doctorVo.getPOSITION());
                adviceVo.setORDER_NO(detail.getMainId());
                adviceVo.setORDER_SUB_NO(detail.getDrugPrescriptionDetailId());
                adviceVo.setPRES_ID(patientVo.getPATIENT_PRES_ID());
                adviceVo.setPRES_DATE(DateUtils.formatDate(main.getPrescriptionInputTime(), "yyyyMMdd"));
                adviceVo.setPRES_SEQ_ID(patientVo.getPATIENT_PRES_ID());
                adviceVo.setPKG_COUNT(String.valueOf(detail.getAmount()));
                adviceVo.setBAK_02("否");
                adviceVo.setBAK_04(drug.getDrugSpec());
                adviceVo.setBAK_05(drug.getManufacturer());
                adviceVo.setPK_ORDER_NO(patientVo.getPATIENT_PRES_ID());
                adviceVos.add(adviceVo);
            }

            CheckInputVo checkInputVo = new CheckInputVo();
            checkInputVo.setTAG("1");
            checkInputVo.setINPATIENT("否");
            checkInputVo.setHOSPITAL_ID(tenantId);
            checkInputVo.setBRANCH_ID(tenantId);
            checkInputVo.setPRESC_SOURCE("3");
            checkInputVo.setDoctor(doctorVo);
            checkInputVo.setPatient(patientVo);
            checkInputVo.setDiagnosis(diagnosisesVo);
            checkInputVo.setAdvices(adviceVos);
            String data = JSON.toJSONString(checkInputVo);
            log.info("前置审方入参 url:{},data:{}", rationalDrugUseUrl, data);
            String responseStr = HttpUtils.post(rationalDrugUseUrl, data);
            log.info("前置审方出参:{}", responseStr);
            RationDrugUseResponse<DataInfo> rationDrugUseResponse = JSON.parseObject(responseStr, new TypeReference<RationDrugUseResponse<DataInfo>>() {
            });
            // A false flag is returned as an error, whatever the list holds.
            if (!rationDrugUseResponse.isFlag()) {
                return BaseResponse.error("前置审方审核失败");
            }
            List<DataListInfo> list = rationDrugUseResponse.getData().getList();

            // 判断list中每一项的check_info_list是否为空，若不为空归集到dataListInfoList
            List<DataListInfo> dataListInfoList = new ArrayList<>();
            // Only entries that carry check messages are kept; three entries with messages on one
            // give a response containing that one entry.
            list.forEach(dataListInfo -> {
                if (!CollectionUtils.isEmpty(dataListInfo.getCheck_info_list())) {
                    dataListInfoList.add(dataListInfo);
                }
            });

            if (!CollectionUtils.isEmpty(dataListInfoList)) {
                return new BaseResponse("0", "前置审方审核结果异常", dataListInfoList);
            }
            return BaseResponse.success("前置审方审核成功");
        } catch (Exception e) {
            log.error("前置审方调用异常:{}", e);
            return BaseResponse.error(e.getMessage());
        }
    }

    /**
     * Triggers follow-up generation for one prescription directly, with the same call
     * updateMainStatus makes on FINISH.
     */
    @Override
    public void testDtpTask(String mainId) {
        patientFollowConfigBusiness.queryRevisitingDrugs(mainId);
    }

    /**
     * Validation and lookup step of saveDrugPrescription. invoke must run before the getters,
     * which return null until it has filled the fields. The old prescription and the linked order
     * stay null for new prescriptions, or when no order applies.
     */
    private class CheckMainInfo {
        private SaveMainRequestVO drugPrescriptionVO;
        private AccountInfoBO accountInfoBO;
        private DrugPrescriptionBO drugPrescriptionBOOld;
        private DrugOrderBO drugOrderBO1;
        private PatientStoreBO patientStoreBO;

        public CheckMainInfo(SaveMainRequestVO drugPrescriptionVO) {
            this.drugPrescriptionVO = drugPrescriptionVO;
        }

        public AccountInfoBO getAccountInfoBO() {
            return accountInfoBO;
        }

        public DrugPrescriptionBO getDrugPrescriptionBOOld() {
            return drugPrescriptionBOOld;
        }

        public DrugOrderBO getDrugOrderBO1() {
            return drugOrderBO1;
        }

        public PatientStoreBO getPatientStoreBO() {
            return patientStoreBO;
        }

        /**
         * Checks run in order: request and operator present, no identical save in the last three
         * seconds, input date given, active account, existing old row for edits, order linkage,
         * and a store for the account. Each failure throws before saveDrugPrescription writes
         * anything, except the order update in dealDrugOrder, which the surrounding transaction
         * undoes.
         */
        public CheckMainInfo invoke() {
            if (Objects.isNull(drugPrescriptionVO) || StringUtils.isEmpty(drugPrescriptionVO.getOptionUserId())) {
                throw new BusinessException("请输入处方信息");
            }

            //对无意的点击进行记录，防止多次点击签约
            String cacheValue = "byh-patient-platform:cache:" + SAVE_MAIN_CACHE_DOUBLE_CLICK + "_" + drugPrescriptionVO.getSalesOrder() + drugPrescriptionVO.getPresHospitalName()
                    + drugPrescriptionVO.getPresDeptName() + drugPrescriptionVO.getDepartmentId() + drugPrescriptionVO.getDoctorId();
            log.info("防止多次点击签约，缓存值为：{}", cacheValue);
            // The guard key joins the sales order, hospital, department name, department id and
            // doctor id, with missing parts appearing as null. setIfAbsent with a three-second
            // expiry lets the first request through, and an identical one within three seconds
            // fails. A null result from Redis also counts as a refusal.
            if (!Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(cacheValue, "1", 3L, TimeUnit.SECONDS))) {
                log.error("当前操作太频繁了，请稍后重试~");
                throw new BusinessException("当前操作太频繁了，请稍后重试~");
            }

            log.info("调用了保存处方接口，传参为:{}", JSON.toJSONString(drugPrescriptionVO));
            if (StringUtils.isEmpty(drugPrescriptionVO.getPrescriptionInputTimeString())) {
                throw new BusinessException("请选择录方日期");
            }

            accountInfoBO = biAccountInfoDao.getAccountInfoByPid(drugPrescriptionVO.getOptionUserId());

            // The account must exist, with status equal to INITIAL_STATUS.
            if (Objects.isNull(accountInfoBO) || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(accountInfoBO.getStatus())) {
                throw new BusinessException("当前账号已被禁用！");
            }

            drugPrescriptionBOOld = null;

            // An edit must name an existing prescription.
            if (StringUtils.isNotBlank(drugPrescriptionVO.getDrugPrescriptionId())) {
                //修改处方
                drugPrescriptionBOOld = biDrugPrescriptionDao.getDrugPrescriptionByPid(drugPrescriptionVO.getDrugPrescriptionId());
                if (Objects.isNull(drugPrescriptionBOOld)) {
                    throw new BusinessException("修改的处方不存在");
                }
            }
            dealDrugOrder();

            //获取门店信息
            patientStoreBO = biPatientStoreDao.getPatientStoreById(accountInfoBO.getStoreId());
            // The store comes from the operator's account and is later used for the ERP company
            // check.
            if (Objects.isNull(patientStoreBO)) {
                throw new BusinessException("当前员工门店有误！");
            }
            return this;
        }

        /**
         * Decides which existing order the save links to. When a non-blank sales order is new to
         * the prescription (a new prescription, or a number different from the stored one), the
         * order is looked up by sequence. If found, its patient split id is updated, and the save
         * is refused when any prescription is already linked to it. When the number equals the
         * stored one, the order is reloaded. For example, stored A with request B looks up B,
         * request A reloads A, and blank leaves drugOrderBO1 null.
         */
        private void dealDrugOrder() {
            drugOrderBO1 = null;

            //订单
            boolean needCheckOrder = (Objects.isNull(drugPrescriptionBOOld) && StringUtils.isNotBlank(drugPrescriptionVO.getSalesOrder())) || (Objects.nonNull(drugPrescriptionBOOld) && StringUtils.isNotBlank(drugPrescriptionVO.getSalesOrder()) && !drugPrescriptionVO.getSalesOrder().equals(drugPrescriptionBOOld.getSalesOrder()));
            if (needCheckOrder) {
                drugOrderBO1 = biDrugOrderDao.getDrugOrderByOrderSeq(drugPrescriptionVO.getSalesOrder());
                //原处方关联了一个新的订单
                if (Objects.nonNull(drugOrderBO1)) {
                    // The patient update happens before the linked check; if that check throws,
                    // the transaction of saveDrugPrescription rolls the update back.
                    drugOrderBO1.setPatientSplitId(drugPrescriptionVO.getPatientId());
                    biDrugOrderDao.updateByPrimaryKey(drugOrderBO1);
                    DrugPrescriptionBO linkedPrescription = biDrugPrescriptionDao.getDrugPrescriptionByOrderId(drugOrderBO1.getDrugOrderId());
                    if (Objects.nonNull(linkedPrescription)) {
                        throw new BusinessException("当前订单已关联处方，请勿重复录入！");
                    }
                }
            }
            if (Objects.nonNull(drugPrescriptionBOOld) && StringUtils.isNotBlank(drugPrescriptionVO.getSalesOrder()) && drugPrescriptionVO.getSalesOrder().equals(drugPrescriptionBOOld.getSalesOrder())) {
                //更新处方
                drugOrderBO1 = biDrugOrderDao.getDrugOrderByOrderSeq(drugPrescriptionVO.getSalesOrder());
            }
        }
    }

    @Override
    @Async
    public void delDrugMainListCache(DelMainListByStatusVO vo){
        String json = JSON.toJSONString(vo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/delDrugMainListCache")
                .body(json)
                .execute().body();
        log.info("清除处方列表缓存返回结果： {}", result);
    }
}

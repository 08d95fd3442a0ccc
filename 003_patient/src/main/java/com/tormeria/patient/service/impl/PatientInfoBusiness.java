/*
 * Manages patient and member records held per store and brand. Detail views are read from the DAOs
 * and enriched with age, ICD diseases and labels, while most list, statistics and export queries
 * are posted as JSON to the data-integration host, and the response's data member is handed back.
 * Entry of a patient either reuses a patient already counted under the brand or inserts a new one,
 * then links the store and ICD codes. For a newly inserted patient it also pushes the record to
 * the integration service on a new thread and gives runAfterCommit a task that handles the
 * portrait, telephone-marketing and coupon steps, where coupons may be granted in the ERP through
 * threeManage. Adding and binding patients to accounts writes to one of two binding tables chosen
 * by platform value 2, capped at five patients per account. Dashboard counts and charts use day
 * ranges whose end is the day after the last day, and several are cached in Redis under keys built
 * from the caller's data-auth type and id.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.BrandStatusEnum;
import com.tormeria.patient.common.enums.ContractPatientCouponStatusEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.common.enums.PatientTypeEnum;
import com.tormeria.patient.common.enums.PersonSexTypeEnum;
import com.tormeria.patient.common.enums.coupon.MarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.VisitPersonTypeEnum;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleLevelEnum;
import com.tormeria.patient.common.enums.portrait.PortraitSceneTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiConditionCurrencyDiagnosisDao;
import com.tormeria.patient.dao.BiConditionDrugsHealthyDao;
import com.tormeria.patient.dao.BiConditionEvaluationDao;
import com.tormeria.patient.dao.BiConditionExperienceDao;
import com.tormeria.patient.dao.BiConditionFollowupDao;
import com.tormeria.patient.dao.BiConditionImagesDao;
import com.tormeria.patient.dao.BiConditionStageDao;
import com.tormeria.patient.dao.BiConditionTreatmentDao;
import com.tormeria.patient.dao.BiConditionTumourDiagnosisDao;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.dao.BiCouponPatientRegDao;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDao;
import com.tormeria.patient.dao.BiIcdItemDao;
import com.tormeria.patient.dao.BiMedicalInsuranceDao;
import com.tormeria.patient.dao.BiPatientBindDao;
import com.tormeria.patient.dao.BiPatientDiseaseParameterDao;
import com.tormeria.patient.dao.BiPatientDtpDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientIcdRegDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientPortraitDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPatientStoreRegDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.dao.BiUserDataAuthsDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.dao.PatientIllnessInfoDao;
import com.tormeria.patient.dao.label.BiLabelDao;
import com.tormeria.patient.dao.patient.BiPatientSplitInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.ConditionImagesBO;
import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.tormeria.patient.pojo.bo.PatientBindBO;
import com.tormeria.patient.pojo.bo.PatientDtpBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.bo.patient.PatientSplitInfoBo;
import com.tormeria.patient.pojo.dto.DiseaseStatisticsListDto;
import com.tormeria.patient.pojo.dto.EChartDataResDTO;
import com.tormeria.patient.pojo.dto.EchartsResponseDTO;
import com.tormeria.patient.pojo.dto.GetPatientDTO;
import com.tormeria.patient.pojo.dto.IcdItemDto;
import com.tormeria.patient.pojo.dto.PatientDetailAndMedicalDto;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.dto.PatientHealthRecordsDto;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.dto.PatientIllnessMedicationConsultDto;
import com.tormeria.patient.pojo.dto.PatientInfoDto;
import com.tormeria.patient.pojo.dto.PatientInfoListDTO;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.dto.PatientInformationEntryToIntegrate;
import com.tormeria.patient.pojo.dto.PatientMedicalDto;
import com.tormeria.patient.pojo.dto.PatientNameDto;
import com.tormeria.patient.pojo.dto.StoreStatisticsDto;
import com.tormeria.patient.pojo.dto.StoreStatisticsListDto;
import com.tormeria.patient.pojo.dto.WxPatientInfoDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketCouponDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.dto.medicalInsurance.MedicalInsuranceDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.BatchUpdatePatientDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.BatchUpdatePatientQo;
import com.tormeria.patient.pojo.dto.patient.nanhua.GetThreePatientInfoDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.PatientExportInfoDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.PatientExportStaffStatistics;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.model.ChronicDisease;
import com.tormeria.patient.pojo.model.CouponPatientReg;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.model.PatientStoreReg;
import com.tormeria.patient.pojo.model.UserDataAuths;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.portrait.PortraitStaticsDo;
import com.tormeria.patient.pojo.qo.ConditionCurrencyDiagnosisQO;
import com.tormeria.patient.pojo.qo.ConditionDrugsHealthyQO;
import com.tormeria.patient.pojo.qo.ConditionEvaluationQO;
import com.tormeria.patient.pojo.qo.ConditionExperienceQO;
import com.tormeria.patient.pojo.qo.ConditionFollowupQO;
import com.tormeria.patient.pojo.qo.ConditionImagesQO;
import com.tormeria.patient.pojo.qo.ConditionStageQO;
import com.tormeria.patient.pojo.qo.ConditionTreatmentQO;
import com.tormeria.patient.pojo.qo.ConditionTumourDiagnosisQO;
import com.tormeria.patient.pojo.qo.CouponPatientRegQO;
import com.tormeria.patient.pojo.qo.GetPatientQO;
import com.tormeria.patient.pojo.qo.PatientDtpQO;
import com.tormeria.patient.pojo.qo.PatientInfoQO;
import com.tormeria.patient.pojo.qo.QueryDTPPatientIndexQO;
import com.tormeria.patient.pojo.qo.QueryDTPPatientIndexVO;
import com.tormeria.patient.pojo.qo.UpdatePatientStoreQO;
import com.tormeria.patient.pojo.vo.DiseaseStatisticsVO;
import com.tormeria.patient.pojo.vo.GetIllnessMedicationConsultVO;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.PatientInformationEntryVO;
import com.tormeria.patient.pojo.vo.StoreStatisticsVO;
import com.tormeria.patient.pojo.vo.coupon.MemberInfo;
import com.tormeria.patient.pojo.vo.coupon.SyncCouponSendInfo;
import com.tormeria.patient.pojo.vo.patient.nanhua.GetThreePatientListVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.SyncPatienInfo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationPatientStaticsQo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationPatientStaticsVo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationStaticsQo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationStaticsVo;
import com.tormeria.patient.pojo.vo.patient.statics.PatientOrderStaticsDto;
import com.tormeria.patient.pojo.vo.patient.statics.PatientOrderStaticsQo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.tormeria.patient.service.IConditionMedicineRatioService;
import com.tormeria.patient.service.IPatientHealthRecordsBusiness;
import com.tormeria.patient.service.IPatientIcdRegBusiness;
import com.tormeria.patient.service.IPatientInfoBusiness;
import com.tormeria.patient.service.IPatientStatisticsBusiness;
import com.tormeria.patient.service.IPatientStoreRegBusiness;
import com.tormeria.patient.service.sms.ISmsService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.IdCardUtil;
import com.tormeria.patient.utils.RandomUtil;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.database.JdbcTemplateDao;
import com.tormeria.patient.utils.image.ImageUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

import static com.tormeria.patient.utils.TransactionUtil.runAfterCommit;

@Service
public class PatientInfoBusiness implements IPatientInfoBusiness {
    private static final Logger log = LoggerFactory.getLogger(PatientInfoBusiness.class);

    /**
     * Compared with the brand-wide and store-wide match counts returned by
     * selectPatientByNameAndPhone: a brand count of zero means the entry creates a new patient,
     * and a store count of zero means the store link is still missing. Also serves as the floor
     * for ages computed in getAgeByBirthday.
     */
    public static final int ZERO = 0;

    /**
     * Upper bound on ICD codes accepted per entry or edit; a request carrying 20 codes passes, one
     * carrying 21 is rejected before anything is written.
     */
    public static final int MAX_SIZE = 20;

    /**
     * Store code checked in updatePatientStore: an existing initial archive registration is moved
     * to the new store only while its current store carries exactly this code.
     */
    public static final String STORE_CODE = "XNDTP0001";

    /**
     * Page size forced onto export requests sent to the integration service, and the largest
     * totalPatientSize that preProcess accepts.
     */
    private static final Integer TEN_THOUSAND = 10000;

    /**
     * Condition value that makes queryPatientMedicalInfo load general diagnoses and leave the
     * tumour diagnosis and treatment lists empty.
     */
    private static final String TWO = "2";

    /**
     * Used as the error code "1" on binding-limit and duplicate-binding errors, as the patient
     * type on mini-program store links, as member type 1 in queryIndexDataMember and, as the
     * string "1", as the tumour condition value.
     */
    private static final Integer ONE = 1;

    /**
     * Member type that selects the outpatient line series in queryIndexDataMember.
     */
    private static final Integer THREE = 3;

    /**
     * Client for the external patient lookup and for pushing patients and coupon grants to the
     * ERP.
     */
    @Autowired
    private ThreeManage threeManage;

    /**
     * Bound to sync.pres and false when the property is unset; while false, newly inserted
     * patients are never pushed to the ERP.
     */
    @Value("${sync.pres:false}")
    private Boolean open;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    /**
     * Separate patient store used by the non-platform-2 addPatient path, queryPatientDetailInfo
     * and creator updates for non-member split types, next to biPatientInfoDao.
     */
    @Resource
    private BiPatientSplitInfoDao biPatientSplitInfoDao;

    @Autowired
    private IPatientIcdRegBusiness iPatientIcdRegBusiness;

    @Autowired
    private IPatientStoreRegBusiness iPatientStoreRegBusiness;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    /**
     * Account-to-patient bindings used when the request's platform is anything other than 2.
     */
    @Autowired
    private BiPatientDtpDao biPatientDtpDao;

    /**
     * Account-to-patient bindings used when the request's platform is 2.
     */
    @Autowired
    private BiPatientBindDao biPatientBindDao;

    @Autowired
    private BiPatientIcdRegDao biPatientIcdRegDao;

    @Autowired
    private BiPatientStoreRegDao biPatientStoreRegDao;

    @Autowired
    private BiIcdItemDao biIcdItemDao;

    @Autowired
    private BiDrugPrescriptionDao biDrugPrescriptionDao;

    @Autowired
    private IPatientStatisticsBusiness iPatientStatisticsBusiness;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Resource
    private BiPatientPortraitDao biPatientPortraitDao;

    @Autowired
    private IPatientHealthRecordsBusiness iPatientHealthRecordsBusiness;

    @Autowired
    private BiConditionCurrencyDiagnosisDao biConditionCurrencyDiagnosisDao;

    @Autowired
    private BiConditionExperienceDao biConditionExperienceDao;

    @Autowired
    private BiConditionDrugsHealthyDao biConditionDrugsHealthyDao;

    @Autowired
    private BiConditionEvaluationDao biConditionEvaluationDao;

    @Autowired
    private BiConditionStageDao biConditionStageDao;

    @Autowired
    PatientIllnessInfoDao patientIllnessInfoDao;

    @Autowired
    private BiConditionFollowupDao biConditionFollowupDao;

    @Autowired
    private BiConditionImagesDao biConditionImagesDao;

    @Autowired
    private BiConditionTumourDiagnosisDao biConditionTumourDiagnosisDao;

    @Autowired
    private BiConditionTreatmentDao biConditionTreatmentDao;

    @Resource
    private IConditionMedicineRatioService iConditionMedicineRatioService;

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Autowired
    private ISmsService smsService;

    @Autowired
    private BiCouponPatientRegDao biCouponPatientRegDao;

    @Resource
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    @Resource
    private BiDrugOrderDao biDrugOrderDao;

    @Resource
    private BiMedicalInsuranceDao biMedicalInsuranceDao;

    @Resource
    private BiLabelDao biLabelDao;

    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;

    @Autowired
    private BiUserDataAuthsDao biUserDataAuthsDao;

    /**
     * Cache for dashboard counts and chart series; entries are written with the expiry argument 2
     * * 60 * 60, that is 7200.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Turns a ratio into a percentage before rounding, e.g. 0.185 × 100 = 18.5.
     */
    public static final int NUM_ONEZEOZEO = 100;


    /**
     * Suffix appended to every formatted percentage.
     */
    public static final String STRING = "%";

    /**
     * A computed percentage equal to this produces the literal "0%" instead of a rounded figure.
     */
    public static final int INT_ZEO = 0;


    /**
     * Patient type filter for the pie chart when member type is 1; every other member type, null
     * included, uses CHRONIC_TYPE_LIST.
     */
    public static final List<Integer> DTP_TYPE_LIST  = Lists.newArrayList(1,2,3,4);

    public static final List<Integer> CHRONIC_TYPE_LIST  = Lists.newArrayList(6,7,9,10);

    @Autowired
    private BiPatientDiseaseParameterDao biPatientDiseaseParameterDao;

    @Resource
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    /**
     * Base URL of the data-integration service; every forwarded query posts JSON to a path under
     * it. The placeholder has no default, so the property must be configured for the bean to be
     * created.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Autowired
    private JdbcTemplateDao jdbcTemplateDao;

    /**
     * Builds the full detail view: base record, ICD list, age, the chronic-insurance archive
     * modifier and create time, and labels. A blank patient id is rejected before any query runs.
     */
    @Override
    public PatientInfoDto getPatientInfoById(PatientInFoListVo patient) {
        if (StringUtils.isEmpty(patient.getPatientInfoId())) {
            throw new BusinessException("用户ID参数为空");
        }

        // The ICD list is fetched with the id read back from the loaded record, so the id must
        // belong to an existing patient.
        PatientInfoBO patientInfoByPid = biPatientInfoDao.getPatientInfoByPid(patient.getPatientInfoId());
        List<PatientIcdDto> listOfPatients = iPatientIcdRegBusiness.getListOfPatients(patientInfoByPid.getPatientInfoId());
        patientInfoByPid.setPatientIcdDtos(listOfPatients);
        // Age comes from the birthday when present, otherwise from the ID card; see setAge for the
        // precedence.
        setAge(patientInfoByPid);

        //查询慢病信息
        MedicalInsuranceDto medicalInsuranceDto = biMedicalInsuranceDao.queryMedicalInsuranceById(patient.getPatientInfoId());
        // Only when an insurance archive exists are its modifier and create time copied, each
        // replaced by an empty string when missing.
        if(ObjectUtil.isNotEmpty(medicalInsuranceDto)){
            patientInfoByPid.setMztcCreateEmp(ObjectUtil.isNotEmpty(medicalInsuranceDto.getArchivesModifyPerson()) ? medicalInsuranceDto.getArchivesModifyPerson() : "");
            patientInfoByPid.setMztcCreateTime(ObjectUtil.isNotEmpty(medicalInsuranceDto.getArchivesCreateTime()) ? medicalInsuranceDto.getArchivesCreateTime() : "");
        }

        //查询用户标签
        List<String> labels = biLabelDao.queryPatientLabels(patient.getPatientInfoId());
        // Labels are never null in the result: a patient without labels gets an empty list.
        patientInfoByPid.setLabels(CollectionUtil.isNotEmpty(labels) ? labels : new ArrayList<>());

        return PatientInfoDto.toDtoFromBo(patientInfoByPid);
    }

    /**
     * Card view: the card-information query plus age, without ICD list, insurance data or labels.
     */
    @Override
    public PatientInfoDto patientCardInformation(PatientInFoListVo patient) {
        if (StringUtils.isEmpty(patient.getPatientInfoId())) {
            throw new BusinessException("用户ID参数为空");
        }
        PatientInfoBO patientInfoByPid = biPatientInfoDao.getPatientCardInformation(patient.getPatientInfoId());
        setAge(patientInfoByPid);
        return PatientInfoDto.toDtoFromBo(patientInfoByPid);
    }

    /**
     * Delegates the program patient list to the integration service and returns the data member of
     * its JSON answer, or null when the answer has no such member.
     */
    @Override
    public Object getPatientInfoList(PatientInFoListVo patient) {
        String json = JSON.toJSONString(patient);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/pcProgramPatientList")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject.get("data");
    }

    /**
     * Records a patient entered at a store. Order: validate store id and ICD count, resolve the
     * brand, look for the patient within the brand, update or insert, attach ICD codes, then hand
     * a new patient to the integration push. Returns the patient id, new or reused, and any
     * exception rolls the database writes back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String informationEntry(PatientInformationEntryVO patientInformationEntryVO) {
        log.info("=======>小程序患者录入参数----->{}", JSON.toJSONString(patientInformationEntryVO));
        // A null request or a blank store id fails here, before any lookup.
        if (ObjectUtils.isEmpty(patientInformationEntryVO) || StringUtils.isEmpty(patientInformationEntryVO.getStoreId())) {
            throw new BusinessException("药房编号为空");
        }
        // At most MAX_SIZE codes: 20 pass, 21 throw.
        if (CollectionUtils.isNotEmpty(patientInformationEntryVO.getIcdCodes()) && patientInformationEntryVO.getIcdCodes().size() > MAX_SIZE) {
            throw new BusinessException("病种数量过多，支持最多20个");
        }
        PatientInfoBO patientInfoBO = new PatientInfoBO();
        // Copies request fields onto the record by matching property names; later steps set the
        // member and patient flags, the id and the creator.
        BeanUtils.copyProperties(patientInformationEntryVO, patientInfoBO);

        //增加默认规则，未指定是否需要创建
        if (Objects.isNull(patientInformationEntryVO.getIsMember()) && Objects.isNull(patientInformationEntryVO.getIsPatient())) {
            // When the request sets neither flag, the record is stored as patient (1) and not
            // member (0).
            patientInfoBO.setIsMember(0);
            patientInfoBO.setIsPatient(1);
        }
        // An explicit 1 is set again; any other value keeps whatever copyProperties placed on the
        // record.
        if (Objects.nonNull(patientInformationEntryVO.getIsMember()) && Objects.equals(patientInformationEntryVO.getIsMember(), 1)) {
            patientInfoBO.setIsMember(1);
        }

        if (Objects.nonNull(patientInformationEntryVO.getIsPatient()) && Objects.equals(patientInformationEntryVO.getIsPatient(), 1)) {
            patientInfoBO.setIsPatient(1);
        }

        // Two lookups on the same store id: one resolves the brand, the other the store code. A
        // missing store only leaves the store code null, but a missing brand aborts just below.
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(patientInformationEntryVO.getStoreId());
        PatientStoreBO store = biPatientStoreDao.getPatientStoreById(patientInformationEntryVO.getStoreId());
        patientInfoBO.setStoreCode(store == null ? null : store.getStoreCode());
        // The brand id scopes the duplicate search and every registration that follows, so entry
        // cannot continue without it.
        if (ObjectUtils.isEmpty(brandByPharmacyId) || StringUtils.isEmpty(brandByPharmacyId.getPharmaceuticalCompanyId())) {
            throw new BusinessException("药房品牌异常");
        }
        String pharmaceuticalCompanyId = brandByPharmacyId.getPharmaceuticalCompanyId();

        //判断是否已经添加该患者
        PatientInfoBO patient = isExistPatientInfo(patientInformationEntryVO, patientInfoBO, pharmaceuticalCompanyId);
        // The result, possibly null, carries the brand-wide and store-wide match counts that
        // dealPatientInfo and asyncPushPatientInfo both read.
        log.info("=======>获取药店品牌下该患者数量----->{}",JSON.toJSONString(patient));
        // After this call patientInfoBO holds the final patient id, new or reused, which the ICD
        // association below needs.
        dealPatientInfo(patientInformationEntryVO, patientInfoBO, brandByPharmacyId, pharmaceuticalCompanyId, patient);

        //查询患者病种信息
        List<IcdItemBO> icdItemBOs = new ArrayList<>();
        // Registers the ICD codes and loads their names for the push payload; with no codes the
        // empty list stays as it is.
        icdItemBOs = getIcdItemBOS(patientInfoBO, icdItemBOs);

        // Effectively final copy so the value can be captured by the lambda in
        // asyncPushPatientInfo.
        List<IcdItemBO> icdItemBOsFinal = icdItemBOs;
        // Resolves the creator account to get its login name for the payload. On the insert path
        // archivesCreatePerson is the operator; on the update path it is whatever the request copy
        // supplied.
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(patientInfoBO.getArchivesCreatePerson());

        //推送到聚合服务去
        asyncPushPatientInfo(patientInfoBO, store, pharmaceuticalCompanyId, patient, icdItemBOsFinal, accountInfoBO);
        // Returns without waiting for the push thread; the caller only receives the id.
        return patientInfoBO.getPatientInfoId();
    }

    /**
     * 是否存在用户服务
     *
     * @param patientInformationEntryVO
     * @param patientInfoBO
     * @param pharmaceuticalCompanyId
     * @return
     */
    private PatientInfoBO isExistPatientInfo(PatientInformationEntryVO patientInformationEntryVO, PatientInfoBO patientInfoBO, String pharmaceuticalCompanyId) {
        // Builds the duplicate search from phone, name, store and brand plus the member number
        // taken straight from the request. The result is null when nothing matches; otherwise
        // dealPatientInfo reads brandPatientNumber and storeIdPatientNumber from it.
        PatientInfoQO patientQo = new PatientInfoQO();
        patientQo.setPatientPhone(patientInfoBO.getPatientPhone());
        patientQo.setPatientMemberNo(patientInformationEntryVO.getPatientMemberNo());
        patientQo.setPatientName(patientInfoBO.getPatientName());
        patientQo.setStoreId(patientInfoBO.getStoreId());
        patientQo.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        return biPatientInfoDao.selectPatientByNameAndPhone(patientQo);
    }

    /**
     * 查询患者病种列表
     *
     * @param patientInfoBO
     * @param icdItemBOs
     * @return
     */
    private List<IcdItemBO> getIcdItemBOS(PatientInfoBO patientInfoBO, List<IcdItemBO> icdItemBOs) {
        // Associations are written before the items are read; without codes the list passed in is
        // returned untouched and no association call is made.
        if (CollectionUtils.isNotEmpty(patientInfoBO.getIcdCodes())) {
            iPatientIcdRegBusiness.increasePatientDiseaseAssociations(patientInfoBO.getPatientInfoId(), patientInfoBO.getIcdCodes());
            icdItemBOs = biIcdItemDao.getIcdItemListByCodes(patientInfoBO.getIcdCodes());
        }
        return icdItemBOs;
    }

    /**
     * 异步推送会员信息至聚合数据服务服务
     *
     * @param patientInfoBO
     * @param store
     * @param pharmaceuticalCompanyId
     * @param patient
     * @param icdItemBOsFinal
     * @param accountInfoBO
     */
    private void asyncPushPatientInfo(PatientInfoBO patientInfoBO, PatientStoreBO store, String pharmaceuticalCompanyId, PatientInfoBO patient, List<IcdItemBO> icdItemBOsFinal, AccountInfoBO accountInfoBO) {
        // Runs on a new plain thread, so the entry returns at once. Only new patients are pushed,
        // the same condition as the insert branch of dealPatientInfo: a null lookup or a brand
        // count of zero. informationEntryToIntegrate is called on this instance rather than
        // through the Spring proxy, so its @Async does not apply and the HTTP call runs on this
        // thread.
        new Thread(() -> {
            if (patient == null || patient.getBrandPatientNumber() == ZERO) {
                PatientInformationEntryToIntegrate patientInformation = getPatientInformationEntryToIntegrate(patientInfoBO, store, pharmaceuticalCompanyId, icdItemBOsFinal, accountInfoBO);
                patientInformation.setPatientType(2);
                informationEntryToIntegrate(patientInformation);
            }
        }).start();
    }

    /**
     * 构建入参
     *
     * @param patientInfoBO
     * @param store
     * @param pharmaceuticalCompanyId
     * @param icdItemBOsFinal
     * @param accountInfoBO
     * @return
     */
    private PatientInformationEntryToIntegrate getPatientInformationEntryToIntegrate(PatientInfoBO patientInfoBO, PatientStoreBO store, String pharmaceuticalCompanyId, List<IcdItemBO> icdItemBOsFinal, AccountInfoBO accountInfoBO) {
        // Builds the integration payload: brand and store ids at the top level, and in newValue a
        // copy of the patient with age, creator login name, timestamps, joined ICD strings and the
        // entry store as the only store.
        PatientInformationEntryToIntegrate patientInformation = new PatientInformationEntryToIntegrate();
        PatientInfoListDTO dto = new PatientInfoListDTO();

        patientInformation.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        patientInformation.setStoreId(patientInfoBO.getStoreId());
        BeanUtils.copyProperties(patientInfoBO, dto);
        // Age is the numeric string in getAgeByBirthday's response data; an empty birthday leaves
        // age null.
        dto.setAge(StringUtils.isEmpty(dto.getPatientBirthday()) ? null : Integer.valueOf((String) getAgeByBirthday(dto.getPatientBirthday()).getData()));
        dto.setArchivesCreatePerson(accountInfoBO == null ? null : accountInfoBO.getLoginName());
        // The timestamp is taken when the payload is built, not read from the inserted row; the
        // store create time is set equal to it.
        dto.setArchivesCreateTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        //门店建档时间与建档时间一致
        dto.setStoreCreateTime(dto.getArchivesCreateTime());
        //处方名称待补充
        dto.setPrescriptionListStr("");
        StringBuffer icdCodeStr = new StringBuffer();
        StringBuffer icdNameStr = new StringBuffer();
        // Empty strings are the defaults, so a patient without ICD items gets "" rather than null
        // in both joined fields.
        dto.setIcdCodeStr("");
        dto.setIcdNameStr("");
        List<String> icdName = new ArrayList<>();

        // Joins with commas and no trailing comma: items with codes A, B and C give "A,B,C", and
        // their names are joined the same way.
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
            // The code list is the request's own list, while the name list follows the order in
            // which the DAO returned the items.
            dto.setIcdCode(patientInfoBO.getIcdCodes());
            dto.setIcdName(icdName);

        }
        //建档门店默认为当前门店
        List<String> storeNameList = new ArrayList<>();
        // The store passed in is the entry store; its name fills the list, the single name and the
        // joined string.
        storeNameList.add(store.getStoreName());
        dto.setStoreList(storeNameList);
        dto.setStoreName(store.getStoreName());
        dto.setStoreListStr(store.getStoreName());
        patientInformation.setNewValue(dto);
        return patientInformation;
    }

    /**
     * 处理用户信息
     *
     * @param patientInformationEntryVO
     * @param patientInfoBO
     * @param brandByPharmacyId
     * @param pharmaceuticalCompanyId
     * @param patient
     */
    private void dealPatientInfo(PatientInformationEntryVO patientInformationEntryVO, PatientInfoBO patientInfoBO, PatientStoreBO brandByPharmacyId, String pharmaceuticalCompanyId, PatientInfoBO patient) {
        //判断用户是否在当前品牌下存在，如果存在，则直接复用
        if (patient != null && patient.getBrandPatientNumber() != ZERO) {
            // A patient already counted under the brand is reused and updated here; a null lookup
            // or a brand count of zero leads to a fresh insert instead.
            updatePatientInfo(patientInformationEntryVO, patientInfoBO, pharmaceuticalCompanyId, patient);
        } else {
            insertPatientInfo(patientInformationEntryVO, patientInfoBO, brandByPharmacyId, pharmaceuticalCompanyId);
        }
    }

    /**
     * 更新用户信息
     *
     * @param patientInformationEntryVO
     * @param patientInfoBO
     * @param pharmaceuticalCompanyId
     * @param patient
     */
    private void updatePatientInfo(PatientInformationEntryVO patientInformationEntryVO, PatientInfoBO patientInfoBO, String pharmaceuticalCompanyId, PatientInfoBO patient) {
        // Takes over the existing id so the update hits that row; every field copied from the
        // request is written by updateByPrimaryKey, with the operator as modifier.
        patientInfoBO.setPatientInfoId(patient.getPatientInfoId());
        patientInfoBO.setArchivesModifyPerson(patientInformationEntryVO.getOperator());
        biPatientInfoDao.updateByPrimaryKey(patientInfoBO);
        //门店不存在患者
        if (patient.getStoreIdPatientNumber() == ZERO) {
            // The store link is added only when the patient is not yet linked to this store, and
            // it is marked NOT_FILE_STORE because the archive store stays the one from the first
            // entry.
            iPatientStoreRegBusiness.increasePatientStore(patientInfoBO.getPatientInfoId(),
                    patientInfoBO.getStoreId(), pharmaceuticalCompanyId, BrandStatusEnum.NOT_FILE_STORE.getValue());
        }
    }

    /**
     * 插入患者信息
     *
     * @param patientInformationEntryVO
     * @param patientInfoBO
     * @param brandByPharmacyId
     * @param pharmaceuticalCompanyId
     */
    private void insertPatientInfo(PatientInformationEntryVO patientInformationEntryVO, PatientInfoBO patientInfoBO, PatientStoreBO brandByPharmacyId, String pharmaceuticalCompanyId) {
        // A new record gets a fresh UUID, initial status, the operator as creator, zero points and
        // zero spending, and the system-entry channel label.
        String patientId = UUIDUtils.getUUID();
        patientInfoBO.setPatientInfoId(patientId);
        patientInfoBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientInfoBO.setArchivesCreatePerson(patientInformationEntryVO.getOperator());
        patientInfoBO.setCardIntegral(0.0);
        patientInfoBO.setConsumeTotalMoney(0.0);
        patientInfoBO.setSourceChannelName("系统录入");
        biPatientInfoDao.insert(patientInfoBO);
        //异步处理营销活动
        asyncCouponMarket(patientInformationEntryVO, patientInfoBO, patientId);
        // Order matters: the row must exist before the coupon task and the store link refer to its
        // id. The entry store becomes the archive store.
        iPatientStoreRegBusiness.increasePatientStore(patientInfoBO.getPatientInfoId(), patientInfoBO.getStoreId(),
                pharmaceuticalCompanyId, BrandStatusEnum.ARCHIVE_STORE.getValue());
        //同步至ERP
        if (open) {
            // The ERP push runs only when sync.pres is enabled; failures are absorbed inside
            // syncPatientInfoToYk, so they never undo the entry.
            syncPatientInfoToYk(patientInfoBO, brandByPharmacyId);
        }
    }

    /**
     * 同步患者信息至ERP
     *
     * @param patientInfoBO
     * @param brandByPharmacyId
     */
    private void syncPatientInfoToYk(PatientInfoBO patientInfoBO, PatientStoreBO brandByPharmacyId) {
        // Pushes a new patient to the ERP only for brand id "1" and only when the ERP lookup by
        // phone finds nobody. Every exception, including a store code that Long.parseLong rejects,
        // is logged and swallowed, so the caller's transaction is unaffected.
        try {
            if ("1".equalsIgnoreCase(brandByPharmacyId.getPharmaceuticalCompanyId())) {
                GetThreePatientListVO getThreePatientListVO = new GetThreePatientListVO();
                getThreePatientListVO.setPatientPhone(patientInfoBO.getPatientPhone());
                List<GetThreePatientInfoDto> patientInfoList = threeManage.getThreePatientInfoDtos(getThreePatientListVO);
                if (CollectionUtils.isEmpty(patientInfoList)) {
                    PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreById(patientInfoBO.getStoreId());
                    SyncPatienInfo syncPatienInfo = new SyncPatienInfo();
                    // Fixed source value sent with every pushed record.
                    syncPatienInfo.setComefrom(7);
                    syncPatienInfo.setInsidercardno(patientInfoBO.getPatientMemberNo());
                    syncPatienInfo.setInsidername(patientInfoBO.getPatientName());
                    syncPatienInfo.setSex(patientInfoBO.getPatientSex());
                    syncPatienInfo.setIdcard(patientInfoBO.getPatientIdCard());
                    syncPatienInfo.setBirthdate(patientInfoBO.getPatientBirthday());
                    syncPatienInfo.setMobile(patientInfoBO.getPatientPhone());
                    // The address sent is the plain concatenation of province, city, district and
                    // detail address.
                    syncPatienInfo.setMailaddress(patientInfoBO.getProvince() + patientInfoBO.getCity() + patientInfoBO.getDistrict() + patientInfoBO.getDetailAddress());
                    // The ERP takes a numeric store id, so the store code must parse as a long;
                    // otherwise the catch below logs the failure and nothing is sent.
                    syncPatienInfo.setPlacepointid(Long.parseLong(patientStoreBO.getStoreCode()));
                    threeManage.syncPatientInfoToErp(syncPatienInfo);
                }
            }
        } catch (Exception e) {
            log.error("同步erp异常", e);
        }
    }

    /**
     * 异步处理优惠券营销
     *
     * @param patientInformationEntryVO
     * @param patientInfoBO
     * @param patientId
     */
    private void asyncCouponMarket(PatientInformationEntryVO patientInformationEntryVO, PatientInfoBO patientInfoBO, String patientId) {
        // The marketing work is wrapped in a Runnable and handed to runAfterCommit instead of
        // being started here directly.
        Runnable couponMarketTask = () -> {
            // Each run builds its own pool with 4 core and 5 maximum threads and a queue of 5;
            // calling shutdown right after submitting lets the single task finish and then lets
            // the pool's threads end.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 5, 3000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(5));
            // Inside the task: the new-member portrait row is always written first; then telephone
            // marketing runs, and when any mobile campaign exists the coupon step is skipped.
            CompletableFuture.runAsync(() -> {
                try {
                    // Waits 3000 ms before doing anything; an interrupt is only printed and the
                    // steps still run.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //塞新增会员画像
                setNewPatientPortrait(patientInfoBO, patientId);
                //先处理电话营销，有电话营销，则无需处理优惠券营销
                if (setTelephoneMarketVip(patientInfoBO, patientId)) return;
                //处理优惠券营销
                dealCouponVipActive(patientInformationEntryVO, patientInfoBO, patientId);

            }, threadPoolExecutor);
            //任务执行完后释放线程
            threadPoolExecutor.shutdown();
        };
        runAfterCommit(couponMarketTask);
    }

    /**
     * 塞新增会员画像
     *
     * @param patientInfoBO
     * @param patientId
     */
    private void setNewPatientPortrait(PatientInfoBO patientInfoBO, String patientId) {
        // Adds one portrait statistics row for the patient's store, tagged with the new-member tag
        // and the portrait scene type.
        PortraitStaticsDo portraitStaticsDo = new PortraitStaticsDo();
        portraitStaticsDo.setCreateTime(new Date());
        portraitStaticsDo.setUpdateTime(new Date());
        portraitStaticsDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        portraitStaticsDo.setPatientId(patientId);
        portraitStaticsDo.setStoreId(patientInfoBO.getStoreId());
        portraitStaticsDo.setTagName(PatientPortraitRuleLevelEnum.NEW_VIP_ACT.getTagName());
        portraitStaticsDo.setSceneType(PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
        biPatientPortraitDao.batchInsertPortraitStaticsInfo(Lists.newArrayList(portraitStaticsDo));
    }

    /**
     * 处理电话营销-会员邀约
     *
     * @param patientInfoBO
     * @param patientId
     * @return
     */
    private boolean setTelephoneMarketVip(PatientInfoBO patientInfoBO, String patientId) {
        // Fetches active campaigns of the mobile market type; only the market type is passed, not
        // the store. Returning true whenever any campaign exists makes the caller skip coupons,
        // even if no campaign's conditions match this patient.
        List<CouponMarketDo> couponMarketDos = biCouponMarketDao.getCouponVipActiveByStoreId(MarketTypeEnum.MOBILE.getValue());
        if (CollectionUtil.isEmpty(couponMarketDos)) {
            return false;
        }
        log.info("新增会员测试！！！！！！");
        dealTelephoneMarket(patientInfoBO, patientId, couponMarketDos);
        return true;
    }

    /**
     * 处理电话营销
     *
     * @param patientInfoBO
     * @param patientId
     * @param couponMarketDos
     */
    private void dealTelephoneMarket(PatientInfoBO patientInfoBO, String patientId, List<CouponMarketDo> couponMarketDos) {
        // For each campaign, getConditionVip returns the visit rows that match this patient; an
        // empty result creates no task. New-member campaigns get immediate tasks, while other
        // campaigns first look for orders between three days before and three days after now.
        couponMarketDos.forEach(couponMarketDo -> {
            List<CouponMarketOrderDto> conditionVip = biCouponMarketDao.getConditionVip(couponMarketDo, patientInfoBO, patientId);
            if (ObjectUtil.isNotEmpty(conditionVip)) {
                //新会员
                if (VisitPersonTypeEnum.NEW_VIP.getValue().equals(couponMarketDo.getVisitPersonType())) {
                    // New-member campaigns are never delayed and need no window dates.
                    setTelephoneTaskInfo(conditionVip, couponMarketDo, false, null, null);
                } else {
                    //老会员
                    Date date = new Date();
                    // Window of now ± 3 days: taking today as day 0, it spans day −3 to day +3.
                    Date beforeDay = DateUtils.addDay(date, -3);
                    Date afterDay = DateUtils.addDay(date, 3);
                    //查看这么段时间是否有消费
                    List<String> patientOrder = biDrugOrderDao.getPatientOrder(Lists.newArrayList(patientId), beforeDay, afterDay);
                    // Any order in the window keeps the task immediate and the window dates are
                    // then ignored; no orders produces a delayed task spanning the window.
                    if (patientOrder.size() > 0) {
                        //表示有购买，不延迟
                        setTelephoneTaskInfo(conditionVip, couponMarketDo, false, beforeDay, afterDay);
                    } else {
                        //表示无购买，设置延迟时间为当前时间的前三天至后三天
                        setTelephoneTaskInfo(conditionVip, couponMarketDo, true, beforeDay, afterDay);
                    }
                }
            }
        });
    }

    /**
     * 设置任务表
     *
     * @param couponMarketOrderDtoList
     * @param couponMarketDo
     * @param isDelay
     */
    private void setTelephoneTaskInfo(List<CouponMarketOrderDto> couponMarketOrderDtoList, CouponMarketDo couponMarketDo, boolean isDelay, Date beforeDay, Date afterDay) {
        // Builds one telephone-visit task per matched row, carrying the patient, visitor and store
        // from the row, the campaign id and a unique task number. Immediate tasks run from
        // tomorrow for the row's duration in days, delayed tasks across the given window; the two
        // kinds are written by different batch inserts.
        List<PatientFollowTaskBO> patientFollowTaskBOS = Lists.newArrayList();
        couponMarketOrderDtoList.forEach(overdoseVisitInfo -> {
            PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
            patientFollowTaskBO.setCreateTime(new Date());
            patientFollowTaskBO.setUpdateTime(new Date());
            patientFollowTaskBO.setBuildType(FollowBuildTypeEnum.TELEPHONE_VISIT.getValue());
            patientFollowTaskBO.setPatientId(overdoseVisitInfo.getPatientIds());
            patientFollowTaskBO.setPatientName(overdoseVisitInfo.getPatientName());
            patientFollowTaskBO.setPatientPhone(overdoseVisitInfo.getPatientPhone());
            patientFollowTaskBO.setPatientMemberNo(overdoseVisitInfo.getPatientMemberNo());
            patientFollowTaskBO.setVisitPerson(overdoseVisitInfo.getVisitId());
            patientFollowTaskBO.setVisitName(overdoseVisitInfo.getVisitName());
            patientFollowTaskBO.setVisitTelephone(overdoseVisitInfo.getVisitTelephone());
            patientFollowTaskBO.setVisitEmplNo(overdoseVisitInfo.getVisitEmplNo());
            patientFollowTaskBO.setStoreId(overdoseVisitInfo.getVisitStoreId());
            patientFollowTaskBO.setStoreCode(overdoseVisitInfo.getStoreCode());
            patientFollowTaskBO.setStoreName(overdoseVisitInfo.getStoreName());
            patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_RECORD_TRIGGER.getValue());
            patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
            patientFollowTaskBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientFollowTaskBO.setCouponMarketPrimaryId(couponMarketDo.getId());
            patientFollowTaskBO.setOther("电话营销回访任务");
            // Example: duration 5 gives a start on day +1 and an end on day +6.
            Date taskStartTime = DateUtils.addDay(new Date(), 1);
            Date taskEndTime = DateUtils.addDay(taskStartTime, overdoseVisitInfo.getDuration());
            try {
                // Formatting to yyyy-MM-dd and parsing back drops the time of day; a
                // ParseException is printed and leaves that bound unset.
                if (!isDelay) {
                    patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(taskStartTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
                } else {
                    //延迟发送
                    patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(beforeDay, "yyyy-MM-dd"), "yyyy-MM-dd"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                if (!isDelay) {
                    patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(taskEndTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
                } else {
                    //延迟发送
                    patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(afterDay, "yyyy-MM-dd"), "yyyy-MM-dd"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            patientFollowTaskBOS.add(patientFollowTaskBO);
        });
        // Immediate tasks go through batchInsertPatientFollowTask, delayed ones through
        // batchInsertPatientFollowTaskBak.
        if (!isDelay) {
            biPatientFollowTaskDao.batchInsertPatientFollowTask(patientFollowTaskBOS);
        } else {
            //延迟发送
            biPatientFollowTaskDao.batchInsertPatientFollowTaskBak(patientFollowTaskBOS);
        }
    }

    /**
     * 处理优惠券会员是否赠送
     *
     * @param patientInformationEntryVO
     * @param patientInfoBO
     * @param patientId
     */
    private void dealCouponVipActive(PatientInformationEntryVO patientInformationEntryVO, PatientInfoBO patientInfoBO, String patientId) {
        // Collects active coupon campaigns that also pass the per-store check for the patient's
        // store; each campaign is checked with its own query.
        List<CouponMarketDo> couponMarketDos = biCouponMarketDao.getCouponVipActiveByStoreId(MarketTypeEnum.COUPON.getValue());
        List<CouponMarketDo> activeCouponMarketDos = Lists.newArrayList();
        couponMarketDos.forEach(couponMarketDo -> {
            CouponMarketDo activeCouponMarketDo = biCouponMarketDao.getCouponMarketVipActiveById(couponMarketDo, patientInfoBO.getStoreId());
            if (ObjectUtil.isNotEmpty(activeCouponMarketDo)) {
                activeCouponMarketDos.add(activeCouponMarketDo);
            }
        });
        // With no qualifying campaign nothing is counted, sent or stored.
        if (CollectionUtil.isEmpty(activeCouponMarketDos)) {
            return;
        }

        // Order: send counters go up first, then SMS, then coupon codes with ERP grants; a failed
        // ERP grant in the last step decrements the counters again.
        if (CollectionUtil.isNotEmpty(activeCouponMarketDos)) {
            //更新营销活动发送人数统计
            updateTargetAndFatalPerson(activeCouponMarketDos);

            //发送短信
            couponVipActiveSendSms(patientId, activeCouponMarketDos, patientInformationEntryVO.getOperator());

            //和ERP同步赠券记录以及保存赠券记录
            sendCouponAndSyncErp(patientInformationEntryVO, patientInfoBO, patientId, activeCouponMarketDos);
        }
    }

    /**
     * 更新营销活动发送人数统计
     *
     * @param couponMarketDos
     */
    private void updateTargetAndFatalPerson(List<CouponMarketDo> couponMarketDos) {
        // Adds one to both the target and fatal send counts of every campaign in the list.
        couponMarketDos.forEach(couponMarketDo -> {
            updateTargetAndFatal(couponMarketDo, true);
        });
    }

    /**
     * 增减营销活动发送人数统计
     *
     * @param couponMarketDo
     * @param isUpdate
     */
    private void updateTargetAndFatal(CouponMarketDo couponMarketDo, boolean isUpdate) {
        // Reads the campaign's current counts, treating a missing row or a null count as 0, and
        // writes back each count plus or minus one. The AtomicIntegers are local, so they only
        // compute the ±1. Example: target 7 and fatal 3 become 8 and 4 when isUpdate is true, 6
        // and 2 when false; a count of 0 decremented becomes −1.
        CouponMarketDto couponMarketTargetSendPersonNums = biCouponMarketDao.getCouponMarketTargetSendPersonNums(couponMarketDo.getId());
        int targetSendPersonNums = 0;
        int fatalSendPersonNums = 0;
        if (ObjectUtil.isNotEmpty(couponMarketTargetSendPersonNums)) {
            targetSendPersonNums = ObjectUtil.isEmpty(couponMarketTargetSendPersonNums.getTargetSendPersonNums()) ? 0 : couponMarketTargetSendPersonNums.getTargetSendPersonNums();
            fatalSendPersonNums = ObjectUtil.isEmpty(couponMarketTargetSendPersonNums.getFatalSendPersonNums()) ? 0 : couponMarketTargetSendPersonNums.getFatalSendPersonNums();
        }
        int targetSendPersonNumsAtomic = 0;
        int fatalSendPersonNumsAtomic = 0;
        if (isUpdate) {
            AtomicInteger targetAtomic = new AtomicInteger(targetSendPersonNums);
            targetSendPersonNumsAtomic = targetAtomic.incrementAndGet();
            AtomicInteger fatalAtomic = new AtomicInteger(fatalSendPersonNums);
            fatalSendPersonNumsAtomic = fatalAtomic.incrementAndGet();
        } else {
            AtomicInteger targetAtomic = new AtomicInteger(targetSendPersonNums);
            targetSendPersonNumsAtomic = targetAtomic.decrementAndGet();
            AtomicInteger fatalAtomic = new AtomicInteger(fatalSendPersonNums);
            fatalSendPersonNumsAtomic = fatalAtomic.decrementAndGet();
        }
        CouponMarketDto couponMarketDto = new CouponMarketDto();
        couponMarketDto.setId(couponMarketDo.getId());
        couponMarketDto.setTargetSendPersonNums(targetSendPersonNumsAtomic);
        couponMarketDto.setFatalSendPersonNums(fatalSendPersonNumsAtomic);
        biCouponMarketDao.updateCouponTargetAndFatalInfo(couponMarketDto);
    }

    /**
     * 发送优惠券和ERP同步赠券记录
     *
     * @param patientInformationEntryVO
     * @param patientInfoBO
     * @param patientId
     * @param couponMarketDos
     */
    private void sendCouponAndSyncErp(PatientInformationEntryVO patientInformationEntryVO, PatientInfoBO patientInfoBO, String patientId, List<CouponMarketDo> couponMarketDos) {
        // Per campaign: gathers the patient's available coupon numbers so new ones avoid them,
        // creates the configured number of codes for every coupon of the campaign under one batch
        // UUID, stores them, and for campaigns of the matching brand grants each code in the ERP.
        // The BusinessException for a campaign without coupon rows leaves the forEach, so later
        // campaigns are not processed.
        couponMarketDos.forEach(couponMarketDo -> {
            //查询患者已有的可用券码，避免生成重复券码
            CouponPatientRegQO couponPatientRegQO = new CouponPatientRegQO();
            couponPatientRegQO.setPatientId(patientId);
            couponPatientRegQO.setCouponMarketId(couponMarketDo.getId());
            couponPatientRegQO.setCouponPatientRegStatus(Lists.newArrayList(ContractPatientCouponStatusEnum.AVAILABLE.getValue()));
            List<CouponPatientRegBO> couponPatientRegBOList = biCouponPatientRegDao.getCouponPatientRegListByPatientId(couponPatientRegQO);
            // This list is appended to below, so it must stay mutable; later coupon rows then also
            // avoid codes made for earlier ones.
            List<String> existingCode = couponPatientRegBOList.parallelStream().map(CouponPatientReg::getCouponNumber).collect(Collectors.toList());

            //查询每一期包含多少张券
            List<CouponMarketCouponDto> couponMarketCouponCount = biCouponMarketDao.getCouponMarketCouponCount(couponMarketDo.getId());
            // One batch id groups every code created for this campaign and is sent to the ERP with
            // each grant.
            String batchNumId = UUIDUtils.getUUID();
            List<CouponPatientRegBO> patientRegBOS = new ArrayList<>();
            couponMarketCouponCount.forEach(couponMarketCouponDto -> {
                // Number of codes to create for this coupon in the current period.
                Integer couponNums = couponMarketCouponDto.getCouponNums();
                //优惠券码
                List<String> checkCodes = RandomUtil.getRandomNumericTONum(couponNums, 4, existingCode);
                // Adding the fresh codes keeps them out of the next RandomUtil call within the
                // same campaign.
                existingCode.addAll(checkCodes);
                checkCodes.forEach(checkCode -> {
                    CouponPatientRegBO couponPatientRegBO = new CouponPatientRegBO();
                    couponPatientRegBO.setCreateTime(new Date());
                    couponPatientRegBO.setUpdateTime(new Date());
                    couponPatientRegBO.setCouponId(String.valueOf(couponMarketCouponDto.getCouponId()));
                    couponPatientRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                    couponPatientRegBO.setCouponCode(couponMarketCouponDto.getCouponCode());
                    couponPatientRegBO.setCouponMarketId(couponMarketDo.getId());
                    couponPatientRegBO.setCouponId(String.valueOf(couponMarketCouponDto.getCouponId()));
                    couponPatientRegBO.setBatchNum(batchNumId);
                    couponPatientRegBO.setCouponRegStatus(ContractPatientCouponStatusEnum.AVAILABLE.getValue());
                    //优惠券创建人（创建优惠券的人）
                    couponPatientRegBO.setUserId(couponMarketDo.getCreatePerson());
                    couponPatientRegBO.setPatientId(patientId);
                    couponPatientRegBO.setCouponMarketGrantTime(new Date());
                    couponPatientRegBO.setCouponNumber(checkCode);
                    //待推送erp
                    patientRegBOS.add(couponPatientRegBO);
                });
            });
            // No generated rows means the campaign has no coupon configuration for the period; the
            // exception ends the marketing task.
            if (org.springframework.util.CollectionUtils.isEmpty(patientRegBOS)) {
                throw new BusinessException("没有当前期数配置!");
            }
            // All codes of the campaign are stored in one batch before any ERP call, so a failed
            // grant acts on rows that already exist.
            biCouponPatientRegDao.batchInsertCouponPatientReg(patientRegBOS);
            //标识 品牌表示为哪个
            if (String.valueOf(BaseStatusEnum.INITIAL_STATUS.getValue()).equals(couponMarketDo.getBrandId())) {
                // ERP grants only for campaigns whose brand id equals the string form of
                // INITIAL_STATUS's value; each code is sent as its own single-member grant.
                for (CouponPatientRegBO patientRegBO : patientRegBOS) {
                    SyncCouponSendInfo syncCouponSendInfo = new SyncCouponSendInfo();
                    syncCouponSendInfo.setBatch_num(patientRegBO.getBatchNum());
                    syncCouponSendInfo.setCoupon_id(patientRegBO.getCouponCode());
                    // Type value is sent as given and the begin date is today in yyyy-MM-dd.
                    syncCouponSendInfo.setType("5");
                    syncCouponSendInfo.setBegin_date(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                    List<MemberInfo> memberInfos = new ArrayList<>();
                    MemberInfo memberInfo = new MemberInfo();
                    memberInfo.setCard_id(patientInfoBO.getPatientMemberNo());
                    memberInfo.setShop_id(patientInfoBO.getStoreCode());
                    memberInfo.setCheck_code(patientRegBO.getCouponNumber());
                    memberInfos.add(memberInfo);
                    syncCouponSendInfo.setMember_info(memberInfos);
                    try {
                        threeManage.syncCouponSendInfoToErp(syncCouponSendInfo);
                    } catch (Exception e) {
                        //发送erp失败的回滚，更新优惠券注册信息
                        biCouponMarketDao.updatePatientCouponReg(couponMarketDo.getId(), Lists.newArrayList(patientId));
                        //发送erp失败的回滚，把发送人数统计还原
                        updateTargetAndFatal(couponMarketDo, false);
                        // On the first failed grant, updatePatientCouponReg is called for this
                        // campaign and patient, the counters are reverted and the remaining codes
                        // of this campaign are skipped; the next campaign still proceeds.
                        break;
                    }
                }
            }
        });
    }

    /**
     * 营销优惠券短信通知
     *
     * @param patientId
     * @param couponMarketDos
     * @param operator
     */
    private void couponVipActiveSendSms(String patientId, List<CouponMarketDo> couponMarketDos, String operator) {
        // Only campaigns whose smsSendFlag equals INITIAL_STATUS's value send a message; each
        // sends one request for this patient with the campaign's template, theme and condition
        // names, and the operator as user.
        List<CouponMarketDo> smsSendCouponMarketDos = couponMarketDos.stream().filter(item -> BaseStatusEnum.INITIAL_STATUS.getValue().equals(item.getSmsSendFlag())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(smsSendCouponMarketDos)) {
            smsSendCouponMarketDos.forEach(smsSendCouponMarketDo -> {
                SmsSendConditionDto smsSendConditionDto = new SmsSendConditionDto();
                smsSendConditionDto.setPatientIds(Lists.newArrayList(patientId));
                smsSendConditionDto.setSmsConditionNames(smsSendCouponMarketDo.getSmsConditionNames());
                smsSendConditionDto.setSmsTemplateContent(smsSendCouponMarketDo.getSmsTemplateContent());
                smsSendConditionDto.setSmsTheme(smsSendCouponMarketDo.getSmsTheme());
                // Conditions are stored comma-separated and sent as a list, e.g. "a,b" becomes [a,
                // b].
                smsSendConditionDto.setSmsConditions(Arrays.asList(smsSendCouponMarketDo.getSmsConditions().split(",")));
                smsSendConditionDto.setUserId(operator);
                smsSendConditionDto.setCouponMarketId(smsSendCouponMarketDo.getId());
                smsService.sendSmsInfo(smsSendConditionDto);
            });
        }
    }

    /**
     * Edits an existing patient by id: every copied field is written by updateByPrimaryKey, ICD
     * associations are added only when codes are given, and the patient name on prescriptions is
     * updated. Any exception rolls all three back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String programUpdate(PatientInformationEntryVO patientInformationEntryVO) {
        log.info("=======>小程序患者信息编辑[基础数据变更]----->{}", JSON.toJSONString(patientInformationEntryVO));
        if (ObjectUtils.isEmpty(patientInformationEntryVO) || StringUtils.isEmpty(patientInformationEntryVO.getPatientInfoId())) {
            throw new BusinessException("患者id参数为空");
        }
        if (CollectionUtils.isNotEmpty(patientInformationEntryVO.getIcdCodes()) && patientInformationEntryVO.getIcdCodes().size() > MAX_SIZE) {
            throw new BusinessException("病种数量过多，支持最多20个");
        }
        PatientInfoBO patientInfoBO = new PatientInfoBO();
        BeanUtils.copyProperties(patientInformationEntryVO, patientInfoBO);
        biPatientInfoDao.updateByPrimaryKey(patientInfoBO);
        // A null or empty code list leaves the existing associations untouched.
        if (CollectionUtils.isNotEmpty(patientInfoBO.getIcdCodes())) {
            iPatientIcdRegBusiness.increasePatientDiseaseAssociations(patientInfoBO.getPatientInfoId(), patientInfoBO.getIcdCodes());
        }
        if (StringUtils.isNotEmpty(patientInformationEntryVO.getPatientInfoId())) {
            // Keeps stored prescriptions showing the edited name.
            biDrugPrescriptionDao.updatePatientName(patientInformationEntryVO.getPatientInfoId(), patientInformationEntryVO.getPatientName());
        }
        return patientInfoBO.getPatientInfoId();
    }

    /**
     * 设置年龄
     *
     * @param patientInfoByPid
     */
    private void setAge(PatientInfoBO patientInfoByPid) {
        // The birthday wins when both birthday and ID card exist and must be yyyy-MM-dd for the
        // parse; an ID card whose birth date cannot be parsed leaves age unset without an error.
        if (StringUtils.isNotEmpty(patientInfoByPid.getPatientBirthday())) {
            DateTime parse = DateUtil.parse(patientInfoByPid.getPatientBirthday(), "yyyy-MM-dd");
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
     * Widens date-only bounds to whole days, turns chronic type ids into names, then posts to the
     * integration service's PC list and returns the data member of its answer.
     */
    @Override
    public Object getPatientList(PatientInFoListVo patient) {
        log.info("patient : {}", JSON.toJSONString(patient));
        PatientInfoQO patientQo = new PatientInfoQO();
        BeanUtils.copyProperties(patient, patientQo);
        concatTimeInfo(patientQo);
        transChronicType(patientQo);
        String json = JSON.toJSONString(patientQo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/pcPatientList")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject.get("data");
    }

    /**
     * Same preparation as getPatientList, posted to the v2 endpoint.
     */
    @Override
    public Object getPatientListV2(PatientInFoListVo patient) {
        log.info("patient : {}", JSON.toJSONString(patient));
        PatientInfoQO patientQo = new PatientInfoQO();
        BeanUtils.copyProperties(patient, patientQo);
        concatTimeInfo(patientQo);
        transChronicType(patientQo);
        String json = JSON.toJSONString(patientQo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/v2/pcPatientList")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject.get("data");
    }

    /**
     * 慢病id转name
     *
     * @param patientQo
     */
    private void transChronicType(PatientInfoQO patientQo) {
        // Chronic type ids arrive comma-separated, e.g. "6,7" becomes [6, 7]; each piece must
        // parse as an integer, so spaces or empty pieces throw. The names found are added as
        // chronicTypeNames, and the id string is kept.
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
     * Turns date-only bounds into whole-day bounds in place: an end value gains " 23:59:59" and a
     * start " 00:00:00", for the staff record dates too. The suffix is appended without checking,
     * so each query object must pass through here only once.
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
     * Store statistics page plus totals. The Future for the new-patient totals is obtained before
     * PageHelper.startPage, because startPage paginates the next query run on this thread, and
     * that query must be the store list.
     */
    @Override
    public StoreStatisticsDto getPatientStoreStatistics(StoreStatisticsVO statisticsVO) {
        log.info("statisticsVO : {}", JSON.toJSONString(statisticsVO));
        // The same widened statisticsVO is handed to the async statistics call, so both queries
        // see whole-day bounds.
        preProcess(statisticsVO);
        Future<List<StoreStatisticsListDto>> listFuture = iPatientStatisticsBusiness.getAsyncPatientStoreStatistics(statisticsVO);
        // Applies to the first query inside getStoreStatisticsListDtos; the count query after it
        // runs unpaginated.
        PageHelper.startPage(statisticsVO.getPageIndex(), statisticsVO.getPageSize());
        int addPatientCount = 0;
        long startMillis = System.currentTimeMillis();
        List<StoreStatisticsListDto> storeStatisticsListDtos = getStoreStatisticsListDtos(statisticsVO);
        long endMillis = System.currentTimeMillis();
        // Elapsed seconds by integer division, so anything under 1000 ms logs as 0.
        log.info("花费时间：{}s", (System.currentTimeMillis() - startMillis) / 1000);
        // Total patient count in the user's scope, independent of the page.
        Integer count = biPatientInfoDao.getPatientCount(statisticsVO.getUserId());
        try {
            // Sums new-patient counts over every store the async call returned, not only the page;
            // a failure is logged and leaves whatever was summed so far, possibly 0.
            List<StoreStatisticsListDto> listDtos = listFuture.get();
            for (StoreStatisticsListDto listDto : listDtos) {
                addPatientCount = addPatientCount + listDto.getAddPatientCountList();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can still see the interruption.
            Thread.currentThread().interrupt();
            log.error("门店新增患者统计获取失败", e);
        } catch (ExecutionException e) {
            log.error("门店新增患者统计获取失败", e);
        }

        log.info("花费时间：{}s", (System.currentTimeMillis() - endMillis) / 1000);
        // PageHelper's page list carries the total row count and page count used below.
        PageInfo<StoreStatisticsListDto> pageInfo = new PageInfo(storeStatisticsListDtos);
        StoreStatisticsDto storeStatisticsDto = new StoreStatisticsDto();
        storeStatisticsDto.setStoreStatisticsListDtos(storeStatisticsListDtos);
        storeStatisticsDto.setPatientCount(count);
        storeStatisticsDto.setAddPatientCount(addPatientCount);
        storeStatisticsDto.setTotal(pageInfo.getTotal());
        storeStatisticsDto.setPageIndex(statisticsVO.getPageIndex());
        storeStatisticsDto.setPageSize(statisticsVO.getPageSize());
        storeStatisticsDto.setPages(pageInfo.getPages());
        return storeStatisticsDto;
    }

    /**
     * Staff statistics are computed by the integration service; only the whole-day bounds and the
     * export limit are applied here.
     */
    @Override
    public Object getPatientStaffStatistics(StoreStatisticsVO statisticsVO) {
        log.info("statisticsVO : {}", JSON.toJSONString(statisticsVO));
        preProcess(statisticsVO);
        String json = JSON.toJSONString(statisticsVO);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/staffStatistics")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject.get("data");
    }

    /**
     * Disease statistics are forwarded as received, without time widening or limit check.
     */
    @Override
    public Object getPatientDiseaseStatistics(DiseaseStatisticsVO diseaseStatisticsVO) {
        log.info("diseaseStatisticsVO : {}", JSON.toJSONString(diseaseStatisticsVO));
        String json = JSON.toJSONString(diseaseStatisticsVO);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/diseaseStatistics")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject.get("data");
    }

    /**
     * Looks up a patient by phone within a brand. With no match it returns a placeholder holding
     * only an available wx member card id and isWxOpenCard 0, with no patient id, which lets the
     * caller tell the two cases apart.
     */
    @Override
    public PatientInfoBO queryPatientByPhoneFromDB(GetThreePatientListVO getThreePatientListVO) {
        if (!ObjectUtil.isEmpty(getThreePatientListVO.getAppCode())) {
            //拿到商户号去查询品牌id
            String brandId = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyIdByAppCode(getThreePatientListVO.getAppCode());
            // The brand id mapped from appCode replaces any brand id sent by the caller.
            getThreePatientListVO.setPharmaceuticalCompanyId(brandId);
        }
        PatientInfoBO patientInfoBO = biPatientInfoDao.getPatientByPhoneAndPharmaceuticalId(getThreePatientListVO.getPatientPhone(), getThreePatientListVO.getPharmaceuticalCompanyId());
        if (ObjectUtil.isEmpty(patientInfoBO)) {
            //不存在会员信息时，返回一个可用的微信会员卡号
            String cardId = biPatientInfoDao.queryWxCardId();
            PatientInfoBO patientInfoBO1 = new PatientInfoBO();
            patientInfoBO1.setWxMemberCardId(cardId);
            patientInfoBO1.setIsWxOpenCard(0);
            return patientInfoBO1;
        } else {
            //已存在会员信息，直接返回
            return patientInfoBO;
        }
    }

    /**
     * Returns the first patient from the external lookup, or null when it returns none.
     */
    @Override
    public GetThreePatientInfoDto getPatientInfoByThree(GetThreePatientListVO getThreePatientListVO) {
        log.info("开始调用获取第三方患者信息列表接口，参数为：{}", JSON.toJSONString(getThreePatientListVO));
        List<GetThreePatientInfoDto> threePatientInfoDtos = threeManage.getThreePatientInfoDtos(getThreePatientListVO);
        if (CollectionUtils.isEmpty(threePatientInfoDtos)) {
            return null;
        }
        return threePatientInfoDtos.get(0);
    }

    @Override
    public String syncPatientInfoToErp(SyncPatienInfo syncPatienInfo) {
        log.info("开始调用向ERP同步会员(患者)信息，参数为{}", JSON.toJSONString(syncPatienInfo));
        return threeManage.syncPatientInfoToErp(syncPatienInfo);
    }

    /**
     * Creates or reuses a patient and binds it to the account. Platform 2 goes to addPatientInfo;
     * other requests use the DTP binding table and match by ID card in the split patient store.
     * Returns the patient id, and a missing store throws and rolls back the inserts.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String addPatient(PatientDtpQO qo) {
        String patientInfoId = null;

        if (null != qo.getPlatform() && qo.getPlatform() == 2) {
            patientInfoId = addPatientInfo(qo);
            return patientInfoId;
        }
        //患者数量
        List<PatientDtpBO> dtpBOS = biPatientDtpDao.getPatientDtpByAccountNo(qo.getAccountNo());
        // Five bindings already present blocks a sixth; four still allow one more.
        if (CollectionUtils.isNotEmpty(dtpBOS) && dtpBOS.size() >= 5) {
            throw new BusinessException(String.valueOf(ONE), "最多绑定5个患者!");
        }
        PatientInfoQO patientQo = new PatientInfoQO();
        patientQo.setPatientIdCard(qo.getPatientIdCard());
        patientQo.setPharmaceuticalCompanyId(qo.getPharmaceuticalCompanyId());
        // The match key is the ID card within the brand, whatever the variable name says.
        PatientSplitInfoBo patientByPhone = biPatientSplitInfoDao.selectPatientByIdCard(patientQo);
        PatientSplitInfoBo patientInfoBO = new PatientSplitInfoBo();
        BeanUtils.copyProperties(qo, patientInfoBO);
        patientInfoBO.setPatientName(qo.getPatientName());
        patientInfoBO.setPatientPhone(qo.getPatientPhone());
        // Member number is "H" followed by the phone, e.g. phone 123 gives "H123".
        patientInfoBO.setPatientMemberNo("H" + qo.getPatientPhone());
        patientInfoBO.setPatientIdCard(qo.getPatientIdCard());
        patientInfoBO.setPatientSex(qo.getPatientSex());
        patientInfoBO.setDetailAddress(qo.getDetailAddress());
        patientInfoBO.setStoreId(qo.getStoreId());
        patientInfoBO.setSourceChannelName("小程序开卡");
        //建档人取门店下的账号
        AccountInfoBO account = biAccountInfoDao.getAccountInfoByStoreAndName(qo.getStoreId(), null);
        // Creator is the account found for the store, or an empty string when none is found.
        patientInfoBO.setArchivesCreatePerson(ObjectUtil.isEmpty(account) ? "" : account.getAccountInfoId());

        // Birthday is taken from the "birthday" entry that getBirAgeSex derives from the ID card,
        // when that entry is not blank.
        Map<String, String> map = StringUtil.getBirAgeSex(qo.getPatientIdCard());
        if (StringUtils.isNotBlank(map.get("birthday"))) {
            patientInfoBO.setPatientBirthday(map.get("birthday"));
        }
        patientInfoBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        // Only an unmatched ID card creates a record, with its binding, ICD registrations as
        // MEMBER type and the archive store link.
        if (Objects.isNull(patientByPhone)) {
            String uuid = UUIDUtils.getUUID();
            patientInfoBO.setPatientInfoId(uuid);
            biPatientSplitInfoDao.insertPatientSplitInfo(patientInfoBO);
            patientInfoId = patientInfoBO.getPatientInfoId();
            PatientDtpBO patientDtpBO = new PatientDtpBO();
            patientDtpBO.setAccountNo(qo.getAccountNo());
            patientDtpBO.setPatientId(patientInfoBO.getPatientInfoId());
            // This binding makes the later existence check find a row, so a new patient is never
            // bound twice.
            biPatientDtpDao.insert(patientDtpBO);
            List<PatientIcdRegBO> list = new ArrayList<>();
            if (ObjectUtil.isNotEmpty(qo.getIcdCodes())) {
                for (String icdCode : qo.getIcdCodes()) {
                    list.add(new PatientIcdRegBO(patientInfoBO.getPatientInfoId(), icdCode, BaseStatusEnum.INITIAL_STATUS.getValue(), PatientTypeEnum.MEMBER.getValue()));
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    biPatientIcdRegDao.batchInsertPatientIcdReg(list);
                }
            }
            // The store is read after the patient rows are written; when it is missing, the
            // exception rolls those rows back.
            PatientStoreBO storeByCode = biPatientStoreDao.getPatientStoreByPid(qo.getStoreId());
            if (Objects.isNull(storeByCode) || StringUtils.isBlank(storeByCode.getPatientStoreId())) {
                throw new BusinessException("药店不存在");
            }
            PatientStoreRegBO patientStoreRegBO = new PatientStoreRegBO();
            patientStoreRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientStoreRegBO.setStoreId(storeByCode.getPatientStoreId());
            patientStoreRegBO.setPatientId(patientInfoId);
            patientStoreRegBO.setPharmaceuticalCompanyId(storeByCode.getPharmaceuticalCompanyId());
            patientStoreRegBO.setIsCreateStore(BrandStatusEnum.ARCHIVE_STORE.getValue());
            //录入状态 1、录入完成；2、待完善 小程序 为1
            patientStoreRegBO.setPatientType(ONE);
            biPatientStoreRegDao.insert(patientStoreRegBO);
            if (open) {
                //同步患者至ERP
                PatientInfoBO patientInfoBOnew = new PatientInfoBO();
                BeanUtils.copyProperties(patientInfoBO, patientInfoBOnew);
                // The split record is copied into a PatientInfoBO because the ERP push takes that
                // type; the push fires only when sync.pres is on.
                syncPatientInfoToYk(patientInfoBOnew, storeByCode);
            }
        }
        // A matched patient keeps its existing id.
        if (Objects.isNull(patientInfoId)) {
            patientInfoId = patientByPhone.getPatientInfoId();
        }
        //判断当前账号和患者的绑定关系是否存在
        PatientDtpBO patientDtpByPatientId = biPatientDtpDao.getPatientDtpByPatientIdAndAccount(patientInfoId, qo.getAccountNo());
        // An existing patient is bound to this account only once; asking again simply returns the
        // id.
        if (Objects.isNull(patientDtpByPatientId)) {
            PatientDtpBO patientDtpBO = new PatientDtpBO();
            patientDtpBO.setAccountNo(qo.getAccountNo());
            patientDtpBO.setPatientId(patientInfoId);
            biPatientDtpDao.insert(patientDtpBO);
        }
        return patientInfoId;
    }

    /**
     * 小程序添加患者
     *
     * @param qo
     * @return
     */
    private String addPatientInfo(PatientDtpQO qo) {
        // Platform 2 variant: the bind table holds the bindings, the match is by phone within the
        // brand in the main patient table, the ID card and derived birthday are optional, and no
        // ICD codes are registered. Same five-binding cap and same bind-once rule as the DTP path.
        String patientInfoId = null;
        //患者数量
        List<PatientBindBO> dtpBOS = biPatientBindDao.getPatientDtpByAccountNo(qo.getAccountNo());
        if (CollectionUtils.isNotEmpty(dtpBOS) && dtpBOS.size() >= 5) {
            throw new BusinessException(String.valueOf(ONE), "最多绑定5个患者!");
        }
        PatientInfoQO patientQo = new PatientInfoQO();
        patientQo.setPatientPhone(qo.getPatientPhone());
        patientQo.setPharmaceuticalCompanyId(qo.getPharmaceuticalCompanyId());
        // Only phone and brand are set on this search object.
        PatientInfoBO patientByPhone = biPatientInfoDao.selectPatientByNameAndPhone(patientQo);
        PatientInfoBO patientInfoBO = new PatientInfoBO();
        BeanUtils.copyProperties(qo, patientInfoBO);
        patientInfoBO.setPatientName(qo.getPatientName());
        patientInfoBO.setPatientPhone(qo.getPatientPhone());
        patientInfoBO.setPatientMemberNo("H" + qo.getPatientPhone());
        patientInfoBO.setPatientSex(qo.getPatientSex());
        patientInfoBO.setDetailAddress(qo.getDetailAddress());
        patientInfoBO.setStoreId(qo.getStoreId());
        patientInfoBO.setSourceChannelName("小程序开卡");
        //建档人取门店下的账号
        AccountInfoBO account = biAccountInfoDao.getAccountInfoByStoreAndName(qo.getStoreId(), null);
        patientInfoBO.setArchivesCreatePerson(ObjectUtil.isEmpty(account) ? "" : account.getAccountInfoId());
        // Without an ID card neither the card nor a birthday is stored.
        if (ObjectUtil.isNotEmpty(qo.getPatientIdCard())) {
            patientInfoBO.setPatientIdCard(qo.getPatientIdCard());
            Map<String, String> map = StringUtil.getBirAgeSex(qo.getPatientIdCard());
            if (StringUtils.isNotBlank(map.get("birthday"))) {
                patientInfoBO.setPatientBirthday(map.get("birthday"));
            }
        }

        patientInfoBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        // Only an unmatched phone creates the patient, its binding and the archive store link; the
        // store check below rolls everything back when the store is missing.
        if (Objects.isNull(patientByPhone)) {
            String uuid = UUIDUtils.getUUID();
            patientInfoBO.setPatientInfoId(uuid);
            biPatientInfoDao.insert(patientInfoBO);
            patientInfoId = patientInfoBO.getPatientInfoId();
            PatientBindBO patientBindBO = new PatientBindBO();
            patientBindBO.setAccountNo(qo.getAccountNo());
            patientBindBO.setPatientId(patientInfoBO.getPatientInfoId());
            biPatientBindDao.insert(patientBindBO);
            PatientStoreBO storeByCode = biPatientStoreDao.getPatientStoreByPid(qo.getStoreId());
            if (Objects.isNull(storeByCode) || StringUtils.isBlank(storeByCode.getPatientStoreId())) {
                throw new BusinessException("药店不存在");
            }
            PatientStoreRegBO patientStoreRegBO = new PatientStoreRegBO();
            patientStoreRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientStoreRegBO.setStoreId(storeByCode.getPatientStoreId());
            patientStoreRegBO.setPatientId(patientInfoId);
            patientStoreRegBO.setPharmaceuticalCompanyId(storeByCode.getPharmaceuticalCompanyId());
            patientStoreRegBO.setIsCreateStore(BrandStatusEnum.ARCHIVE_STORE.getValue());
            //录入状态 1、录入完成；2、待完善 小程序 为1
            patientStoreRegBO.setPatientType(ONE);
            biPatientStoreRegDao.insert(patientStoreRegBO);
            if (open) {
                //同步患者至ERP
                syncPatientInfoToYk(patientInfoBO, storeByCode);
            }
        }
        if (Objects.isNull(patientInfoId)) {
            patientInfoId = patientByPhone.getPatientInfoId();
        }
        //判断当前账号和患者的绑定关系是否存在
        PatientBindBO patientDtpByPatientId = biPatientBindDao.getPatientDtpByPatientIdAndAccount(patientInfoId, qo.getAccountNo());
        if (Objects.isNull(patientDtpByPatientId)) {
            PatientBindBO patientBindBO = new PatientBindBO();
            patientBindBO.setAccountNo(qo.getAccountNo());
            patientBindBO.setPatientId(patientInfoId);
            biPatientBindDao.insert(patientBindBO);
        }
        return patientInfoId;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updatePatient(PatientDtpQO qo) {
        //查询患者是否存在
        PatientInfoBO patientInfoByPid = biPatientInfoDao.getPatientInfoByPid(qo.getPatientInfoId());

        // Writes name, phone, ID card, sex and address through updatePatientDtp and passes the ICD
        // codes to increasePatientDiseaseAssociations; an unknown id writes nothing.
        if (Objects.nonNull(patientInfoByPid)) {
            PatientInfoBO patientInfoBO = new PatientInfoBO();
            patientInfoBO.setPatientName(qo.getPatientName());
            patientInfoBO.setPatientPhone(qo.getPatientPhone());
            patientInfoBO.setPatientIdCard(qo.getPatientIdCard());
            patientInfoBO.setPatientSex(qo.getPatientSex());
            patientInfoBO.setDetailAddress(qo.getDetailAddress());
            patientInfoBO.setPatientInfoId(qo.getPatientInfoId());
            biPatientInfoDao.updatePatientDtp(patientInfoBO);
            //更新病种
            iPatientIcdRegBusiness.increasePatientDiseaseAssociations(qo.getPatientInfoId(), qo.getIcdCodes());
        }
        // Returns the id, or null when the patient does not exist.
        return Objects.isNull(patientInfoByPid) ? null : patientInfoByPid.getPatientInfoId();
    }

    /**
     * Lists patients bound to the account from the table selected by platform, then sets each age
     * from the ID card, overwritten by the birthday when one exists.
     */
    @Override
    public List<GetPatientDTO> getPatient(GetPatientQO qo) {
        List<GetPatientDTO> list = new ArrayList<>();
        if (null != qo.getPlatform() && qo.getPlatform() == 2) {
            list = biPatientBindDao.getPatient(qo);
        } else {
            list = biPatientDtpDao.getPatient(qo);
        }
        log.info("集合长度：{}", list.size());
        log.info("集合信息: {}", JSON.toJSONString(list));
        // A list holding a single null element is treated as no result.
        if (1 == list.size() && Objects.isNull(list.get(0))) {
            return new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(list)) {

            for (GetPatientDTO getPatientDTO : list) {
                if (StringUtils.isNotEmpty(getPatientDTO.getPatientIdCard())) {
                    // Reads the eight-character birth-date segment at positions 6 to 13 of the ID
                    // card; a card shorter than 14 characters throws.
                    Date parse = IdCardUtil.parse(getPatientDTO.getPatientIdCard().substring(6, 14));
                    int age = IdCardUtil.getAge(parse);
                    getPatientDTO.setAge(String.valueOf(age));
                }
                // A birthday, when present, overrides the age taken from the ID card.
                if (ObjectUtil.isNotEmpty(getPatientDTO.getPatientBirthday())) {
                    Date parse = DateUtil.parse(getPatientDTO.getPatientBirthday(), "yyyy-MM-dd");
                    getPatientDTO.setAge(String.valueOf(DateUtils.getAgeByBirthDay(parse)));
                }
            }

        }


        return list;
    }

    /**
     * Moves a patient's initial archive store to the store with the new code. Without an archive
     * registration one is inserted for the new store; with one, it is updated only if the current
     * archive store has STORE_CODE. Missing parameters throw.
     */
    @Override
    // 注解 开启事务管理 数据源管理器
    @Transactional(rollbackFor = Exception.class)
    public String updatePatientStore(UpdatePatientStoreQO qo) {
        //初步校验
        if (!Objects.isNull(qo) && !StringUtils.isBlank(qo.getPatientInfoId()) && !StringUtils.isBlank(qo.getPatientNewStoreCode())) {
            //查询初始建档门店信息
            PatientStoreRegBO regBO = biPatientStoreRegDao.getPatientRegByPatientIdANDISCreate(qo);
            //根据新下单门店code，查询最新门店信息
            PatientStoreBO patientStoreBONew = biPatientStoreDao.getStoreByCode(qo.getPatientNewStoreCode());
            // An unknown store code returns null without writing anything.
            if (Objects.isNull(patientStoreBONew)) {
                //兜底防止前端传错数据
                log.error("根据新下单门店code，没有找到相应的门店，取消更新");
                return null;
            }
            // The new store id is stored on qo, which is the object updateByPatientIdAndStore
            // receives below.
            qo.setNewPatientStoreId(patientStoreBONew.getPatientStoreId());
            // A missing registration or one with a blank store id counts as none, so a new archive
            // row is inserted.
            if (Objects.isNull(regBO) || StringUtils.isBlank(regBO.getStoreId())) {
                //无初始建档数据，新添加一条初始数据
                PatientStoreRegBO patientStoreRegBO = new PatientStoreRegBO();
                patientStoreRegBO.setPatientId(qo.getPatientInfoId());
                patientStoreRegBO.setStoreId(qo.getNewPatientStoreId());
                patientStoreRegBO.setIsCreateStore(1);
                patientStoreRegBO.setStatus(1);
                patientStoreRegBO.setCreateTime(new Date());
                patientStoreRegBO.setUpdateTime(new Date());
                biPatientStoreRegDao.insert(patientStoreRegBO);
            } else {
                //根据初始建档数据，获取其建档门店
                PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreByPid(regBO.getStoreId());
                //判断当前建档门店是否为默认建档门店
                if (Objects.nonNull(patientStoreBO) && STORE_CODE.equals(patientStoreBO.getStoreCode())) {
                    //更新建档门店关系
                    biPatientStoreRegDao.updateByPatientIdAndStore(qo);
                    log.info("修改初始建档门店完成");
                }
            }
            // Returned even when the archive store did not carry STORE_CODE and nothing changed.
            return qo.getNewPatientStoreId();
        }
        throw new BusinessException("参数错误");
    }

    /**
     * Dashboard counts for a period type (1 to 5, where 5 is a custom range). Types other than 5
     * are cached per query type and data-auth type and id, so users sharing an auth scope share
     * results. Any failure after the range is computed returns null.
     */
    @Override
    public QueryDTPPatientIndexVO queryIndexData(QueryDTPPatientIndexQO qo) {
        //自定义类型 校验时间非空
        if (Objects.equals(qo.getQueryType(), 5) && (StringUtils.isEmpty(qo.getStartDate()) || StringUtils.isEmpty(qo.getEndDate()))) {
            // A custom range needs both start and end dates.
            throw new BusinessException("参数错误");
        }

        UserDataAuths auth = null;
        if (!Objects.equals(qo.getQueryType(), 5)) {
            // Auth is loaded only for cacheable types; custom queries never read or write the
            // cache.
            auth = biUserDataAuthsDao.getUserDataAuthsStrByUserId(qo.getUserId());
            // Key layout: prefix, query type, "*", auth type, "*", auth id.
            Object obj = redisUtil.get("byh-patient-platform:index-data:" + qo.getQueryType() + "*" + auth.getAuthType() + "*" + auth.getAuthId());
            if (Objects.nonNull(obj)) {
                log.info("从缓存中获取首页统计,key:{}", "byh-patient-platform:index-data:" + qo.getQueryType() + "*" + auth.getAuthType() + "*" + auth.getAuthId());
                return (QueryDTPPatientIndexVO) JSONObject.parseObject(obj.toString(), QueryDTPPatientIndexVO.class);
            }
        }


        //开始时间、结束时间
        String start = DateUtils.getDate(),end = DateUtils.getDate();
        // Each end is the day after the range's last day and both are date strings, e.g. type 3
        // gives start today − 6 and end tomorrow, covering seven days. Unknown types keep start
        // and end both today.
        switch (qo.getQueryType()) {
            case 1:
                //今日
                end = DateUtils.formatDate(DateUtils.addDay(new Date(), 1));
                break;
            case 2:
                //昨日
                start = DateUtils.formatDate(DateUtils.addDay(new Date(), -1));
                break;
            case 3:
                //近7日
                start = DateUtils.formatDate(DateUtils.addDay(new Date(), -6));
                end = DateUtils.formatDate(DateUtils.addDay(new Date(), 1));
                break;
            case 4:
                //近30日
                start = DateUtils.formatDate(DateUtils.addDay(new Date(), -29));
                end = DateUtils.formatDate(DateUtils.addDay(new Date(), 1));
                break;
            case 5:
                //自定义时间
                start = qo.getStartDate();
                // The custom end is parsed as yyyy-MM-dd and moved one day later, the same
                // convention the other types use.
                end = DateUtils.formatDate(DateUtils.addDay(DateUtils.parseY_M_DDate(qo.getEndDate()), 1));
                break;
            default:
                break;
        }

        log.info("查询开始:{},结束:{}", start, end);
        try {
            // AsyncResult only wraps values already computed, so the six count queries run one
            // after another on this thread.
            Future<Integer> patient = new AsyncResult<>(biPatientStoreDao.queryDTPpatientCount(start, end, qo.getUserId()));
            Future<Integer> condition = new AsyncResult<>(biPatientStoreDao.queryDTPConditionCount(start, end, qo.getUserId()));
            Future<Integer> prescription = new AsyncResult<>(biPatientStoreDao.queryDTPPrescriptionCount(start, end, qo.getUserId()));
            Future<Integer> member = new AsyncResult<>(biPatientStoreDao.queryMemberCount(start, end, qo.getUserId()));
            Future<Integer> chronicMember = new AsyncResult<>(biPatientStoreDao.queryChronicMemberCount(start, end, qo.getUserId()));
            Future<Integer> outpatientMember = new AsyncResult<>(biPatientStoreDao.queryOutpatient(start, end, qo.getUserId()));
            QueryDTPPatientIndexVO result = new QueryDTPPatientIndexVO();
            result.setPatient(patient.get());
            result.setCondition(condition.get());
            result.setPrescription(prescription.get());
            // Member, chronic-member and outpatient counts become 0 when the query yields nothing;
            // the first three counts are used as returned.
            result.setMember(ObjectUtil.isEmpty(member.get()) ? 0 : member.get());
            result.setChronicMember(ObjectUtil.isEmpty(chronicMember.get()) ? 0 : chronicMember.get());
            result.setOutpatientMember(ObjectUtil.isEmpty(outpatientMember.get()) ? 0 : outpatientMember.get());
            //更新缓存
            if (!Objects.equals(qo.getQueryType(), 5) && Objects.nonNull(auth)) {
                // Cached with expiry argument 7200 only for non-custom types that had auth loaded.
                redisUtil.set("byh-patient-platform:index-data:" + qo.getQueryType() + "*" + auth.getAuthType() + "*" + auth.getAuthId(), JSON.toJSONString(result), 2 * 60 * 60);
            }
            log.info("返回数据:{}", JSON.toJSONString(result));
            return result;
        } catch (Exception e) {
            log.error("dtp患者数统计首页获取数据接口错误", e);
            // Any exception is logged and turned into a null result rather than propagated.
            return null;
        }
    }

    /**
     * Daily new-patient series for type 3 (seven-day) or type 4 (thirty-day); other types throw.
     * Cached like queryIndexData under its own key prefix, with one value per x-axis label and 0
     * where no data exists.
     */
    @Override
    public EchartsResponseDTO queryIndexDataPatient(Integer queryType, String userId) throws Exception {
        UserDataAuths auth = biUserDataAuthsDao.getUserDataAuthsStrByUserId(userId);
        Object obj = redisUtil.get("byh-patient-platform:index-patient-echart:" + queryType + "*" + auth.getAuthType() + "*" + auth.getAuthId());
        if (Objects.nonNull(obj)) {
            log.info("从缓存中获取首页统计,key:{}", "byh-patient-platform:index-patient-echart:" + queryType + "*" + auth.getAuthType() + "*" + auth.getAuthId());
            return (EchartsResponseDTO) JSONObject.parseObject(obj.toString(), EchartsResponseDTO.class);
        }
        Date start, end = new Date();
        switch (queryType) {
            case 3:
                //本周
                start = DateUtils.addDay(new Date(), -6);
                break;
            case 4:
                //30日
                start = DateUtils.addDay(new Date(), -29);
                break;
            default:
                throw new BusinessException("参数错误");
        }
        EchartsResponseDTO responseDTO = new EchartsResponseDTO();
        responseDTO.setXAxis(combineXAxisByTime(start, end));
        // The upper bound passed is tomorrow's date, the same day-after convention as the count
        // queries.
        List<EChartDataResDTO> list = biPatientStoreDao.queryDTPpatientCountByDays(DateUtils.formatDate(start), DateUtils.formatDate(DateUtils.addDay(end, 1)), userId);
        // The series follows label order, so the DAO's day strings must use the labels' format.
        EchartsResponseDTO result = organizeEChartData(responseDTO.getXAxis(), list);

        redisUtil.set("byh-patient-platform:index-patient-echart:" + queryType + "*" + auth.getAuthType() + "*" + auth.getAuthId(), JSON.toJSONString(result), 2 * 60 * 60);

        return result;
    }

    /**
     * Same flow as queryIndexDataPatient for condition counts, cached under its own key prefix.
     */
    @Override
    public EchartsResponseDTO queryIndexDataCondition(Integer queryType, String userId) throws Exception {
        UserDataAuths auth = biUserDataAuthsDao.getUserDataAuthsStrByUserId(userId);
        Object obj = redisUtil.get("byh-patient-platform:index-condition-echart:" + queryType + "*" + auth.getAuthType() + "*" + auth.getAuthId());
        if (Objects.nonNull(obj)) {
            log.info("从缓存中获取首页统计,key:{}", "byh-patient-platform:index-condition-echart:" + queryType + "*" + auth.getAuthType() + "*" + auth.getAuthId());
            return (EchartsResponseDTO) JSONObject.parseObject(obj.toString(), EchartsResponseDTO.class);
        }
        Date start, end = new Date();
        switch (queryType) {
            case 3:
                //本周
                start = DateUtils.addDay(new Date(), -6);
                break;
            case 4:
                //30日
                start = DateUtils.addDay(new Date(), -29);
                break;
            default:
                throw new BusinessException("参数错误");
        }
        EchartsResponseDTO responseDTO = new EchartsResponseDTO();
        responseDTO.setXAxis(combineXAxisByTime(start, end));
        List<EChartDataResDTO> list = biPatientStoreDao.queryDTPConditionCountByDays(DateUtils.formatDate(start), DateUtils.formatDate(DateUtils.addDay(end, 1)), userId);
        EchartsResponseDTO result = organizeEChartData(responseDTO.getXAxis(), list);

        redisUtil.set("byh-patient-platform:index-condition-echart:" + queryType + "*" + auth.getAuthType() + "*" + auth.getAuthId(), JSON.toJSONString(result), 2 * 60 * 60);

        return result;
    }

    /**
     * Same chart flow for prescription counts, without any caching.
     */
    @Override
    public EchartsResponseDTO queryIndexDataPrescription(Integer queryType, String userId) throws Exception {
        Date start, end = new Date();
        switch (queryType) {
            case 3:
                //本周
                start = DateUtils.addDay(new Date(), -6);
                break;
            case 4:
                //30日
                start = DateUtils.addDay(new Date(), -29);
                break;
            default:
                throw new BusinessException("参数错误");
        }
        EchartsResponseDTO responseDTO = new EchartsResponseDTO();
        responseDTO.setXAxis(combineXAxisByTime(start, end));
        List<EChartDataResDTO> list = biPatientStoreDao.queryDTPPrescriptionCountByDays(DateUtils.formatDate(start), DateUtils.formatDate(DateUtils.addDay(end, 1)), userId);
        return organizeEChartData(responseDTO.getXAxis(), list);
    }

    /**
     * x轴时间列表
     *
     * @param start
     * @param end
     * @return
     */
    private List<String> combineXAxisByTime(Date start, Date end) throws Exception {
        // Lists day labels from start onward, one per day, while the current point is not later
        // than end; both bounds must be non-null or a checked exception is thrown.
        if (Objects.isNull(start) || Objects.isNull(end)) {
            throw new Exception("参数错误");
        }
        List<String> xAxis = new ArrayList<>();
        while (start.getTime() <= end.getTime()) {
            xAxis.add(DateUtils.formatDate(start));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            // Adding to DAY_OF_WEEK advances the date by one day and rolls over month and year
            // ends the same way DAY_OF_MONTH would.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            start = calendar.getTime();
        }
        return xAxis;
    }

    /**
     * Aligns daily counts to the labels: each label takes the count whose time string equals it,
     * otherwise 0. The DAO's time strings must match DateUtils.formatDate's output exactly, or
     * every day reads 0.
     */
    private EchartsResponseDTO organizeEChartData(List<String> xAxis, List<EChartDataResDTO> data) {
        EchartsResponseDTO responseDTO = new EchartsResponseDTO();
        responseDTO.setXAxis(xAxis);
        // Collectors.toMap throws IllegalStateException when two rows share the same time string.
        Map<String, Integer> dataMap = data.stream().collect(Collectors.toMap(EChartDataResDTO::getTime, EChartDataResDTO::getValue));
        List<Integer> values = new ArrayList<>();
        for (String time : xAxis) {
            Integer currValue = dataMap.get(time);
            if (Objects.isNull(currValue)) {
                values.add(0);
                continue;
            }
            values.add(currValue);
        }
        responseDTO.setSeries(values);
        return responseDTO;
    }


    /**
     * Detail for the async caller from the DTP DAO: age from the birthday when present, otherwise
     * from the ID card's birth-date segment; a null result is returned as is.
     */
    @Override
    public PatientInformationDto getPatientInfoByIdAsync(String patientId) {
        PatientInformationDto patientInformationDto = biPatientDtpDao.getPatientInfoByIdAsync(patientId);
        if (Objects.nonNull(patientInformationDto)) {
            if (StringUtils.isNotEmpty(patientInformationDto.getPatientBirthday())) {
                DateTime parse = DateUtil.parse(patientInformationDto.getPatientBirthday(), "yyyy-MM-dd");
                patientInformationDto.setAge(String.valueOf(DateUtils.getAgeByBirthDay(parse)));
            } else if (StringUtils.isNotEmpty(patientInformationDto.getPatientIdCard())) {
                Date parse = IdCardUtil.parse(patientInformationDto.getPatientIdCard().substring(6, 14));
                int age = IdCardUtil.getAge(parse);
                patientInformationDto.setAge(String.valueOf(age));
            }
        }
        return patientInformationDto;
    }

    /**
     * Inserts in chunks of 500 inside one transaction, so a failing chunk rolls back the earlier
     * ones. Returns 0 for an empty or null list and 1 otherwise, not the row count.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchInsertPatientInfo(List<PatientInfoBO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        final int page = 500;
        // Ceiling division: 1000 rows give 2 chunks, 1001 rows give 3.
        int count = (list.size() % page == 0) ? (list.size() / page) : (list.size() / page + 1);
        for (int i = 0; i < count; i++) {
            // The last chunk runs to the end of the list because it may be shorter; e.g. 1201 rows
            // give [0,500), [500,1000), [1000,1201).
            if (i == count - 1) {
                biPatientInfoDao.batchInsertPatientInfo(list.subList((i) * page, list.size()));
            } else {
                biPatientInfoDao.batchInsertPatientInfo(list.subList((i) * page, (i + 1) * page));
            }
        }
        return 1;
    }

    @Override
    public List<PatientNameDto> getPatientByName(String name, String userId) {
        return biPatientInfoDao.getPatientByName(name, userId);
    }

    /**
     * Birthday as yyyy-MM-dd exactly age years before today, keeping today's month and day. A
     * non-integer age becomes a business error, and a negative age yields a future date.
     */
    @Override
    public BaseResponse<String> getBirthdayByAge(String age) {
        log.info("输入的年龄信息为, {}", JSON.toJSONString(age));

        Calendar birthday = Calendar.getInstance();
        try {
            Integer ageInt = Integer.valueOf(age);
            birthday.add(Calendar.YEAR, -ageInt);
        } catch (Exception e) {
            throw new BusinessException("输入的年龄类型错误");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return BaseResponse.success(format.format(birthday.getTime()));
    }

    /**
     * Age in whole years from a yyyy-MM-dd string, returned as text in the response. Anything that
     * does not split into three parts gives 0, and non-numeric parts throw NumberFormatException.
     */
    @Override
    public BaseResponse<String> getAgeByBirthday(String birthday) {
        log.info("输入的生日信息为, {}", JSON.toJSONString(birthday));
        List<String> dateList = Arrays.asList(birthday.split("-"));

        //获取当前日期
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = format.format(date);
        List<String> currentDateList = Arrays.asList(currentDate.split("-"));

        Integer age = 0;
        if (Objects.equals(dateList.size(), 3)) {
            //今年年份
            int currentYear = Integer.parseInt(currentDateList.get(0));
            //今年月份
            int currentMonth = Integer.parseInt(currentDateList.get(1));
            //今年日
            int currentDay = Integer.parseInt(currentDateList.get(2));
            //相差年份
            int diffYear = currentYear - Integer.parseInt(dateList.get(0));
            //今年是否已过生日
            int birthMonth = Integer.parseInt(dateList.get(1));
            // The year difference counts only once this year's birthday is reached: a difference
            // of 34 with the birthday still ahead gives 33, with the birthday reached or today
            // gives 34.
            if (currentMonth > birthMonth || (currentMonth == birthMonth && currentDay >= Integer.parseInt(dateList.get(2)))) {
                age = diffYear;
            } else {
                age = diffYear - 1;
            }
            // A birthday in the future is clamped to age 0.
            if (age < ZERO) {
                age = 0;
            }
        }
        return BaseResponse.success(age.toString());
    }

    /**
     * 导出患者列表
     *
     * @param patient
     * @return
     */
    @Override
    public Boolean exportPatientListInfo(PatientInFoListVo patient, HttpServletResponse response) {
        // Exports the PC patient list: same preparation as getPatientList, one page of up to 10000
        // rows from the export endpoint, and the data.list member written as a spreadsheet to the
        // response. Returns false when data is empty or writing fails.
        log.info("patient : {}", JSON.toJSONString(patient));
        PatientInfoQO patientQo = new PatientInfoQO();
        BeanUtils.copyProperties(patient, patientQo);
        concatTimeInfo(patientQo);
        transChronicType(patientQo);
        patientQo.setPageIndex(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientQo.setPageSize(TEN_THOUSAND);
        String json = JSON.toJSONString(patientQo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/pcPatientListExport")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("list");
        List<PatientExportInfoDto> infoBOS = JSON.parseArray(JSON.toJSONString(list), PatientExportInfoDto.class);
        // Sex codes are replaced by their PersonSexTypeEnum description; empty stays empty, and a
        // non-numeric code throws.
        infoBOS.forEach(item -> item.setPatientSex(StringUtil.isEmpty(item.getPatientSex()) ? "" : PersonSexTypeEnum.getDesc(Integer.valueOf(item.getPatientSex()))));
        try {
            ExcelUtils.exportExcel(infoBOS, null, "导出会员列表数据", PatientExportInfoDto.class, "导出会员列表数据", true, response);
        } catch (Exception e) {
            log.error("导出会员列表数据" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Exports every store statistics row: no PageHelper page is started, so the whole DAO result
     * is written.
     */
    @Override
    public Boolean exportPatientStoreStatistics(StoreStatisticsVO statisticsVO, HttpServletResponse response) {
        log.info("statisticsVO : {}", JSON.toJSONString(statisticsVO));
        // Applies the whole-day bounds and rejects a totalPatientSize above 10000.
        preProcess(statisticsVO);
        List<StoreStatisticsListDto> storeStatisticsListDtos = getStoreStatisticsListDtos(statisticsVO);
        try {
            ExcelUtils.exportExcel(storeStatisticsListDtos, null, "按建档门店统计导出", StoreStatisticsListDto.class, "按建档门店统计导出", true, response);
        } catch (Exception e) {
            log.error("按建档门店统计导出" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Staff statistics export: same endpoint as getPatientStaffStatistics with a page size of
     * 10000, reading the staffStatisticsListDtos member inside data.
     */
    @Override
    public Boolean exportStaffStatistics(StoreStatisticsVO statisticsVO, HttpServletResponse response) {
        log.info("statisticsVO : {}", JSON.toJSONString(statisticsVO));
        preProcess(statisticsVO);
        statisticsVO.setPageIndex(BaseStatusEnum.INITIAL_STATUS.getValue());
        statisticsVO.setPageSize(TEN_THOUSAND);
        String json = JSON.toJSONString(statisticsVO);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/staffStatistics")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("staffStatisticsListDtos");
        List<PatientExportStaffStatistics> infoBOS = JSON.parseArray(JSON.toJSONString(list), PatientExportStaffStatistics.class);
        try {
            ExcelUtils.exportExcel(infoBOS, null, "PC患者建档员工统计列表导出", PatientExportStaffStatistics.class, "PC患者建档员工统计列表导出", true, response);
        } catch (Exception e) {
            log.error("PC患者建档员工统计列表导出" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Adds each disease's share of all patients in the user's scope, along with that total, then
     * writes the rows as a spreadsheet.
     */
    @Override
    public Boolean exportPatientDiseaseStatistics(DiseaseStatisticsVO diseaseStatisticsVO, HttpServletResponse response) {
        log.info("diseaseStatisticsVO : {}", JSON.toJSONString(diseaseStatisticsVO));
        List<DiseaseStatisticsListDto> diseaseStatistics = biPatientInfoDao.getPatientDiseaseStatistics(diseaseStatisticsVO);
        Integer count = biPatientInfoDao.getPatientCount(diseaseStatisticsVO.getUserId());
        if (CollectionUtils.isNotEmpty(diseaseStatistics)) {
            for (DiseaseStatisticsListDto diseaseStatistic : diseaseStatistics) {
                // Example: 37 of 200 patients gives 18.5, written as "18.50%" after HALF_UP
                // rounding to two places; a share of exactly 0 gives "0%".
                double per = ((double) diseaseStatistic.getPatientCountList() / count) * NUM_ONEZEOZEO;
                diseaseStatistic.setAllPatientCountList(count);
                if (INT_ZEO != per) {
                    String str = BigDecimal.valueOf(per).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + STRING;
                    diseaseStatistic.setAddPatientCountPer(str);
                } else {
                    diseaseStatistic.setAddPatientCountPer(0 + STRING);
                }
            }
        }
        try {
            ExcelUtils.exportExcel(diseaseStatistics, null, "按病种统计导出", DiseaseStatisticsListDto.class, "按病种统计导出", true, response);
        } catch (Exception e) {
            log.error("按病种统计导出" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Combines four views: detail from the split store, health records by split type, the general
     * condition set ("2", consult type 0) and the tumour set ("1", consult type 1).
     */
    @Override
    public PatientDetailAndMedicalDto queryPatientDetailAndMedical(String patientId, Integer splitType) {
        PatientInfoDto patientInfoDto = queryPatientDetailInfo(patientId);
        PatientHealthRecordsDto patientHealthRecordsById = iPatientHealthRecordsBusiness.getPatientHealthRecordsById(patientId, splitType);
        PatientMedicalDto patientMedicalCommonDto = queryPatientMedicalInfo(patientId, TWO, ZERO);
        PatientMedicalDto patientMedicalTurDto = queryPatientMedicalInfo(patientId, String.valueOf(ONE), ONE);
        PatientDetailAndMedicalDto patientDetailAndMedicalDto = new PatientDetailAndMedicalDto();
        patientDetailAndMedicalDto.setPatientInfoDto(patientInfoDto);
        patientDetailAndMedicalDto.setPatientHealthRecordsById(patientHealthRecordsById);
        patientDetailAndMedicalDto.setPatientMedicalCommonDto(patientMedicalCommonDto);
        patientDetailAndMedicalDto.setPatientMedicalTurDto(patientMedicalTurDto);

        return patientDetailAndMedicalDto;
    }

    /**
     * Reassigns the creator of the selected patients in the table chosen by split type, then moves
     * every patient not returned by queryStoreRegByIds to the given store by failing its old links
     * and linking it anew. Returns true whenever it does not throw.
     */
    @Override
    public Boolean batchUpdateCreatePerson(BatchUpdatePatientQo batchUpdatePatientQo) {
        //批量更新患者的建档人
        List<String> patientIds = batchUpdatePatientQo.getPatientIds();
        if (CollectionUtil.isEmpty(patientIds)) {
            throw new BusinessException("请至少选择一个用户");
        }
        BatchUpdatePatientDto batchUpdatePatientDto = new BatchUpdatePatientDto();
        batchUpdatePatientDto.setPatientIds(batchUpdatePatientQo.getPatientIds());
        batchUpdatePatientDto.setLoginName(batchUpdatePatientQo.getCreatePersonId());
        String storeId = batchUpdatePatientQo.getStoreId();
        String brandId = batchUpdatePatientQo.getBrandId();
        Integer splitType = batchUpdatePatientQo.getSplitType();
        // MEMBER split type updates the main patient table; any other value, null included,
        // updates the split table.
        if (PatientTypeEnum.MEMBER.getValue().equals(splitType)) {
            biPatientInfoDao.batchUpdateCreatePerson(batchUpdatePatientDto);
        } else {
            biPatientSplitInfoDao.batchUpdateCreatePerson(batchUpdatePatientDto);
        }

        //查看初始建档门店是否相同
        List<PatientStoreRegBO> storeRegBOS = biPatientStoreRegDao.queryStoreRegByIds(patientIds, storeId, splitType);
        // No rows returned means every selected patient is moved.
        if (CollectionUtil.isEmpty(storeRegBOS)) {
            //直接调岗或者离岗
            dealAdjustOrLeaveStore(patientIds, storeId, brandId, splitType);
            return true;
        }

        if (CollectionUtil.isNotEmpty(storeRegBOS)) {
            //过滤出不是初始建档门店的患者，对其进行调岗或者离岗
            List<String> noSameStorePatientIds = dealFilter(patientIds, storeRegBOS);
            // Only patients absent from the returned rows are moved; the others keep their current
            // links.
            if (CollectionUtil.isNotEmpty(noSameStorePatientIds)) {
                //直接调岗或者离岗
                dealAdjustOrLeaveStore(noSameStorePatientIds, storeId, brandId, splitType);
            }

        }

        return true;
    }

    private List<String> dealFilter(List<String> patientIds, List<PatientStoreRegBO> storeRegBOS) {
        // Returns the ids with no row in storeRegBOS, e.g. ids a, b, c with a row for b give [a,
        // c]. Two rows for one patient make toMap throw IllegalStateException.
        Map<String, Long> mapToLong = storeRegBOS.stream().collect(Collectors.toMap(PatientStoreReg::getPatientId, PatientStoreReg::getPatientStoreRegId));
        List<String> noSameStorePatientIds = Lists.newArrayList();
        patientIds.forEach(patientId -> {
            if (!mapToLong.containsKey(patientId)) {
                noSameStorePatientIds.add(patientId);
            }
        });
        return noSameStorePatientIds;

    }

    /**
     * Marks the patients' existing store links with FAIL_STATUS, then inserts one link per patient
     * to the target store as a non-archive link (isCreateStore 0) carrying the brand and split
     * type. The update runs before the insert, so the new links are written after the old ones are
     * marked.
     */
    private void dealAdjustOrLeaveStore(List<String> patientIds, String storeId, String brandId, Integer splitType) {
        //离岗/调岗处理
        biPatientStoreRegDao.batchUpdateStoreReg(patientIds, BaseStatusEnum.FAIL_STATUS.getValue(), splitType);
        //新增到最新的店铺
        List<PatientStoreRegBO> list = Lists.newArrayList();
        patientIds.forEach(patientId -> {
            PatientStoreRegBO storeRegBO = new PatientStoreRegBO();
            storeRegBO.setStoreId(storeId);
            storeRegBO.setPatientId(patientId);
            storeRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            storeRegBO.setCreateTime(new Date());
            storeRegBO.setUpdateTime(new Date());
            storeRegBO.setPharmaceuticalCompanyId(brandId);
            storeRegBO.setPatientType(splitType);
            storeRegBO.setIsCreateStore(0);
            list.add(storeRegBO);
        });
        biPatientStoreRegDao.batchInsertPatientStoreReg(list);
    }

    /**
     * Loads the condition sections for one condition value: "2" fills general diagnoses and
     * empties the tumour and treatment lists, "1" does the reverse, and any other value leaves
     * those three unset. Experience, drug health, evaluation, stage, follow-up and images are
     * filtered by condition, consultations by consultType.
     */
    private PatientMedicalDto queryPatientMedicalInfo(String patientId, String condition, Integer consultType) {
        ConditionCurrencyDiagnosisQO qo = new ConditionCurrencyDiagnosisQO();
        ConditionExperienceQO conditionExperienceQO = new ConditionExperienceQO();
        ConditionDrugsHealthyQO conditionDrugsHealthyQO = new ConditionDrugsHealthyQO();
        ConditionEvaluationQO conditionEvaluationQO = new ConditionEvaluationQO();
        ConditionStageQO conditionStageQO = new ConditionStageQO();
        GetIllnessMedicationConsultVO getIllnessMedicationConsultVO = new GetIllnessMedicationConsultVO();
        ConditionFollowupQO conditionFollowupQO = new ConditionFollowupQO();
        ConditionImagesQO conditionImagesQO = new ConditionImagesQO();
        PatientMedicalDto patientMedicalDto = new PatientMedicalDto();
        if (condition.equals(TWO)) {
            qo.setPatientId(patientId);
            List<ConditionCurrencyDiagnosisBO> conditionCurrencyDiagnosisList = biConditionCurrencyDiagnosisDao.getConditionCurrencyDiagnosisList(qo);
            patientMedicalDto.setCurrencyDiagnosisBOS(conditionCurrencyDiagnosisList);
            patientMedicalDto.setConditionTumourDiagnosisList(Lists.newArrayList());
            patientMedicalDto.setConditionTreatmentList(Lists.newArrayList());
        }
        if (condition.equals(String.valueOf(ONE))){
            ConditionTumourDiagnosisQO conditionTumourDiagnosisQO = new ConditionTumourDiagnosisQO();
            conditionTumourDiagnosisQO.setPatientId(patientId);
            List<ConditionTumourDiagnosisBO> conditionTumourDiagnosisList = biConditionTumourDiagnosisDao.getConditionTumourDiagnosisList(conditionTumourDiagnosisQO);
            patientMedicalDto.setConditionTumourDiagnosisList(conditionTumourDiagnosisList);
            ConditionTreatmentQO conditionTreatmentQO = new ConditionTreatmentQO();
            conditionTreatmentQO.setPatientId(patientId);
            List<ConditionTreatmentBO> conditionTreatmentList = biConditionTreatmentDao.getConditionTreatmentList(conditionTreatmentQO);
            patientMedicalDto.setConditionTreatmentList(conditionTreatmentList);
            patientMedicalDto.setCurrencyDiagnosisBOS(Lists.newArrayList());
        }
        conditionExperienceQO.setPatientId(patientId);
        conditionExperienceQO.setCondition(condition);
        List<ConditionExperienceBO> conditionExperienceList = biConditionExperienceDao.getConditionExperienceList(conditionExperienceQO);
        patientMedicalDto.setConditionExperienceList(conditionExperienceList);

        conditionDrugsHealthyQO.setPatientId(patientId);
        conditionDrugsHealthyQO.setCondition(condition);
        List<ConditionDrugsHealthyBO> conditionDrugsHealthyList = biConditionDrugsHealthyDao.getConditionDrugsHealthyList(conditionDrugsHealthyQO);
        patientMedicalDto.setConditionDrugsHealthyList(conditionDrugsHealthyList);

        conditionEvaluationQO.setPatientId(patientId);
        conditionEvaluationQO.setCondition(condition);
        List<ConditionEvaluationBO> conditionEvaluationList = biConditionEvaluationDao.getConditionEvaluationList(conditionEvaluationQO);
        patientMedicalDto.setConditionEvaluationList(conditionEvaluationList);

        conditionStageQO.setPatientId(patientId);
        conditionStageQO.setCondition(condition);
        List<ConditionStageBO> conditionStageList = biConditionStageDao.getConditionStageList(conditionStageQO);
        patientMedicalDto.setConditionStageList(conditionStageList);



        List<PatientIllnessMedicationConsultDto> patientIllnessMedicationConsultDtos = null;

        getIllnessMedicationConsultVO.setPatientId(patientId);
        getIllnessMedicationConsultVO.setConsultType(consultType);
        // Medication, illness and consult dates are also given as yyyy-MM-dd strings for display.
        patientIllnessMedicationConsultDtos = patientIllnessInfoDao.getIllnessMedicationConsultList(getIllnessMedicationConsultVO);
        patientIllnessMedicationConsultDtos.stream().forEach(item -> {
            item.setMedicationTimeString(com.tormeria.framework.utils.DateUtils.formatDateByDateFormate(item.getMedicationTime(), "yyyy-MM-dd"));
            item.setIllTimeString(com.tormeria.framework.utils.DateUtils.formatDateByDateFormate(item.getIllTime(), "yyyy-MM-dd"));
            item.setConsultTimeString(com.tormeria.framework.utils.DateUtils.formatDateByDateFormate(item.getConsultTime(), "yyyy-MM-dd"));
        });
        patientMedicalDto.setPatientIllnessMedicationConsultDtos(patientIllnessMedicationConsultDtos);


        conditionFollowupQO.setPatientId(patientId);
        conditionFollowupQO.setCondition(condition);
        List<ConditionFollowupBO> conditionFollowupList = biConditionFollowupDao.getConditionFollowupList(conditionFollowupQO);
        patientMedicalDto.setConditionFollowupList(conditionFollowupList);

        conditionImagesQO.setPatientId(patientId);
        conditionImagesQO.setCondition(condition);
        List<ConditionImagesBO> conditionImagesList = biConditionImagesDao.getConditionImagesList(conditionImagesQO);
        // Each image URL is replaced in place by what ImageUtil.imageUrlToBase64 returns, so the
        // returned list carries that value instead of the link.
        conditionImagesList.forEach(item ->{
            item.setImageUrl(ImageUtil.imageUrlToBase64(item.getImageUrl()));
        });
        patientMedicalDto.setConditionImagesList(conditionImagesList);



        return patientMedicalDto;
    }

    /**
     * 查询患者慢病信息和完成度
     *
     * @param patientId
     * @return
     */
    private List<PatientDiseaseListDto> queryPatientChroinicDisease(String patientId) {
        // For each chronic disease of the patient's brand, completion is the number of fields with
        // a non-empty submitted value over the total field count. A blank id or a patient without
        // a brand throws.
        if (ObjectUtils.isEmpty(patientId) || org.springframework.util.StringUtils.isEmpty(patientId)) {
            throw new BusinessException("提交参数不能为空");
        }
        String pharmaceuticalCompanyId = biPatientInfoDao.getCompanyIdByPatientInfoId(patientId);
        if (com.alibaba.druid.util.StringUtils.isEmpty(pharmaceuticalCompanyId)) {
            throw new BusinessException("患者所属品牌信息异常");
        }

        List<PatientDiseaseListDto> patientDiseaseParameterList = biPatientDiseaseParameterDao.getPatientDiseaseParameterByPid(patientId, pharmaceuticalCompanyId, null);
        //计算慢病完成度
        for (PatientDiseaseListDto patientDisease : patientDiseaseParameterList) {
            long count = patientDisease.getFieldList().stream().filter(chronicField -> !org.springframework.util.StringUtils.isEmpty(chronicField.getSubmitValue())).count();
            //完成度
            patientDisease.setCompletion(Double.valueOf(BigDecimalUtil.divide(String.valueOf(count), String.valueOf(patientDisease.getTotalCount()))));
            // Example: 3 of 4 fields filled gives 0.75 and "75.00%"; 0 gives "0". With the "#.00"
            // pattern a value below 1 percent prints without a leading zero, e.g. 0.005 gives
            // ".50%".
            patientDisease.setDegreeCompletion(patientDisease.getCompletion() == 0 ? String.valueOf(0) : new DecimalFormat("#.00").format(patientDisease.getCompletion() * NUM_ONEZEOZEO) + STRING);

        }
        return patientDiseaseParameterList;
    }

    /**
     * 查询患者详细信息
     *
     * @param patientId
     * @return
     */
    private PatientInfoDto queryPatientDetailInfo(String patientId) {
        // Detail view read from the split store, with ICD list and age but without insurance data
        // or labels.
        if (StringUtils.isEmpty(patientId)) {
            throw new BusinessException("用户ID参数为空");
        }
        PatientInfoBO patientInfoByPid = biPatientSplitInfoDao.getPatientInfoByPid(patientId);
        List<PatientIcdDto> listOfPatients = iPatientIcdRegBusiness.getListOfPatients(patientInfoByPid.getPatientInfoId());
        patientInfoByPid.setPatientIcdDtos(listOfPatients);
        setAge(patientInfoByPid);
        PatientInfoDto patientInfoDto = PatientInfoDto.toDtoFromBo(patientInfoByPid);
        return patientInfoDto;
    }

    private List<StoreStatisticsListDto> getStoreStatisticsListDtos(StoreStatisticsVO statisticsVO) {
        // When called after PageHelper.startPage this is the paginated query.
        List<StoreStatisticsListDto> storeStatisticsListDtos = biPatientInfoDao.getPatientStoreStatistics(statisticsVO);
        StringBuffer sb = null;
        if (CollectionUtils.isNotEmpty(storeStatisticsListDtos)) {
            for (StoreStatisticsListDto storeStatisticsListDto : storeStatisticsListDtos) {
                // New-patient share per store: 12 new of 48 gives 25.0 and "25.00%"; a share of
                // exactly 0 gives "0%".
                double per = ((double) storeStatisticsListDto.getAddPatientCountList() / storeStatisticsListDto.getPatientCountList()) * NUM_ONEZEOZEO;
                if (INT_ZEO != per) {
                    String str = BigDecimal.valueOf(per).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + STRING;
                    storeStatisticsListDto.setAddPatientCountPer(str);
                } else {
                    storeStatisticsListDto.setAddPatientCountPer(0 + STRING);
                }
                // District is rewritten as province/city/district from the non-empty parts; with
                // no district the text ends in a slash, e.g. "P/C/".
                sb = new StringBuffer();
                if (StringUtils.isNotEmpty(storeStatisticsListDto.getProvince())) {
                    sb.append(storeStatisticsListDto.getProvince()).append("/");
                }
                if (StringUtils.isNotEmpty(storeStatisticsListDto.getCity())) {
                    sb.append(storeStatisticsListDto.getCity()).append("/");
                }
                if (StringUtils.isNotEmpty(storeStatisticsListDto.getDistrict())) {
                    sb.append(storeStatisticsListDto.getDistrict());
                }
                storeStatisticsListDto.setDistrict(sb.toString());
            }
        }
        return storeStatisticsListDtos;
    }

    /**
     * Widens the date bounds in place like concatTimeInfo and caps exports: a totalPatientSize
     * above 10000 throws, exactly 10000 passes, and null skips the check.
     */
    private void preProcess(StoreStatisticsVO statisticsVO) {
        if (StringUtils.isNotEmpty(statisticsVO.getEndTime())) {
            statisticsVO.setEndTime(statisticsVO.getEndTime() + " 23:59:59");
        }
        if (StringUtils.isNotEmpty(statisticsVO.getStartTime())) {
            statisticsVO.setStartTime(statisticsVO.getStartTime() + " 00:00:00");
        }
        Integer totalPatientSize = statisticsVO.getTotalPatientSize();
        if (ObjectUtil.isEmpty(totalPatientSize)) {
            return;
        }
        if (totalPatientSize > TEN_THOUSAND) {
            throw new BusinessException("导出数据不能超过一万条");
        }
    }

    /**
     * Null-checked variant of the copy-and-widen steps that builds a new query object from the
     * list request.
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

    /**
     * Posts the new patient to the integration service and only logs the answer; request errors
     * reach whoever runs the call.
     */
    @Async
    @Override
    public void informationEntryToIntegrate(PatientInformationEntryToIntegrate vo) {
        String json = JSON.toJSONString(vo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/informationEntry")
                .body(json)
                .execute().body();
        log.info("向聚合服务推送新增用户返回结果： {}", result);
    }

    /**
     * Store statistics from the integration service's store endpoint, after local bound widening
     * and the export limit check.
     */
    @Override
    public Object pcPatientStoreStatisticsV2(StoreStatisticsVO statisticsVO) {
        log.info("statisticsVO : {}", JSON.toJSONString(statisticsVO));
        preProcess(statisticsVO);
        String json = JSON.toJSONString(statisticsVO);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/storeStatistics")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject.get("data");
    }

    /**
     * Mini-program detail: base record copied onto the DTO, ICD names and codes joined with
     * commas, age, store fields, and empty strings in place of a null address or ID card.
     */
    @Override
    public WxPatientInfoDto wxPatientDetails(PatientInFoListVo patient) {
        if (StringUtils.isEmpty(patient.getPatientInfoId())) {
            throw new BusinessException("用户ID参数为空");
        }
        PatientInfoBO patientInfoByPid = biPatientInfoDao.getPatientInfoByPid(patient.getPatientInfoId());
        List<PatientIcdDto> listOfPatients = iPatientIcdRegBusiness.getListOfPatients(patientInfoByPid.getPatientInfoId());
        List<String> icdNames = listOfPatients.stream().map(IcdItemDto::getIcdName).collect(Collectors.toList());
        List<String> icdCodes = listOfPatients.stream().map(IcdItemDto::getIcdCode).collect(Collectors.toList());
        WxPatientInfoDto wxPatientInfoDto = new WxPatientInfoDto();
        // Joining an empty list gives an empty string, so a patient without ICD codes gets "" for
        // both fields.
        String icdNamesJoin = Joiner.on(",").join(icdNames);
        String icdCodeJoin = Joiner.on(",").join(icdCodes);
        BeanUtils.copyProperties(patientInfoByPid, wxPatientInfoDto);
        wxPatientInfoDto.setIcdNames(icdNamesJoin);
        wxPatientInfoDto.setIcdCodes(icdCodeJoin);
        // Age is computed after the copy, so it is set on the DTO explicitly.
        setAge(patientInfoByPid);
        wxPatientInfoDto.setAge(patientInfoByPid.getAge());
        wxPatientInfoDto.setPatientStoreId(patientInfoByPid.getStoreId());
        wxPatientInfoDto.setPatientStoreName(patientInfoByPid.getStoreName());
        wxPatientInfoDto.setPatientStoreCode(patientInfoByPid.getStoreCode());
        wxPatientInfoDto.setDetailAddress(ObjectUtil.isEmpty(patientInfoByPid.getDetailAddress()) ? "" : patientInfoByPid.getDetailAddress());
        wxPatientInfoDto.setPatientIdCard(ObjectUtil.isEmpty(patientInfoByPid.getPatientIdCard()) ? "" : patientInfoByPid.getPatientIdCard());
        return wxPatientInfoDto;
    }

    @Override
    public List<PatientInfo> getPatientByPhones(List<String> list, String pharmaceuticalId) {
        return biPatientInfoDao.getPatientByPhones(list,pharmaceuticalId);
    }

    /**
     * Returns the whole integration response, not only its data member as the other list queries
     * do.
     */
    @Override
    public Object queryPatientBuyDrugOrderList(PatientOrderStaticsQo qo) {
        JSONObject jsonObject = getJsonObject(qo);
        return jsonObject;
    }

    /**
     * Reads data.list from the same purchase-order response and writes it as a spreadsheet; empty
     * data returns false before writing.
     */
    @Override
    public Boolean exportPatientBuyDrugOrderList(PatientOrderStaticsQo conditionDto, HttpServletResponse response) {
        JSONObject jsonObject = getJsonObject(conditionDto);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("list");
        List<PatientOrderStaticsDto> infoBOS = JSON.parseArray(JSON.toJSONString(list), PatientOrderStaticsDto.class);

        try {
            ExcelUtils.exportExcel(infoBOS, null, "导出购药分析列表数据", PatientOrderStaticsDto.class, "导出购药分析列表数据", true, response);
        } catch (Exception e) {
            log.error("导出购药分析列表数据" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Returns the whole standard-medication statistics response, bounds widened first.
     */
    @Override
    public Object queryStandardMedicalStaticList(LsStandardMedicationStaticsQo qo) {
        JSONObject jsonObject = getStandardMecicalListResult(qo);
        return jsonObject;
    }

    @Override
    public Boolean exportStandardMedicalStaticList(LsStandardMedicationStaticsQo qo, HttpServletResponse response) {
        JSONObject jsonObject = getStandardMecicalListResult(qo);
        try {
            Object data = jsonObject.get("data");
            if (ObjectUtil.isEmpty(data)) {
                // With no data an empty spreadsheet is still written to the response before
                // returning false.
                ExcelUtils.exportExcel( new ArrayList(), null, "罗氏规范用药统计列表", LsStandardMedicationStaticsVo.class, "罗氏规范用药统计列表", true, response);
                return false;
            }
            JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
            Object list = dataObject.get("list");
            List<LsStandardMedicationStaticsVo> infoBOS = JSON.parseArray(JSON.toJSONString(list), LsStandardMedicationStaticsVo.class);
            ExcelUtils.exportExcel(infoBOS, null, "罗氏规范用药统计列表", LsStandardMedicationStaticsVo.class, "罗氏规范用药统计列表", true, response);
        } catch (Exception e) {
            log.error("罗氏规范用药统计列表" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    @Override
    public Object queryStandardMedicalPatientStaticList(LsStandardMedicationPatientStaticsQo qo) {
        JSONObject jsonObject = getStandardMecicalPatientListResult(qo);
        return jsonObject;
    }

    /**
     * Export of the patient-level standard-medication list; empty data returns false without
     * writing anything.
     */
    @Override
    public Boolean exportStandardMedicalPatientStaticList(LsStandardMedicationPatientStaticsQo qo, HttpServletResponse response) {
        JSONObject jsonObject = getStandardMecicalPatientListResult(qo);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("list");
        List<LsStandardMedicationPatientStaticsVo> infoBOS = JSON.parseArray(JSON.toJSONString(list), LsStandardMedicationPatientStaticsVo.class);
        try {
            ExcelUtils.exportExcel(infoBOS, null, "罗氏规范用药人数详细列表", LsStandardMedicationPatientStaticsVo.class, "罗氏规范用药人数详细列表", true, response);
        } catch (Exception e) {
            log.error("罗氏规范用药人数详细列表" + Arrays.toString(e.getStackTrace()));
            return false;
        }

        return true;
    }

    /**
     * Binds an existing patient to the account. Platform 2 uses the bind table; both paths reject
     * a sixth binding and a duplicate binding with error code "1".
     */
    @Override
    public Boolean bindPatientInfo(PatientDtpQO qo) {
        if (null != qo.getPlatform() && qo.getPlatform() == 2) {
            Boolean b = bindPatient(qo);
            return b;
        }
        //患者数量
        List<PatientDtpBO> dtpBOS = biPatientDtpDao.getPatientDtpByAccountNo(qo.getAccountNo());
        if (CollectionUtils.isNotEmpty(dtpBOS) && dtpBOS.size() >= 5) {
            throw new BusinessException(String.valueOf(ONE), "最多绑定5个患者!");
        }
        //校验患者是否已经绑定
        PatientDtpBO patientDtpBO1 = biPatientDtpDao.getPatientDtpByPatientIdAndAccount(qo.getPatientInfoId(), qo.getAccountNo());
        // An existing binding for the same patient and account is refused, unlike addPatient,
        // which silently keeps it.
        if (ObjectUtil.isNotEmpty(patientDtpBO1)) {
            throw new BusinessException(String.valueOf(ONE), "该患者已绑定，暂不支持重复绑定");
        }
        PatientDtpBO patientDtpBO = new PatientDtpBO();
        patientDtpBO.setAccountNo(qo.getAccountNo());
        patientDtpBO.setPatientId(qo.getPatientInfoId());
        biPatientDtpDao.insert(patientDtpBO);
        return true;
    }

    /**
     * 小程序绑定患者
     *
     * @param qo
     * @return
     */
    private Boolean bindPatient(PatientDtpQO qo) {
        //患者数量
        List<PatientBindBO> dtpBOS = biPatientBindDao.getPatientDtpByAccountNo(qo.getAccountNo());
        if (CollectionUtils.isNotEmpty(dtpBOS) && dtpBOS.size() >= 5) {
            throw new BusinessException(String.valueOf(ONE), "最多绑定5个患者!");
        }
        //判断当前账号和患者的绑定关系是否存在
        PatientBindBO patientDtpByPatientId = biPatientBindDao.getPatientDtpByPatientIdAndAccount(qo.getPatientInfoId(), qo.getAccountNo());
        // A duplicate binding for this patient and account is refused before any write.
        if (ObjectUtil.isNotEmpty(patientDtpByPatientId)) {
            throw new BusinessException(String.valueOf(ONE), "该患者已绑定，暂不支持重复绑定");
        }
        if (Objects.isNull(patientDtpByPatientId)) {
            PatientBindBO patientBindBO = new PatientBindBO();
            patientBindBO.setAccountNo(qo.getAccountNo());
            patientBindBO.setPatientId(qo.getPatientInfoId());
            biPatientBindDao.insert(patientBindBO);
        }
        return true;
    }

    /**
     * Unbinds by the binding row's id, setting FAIL_STATUS in the table chosen by platform;
     * returns true without checking that a row changed.
     */
    @Override
    public Boolean unbindPatientInfo(Integer id,Integer platform) {
        if(null!=platform && platform==2){
            PatientBindBO patientBindBO = new PatientBindBO();
            patientBindBO.setPatientDtpId(id);
            patientBindBO.setStatus(BaseStatusEnum.FAIL_STATUS.getValue());
            biPatientBindDao.updateByPrimaryKey(patientBindBO);
            return true;
        }
        PatientDtpBO patientDtpBO = new PatientDtpBO();
        patientDtpBO.setPatientDtpId(id);
        patientDtpBO.setStatus(BaseStatusEnum.FAIL_STATUS.getValue());
        biPatientDtpDao.updateByPrimaryKey(patientDtpBO);
        return true;
    }

    @Override
    @SneakyThrows
    public EchartsResponseDTO queryIndexDataMember(Integer queryType, String userId, Integer memberType) {
        Date start;
        Date end = new Date();
        switch (queryType) {
            case 3:
                //本周
                start = DateUtils.addDay(new Date(), -6);
                break;
            case 4:
                //30日
                start = DateUtils.addDay(new Date(), -29);
                break;
            default:
                throw new BusinessException("参数错误");
        }
        EchartsResponseDTO responseDTO = new EchartsResponseDTO();
        responseDTO.setXAxis(combineXAxisByTime(start, end));
        // Stays empty when no member type matches, so organizeEChartData then fills 0 for every
        // label.
        List<EChartDataResDTO> list = Lists.newArrayList();
        if(ONE.equals(memberType)){
            list = biPatientStoreDao.queryMemberCountLine(DateUtils.formatDate(start), DateUtils.formatDate(DateUtils.addDay(end, 1)), userId);
        }
        if(Integer.valueOf("2").equals(memberType)){
            list = biPatientStoreDao.queryChronicMemberCountLine(DateUtils.formatDate(start), DateUtils.formatDate(DateUtils.addDay(end, 1)), userId);
        }
        if(THREE.equals(memberType)){
            list = biPatientStoreDao.queryOutpatientLine(DateUtils.formatDate(start), DateUtils.formatDate(DateUtils.addDay(end, 1)), userId);
        }


        return organizeEChartData(responseDTO.getXAxis(), list);
    }

    /**
     * Pie data as name/value maps: types 3 and 4 cover seven and thirty days ending tomorrow,
     * other types today to today. Member type 1 uses DTP_TYPE_LIST, any other value
     * CHRONIC_TYPE_LIST.
     */
    @Override
    public Object queryDataMemberPie(Integer queryType, String id, Integer memberType) {
        String start = DateUtils.getDate(), end = DateUtils.getDate();
        switch (queryType) {
            case 3:
                //近7日
                start = DateUtils.formatDate(DateUtils.addDay(new Date(), -6));
                end = DateUtils.formatDate(DateUtils.addDay(new Date(), 1));
                break;
            case 4:
                //近30日
                start = DateUtils.formatDate(DateUtils.addDay(new Date(), -29));
                end = DateUtils.formatDate(DateUtils.addDay(new Date(), 1));
                break;
            default:
                break;
        }
        List<HashMap<String, Object>> maps = Lists.newArrayList();
        if(ONE.equals(memberType)){
            List<MemberQueryPieTrendVo> memberQueryPieTrendVos = biPatientStoreDao.queryDataPatientPie(start, end,id, DTP_TYPE_LIST);
            if(CollectionUtil.isNotEmpty(memberQueryPieTrendVos)){
                maps = memberQueryPieTrendVos.stream().map(it -> {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("name", it.getName());
                    // Values arrive as text and must parse as integers, otherwise
                    // NumberFormatException ends the call.
                    hashMap.put("value", Integer.valueOf(it.getValue()));
                    return hashMap;
                }).collect(Collectors.toList());
            }
            return maps;
        }
        List<MemberQueryPieTrendVo> memberQueryPieTrendVos = biPatientStoreDao.queryDataPatientPie(start, end,id, CHRONIC_TYPE_LIST);
        if(CollectionUtil.isNotEmpty(memberQueryPieTrendVos)){
            maps = memberQueryPieTrendVos.stream().map(it -> {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("name", it.getName());
                hashMap.put("value", Integer.valueOf(it.getValue()));
                return hashMap;
            }).collect(Collectors.toList());
        }

        return maps;
    }

    /**
     * Widens the purchase date bounds in place and returns the whole parsed response from the
     * purchase-order endpoint.
     */
    private JSONObject getJsonObject(PatientOrderStaticsQo qo) {
        if (StringUtils.isNotEmpty(qo.getBuyDrugStartTime())) {
            qo.setBuyDrugStartTime(qo.getBuyDrugStartTime() + " 00:00:00");
        }
        if (StringUtils.isNotEmpty(qo.getBuyDrugEndTime())) {
            qo.setBuyDrugEndTime(qo.getBuyDrugEndTime() + " 23:59:59");
        }

        String json = JSON.toJSONString(qo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getPatientBuyDrugOrderList")
                .body(json)
                .execute().body();
        return JSON.parseObject(result);
    }

    /**
     * Same purchase-date widening for the standard-medication statistics endpoint, returning the
     * whole parsed response.
     */
    private JSONObject getStandardMecicalListResult(LsStandardMedicationStaticsQo qo) {
        if (StringUtils.isNotEmpty(qo.getBuyDrugStartTime())) {
            qo.setBuyDrugStartTime(qo.getBuyDrugStartTime() + " 00:00:00");
        }
        if (StringUtils.isNotEmpty(qo.getBuyDrugEndTime())) {
            qo.setBuyDrugEndTime(qo.getBuyDrugEndTime() + " 23:59:59");
        }

        String json = JSON.toJSONString(qo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getLsStandardMedicalStaticList")
                .body(json)
                .execute().body();
        return JSON.parseObject(result);
    }

    /**
     * Same purchase-date widening for the patient-level standard-medication endpoint, returning
     * the whole parsed response.
     */
    private JSONObject getStandardMecicalPatientListResult(LsStandardMedicationPatientStaticsQo qo) {
        if (StringUtils.isNotEmpty(qo.getBuyDrugStartTime())) {
            qo.setBuyDrugStartTime(qo.getBuyDrugStartTime() + " 00:00:00");
        }
        if (StringUtils.isNotEmpty(qo.getBuyDrugEndTime())) {
            qo.setBuyDrugEndTime(qo.getBuyDrugEndTime() + " 23:59:59");
        }

        String json = JSON.toJSONString(qo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getLsStandardMedicalPatientStaticList")
                .body(json)
                .execute().body();
        return JSON.parseObject(result);
    }


}

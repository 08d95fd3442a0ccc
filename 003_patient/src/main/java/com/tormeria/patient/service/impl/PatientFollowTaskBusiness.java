/*
 * Keeps patient follow-up (callback) tasks and their condition-followup records in step. It covers
 * create, read, update and delete of tasks, a paged list, and saving a finished visit as a task
 * plus a followup record. It also generates tasks from disease-archive parameters and measurement
 * records, completes disease tasks, computes completion statistics and exports lists to Excel. The
 * save path runs checkAndSetData, then the insert or update helper, which fills a shared
 * VisitTasBO that insertNextFollowTask later turns into a new task. Generated tasks take their
 * start and end days, note text and follow status from a per-company follow config. When a
 * generated task is due at once, setUnfollowRedis lowers cached counters in Redis. The static
 * DecimalFormat is shared by every thread, so formatRatio locks on it.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowScenarioEnum;
import com.tormeria.patient.common.enums.FollowTriggerTypeEnum;
import com.tormeria.patient.common.enums.FollowTypeEnum;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.common.enums.StatisticalDimensionEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiConditionFollowupDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiHrSpecFollowTaskDao;
import com.tormeria.patient.dao.BiPatientDiseaseParameterDao;
import com.tormeria.patient.dao.BiPatientFollowConfigDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientFollowTemplateDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPatientStoreRegDao;
import com.tormeria.patient.dao.BiThresholdPatientDataDao;
import com.tormeria.patient.dao.BiThresholdQuotaDao;
import com.tormeria.patient.dao.label.BiLabelDao;
import com.tormeria.patient.dao.patient.BiPatientSplitInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.HuiRuiManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.PatientDiseaseParameterBO;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.tormeria.patient.pojo.bo.UpdatePatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.dto.DownloadPatientFollowTaskExcelDto;
import com.tormeria.patient.pojo.dto.DownloadPatientFollowTaskV2ExcelDto;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.dto.SavePatiFollowTaskResponseDto;
import com.tormeria.patient.pojo.dto.follow.DrugFollowTaskDto;
import com.tormeria.patient.pojo.dto.follow.StatisticsFollowDto;
import com.tormeria.patient.pojo.dto.follow.StatisticsFollowTaskDto;
import com.tormeria.patient.pojo.dto.follow.StoreFollowTaskDto;
import com.tormeria.patient.pojo.dto.main.GetDrugMainTodoValueResponseDto;
import com.tormeria.patient.pojo.model.ChronicDiseaseTemplate;
import com.tormeria.patient.pojo.qo.PatientDiseaseParameterQO;
import com.tormeria.patient.pojo.qo.PatientFollowConfigQO;
import com.tormeria.patient.pojo.qo.PatientFollowTaskQO;
import com.tormeria.patient.pojo.qo.PatientFollowTemplateQO;
import com.tormeria.patient.pojo.qo.PatientStoreRegQO;
import com.tormeria.patient.pojo.vo.DrugPurchaseVO;
import com.tormeria.patient.pojo.vo.PatientFollowTaskDetailVO;
import com.tormeria.patient.pojo.vo.follow.CreateMeasuringPatientFollowVO;
import com.tormeria.patient.pojo.vo.follow.DeletePatientFollowVO;
import com.tormeria.patient.pojo.vo.follow.FinishPatientFollowTaskVO;
import com.tormeria.patient.pojo.vo.follow.FollowAssignDoctorQo;
import com.tormeria.patient.pojo.vo.follow.FollowStatisticsVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.ICallAgentBusiness;
import com.tormeria.patient.service.IConditionMedicineRatioService;
import com.tormeria.patient.service.IPatientFollowTaskBusiness;
import com.tormeria.patient.service.IPatientIcdRegBusiness;
import com.tormeria.patient.service.sms.BlackListCommonService;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.ConvertUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.excel.EasyPoiUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @description: 患者回访任务服务实现类
 */
@Service
public class PatientFollowTaskBusiness implements IPatientFollowTaskBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientFollowTaskBusiness.class);

    public static final int NUM_ONE = 1;
    /**
     * Multiplier that turns a stored ratio into a percentage before formatting; for example, 0.25
     * becomes 25.
     */
    public static final int NUM_ONEZEOZEO = 100;
    public static final String STRING = "%";
    /**
     * "#.00" always prints two decimals and drops a leading zero, so 25.6 formats as "25.60" and
     * 0.5 as ".50". DecimalFormat is not thread-safe, which is why every use goes through
     * formatRatio.
     */
    public static final DecimalFormat df = new DecimalFormat("#.00");
    public static final String ZERO = "0%";
    public static final int INT_ZEO = 0;
    /**
     * Compared with the query's buildType in queryRebuyData to choose the second note text.
     */
    private static final Integer TWELVE = 12;
    /**
     * Passed as the second argument to both iConditionMedicineRatioService calls on the save
     * paths.
     */
    private static final String MEDICINE_CURRENCY = "2";

    @Autowired
    private BiHrSpecFollowTaskDao biHrSpecFollowTaskDao;

    @Autowired
    private BiThresholdPatientDataDao biThresholdPatientDataDao;

    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    @Autowired
    private BiPatientFollowConfigDao biPatientFollowConfigDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    @Autowired
    private BiThresholdQuotaDao biThresholdQuotaDao;

    @Autowired
    private BiPatientStoreRegDao biPatientStoreRegDao;

    @Autowired
    private IPatientIcdRegBusiness iPatientIcdRegBusiness;

    @Autowired
    private BiConditionFollowupDao biConditionFollowupDao;

    @Autowired
    private BiPatientFollowTemplateDao biPatientFollowTemplateDao;

    @Autowired
    private BiPatientDiseaseParameterDao biPatientDiseaseParameterDao;

    @Autowired
    private ICallAgentBusiness iCallAgentBusiness;

    @Resource
    private BiDrugItemDao biDrugItemDao;

    @Autowired
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Resource
    private BlackListCommonService blackListCommonService;

    @Autowired
    private HuiRuiManage huiRuiManage;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private BiLabelDao biLabelDao;

    @Autowired
    private SmsCommService smsCommService;

    @Resource
    private BiPatientSplitInfoDao biPatientSplitInfoDao;

    @Resource
    private IConditionMedicineRatioService iConditionMedicineRatioService;

    private static List<Integer> DTP_TASK_LIST = Lists.newArrayList(1, 2, 3, 4, 12);

    //慢病任务类别标签
    private static List<Integer> CHRONIC_TASK_LIST = Lists.newArrayList(6, 7, 10, 9);

    /**
     * Chooses by id. A null or empty task id inserts bo, and the id returned is whatever bo holds
     * after the DAO insert. Any other id must match a stored task, or a BusinessException with
     * code "-1" is thrown. The stored task is then overwritten from bo and fully updated.
     */
    @Override
    public String insertOrUpdatePatientFollowTask(PatientFollowTaskBO bo) {
        String id;
        // Both null and "" count as new. An id of " " is taken as an existing id and then fails
        // the lookup.
        if (Objects.isNull(bo.getPatientFollowTaskId())||"".equals(bo.getPatientFollowTaskId())) {
            //新增
            biPatientFollowTaskDao.insert(bo);
            id = bo.getPatientFollowTaskId();
        } else {
            //编辑
            PatientFollowTaskBO selectBo=biPatientFollowTaskDao.getPatientFollowTaskByPid(bo.getPatientFollowTaskId());
            if (selectBo == null) {
                log.error("校验失败:{}", "患者回访任务不存在");
                throw new BusinessException("-1", "患者回访任务不存在");
            }
            // Spring's copyProperties copies nulls too, so any field left null in bo clears the
            // stored value before the full update.
            BeanUtils.copyProperties(bo,selectBo);
            biPatientFollowTaskDao.updateByPrimaryKey(selectBo);
            id = selectBo.getPatientFollowTaskId();
        }
        return id;
    }

    /**
     * A null id throws before the DAO is reached. Otherwise the DAO's delete count is returned as
     * is, so 0 means no row matched.
     */
    @Override
    public Integer deletePatientFollowTaskById(Object patientFollowTaskId) {
        if (Objects.isNull(patientFollowTaskId)) {
            log.error("校验失败:{}", "患者回访任务Id不能为Null");
            throw new BusinessException("-1", "患者回访任务Id不能为Null");
        }
        Integer ret = biPatientFollowTaskDao.deleteByPrimaryKey(patientFollowTaskId);
        return ret;
    }

    @Override
    public PatientFollowTaskBO getPatientFollowTaskById(String patientFollowTaskId) {
        PatientFollowTaskBO patientFollowTaskBO = biPatientFollowTaskDao.getPatientFollowTaskByPid(patientFollowTaskId);
        return patientFollowTaskBO;
    }

    /**
     * PageHelper.startPage applies only to the next query on this thread, so it must sit right
     * before the DAO call. PageInfo then reads the total count from the paged list. Page index and
     * size are unboxed with intValue and must not be null.
     */
    @Override
    public PageInfo<PatientFollowTaskBO> getPatientFollowTaskList(PageVO pageVO, PatientFollowTaskQO patientFollowTaskQO) {
        PageHelper.startPage(pageVO.getPageIndex().intValue(), pageVO.getPageSize().intValue());
        List<PatientFollowTaskBO> patientFollowTaskBOList = biPatientFollowTaskDao.getPatientFollowTaskList(patientFollowTaskQO);
        PageInfo<PatientFollowTaskBO> patientFollowTaskBOPageInfo = new PageInfo<>(patientFollowTaskBOList);
        return patientFollowTaskBOPageInfo;
    }

    /**
     * Build types are fixed to 1 through 5 whatever the caller sent. Each row on the returned page
     * is then enriched from its condition-followup record and the patient's age.
     */
    @Override
    public PageInfo<PatientFollowTaskBO> getPatientFollowTasksList(PatientFollowTaskQO patientFollowTaskQO) {
        List<Integer> types = new ArrayList<>();
        types.add(1);
        types.add(2);
        types.add(3);
        types.add(4);
        types.add(5);
        // Runs before the build types are set. It may set the query's note text from buildType,
        // and the caller's buildType value is still present at this point.
        queryRebuyData(patientFollowTaskQO);
        patientFollowTaskQO.setBuildTypes(types);
        // Paging is started after the query object is fully prepared. Only the list query below is
        // paged; the per-row followup lookups that follow are not paged.
        PageHelper.startPage(patientFollowTaskQO.getPageIndex(), patientFollowTaskQO.getPageSize());
        List<PatientFollowTaskBO> patientFollowTaskBOList = biPatientFollowTaskDao.getPatientFollowTasksList(patientFollowTaskQO);
        for (PatientFollowTaskBO patientFollowTaskBO : patientFollowTaskBOList) {
            // One extra query per row on the page. Rows without a followup record keep their own
            // followupType, callRecordId and standardMedicalSelect.
            ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getConditionFollowupByFollowTaskId(String.valueOf(patientFollowTaskBO.getPatientFollowTaskId()));
            log.info("患者病例资料表信息{}", JSON.toJSONString(conditionFollowupBO));
            if (Objects.nonNull(conditionFollowupBO)) {
                patientFollowTaskBO.setFollowupType(conditionFollowupBO.getFollowupType());
                patientFollowTaskBO.setCallRecordId(conditionFollowupBO.getCallRecordId());
                // The selection and its notes are joined with "、". For example, select "A" with
                // notes "B" gives "A、B", and empty notes give just "A".
                if (ObjectUtil.isEmpty(conditionFollowupBO.getStandardMedicalNotes())) {
                    patientFollowTaskBO.setStandardMedicalSelect(conditionFollowupBO.getStandardMedicalSelect());
                } else {
                    patientFollowTaskBO.setStandardMedicalSelect(conditionFollowupBO.getStandardMedicalSelect() + "、" + conditionFollowupBO.getStandardMedicalNotes());
                }
            }
            // A stored birthday is preferred. Without one, age is derived from the ID card. A
            // ParseException is swallowed, so such a row simply has no age.
            if (patientFollowTaskBO.getPatientBirthday() != null) {
                patientFollowTaskBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(patientFollowTaskBO.getPatientBirthday())));
            } else {
                if (StringUtils.isNotEmpty(patientFollowTaskBO.getPatientIdCard())) {
                    try {
                        Date birthDayFromIdCard = DateUtils.getBirthDayFromIdCard(patientFollowTaskBO.getPatientIdCard());
                        patientFollowTaskBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(birthDayFromIdCard)));
                    } catch (ParseException e) {
                    }
                }
            }
        }

        // Built from the list PageHelper returned, so the total count survives even though the
        // rows were modified in place.
        PageInfo<PatientFollowTaskBO> patientFollowTaskBOPageInfo = new PageInfo<>(patientFollowTaskBOList);
        return patientFollowTaskBOPageInfo;
    }

    /**
     * @Description: 保存或者修改患者回访任务接口 判断是否存在任务id:有则为修改，无则新增
     * @param patientFollowTaskBO
     * @return com.tormeria.patient.pojo.dto.SavePatiFollowTaskResponseDto
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SavePatiFollowTaskResponseDto saveOrUpdatePatientFollowTask(PatientFollowTaskBO patientFollowTaskBO) {
        log.info("调用了保存或者修改患者回访任务接口，传参为:{}", JSON.toJSONString(patientFollowTaskBO));
        //入参校验以及对于数据的设置
        checkAndSetData(patientFollowTaskBO);

        // Kept as a snapshot of the request taken before the insert helper rewrites the visit
        // times to "now". insertNextFollowTask needs the caller's requested start and end times,
        // and this snapshot is where they still live.
        PatientFollowTaskBO patientFollowTask = new PatientFollowTaskBO();
        VisitTasBO visitTasBO = new VisitTasBO();
        // The store must exist. A null result fails on getStoreCode, and the whole transaction
        // rolls back.
        PatientStoreBO patientStoreByPid = biPatientStoreDao.getPatientStoreByPid(patientFollowTaskBO.getStoreId());
        patientFollowTaskBO.setStoreCode(patientStoreByPid.getStoreCode());
        // The snapshot is copied after storeCode is set but before updateTime, so only the main BO
        // carries the new updateTime.
        BeanUtils.copyProperties(patientFollowTaskBO, patientFollowTask);
        Date now = new Date();
        patientFollowTaskBO.setUpdateTime(now);
        // An empty id means a new visit, and the insert helper generates the UUID. Otherwise the
        // task must already exist, or the update helper throws.
        if (StringUtils.isEmpty(patientFollowTaskBO.getPatientFollowTaskId())) {
            log.info("新增患者回访任务信息{}", JSON.toJSONString(patientFollowTaskBO));
            insertFollowTaskAndFollowUp(patientFollowTaskBO, visitTasBO, now);
        } else {
            updateFollowTaskAnndFollowUp(patientFollowTaskBO, visitTasBO);
        }
        // Labels are written only for chronic build types, after the task exists. This uses the
        // patientId that the insert helper may have replaced with the looked-up one.
        if (CHRONIC_TASK_LIST.contains(patientFollowTaskBO.getBuildType())) {
            insertChronicLabel(patientFollowTaskBO);
        }
        //调用离席接口
        if (!StringUtil.isEmpty(patientFollowTaskBO.getSeatAccount())) {
            log.info("有坐席id，关闭坐席:{}", patientFollowTaskBO.getSeatAccount());
            iCallAgentBusiness.closeSeats(patientFollowTaskBO.getSeatAccount());
        }
        // Both requested times are needed. visitTasBO already holds a copy of the current task,
        // filled by the insert or update helper, and insertNextFollowTask reuses it.
        if (Objects.nonNull(patientFollowTask.getVisitStarttime()) && Objects.nonNull(patientFollowTask.getVisitEndtime())) {
            log.info("含有下次回访时间，添加药历任务");
            insertNextFollowTask(patientFollowTask, visitTasBO);
        }
        SavePatiFollowTaskResponseDto savePatiFollowTaskResponseDto = new SavePatiFollowTaskResponseDto();
        // For an insert this is the UUID generated by insertFollowTaskAndFollowUp, because it was
        // set on this same BO.
        savePatiFollowTaskResponseDto.setPatientFollowTaskId(patientFollowTaskBO.getPatientFollowTaskId());
        return savePatiFollowTaskResponseDto;
    }

    /**
     * A null BO is rejected. With a userId, the account must exist and have INITIAL_STATUS, or it
     * is reported as disabled. Its login name, id, store, phone and employee number then replace
     * the visit fields. Without a userId, createPerson falls back to visitName.
     */
    private void checkAndSetData(PatientFollowTaskBO patientFollowTaskBO) {
        if (Objects.isNull(patientFollowTaskBO)) {
            throw new BusinessException("参数校验失败");
        }
        if (StringUtils.isNotEmpty(patientFollowTaskBO.getUserId())) {
            AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(patientFollowTaskBO.getUserId());
            if (Objects.isNull(accountInfoBO) || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(accountInfoBO.getStatus())) {
                throw new BusinessException("当前账号已被禁用！");
            }
            patientFollowTaskBO.setCreatePerson(accountInfoBO.getLoginName());
            patientFollowTaskBO.setVisitPerson(accountInfoBO.getAccountInfoId());
            patientFollowTaskBO.setVisitName(accountInfoBO.getLoginName());
            patientFollowTaskBO.setStoreId(accountInfoBO.getStoreId());
            patientFollowTaskBO.setVisitTelephone(accountInfoBO.getTelephone());
            patientFollowTaskBO.setVisitEmplNo(accountInfoBO.getEmplNo());
        } else {
            patientFollowTaskBO.setCreatePerson(patientFollowTaskBO.getVisitName());
        }

        // Only when a drug is given is the store code resolved here, through getPatientStoreById.
        // saveOrUpdatePatientFollowTask sets storeCode again right afterwards from
        // getPatientStoreByPid.
        if (StringUtils.isNotBlank(patientFollowTaskBO.getDrugId())) {
            PatientStoreBO patientStore = biPatientStoreDao.getPatientStoreById(patientFollowTaskBO.getStoreId());
            patientFollowTaskBO.setStoreCode(patientStore.getStoreCode());
        }
        // The drug item must exist. Its spec and manufacturer are copied onto the task.
        if (StringUtils.isNotBlank(patientFollowTaskBO.getDrugId())) {
            DrugItemBO drugItem = biDrugItemDao.getDrugItemByPid(patientFollowTaskBO.getDrugId());
            patientFollowTaskBO.setDrugSpec(drugItem.getDrugSpec());
            patientFollowTaskBO.setManufacturer(drugItem.getManufacturer());
        }
    }

    /**
     * 插入下次回访任务
     *
     * @param patientFollowTask
     * @param visitTasBO
     */
    private void insertNextFollowTask(PatientFollowTaskBO patientFollowTask, VisitTasBO visitTasBO) {
        visitTasBO.setCreatePerson(patientFollowTask.getCreatePerson());
        visitTasBO.setPatientFollowTaskId(UUIDUtils.getUUID());
        visitTasBO.setVisitStarttime(patientFollowTask.getVisitStarttime());
        visitTasBO.setVisitEndtime(patientFollowTask.getVisitEndtime());
        visitTasBO.setBuildType(FollowBuildTypeEnum.DRUG_RECORD_TRIGGER.getValue());
        visitTasBO.setOther(FollowBuildTypeEnum.DRUG_RECORD_TRIGGER.getDesc());
        visitTasBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_TRIGGER.getValue());
        // These values were carried over by the earlier bean copy. They are cleared so the new
        // task has no completion time and no drug or hospital of the finished visit.
        visitTasBO.setVisitCompletetime(null);
        visitTasBO.setPresHospitalName(null);
        visitTasBO.setProductName(null);
        visitTasBO.setProductCode(null);
        visitTasBO.setDrugId(null);
        log.info("VisitTasBO含有下次回访任务，添加任务VisitTasBO对象信息：{}", JSON.toJSONString(visitTasBO));
        // insertBiPatientFollowTask sets status and follow status again, so the value set just
        // above is overwritten with the same DRUG_TRIGGER value.
        insertBiPatientFollowTask(visitTasBO);
    }

    /**
     * 修改任务已经任务下的随访记录
     *
     * @param patientFollowTaskBO
     * @param visitTasBO
     */
    private void updateFollowTaskAnndFollowUp(PatientFollowTaskBO patientFollowTaskBO, VisitTasBO visitTasBO) {

        PatientFollowTaskBO pftb = biPatientFollowTaskDao.getPatientFollowTaskByPid(patientFollowTaskBO.getPatientFollowTaskId());
        if (Objects.isNull(pftb)) {
            throw new BusinessException("未查询到当前患者的回访任务不能修改！");
        }

        // Copied before the update, so a next task built from visitTasBO inherits the stored row's
        // values, not the request's.
        BeanUtils.copyProperties(pftb, visitTasBO);

        log.info("修改患者回访任务信息{}", JSON.toJSONString(patientFollowTaskBO));
        patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.INDEPENDENT_RETURN_VISIT.getValue());
        // When isUpdateFollowUp is empty, the visit is being completed now and gets the current
        // time. When it is set, the caller's completion time is kept.
        if (ObjectUtil.isEmpty(patientFollowTaskBO.getIsUpdateFollowUp())) {
            patientFollowTaskBO.setVisitCompletetime(new Date());
        }
        biPatientFollowTaskDao.updateByPrimaryKey(patientFollowTaskBO);
        // The followup record is found by the task id turned into a string, matching how
        // getConditionFollowupBO stores followTaskId.
        ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getConditionFollowupByFollowTaskId(String.valueOf(patientFollowTaskBO.getPatientFollowTaskId()));
        log.info("患者病例资料表信息{}", JSON.toJSONString(conditionFollowupBO));
        //标记患者购药状态和 购药药品跟高购用药口径
        boolean needRatioUpdate = !CHRONIC_TASK_LIST.contains(patientFollowTaskBO.getBuildType())
                && ObjectUtil.isNotEmpty(patientFollowTaskBO.getIndication());
        // The gate on medicine-ratio calls is a build type outside CHRONIC_TASK_LIST plus a
        // non-empty indication. With an existing record, all matching fields are overwritten from
        // the request, and followupType is forced to the phone-visit text.
        if (Objects.nonNull(conditionFollowupBO)) {
            BeanUtils.copyProperties(patientFollowTaskBO, conditionFollowupBO);
            conditionFollowupBO.setFollowupType("电话回访");
            // String.valueOf on a null Integer yields the text "null". getPatientFollowTaskDetail
            // treats that text like an empty value.
            conditionFollowupBO.setCondition(String.valueOf(patientFollowTaskBO.getFollowUpMedicalType()));
            //更新统计跟进数据
            setFollowUpTask(patientFollowTaskBO, conditionFollowupBO);
            biConditionFollowupDao.updateByPrimaryKey(conditionFollowupBO);
        } else {
            // No record yet, so one is built the same way as on insert. The ratio recalculation
            // runs only in this branch, while the recent-time update below runs in both branches.
            ConditionFollowupBO bo = getConditionFollowupBO(patientFollowTaskBO);
            biConditionFollowupDao.insert(bo);
            //标记更新患者购药状态和 购药药品跟高购用药口径
            if (needRatioUpdate) {
                iConditionMedicineRatioService.updateCalPatientMedicineRatio(patientFollowTaskBO.getPatientId(), MEDICINE_CURRENCY);
            }
        }
        //标记更新患者购药状态和 购药药品跟高购用药口径
        if (needRatioUpdate) {
            iConditionMedicineRatioService.updateRecentPatientTime(patientFollowTaskBO.getPatientId(), MEDICINE_CURRENCY);
        }
    }

    /**
     * Records a visit completed on the spot. It gets a new UUID, status INITIAL and start, end and
     * completion times of "now". The task is inserted first, and its followup record is added only
     * if that insert succeeds.
     */
    private void insertFollowTaskAndFollowUp(PatientFollowTaskBO patientFollowTaskBO, VisitTasBO visitTasBO, Date now) {
        patientFollowTaskBO.setPatientFollowTaskId(UUIDUtils.getUUID());
        patientFollowTaskBO.setCreateTime(now);
        patientFollowTaskBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        //设置患者信息
        PatientInfoBO patientInfoBO;
        // Chronic build types read the patient from biPatientInfoDao, all others from the
        // split-info DAO. The patient must exist, or reading its id fails.
        if (CHRONIC_TASK_LIST.contains(patientFollowTaskBO.getBuildType())) {
            patientInfoBO = biPatientInfoDao.getPatientInfoByPid(patientFollowTaskBO.getPatientId());
        } else {
            patientInfoBO = biPatientSplitInfoDao.getPatientInfoByPid(patientFollowTaskBO.getPatientId());
        }
        log.info("查询患者信息{}", JSON.toJSONString(patientInfoBO));
        // patientId is replaced by the looked-up patient's id. Labels and ratio calls later in the
        // save use this value.
        patientFollowTaskBO.setPatientId(patientInfoBO.getPatientInfoId());
        patientFollowTaskBO.setPatientName(patientInfoBO.getPatientName());
        patientFollowTaskBO.setPatientPhone(patientInfoBO.getPatientPhone());
        patientFollowTaskBO.setPatientMemberNo(patientInfoBO.getPatientMemberNo());
        // Three separate new Date() calls, so the times can differ by a few milliseconds.
        patientFollowTaskBO.setVisitStarttime(new Date());
        patientFollowTaskBO.setVisitEndtime(new Date());
        patientFollowTaskBO.setVisitCompletetime(new Date());
        patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.INDEPENDENT_RETURN_VISIT.getValue());
        patientFollowTaskBO.setOther(FollowBuildTypeEnum.INDEPENDENT_RETURN_VISIT.getDesc());
        // Copied after every field is set, so visitTasBO matches the inserted row, including the
        // generated id that insertNextFollowTask later replaces.
        BeanUtils.copyProperties(patientFollowTaskBO, visitTasBO);
        //新增随访任务信息
        Integer insertResult = biPatientFollowTaskDao.insert(patientFollowTaskBO);
        // The followup record is written only when the insert reports at least one row.
        if (insertResult > 0) {
            //如果随访任务添加成功，添加对应的随访记录
            ConditionFollowupBO conditionFollowupBO = getConditionFollowupBO(patientFollowTaskBO);
            biConditionFollowupDao.insert(conditionFollowupBO);

            // Unlike the update path, build type does not gate this. Any non-empty indication
            // triggers both calls, even for chronic types.
            if (ObjectUtil.isNotEmpty(patientFollowTaskBO.getIndication())) {
                //标记更新患者购药状态和 购药药品跟高购用药口径
                iConditionMedicineRatioService.updateCalPatientMedicineRatio(patientFollowTaskBO.getPatientId(), MEDICINE_CURRENCY);
                //标记更新患者购药状态和 购药药品跟高购用药口径
                iConditionMedicineRatioService.updateRecentPatientTime(patientFollowTaskBO.getPatientId(), MEDICINE_CURRENCY);
            }
        }
    }

    /**
     * 插入慢病标签
     *
     * @param patientFollowTaskBO
     */
    private void insertChronicLabel(PatientFollowTaskBO patientFollowTaskBO) {
        if (ObjectUtil.isNotEmpty(patientFollowTaskBO.getChronicVisitLabelIds())) {
            // Wrapped in an ArrayList so the list is a full list rather than a fixed-size view.
            List<String> chronicLabelIds = new ArrayList<>(Arrays.asList(patientFollowTaskBO.getChronicVisitLabelIds().split(",")));
            List<String> currLabels = biLabelDao.queryLabelIdsByPatient(patientFollowTaskBO.getPatientId());
            List<String> subtract = chronicLabelIds.stream().filter(item -> !currLabels.contains(item)).collect(Collectors.toList());
            // Nothing is written when every requested label already exists.
            if (CollectionUtil.isEmpty(subtract)) return;
            biLabelDao.batchInsertMemberByLabelV1(patientFollowTaskBO.getPatientId(), subtract);
        }
    }

    /**
     * Builds a fresh followup record from the task's matching properties. It links the record
     * through the task id as a string and stores followUpMedicalType as the condition string,
     * again "null" for a null type. setFollowUpTask then fills the audit fields.
     */
    private ConditionFollowupBO getConditionFollowupBO(PatientFollowTaskBO patientFollowTaskBO) {
        ConditionFollowupBO conditionFollowupBO = new ConditionFollowupBO();
        BeanUtils.copyProperties(patientFollowTaskBO, conditionFollowupBO);
        conditionFollowupBO.setFollowTaskId(String.valueOf(patientFollowTaskBO.getPatientFollowTaskId()));
        conditionFollowupBO.setFollowupType(patientFollowTaskBO.getFollowupType());
        conditionFollowupBO.setCondition(String.valueOf(patientFollowTaskBO.getFollowUpMedicalType()));
        //更新统计跟进数据
        setFollowUpTask(patientFollowTaskBO, conditionFollowupBO);
        return conditionFollowupBO;
    }

    /**
     * 随访信息统计
     *
     * @param patientFollowTaskBO
     * @param conditionFollowupBO
     */
    private void setFollowUpTask(PatientFollowTaskBO patientFollowTaskBO, ConditionFollowupBO conditionFollowupBO) {
        conditionFollowupBO.setCreatePerson(patientFollowTaskBO.getCreatePerson());
        conditionFollowupBO.setFollowupTime(DateUtils.formatDateTime(new Date()));
        log.info("修改患者病情资料-用药随访信息{}", JSON.toJSONString(conditionFollowupBO));
        // 封装 跟进 数据
        if (StringUtil.isBlank(patientFollowTaskBO.getCallRecordId()) || StringUtil.isEmpty(patientFollowTaskBO.getCallRecordId())) {
            // 设置 手动输入的  录单记录值
        } else {
            // 设置 和呼出录音 关联时候 的 录单记录值
            conditionFollowupBO.setCallRecordId(patientFollowTaskBO.getCallRecordId());
        }
    }

    /**
     * Redis 中 回访消息字段减一
     *
     * @param patientFollowTaskBO
     */
    private void setUnfollowRedis(PatientFollowTaskBO patientFollowTaskBO) {
        // 根据 门店id 查询 连锁id
        String storeId = patientFollowTaskBO.getStoreId();
        // The brand lookup supplies the company id used in the second key pattern, and the store
        // must resolve or this fails. Three key sets are matched: one containing the store id, one
        // containing the company id, and one matching all keys of the third prefix. Each matched
        // key has its unFollow counter lowered by one.
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(storeId);
        //导购 缓存key
        Set<String> keys = redisUtil.keys("byh-patient-platform:data-overview:#2*@" + storeId + "*");
        // 连锁药店缓存key
        Set<String> keys1 = redisUtil.keys("byh-patient-platform:data-overview:#1*@" + brandByPharmacyId.getPharmaceuticalCompanyId() + "*");
        // 药厂缓存key
        Set<String> keys2 = redisUtil.keys("byh-patient-platform:data-overview:#0*");
        // 将 key 减一
        setUnfollowCacheByRedisKey(keys);
        // Each group is handled separately. A key matching more than one pattern would be lowered
        // once per matching group.
        setUnfollowCacheByRedisKey(keys1);
        setUnfollowCacheByRedisKey(keys2);
    }

    /**
     * 根据 Redis Key 集合 UN_FOLLOW -1 ！！
     *
     * @param keys
     */
    private synchronized void setUnfollowCacheByRedisKey(Set<String> keys) {
        // A null or empty key set is a no-op.
        if (CollectionUtils.isEmpty(keys)) {
            return;
        }
        // Each key goes through read, parse, decrement and write back. synchronized serialises
        // this only among callers of this bean inside one process. The rewrite passes 300L as the
        // expiry argument, so every touched key gets that expiry again.
        for (String key : keys) {
            Object cacheValue = redisUtil.get(key);
            GetDrugMainTodoValueResponseDto getDrugMainTodoValueResponseDto = JSON.parseObject(cacheValue.toString(), GetDrugMainTodoValueResponseDto.class);
            // The AtomicInteger is local, so this is just the old value minus one; for example, an
            // unFollow of 5 is stored back as 4.
            AtomicInteger atomicInteger = new AtomicInteger(getDrugMainTodoValueResponseDto.getUnFollow());
            getDrugMainTodoValueResponseDto.setUnFollow(atomicInteger.decrementAndGet());
            redisUtil.set(key, JSON.toJSONString(getDrugMainTodoValueResponseDto), 300L);
        }
    }

    /**
     * The task must exist; a null result fails at the birthday check. The view object gets age,
     * ICD entries, template scripts and the followup record's answers. It also gets purchases
     * filtered by the day argument together with the task's patient, user and id.
     */
    @Override
    public PatientFollowTaskDetailVO getPatientFollowTaskDetail(String patientFollowTaskId, Integer day) {
        PatientFollowTaskBO patientFollowTaskBO = biPatientFollowTaskDao.getPatientFollowTaskByPid(patientFollowTaskId);

        if (Objects.nonNull(patientFollowTaskBO.getPatientBirthday())) {
            patientFollowTaskBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(patientFollowTaskBO.getPatientBirthday())));
        } else {
            if (StringUtils.isNotEmpty(patientFollowTaskBO.getPatientIdCard())) {
                try {
                    Date birthDayFromIdCard = DateUtils.getBirthDayFromIdCard(patientFollowTaskBO.getPatientIdCard());
                    patientFollowTaskBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(birthDayFromIdCard)));
                } catch (ParseException e) {
                }
            }
        }

        PatientFollowTaskDetailVO patientFollowTaskDetailVO = new PatientFollowTaskDetailVO();
        BeanUtils.copyProperties(patientFollowTaskBO, patientFollowTaskDetailVO);

        // ICD entries are read with the patient id copied into the view, so it matches the task's
        // patientId.
        List<PatientIcdDto> listOfPatients = iPatientIcdRegBusiness.getListOfPatients(patientFollowTaskDetailVO.getPatientId());
        patientFollowTaskDetailVO.setPatientIcdDtos(listOfPatients);

        PatientStoreRegQO patientStoreRegQO = new PatientStoreRegQO();
        patientStoreRegQO.setPatientId(patientFollowTaskBO.getPatientId());
        patientStoreRegQO.setStoreId(patientFollowTaskBO.getStoreId());
        List<PatientStoreRegBO> patientStoreRegBOS = biPatientStoreRegDao.getPatientStoreRegList(patientStoreRegQO);
        // Only the first registration of the patient at this store picks the company, and only
        // that company's first template supplies the script texts. Without either, the script
        // fields stay unset.
        if (patientStoreRegBOS.size() > 0) {
            String pharmaceuticalCompanyId = patientStoreRegBOS.get(0).getPharmaceuticalCompanyId();
            PatientFollowTemplateQO patientFollowTemplateQO = new PatientFollowTemplateQO();
            patientFollowTemplateQO.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
            List<PatientFollowTemplateBO> patientFollowTemplateBOS = biPatientFollowTemplateDao.getPatientFollowTemplateListByPCId(patientFollowTemplateQO);
            if (patientFollowTemplateBOS.size() > 0) {
                //不良反应
                patientFollowTaskDetailVO.setAdverseReactionsInstScript(patientFollowTemplateBOS.get(0).getAdverseReactions());
                //最近一次回诊
                patientFollowTaskDetailVO.setLastVisitInstScript(patientFollowTemplateBOS.get(0).getLastVisit());
                //用药遵医情况
                patientFollowTaskDetailVO.setDrugComplianceInstScript(patientFollowTemplateBOS.get(0).getDependency());
                //停药情况
                patientFollowTaskDetailVO.setDrugWithdrawalInstScript(patientFollowTemplateBOS.get(0).getDrugWithdrawal());
                //用药要求
                patientFollowTaskDetailVO.setMedicationRequirementsInstScript(patientFollowTemplateBOS.get(0).getAdministrationTime());
                //运动情况
                patientFollowTaskDetailVO.setSportsInstScript(patientFollowTemplateBOS.get(0).getSportsConditions());
                //体重情况
                patientFollowTaskDetailVO.setWeightInstScript(patientFollowTemplateBOS.get(0).getWeight());
                //情绪情况
                patientFollowTaskDetailVO.setEmotionInstScript(patientFollowTemplateBOS.get(0).getEmotionalSituation());
                //精神变化
                patientFollowTaskDetailVO.setMentalChangesInstScript(patientFollowTemplateBOS.get(0).getImprovement());
                //其他随访内容
                patientFollowTaskDetailVO.setOtherFollowupInstScript(patientFollowTemplateBOS.get(0).getOther());
            }
        }
        // The followup record supplies the recorded answers. Without one, those view fields keep
        // whatever the bean copy from the task provided.
        ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getConditionFollowupByFollowTaskId(String.valueOf(patientFollowTaskBO.getPatientFollowTaskId()));
        // The condition string drives two fields. Empty or the text "null" gives
        // followUpMedicalType 1 and condition 0. A number such as "3" gives 3 for both, and any
        // other text throws NumberFormatException.
        if (Objects.nonNull(conditionFollowupBO)) {
            patientFollowTaskDetailVO.setFollowupType(conditionFollowupBO.getFollowupType());
            //不良反应
            patientFollowTaskDetailVO.setAdverseReactions(conditionFollowupBO.getAdverseReactions());
            patientFollowTaskDetailVO.setAdverseReactionsGuidance(conditionFollowupBO.getAdverseReactionsGuidance());
            //最近一次回诊
            patientFollowTaskDetailVO.setLastVisit(conditionFollowupBO.getLastVisit());
            patientFollowTaskDetailVO.setLastVisitGuidance(conditionFollowupBO.getLastVisitGuidance());
            //用药遵医情况
            patientFollowTaskDetailVO.setDrugCompliance(conditionFollowupBO.getDrugCompliance());
            patientFollowTaskDetailVO.setDrugComplianceGuidance(conditionFollowupBO.getDrugComplianceGuidance());
            //停药情况
            patientFollowTaskDetailVO.setDrugWithdrawal(conditionFollowupBO.getDrugWithdrawal());
            patientFollowTaskDetailVO.setDrugWithdrawalGuidance(conditionFollowupBO.getDrugWithdrawalGuidance());
            //用量用法
            patientFollowTaskDetailVO.setUsageDosage(conditionFollowupBO.getUsageDosage());
            patientFollowTaskDetailVO.setUsageDosageGuidance(conditionFollowupBO.getUsageDosageGuidance());
            //用药要求
            patientFollowTaskDetailVO.setMedicationRequirements(conditionFollowupBO.getMedicationRequirements());
            patientFollowTaskDetailVO.setMedicationRequirementsGuidance(conditionFollowupBO.getMedicationRequirementsGuidance());
            //运动情况
            patientFollowTaskDetailVO.setSports(conditionFollowupBO.getSports());
            patientFollowTaskDetailVO.setSportsGuidance(conditionFollowupBO.getSportsGuidance());
            //体重情况
            patientFollowTaskDetailVO.setWeight(conditionFollowupBO.getWeight());
            patientFollowTaskDetailVO.setWeightGuidance(conditionFollowupBO.getWeightGuidance());
            //情绪情况
            patientFollowTaskDetailVO.setEmotion(conditionFollowupBO.getEmotion());
            patientFollowTaskDetailVO.setEmotionGuidance(conditionFollowupBO.getEmotionGuidance());
            //精神变化
            patientFollowTaskDetailVO.setMentalChanges(conditionFollowupBO.getMentalChanges());
            patientFollowTaskDetailVO.setMentalChangesGuidance(conditionFollowupBO.getMentalChangesGuidance());
            //其他随访内容
            patientFollowTaskDetailVO.setOtherFollowup(conditionFollowupBO.getOtherFollowup());
            //下次回访时间
            patientFollowTaskDetailVO.setNextFollowupTime(conditionFollowupBO.getNextFollowupTime());
            //呼出记录id
            patientFollowTaskDetailVO.setCallRecordId(conditionFollowupBO.getCallRecordId());
            //new 标记患者是否购药
            patientFollowTaskDetailVO.setIndication(conditionFollowupBO.getIndication());
            //new 患者未购药原因
            patientFollowTaskDetailVO.setNoBuyDrugSelect(conditionFollowupBO.getNoBuyDrugSelect());
            //new 患者未购药原因备注
            patientFollowTaskDetailVO.setNoBuyDrugReason(conditionFollowupBO.getNoBuyDrugReason());
            //new 是否用药反馈不良反应
            patientFollowTaskDetailVO.setAdverseReactionsSelect(conditionFollowupBO.getAdverseReactionsSelect());
            //new 不良反应备注
            patientFollowTaskDetailVO.setAdverseReactionsReason(conditionFollowupBO.getAdverseReactionsReason());
            //new 延迟用药原因
            patientFollowTaskDetailVO.setDelayUsedDrugReason(conditionFollowupBO.getDelayUsedDrugReason());
            //new 延迟用药记录
            patientFollowTaskDetailVO.setDelayUsedDrugStr(conditionFollowupBO.getDelayUsedDrugStr());
            //new 指引患者就医类型
            patientFollowTaskDetailVO.setFollowUpMedicalType(ObjectUtil.isEmpty(conditionFollowupBO.getCondition()) || StringUtils.equalsIgnoreCase("null", conditionFollowupBO.getCondition()) ? 1 : Integer.parseInt(conditionFollowupBO.getCondition()));
            //new 推荐就医处方选项
            patientFollowTaskDetailVO.setStandardMedicalSelect(conditionFollowupBO.getStandardMedicalSelect());
            //new 推荐就医处方备注
            patientFollowTaskDetailVO.setStandardMedicalNotes(conditionFollowupBO.getStandardMedicalNotes());
            // 以上new 兼容公共资料表
            patientFollowTaskDetailVO.setCondition(ObjectUtil.isEmpty(conditionFollowupBO.getCondition()) || StringUtils.equalsIgnoreCase("null", conditionFollowupBO.getCondition()) ? 0 : Integer.parseInt(conditionFollowupBO.getCondition()));

            //new 本次购药前服务内容
            patientFollowTaskDetailVO.setFinishBeforeService(conditionFollowupBO.getFinishBeforeService());
            //new 本次购药前服务内容备注
            patientFollowTaskDetailVO.setFinishBeforeServiceGuidance(conditionFollowupBO.getFinishBeforeServiceGuidance());
        }
        // Purchases are fetched for the task's patient, the day window, the task's user and the
        // task id.
        List<DrugPurchaseVO> purchaseVOS = biPatientFollowTaskDao.getPurchaseInfoListV2(patientFollowTaskBO.getPatientId(), day, patientFollowTaskBO.getUserId(), patientFollowTaskBO.getPatientFollowTaskId());
        for (DrugPurchaseVO drugPurchaseVO : purchaseVOS) {
            // Each amount string is rewritten in place through BigDecimalUtil.getNoZerosByString
            // before the list is attached.
            drugPurchaseVO.setAmount(BigDecimalUtil.getNoZerosByString(drugPurchaseVO.getAmount()));
        }
        patientFollowTaskDetailVO.setDrugPurchaseVOList(purchaseVOS);
        return patientFollowTaskDetailVO;
    }

    /**
     * Uses the same fixed build types and note rule as the paged list, but without paging, so
     * every matching row is exported. followStatus must be set, or the equals call fails.
     * Independent-visit status uses the base Excel row type, and any other status is converted to
     * the V2 row type first.
     */
    @Override
    public void excelPatientFollowTask(PatientFollowTaskQO patientFollowTaskQO, HttpServletResponse response) {
        List<Integer> types = new ArrayList<>();
        types.add(1);
        types.add(2);
        types.add(3);
        types.add(4);
        types.add(5);
        queryRebuyData(patientFollowTaskQO);
        patientFollowTaskQO.setBuildTypes(types);

        // Not paged, so the full result is loaded into memory before writing.
        List<DownloadPatientFollowTaskExcelDto> patientFollowTaskBOList = biPatientFollowTaskDao.getPatientFollowTaskExcelList(patientFollowTaskQO);
        DateTimeFormatter fmDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate today = LocalDate.now();
        // The file name is today's date in yyyy-MM-dd followed by the sheet title.
        String fileName = today.format(fmDate) + "用药回访任务";
        // Only the V2 branch logs the cause. The other branch catches any Exception and rethrows
        // without logging it.
        if (!patientFollowTaskQO.getFollowStatus().equals(FollowsFollowStatusEnum.INDEPENDENT_RETURN_VISIT.getValue())) {
            List<DownloadPatientFollowTaskV2ExcelDto> downloadPatientFollowTaskV2ExcelDtos = ConvertUtil.sourceToTarget(patientFollowTaskBOList, DownloadPatientFollowTaskV2ExcelDto.class);
            try {
                ExcelUtils.exportExcel(downloadPatientFollowTaskV2ExcelDtos, "用药回访任务", "用药回访任务", DownloadPatientFollowTaskV2ExcelDto.class, fileName, true, response);
            } catch (IOException e) {
                log.error("用药回访任务导出异常", e);
                throw new BusinessException("用药回访任务导出异常");
            }
        } else {
            log.info("查询需要导出的患者回访任务信息{}", JSON.toJSONString(patientFollowTaskBOList));
            try {
                ExcelUtils.exportExcel(patientFollowTaskBOList, "用药回访任务", "用药回访任务", DownloadPatientFollowTaskExcelDto.class, fileName, true, response);
            } catch (Exception e) {
                throw new BusinessException("用药回访任务导出异常");
            }
        }

    }

    /**
     * Creates an EasyPoiUtil around each row and hides the standardMedicalSelect column. An
     * exception on one row is printed and the loop goes on with the next row.
     */
    private void setHiddenCol(List<DownloadPatientFollowTaskExcelDto> patientFollowTaskBOList) {
        // 导出隐藏列处理
        for (DownloadPatientFollowTaskExcelDto patientFollowTaskBo : patientFollowTaskBOList) {
            try {
                EasyPoiUtil<DownloadPatientFollowTaskExcelDto> easyPoiUtil = new EasyPoiUtil<>();
                easyPoiUtil.t = patientFollowTaskBo;
                easyPoiUtil.hideColumn("standardMedicalSelect", true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // 查询复购 数据时，设置备注（other字段）
    private void queryRebuyData(PatientFollowTaskQO patientFollowTaskQO) {
        // buildType is compared with the INITIAL_STATUS value. On a match the query is limited by
        // the purchase note text. The two checks are independent, and with neither match the
        // caller's note is left as it was.
        if (BaseStatusEnum.INITIAL_STATUS.getValue().equals(patientFollowTaskQO.getBuildType())) {
            patientFollowTaskQO.setOther("患者购药后");

        }
        // buildType 12 selects the expiry note text instead.
        if (TWELVE.equals(patientFollowTaskQO.getBuildType())) {
            patientFollowTaskQO.setOther("患者用药到期");
        }
    }

    /**
     * Delegates to the V2 purchase query with patient, day window, user and task id, then logs the
     * result.
     */
    @Override
    public List<DrugPurchaseVO> getPurchaseInfoList(String patientId, Integer day, String userId, String patientFollowTaskId, String followType) {
        List<DrugPurchaseVO> purchaseVOS = biPatientFollowTaskDao.getPurchaseInfoListV2(patientId, day, userId, patientFollowTaskId);
        log.info("查询购药信息{}", JSON.toJSONString(purchaseVOS));
        return purchaseVOS;
    }

    /**
     * Spring's ObjectUtils.isEmpty is true here only for null, since the argument is a plain bean.
     * Status INITIAL and follow status DRUG_TRIGGER are always forced, whatever the VO carried.
     * The id must already be set by the caller, as insertNextFollowTask does.
     */
    @Override
    public void insertBiPatientFollowTask(VisitTasBO visitTasBO) {
        if (ObjectUtils.isEmpty(visitTasBO)) {
            log.info("添加数据回访记录空，停止添加");
            return;
        }
        PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
        BeanUtils.copyProperties(visitTasBO, patientFollowTaskBO);
        patientFollowTaskBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_TRIGGER.getValue());
        biPatientFollowTaskDao.insert(patientFollowTaskBO);

    }

    /**
     * Runs in one transaction that rolls back on any exception. It returns with no tasks for empty
     * input, no active parameters, a missing store or patient, or a blacklisted patient. Otherwise
     * each active parameter may yield one task, and all tasks are batch-inserted together at the
     * end.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createDiseasePatientFollow(CreateMeasuringPatientFollowVO patientFollowVO) {
        // 1、获取慢病ids列表，查询配置信息
        // 2、根据回访场景判断是否生成
        // 3、创建回访任务
        if (Objects.isNull(patientFollowVO) || CollectionUtils.isEmpty(patientFollowVO.getPatientDiseaseParameterVos())) {
            log.info("参数为空，不生成！");
            return;
        }
        PatientDiseaseParameterQO parameterQO = new PatientDiseaseParameterQO();
        parameterQO.setDiseaseParameterIds(patientFollowVO.getPatientDiseaseParameterVos());
        // 只处理状态正常的
        parameterQO.setStatus(1);
        // Only parameters with status 1 are considered.
        List<PatientDiseaseParameterBO> patientDiseaseParameterBOS = biPatientDiseaseParameterDao.getPatientDiseaseParameterList(parameterQO);
        if (CollectionUtils.isEmpty(patientDiseaseParameterBOS)) {
            return;
        }
        // 通知对象是门店，查询门店信息，得到对应的药厂id
        PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreByPid(patientFollowVO.getAccountInfoBO().getStoreId());
        if (Objects.isNull(patientStoreBO)) {
            return;
        }
        PatientInfoBO patientInfoBO = biPatientInfoDao.getPatientInfoById(patientFollowVO.getPatientId());
        if (Objects.isNull(patientInfoBO)) {
            log.info("患者信息不存在");
            return;
        }
        // When dealBlackList returns true, nothing is generated for this patient.
        if (blackListCommonService.dealBlackList(patientInfoBO, BackListServiceTypeEnum.MAN_BING_HUI_FANF.getValue(), PatientInfoBO.class)) {
            return;
        }
        List<PatientFollowTaskBO> followTaskBOS = new ArrayList<>();

        // Each parameter needs an enabled config for the archive-visit type, the company and its
        // disease option id. The config's trigger mode must not be NEVER_NO, and the disease
        // template must exist.
        for (PatientDiseaseParameterBO patientDiseaseParameterBO : patientDiseaseParameterBOS) {
            // 查询慢病回访配置
            PatientFollowConfigBO patientFollowConfigBO = biPatientFollowConfigDao
                    .getCallbackConfiguration(new PatientFollowConfigQO(FollowTypeEnum.DISEASE_MEDICAL_ARCHIVES_VISIT.getValue()
                            , patientStoreBO.getPharmaceuticalCompanyId(), String.valueOf(patientDiseaseParameterBO.getDiseaseOptionId())));
            if (Objects.isNull(patientFollowConfigBO)
                    || !Integer.valueOf(1).equals(patientFollowConfigBO.getStatus())) {
                log.error("没有找到配置，不生成");
                // A parameter without an enabled configuration is skipped, like one with a
                // missing disease template.
                continue;
            }
            if (FollowTriggerTypeEnum.NEVER_NO.getValue().equals(patientFollowConfigBO.getTriggerMode())) {
                log.info("设置为不生成，跳过");
                // Only this parameter is skipped.
                continue;
            }
            // 查询病种配置数据
            ChronicDiseaseTemplate chronicDiseaseTemplate = biChronicDiseaseTemplateDao.getById(patientDiseaseParameterBO.getDiseaseOptionId());
            if (Objects.isNull(chronicDiseaseTemplate)) {
                continue;
            }
            PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
            patientFollowTaskBO.setCreateTime(new Date());
            patientFollowTaskBO.setCreatePerson(patientFollowVO.getAccountInfoBO().getLoginName());
            patientFollowTaskBO.setUpdateTime(new Date());
            //设置类型为建档回访
            patientFollowTaskBO.setBuildType(FollowBuildTypeEnum.DISEASE_MEDICAL_ARCHIVES_VISIT.getValue());
            //设置患者信息
            patientFollowTaskBO.setPatientId(patientInfoBO.getPatientInfoId());
            patientFollowTaskBO.setPatientName(patientInfoBO.getPatientName());
            patientFollowTaskBO.setPatientPhone(patientInfoBO.getPatientPhone());
            patientFollowTaskBO.setPatientMemberNo(patientInfoBO.getPatientMemberNo());
            //员工的信息
            patientFollowTaskBO.setVisitPerson(patientFollowVO.getAccountInfoBO().getAccountInfoId());
            patientFollowTaskBO.setVisitName(patientFollowVO.getAccountInfoBO().getLoginName());
            patientFollowTaskBO.setVisitTelephone(patientFollowVO.getAccountInfoBO().getTelephone());
            patientFollowTaskBO.setVisitEmplNo(patientFollowVO.getAccountInfoBO().getEmplNo());
            //门店id
            patientFollowTaskBO.setStoreId(patientStoreBO.getPatientStoreId());
            //门店code
            patientFollowTaskBO.setStoreCode(patientStoreBO.getStoreCode());
            //门店名称
            patientFollowTaskBO.setStoreName(patientStoreBO.getStoreName());
            //产品信息   回访任务时间   备注
            Date start = new Date();
            // The same-day note is the default. The SOME_DAY scenario moves the start forward; for
            // example, triggerTime 3 starts three days from now with the note "建档后3天回访".
            patientFollowTaskBO.setOther("建档当天回访");
            if (FollowScenarioEnum.CREATE_DISEASE_SOME_DAY.getValue().equals(patientFollowConfigBO.getTriggerScenario())) {
                start = DateUtils.addDay(start, patientFollowConfigBO.getTriggerTime());
                patientFollowTaskBO.setOther("建档后" + patientFollowConfigBO.getTriggerTime() + "天回访");
            }
            try {
                // Formatting to yyyy-MM-dd and parsing back sets the start to midnight of that
                // day.
                patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(start, "yyyy-MM-dd"), "yyyy-MM-dd"));
            } catch (ParseException e) {
                throw new BusinessException("计算回访任务时间失败");
            }
            //任务周期
            if (Objects.isNull(patientFollowConfigBO.getDuration()) || Integer.valueOf(0).equals(patientFollowConfigBO.getDuration())) {
                // A missing or zero duration becomes 1 on this in-memory config only; it is not
                // saved. The end is the untruncated start plus the duration, then cut to midnight,
                // so duration 1 ends at the start of the following day.
                patientFollowConfigBO.setDuration(1);
            }
            Date endDate = DateUtils.addDay(start, patientFollowConfigBO.getDuration());
            try {
                patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd"));
            } catch (ParseException e) {
                throw new BusinessException("计算回访任务时间失败");
            }
            patientFollowTaskBO.setProductName(chronicDiseaseTemplate.getName());
            patientFollowTaskBO.setDrugId(String.valueOf(chronicDiseaseTemplate.getId()));
            //回访任务状态
            patientFollowTaskBO.setStatus(1);
            //回访状态
            if (FollowScenarioEnum.CREATE_DISEASE_CURRENT_DAY.getValue().equals(patientFollowConfigBO.getTriggerScenario())
                    || (FollowScenarioEnum.CREATE_DISEASE_SOME_DAY.getValue().equals(patientFollowConfigBO.getTriggerScenario()) && patientFollowConfigBO.getTriggerTime() <= 0)) {
                // The task counts as due now for the current-day scenario, or for SOME_DAY with
                // triggerTime of 0 or less. Such tasks get DRUG_RECORD_TRIGGER and lower the
                // cached counters once per task. Redis is outside the database transaction, so a
                // later rollback does not restore those counters.
                patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_RECORD_TRIGGER.getValue());
                setUnfollowRedis(patientFollowTaskBO);
            } else {
                // Tasks scheduled for later days get DRUG_TRIGGER and leave the Redis counters as
                // they are.
                patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_TRIGGER.getValue());
            }
            // Ids here come from GenSeqUtils, while the save path uses UUIDs.
            patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
            //设置关联参数ids
            patientFollowTaskBO.setMainId(patientDiseaseParameterBO.getPatientDiseaseParameterId());
            followTaskBOS.add(patientFollowTaskBO);
        }
        // One batch insert for all tasks, and nothing is written when every parameter was skipped.
        if (!CollectionUtils.isEmpty(followTaskBOS)) {
            //插入任务信息
            biPatientFollowTaskDao.batchInsertPatientFollowTask(followTaskBOS);
            log.info("生成了{}条回访任务", followTaskBOS.size());
        }
    }

    @Override
    @Async
    @Transactional(rollbackFor = Exception.class)
    public void createMeasuringPatientFollow(CreateMeasuringPatientFollowVO patientFollowVO) {
        // 1、获取检测数据详情
        // 2、创建回访任务
        if (Objects.isNull(patientFollowVO) || StringUtils.isBlank(patientFollowVO.getThresholdPatientDataId())) {
            throw new BusinessException("参数为空");
        }
        ThresholdPatientDataBO patientDataBO = biThresholdPatientDataDao.getThresholdPatientDataByPid(patientFollowVO.getThresholdPatientDataId());
        if (Objects.isNull(patientDataBO)) {
            throw new BusinessException("检测记录不存在，记录id:{}", patientFollowVO.getThresholdPatientDataId());
        }
        // 查询门店信息，得到对应的药厂id
        PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreByPid(patientDataBO.getStoreId());
        if (Objects.isNull(patientStoreBO)) {
            throw new BusinessException("当前门店不存在！");
        }
        // The config is keyed by the parent quota, so all measurements under one parent share a
        // config.
        ThresholdQuotaBO quotaBO = biThresholdQuotaDao.getThresholdQuotaByPid(patientDataBO.getQuotaParentId().longValue());
        if (Objects.isNull(quotaBO)) {
            throw new BusinessException("当前配置不存在！");
        }
        // 查询检测回访配置
        PatientFollowConfigBO patientFollowConfigBO = biPatientFollowConfigDao
                .getCallbackConfiguration(new PatientFollowConfigQO(FollowTypeEnum.MEASURE_VISIT.getValue()
                        , patientStoreBO.getPharmaceuticalCompanyId(), String.valueOf(quotaBO.getId())));
        if (Objects.isNull(patientFollowConfigBO)
                || !Integer.valueOf(1).equals(patientFollowConfigBO.getStatus())) {
            log.error("没有找到配置，不生成");
            return;
        }
        if (FollowTriggerTypeEnum.NEVER_NO.getValue().equals(patientFollowConfigBO.getTriggerMode())) {
            log.info("设置为不生成，跳过");
            return;
        }
        // In TESTING_EXCEPTION mode a task is created only when the record's exceptionFlag equals
        // 2.
        if (FollowTriggerTypeEnum.TESTING_EXCEPTION.getValue().equals(patientFollowConfigBO.getTriggerMode()) && !Integer.valueOf(2).equals(patientDataBO.getExceptionFlag())) {
            log.info("异常才生成，跳过");
            return;
        }
        PatientInfoBO patientInfoBO = biPatientInfoDao.getPatientInfoById(patientDataBO.getPatientId());
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(patientDataBO.getCreatePerson());
        if (Objects.isNull(accountInfoBO)) {
            throw new BusinessException("当前员工不存在！");
        }
        if (blackListCommonService.dealBlackList(patientInfoBO, BackListServiceTypeEnum.MAN_BING_HUI_FANF.getValue(), PatientInfoBO.class)) {
            return;
        }
        PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
        patientFollowTaskBO.setCreateTime(new Date());
        // Creator, visit person and patient name come from the measurement record. Phone and
        // member number come from the patient info, and telephone and employee number come from
        // the account.
        patientFollowTaskBO.setCreatePerson(patientDataBO.getCreateName());
        patientFollowTaskBO.setUpdateTime(new Date());
        //设置类型为检测回访
        patientFollowTaskBO.setBuildType(FollowBuildTypeEnum.MEASURE_VISIT.getValue());
        //设置患者信息
        patientFollowTaskBO.setPatientId(patientDataBO.getPatientId());
        patientFollowTaskBO.setPatientName(patientDataBO.getPatientName());
        patientFollowTaskBO.setPatientPhone(patientInfoBO.getPatientPhone());
        patientFollowTaskBO.setPatientMemberNo(patientInfoBO.getPatientMemberNo());
        //员工的信息
        patientFollowTaskBO.setVisitPerson(patientDataBO.getCreatePerson());
        patientFollowTaskBO.setVisitName(patientDataBO.getCreateName());
        patientFollowTaskBO.setVisitTelephone(accountInfoBO.getTelephone());
        patientFollowTaskBO.setVisitEmplNo(accountInfoBO.getEmplNo());
        //门店id
        patientFollowTaskBO.setStoreId(patientDataBO.getStoreId());
        //门店code
        patientFollowTaskBO.setStoreCode(patientStoreBO.getStoreCode());
        //门店名称
        patientFollowTaskBO.setStoreName(patientStoreBO.getStoreName());
        //产品信息   回访任务时间   备注
        Date start = new Date();
        patientFollowTaskBO.setOther("检测当天回访");
        // The same scheduling rule as disease tasks: TESTING_SOME_DAY shifts the start by
        // triggerTime days and changes the note text.
        if (FollowScenarioEnum.TESTING_SOME_DAY.getValue().equals(patientFollowConfigBO.getTriggerScenario())) {
            start = DateUtils.addDay(start, patientFollowConfigBO.getTriggerTime());
            patientFollowTaskBO.setOther("检测后" + patientFollowConfigBO.getTriggerTime() + "天回访");
        }
        try {
            patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(start, "yyyy-MM-dd"), "yyyy-MM-dd"));
        } catch (ParseException e) {
            throw new BusinessException("计算回访任务时间失败");
        }
        //任务周期
        if (Objects.isNull(patientFollowConfigBO.getDuration()) || Integer.valueOf(0).equals(patientFollowConfigBO.getDuration())) {
            patientFollowConfigBO.setDuration(1);
        }
        // Same duration rule: null or 0 becomes 1, and the end is cut to midnight.
        Date endDate = DateUtils.addDay(start, patientFollowConfigBO.getDuration());
        try {
            patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd"));
        } catch (ParseException e) {
            throw new BusinessException("计算回访任务时间失败");
        }
        // The quota's name and id become the product name and drugId.
        patientFollowTaskBO.setProductName(quotaBO.getName());
        patientFollowTaskBO.setDrugId(String.valueOf(quotaBO.getId()));
        //回访任务状态
        patientFollowTaskBO.setStatus(1);
        //回访状态
        if (FollowScenarioEnum.TESTING_CURRENT_DAY.getValue().equals(patientFollowConfigBO.getTriggerScenario())
                || (FollowScenarioEnum.TESTING_SOME_DAY.getValue().equals(patientFollowConfigBO.getTriggerScenario()) && patientFollowConfigBO.getTriggerTime() <= 0)) {
            // Due-now tasks take the current-day scenario, or TESTING_SOME_DAY with triggerTime of
            // 0 or less. They lower the Redis counters before the insert.
            patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_RECORD_TRIGGER.getValue());
            setUnfollowRedis(patientFollowTaskBO);
        } else {
            patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_TRIGGER.getValue());
        }
        patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
        //设置关联检测信息id
        patientFollowTaskBO.setMainId(patientDataBO.getThresholdPatientDataId());
        //插入任务信息
        biPatientFollowTaskDao.insert(patientFollowTaskBO);


    }

    /**
     * Null or empty record ids make this a no-op. Otherwise tasks are deleted by those record ids,
     * and the count is only logged.
     */
    @Override
    public void deletePatientFollow(DeletePatientFollowVO deletePatientFollowVO) {
        log.info("删除回访任务,参数为：{}", JSON.toJSONString(deletePatientFollowVO));
        if (Objects.isNull(deletePatientFollowVO)
                || CollectionUtils.isEmpty(deletePatientFollowVO.getTotalRecordId())) {
            return;
        }
        Integer result = biPatientFollowTaskDao.deleteByRecordIds(deletePatientFollowVO.getTotalRecordId());
        log.info("删除结果,{}", result);
    }

    /**
     * No rollbackFor is given, so Spring's default rolls back only on unchecked exceptions and
     * errors. The task and the operating account must exist, and the followup time must parse.
     * Then the task is marked as an independent visit, a followup record is inserted and the seat
     * is closed.
     */
    @Override
    @Transactional
    public SavePatiFollowTaskResponseDto finishDiseaseFollowTask(FinishPatientFollowTaskVO finishPatientFollowTaskVO) {
        log.info("调用了完成慢病回访接口，参数为:{}", JSON.toJSONString(finishPatientFollowTaskVO));
        if (Objects.isNull(finishPatientFollowTaskVO) || StringUtils.isBlank(finishPatientFollowTaskVO.getTaskId())) {
            throw new BusinessException("参数错误");
        }
        PatientFollowTaskBO patientFollowTaskBO = biPatientFollowTaskDao.getPatientFollowTaskBOByPid(finishPatientFollowTaskVO.getTaskId());
        if (Objects.isNull(patientFollowTaskBO)) {
            throw new BusinessException("任务不存在");
        }
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(finishPatientFollowTaskVO.getOptionUserId());
        if (Objects.isNull(accountInfoBO)) {
            throw new BusinessException("当前用户不存在");
        }
        // A null parse result and any parse exception both end as the same format error. The
        // BusinessException thrown inside the try is caught and rethrown with that message.
        Date followDate = null;
        try {
            followDate = DateUtils.parseDate(finishPatientFollowTaskVO.getFollowupDateTime());
            if (Objects.isNull(followDate)) {
                throw new BusinessException("随访时间格式有误");
            }
        } catch (Exception e) {
            throw new BusinessException("随访时间格式有误");
        }
        // Only the id, visit-person fields, seat, completion time and follow status are set on
        // this BO before the update.
        PatientFollowTaskBO patientFollowTaskBONew = new PatientFollowTaskBO();
        //员工的信息
        patientFollowTaskBONew.setCreatePerson(accountInfoBO.getLoginName());
        patientFollowTaskBONew.setVisitPerson(accountInfoBO.getAccountInfoId());
        patientFollowTaskBONew.setVisitName(accountInfoBO.getLoginName());
        patientFollowTaskBONew.setStoreId(accountInfoBO.getStoreId());
        patientFollowTaskBONew.setVisitTelephone(accountInfoBO.getTelephone());
        patientFollowTaskBONew.setVisitEmplNo(accountInfoBO.getEmplNo());
        //导购促销座席
        patientFollowTaskBONew.setSeatAccount(finishPatientFollowTaskVO.getSeatAccount());
        //设置回访完成时间
        patientFollowTaskBONew.setVisitCompletetime(followDate);
        //设置回访状态
        patientFollowTaskBONew.setFollowStatus(FollowsFollowStatusEnum.INDEPENDENT_RETURN_VISIT.getValue());
        patientFollowTaskBONew.setPatientFollowTaskId(patientFollowTaskBO.getPatientFollowTaskId());
        biPatientFollowTaskDao.updateByPrimaryKey(patientFollowTaskBONew);

        //插入随访信息
        ConditionFollowupBO bo = new ConditionFollowupBO();
        //补充公共信息
        bo.setPatientId(patientFollowTaskBO.getPatientId());
        // The record is created with status 1, and updateTime equals createTime.
        bo.setStatus(1);
        bo.setCreateTime(new Date());
        bo.setUpdateTime(bo.getCreateTime());
        // 设置 随访任务 id
        bo.setFollowTaskId(patientFollowTaskBO.getPatientFollowTaskId());
        //回访人
        bo.setCreatePerson(patientFollowTaskBO.getCreatePerson());
        // The formatted parsed time set here is later overwritten by the raw request string.
        bo.setFollowupTime(DateUtils.formatDateTime(followDate));
        // 封装 跟进 数据
        if (StringUtil.isBlank(patientFollowTaskBO.getCallRecordId()) || StringUtil.isEmpty(patientFollowTaskBO.getCallRecordId())) {
            // 设置 手动输入的  录单记录值
        } else {
            // 设置 和呼出录音 关联时候 的 录单记录值
            bo.setCallRecordId(patientFollowTaskBO.getCallRecordId());
        }
        // The request's call record id replaces whatever the block above set, including with null.
        bo.setCallRecordId(finishPatientFollowTaskVO.getCallRecordId());
        bo.setFollowupType(finishPatientFollowTaskVO.getFollowupType());
        bo.setFollowupTime(finishPatientFollowTaskVO.getFollowupDateTime());
        bo.setOtherFollowup(finishPatientFollowTaskVO.getFollowupContent());
        biConditionFollowupDao.insert(bo);
        //调用离席接口
        if (!StringUtil.isEmpty(patientFollowTaskBONew.getSeatAccount())) {
            log.info("有坐席id，关闭坐席:{}", patientFollowTaskBONew.getSeatAccount());
            iCallAgentBusiness.closeSeats(patientFollowTaskBONew.getSeatAccount());
        }
        SavePatiFollowTaskResponseDto savePatiFollowTaskResponseDto = new SavePatiFollowTaskResponseDto();
        // The response returns the existing task's id.
        savePatiFollowTaskResponseDto.setPatientFollowTaskId(patientFollowTaskBO.getPatientFollowTaskId());
        return savePatiFollowTaskResponseDto;

    }

    /**
     * The VO and both page values are required. The start date is cut to midnight, and the end
     * date is moved forward one day and cut to midnight, so the end day is inclusive; for example,
     * an end on the 10th becomes the 11th at 00:00. Ratios are shown as percentages, with 0
     * written as "0%".
     */
    @Override
    public StatisticsFollowDto statisticsFollowStatistics(FollowStatisticsVO followStatisticsVO) {
        if (!ObjectUtils.isEmpty(followStatisticsVO)) {
            if (null == followStatisticsVO.getPageIndex() || null == followStatisticsVO.getPageSize()) {
                throw new BusinessException("统计查询参数不能为空");
            }
            if (null != followStatisticsVO.getTaskTimeStartDate()) {
                followStatisticsVO.setTaskTimeStartDate(DateUtils.getDateToDate(followStatisticsVO.getTaskTimeStartDate()));
            }
            if (null != followStatisticsVO.getTaskingTimeEndDate()) {
                followStatisticsVO.setTaskingTimeEndDate(DateUtils.addDay(followStatisticsVO.getTaskingTimeEndDate(), 1));
                followStatisticsVO.setTaskingTimeEndDate(DateUtils.getDateToDate(followStatisticsVO.getTaskingTimeEndDate()));
            }
        } else {
            throw new BusinessException("统计查询参数不能为空");
        }
        //查询总数统计
        StatisticsFollowDto statisticsFollowDto = biPatientFollowTaskDao.statisticsFollowStatisticsTotal(followStatisticsVO);
        // Paging starts after the totals query, so only the per-row query below is paged, while
        // the totals cover every match.
        PageHelper.startPage(followStatisticsVO.getPageIndex(), followStatisticsVO.getPageSize());
        //查询出每一条数据
        List<StatisticsFollowTaskDto> statisticsFollowTaskDtos = biPatientFollowTaskDao.statisticsFollowStatistics(followStatisticsVO);
        if (!CollectionUtils.isEmpty(statisticsFollowTaskDtos)) {
            for (StatisticsFollowTaskDto taskDto : statisticsFollowTaskDtos) {
                // For example, a ratio of 0.256 is multiplied to 25.6 and shown as "25.60%". A
                // null ratio leaves the text unset.
                if (Objects.nonNull(taskDto.getCompletionRatio())) {
                    taskDto.setCompletionRatioToString(taskDto.getCompletionRatio().doubleValue() == 0 ? "0%" : formatRatio(taskDto.getCompletionRatio().doubleValue() * NUM_ONEZEOZEO) + STRING);
                }
            }
        }
        // The total comes from PageHelper's count of the paged query.
        statisticsFollowDto.setTotal(new PageInfo<>(statisticsFollowTaskDtos).getTotal());
        statisticsFollowDto.setTaskList(statisticsFollowTaskDtos);
        // The overall ratio follows the same formatting rule as the rows.
        if (statisticsFollowDto.getCompletionRatio() != null) {
            statisticsFollowDto.setCompletionRatioToString(statisticsFollowDto.getCompletionRatio().doubleValue() == 0 ? "0%" : formatRatio(statisticsFollowDto.getCompletionRatio().doubleValue() * NUM_ONEZEOZEO) + STRING);
        }
        return statisticsFollowDto;
    }

    /**
     * Exports every matching row without paging. Only the end date is moved forward a day here,
     * and it is not cut to midnight, unlike the on-screen statistics. An empty result returns
     * without writing the response. Any error inside, including a missing dimension or a null
     * ratio, becomes one export BusinessException.
     */
    @Override
    public void excelstatisticsFollowStatistics(FollowStatisticsVO followStatisticsVO, HttpServletResponse response) {
        if (ObjectUtils.isEmpty(followStatisticsVO)) {
            throw new BusinessException("统计查询参数不能为空");
        }
        if (null != followStatisticsVO.getTaskingTimeEndDate()) {
            followStatisticsVO.setTaskingTimeEndDate(DateUtils.addDay(followStatisticsVO.getTaskingTimeEndDate(), 1));
        }
        List<StatisticsFollowTaskDto> statisticsFollowTaskDtos = biPatientFollowTaskDao.statisticsFollowStatistics(followStatisticsVO);
        if (CollectionUtils.isEmpty(statisticsFollowTaskDtos)) {
            return;
        }
        try {
            DateTimeFormatter fmDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate today = LocalDate.now();
            if (followStatisticsVO.getStatisticalDimension().equals(StatisticalDimensionEnum.SHOP_ASSISTANT_DIMENSION.getValue())) {
                // Serial numbers start at 1 and follow query order.
                Integer serialNo = 0;
                for (StatisticsFollowTaskDto taskDto : statisticsFollowTaskDtos) {
                    serialNo += 1;
                    taskDto.setSerialNo(serialNo);
                    taskDto.setCompletionRatioToString(taskDto.getCompletionRatio().doubleValue() == 0 ? "0%" : formatRatio(taskDto.getCompletionRatio().doubleValue() * NUM_ONEZEOZEO) + STRING);
                }
                String fileName = today.format(fmDate) + "店员回访统计";
                ExcelUtils.exportExcel(statisticsFollowTaskDtos, "店员回访统计", "店员回访统计", StatisticsFollowTaskDto.class, fileName, true, response);
            }
            if (followStatisticsVO.getStatisticalDimension().equals(StatisticalDimensionEnum.STORE_DIMENSIONS.getValue())) {
                // Store rows are copied property by property into the store-dimension row type
                // before numbering.
                Integer serialNo = 0;
                List<StoreFollowTaskDto> storeFollowTaskDtos = new ArrayList<>();
                for (StatisticsFollowTaskDto taskDto : statisticsFollowTaskDtos) {
                    serialNo += 1;
                    StoreFollowTaskDto storeFollowTaskDto = new StoreFollowTaskDto();
                    BeanUtils.copyProperties(taskDto, storeFollowTaskDto);
                    storeFollowTaskDto.setSerialNo(serialNo);
                    storeFollowTaskDto.setCompletionRatioToString(storeFollowTaskDto.getCompletionRatio().doubleValue() == 0 ? "0%" : formatRatio(storeFollowTaskDto.getCompletionRatio().doubleValue() * NUM_ONEZEOZEO) + STRING);
                    storeFollowTaskDtos.add(storeFollowTaskDto);
                }
                String fileName = today.format(fmDate) + "门店回访统计";
                ExcelUtils.exportExcel(storeFollowTaskDtos, "门店回访统计", "门店回访统计", StoreFollowTaskDto.class, fileName, true, response);
            }
            if (followStatisticsVO.getStatisticalDimension().equals(StatisticalDimensionEnum.DRUG_DIMENSION.getValue())) {
                // Drug rows are converted the same way into the drug-dimension row type.
                Integer serialNo = 0;
                List<DrugFollowTaskDto> drugFollowTaskDtos = new ArrayList<>();
                for (StatisticsFollowTaskDto taskDto : statisticsFollowTaskDtos) {
                    serialNo += 1;
                    DrugFollowTaskDto drugFollowTaskDto = new DrugFollowTaskDto();
                    BeanUtils.copyProperties(taskDto, drugFollowTaskDto);
                    drugFollowTaskDto.setSerialNo(serialNo);
                    drugFollowTaskDto.setCompletionRatioToString(drugFollowTaskDto.getCompletionRatio().doubleValue() == 0 ? "0%" : formatRatio(drugFollowTaskDto.getCompletionRatio().doubleValue() * NUM_ONEZEOZEO) + STRING);
                    drugFollowTaskDtos.add(drugFollowTaskDto);
                }
                String fileName = today.format(fmDate) + "药品回访统计";
                ExcelUtils.exportExcel(drugFollowTaskDtos, "药品回访统计", "药品回访统计", DrugFollowTaskDto.class, fileName, true, response);
            }
        } catch (Exception e) {
            throw new BusinessException("回访统计导出异常");
        }

    }

    /**
     * Returns false without writing when no task ids are given. Otherwise it runs the batch update
     * and returns true whatever the row count.
     */
    @Override
    public boolean assignAccount(FollowAssignDoctorQo followAssignDoctorQo) {
        log.info("分配药师：{}", ToStringBuilder.reflectionToString(followAssignDoctorQo));
        if (CollectionUtil.isEmpty(followAssignDoctorQo.getFollowTaskIds())) {
            return false;
        }
        biPatientFollowTaskDao.batchUpdateAssignDoctor(followAssignDoctorQo);
        return true;
    }

    /**
     * The task must exist. The string time fields are parsed into dates only when non-empty. The
     * bean copy does not fill these dates, because Spring skips properties whose types do not
     * match. After the update the task is pushed by id, and a failed push is printed and ignored,
     * so the method still returns its success text.
     */
    @Override
    public String updatePatientFollowTask(UpdatePatientFollowTaskBO patientFollowTaskBO) {
        PatientFollowTaskBO pftb = biPatientFollowTaskDao.getPatientFollowTaskByPid(patientFollowTaskBO.getPatientFollowTaskId());
        if (Objects.isNull(pftb)) {
            throw new BusinessException("未查询到当前患者的回访任务不能修改！");
        }
        log.info("修改患者回访任务信息{}", JSON.toJSONString(patientFollowTaskBO));
        PatientFollowTaskBO bo = new PatientFollowTaskBO();
        BeanUtils.copyProperties(patientFollowTaskBO, bo);
        if (StringUtils.isNotEmpty(patientFollowTaskBO.getVisitStarttime())) {
            bo.setVisitStarttime(DateUtils.parseDate(patientFollowTaskBO.getVisitStarttime()));
        }
        if (StringUtils.isNotEmpty(patientFollowTaskBO.getVisitEndtime())) {
            bo.setVisitEndtime(DateUtils.parseDate(patientFollowTaskBO.getVisitEndtime()));
        }
        if (StringUtils.isNotEmpty(patientFollowTaskBO.getVisitCompletetime())) {
            bo.setVisitCompletetime(DateUtils.parseDate(patientFollowTaskBO.getVisitCompletetime()));
        }
        biPatientFollowTaskDao.updateByPrimaryKeyNew(bo);
        //修改后推送任务信息
        try {
            // Runs after the database update, so a push failure leaves the update in place.
            huiRuiManage.pushHuiRuiManulById(bo.getPatientFollowTaskId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "操作成功";
    }

    /**
     * Locks on the shared DecimalFormat, because concurrent format calls on one instance can
     * corrupt its output.
     */
    private static String formatRatio(double value) {
        synchronized (df) {
            return df.format(value);
        }
    }

}

/*
 * Manages each brand's follow-up configuration records and turns a prescription's drug rows into
 * scheduled follow-up tasks. On the configuration side there is a paged query, which creates
 * default configs from FollowsConfigEnum when the brand has none. There is also a detail lookup
 * and three update paths, each of which loads a config by id, changes fields and writes it back.
 * On the task side, queryRevisitingDrugs runs asynchronously and loads the drug rows plus the
 * brand's after-purchase, expiration and fall configs through QueryFollowDrugAndConfig. For each
 * drug, CalStardardFollowDrugTime derives base dates, and planners expand them into day-offset
 * series. Every task passes through setVisitTaskAndMq, which drops past dates, lets
 * hrSpecDealFollowTask adjust or suppress it, inserts it and queues a delayed MQ message when it
 * starts today.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowScenarioEnum;
import com.tormeria.patient.common.enums.FollowStatusEnum;
import com.tormeria.patient.common.enums.FollowTypeEnum;
import com.tormeria.patient.common.enums.FollowsConfigEnum;
import com.tormeria.patient.dao.BiDrugPrescriptionDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.dao.BiHrSpecFollowTaskDao;
import com.tormeria.patient.dao.BiPatientFollowConfigDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.bo.StoreFollowBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.model.HrSpecFollowTask;
import com.tormeria.patient.pojo.qo.PatientFollowConfigQO;
import com.tormeria.patient.pojo.vo.follow.ChangeFollowConfigVO;
import com.tormeria.patient.pojo.vo.follow.ChangeTriggerTimeVO;
import com.tormeria.patient.pojo.vo.follow.FollowConfigVO;
import com.tormeria.patient.service.IPatientFollowConfigBusiness;
import com.tormeria.patient.service.IPatientFollowTaskBusiness;
import com.tormeria.patient.service.VisitService;
import com.tormeria.patient.service.sms.BlackListCommonService;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 描述：患者回访配置
 **/
@Service
public class PatientFollowConfigBusiness implements IPatientFollowConfigBusiness {

    /**
     * Shared by the config queries and the task planners below; messages mix Chinese business text
     * with JSON dumps of the configs involved.
     */
    private static final Logger log = LoggerFactory.getLogger(PatientFollowConfigBusiness.class);
    /**
     * Compared against the flag fields of HrSpecFollowTask and VisitTasBO and used as the default
     * trigger count in getCallbackConfigDetails.
     */
    public static final int ONE = 1;



    @Autowired
    private BiPatientFollowConfigDao biPatientFollowConfigDao;

    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    @Autowired
    private BiHrSpecFollowTaskDao biHrSpecFollowTaskDao;


    /**
     * Used only by setVisitTaskAndMq, which hands it to RabbitMqUtils for the delayed start
     * message of tasks that begin today.
     */
    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;

    @Autowired
    private BiDrugPrescriptionDao biDrugPrescriptionDao;

    /**
     * Receives every task built in setVisitTaskAndMq; the same VisitTasBO instance is passed in
     * repeatedly with a new id each time.
     */
    @Autowired
    private IPatientFollowTaskBusiness iPatientFollowTaskBusiness;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    @Resource
    private VisitService visitService;

    @Autowired
    private SmsCommService smsCommService;

    /**
     * Called once per prescription in queryRevisitingDrugs, before any task dates are computed.
     */
    @Resource
    private BlackListCommonService blackListCommonService;


    /**
     * Returns the brand's configs for the requested filters. When nothing matches, it returns
     * freshly inserted defaults for the requested follow types instead of an empty page.
     */
    @Override
    public PageInfo<PatientFollowConfigBO> getCallbackConfiguration(FollowConfigVO followConfigVO) {

        // Spring's StringUtils.isEmpty takes an Object, so a null page index or size fails here,
        // and any non-null value passes.
        if (ObjectUtils.isEmpty(followConfigVO)||StringUtils.isEmpty(followConfigVO.getPageIndex())||StringUtils.isEmpty(followConfigVO.getPageSize())) {
            throw new BusinessException("-1", "回访配置查询参数不能为空");
        }

        // Without an explicit brand, the brand of the caller's store is looked up by user id. The
        // resolved id is written back into the request so the copy at the paging step and the
        // default inserts both use it.
        if(org.apache.commons.lang.StringUtils.isEmpty(followConfigVO.getPharmaceuticalId())){
            String pharmaceuticalCompanyId=biPatientStoreDao.queryAccordingTheuserId(followConfigVO.getUserId());
            if(StringUtils.isEmpty(pharmaceuticalCompanyId)){
                log.info("当前操作人所属门店品牌异常：{} ", JSONObject.toJSONString(followConfigVO));
                throw new BusinessException("-1", "当前操作人所属门店品牌异常");
            }
            followConfigVO.setPharmaceuticalId(pharmaceuticalCompanyId);
        }

        // PageHelper pages only the next query run on this thread, which is the list query below.
        // The per-type existence checks in the fallback loop are therefore not paged. The property
        // copy must come after the brand is resolved.
        PageHelper.startPage(followConfigVO.getPageIndex(), followConfigVO.getPageSize());
        PatientFollowConfigQO patientFollowConfig = new PatientFollowConfigQO();
        BeanUtils.copyProperties(followConfigVO, patientFollowConfig);
        //查询回访配置
        List<PatientFollowConfigBO> patientFollowConfigBOList = biPatientFollowConfigDao.getPatientFollowConfigList(patientFollowConfig);

        //查询超剂回访消息
        List<PatientFollowTemplateBO> patientFollowTemplateBOS = Lists.newArrayList();
        // Only the first requested follow type is tested against the overdose type. The template
        // lookup is keyed by the caller's user id and that type.
        if (CollectionUtil.isNotEmpty(followConfigVO.getFollowTypeList())) {
            Integer followType = followConfigVO.getFollowTypeList().get(0);
            if (FollowBuildTypeEnum.OVERDOSE_VISIT.getValue().equals(followType)) {
                patientFollowTemplateBOS = visitService.visitTaskTemplate(followConfigVO.getUserId(), followType);
            }
        }

        // Only the first row receives the overdose script, taken from the first template's other
        // field, and the 0 default for a missing trigger count. Any further rows are returned as
        // loaded.
        if (!CollectionUtils.isEmpty(patientFollowConfigBOList)) {
            if (CollectionUtil.isNotEmpty(patientFollowTemplateBOS)) {
                patientFollowConfigBOList.get(0).setOverdoseScript(patientFollowTemplateBOS.get(0).getOther());
            }
            if (ObjectUtil.isEmpty(patientFollowConfigBOList.get(0).getTriggerCount())) {
                patientFollowConfigBOList.get(0).setTriggerCount(0);
            }
            return new PageInfo<>(patientFollowConfigBOList);
        }

        // An empty result creates and saves a default config for each requested type the brand
        // does not have yet. The 0 trigger count is set after the insert, so it exists only in
        // the response.
        for (Integer followType : patientFollowConfig.getFollowTypeList()) {
            // Rechecks with only the brand and this single type. A config that exists but was left
            // out by another field copied into the paged query is therefore not inserted a second
            // time.
            PatientFollowConfigQO existQO = new PatientFollowConfigQO();
            existQO.setPharmaceuticalId(followConfigVO.getPharmaceuticalId());
            existQO.setFollowTypeList(Lists.newArrayList(followType));
            if (CollectionUtil.isNotEmpty(biPatientFollowConfigDao.getPatientFollowConfigList(existQO))) {
                continue;
            }
            log.info("当前操作人所属门店品牌没有回访设置，新增默认配置：品牌:{} ,followType:{}",followConfigVO.getPharmaceuticalId(),followType);
            // Each newly inserted default is appended to the response list, so the caller sees the
            // created rows in this same call.
            PatientFollowConfigBO patientFollowConfigBO = insertFollowConfig(followType,followConfigVO.getPharmaceuticalId());
            patientFollowConfigBO.setTriggerCount(0);
            patientFollowConfigBOList.add(patientFollowConfigBO);

        }

        return new PageInfo<>(patientFollowConfigBOList);
    }



    /**
     * 根据品牌，followType 新增默认配置
     *
     * @param followType
     * @param pharmaceuticalId
     * @return
     */
    @Override
    public PatientFollowConfigBO insertFollowConfig(Integer followType, String pharmaceuticalId) {
        // Defaults come from FollowsConfigEnum, looked up by follow type. A type without an entry
        // inserts nothing and returns null, which QueryFollowDrugAndConfig keeps as "no config",
        // so that follow type then plans no tasks.
        log.info("新增品牌的默认配置，品牌id:{}，followType:{}", pharmaceuticalId, followType);
        FollowsConfigEnum configByFollowType = FollowsConfigEnum.getConfigByFollowType(followType);
        if (configByFollowType != null) {
            PatientFollowConfigBO bo = new PatientFollowConfigBO();
            // A new UUID becomes the primary key. The trigger count is not set here, so a new row
            // carries whatever PatientFollowConfigBO holds by default.
            bo.setPatientFollowConfigId(UUIDUtils.getUUID());
            bo.setCreateTime(new Date());
            bo.setUpdateTime(new Date());
            //回访类型
            bo.setFollowType(configByFollowType.getFollowType());
            //回访触发方式
            bo.setTriggerMode(configByFollowType.getTriggerMode());
            //回访触发场景
            bo.setTriggerScenario(configByFollowType.getTriggerScenario());
            //回访触发时间
            bo.setTriggerTime(configByFollowType.getTriggerTime());
            //生成的任务分配优先级
            bo.setAssignPriority(configByFollowType.getAssignPriority());
            //完成回访期望时长
            bo.setDuration(configByFollowType.getDuration());
            // The status comes from the enum as well, so a freshly created default may be closed,
            // and the planners would then skip it.
            bo.setStatus(configByFollowType.getStatus());
            bo.setPharmaceuticalId(pharmaceuticalId);
            // The insert happens before the return, so the returned object is exactly what was
            // stored.
            biPatientFollowConfigDao.insert(bo);
            return bo;
        }
        return null;
    }

    /**
     * 通过mainId查询处方单的回访药品，并生成回访任务
     */
    @Override
    @Async
    public void queryRevisitingDrugs(String mainId) {

        // When called through the Spring proxy, @Async returns to the caller at once. All work,
        // and any exception, stays on the executor thread.
        if(org.apache.commons.lang.StringUtils.isEmpty(mainId)){
            log.info("mainId数据空，停止执行");
            return ;
        }
        //延迟3秒执行，确保业务表缓存表数据存在
        try {
            // An interrupt during the wait is only logged, and processing continues without the
            // full delay.
            Thread.sleep(3000);
        }catch (Exception e){
            log.info("睡眠异常");
        }

        // is() is true when the prescription has no follow-up drug rows or its store has no brand.
        // In either case nothing is planned.
        QueryFollowDrugAndConfig queryFollowDrugAndConfig = new QueryFollowDrugAndConfig(mainId).invoke();
        if (queryFollowDrugAndConfig.is()) return;
        List<VisitTasBO> visitTaskByMain = queryFollowDrugAndConfig.getVisitTaskByMain();

        //过滤黑名单
        blackListCommonService.dealBlackList(visitTaskByMain, BackListServiceTypeEnum.DTP_HUI_FANG.getValue(),VisitTasBO.class);
        PatientFollowConfigBO afterPurchase = queryFollowDrugAndConfig.getAfterPurchase();
        PatientFollowConfigBO patientMedicationExpiration = queryFollowDrugAndConfig.getPatientMedicationExpiration();
        PatientFollowConfigBO patientMedicationFall = queryFollowDrugAndConfig.getPatientMedicationFall();

        dealFollowDrugTask(mainId, visitTaskByMain, afterPurchase, patientMedicationExpiration, patientMedicationFall);

    }

    /**
     * Plans every task for one prescription. For each drug, the fall planner runs first, followed
     * by the three purchase/expiration planners. The conditions of those three exclude one
     * another, so at most one of them acts on a drug. The two dates declared below live outside
     * the loop and carry from one drug to the next.
     */
    private void dealFollowDrugTask(String mainId, List<VisitTasBO> visitTaskByMain, PatientFollowConfigBO afterPurchase, PatientFollowConfigBO patientMedicationExpiration, PatientFollowConfigBO patientMedicationFall) {
        log.info("dtp回访任务！！！");
        //循环语句，给每个药品添加一次回访信息
        Date nowDate = new Date(),afterPurchaseDate=null,patientMedicationExpirationDate = null;

        for (VisitTasBO visitTasBO : visitTaskByMain) {
            // Both the duration and the input time feed the expiration date in
            // CalStardardFollowDrugTime, so a drug missing either gets no tasks of any kind.
            if (null == visitTasBO.getDuration() || (null != visitTasBO.getDuration() && visitTasBO.getDuration() < 1)) {
                log.info("用药天数空，或者天数小于1天，停止添加回访任务");
                continue;
            }
            if (null==visitTasBO.getPrescriptionInputTime()){
                log.info("处方录方时间异常，停止添加回访任务");
                continue;
            }
            //配置时间处理
            CalStardardFollowDrugTime calStardardFollowDrugTime = new CalStardardFollowDrugTime(mainId, afterPurchase, patientMedicationExpiration, afterPurchaseDate, patientMedicationExpirationDate, visitTasBO).invoke();
            afterPurchaseDate = calStardardFollowDrugTime.getAfterPurchaseDate();
            patientMedicationExpirationDate = calStardardFollowDrugTime.getPatientMedicationExpirationDate();
            Date medicalExpirationTime = calStardardFollowDrugTime.getMedicalExpirationTime();

            //用药脱落
            dealMedicationFall(patientMedicationFall, nowDate, visitTasBO, medicalExpirationTime);
            //购药后回访计划
            afterPurchaseDate = dtpBuyDrugFollowTaskByConfig(afterPurchase, patientMedicationExpiration, nowDate, afterPurchaseDate, visitTasBO, medicalExpirationTime);
            //到期回访
            patientMedicationExpirationDate = BuyDrugAndRebuyFollowTask(afterPurchase, patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO, medicalExpirationTime);
            // 购药后与到期回访均开启时的回访计划
            patientMedicationExpirationDate = buyDrugAndRebuyFollowTaskV1(afterPurchase, patientMedicationExpiration, nowDate, afterPurchaseDate, patientMedicationExpirationDate, visitTasBO, medicalExpirationTime);
        }
    }
    /**
     * Runs only when both the after-purchase and the expiration configs are open. Expiration tasks
     * are planned first so that their last date is known when the single-task after-purchase
     * fallback is checked.
     */
    private Date buyDrugAndRebuyFollowTaskV1(PatientFollowConfigBO afterPurchase,
                                       PatientFollowConfigBO patientMedicationExpiration,
                                       Date nowDate, Date afterPurchaseDate,
                                       Date patientMedicationExpirationDate,
                                       VisitTasBO visitTasBO, Date medicalExpirationTime) {
        // 当配置不为空才进行下一步的判断
        boolean condition = (
                !ObjectUtils.isEmpty(afterPurchase) &&
                        FollowStatusEnum.OPENED.getValue().equals(afterPurchase.getStatus()))
                && (!ObjectUtils.isEmpty(patientMedicationExpiration) &&
                FollowStatusEnum.OPENED.getValue().equals(patientMedicationExpiration.getStatus()));
        if (condition) {

            Integer buyDrugDurationDay = visitTasBO.getBuyDrugDurationDay();
            Integer buyDrugDay = visitTasBO.getBuyDrugDay();
            Integer triggerCount = afterPurchase.getTriggerCount();
            patientMedicationExpirationDate = dtpFollowRebuyTaskV1(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO, medicalExpirationTime);

            // Per-drug settings win when the row's node is not the initial status and it carries
            // buyDrugDurationDay. The count is then buyDrugDurationDay and the day offset is
            // buyDrugDay. The assignment just above is replaced inside specialAfterPurchase.
            if (!BaseStatusEnum.INITIAL_STATUS.getValue().equals(visitTasBO.getNode()) && ObjectUtil.isNotEmpty(buyDrugDurationDay)) {
                afterPurchaseDate = visitTasBO.getPrescriptionInputTime();
                specialAfterPurchase(afterPurchase, nowDate, afterPurchaseDate, patientMedicationExpirationDate, visitTasBO, buyDrugDurationDay, buyDrugDay);
            } else if (ObjectUtil.isNotEmpty(triggerCount)) {
                specialAfterPurchase(afterPurchase, nowDate, afterPurchaseDate, patientMedicationExpirationDate, visitTasBO, triggerCount, afterPurchase.getTriggerTime());

            } else if ((!DateUtils.contrastRemoveHourMinuteSecond(afterPurchaseDate, patientMedicationExpirationDate))

                    && DateUtils.getDateToDate(afterPurchaseDate).getTime() >= DateUtils.getDateToDate(nowDate).getTime()) {
              setVisitTaskAndMq(afterPurchase, nowDate, afterPurchaseDate, visitTasBO,
                      FollowBuildTypeEnum.DRUG_TRIGGER,
                      FollowTypeEnum.AFTER_PURCHASE,
                      "添加购药后回访任务，当前配置:",
                      "购药后回访任务=>发送时间为当日，立即执行");
            }
        }
        return patientMedicationExpirationDate;
    }

    /**
     * Builds one after-purchase task per day, counting from the prescription input time. With
     * input day D, offset 7 and count 3, the dates are D+7, D+8 and D+9; any that fall before
     * today are skipped. A count of 0 plans nothing. The incoming afterPurchaseDate is replaced on
     * the first iteration.
     */
    private void specialAfterPurchase(PatientFollowConfigBO afterPurchase, Date nowDate, Date afterPurchaseDate, Date patientMedicationExpirationDate, VisitTasBO visitTasBO, Integer buyDrugDurationDay, Integer buyDrugDay) {
        Date afterPurchaseRepeat = visitTasBO.getPrescriptionInputTime();
        for (int i = 0; i < buyDrugDurationDay; i++) {
            afterPurchaseDate = DateUtils.addDay(afterPurchaseRepeat, buyDrugDay);
            afterPurchaseDate = DateUtils.addDay(afterPurchaseDate, i);
            if (DateUtils.getDateToDate(afterPurchaseDate).getTime() >= DateUtils.getDateToDate(nowDate).getTime()) {
                setVisitTaskAndMq(afterPurchase, nowDate, afterPurchaseDate, visitTasBO,
                        FollowBuildTypeEnum.DRUG_TRIGGER,
                        FollowTypeEnum.AFTER_PURCHASE,
                        "添加购药后回访任务，当前配置:",
                        "购药后回访任务=>发送时间为当日，立即执行");
            }

        }

    }

    /**
     * Expiration planning used when both configs are open. Per-drug expire settings come first,
     * then the config's trigger count, then a single task on the precomputed expiration date if it
     * is not before today. Returns the last date computed.
     */
    private Date dtpFollowRebuyTaskV1(PatientFollowConfigBO patientMedicationExpiration, Date nowDate, Date patientMedicationExpirationDate, VisitTasBO visitTasBO, Date medicalExpirationTime) {
        Integer medicalExpireType = visitTasBO.getMedicalExpireType();
        Integer triggerCount = patientMedicationExpiration.getTriggerCount();
        if (!BaseStatusEnum.INITIAL_STATUS.getValue().equals(visitTasBO.getNode()) && ObjectUtil.isNotEmpty(medicalExpireType)) {
            patientMedicationExpirationDate = specialDtpRebuy(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO, medicalExpirationTime);
        } else if (ObjectUtil.isNotEmpty(triggerCount)) {
            patientMedicationExpirationDate = getDate(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO, medicalExpirationTime, triggerCount);
        } else if (DateUtils.getDateToDate(patientMedicationExpirationDate) .getTime() >= DateUtils.getDateToDate(nowDate).getTime()) {
            setVisitTaskAndMq(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO,
                    FollowBuildTypeEnum.DRUG_TRIGGER,
                    FollowTypeEnum.PATIENT_MEDICATION_EXPIRATION,
                    "添加到期回访任务，当前配置:",
                    "到期回访=>发送时间为当日，立刻发送");
        }
        return patientMedicationExpirationDate;
    }


    /**
     * Config-driven expiration series. With expiry E, trigger time 3 and count 2, the
     * before-expiration scenario yields E-3 and E-2, and the after-expiration scenario yields E+3
     * and E+4. Returns the last date.
     */
    private Date getDate(PatientFollowConfigBO patientMedicationExpiration, Date nowDate, Date patientMedicationExpirationDate, VisitTasBO visitTasBO, Date medicalExpirationTime, Integer triggerCount) {
        for (int i = 0; i < triggerCount; i++) {
            // If the scenario matches neither branch, the incoming date is left as is, and the
            // same date is submitted on every iteration.
            if (FollowScenarioEnum.BEFORE_EXPIRATION_OF_MEDICATION.getValue().equals(patientMedicationExpiration.getTriggerScenario())) {
                patientMedicationExpirationDate = DateUtils.addDay(medicalExpirationTime, -patientMedicationExpiration.getTriggerTime());
                patientMedicationExpirationDate = DateUtils.addDay(patientMedicationExpirationDate, i);
            }
            if (FollowScenarioEnum.AFTER_EXPIRATION_OF_MEDICATION.getValue().equals(patientMedicationExpiration.getTriggerScenario())) {
                patientMedicationExpirationDate = DateUtils.addDay(medicalExpirationTime, patientMedicationExpiration.getTriggerTime());
                patientMedicationExpirationDate = DateUtils.addDay(patientMedicationExpirationDate, i);
            }
            setVisitTaskAndMq(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO,
                    FollowBuildTypeEnum.DRUG_TRIGGER,
                    FollowTypeEnum.PATIENT_MEDICATION_EXPIRATION,
                    "直接添加到期回访任务，当前配置:",
                    "到期回访任务=>发送时间为当日，立刻发送");
        }
        return patientMedicationExpirationDate;
    }

    /**
     * Expiration-only planning, used when the after-purchase config is absent or closed. The
     * duration test always passes here because dealFollowDrugTask already skips rows without one.
     * The final branch has no date check of its own; setVisitTaskAndMq filters out past dates.
     */
    private Date BuyDrugAndRebuyFollowTask(PatientFollowConfigBO afterPurchase, PatientFollowConfigBO patientMedicationExpiration, Date nowDate, Date patientMedicationExpirationDate, VisitTasBO visitTasBO, Date medicalExpirationTime) {
        boolean afterPurchaseNoConfigFlag = (ObjectUtils.isEmpty(afterPurchase) || FollowStatusEnum.CLOSED.getValue().equals(afterPurchase.getStatus()))
                && !ObjectUtils.isEmpty(patientMedicationExpiration) && FollowStatusEnum.OPENED.getValue().equals(patientMedicationExpiration.getStatus())
                && null != visitTasBO.getDuration();
        if (afterPurchaseNoConfigFlag) {
            Integer medicalExpireType = visitTasBO.getMedicalExpireType();
            Integer triggerCount = patientMedicationExpiration.getTriggerCount();

            if (!BaseStatusEnum.INITIAL_STATUS.getValue().equals(visitTasBO.getNode()) && ObjectUtil.isNotEmpty(medicalExpireType)) {
                patientMedicationExpirationDate = specialDtpRebuy(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO, medicalExpirationTime);
            } else if (ObjectUtil.isNotEmpty(triggerCount)) {
                patientMedicationExpirationDate = getDate(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO, medicalExpirationTime, triggerCount);
            } else {
                setVisitTaskAndMq(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO,
                        FollowBuildTypeEnum.DRUG_TRIGGER,
                        FollowTypeEnum.PATIENT_MEDICATION_EXPIRATION,
                        "直接添加到期回访任务，当前配置:",
                        "到期回访任务=>发送时间为当日，立刻发送");
            }
        }
        return patientMedicationExpirationDate;
    }

    /**
     * After-purchase-only planning, used when the expiration config is absent or closed. Per-drug
     * settings start at input day plus buyDrugDay for buyDrugDurationDay days. Otherwise the
     * config starts at input day plus trigger time for trigger-count days. Otherwise a single task
     * goes on the precomputed date.
     */
    private Date dtpBuyDrugFollowTaskByConfig(PatientFollowConfigBO afterPurchase, PatientFollowConfigBO patientMedicationExpiration, Date nowDate, Date afterPurchaseDate, VisitTasBO visitTasBO, Date medicalExpirationTime) {
        boolean condition = (!ObjectUtils.isEmpty(afterPurchase) && FollowStatusEnum.OPENED.getValue().equals(afterPurchase.getStatus()))
                && (ObjectUtils.isEmpty(patientMedicationExpiration) || FollowStatusEnum.CLOSED.getValue().equals(patientMedicationExpiration.getStatus()));
        if (condition) {

            Integer buyDrugDurationDay = visitTasBO.getBuyDrugDurationDay();
            Integer buyDrugDay = visitTasBO.getBuyDrugDay();
            Integer triggerCount = afterPurchase.getTriggerCount();
            if (!BaseStatusEnum.INITIAL_STATUS.getValue().equals(visitTasBO.getNode()) && ObjectUtil.isNotEmpty(buyDrugDurationDay)) {
               afterPurchaseDate = getDateV1(afterPurchase, nowDate, afterPurchaseDate, visitTasBO, buyDrugDurationDay, DateUtils.addDay(visitTasBO.getPrescriptionInputTime(), buyDrugDay),
                       FollowBuildTypeEnum.DRUG_TRIGGER,
                       FollowTypeEnum.AFTER_PURCHASE,
                       "直接添加购药后回访任务，当前配置:",
                       "购药后回访任务=>发送时间为当日，立刻发送");
            } else if (ObjectUtil.isNotEmpty(triggerCount)) {
               afterPurchaseDate = getDateV1(afterPurchase, nowDate, afterPurchaseDate, visitTasBO, triggerCount, DateUtils.addDay(visitTasBO.getPrescriptionInputTime(), afterPurchase.getTriggerTime()),
                       FollowBuildTypeEnum.DRUG_TRIGGER,
                       FollowTypeEnum.AFTER_PURCHASE,
                       "直接添加购药后回访任务，当前配置:",
                       "购药后回访任务=>发送时间为当日，立刻发送");
            } else if (DateUtils.getDateToDate(afterPurchaseDate).getTime() >= DateUtils.getDateToDate(nowDate).getTime()) {
                setVisitTaskAndMq(afterPurchase, nowDate, afterPurchaseDate, visitTasBO,
                        FollowBuildTypeEnum.DRUG_TRIGGER,
                        FollowTypeEnum.AFTER_PURCHASE,
                        "直接添加购药后回访任务，当前配置:",
                        "购药后回访任务=>发送时间为当日，立刻发送");
            }
        }
        return afterPurchaseDate;
    }


    /**
     * Generic day series shared by the after-purchase and fall planners. Dates run start+i for i
     * from 0 to count-1, so start S with count 3 gives S, S+1 and S+2. Past days are skipped.
     * Returns the last date computed even if it was past; a count of 0 returns the incoming date
     * unchanged.
     */
    private Date getDateV1(PatientFollowConfigBO afterPurchase, Date nowDate, Date afterPurchaseDate, VisitTasBO visitTasBO, Integer buyDrugDurationDay, Date purchaseTimeOfTestedDrugs, FollowBuildTypeEnum drugTrigger, FollowTypeEnum afterPurchase2, String message, String message2) {

        for (int i = 0; i < buyDrugDurationDay; i++) {
            afterPurchaseDate = DateUtils.addDay(purchaseTimeOfTestedDrugs, i);
            if (DateUtils.getDateToDate(afterPurchaseDate).getTime() >= DateUtils.getDateToDate(nowDate).getTime()) {
                log.info("购药后的天数计算：{}", JSON.toJSONString(afterPurchaseDate));
                setVisitTaskAndMq(afterPurchase, nowDate, afterPurchaseDate, visitTasBO,
                        drugTrigger,
                        afterPurchase2,
                        message,
                        message2);
            }
        }
        return afterPurchaseDate;
    }

    /**
     * Expiration series driven by the drug row's own fields instead of the config. The series runs
     * for medicalDurationDay days at an offset of medicalExpireDay, with the direction taken from
     * medicalExpireType. For example, expiry E, before-expiration, offset 5, 2 days gives E-5 and
     * E-4.
     */
    private Date specialDtpRebuy(PatientFollowConfigBO patientMedicationExpiration, Date nowDate, Date patientMedicationExpirationDate, VisitTasBO visitTasBO, Date medicalExpirationTime) {
        Integer medicalDurationDay = visitTasBO.getMedicalDurationDay();
        for (int i = 0; i < medicalDurationDay; i++) {
            if (FollowScenarioEnum.BEFORE_EXPIRATION_OF_MEDICATION.getValue().equals(visitTasBO.getMedicalExpireType())) {
                patientMedicationExpirationDate = DateUtils.addDay(medicalExpirationTime, -visitTasBO.getMedicalExpireDay());
                patientMedicationExpirationDate = DateUtils.addDay(patientMedicationExpirationDate, i);
            }
            if (FollowScenarioEnum.AFTER_EXPIRATION_OF_MEDICATION.getValue().equals(visitTasBO.getMedicalExpireType())) {
                patientMedicationExpirationDate = DateUtils.addDay(medicalExpirationTime, visitTasBO.getMedicalExpireDay());
                patientMedicationExpirationDate = DateUtils.addDay(patientMedicationExpirationDate, i);
            }

            setVisitTaskAndMq(patientMedicationExpiration, nowDate, patientMedicationExpirationDate, visitTasBO,
                    FollowBuildTypeEnum.DRUG_TRIGGER, FollowTypeEnum.PATIENT_MEDICATION_EXPIRATION,
                    "直接添加到期回访任务，当前配置:", "到期回访任务=>发送时间为当日，立刻发送");
        }
        return patientMedicationExpirationDate;
    }

    /**
     * Single point where a planned date becomes a stored task. The first parameter is whichever
     * config drives the task, not only expiration, and its duration sets the end of the visit
     * window.
     */
    private void setVisitTaskAndMq(PatientFollowConfigBO patientMedicationExpiration, Date nowDate, Date patientMedicationExpirationDate, VisitTasBO visitTasBO, FollowBuildTypeEnum drugTrigger, FollowTypeEnum followType, String message, String message2) {

        // Dates are compared after the same DateUtils.getDateToDate conversion is applied to both
        // sides. A date before today creates nothing.
        if (DateUtils.getDateToDate(patientMedicationExpirationDate).getTime() >= DateUtils.getDateToDate(nowDate).getTime()) {
            visitTasBO.setPatientFollowTaskId(UUIDUtils.getUUID());
            visitTasBO.setVisitStarttime(patientMedicationExpirationDate);
            // Example: a start on day S with a config duration of 3 gives a window ending on S+3.
            visitTasBO.setVisitEndtime(DateUtils.addDay(patientMedicationExpirationDate, patientMedicationExpiration.getDuration()));
            visitTasBO.setBuildType(drugTrigger.getValue());
            visitTasBO.setOther(followType.getDesc());
            //查询是否需要特殊处理
            Boolean flag = hrSpecDealFollowTask(visitTasBO);
            if (flag){return ;}
            // The same visitTasBO is reused for every task of this drug, so the fresh UUID set
            // above is what keeps the inserts apart. Spec flags set by the special handling stay
            // on the object for later calls.
            iPatientFollowTaskBusiness.insertBiPatientFollowTask(visitTasBO);
            log.info(message  + JSONObject.toJSONString(patientMedicationExpiration));
            // Re-read because the special handling may have moved the start. This way the same-day
            // test and the delay both use the final start time.
            patientMedicationExpirationDate = visitTasBO.getVisitStarttime();
            //发送时间为当日时，通过MQ延时发送
            if (DateUtils.contrastRemoveHourMinuteSecond(nowDate, patientMedicationExpirationDate)) {
                log.info(message2);
                // Only tasks starting today are queued. The delay is the number of seconds from
                // now to the start time. Tasks on later days are inserted but not queued here.
                RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, visitTasBO, DateUtils.getSecondOfTwoDate(nowDate, patientMedicationExpirationDate));
            }
        }
    }

    /**
     * @Description //特殊患者的处理
     **/
    private Boolean hrSpecDealFollowTask(VisitTasBO patientFollowTaskBO) {
        // Returns true to suppress the insert and false to let it proceed, possibly with rewritten
        // times. Drugs without a special rule return false untouched.
        HrSpecFollowTask hrSpecFollowTask = biHrSpecFollowTaskDao.getHrSpecFollowTaskByDrugId(patientFollowTaskBO.getDrugId());
        if (Objects.isNull(hrSpecFollowTask)) {
            return false;
        }
        //判断依从表是否存在，
        PatientFollowTaskBO followTaskByPatientIdAndDrugId = biPatientFollowTaskDao.getFollowTaskByPatientIdAndDrugId(patientFollowTaskBO.getPatientId(), patientFollowTaskBO.getDrugId(), patientFollowTaskBO.getOther());
        if (!Objects.isNull(followTaskByPatientIdAndDrugId)) {
            //需要根据药品ID和用药人手机号（patientId）判断，该用药人是否已经全部回访完成
            if (1 == hrSpecFollowTask.getOtherGen() && followTaskByPatientIdAndDrugId.getSpecGenSum() == hrSpecFollowTask.getOtherTrigger()) {
                return false;
            }
            // A special-configured earlier task whose generated count is still below totalSum
            // suppresses this task.
            if (followTaskByPatientIdAndDrugId.getIsSpecConfig() == 1 && followTaskByPatientIdAndDrugId.getSpecGenSum() < hrSpecFollowTask.getTotalSum()) {
                return true;
            }
        }
        //查询一下是不是首次购药
        if (checkFirstBuy(patientFollowTaskBO.getPatientId(), patientFollowTaskBO.getDrugId(), patientFollowTaskBO.getStoreId())
                && !Objects.isNull(hrSpecFollowTask) && ONE == patientFollowTaskBO.getBuildType() && "患者购药后".equals(patientFollowTaskBO.getOther())) {
            // Times are anchored on the current moment, not on the planned date. For example,
            // firstInterval 3 with validity 7 gives a start at now+3 days and an end at now+10
            // days.
            if (ONE == hrSpecFollowTask.getIsFirstGen() && 0 == hrSpecFollowTask.getIsMonth()) {
                patientFollowTaskBO.setVisitStarttime(DateUtils.addDay(new Date(), hrSpecFollowTask.getFirstInterval()));
                patientFollowTaskBO.setVisitEndtime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(), hrSpecFollowTask.getValidity()));
                patientFollowTaskBO.setIsSpecConfig(ONE);
                patientFollowTaskBO.setSpecGenSum(ONE);
                log.info("特殊配置" + JSONObject.toJSONString(patientFollowTaskBO) + "------");
            }
            if (ONE == hrSpecFollowTask.getIsMonth()) {
                Calendar today = Calendar.getInstance();
                // 获取当前月份的最后一天
                int lastDayOfMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH);
                // 获取包含当前日期的最后一天日期
                Calendar lastDay = (Calendar) today.clone();
                lastDay.set(Calendar.DAY_OF_MONTH, lastDayOfMonth);
                // 计算当前日期到当前月份最后一天的天数
                long diffInMillis = lastDay.getTimeInMillis() - today.getTimeInMillis();
                // lastDay keeps the current time of day, so the difference divides into whole
                // days. On the 10th of a 30-day month this gives 20.
                long daysUntilEndOfMonth = diffInMillis / (1000 * 60 * 60 * 24);
                // 判断天数是否大于X 天的数量
                if (daysUntilEndOfMonth > hrSpecFollowTask.getMonthInterval()) {
                    patientFollowTaskBO.setVisitStarttime(DateUtils.addDay(new Date(), hrSpecFollowTask.getMonthInterval()));
                    patientFollowTaskBO.setVisitEndtime(lastDay.getTime());
                    patientFollowTaskBO.setIsSpecConfig(ONE);
                    patientFollowTaskBO.setSpecGenSum(ONE);
                } else {
                    // 当前月份不满足生成条件，那么生成下一个月不满足条件时X号至下个月最后一天的回访任务
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.add clamps to the last day of a shorter month. set(DAY_OF_MONTH) is
                    // lenient, so a monthInterval larger than next month's length rolls into the
                    // following month. Both new times keep the current time of day.
                    calendar.add(Calendar.MONTH, 1); // 增加一个月
                    calendar.set(Calendar.DAY_OF_MONTH, hrSpecFollowTask.getMonthInterval()); // 设置日期为X号
                    Date nextMonthSeventh = calendar.getTime();
                    // 同样的方式获取下个月的最后一天
                    Calendar nextMonthCalendar = (Calendar) calendar.clone();
                    int tempLastDayOfMonth = nextMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    nextMonthCalendar.set(Calendar.DAY_OF_MONTH, tempLastDayOfMonth);
                    Date lastDayOfNextMonth = nextMonthCalendar.getTime();
                    patientFollowTaskBO.setVisitStarttime(nextMonthSeventh);
                    patientFollowTaskBO.setVisitEndtime(lastDayOfNextMonth);
                    patientFollowTaskBO.setIsSpecConfig(ONE);
                    patientFollowTaskBO.setSpecGenSum(ONE);
                }
            }

        }
        return false;
    }


    /**
     * Zero or one matching detail rows for this patient, drug and store count as a first purchase;
     * two or more do not.
     */
    private Boolean checkFirstBuy(String patientId, String drugId, String storeId) {
        List<DrugPrescriptionDetailBO> drugPrescriptionDetailByPatientIdAndDrugId = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailByPatientIdAndDrugId(patientId, drugId, storeId);
        if (drugPrescriptionDetailByPatientIdAndDrugId.isEmpty() || drugPrescriptionDetailByPatientIdAndDrugId.size() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plans fall tasks from the expiration date. The monthly scenario yields one task. Other
     * scenarios yield a day series, from per-drug settings when the row's node is not the initial
     * status, otherwise from the config's trigger count and trigger time.
     */
    private void dealMedicationFall(PatientFollowConfigBO patientMedicationFall, Date nowDate, VisitTasBO visitTasBO, Date medicalExpirationTime) {
        //用药脱落
        if (!ObjectUtils.isEmpty(patientMedicationFall) &&
                FollowStatusEnum.OPENED.getValue().equals(patientMedicationFall.getStatus()) && null != visitTasBO.getDuration()) {
            Date purchaseTimeOfTestedDrugs = null;
            if (!ObjectUtils.isEmpty(patientMedicationFall)) {
                if (FollowScenarioEnum.MONTHLY.getValue().equals(patientMedicationFall.getTriggerScenario())) {
                    // The expiration time is passed through DateUtils.parseY_Mate, then
                    // getSubtractMonth with 1, then moved by trigger time minus 1 days. A trigger
                    // time of 1 therefore adds no extra days.
                    purchaseTimeOfTestedDrugs = DateUtils.addDay(DateUtils.getSubtractMonth(DateUtils.parseY_Mate(medicalExpirationTime), 1), patientMedicationFall.getTriggerTime() - 1);
                    if (DateUtils.getDateToDate(purchaseTimeOfTestedDrugs).getTime() >= DateUtils.getDateToDate(nowDate).getTime()) {
                        setVisitTaskAndMq(patientMedicationFall, nowDate, purchaseTimeOfTestedDrugs, visitTasBO,
                                FollowBuildTypeEnum.DRUG_ABSCISSION,
                                FollowTypeEnum.PATIENT_DROPS_OFF_MEDICATION,
                                "添加购药脱落任务，当前配置:",
                                "脱落任务=>发送时间为当日，立刻发送");
                    }
                } else if (!BaseStatusEnum.INITIAL_STATUS.getValue().equals(visitTasBO.getNode()) && ObjectUtil.isNotEmpty(visitTasBO.getFallMedicalDurationDay())) {
                    Integer fallMedicalDurationDay = visitTasBO.getFallMedicalDurationDay();
                    Integer fallMedicalExpireDay = visitTasBO.getFallMedicalExpireDay();
                    dealSpecialDtpFall(patientMedicationFall, nowDate, visitTasBO, medicalExpirationTime, purchaseTimeOfTestedDrugs, fallMedicalDurationDay, fallMedicalExpireDay);

                } else {
                    // A null trigger count in the config means dealSpecialDtpFall plans no fall
                    // tasks for this drug.
                    Integer triggerTime = patientMedicationFall.getTriggerTime();
                    Integer triggerCount = patientMedicationFall.getTriggerCount();
                    dealSpecialDtpFall(patientMedicationFall, nowDate, visitTasBO, medicalExpirationTime, purchaseTimeOfTestedDrugs, triggerCount, triggerTime);
                }
            }
        }
    }

    /**
     * Fall series starting at expiry plus the offset. For example, expiry E, offset 2, count 3
     * gives E+2, E+3 and E+4. dealMedicationFall ignores the returned date.
     */
    private Date dealSpecialDtpFall(PatientFollowConfigBO patientMedicationFall, Date nowDate, VisitTasBO visitTasBO, Date medicalExpirationTime, Date purchaseTimeOfTestedDrugs, Integer medicalDurationDay, Integer fallMedicalExpireDay) {
        if (ObjectUtil.isNotEmpty(medicalDurationDay) ) {
            purchaseTimeOfTestedDrugs = getDateV1(patientMedicationFall, nowDate, purchaseTimeOfTestedDrugs, visitTasBO, medicalDurationDay, DateUtils.addDay(medicalExpirationTime, fallMedicalExpireDay),
                    FollowBuildTypeEnum.DRUG_ABSCISSION,
                    FollowTypeEnum.PATIENT_DROPS_OFF_MEDICATION,
                    "添加购药脱落任务，当前配置:",
                    "脱落任务=>发送时间为当日，立刻发送");
        }
        return purchaseTimeOfTestedDrugs;
    }

    @Override
    public PatientFollowConfigBO getCallbackConfigDetails(FollowConfigVO followConfigVO) {
        // Only the config id is required; the brand is not checked against the caller.
        if (ObjectUtils.isEmpty(followConfigVO) || org.apache.commons.lang.StringUtils.isEmpty(followConfigVO.getPatientFollowConfigId())) {
            throw new BusinessException("-1", "回访配置查询参数不能为空");
        }

        PatientFollowConfigBO patientFollowConfigBO = biPatientFollowConfigDao.getPatientFollowConfigByPid(followConfigVO.getPatientFollowConfigId());
        if (patientFollowConfigBO == null) {
            throw new BusinessException("-1", "回访配置不存在");
        }
        //兼容处理，旧数据没有触发次数
        if (ObjectUtil.isEmpty(patientFollowConfigBO.getTriggerCount())) {
            patientFollowConfigBO.setTriggerCount(ONE);
        }
        // String.valueOf turns a null scenario into the text "null" rather than null.
        patientFollowConfigBO.setTriggerScenarioToStr(String.valueOf(patientFollowConfigBO.getTriggerScenario()));
        return patientFollowConfigBO;
    }

    @Override
    public String updateTimeConfig(ChangeTriggerTimeVO changeTriggerTimeVO) {
        log.info("修改常规回访配置：{}", JSONObject.toJSONString(changeTriggerTimeVO));
        // The config id is not checked up front; a missing id falls through to the lookup and then
        // to the not-found error if nothing is returned.
        if (ObjectUtils.isEmpty(changeTriggerTimeVO)) {
            throw new BusinessException("-1", "回访配置参数不能为空");
        }

        //修改回访配置
        PatientFollowConfigBO patientFollowConfigBO = biPatientFollowConfigDao.getPatientFollowConfigByPid(changeTriggerTimeVO.getPatientFollowConfigId());
        if (patientFollowConfigBO == null) {
            throw new BusinessException("-1", "回访配置不存在");
        }
        // The trigger time is always copied, null included, while the trigger count changes only
        // when the request provides one.
        patientFollowConfigBO.setTriggerTime(changeTriggerTimeVO.getTriggerTime());
        patientFollowConfigBO.setUpdateTime(new Date());
        if(!ObjectUtil.isEmpty(changeTriggerTimeVO.getTriggerCount())) {
            patientFollowConfigBO.setTriggerCount(changeTriggerTimeVO.getTriggerCount());
        }
        biPatientFollowConfigDao.updateByPrimaryKey(patientFollowConfigBO);
        return patientFollowConfigBO.getPatientFollowConfigId();
    }

    @Override
    public String updateCallbackConfig(ChangeFollowConfigVO changeFollowConfigVO) {
        log.info("修改回访配置：{}", JSONObject.toJSONString(changeFollowConfigVO));
        if (ObjectUtils.isEmpty(changeFollowConfigVO)) {
            throw new BusinessException("-1", "回访配置参数不能为空");
        }

        //1.修改回访配置
        //查询
        PatientFollowConfigBO patientFollowConfigBO = biPatientFollowConfigDao.getPatientFollowConfigByPid(changeFollowConfigVO.getPatientFollowConfigId());
        if (patientFollowConfigBO == null) {
            throw new BusinessException("-1", "回访配置不存在");
        }
        // Spring BeanUtils copies every matching property, null values included. Any field the
        // request leaves null therefore overwrites the stored value.
        BeanUtils.copyProperties(changeFollowConfigVO,patientFollowConfigBO);
        patientFollowConfigBO.setUpdateTime(new Date());
        biPatientFollowConfigDao.updateByPrimaryKey(patientFollowConfigBO);

        //2.拉取同品牌状态为初始化的配置，修改回访时长和回访优先级，不修改回访时间
        PatientFollowConfigQO patientFollowConfigQO = new PatientFollowConfigQO();
        patientFollowConfigQO.setPharmaceuticalId(patientFollowConfigBO.getPharmaceuticalId());
        patientFollowConfigQO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        List<PatientFollowConfigBO> patientFollowConfigList = biPatientFollowConfigDao.getPatientFollowConfigList(patientFollowConfigQO);
        // Every initial-status config of the brand is updated, whatever its follow type. The row
        // just edited is included again if its own status is the initial status.
        for (PatientFollowConfigBO patientFollowConfig : patientFollowConfigList) {
            patientFollowConfig.setAssignPriority(changeFollowConfigVO.getAssignPriority());
            patientFollowConfig.setDuration(changeFollowConfigVO.getDuration());
            patientFollowConfig.setUpdateTime(new Date());
            biPatientFollowConfigDao.updateByPrimaryKey(patientFollowConfig);
        }
        return  patientFollowConfigBO.getPatientFollowConfigId();
    }

    @Override
    public String updateStatusCallbackConfig(FollowConfigVO followConfigVO) {
        log.info("修改回访项状态：{}", JSONObject.toJSONString(followConfigVO));
        // The new status value is stored as given; it is not checked against FollowStatusEnum.
        if (ObjectUtils.isEmpty(followConfigVO) || null == followConfigVO.getStatus() || org.apache.commons.lang.StringUtils.isEmpty(followConfigVO.getPatientFollowConfigId())) {
            throw new BusinessException("-1", "回访配置参数不能为空");
        }
        //修改回访配置
        PatientFollowConfigBO patientFollowConfigBO = biPatientFollowConfigDao.getPatientFollowConfigByPid(followConfigVO.getPatientFollowConfigId());
        if (patientFollowConfigBO == null) {
            throw new BusinessException("-1", "回访配置不存在");
        }
        patientFollowConfigBO.setStatus(followConfigVO.getStatus());
        patientFollowConfigBO.setUpdateTime(new Date());
        biPatientFollowConfigDao.updateByPrimaryKey(patientFollowConfigBO);
        return patientFollowConfigBO.getPatientFollowConfigId();

    }

    /**
     * Method object for queryRevisitingDrugs. As a non-static inner class it uses the outer DAOs
     * and insertFollowConfig. invoke must run once before the getters, which return null until
     * then.
     */
    private class QueryFollowDrugAndConfig {
        /**
         * True means the caller should stop. It is set on both early exits in invoke and cleared
         * at the end.
         */
        private boolean myResult;
        private String mainId;
        private List<VisitTasBO> visitTaskByMain;
        private PatientFollowConfigBO afterPurchase;
        private PatientFollowConfigBO patientMedicationExpiration;
        private PatientFollowConfigBO patientMedicationFall;

        public QueryFollowDrugAndConfig(String mainId) {
            this.mainId = mainId;
        }

        boolean is() {
            return myResult;
        }

        public List<VisitTasBO> getVisitTaskByMain() {
            return visitTaskByMain;
        }

        public PatientFollowConfigBO getAfterPurchase() {
            return afterPurchase;
        }

        public PatientFollowConfigBO getPatientMedicationExpiration() {
            return patientMedicationExpiration;
        }

        public PatientFollowConfigBO getPatientMedicationFall() {
            return patientMedicationFall;
        }

        public QueryFollowDrugAndConfig invoke() {
            visitTaskByMain = biDrugPrescriptionDao.getVisitTaskByMain(mainId);
            log.info("处方号:{},回访药品数量:{}", mainId, visitTaskByMain.size());
            //如果没有查到特殊回访的药品，停止后续执行
            if (CollectionUtils.isEmpty(visitTaskByMain)) {
                log.info("不包含回访药品，停止执行添加药品回访");
                myResult = true;
                return this;
            }
            //查询处方所属门店
            StoreFollowBO storeFollowBO = biPharmaceuticalCompanyDao.getAppCodeByMainId(mainId);
            if (ObjectUtils.isEmpty(storeFollowBO) || StringUtils.isEmpty(storeFollowBO.getPharmaceuticalCompanyId())) {
                log.info("处方所属门店品牌异常，停止执行回访任务。处方：{} ", mainId);
                myResult = true;
                return this;
            }
            //查询该品牌的随访任务配置
            afterPurchase = biPatientFollowConfigDao.getCallbackConfiguration(
                    new PatientFollowConfigQO(FollowTypeEnum.AFTER_PURCHASE.getValue(), storeFollowBO.getPharmaceuticalCompanyId()));
            patientMedicationExpiration = biPatientFollowConfigDao.getCallbackConfiguration(
                    new PatientFollowConfigQO(FollowTypeEnum.PATIENT_MEDICATION_EXPIRATION.getValue(), storeFollowBO.getPharmaceuticalCompanyId()));
            patientMedicationFall = biPatientFollowConfigDao.getCallbackConfiguration(
                    new PatientFollowConfigQO(FollowTypeEnum.PATIENT_DROPS_OFF_MEDICATION.getValue(), storeFollowBO.getPharmaceuticalCompanyId()));

            // A missing config is created with enum defaults. It stays null only when the enum has
            // no defaults for that type, and the planners then treat that type as absent.
            if (ObjectUtils.isEmpty(afterPurchase)) {
                afterPurchase = insertFollowConfig(Integer.valueOf(FollowTypeEnum.AFTER_PURCHASE.getValue()), storeFollowBO.getPharmaceuticalCompanyId());
            }
            if (ObjectUtils.isEmpty(patientMedicationExpiration)) {
                patientMedicationExpiration = insertFollowConfig(Integer.valueOf(FollowTypeEnum.PATIENT_MEDICATION_EXPIRATION.getValue()), storeFollowBO.getPharmaceuticalCompanyId());
            }
            if (ObjectUtils.isEmpty(patientMedicationFall)) {
                patientMedicationFall = insertFollowConfig(Integer.valueOf(FollowTypeEnum.PATIENT_DROPS_OFF_MEDICATION.getValue()), storeFollowBO.getPharmaceuticalCompanyId());
            }
            log.info("购药后配置:{}", JSONObject.toJSONString(afterPurchase));
            log.info("用药到期配置:{}", JSONObject.toJSONString(patientMedicationExpiration));
            log.info("用药脱落配置:{}", JSONObject.toJSONString(patientMedicationFall));
            myResult = false;
            return this;
        }
    }

    /**
     * Per-drug method object that computes the expiration date and the base after-purchase and
     * expiration visit dates. It receives the dates left by the previous drug and hands back the
     * same values unless a scenario overwrites them. invoke also writes into visitTasBO.
     */
    private class CalStardardFollowDrugTime {
        private String mainId;
        private PatientFollowConfigBO afterPurchase;
        private PatientFollowConfigBO patientMedicationExpiration;
        private Date afterPurchaseDate;
        private Date patientMedicationExpirationDate;
        private VisitTasBO visitTasBO;

        private Date medicalExpirationTime;

        public CalStardardFollowDrugTime(String mainId, PatientFollowConfigBO afterPurchase, PatientFollowConfigBO patientMedicationExpiration, Date afterPurchaseDate, Date patientMedicationExpirationDate, VisitTasBO visitTasBO) {
            this.mainId = mainId;
            this.afterPurchase = afterPurchase;
            this.patientMedicationExpiration = patientMedicationExpiration;
            this.afterPurchaseDate = afterPurchaseDate;
            this.patientMedicationExpirationDate = patientMedicationExpirationDate;
            this.visitTasBO = visitTasBO;
        }

        public Date getAfterPurchaseDate() {
            return afterPurchaseDate;
        }

        public Date getPatientMedicationExpirationDate() {
            return patientMedicationExpirationDate;
        }

        public Date getMedicalExpirationTime() {
            return medicalExpirationTime;
        }

        public CalStardardFollowDrugTime invoke() {
            //时间处理
            visitTasBO.setPrescriptionInputTime(DateUtils.parseDate(DateUtils.getDateTimeY_M_D(visitTasBO.getPrescriptionInputTime()) + " " + DateUtils.getTime()));
            // Example: input day D with a duration of 30 gives an expiry of D+30, which is stored
            // on the row and used by all three planners.
            medicalExpirationTime = DateUtils.addDay(visitTasBO.getPrescriptionInputTime(), visitTasBO.getDuration());
            visitTasBO.setMedicationExpirationTime(medicalExpirationTime);
            //设置mainId
            visitTasBO.setMainId(mainId);

            //计算购药后回访计划时间
            if (!ObjectUtils.isEmpty(afterPurchase) && FollowScenarioEnum.AFTER_PURCHASE.getValue().equals(afterPurchase.getTriggerScenario())) {
                afterPurchaseDate = DateUtils.addDay(visitTasBO.getPrescriptionInputTime(), afterPurchase.getTriggerTime());
            }
            //计算到期回访计划时间
            if (!ObjectUtils.isEmpty(patientMedicationExpiration)) {
                // With an expiry of D+30 and a trigger time of 3, the before-expiration scenario
                // gives D+27 and the after-expiration scenario gives D+33.
                if (FollowScenarioEnum.BEFORE_EXPIRATION_OF_MEDICATION.getValue().equals(patientMedicationExpiration.getTriggerScenario())) {
                    patientMedicationExpirationDate = DateUtils.addDay(medicalExpirationTime, -patientMedicationExpiration.getTriggerTime());
                }
                if (FollowScenarioEnum.AFTER_EXPIRATION_OF_MEDICATION.getValue().equals(patientMedicationExpiration.getTriggerScenario())) {
                    patientMedicationExpirationDate = DateUtils.addDay(medicalExpirationTime, patientMedicationExpiration.getTriggerTime());
                }
            }
            return this;
        }
    }
}

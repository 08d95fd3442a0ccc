/*
 * Runs a phone-marketing pass every ten minutes when the coupon.telephone property is true. The
 * pass first sets each coupon activity's status from its time window. Then, for consumer-member,
 * birthday-member and precise-crowd mobile activities, it turns candidate patients into phone
 * follow-up tasks. Each pass fetches candidates from BiCouponMarketDao and lets a VisitPersonRule
 * fill in who makes the call. It then drops patients already in the activity's patient bak
 * records, records the new ones there, and builds PatientFollowTaskBO rows. Rows go to the
 * follow-task table, or to its delay table when a 30-day order window applies; rows without a
 * visit id are dropped.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.common.enums.coupon.AssistantGrantRuleEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.MarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.VisitPersonTypeEnum;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientBakDo;
import com.tormeria.patient.service.coupon.visitRule.VisitPersonRule;
import com.tormeria.patient.service.coupon.visitRule.VisitPersonRuleFactory;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @功能说明: 电话营销定时任务
 */
@Component
public class TelephoneMarketTask {

    private final static Logger log = LoggerFactory.getLogger(TelephoneMarketTask.class);

    /**
     * 定时任务锁的key
     */
    private final static String TELEPHONE_MARKET_FLAG = "byh-patient-platform:telephoneMarketTask:flag";

    /**
     * 是否开启定时任务
     */
    @Value("${coupon.telephone:false}")
    private boolean open;


    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    @Resource
    private BiDrugOrderDao biDrugOrderDao;


    /**
     * Picks the VisitPersonRule by the service type that AssistantGrantRuleEnum derives from an
     * activity's assistant grant rule.
     */
    @Resource
    private VisitPersonRuleFactory visitPersonRuleFactory;

    /**
     * 电话营销定时器
     */
    @Scheduled(cron = "0 0/10 * * * ? ")
    @Transactional(rollbackFor = Exception.class)
    @TaskLockAnnotation(keyName = TELEPHONE_MARKET_FLAG)
    public void dealTelephoneMarketTask() {
        // The scheduler fires whether or not the task is enabled. When the property is missing, it
        // defaults to false and each run returns here before any read or write. Otherwise statuses
        // are written before the three per-type passes read activities, and rollbackFor =
        // Exception makes any exception roll back the writes of the whole run.
        if (!open) {
            return;
        }

        //修改活动状态
        updateCouponMarketStatus();
        //消费会员电话营销任务
        consumerTelephoneTask();
        //生日会员电话营销任务
        birthdayTelephoneTask();
        //精准电话营销任务
        accurateTelephoneTask();
    }

    /**
     * 精准人群电话营销任务
     */
    private void accurateTelephoneTask() {
        //需要执行电话营销的任务情况
        List<CouponMarketDo> couponMarketDoList = biCouponMarketDao.getCouponMarketInfo
                (CouponMarketTypeEnum.ACCURATE_MARKET.getValue(), MarketTypeEnum.MOBILE.getValue());
        // No precise-crowd mobile activity means nothing to do; unlike the other passes this case
        // logs nothing.
        if (CollectionUtil.isEmpty(couponMarketDoList)) {
            return;
        }
        log.info("电话营销-精准营销任务执行！！！！");
        // Each activity runs the same steps: fetch candidates, assign visit persons, then drop
        // patients already in the bak records while recording the new ones.
        couponMarketDoList.forEach(couponMarketDo -> {
            //获取初始化的人数
            List<CouponMarketOrderDto> couponMarketOrderDtos = biCouponMarketDao
                    .getTelephoneConditionPatient(couponMarketDo);
            //处理回访和赠送人的数据
            dealVisitPersonData(couponMarketDo, couponMarketOrderDtos);
            //去重
            List<String> subtractList = dealDistinctData(couponMarketDo, couponMarketOrderDtos);
            // Only patient ids are made distinct, so every row of a new patient passes. For
            // example, rows A, A, B with B already in the bak records give subtract list [A], and
            // both A rows are kept.
            List<CouponMarketOrderDto> couponMarketOrderDtoList = couponMarketOrderDtos.stream()
                    .filter(item -> subtractList.contains(item.getPatientIds()))
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(couponMarketOrderDtoList)) {
                // Not delayed and no window dates, so each task's visit runs from tomorrow for the
                // row's duration in days.
                setTelephoneTaskInfo(couponMarketOrderDtoList, couponMarketDo, false, null, null, false);
            }
        });


    }


    /**
     * 生日会员电话营销定时任务
     */
    private void birthdayTelephoneTask() {
        //需要执行电话营销的任务情况
        List<CouponMarketDo> couponMarketDoList = biCouponMarketDao.getCouponMarketInfo
                (CouponMarketTypeEnum.BIRTHDAY_VIP.getValue(), MarketTypeEnum.MOBILE.getValue());
        // The consumer pass already ran, so an empty birthday list only ends this pass, not the
        // run.
        if (CollectionUtil.isEmpty(couponMarketDoList)) {
            log.info("电话营销-生日会员营销任务为空");
            return;
        }
        log.info("电话营销-生日会员任务执行！！！！");
        couponMarketDoList.forEach(couponMarketDo -> {
            //查询是否存在可电话营销的数据
            List<CouponMarketOrderDto> birthdayTaskByTelephoneMarket = biCouponMarketDao
                    .getBirthdayTaskByTelephoneMarket(couponMarketDo);
            //处理回访和赠送人的数据
            dealVisitPersonData(couponMarketDo, birthdayTaskByTelephoneMarket);
            // dealVisitPersonData has already been given the list, even an empty one. This return
            // ends only the current activity's lambda, so the next activity still runs.
            if (CollectionUtil.isEmpty(birthdayTaskByTelephoneMarket)) {
                return;
            }
            //批量生成电话营销任务数据
            batchInsertBirthdayTask(couponMarketDo, birthdayTaskByTelephoneMarket);
        });
    }


    /**
     * Splits birthday activities by visit person type. BIRTHDAY_VIP activities get immediate tasks
     * for patients not yet in the bak records. Any other type goes through the order-window check
     * in dealBirthDayConsumer.
     */
    private void batchInsertBirthdayTask(CouponMarketDo couponMarketDo,
                                         List<CouponMarketOrderDto> collect) {
        if (CollectionUtil.isNotEmpty(collect)) {
            if (VisitPersonTypeEnum.BIRTHDAY_VIP.getValue()
                    .equals(couponMarketDo.getVisitPersonType())) {
                List<String> subtractList = dealDistinctData(couponMarketDo, collect);
                List<CouponMarketOrderDto> collect1 = collect.stream()
                        .filter(item -> subtractList.contains(item.getPatientIds()))
                        .collect(Collectors.toList());
                setTelephoneTaskInfo(collect1, couponMarketDo, false, null, null, false);
            } else {
                birthdayDelayTask(couponMarketDo, collect);
            }
        }
    }

    /**
     * Hands the arguments on unchanged to dealBirthDayConsumer.
     */
    private void birthdayDelayTask(CouponMarketDo couponMarketDo,
                                   List<CouponMarketOrderDto> collect) {
        dealBirthDayConsumer(couponMarketDo, collect);
    }


    /**
     * 处理生日会员消费的情况
     *
     * @param couponMarketDo 营销活动
     * @param collect        数据
     */
    private void dealBirthDayConsumer(CouponMarketDo couponMarketDo,
                                      List<CouponMarketOrderDto> collect) {
        // Both branches use a window from 30 days before to 30 days after the run time. For a run
        // at noon on day D, that is D-30 noon to D+30 noon, and getPatientOrder reports which
        // candidates ordered inside it.
        if (VisitPersonTypeEnum.BIRTHDAY_CONSUMER.getValue()
                .equals(couponMarketDo.getVisitPersonType())) {
            Date date = new Date();
            Date beforeDay = DateUtils.addDay(date, -30);
            Date afterDay = DateUtils.addDay(date, 30);
            //获取需要查询的人群
            List<String> subtractList = getStrings(couponMarketDo, collect);
            // getStrings gives null when no candidate is new for this activity; otherwise the new
            // ids are already in the bak records.
            if (subtractList == null) {
                return;
            }
            List<CouponMarketOrderDto> distctList = collect.stream()
                    .filter(item -> subtractList.contains(item.getPatientIds()))
                    .collect(Collectors.toList());
            List<String> distctPatientIds = distctList.stream()
                    .map(CouponMarketOrderDto::getPatientIds).collect(Collectors.toList());
            // Returns the ids, among those passed, that have an order between beforeDay and
            // afterDay; membership in this list decides each row's branch below.
            List<String> patientOrder = biDrugOrderDao.getPatientOrder(distctPatientIds,
                    beforeDay, afterDay);
            //存在订单的
            List<CouponMarketOrderDto> exitPatientIds = distctList.stream()
                    .filter(item -> patientOrder.contains(item.getPatientIds()))
                    .collect(Collectors.toList());
            //不存在订单的
            List<CouponMarketOrderDto> subtract = (List<CouponMarketOrderDto>) CollUtil
                    .subtract(distctList, exitPatientIds);
            //将查询的数据进行保存,便于后续跳过
            batchInsertPatientBak(couponMarketDo, distctList);
            // Patients with an order in the window get ordinary tasks starting tomorrow. The
            // window dates are passed but only take effect when isDelay is true, as in the next
            // call.
            setTelephoneTaskInfo(exitPatientIds, couponMarketDo, false, beforeDay, afterDay, false);
            //不存在订单的写入延迟表
            setTelephoneTaskInfo(subtract, couponMarketDo, true, beforeDay, afterDay, false);
        } else {
            // Other visit person types: here the order check runs before anything is written to
            // the bak records, and only patients without an order in the window are kept.
            Date date = new Date();
            Date beforeDay = DateUtils.addDay(date, -30);
            Date afterDay = DateUtils.addDay(date, 30);
            //获取需要查询的人群
            List<String> subtractList = getSubtractList(couponMarketDo, collect);
            // Nothing new for this activity, so neither the order query nor any write happens.
            if (CollectionUtil.isEmpty(subtractList)) {
                return;
            }
            List<CouponMarketOrderDto> distctList = collect.stream()
                    .filter(item -> subtractList.contains(item.getPatientIds()))
                    .collect(Collectors.toList());
            List<String> distctPatientIds = distctList.stream()
                    .map(CouponMarketOrderDto::getPatientIds).collect(Collectors.toList());
            List<String> patientOrder = biDrugOrderDao.getPatientOrder(distctPatientIds,
                    beforeDay, afterDay);
            //不存在订单的
            List<CouponMarketOrderDto> exitPatientIds = distctList.stream()
                    .filter(item -> !patientOrder.contains(item.getPatientIds()))
                    .collect(Collectors.toList());
            // Despite its name, exitPatientIds holds patients with no order in the window.
            // getStrings records them in the bak records, and they go to the delay table with
            // visit dates set to the window's first and last day.
            if (CollectionUtil.isNotEmpty(exitPatientIds)) {
                List<String> strings = getStrings(couponMarketDo, exitPatientIds);
                List<CouponMarketOrderDto> collect1 = exitPatientIds.stream()
                        .filter(item -> strings.contains(item.getPatientIds()))
                        .collect(Collectors.toList());
                setTelephoneTaskInfo(collect1, couponMarketDo, true, beforeDay, afterDay, true);
            }
        }
    }

    /**
     * Returns null when no patient id is new; otherwise it writes the new ids to the bak records
     * and returns them.
     */
    private List<String> getStrings(CouponMarketDo couponMarketDo,
                                    List<CouponMarketOrderDto> collect) {
        List<String> subtractList = getSubtractList(couponMarketDo, collect);
        if (CollectionUtil.isEmpty(subtractList)) {
            return null;
        }
        //将查询的数据进行保存,便于后续跳过
        return addCouponMarketTaskBak(couponMarketDo, subtractList);
    }

    /**
     * Builds one bak row per DTO, not per distinct id, so a patient listed twice yields two rows;
     * nothing is inserted for an empty list.
     */
    private void batchInsertPatientBak(CouponMarketDo couponMarketDo,
                                       List<CouponMarketOrderDto> exitPatientIds) {
        List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();
        if (CollectionUtil.isNotEmpty(exitPatientIds)) {
            exitPatientIds.forEach(id -> {
                CouponMarketPatientBakDo couponMarketPatientBakDo = new CouponMarketPatientBakDo();
                couponMarketPatientBakDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                couponMarketPatientBakDo.setCouponMarketId(couponMarketDo.getId());
                couponMarketPatientBakDo.setPatientId(id.getPatientIds());
                couponMarketPatientBakDo.setUpdateTime(new Date());
                couponMarketPatientBakDo.setCreateTime(new Date());
                couponMarketPatientBakDos.add(couponMarketPatientBakDo);
            });
        }
        if (CollectionUtil.isNotEmpty(couponMarketPatientBakDos)) {
            biCouponMarketDao.batchInsertCouponPatientBak(couponMarketPatientBakDos);
        }
    }


    /**
     * 修改任务状态
     */
    private void updateCouponMarketStatus() {
        // Every activity returned is rewritten on each run, even when its status has not changed.
        List<CouponMarketDo> couponMarketDos = biCouponMarketDao.getCouponMarketAllInfo();
        couponMarketDos.forEach(couponMarketDo -> {
            long activityStartTimestamp = couponMarketDo.getActivityStartTime().getTime();
            long activityEndTimestamp = couponMarketDo.getActivityEndTime().getTime();
            long nowTimestamp = System.currentTimeMillis();
            // The start is inclusive and the end exclusive. Any time from the end on means END; any
            // other time, including before the start, means NO_START.
            if ((nowTimestamp >= activityStartTimestamp) && (nowTimestamp < activityEndTimestamp)) {
                // For example, with start 10:00 and end 12:00, 11:59:59 gives STARTING, exactly
                // 12:00 gives END, and 09:00 gives NO_START.
                couponMarketDo.setStatus(CouponMarketStatusEnum.STARTING.getValue());
            } else if (nowTimestamp >= activityEndTimestamp) {
                couponMarketDo.setStatus(CouponMarketStatusEnum.END.getValue());
            } else {
                couponMarketDo.setStatus(CouponMarketStatusEnum.NO_START.getValue());
            }
            biCouponMarketDao.updateCouponMarket(couponMarketDo);
        });

    }


    /**
     * 消费会员电话营销任务
     */
    private void consumerTelephoneTask() {
        //需要执行电话营销的任务情况
        List<CouponMarketDo> marketDoList = biCouponMarketDao.getCouponMarketInfo
                (CouponMarketTypeEnum.CONSUME_VIP.getValue(), MarketTypeEnum.MOBILE.getValue());
        // An empty consumer list ends this pass only; the birthday and precise passes still run.
        if (CollectionUtil.isEmpty(marketDoList)) {
            log.info("电话营销-消费会员任务为空");
            return;
        }
        log.info("电话营销-消费会员任务！！！");
        marketDoList.forEach(couponMarketDo -> {
            //电话营销消费会员的相关任务
            List<CouponMarketOrderDto> couponMarketOrderDtoList = getCouponMarketOrderDtos
                    (couponMarketDo);
            // getCouponMarketOrderDtos has already applied dedup and the single-order amount
            // floor.
            if (CollectionUtil.isNotEmpty(couponMarketOrderDtoList)) {
                setTelephoneTaskInfo(couponMarketOrderDtoList, couponMarketDo, false, null, null, false);
            }
        });


    }

    /**
     * 设置电话营销的回访任务
     *
     * @param couponMarketOrderDtoList 查询的相关任务信息
     * @param couponMarketDo           营销活动
     * @param isDelay                  是否写入延迟表
     * @param beforeDay                延迟开始时间
     * @param afterDay                 延迟结束时间
     */
    private void setTelephoneTaskInfo(List<CouponMarketOrderDto> couponMarketOrderDtoList,
                                      CouponMarketDo couponMarketDo,
                                      boolean isDelay,
                                      Date beforeDay,
                                      Date afterDay, Boolean isFlag) {
        //如果没有回访人的话，就不处理了
        List<CouponMarketOrderDto> collect = couponMarketOrderDtoList.stream()
                .filter(couponMarketOrderDto -> ObjectUtil.isNotEmpty(couponMarketOrderDto.getVisitId()))
                .collect(Collectors.toList());
        // ObjectUtil.isNotEmpty counts both null and an empty string as missing, so such rows
        // never become tasks. If none remain, no insert is attempted.
        if (CollectionUtil.isEmpty(collect)) {
            return;
        }
        List<PatientFollowTaskBO> patientFollowTaskBOS = Lists.newArrayList();
        //随访任务数组信息
        setVisitTaskInfo(couponMarketDo, isDelay, beforeDay, afterDay, collect, patientFollowTaskBOS);
        // isDelay alone picks the table; both inserts take the same BO list built just above.
        if (!isDelay) {
            biPatientFollowTaskDao.batchInsertPatientFollowTask(patientFollowTaskBOS);
        } else {
            //延迟表的话
            biPatientFollowTaskDao.batchInsertPatientFollowTaskBak(patientFollowTaskBOS);
        }
    }

    /**
     * 随访任务数组信息
     *
     * @param couponMarketDo       活动
     * @param isDelay              是否延迟表
     * @param beforeDay            开始时间
     * @param afterDay             结束时间
     * @param collect              数组
     * @param patientFollowTaskBOS 随访任务列表
     */
    private void setVisitTaskInfo(CouponMarketDo couponMarketDo,
                                  boolean isDelay,
                                  Date beforeDay,
                                  Date afterDay,
                                  List<CouponMarketOrderDto> collect,
                                  List<PatientFollowTaskBO> patientFollowTaskBOS) {
        // Appends one BO per remaining row to the caller's list, in row order.
        collect.forEach(overdoseVisitInfo ->
                setPatientFollowTaskInfo(couponMarketDo, isDelay, beforeDay, afterDay
                        , patientFollowTaskBOS, overdoseVisitInfo));
    }

    /**
     * 随访任务信息
     *
     * @param couponMarketDo        活动
     * @param isDelay               是否延迟表
     * @param beforeDay             开始时间
     * @param afterDay              结束时间
     * @param patientFollowTaskBOS  随访任务列表
     * @param overdoseVisitInfo     回访数据
     */
    private void setPatientFollowTaskInfo(CouponMarketDo couponMarketDo,
                                          boolean isDelay,
                                          Date beforeDay,
                                          Date afterDay,
                                          List<PatientFollowTaskBO> patientFollowTaskBOS,
                                          CouponMarketOrderDto overdoseVisitInfo) {
        // Each BO copies patient, visit person and store fields from the row and links back to the
        // activity id. It is marked as a telephone-visit build with initial status.
        PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
        //更新创建时间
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
        // Each task gets its own number from GenSeqUtils.getUniqueNo.
        patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
        patientFollowTaskBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientFollowTaskBO.setCouponMarketPrimaryId(couponMarketDo.getId());
        patientFollowTaskBO.setOther("电话营销回访任务");
        //回访开始时间
        Date taskStartTime = DateUtils.addDay(new Date(), 1);
        //回访结束时间
        Date taskEndTime = DateUtils.addDay(taskStartTime, overdoseVisitInfo.getDuration());
        // Formatting to yyyy-MM-dd and parsing back drops the time of day. For a run at 15:40 on
        // day D with duration 7, the start is D+1 at 00:00 and the end is D+8 at 00:00; delayed
        // tasks instead use the window's two days at 00:00.
        try {
            if (!isDelay) {
                patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate
                        (taskStartTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
            } else {
                patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate
                        (beforeDay, "yyyy-MM-dd"), "yyyy-MM-dd"));
            }
        } catch (ParseException e) {
            // On a ParseException the start time stays unset and the BO is still added below.
            e.printStackTrace();
        }
        try {
            if (!isDelay) {
                patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate
                        (DateUtils.formatDate(taskEndTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
            } else {
                patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate
                        (DateUtils.formatDate(afterDay, "yyyy-MM-dd"), "yyyy-MM-dd"));
            }
        } catch (ParseException e) {
            // Same as for the start time: the end time stays unset and the BO is still added.
            e.printStackTrace();
        }
        // Added even if a date failed to parse, so the batch insert always gets one BO per input
        // row.
        patientFollowTaskBOS.add(patientFollowTaskBO);
    }

    /**
     * 电话营销消费会员的相关任务
     *
     * @param couponMarketDo 活动对象
     * @return 查询的相关信息
     */
    private List<CouponMarketOrderDto> getCouponMarketOrderDtos(CouponMarketDo couponMarketDo) {
        // The activity's single-consumption settings; when this is empty, no amount floor is
        // applied below.
        CouponMarketDo oneConsumerInfo = biCouponMarketDao
                .queryCouponOneConsumerInfo(couponMarketDo.getId());
        List<CouponMarketOrderDto> couponMarketOrderDtos = biCouponMarketDao
                .queryCouponConsumerMarketById(couponMarketDo);
        //处理回访和赠送人的数据
        dealVisitPersonData(couponMarketDo, couponMarketOrderDtos);
        // The bak records are written here, before the amount filter. A patient dropped for a
        // small order is therefore still recorded and is excluded on later runs.
        List<String> subtractList = dealDistinctData(couponMarketDo, couponMarketOrderDtos);
        return couponMarketOrderDtos.stream()
                .filter(couponMarketOrderDto -> {
                    if (subtractList.contains(couponMarketOrderDto.getPatientIds())) {
                        if (ObjectUtil.isNotEmpty(oneConsumerInfo)) {
                            // oneConsumerAmount is parsed as a double. With "100", an order of
                            // 99.5 is dropped and one of 100 is kept.
                            if (couponMarketOrderDto.getOrderAmount() <
                                    Double.parseDouble(oneConsumerInfo.getOneConsumerAmount())) {
                                return false;
                            }
                        }
                        return true;
                    } else {
                        return false;
                    }
                }).collect(Collectors.toList());
    }

    /**
     * 处理回访和赠送人的数据
     *
     * @param couponMarketDo         营销活动
     * @param couponMarketOrderDtos  数据源
     */
    private void dealVisitPersonData(CouponMarketDo couponMarketDo,
                                     List<CouponMarketOrderDto> couponMarketOrderDtos) {
        //回访人担任的角色
        String serviceType = AssistantGrantRuleEnum
                .getServiceType(couponMarketDo.getAssistantGrantRule());
        // AssistantGrantRuleEnum maps the activity's grant rule to a service type, and the factory
        // returns the matching rule. Later steps read visitId and the other visit fields from
        // these same row objects.
        VisitPersonRule visitPersonRule =
                visitPersonRuleFactory.getVisitPersonRuleByType(serviceType);
        visitPersonRule.setVisitPersonInfo(couponMarketDo, couponMarketOrderDtos);
    }

    /**
     * Returns the patient ids not yet in the bak records for this activity, and records them there
     * so later runs skip them.
     */
    private List<String> dealDistinctData(CouponMarketDo couponMarketDo,
                                          List<CouponMarketOrderDto> couponMarketOrderDtos) {
        List<String> subtractList = getSubtractList(couponMarketDo,couponMarketOrderDtos);
        return addCouponMarketTaskBak(couponMarketDo, subtractList);
    }

    private List<String> getSubtractList(CouponMarketDo couponMarketDo,
                                         List<CouponMarketOrderDto> couponMarketOrderDtos) {
        // Ids are made distinct and then reduced by the activity's bak ids. For example, [A, B, A,
        // C] minus bak [B] gives [A, C].
        List<String> patientIdList = couponMarketOrderDtos.stream()
                .map(CouponMarketOrderDto::getPatientIds)
                .distinct()
                .collect(Collectors.toList());
        //查询是否已经打过电话并且生成过任务
        List<String> patientIdBaks = biCouponMarketDao
                .getPatientInfoBak(couponMarketDo.getId());
        return (List<String>) CollUtil.subtract(patientIdList, patientIdBaks);
    }

    /**
     * Writes one bak row with initial status per id in the list; an empty list writes nothing.
     */
    private List<String> addCouponMarketTaskBak(CouponMarketDo couponMarketDo, List<String> subtractList) {
        List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();
        if (CollectionUtil.isNotEmpty(subtractList)) {
            subtractList.forEach(id -> {
                CouponMarketPatientBakDo couponMarketPatientBakDo =
                        new CouponMarketPatientBakDo();
                couponMarketPatientBakDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                couponMarketPatientBakDo.setCouponMarketId(couponMarketDo.getId());
                couponMarketPatientBakDo.setPatientId(id);
                couponMarketPatientBakDo.setUpdateTime(new Date());
                couponMarketPatientBakDo.setCreateTime(new Date());
                couponMarketPatientBakDos.add(couponMarketPatientBakDo);
            });
        }
        //将回访数据保存到bak表
        if (CollectionUtil.isNotEmpty(couponMarketPatientBakDos)) {
            biCouponMarketDao.batchInsertCouponPatientBak(couponMarketPatientBakDos);
        }
        // Returns the list it was given, unchanged, so callers use it as the set of newly recorded
        // patients.
        return subtractList;
    }
}

/*
 * Runs a scheduled coupon-marketing job when the coupon.market property is true. Each run first
 * refreshes every marketing activity's status from its time window. It then issues coupons to
 * birthday members and to consumption members, and both paths pass the chosen patient ids to
 * iCouponMarketCommonService.dealCouponMarketInfo. The consumption path writes backup rows that
 * hold each patient's remaining send count and lowers that count by one per qualifying order. The
 * birthday path leaves out patients already in the backup table.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.MarketTypeEnum;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientBakDo;
import com.tormeria.patient.service.coupon.ICouponMarketCommonService;
import com.tormeria.patient.utils.DateUtils;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 会员营销定时任务
 **/
@Component
public class CouponMarketBirthDayAndConsumerTask {
    private static final Logger log = LoggerFactory.getLogger(CouponMarketBirthDayAndConsumerTask.class);

    /**
     * Defaults to false when the property is absent, so the job does nothing unless coupon.market
     * is set to true.
     */
    @Value("${coupon.market:false}")
    private boolean open;

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private ICouponMarketCommonService iCouponMarketCommonService;

    /**
     * Fires at second 0 of every third minute. Statuses are refreshed before the two issuing tasks
     * so the issuing queries read statuses computed from the current time. rollbackFor =
     * Exception.class makes checked exceptions roll the transaction back as well as runtime ones.
     */
    @Scheduled(cron = "0 0/3 * * * ? ")
    @Transactional(rollbackFor = Exception.class)
    public void dealCouponMarketBirthDay() {
        if (!open) return;
        this.updateCouponMarketStatus();
        this.dealCouponMarketBirthDayTask();
        this.dealCouponConsumerTask();
    }

    /**
     * 更新优惠券状态
     */
    private void updateCouponMarketStatus() {
        List<CouponMarketDo> couponMarketDos = biCouponMarketDao.getCouponMarketAllInfo();
        // Every activity row is written on each run, even when its status has not changed.
        couponMarketDos.forEach(couponMarketDo -> {
            long activityStartTimestamp = couponMarketDo.getActivityStartTime().getTime();
            long activityEndTimestamp = couponMarketDo.getActivityEndTime().getTime();
            long nowTimestamp = System.currentTimeMillis();
            // The window includes the start and excludes the end: with a start of 10:00 and an end
            // of 12:00, a run at 11:59 marks STARTING and a run at 12:00 marks END. Anything
            // before the start is NO_START.
            if (nowTimestamp >= activityStartTimestamp && nowTimestamp < activityEndTimestamp) {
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
     * 处理消费会员相关定时任务
     */
    private void dealCouponConsumerTask() {
        List<CouponMarketDo> couponMarketDoList = biCouponMarketDao.getCouponMarketInfo(CouponMarketTypeEnum.CONSUME_VIP.getValue(), MarketTypeEnum.COUPON.getValue());
        if (CollectionUtil.isEmpty(couponMarketDoList)) {
            log.info("消费会员任务为空");
            return;
        }
        log.info("消费回访任务执行！！！");
        couponMarketDoList.forEach(couponMarketDo -> {
            // Re-reads the activity to get the per-patient send quota and the single-order amount
            // threshold that dealInfo uses.
            CouponMarketDo oneConsumerInfo = biCouponMarketDao.queryCouponOneConsumerInfo(couponMarketDo.getId());
            Integer sendCouponNums = oneConsumerInfo.getSendCouponNums();
            // 发放的数量
            AtomicInteger sendConsumerCount = new AtomicInteger(sendCouponNums);
            // The quota becomes the starting remaining count for any patient seen for the first
            // time.
            dealInfo(couponMarketDo, oneConsumerInfo, sendConsumerCount);
        });
    }

    /**
     * 发券逻辑
     *
     * @param couponMarketDo
     * @param oneConsumerInfo
     * @param sendConsumerCount
     */
    private void dealInfo(CouponMarketDo couponMarketDo, CouponMarketDo oneConsumerInfo, AtomicInteger sendConsumerCount) {
        // One patient can appear in several orders, so the ids are de-duplicated before they are
        // compared with the backup table.
        List<CouponMarketOrderDto> couponMarketOrderDtos = biCouponMarketDao.queryCouponConsumerMarketById(couponMarketDo);
        List<String> patientIdList = couponMarketOrderDtos.stream().map(CouponMarketOrderDto::getPatientIds).distinct().collect(Collectors.toList());
        // 查询已存在的数据
        List<String> patientIdBaks = biCouponMarketDao.getPatientInfoBak(couponMarketDo.getId());
        // 找出不存在的Id
        List<String> subtractList = (List<String>) CollUtil.subtract(patientIdList, patientIdBaks);
        // Backup rows are created only for patients not already recorded, so a patient's remaining
        // count is set once, on first sighting, and later runs do not reset it.
        List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();
        if (CollectionUtil.isNotEmpty(subtractList)) {
            subtractList.forEach(id -> {
                CouponMarketPatientBakDo couponMarketPatientBakDo = new CouponMarketPatientBakDo();
                couponMarketPatientBakDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                couponMarketPatientBakDo.setCouponMarketId(couponMarketDo.getId());
                couponMarketPatientBakDo.setPatientId(id);
                couponMarketPatientBakDo.setUpdateTime(new Date());
                couponMarketPatientBakDo.setCreateTime(new Date());
                couponMarketPatientBakDo.setFatalSendCount(sendConsumerCount.get());
                couponMarketPatientBakDos.add(couponMarketPatientBakDo);
            });
        }

        // The insert must come before the loop below, because the loop reads each patient's
        // remaining count from these rows.
        if (CollectionUtil.isNotEmpty(couponMarketPatientBakDos)) {
            biCouponMarketDao.batchInsertCouponPatientBak(couponMarketPatientBakDos);
        }

        // 过滤条件
        List<String> patientIds = Lists.newArrayList();
        couponMarketOrderDtos.forEach(couponMarketOrderDto -> {
            // Each order is checked on its own. It qualifies when its amount is at least the
            // parsed threshold and the patient still has a positive count. With quota 2 and three
            // qualifying orders, the reads return 2, then 1, then 0, provided the DAO returns the
            // earlier update. The patient is then added twice and the third order is skipped.
            Integer sendNums = biCouponMarketDao.getPatientSendNumsBak(couponMarketDo.getId(), couponMarketOrderDto.getPatientIds());
            if (couponMarketOrderDto.getOrderAmount() >= Double.parseDouble(oneConsumerInfo.getOneConsumerAmount()) && sendNums > 0) {
                fiterConsumerData(sendNums, couponMarketOrderDto.getPatientIds(), couponMarketDo.getId());
                patientIds.add(couponMarketOrderDto.getPatientIds());
            }
        });
        // 对数据发券处理
        dealDataInfo(couponMarketDo, patientIds);
    }


    /**
     * 过滤消费会员信息
     *
     * @param sendNums       发券数量
     * @param patientId      患者id
     * @param couponMarketId 优惠券id
     */
    private void fiterConsumerData(Integer sendNums, String patientId, Long couponMarketId) {
        // Writes back sendNums minus one, so 3 becomes 2. The AtomicInteger is local and only
        // computes that decrement.
        AtomicInteger sendCount = new AtomicInteger(sendNums);
        int i = sendCount.decrementAndGet();
        biCouponMarketDao.updateSendNumsBak(i, patientId, couponMarketId);
    }

    /**
     * 最小单位对数据进行筛选
     *
     * @param couponMarketDo
     * @param patientIds
     */
    private boolean dealDataInfo(CouponMarketDo couponMarketDo, List<String> patientIds) {
        // Returns true without calling the service when no patient qualified, and false after
        // handing off.
        if (CollectionUtil.isEmpty(patientIds)) {
            return true;
        }
        log.info("消费会员执行三方同步逻辑");
        List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();
        // This path passes an empty backup list because its backup rows were already inserted in
        // dealInfo.
        iCouponMarketCommonService.dealCouponMarketInfo(couponMarketDo, couponMarketPatientBakDos, patientIds);
        return false;
    }

    /**
     * 处理生日会员相关定时任务
     */
    private void dealCouponMarketBirthDayTask() {
        List<CouponMarketDo> couponMarketDoList = biCouponMarketDao.getCouponMarketInfo(CouponMarketTypeEnum.BIRTHDAY_VIP.getValue(), MarketTypeEnum.COUPON.getValue());
        if (CollectionUtil.isEmpty(couponMarketDoList)) {
            log.info("生日会员营销任务为空");
            return;
        }

        log.info("生日会员任务执行！！！！");
        couponMarketDoList.forEach(couponMarketBirthDayDo -> {
            // 通过品牌id查询患者信息
            List<PatientInfo> patientInfos = biCouponMarketDao.getPatientInfoByBrandId(couponMarketBirthDayDo, null);
            if (CollectionUtil.isEmpty(patientInfos)) {
                return;
            }
            dealCouponMarketBirthDay(couponMarketBirthDayDo, patientInfos);
        });
    }

    /**
     * 处理优惠券逻辑 生日会员任务
     *
     * @param couponMarketBirthDayDo 优惠券信息
     * @param patientInfos           用户信息
     */
    private void dealCouponMarketBirthDay(CouponMarketDo couponMarketBirthDayDo, List<PatientInfo> patientInfos) {
        // dealCouponMarketRule fills this list as a side effect, and it is handed to the service
        // together with the chosen ids.
        List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();
        // 筛选一批即将发券的用户 并且拿到用户的集合id
        List<String> patientIdList = dealCouponMarketRule(couponMarketBirthDayDo, patientInfos, couponMarketPatientBakDos);
        if (ObjectUtil.isEmpty(patientIdList)) {
            return;
        }
        iCouponMarketCommonService.dealCouponMarketInfo(couponMarketBirthDayDo, couponMarketPatientBakDos, patientIdList);
    }

    /**
     * 对优惠券规则进行筛选 ，并且记录备份表
     *
     * @param couponMarketBirthDayDo    优惠券信息
     * @param patientInfos              患者信息
     * @param couponMarketPatientBakDos 批量备份优惠券表信息
     * @return
     */
    private List<String> dealCouponMarketRule(CouponMarketDo couponMarketBirthDayDo, List<PatientInfo> patientInfos, List<CouponMarketPatientBakDo> couponMarketPatientBakDos) {
        // 1.筛选过生日函的患者
        List<String> patientIds = Lists.newArrayList();
        patientInfos.forEach(patientInfo -> {
            // The first four characters of the birthday are treated as the year and replaced with
            // the current year, and midnight is appended before parsing. The grant lead time in
            // days is then subtracted in milliseconds: a grant time of "3" gives 3 × 86,400,000 =
            // 259,200,000 ms, three days before this year's birthday. The patient is chosen when
            // that moment falls within [start, end).
            String patientBirthday = patientInfo.getPatientBirthday();
            // 获取今年的时间
            String s = Calendar.getInstance().get(Calendar.YEAR) + patientBirthday.substring(4) + " 00:00:00";
            // 减去的天数
            long patientTime = DateUtils.parseDate(s).getTime() - Long.parseLong(couponMarketBirthDayDo.getGrantTime()) * 24 * 60 * 60 * 1000;
            long activityStartTime = couponMarketBirthDayDo.getActivityStartTime().getTime();
            long activityEndTime = couponMarketBirthDayDo.getActivityEndTime().getTime();
            if (patientTime >= activityStartTime && patientTime < activityEndTime) {
                CouponMarketPatientBakDo couponMarketPatientBakDo = new CouponMarketPatientBakDo();
                couponMarketPatientBakDo.setCreateTime(new Date());
                couponMarketPatientBakDo.setUpdateTime(new Date());
                couponMarketPatientBakDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                couponMarketPatientBakDo.setCouponMarketId(couponMarketBirthDayDo.getId());
                couponMarketPatientBakDo.setPatientId(patientInfo.getPatientInfoId());
                couponMarketPatientBakDos.add(couponMarketPatientBakDo);
                patientIds.add(patientInfo.getPatientInfoId());
            }
        });
        if (CollectionUtil.isEmpty(patientIds)) {
            return Lists.newArrayList();
        }
        // 排除备份表中已经存在的记录
        List<String> couponMarketPatientIdById = biCouponMarketDao.getCouponMarketPatientIdById(couponMarketBirthDayDo.getId());
        // 取出差集
        List<String> patientIdList = (List<String>) CollUtil.subtract(patientIds, couponMarketPatientIdById);
        // Patients already in the backup table for this activity were dropped, so one recorded by
        // an earlier run is not chosen again. An empty difference returns a new empty list, and
        // the caller then sends nothing.
        if (CollectionUtil.isEmpty(patientIdList)) {
            return Lists.newArrayList();
        }
        return patientIdList;
    }

}

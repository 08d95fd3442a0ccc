/*
 * Every ten minutes, when the coupon.telephone property is on, backed-up patient follow-up rows
 * are turned into fresh follow-up tasks inside one transaction. The run first calls
 * updateFollowBak. Then, for each mobile birthday-VIP coupon market whose visit-person type is
 * birthday-no-consumer, it copies the backup rows getOverDueFollowBak returns for that market into
 * new tasks and coupon-patient records. Next it reads up to a batch of backup rows of any type and
 * keeps those whose patient has an order inside the row's old visit window, giving them new ids
 * and a window that starts today. Birthday-no-consumer backup rows with such orders are then
 * updated by their own id, and last the kept rows' old ids are updated and the rows are inserted
 * as new tasks.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;

import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.MarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.VisitPersonTypeEnum;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientBakDo;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TelephoneMarketDelayTask {
    private static final Logger log = LoggerFactory.getLogger(TelephoneMarketDelayTask.class);

    private static final String TELEPHONE_MARKET_DELAY_FLAG = "byh-patient-platform:telephoneMarketDelayTask:flag";

    /**
     * Defaults to false when coupon.telephone is unset, so the job does nothing unless the
     * property turns it on.
     */
    @Value("${coupon.telephone:false}")
    private boolean open;

    /**
     * Batch size passed to both backup-row queries, getPatientFollowTaskBOS and
     * dealNoConsumerTelephoneInfo.
     */
    private static final Integer BATCH_NUM =1000;


    @Resource
    private BiPatientFollowTaskDao biPatientFollowTaskDao;
    @Resource
    private BiDrugOrderDao biDrugOrderDao;
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private BiCouponMarketDao biCouponMarketDao;



    /**
     * Fires at second 0 of minutes 0, 10, 20, 30, 40 and 50 of every hour. Any exception thrown
     * out of the method rolls back every write of the run, but ParseExceptions are caught inside
     * the helpers and do not.
     */
    @Scheduled(cron = "0 0/10 * * * ? ")
    @Transactional(rollbackFor = Exception.class)
    @TaskLockAnnotation(keyName = TELEPHONE_MARKET_DELAY_FLAG)
    public void dealTelephoneMarketDelayTask(){
        if(!open) {
            return;
        }
        // Runs before any backup-row query, so those queries see its changes within the same
        // transaction.
        biPatientFollowTaskDao.updateFollowBak();
        //处理无生日消费的患者
        noBirthdayTask();

        //1、 根据batch_num 取出备份表的前1000条
       List<PatientFollowTaskBO> bos = getPatientFollowTaskBOS();

        //2、处理无生日消费患者
        dealNoConsumerTelephoneInfo();

        // bos was built before dealNoConsumerTelephoneInfo ran, so its ids are already rewritten.
        // This check only catches an empty query result; a list emptied by the order filter still
        // reaches batchInsertFollowTask, which skips empty input.
        if(bos == null){return;}

        //3、 生成新的随访任务
        batchInsertFollowTask(bos);

    }

    /**
     * 处理无生日消费的患者
     */
    private void noBirthdayTask(){
        //筛选出生日无消费类型的电话营销活动
        List<CouponMarketDo> couponMarketDoList = biCouponMarketDao.getCouponMarketInfo(CouponMarketTypeEnum.BIRTHDAY_VIP.getValue(),MarketTypeEnum.MOBILE.getValue());
        // Keeps only markets whose visitPersonType equals the birthday-no-consumer value; equals
        // is called on the enum value, so a null visitPersonType is dropped rather than failing.
        List<CouponMarketDo> collect = couponMarketDoList.stream().filter(item -> {
            if (VisitPersonTypeEnum.BIRTHDAY_NO_CONSUMER.getValue().equals(item.getVisitPersonType())) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        // With no matching market, dealData never runs and nothing is written for birthday
        // markets.
        if(CollectionUtil.isEmpty(collect)){return;}
        collect.forEach(this::dealData);
    }

    /**
     * 处理无生日消费的数据
     * @param couponMarketDo
     */
    private void dealData(CouponMarketDo couponMarketDo){

        //查询无生日消费表中数据
        List<PatientFollowTaskBO> patientFollowTaskBOS2 = biPatientFollowTaskDao.getOverDueFollowBak(couponMarketDo.getId());

        if(CollectionUtil.isNotEmpty(patientFollowTaskBOS2)){

            Iterator<PatientFollowTaskBO> iterator = patientFollowTaskBOS2.iterator();

            //更新任务信息
            while (iterator.hasNext()) {
                PatientFollowTaskBO patientFollowTaskBO = iterator.next();
                    try {
                        // The old id is saved as the backup id before a new unique id replaces it,
                        // so the task is inserted under a new id while still pointing at its
                        // source row.
                        patientFollowTaskBO.setPatientFollowTaskBakId(patientFollowTaskBO.getPatientFollowTaskId());
                        patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
                        patientFollowTaskBO.setCreateTime(new Date());
                        patientFollowTaskBO.setUpdateTime(new Date());
                        // 更新开始结束时间
                        Date taskEndTime = DateUtils.addDay(new Date(), patientFollowTaskBO.getDuration());
                        // Formatting to yyyy-MM-dd and parsing back drops the time of day: a run
                        // at 15:30 with duration 7 gives a start at midnight of the run day and an
                        // end at midnight seven days later.
                        patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                        patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(taskEndTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
                    } catch (ParseException e) {
                        // A parse failure is only printed; the row keeps its new ids and
                        // timestamps, whichever window fields were not yet set stay as they were,
                        // and it is still inserted below.
                        e.printStackTrace();
                    }
                }
            List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();

            //批量插入抢单表
            if (CollectionUtil.isNotEmpty(patientFollowTaskBOS2)) {
                patientFollowTaskBOS2.forEach(id -> {
                    CouponMarketPatientBakDo couponMarketPatientBakDo = new CouponMarketPatientBakDo();
                    couponMarketPatientBakDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                    // Each coupon-patient record takes its market id from the row's
                    // couponMarketPrimaryId and starts in the initial status.
                    couponMarketPatientBakDo.setCouponMarketId(id.getCouponMarketPrimaryId());
                    couponMarketPatientBakDo.setPatientId(id.getPatientId());
                    couponMarketPatientBakDo.setUpdateTime(new Date());
                    couponMarketPatientBakDo.setCreateTime(new Date());
                    couponMarketPatientBakDos.add(couponMarketPatientBakDo);
                });

            }

            if(CollectionUtil.isNotEmpty(couponMarketPatientBakDos)){
                // Coupon-patient records are written before the follow-up tasks; both are built
                // from the same rows.
                biCouponMarketDao.batchInsertCouponPatientBak(couponMarketPatientBakDos);
            }

            //批量插入随访任务基础表
            biPatientFollowTaskDao.batchInsertPatientFollowTask(patientFollowTaskBOS2);
        }
    }


    /**
     * 处理无生日消费的数据----> 用于检测是否需要转移
     */
    private void dealNoConsumerTelephoneInfo(){
        //截取1000条
        List<PatientFollowTaskBO> patientFollowTaskBOS1 = biPatientFollowTaskDao.getfollowTaskBakByBatchNums(BATCH_NUM,VisitPersonTypeEnum.BIRTHDAY_NO_CONSUMER.getValue());

        // Unlike the list from getPatientFollowTaskBOS, these rows still carry their original ids
        // and visit windows.
        Iterator<PatientFollowTaskBO> iterator = patientFollowTaskBOS1.iterator();
        //只需要判断是否有数据，更新随访任务状态
        while (iterator.hasNext()){
            PatientFollowTaskBO patientFollowTaskBO = iterator.next();
            // The patient's orders are looked up within the row's own start and end times.
            List<String> patientOrder = biDrugOrderDao.getPatientOrder(Lists.newArrayList(patientFollowTaskBO.getPatientId()), patientFollowTaskBO.getVisitStarttime(), patientFollowTaskBO.getVisitEndtime());
            // A patient with an order inside the old visit window has that backup row updated by
            // its own id.
            if(CollectionUtil.isNotEmpty(patientOrder)){
                //更新头表随访任务状态
                biPatientFollowTaskDao.updateByPrimaryIds(Lists.newArrayList(patientFollowTaskBO.getPatientFollowTaskId()));
                iterator.remove();
            }
        }
    }

    /**
     * 将集合数据生成随访任务
     * @param patientFollowTaskBOS
     */
    private void batchInsertFollowTask(List<PatientFollowTaskBO> patientFollowTaskBOS){

        if(CollectionUtil.isNotEmpty(patientFollowTaskBOS)){

            //批量更新 随访任务所处状态
            List<String> ids = patientFollowTaskBOS.stream().map(PatientFollowTaskBO::getPatientFollowTaskBakId).collect(Collectors.toList());
            // Updates by backup id, that is, the ids the rows had before getPatientFollowTaskBOS
            // replaced them; the insert that follows uses the new ids.
            biPatientFollowTaskDao.updateByPrimaryIds(ids);

            //批量插入随访任务基础表
            biPatientFollowTaskDao.batchInsertPatientFollowTask(patientFollowTaskBOS);
        }
    }



    /**
     * 1、 根据batch_num 取出备份表的前1000条
     * 2、 不符合条件的删除 （查询是否有订单）
     * 3、 重新生成id及开始结束时间
     */
    private List<PatientFollowTaskBO> getPatientFollowTaskBOS(){
        // Passes a null type, whereas dealNoConsumerTelephoneInfo passes the birthday-no-consumer
        // type.
        List<PatientFollowTaskBO> patientFollowTaskBOS = biPatientFollowTaskDao.getfollowTaskBakByBatchNums(BATCH_NUM,null);

        // Returns null rather than an empty list, which is what the caller's null check tests for.
        if(CollectionUtil.isEmpty(patientFollowTaskBOS)){return null;}

        Iterator<PatientFollowTaskBO> iterator = patientFollowTaskBOS.iterator();

        //1、 不符合条件的删除 （查询是否有订单）
        while (iterator.hasNext()){
            PatientFollowTaskBO patientFollowTaskBO = iterator.next();
            // The order check has to use the row's old visit window, so it runs before the window
            // is overwritten below.
            List<String> patientOrder = biDrugOrderDao.getPatientOrder(Lists.newArrayList(patientFollowTaskBO.getPatientId()), patientFollowTaskBO.getVisitStarttime(), patientFollowTaskBO.getVisitEndtime());
            // Rows whose patient has no order in that window leave the batch; only patients with
            // orders get a new task.
            if(CollectionUtil.isEmpty(patientOrder)){
                iterator.remove();
                continue;
            }
            try {
                // Same rewrite as in dealData: old id kept as backup id, a new unique id, and a
                // date-only window from today to today plus duration days.
                patientFollowTaskBO.setPatientFollowTaskBakId(patientFollowTaskBO.getPatientFollowTaskId());
                patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
                patientFollowTaskBO.setCreateTime(new Date());
                patientFollowTaskBO.setUpdateTime(new Date());
                // 更新开始结束时间
                Date taskEndTime = DateUtils.addDay(new Date(), patientFollowTaskBO.getDuration());
                patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(taskEndTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // May be empty if every row was dropped by the order filter.
        return patientFollowTaskBOS;
    }
    
}

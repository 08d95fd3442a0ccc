/*
 * Consumes delayed start messages for follow-up tasks. A task still in its initial status is moved
 * to in progress, and some drugs have a special follow-up configuration; for those, the next task
 * is also generated and scheduled. The listener loads the task, refreshes the patient phone,
 * copies the task onto the incoming message object and passes that object to hrSpecDealFollowTask.
 * That method computes new visit dates, inserts the object as a new task through
 * IPatientFollowTaskBusiness and may send a delayed start message through RabbitMqUtils. The
 * specGenSum counter carried on each task decides which date rule applies, and the Redis helpers
 * raise cached unFollow counts found by key pattern.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.dao.BiConditionFollowupDao;
import com.tormeria.patient.dao.BiHrSpecFollowTaskDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.patient.BiPatientSplitInfoDao;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.dto.main.GetDrugMainTodoValueResponseDto;
import com.tormeria.patient.pojo.model.HrSpecFollowTask;
import com.tormeria.patient.service.IPatientFollowTaskBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 回访任务开始延迟消息消费者
 */
@Component
public class FollowDelayedStartReceiver {

    private final static Logger log = LoggerFactory.getLogger(FollowDelayedStartReceiver.class);

    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Autowired
    private BiHrSpecFollowTaskDao biHrSpecFollowTaskDao;
    @Resource
    private RedisUtil redisUtil;
    /**
     * Injected through a lazy-resolution proxy, so this consumer can be created before the
     * business service bean is ready.
     */
    @Autowired
    @Lazy
    private IPatientFollowTaskBusiness iPatientFollowTaskBusiness;
    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private BiConditionFollowupDao biConditionFollowupDao;

    /**
     * Supplies the patient phone and name looked up by patient id.
     */
    @Autowired
    private BiPatientSplitInfoDao biPatientInfoDao;

    /**
     * 回访开始rabbitmq
     *
     * @param visitTasBO 回访
     */
    @RabbitListener(queues = "follow.delayed.task.start.queue")
    @RabbitHandler
    public void addFollowDelayedMedicineReceiver(VisitTasBO visitTasBO) {
        // Flow: ignore empty messages, load the task, move it from the initial status to in
        // progress with the patient's phone, copy the task onto the message, run the
        // special-config handling on it, then store the task.
        log.info("开始执行回访事件开始,消息visitTasBO:" + JSONObject.toJSONString(visitTasBO));
        // Any failure inside this block, including one from the special handling, is logged, then
        // rethrown wrapped in RuntimeException, so the listener container sees the message as
        // failed.
        try {
            //1.判单当前任务是否存在
            if(ObjectUtils.isEmpty(visitTasBO) || StringUtil.isEmpty(visitTasBO.getPatientFollowTaskId())){
                // An empty message or blank task id ends the call without error and without
                // changing anything.
                log.info("数据空，停止执行");
                return ;
            }
            //2.查询当前回访任务
            PatientFollowTaskBO patientFollowTaskBO =  biPatientFollowTaskDao.getPatientFollowTaskByPid(visitTasBO.getPatientFollowTaskId());
            //3.判断是否为空
            if(ObjectUtils.isEmpty(patientFollowTaskBO)){
                log.info("回访任务丢失，停止执行");
                return ;
            }
            //判断状态
            //任务必须为初始状态，防止跳执行
            if(!patientFollowTaskBO.getFollowStatus().equals(FollowsFollowStatusEnum.DRUG_TRIGGER.getValue())){
                log.info("任务不为初始状态，停止执行任务开始");
                return ;
            }
            //3.修改当前回访状态
            patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_RECORD_TRIGGER.getValue());//进行中
            patientFollowTaskBO.setUpdateTime(new Date());
            //用户信息
            PatientInfoBO patientInfoByPid = biPatientInfoDao.getPatientInfoByPid(patientFollowTaskBO.getPatientId());
            // With no patient record found, the task keeps the phone it was loaded with.
            if(!Objects.isNull(patientInfoByPid)) {
                patientFollowTaskBO.setPatientPhone(patientInfoByPid.getPatientPhone());
            }
            // Hutool copies from the task (source) onto the message (target). The message then
            // holds the original task id, drug id, dates and generation count that
            // hrSpecDealFollowTask reads, while the task object itself is never passed on.
            BeanUtil.copyProperties(patientFollowTaskBO, visitTasBO);
            //4.专项处理
            hrSpecDealFollowTask(visitTasBO);
            // The status change is stored only after the special handling returns; if that
            // handling throws, this update is skipped and the stored task stays in DRUG_TRIGGER.
            biPatientFollowTaskDao.updateByPrimaryKey(patientFollowTaskBO);

            log.info("任务开始事件mq完成");
        }catch (Exception e){
            log.info("回访开始mq消费异常"+e);
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        log.info("回访开始mq消费完毕!");
    }

    /**
     * 专项处理
     * @param patientFollowTaskBO
     */
    private void hrSpecDealFollowTask(VisitTasBO patientFollowTaskBO) {
        // The parameter is the message object holding the copied task. Nothing happens unless a
        // config exists for its drug id, buildType is 1 and other holds the after-purchase trigger
        // text. Then at most one of three branches runs, and each one changes dates and specGenSum
        // on this object, inserts it as a new task under a fresh id and may send a delayed start
        // message.
        log.info("进入特殊配置======="+JSONObject.toJSONString(patientFollowTaskBO));
        //查询配置
        HrSpecFollowTask hrSpecFollowTask = biHrSpecFollowTaskDao.getHrSpecFollowTaskByDrugId(patientFollowTaskBO.getDrugId());
        //购药后诱因
        if(!Objects.isNull(hrSpecFollowTask) && 1 == patientFollowTaskBO.getBuildType() && "患者购药后".equals(patientFollowTaskBO.getOther())){
                //首次生成判断
               if(1 == hrSpecFollowTask.getIsFirstGen() && 0 == hrSpecFollowTask.getIsMonth()){
                   // First-generation branch, taken when isFirstGen is 1 and isMonth is 0: start
                   // moves forward nextInterval days and end is validity days after the new start.
                   // Example: start S, nextInterval 30, validity 15 gives S+30 to S+45.
                   patientFollowTaskBO.setVisitStarttime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getNextInterval()));//任务开始时间
                   patientFollowTaskBO.setVisitEndtime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getValidity()));//任务结束时间
                   //如果是第一次触发做特殊处理
                   if("1".equals(patientFollowTaskBO.getSpecGenSum().toString())){
                       // When specGenSum is 1, start moves again by nextInterval minus
                       // firstInterval, and end is recomputed from that start with validity minus
                       // firstInterval, replacing the end above; with firstInterval 10 the example
                       // becomes S+50 to S+55.
                       patientFollowTaskBO.setVisitStarttime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getNextInterval()-hrSpecFollowTask.getFirstInterval()));//任务开始时间
                       patientFollowTaskBO.setVisitEndtime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getValidity()-hrSpecFollowTask.getFirstInterval()));//任务结束时间
                   }
                   // The count is raised after the generation-1 check, so the inserted task
                   // carries 2 after a generation-1 run and would skip that shift if processed
                   // here.
                   patientFollowTaskBO.setSpecGenSum(patientFollowTaskBO.getSpecGenSum() + 1);//次数
                   log.info("特殊配置"+JSONObject.toJSONString(patientFollowTaskBO));
                   //复制原任务数据并生成新任务
                   PatientFollowTaskBO tempFollowTask = biPatientFollowTaskDao.getPatientFollowTaskBOByPid(patientFollowTaskBO.getPatientFollowTaskId());
                   patientFollowTaskBO.setMainId(tempFollowTask.getMainId());
                   patientFollowTaskBO.setVisitEmplNo(tempFollowTask.getVisitEmplNo());
                   patientFollowTaskBO.setVisitTelephone(tempFollowTask.getVisitTelephone());
                   //手机号
                   PatientInfoBO patientInfoByPid = biPatientInfoDao.getPatientInfoByPid(tempFollowTask.getPatientId());
                   if(!Objects.isNull(patientInfoByPid)){
                       patientFollowTaskBO.setPatientPhone(patientInfoByPid.getPatientPhone());
                       patientFollowTaskBO.setPatientName(patientInfoByPid.getPatientName());
                   }
                   patientFollowTaskBO.setStoreCode(tempFollowTask.getStoreCode());
                   // The fresh id replaces the original only after the original has been read, so
                   // the insert below describes a separate task.
                   patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
                   iPatientFollowTaskBusiness.insertBiPatientFollowTask(patientFollowTaskBO);

                   Date nowDate = new Date();
                   // If this date check fails, the new task is stored but no start message is sent
                   // for it here; otherwise the delay passed is what getSecondOfTwoDate returns
                   // for now and the new start.
                   if(DateUtils.contrastRemoveHourMinuteSecond(nowDate,patientFollowTaskBO.getVisitStarttime())){
                       RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, patientFollowTaskBO,DateUtils.getSecondOfTwoDate(nowDate,patientFollowTaskBO.getVisitStarttime()));
                   }
               }else if(1 == hrSpecFollowTask.getOtherGen() && hrSpecFollowTask.getOtherTrigger() <= patientFollowTaskBO.getSpecGenSum() && 0 == hrSpecFollowTask.getIsMonth()){
                   //第三次生成
                   patientFollowTaskBO.setVisitStarttime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getOtherInterval()));//任务开始时间
                   // Reached only when isFirstGen is not 1 (the first branch failed while isMonth
                   // is 0), otherGen is 1 and specGenSum has reached otherTrigger. Dates follow
                   // the first branch's arithmetic with otherInterval in place of nextInterval.
                   patientFollowTaskBO.setVisitEndtime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getValidity()));//任务结束时间
                   //如果是第一次触发做特殊处理
                   if("1".equals(patientFollowTaskBO.getSpecGenSum().toString())){
                       // Because this branch needs specGenSum of at least otherTrigger, the
                       // generation-1 shift here can apply only when otherTrigger is at most 1.
                       patientFollowTaskBO.setVisitStarttime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getOtherInterval()-hrSpecFollowTask.getFirstInterval()));//任务开始时间
                       patientFollowTaskBO.setVisitEndtime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getValidity()-hrSpecFollowTask.getFirstInterval()));//任务结束时间
                   }
                   patientFollowTaskBO.setIsSpecConfig(1);//特殊任务
                   patientFollowTaskBO.setSpecGenSum(patientFollowTaskBO.getSpecGenSum() + 1);//次数
                   log.info("特殊配置"+JSONObject.toJSONString(patientFollowTaskBO)+"--第三次触发--");
                   //复制原任务数据并生成新任务
                   PatientFollowTaskBO tempFollowTask = biPatientFollowTaskDao.getPatientFollowTaskBOByPid(patientFollowTaskBO.getPatientFollowTaskId());
                   // Unlike the first branch, phone and name are not reloaded, so the new task
                   // keeps the values copied from the original task.
                   patientFollowTaskBO.setMainId(tempFollowTask.getMainId());
                   patientFollowTaskBO.setVisitEmplNo(tempFollowTask.getVisitEmplNo());
                   patientFollowTaskBO.setVisitTelephone(tempFollowTask.getVisitTelephone());
                   patientFollowTaskBO.setStoreCode(tempFollowTask.getStoreCode());
                   patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
                   iPatientFollowTaskBusiness.insertBiPatientFollowTask(patientFollowTaskBO);

                   Date nowDate = new Date();
                   if(DateUtils.contrastRemoveHourMinuteSecond(nowDate,patientFollowTaskBO.getVisitStarttime())){
                       RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, patientFollowTaskBO,DateUtils.getSecondOfTwoDate(nowDate,patientFollowTaskBO.getVisitStarttime()));
                   }
               }else if(1 == hrSpecFollowTask.getIsMonth()){
                  //==========按月=========
                   //任务结束时间
                   Calendar today = Calendar.getInstance();
                   // Monthly branch, taken whenever isMonth is 1. lastDay is this month's last day
                   // at the current clock time, so the millisecond gap divided by 86,400,000 gives
                   // the whole days left.
                   int lastDayOfMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH);
                   Calendar lastDay = (Calendar) today.clone();
                   lastDay.set(Calendar.DAY_OF_MONTH, lastDayOfMonth);//本月最后一天
                   long diffInMillis = lastDay.getTimeInMillis() - today.getTimeInMillis();
                   long daysUntilEndOfMonth = diffInMillis / (1000 * 60 * 60 * 24);
                   // Example: on day 25 of a 31-day month, 6 days remain. With monthInterval 5,
                   // start moves 5 days past the task's current start and ends on this month's
                   // last day; with monthInterval 7, the else path runs.
                   if (daysUntilEndOfMonth > hrSpecFollowTask.getMonthInterval()) {
                       //距月底天数大于间隔天数，本月内发起
                       patientFollowTaskBO.setVisitStarttime(DateUtils.addDay(patientFollowTaskBO.getVisitStarttime(),hrSpecFollowTask.getMonthInterval()));//任务开始时间
                       // The end is the current clock time on the month's last day, not midnight.
                       patientFollowTaskBO.setVisitEndtime(lastDay.getTime());//月底
                       // This in-month path leaves isSpecConfig as copied, whereas the next-month
                       // path sets it to 1.
                       patientFollowTaskBO.setSpecGenSum(patientFollowTaskBO.getSpecGenSum() + 1);//第几次
                   } else {
                       //否则在下个月的间隔日发起
                       Calendar calendar = Calendar.getInstance();
                       // Here monthInterval is a day of the month, not a count of days: the start
                       // is that day of next month at the current clock time, and the end is next
                       // month's last day.
                       calendar.add(Calendar.MONTH, 1);
                       calendar.set(Calendar.DAY_OF_MONTH,hrSpecFollowTask.getMonthInterval());
                       //开始时间
                       Date nextMonthSeventh = calendar.getTime();
                       // 获取下个月的最后一天
                       Calendar nextMonthCalendar = (Calendar) calendar.clone();
                       int tempLastDayOfMonth = nextMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                       nextMonthCalendar.set(Calendar.DAY_OF_MONTH, tempLastDayOfMonth);
                       //结束时间
                       Date lastDayOfNextMonth = nextMonthCalendar.getTime();
                       patientFollowTaskBO.setVisitStarttime(nextMonthSeventh);//任务开始时间
                       patientFollowTaskBO.setVisitEndtime(lastDayOfNextMonth);
                       patientFollowTaskBO.setIsSpecConfig(1);//特殊任务
                       patientFollowTaskBO.setSpecGenSum(patientFollowTaskBO.getSpecGenSum() + 1);//第几次
                   }
                   //复制原任务数据并生成新任务
                   PatientFollowTaskBO tempFollowTask = biPatientFollowTaskDao.getPatientFollowTaskBOByPid(patientFollowTaskBO.getPatientFollowTaskId());
                   patientFollowTaskBO.setMainId(tempFollowTask.getMainId());
                   patientFollowTaskBO.setVisitEmplNo(tempFollowTask.getVisitEmplNo());
                   patientFollowTaskBO.setVisitTelephone(tempFollowTask.getVisitTelephone());
                   patientFollowTaskBO.setStoreCode(tempFollowTask.getStoreCode());
                   patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
                   iPatientFollowTaskBusiness.insertBiPatientFollowTask(patientFollowTaskBO);

                   Date nowDate = new Date();
                   if(DateUtils.contrastRemoveHourMinuteSecond(nowDate,patientFollowTaskBO.getVisitStarttime())){
                       RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, patientFollowTaskBO,DateUtils.getSecondOfTwoDate(nowDate,patientFollowTaskBO.getVisitStarttime()));
                   }
               }
            }
        }
    /**
     * 设置待随访缓存数据
     * @param patientFollowTaskBO
     */
    private void setUnfollowRedis(PatientFollowTaskBO patientFollowTaskBO) {
        // Raises the cached unFollow count in three key groups: keys matching the task's store id,
        // keys matching that store's pharmaceutical company id, and every key under the #0 prefix.
        String storeId = patientFollowTaskBO.getStoreId();
        // The company id used for the second pattern comes from the store record found by the
        // task's store id.
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(storeId);
        Set<String> keys = redisUtil.keys("byh-patient-platform:data-overview:#2*@" + storeId + "*");
        Set<String> keys1 = redisUtil.keys("byh-patient-platform:data-overview:#1*@" + brandByPharmacyId.getPharmaceuticalCompanyId() + "*");
        Set<String> keys2 = redisUtil.keys("byh-patient-platform:data-overview:#0*");
        setUnfollowCacheByRedisKey(keys);
        setUnfollowCacheByRedisKey(keys1);
        setUnfollowCacheByRedisKey(keys2);
    }

    /**
     * A null or empty key set does nothing. Each key's cached JSON is parsed, unFollow is raised
     * by one through a local AtomicInteger and the object is written back with 300 as the expiry
     * argument.
     */
    private void setUnfollowCacheByRedisKey(Set<String> keys){
        if (CollectionUtils.isEmpty(keys)){
            return;
        }
        for (String key : keys) {
            Object o = redisUtil.get(key);
            GetDrugMainTodoValueResponseDto getDrugMainTodoValueResponseDto = JSON.parseObject(o.toString(),GetDrugMainTodoValueResponseDto.class);
            AtomicInteger atomicInteger = new AtomicInteger(getDrugMainTodoValueResponseDto.getUnFollow());
            getDrugMainTodoValueResponseDto.setUnFollow(atomicInteger.incrementAndGet());
            // The whole JSON value is replaced, so every field other than unFollow keeps the value
            // just read; for example, a cached unFollow of 4 is stored as 5.
            redisUtil.set(key, JSON.toJSONString(getDrugMainTodoValueResponseDto), 300L);
        }
    }
}

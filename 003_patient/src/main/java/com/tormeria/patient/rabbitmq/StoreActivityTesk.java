/*
 * Once a day at 01:01 this recomputes the status of each activity returned by findAllDoingActive
 * from its start and end dates. It writes every activity back, whether or not its status changed.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.dao.BiStoreActivityDao;
import com.tormeria.patient.pojo.model.StoreActivity;
import com.tormeria.patient.utils.DateUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 活动定时任务
 */
@Component
public class StoreActivityTesk {

    private static final Logger log = LoggerFactory.getLogger(StoreActivityTesk.class);
    @Autowired
    private BiStoreActivityDao biStoreActivityDao;


    /**
     * 每日凌晨一点零一分执行定时任务
     */
    @Scheduled(cron = "0 01 01 * * ?")
    @Transactional(rollbackFor = Exception.class)
    public void dealStoreActivityTesk() {
        updateStoreActivityInfo();
    }

    /**
     * 更新店铺活动的数据
     */
    private void updateStoreActivityInfo(){
        List<StoreActivity> activityList = biStoreActivityDao.findAllDoingActive();

        for (StoreActivity activity : activityList) {
            // The date strings get times appended before parsing, so an activity spans from
            // 00:00:00 of its start date to 23:59:59 of its end date.
            long activityStartTimestamp = DateUtils.parseDate(activity.getStartDate() +" 00:00:00" ).getTime();
            long activityEndTimestamp = DateUtils.parseDate(activity.getEndDate() + " 23:59:59").getTime();
            long nowTimestamp = System.currentTimeMillis();
            // At the 01:01 run on its end date an activity is STARTING, and at the next day's run
            // it is END; a run before its start date gives NO_START.
            if(nowTimestamp >= activityStartTimestamp && nowTimestamp < activityEndTimestamp){
                activity.setStatus(CouponMarketStatusEnum.STARTING.getValue());
            }else if(nowTimestamp >= activityEndTimestamp){
                activity.setStatus(CouponMarketStatusEnum.END.getValue());
            }else{
                activity.setStatus(CouponMarketStatusEnum.NO_START.getValue());
            }
            // All updates share the transaction opened for dealStoreActivityTesk, so an exception,
            // such as a failed date parse, rolls back the earlier updates in the run.
            biStoreActivityDao.update(activity);
        }

    }

}

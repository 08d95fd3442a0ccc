/*
 * Manages store activities. Saving rejects a duplicate name, stamps the create and update times,
 * and sets the status by comparing the current time with the activity's date range. Listing turns
 * each activity into a DTO and adds a count of its applicable stores, which costs one store-count
 * query per activity. Lookup by id and update pass straight through to the DAO, and update does
 * not recompute the status.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiStoreActivityDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.StoreActivityResDTO;
import com.tormeria.patient.pojo.model.StoreActivity;
import com.tormeria.patient.service.StoreActivityService;
import com.tormeria.patient.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StoreActivityServiceImpl implements StoreActivityService {

    private static final Logger log = LoggerFactory.getLogger(StoreActivityServiceImpl.class);

    @Autowired
    private BiStoreActivityDao biStoreActivityDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Override
    public String save(StoreActivity activity) {
        // The name check runs before the insert, so a duplicate name throws a BusinessException
        // and nothing is written.
        StoreActivity activityByName = biStoreActivityDao.selectByName(activity.getActivityName());
        if(ObjectUtil.isNotEmpty(activityByName)){
            throw new BusinessException("活动名称重复");
        }
        activity.setCreateTime(new Date());
        activity.setUpdateTime(new Date());
        //计算活动状态
        long activityStartTimestamp = DateUtils.parseDate(activity.getStartDate()+" 00:00:00").getTime();
        long activityEndTimestamp = DateUtils.parseDate(activity.getEndDate()+" 23:59:59").getTime();
        long nowTimestamp = System.currentTimeMillis();
        // Before the start gives NO_START, start up to just before the end gives STARTING, and an
        // instant equal to or after the end timestamp gives END.
        if(nowTimestamp >= activityStartTimestamp && nowTimestamp < activityEndTimestamp){
            activity.setStatus(CouponMarketStatusEnum.STARTING.getValue());
        } else if(nowTimestamp >= activityEndTimestamp){
            activity.setStatus(CouponMarketStatusEnum.END.getValue());
        }else{
            activity.setStatus(CouponMarketStatusEnum.NO_START.getValue());
        }
        biStoreActivityDao.insert(activity);
        return "操作成功";
    }

    @Override
    public List<StoreActivityResDTO> findAll() {
        List<StoreActivity> activityList =  biStoreActivityDao.findAll();
        List<StoreActivityResDTO> storeActivityResDTOList = new ArrayList<>();
        // When the DAO returns nothing, the method returns an empty list and makes no count
        // queries.
        if(ArrayUtil.isNotEmpty(activityList)){
            for (StoreActivity storeActivity : activityList) {
                StoreActivityResDTO storeActivityResDTO = new StoreActivityResDTO();
                // Properties with matching names are copied, and the store count is filled in
                // separately below.
                BeanUtils.copyProperties(storeActivity, storeActivityResDTO);
                List<String> storeIds = new ArrayList<>();
                // Applicable stores is a comma-separated id string, so "3,7,9" becomes three ids.
                // An empty value or the literal "All" leaves the list empty, and that empty list
                // is passed to the count query. split does not trim, so "3, 7" yields " 7".
                if(StringUtils.isNotEmpty(storeActivity.getApplicableStores()) && !storeActivity.getApplicableStores().equals("All")){
                    //不是全部门店 取出门店id
                    storeIds = Arrays.asList(storeActivity.getApplicableStores().split(","));
                }
                //门店数
                Integer storeCountByIds = biPatientStoreDao.getStoreCountByIds(storeIds);
                // Each activity costs one count query.
                storeActivityResDTO.setStoreCount(storeCountByIds);
                storeActivityResDTOList.add(storeActivityResDTO);
            }
        }
        return storeActivityResDTOList;
    }

    @Override
    public StoreActivity findById(Integer id) {
        StoreActivity activity = biStoreActivityDao.findById(id);
        // Returns whatever the DAO returns for the id, which may be null.
        return activity;
    }

    @Override
    public String update(StoreActivity activityDetails) {
        // The whole object is handed to the DAO, and status and timestamps are not recalculated as
        // they are in save.
        biStoreActivityDao.update(activityDetails);
        return "操作成功";
    }
}

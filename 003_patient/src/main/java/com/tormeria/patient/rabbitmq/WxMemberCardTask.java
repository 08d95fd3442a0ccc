/*
 * Runs every two minutes when wx.member.card is true and walks the brand ids returned by
 * selectWxAppletInfo. For each brand it loads the member-card PatientStoreReg rows and
 * batch-updates their store ids, all in one transaction that is rolled back on any exception.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;

import com.tormeria.patient.dao.BiMemberCardDao;
import com.tormeria.patient.pojo.model.PatientStoreReg;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @功能说明: 微信会员开卡storeId更新
 */
@Component
public class WxMemberCardTask {

    private final static Logger log = LoggerFactory.getLogger(WxMemberCardTask.class);

    /**
     * 是否开启定时任务
     */
    @Value("${wx.member.card:false}")
    private boolean open;

    @Resource
    private BiMemberCardDao biMemberCardDao;

    /**
     * 微信会员开卡定时器
     */
    @Scheduled(cron = "0 0/2 * * * ? ")
    @Transactional(rollbackFor = Exception.class)
    public void dealWxMemberCardTask() {
        // Unlike the phone task, a disabled run logs before returning, so this line is written
        // every two minutes while the property is false.
        if (!open) {
            log.info("会员开卡定时任务未开启");
            return;
        }

        List<String> brandIds = biMemberCardDao.selectWxAppletInfo();
        brandIds.forEach(brandId -> {
            List<PatientStoreReg> patientStoreRegs = biMemberCardDao.queryWxMemberCardById(brandId);
            // Brands with no rows are skipped, so batchUpdateStoreId never gets an empty list.
            if (CollectionUtil.isNotEmpty(patientStoreRegs)) {
                biMemberCardDao.batchUpdateStoreId(patientStoreRegs);
            }
        });
    }
}

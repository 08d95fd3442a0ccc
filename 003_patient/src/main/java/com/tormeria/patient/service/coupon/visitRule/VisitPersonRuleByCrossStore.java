/*
 * Assigns each task a staff member chosen at random from the candidates found for the market's
 * create person, and copies that person's fields onto the task.
 */
package com.tormeria.patient.service.coupon.visitRule;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description:跨门店
 */
@Slf4j
@Service("VisitPersonRuleByCrossStore")
public class VisitPersonRuleByCrossStore implements VisitPersonRule {

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private VisitPersonCommonService visitPersonCommonService;

    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDos) {
        // Logged before the empty check, so even a null or empty task list leaves a log line.
        log.info("跨门店随机分配店员：{}",JSON.toJSONString(couponMarketDo));
        // Inside the loop the candidate query repeats for every task with the same create person,
        // so each task draws independently from the same list.
        if(CollectionUtil.isNotEmpty(couponMarketOrderDos)){
            //分配到店员任务(数据赋值)
            couponMarketOrderDos.forEach(couponMarketOrderDto -> {
                //按优惠券创建人查询可执行任务店员
                List<CouponMarketOrderDto> visitPersonInfoList = biCouponMarketDao.getCrossStoreById(couponMarketDo.getCreatePerson());
                // 店员人员随机回访
                if(null !=visitPersonInfoList && visitPersonInfoList.size()>0){
                		// Math.random() lies in [0, 1), so the truncated product is a valid index:
                		// with 3 candidates and 0.72, 0.72 × 3 = 2.16 gives index 2; with no
                		// candidates the task keeps its fields.
                		CouponMarketOrderDto visitPersonInfo = visitPersonInfoList.get((int)(Math.random()* visitPersonInfoList.size()));
                    //设置任务对象 回访人员字段
                    visitPersonCommonService.setVisitPersonField(couponMarketOrderDto,visitPersonInfo);
                }

            });
        }

    }
}

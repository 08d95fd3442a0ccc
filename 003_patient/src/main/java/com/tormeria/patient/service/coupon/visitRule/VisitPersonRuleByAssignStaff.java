/*
 * Registers a VisitPersonRule under the bean name VisitPersonRuleByAssignStaff, which becomes its
 * key in VisitPersonRuleFactory; its setVisitPersonInfo leaves the given tasks unchanged.
 */
package com.tormeria.patient.service.coupon.visitRule;

import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 按指定员工回访
 */
@Slf4j
@Service("VisitPersonRuleByAssignStaff")
public class VisitPersonRuleByAssignStaff implements VisitPersonRule {

    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDtos) {

    }
}

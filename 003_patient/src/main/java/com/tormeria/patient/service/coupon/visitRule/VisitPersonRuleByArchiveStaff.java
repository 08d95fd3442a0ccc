/*
 * Registers a VisitPersonRule under the bean name VisitPersonRuleByArchiveStaff, the key
 * VisitPersonRuleFactory maps it to; its setVisitPersonInfo sets no fields on the tasks it
 * receives.
 */
package com.tormeria.patient.service.coupon.visitRule;

import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 档案创建人员
 */
@Slf4j
@Service("VisitPersonRuleByArchiveStaff")
public class VisitPersonRuleByArchiveStaff implements VisitPersonRule {


    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDtos) {


    }
}

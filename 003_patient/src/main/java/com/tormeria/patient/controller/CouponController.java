/*
 * Coupon endpoints under /api/coupon that each call ICouponPatientRegBusiness and wrap its result
 * in BaseResponse.success. No handler reads a token header. Each one first checks bindingResult
 * and returns the first field error's default message when binding failed.
 */
package com.tormeria.patient.controller;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.vo.PatientCouponVO;
import com.tormeria.patient.pojo.vo.ShoppingDrugDetailVO;
import com.tormeria.patient.pojo.vo.VerifiCouponVO;
import com.tormeria.patient.service.ICouponPatientRegBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "优惠券接口API")
@RequestMapping("/api/coupon")
@RestController
public class CouponController {

    private static final Logger log = LoggerFactory.getLogger(CouponController.class);
    @Resource
    private ICouponPatientRegBusiness iCouponPatientRegBusiness;

    @Autowired
    private TokenUtil tokenUtil;


    @PostMapping("/v1/verifiCoupon")
    @ApiOperation(value = "ERP向星禾推送优惠券核销信息接口", notes = "ERP向星禾推送优惠券核销信息接口")
    public BaseResponse verifiCoupon(@RequestBody @Validated VerifiCouponVO verifiCouponVO,
                                     BindingResult bindingResult) {
        // The input is logged before the bindingResult check, so even requests that fail
        // validation leave their input in the log.
        log.info("ERP向星禾推送优惠券核销信息接口入参：{}", JSON.toJSONString(verifiCouponVO));
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iCouponPatientRegBusiness.useCoupon(verifiCouponVO));
    }


    @PostMapping("/v1/getPatientCouponDetails")
    @ApiOperation(value = "获取用户优惠券详情", notes = "获取用户优惠券详情")
    public BaseResponse getPatientCouponDetails(@RequestBody PatientCouponVO couponVO,
                                                BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iCouponPatientRegBusiness.getPatientCouponDetails(couponVO));
    }


    /**
     * Returns the stores a coupon applies to by passing the shopping detail to getStoreName, after
     * the same binding check as the other handlers.
     */
    @PostMapping("/v1/getCouponStoreList")
    @ApiOperation(value = "获取适用门店", notes = "获取适用门店")
    public BaseResponse getCouponStoreList(@RequestBody ShoppingDrugDetailVO shoppingDrugDetailVO,
                                           BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iCouponPatientRegBusiness.getStoreName(shoppingDrugDetailVO));
    }
}

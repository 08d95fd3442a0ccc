/*
 * Management API for coupon configuration under /api/couponConfig, handing each request to
 * CouponConfigBusiness. Every handler except updateStatus resolves the token header through
 * TokenUtil and writes the resulting id into the request object's userId before it delegates. Each
 * handler returns the service's BaseResponse directly, except the export, which hands the servlet
 * response to the service and returns null.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.ManagerCouponConfigDto;
import com.tormeria.patient.pojo.dto.ManagerCouponRecordDto;
import com.tormeria.patient.pojo.vo.ManagerCouponListvo;
import com.tormeria.patient.pojo.vo.ManagerCouponRecordVo;
import com.tormeria.patient.pojo.vo.SaveManagerCouponVo;
import com.tormeria.patient.pojo.vo.UpdateManagerCouponVo;
import com.tormeria.patient.service.impl.CouponConfigBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "合约购药优惠券接口API")
@RequestMapping("/api/couponConfig")
@RestController
public class CouponConfigController {

    private static final Logger log = LoggerFactory.getLogger(CouponConfigController.class);

    @Resource
    private CouponConfigBusiness couponConfigBusiness;

    @Resource
    private TokenUtil tokenUtil;


    /**
     * Exports coupon redemption records under the OptionAuthProcess key
     * 'couponUseRecord-export-config'. The service receives the servlet response and writes the
     * export into it.
     */
    @OptionAuthProcess("couponUseRecord-export-config")
    @ApiOperation("下载核销明细")
    @PostMapping("/downloadCouponRecord")
    public BaseResponse<String> downloadCouponRecord(@RequestHeader(value = "token") String token,
                                                     @RequestBody ManagerCouponRecordVo managerCouponRecordvo,
                                                     HttpServletResponse response){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The id from the token overrides any userId sent in the body.
        managerCouponRecordvo.setUserId(tokenEntity.getId());
        couponConfigBusiness.downloadCouponRecord(managerCouponRecordvo,response);
        return null;
    }

    /**
     * Paged redemption details. It takes the same ManagerCouponRecordVo filter as the export but
     * carries no OptionAuthProcess key.
     */
    @ApiOperation("优惠券核销明细")
    @PostMapping("/getManagerCouponRecord")
    public BaseResponse<PageInfo<ManagerCouponRecordDto>> getManagerCouponRecord(@RequestHeader(value = "token") String token,
                                                                                 @RequestBody ManagerCouponRecordVo managerCouponRecordvo){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        managerCouponRecordvo.setUserId(tokenEntity.getId());
        return couponConfigBusiness.getManagerCouponRecord(managerCouponRecordvo);
    }


    /**
     * Create and edit share this endpoint under the key 'coupon-add-config', with the caller's
     * token id set as userId first.
     */
    @OptionAuthProcess("coupon-add-config")
    @ApiOperation("创建/编辑")
    @PostMapping("/save")
    public BaseResponse<String> saveCoupon(@RequestHeader(value = "token") String token,
                                           @RequestBody SaveManagerCouponVo saveManagerCouponVo){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        saveManagerCouponVo.setUserId(tokenEntity.getId());
        return couponConfigBusiness.saveCoupon(saveManagerCouponVo);
    }

    /**
     * Paged coupon list for the management side, scoped with the caller's token id and carrying no
     * OptionAuthProcess key.
     */
    @ApiOperation("优惠券列表")
    @PostMapping("/getCouponList")
    public BaseResponse<PageInfo<ManagerCouponConfigDto>> getCouponList(@RequestHeader(value = "token") String token,
                                                                        @RequestBody ManagerCouponListvo managerCouponListvo){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        managerCouponListvo.setUserId(tokenEntity.getId());
        return couponConfigBusiness.getCouponList(managerCouponListvo);
    }


    @OptionAuthProcess("coupon-delete-config")
    @ApiOperation("管理端操作：投放/删除/废弃")
    @PostMapping("/updateStatus")
    public BaseResponse<String> updateStatus(@RequestBody @Validated UpdateManagerCouponVo updateManagerCouponVo) {
        return couponConfigBusiness.updateStatus(updateManagerCouponVo);
    }





}

/*
 * Receives order payment-status updates at POST /api/syncOrderInfo/v1/payStatus and forwards the
 * status data to ISyncOrderInfoService. A BindingResult with errors short-circuits to an error
 * response carrying the first field error's message; otherwise the service is called and an empty
 * success response is returned.
 */
package com.tormeria.patient.controller.syncOrderInfo;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.sync.order.SyncOrderStatusVo;
import com.tormeria.patient.service.ISyncOrderInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * description 同步订单相关信息接口
 *
 **/
@Api(tags = "订单(支付)信息同步接口API")
@RequestMapping("/api/syncOrderInfo")
@RestController
public class SyncOrderInfoController {

    @Autowired
    private ISyncOrderInfoService syncOrderInfoService;

    /**
     * 挂单场景同步订单支付状态
     * @param syncOrderStatusVo
     */
    @ApiOperation("挂单场景-同步订单状态")
    @PostMapping("/v1/payStatus")
    public BaseResponse payStatus(@RequestBody SyncOrderStatusVo syncOrderStatusVo,BindingResult bindingResult){

        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Only the payStatus part of the request reaches the service, and nothing it returns is
        // put in the response; an exception from it propagates out of this method instead of
        // becoming an error response.
        syncOrderInfoService.payStatus(syncOrderStatusVo.getPayStatus());
        return BaseResponse.success();
    }



}

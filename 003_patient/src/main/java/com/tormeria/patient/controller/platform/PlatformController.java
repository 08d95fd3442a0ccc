/*
 * Receives platform sync pushes for orders, drug price and stock, and patient or member records.
 * Each payload arrives in a HyTransmission envelope and is unwrapped before being handed to
 * ISyncService. Every endpoint first checks the BindingResult. If there is an error, it returns an
 * error response with the first field error's default message and does not call the service.
 * Otherwise it wraps the service's Boolean result in a success response.
 */
package com.tormeria.patient.controller.platform;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.vo.drug.nanhua.DrugStqtyDto;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOrderRequestVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncPatientInfoRequestVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.HyTransmission;
import com.tormeria.patient.service.ISyncService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 平台同步接口
 */
@Api(tags = "平台同步接口")
@RequestMapping("/api/platform/sync")
@RestController
public class PlatformController {

    private static final Logger log = LoggerFactory.getLogger(PlatformController.class);


    /**
     * The single service behind all three endpoints; the controller does no processing of its own
     * beyond unwrapping the envelope.
     */
    @Autowired
    private ISyncService iSyncService;


    /**
     * 【同步】订单数据
     */
    @PostMapping("/v1/syncPlatformOrderInfo")
    @ApiOperation(value = "同步订单数据", notes = "同步订单数据")
    public BaseResponse<Boolean> syncPlatformOrderInfo(@RequestBody HyTransmission<SyncOrderRequestVO> syncOrderRequestVO,BindingResult bindingResult) {
        // Returns before the payload is touched, so the service is never called for a request with
        // binding errors.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The order payload is taken out of the envelope first because the next line clears it
        // there; after that only requestVO holds it.
        SyncOrderRequestVO requestVO = syncOrderRequestVO.getData();
        syncOrderRequestVO.setData(null);
        return BaseResponse.success(iSyncService.syncPlatformOrderInfo(requestVO));
    }

    /**
     * 【同步】药品价格和库存数据
     */
    @PostMapping("/v1/syncPlatformDrugStqtyInfo")
    @ApiOperation(value = "同步药品价格和库存数据", notes = "同步药品价格和库存数据")
    public BaseResponse<Boolean> syncPlatformDrugStqtyInfo(@RequestBody HyTransmission<List<DrugStqtyDto>> drugStqtyDtos,BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The list is passed as is, so a null or empty data field reaches the service unchanged.
        return BaseResponse.success(iSyncService.syncPlatformDrugStqtyInfo(drugStqtyDtos.getData()));
    }

    /**
     * 【同步】患者/会员数据
     */
    @PostMapping("/v1/syncPlatformPatientInfo")
    @ApiOperation(value = "同步患者/会员数据", notes = "同步患者/会员数据")
    public BaseResponse<Boolean> syncPlatformPatientInfo(@RequestBody HyTransmission<List<SyncPatientInfoRequestVO>> syncPatientInfoRequestVOS,BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same flow as the drug endpoint: the envelope's list goes straight to the service, and
        // its Boolean is returned as success.
        return BaseResponse.success(iSyncService.syncPlatformPatientInfo(syncPatientInfoRequestVOS.getData()));
    }
}

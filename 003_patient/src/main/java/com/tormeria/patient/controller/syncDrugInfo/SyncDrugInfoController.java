/*
 * Exposes two POST endpoints under /api/syncDrugInfo that receive batches of drug price or stock
 * records and pass only the inner list to ISyncDrugInfoService. Each handler first checks the
 * BindingResult and, if it holds errors, answers with the first field error's default message
 * without calling the service; otherwise it wraps the service's String result in a success
 * response.
 */
package com.tormeria.patient.controller.syncDrugInfo;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.sync.drug.DrugPriceInfoVo;
import com.tormeria.patient.pojo.dto.sync.drug.DrugStockInfoVo;
import com.tormeria.patient.service.ISyncDrugInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * description 药品信息同步接口
 *
 **/
@Api(tags = "药品信息同步接口API")
@RequestMapping("/api/syncDrugInfo")
@RestController
public class SyncDrugInfoController {

    /**
     * Injected service that does the actual price and stock synchronisation; the controller keeps
     * no state of its own.
     */
    @Autowired
    private ISyncDrugInfoService syncDrugInfoService;

    /**
     * 同步药品价格信息
     * @param drugPriceInfoVo
     */
    @ApiOperation("同步药品价格信息")
    @PostMapping("/v1/drugPrice")
    public BaseResponse<String> drugPrice(@RequestBody DrugPriceInfoVo drugPriceInfoVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        return BaseResponse.success(syncDrugInfoService.drugPrice(drugPriceInfoVo.getDrugPriceInfoList()));
    }

    /**
     * 同步药品库存信息
     * @param drugStockInfoVo
     */
    @ApiOperation("同步药品库存信息")
    @PostMapping("/v1/drugStock")
    public BaseResponse<String> drugStock(@RequestBody DrugStockInfoVo drugStockInfoVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same flow as the price endpoint: the wrapper is unwrapped to its stock list and the
        // service's String result becomes the success payload.
        return BaseResponse.success(syncDrugInfoService.drugStock(drugStockInfoVo.getDrugStockInfoList()));
    }
}

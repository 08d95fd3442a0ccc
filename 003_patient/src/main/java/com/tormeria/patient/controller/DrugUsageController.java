/*
 * Exposes two drug usage endpoints backed by IDrugUsageBusiness: a paged usage list and a count of
 * medication days computed from a usage and dosage body. Both wrap the business result in a
 * BaseResponse success envelope. Only the list endpoint runs bean validation and can return an
 * error response instead.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.DrugUsageDto;
import com.tormeria.patient.pojo.vo.DrugUsageVO;
import com.tormeria.patient.pojo.vo.UsageDosageVO;
import com.tormeria.patient.service.IDrugUsageBusiness;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags ={"用法列表信息 API"} )
@RequestMapping("/api/usage")
@RestController
public class DrugUsageController {

    @Autowired
    private IDrugUsageBusiness iDrugUsageBusiness;

    @PostMapping(value = "manage/v1/usage/list")
    @ApiOperation(value = "获取用法列表",notes = "获取用法列表")
    public BaseResponse<PageInfo<DrugUsageDto>> getDrugFrequencyPageList(@RequestBody @Validated DrugUsageVO drugUsageVO,
                                                                              BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        return BaseResponse.success(iDrugUsageBusiness.getDrugUsagePageList(drugUsageVO));
    }

    @ApiOperation("获取用药天数")
    @PostMapping("/manage/v1/usage/getUsageDrugDays")
    public BaseResponse<Integer>getUsageDrugDays(@RequestBody UsageDosageVO vo){
        Integer days=iDrugUsageBusiness.getUsageDrugDays(vo);
        return BaseResponse.success(days);
    }

}

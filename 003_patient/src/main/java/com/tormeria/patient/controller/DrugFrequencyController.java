/*
 * Exposes a POST endpoint that returns a page of drug frequency records. The JSON body is bound to
 * DrugFrequencyVO and checked by bean validation. A valid body goes to IDrugFrequencyBusiness, and
 * its PageInfo result is wrapped in a BaseResponse success envelope.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.DrugFrequencyDto;
import com.tormeria.patient.pojo.vo.DrugFrequencyVO;
import com.tormeria.patient.service.IDrugFrequencyBusiness;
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

@Api(tags ={"频次信息 API"} )
@RequestMapping("/api/frequency")
@RestController
public class DrugFrequencyController {

    @Autowired
    private IDrugFrequencyBusiness iDrugFrequencyBusiness;

    @PostMapping(value = "manage/v1/frequency/list")
    @ApiOperation(value = "获取频次列表",notes = "获取频次列表")
    public BaseResponse<PageInfo<DrugFrequencyDto>> getDrugFrequencyPageList(@RequestBody @Validated DrugFrequencyVO drugFrequencyVO,
                                                                   BindingResult bindingResult){
        // A failed validation never reaches the business layer. Only the first field error's
        // default message is returned, so a body that breaks two constraints reports just one of
        // them.
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        return BaseResponse.success(iDrugFrequencyBusiness.getDrugFrequencyPageList(drugFrequencyVO));
    }

}

/*
 * Offers one POST endpoint that looks up pharmacy information by the code carried in
 * SearchStoreByMlVO. Because a BindingResult follows the validated body, validation failures are
 * collected there instead of being thrown. The handler checks that result first and returns an
 * error carrying the first field error's message. Otherwise it wraps the IPatientStoreBusiness
 * result in a success response.
 */
package com.tormeria.patient.controller.medicalcloud;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.main.medicalcloud.SearchPharmacyDto;
import com.tormeria.patient.pojo.vo.SearchStoreByMlVO;
import com.tormeria.patient.service.IPatientStoreBusiness;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "医药云药房 API")
@RequestMapping("/api/drugstore")
public class DrugStoreMedicalController {

    @Autowired
    private IPatientStoreBusiness patientStoreBusiness;

    @RequestMapping(value = "/selectStoreByThreeMlCode",method = RequestMethod.POST)
    @ApiOperation(value = "通过ThreeMlCode搜索查询药房信息" )
    public BaseResponse<SearchPharmacyDto> selectStoreByThreeMlCode(@Validated @RequestBody SearchStoreByMlVO searchStoreByMl, BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return  BaseResponse.success(patientStoreBusiness.selectStoreByThreeMlCode(searchStoreByMl));
    }


}

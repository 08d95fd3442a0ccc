/*
 * Offers one POST endpoint that searches a pharmacy's drugs with fuzzy matching, using a
 * PageRequest that wraps a DrugIteamListReqVO. Because BindingResult follows the validated body,
 * validation failures are collected there instead of being thrown. In that case the handler
 * returns an error with the first field error's message. Otherwise it passes the whole PageRequest
 * to IDrugItemBusiness and wraps the resulting PageResult of DrugItemListDTO in a success
 * response.
 */
package com.tormeria.patient.controller.medicalcloud;

import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.main.medicalcloud.DrugItemListDTO;
import com.tormeria.patient.pojo.vo.main.medicalcloud.DrugIteamListReqVO;
import com.tormeria.patient.service.IDrugItemBusiness;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@Api(tags = "医药云药品 API")
@RequestMapping("/api/manage/drugItem")
public class PatientDrugItemController {

    @Autowired
    private IDrugItemBusiness iDrugItemBusiness;


    @RequestMapping(value = "/selectByMedicineQuicklyMedicine",method = RequestMethod.POST)
    @ApiOperation(value = "药房ID模糊搜索查询药品" )
    public BaseResponse<PageResult<DrugItemListDTO>> selectByMedicineQuicklyMedicine(@Validated  @RequestBody PageRequest<DrugIteamListReqVO> vo,BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The paging parameters travel inside the PageRequest, so the business layer receives them
        // along with the search criteria.
        return  BaseResponse.success(iDrugItemBusiness.selectDrugByPharmacy(vo));
    }

}

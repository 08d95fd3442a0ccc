/*
 * Serves a GET endpoint that lists drug units. The optional unitType query parameter is passed
 * straight to IDrugUnitBusiness, and the list comes back in a BaseResponse success envelope.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.DrugUnitBO;
import com.tormeria.patient.service.IDrugUnitBusiness;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags ={"单位列表信息 API"} )
@RequestMapping("/api/unit")
@RestController
public class DrugUnitController {
    @Autowired
    private IDrugUnitBusiness iDrugUnitBusiness;

    @GetMapping(value = "manage/v1/unit/list")
    @ApiOperation(value = "获取单位列表",notes = "获取单位列表")
    public BaseResponse<List<DrugUnitBO>> getDrugUnitList(Integer unitType){
        return BaseResponse.success(iDrugUnitBusiness.getDrugUnitList(unitType));
    }

}

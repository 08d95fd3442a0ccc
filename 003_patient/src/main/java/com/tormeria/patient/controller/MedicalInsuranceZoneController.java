/*
 * Serves medical-insurance region lookups under /api/medicalInsuranceZone. Each request body is
 * passed to MedicalInsuranceZoneService, and the returned list is wrapped with
 * BaseResponse.success.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneReqVO;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneResVO;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneSearchReqVO;
import com.tormeria.patient.service.MedicalInsuranceZoneService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "医保归属地API")
@RequestMapping("/api/medicalInsuranceZone")
@RestController
public class MedicalInsuranceZoneController {

    @Autowired
    MedicalInsuranceZoneService medicalInsuranceZoneService;

    @PostMapping("/v1/getMedicalInsuranceZoneList")
    @ApiOperation(value = "根据省code获取数据(两级)", notes = "根据省code获取数据(两级)")
    public BaseResponse<List<MedicalInsuranceZoneResVO>> getMedicalInsuranceZoneList(@RequestBody MedicalInsuranceZoneReqVO req) {
        // Neither endpoint reads a token or validates its body. The bound request goes straight to
        // the service, and the list it returns becomes the payload.
        return BaseResponse.success(medicalInsuranceZoneService.getMedicalInsuranceZoneList(req));
    }

    @PostMapping("/v1/getMedicalInsuranceZoneListByName")
    @ApiOperation(value = "根据关键词模糊搜索数据(仅第二级)", notes = "根据关键词模糊搜索数据(仅第二级)")
    public BaseResponse<List<MedicalInsuranceZoneResVO>> getMedicalInsuranceZoneListByName(@RequestBody MedicalInsuranceZoneSearchReqVO req) {
        // Uses a separate search request type from the list endpoint; the service's list is
        // wrapped unchanged.
        return BaseResponse.success(medicalInsuranceZoneService.getMedicalInsuranceZoneListByName(req));
    }
}

/*
 * Exposes the /api/visit read endpoints, each a thin adapter that hands request parameters to
 * VisitService and wraps its result with BaseResponse.success. Endpoints that take a token header
 * first resolve it through TokenUtil and pass the resolved entity's id to the service as the
 * caller's user id. The other endpoints pass their parameters through untouched. No state is kept
 * between calls beyond the two injected beans.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.bo.VisitBO;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.qo.VisitTaskQO;
import com.tormeria.patient.service.VisitService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 回访查询
 */
@RequestMapping("/api/visit")
@RestController
@Api(tags="回访查询")
public class VisitController {

    /**
     * The service behind every endpoint here; the controller adds no logic of its own beyond the
     * days default and the user id injection.
     */
    @Autowired
    VisitService visitService;

    /**
     * Turns the token header into a TokenEntity, of which only the id is read in this controller.
     */
    @Resource
    private TokenUtil tokenUtil;

    /**
     * taskId is bound from the query string and passed on as is, so a request without it reaches
     * the service with null.
     */
    @ApiOperation(value = "回访内容 详情")
    @GetMapping(value = "/v1/visitTaskDetail")
    public BaseResponse<VisitBO> visitTaskDetail(String taskId) {
        VisitBO visitBO = visitService.visitTaskDetail(taskId);
        return BaseResponse.success(visitBO);
    }


    @ApiOperation(value = "查询患者最近若干天的检测项目")
    @GetMapping(value = "/v1/thresholdDataByPatientId")
    public BaseResponse<List<ThresholdPatientDataBO>> thresholdDataByPatientId(@RequestHeader("token") String token, String patientId, Integer days) {

        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // A request without days queries the last 30 days; an explicit value, including zero or a
        // negative number, is passed through unchanged.
        if(Objects.isNull(days)){
            days = 30;
        }
        List<ThresholdPatientDataBO> visitBOS = visitService.thresholdDataByPatientId(tokenEntity.getId(), patientId, days);
        return BaseResponse.success(visitBOS);
    }

    @ApiOperation(value = "查询慢病药历信息")
    @GetMapping(value = "/v1/patientDisease")
    public BaseResponse<List<PatientDiseaseListDto>> patientDisease(String patientId, String patientDiseaseParameterId) {
        List<PatientDiseaseListDto> list = visitService.patientDisease(patientId, patientDiseaseParameterId);
        return BaseResponse.success(list);
    }

    @ApiOperation(value = "回访内容-检测/建档回访列表")
    @PostMapping(value = "/v1/visitTaskList")
    public BaseResponse<PageInfo<VisitBO>> visitTaskList(@RequestHeader("token") String token, @RequestBody VisitTaskQO visitTaskQO){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);

        // Overwrites whatever user id the client put in the body with the id from the token, so
        // the list is always scoped to the token's user.
        visitTaskQO.setUserId(tokenEntity.getId());
        PageInfo<VisitBO> visitBOS = visitService.visitTaskList(visitTaskQO);
        return BaseResponse.success(visitBOS);
    }

    /**
     * businessType is optional and may reach the service as null; the template lookup is scoped to
     * the token's user id.
     */
    @ApiOperation(value = "回访内容-检测/建档详情话术")
    @GetMapping(value = "/v1/visitTaskTemplate")
    public BaseResponse<List<PatientFollowTemplateBO>> visitTaskTemplate(@RequestHeader("token") String token, Integer businessType){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);

        List<PatientFollowTemplateBO> visitBOS = visitService.visitTaskTemplate(tokenEntity.getId(), businessType);
        return BaseResponse.success(visitBOS);
    }

}

/*
 * Exposes the dashboard's statistics over HTTP, with every handler delegating to DashboardService
 * and wrapping its result in a successful BaseResponse. Most handlers first resolve the token
 * header to a user through TokenUtil, then look up that user's brand id through the template DAO
 * and hand it to the service. GET endpoints pass that id with an ignoreCache flag. POST endpoints
 * copy it into the request body instead. A few handlers skip the brand lookup and pass the user id
 * or the client's body straight through.
 */
package com.tormeria.patient.controller.dashboard;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.vo.DashboardCommonReqVO;
import com.tormeria.patient.pojo.vo.DashboardDtpDrugReqVO;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationStaticsQo;
import com.tormeria.patient.service.dashboard.DashboardService;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every route here sits under /api/dashboard, and each handler returns the service result inside
 * BaseResponse.success without inspecting it.
 */
@Api(tags = "数据大屏接口API")
@RequestMapping("/api/dashboard")
@RestController
public class DashboardController {

    /**
     * Turns the raw token header into a TokenEntity whose id is the user id used for every lookup
     * below.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Receives all the actual work; the controller only resolves identity and forwards parameters.
     */
    @Resource
    DashboardService dashboardService;

    /**
     * Used in this controller only for getBrandIdByUser, mapping a user id to the brand id that
     * scopes the queries.
     */
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @GetMapping("/v1/patientData")
    @ApiOperation(value = "患者数据分析", notes = "患者数据分析")
    public BaseResponse<Object> patientData(
        @RequestHeader("token") String token,
        @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache
    ) {
        // The token must resolve before the brand lookup can run, because that lookup needs the
        // entity's id.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The brand comes from the token's user, not from any request parameter, so the caller
        // cannot pick another brand here.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // ignoreCache is passed through unchanged; when the query parameter is omitted it defaults
        // to false.
        return BaseResponse.success(dashboardService.patientData(pharmaceuticalId, ignoreCache));
    }

    @GetMapping("/v1/patientSex")
    @ApiOperation(value = "患者性别信息", notes = "患者性别信息")
    public BaseResponse<Object> patientSex(
        @RequestHeader("token") String token,
        @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        return BaseResponse.success(dashboardService.patientSex(pharmaceuticalId, ignoreCache));
    }

    @GetMapping("/v1/patientAge")
    @ApiOperation(value = "患者年龄信息", notes = "患者年龄信息")
    public BaseResponse<Object> patientAge(
        @RequestHeader("token") String token,
        @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        return BaseResponse.success(dashboardService.patientAge(pharmaceuticalId, ignoreCache));
    }

    @GetMapping("/v1/patientIndication")
    @ApiOperation(value = "患者适应症信息", notes = "患者适应症信息")
    public BaseResponse<Object> patientIndication(
        @RequestHeader("token") String token,
        @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        return BaseResponse.success(dashboardService.patientIndication(pharmaceuticalId, ignoreCache));
    }

    @PostMapping("/v1/hospitalPresData")
    @ApiOperation(value = "医院处方量数据分析", notes = "医院处方量数据分析")
    public BaseResponse<Object> hospitalPresData(
        @RequestHeader("token") String token,
        @RequestBody DashboardCommonReqVO dashboardCommonReqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // Sets the body's brand id from the token user's lookup, so the service works with that
        // value rather than whatever the client sent in the body.
        dashboardCommonReqVO.setBrandId(pharmaceuticalId);
        return BaseResponse.success(dashboardService.hospitalPresData(dashboardCommonReqVO));
    }

    @PostMapping("/v1/dtpDrugData")
    @ApiOperation(value = "特药品种分析", notes = "特药品种分析")
    public BaseResponse<Object> dtpDrugData(
        @RequestHeader("token") String token,
        @RequestBody DashboardCommonReqVO dashboardCommonReqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // As in hospitalPresData, the brand id in the body is set from the token before the
        // service call.
        dashboardCommonReqVO.setBrandId(pharmaceuticalId);
        return BaseResponse.success(dashboardService.dtpDrugData(dashboardCommonReqVO));
    }

    @PostMapping("/v1/dtpDrugSaleOrPatientCount")
    @ApiOperation(value = "特药品种分析销售/患者数量分布", notes = "特药品种分析销售/患者数量分布")
    public BaseResponse<Object> dtpDrugSaleOrPatientCount(
        @RequestBody DashboardDtpDrugReqVO dashboardDtpDrugReqVO
    ) {
        // No token is read and no brand is set here, so the service gets the body exactly as the
        // client sent it.
        return BaseResponse.success(dashboardService.dtpDrugSaleOrPatientCount(dashboardDtpDrugReqVO));
    }

    @PostMapping("/v1/dtpDrugPatientSex")
    @ApiOperation(value = "特药品种分析患者性别分布", notes = "特药品种分析患者性别分布")
    public BaseResponse<Object> dtpDrugPatientSex(
        @RequestBody DashboardDtpDrugReqVO dashboardDtpDrugReqVO
    ) {
        // Like dtpDrugSaleOrPatientCount, this forwards the client's body with no token or brand
        // lookup.
        return BaseResponse.success(dashboardService.dtpDrugPatientSex(dashboardDtpDrugReqVO));
    }

    @GetMapping("/v1/saleData")
    @ApiOperation(value = "销售数据", notes = "销售数据")
    public BaseResponse<Object> saleData(
        @RequestHeader("token") String token,
        @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // Follows the same token to brand to service path as the patient endpoints, keeping the
        // ignoreCache default of false.
        return BaseResponse.success(dashboardService.saleData(pharmaceuticalId, ignoreCache));
    }

    @PostMapping("/v1/saleYesterdayStoreData")
    @ApiOperation(value = "昨日门店销售数据排名", notes = "昨日门店销售数据排名")
    public BaseResponse<Object> saleYesterdayStoreData(
        @RequestHeader("token") String token,
        @RequestBody DashboardCommonReqVO dashboardCommonReqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // The three "yesterday" ranking endpoints share one pattern: they set the brand id from
        // the token on the common request body, then call the matching service method.
        dashboardCommonReqVO.setBrandId(pharmaceuticalId);
        return BaseResponse.success(dashboardService.saleYesterdayStoreData(dashboardCommonReqVO));
    }

    @PostMapping("/v1/saleYesterdayDrugData")
    @ApiOperation(value = "昨日药品销售数据排名", notes = "昨日药品销售数据排名")
    public BaseResponse<Object> saleYesterdayDrugData(
        @RequestHeader("token") String token,
        @RequestBody DashboardCommonReqVO dashboardCommonReqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // Same brand scoping as saleYesterdayStoreData; only the service method differs.
        dashboardCommonReqVO.setBrandId(pharmaceuticalId);
        return BaseResponse.success(dashboardService.saleYesterdayDrugData(dashboardCommonReqVO));
    }

    @PostMapping("/v1/saleYesterdayOrgData")
    @ApiOperation(value = "昨日地区销售数据排名", notes = "昨日地区销售数据排名")
    public BaseResponse<Object> saleYesterdayOrgData(
        @RequestHeader("token") String token,
        @RequestBody DashboardCommonReqVO dashboardCommonReqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        // Same brand scoping again, here for the regional ranking.
        dashboardCommonReqVO.setBrandId(pharmaceuticalId);
        return BaseResponse.success(dashboardService.saleYesterdayOrgData(dashboardCommonReqVO));
    }

    @GetMapping("/v1/followTaskData")
    @ApiOperation(value = "回访数据分析", notes = "回访数据分析")
    public BaseResponse<Object> followTaskData(
        @RequestHeader("token") String token,
        @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Unlike the other GET endpoints, this passes the user id itself rather than a looked-up
        // brand id, and the template DAO is not consulted.
        return BaseResponse.success(dashboardService.followTaskData(tokenEntity.getId(), ignoreCache));
    }

    @GetMapping("/v1/dtoAnalysis")
    @ApiOperation(value = "DTO分析 可善挺-1,达必妥-2", notes = "DTO分析 可善挺-1,达必妥-2")
    public BaseResponse<Object> kstDtoAnalysis(
            @RequestHeader("token") String token,
            @RequestParam(value = "storeCode", required = false) String storeCode,
            @RequestParam(value = "type",required = false) Integer type,
            @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache
    ) {
        // Only the user id is taken from the token; no brand lookup happens for this endpoint.
        String userId = tokenUtil.getTokenEntity(token).getId();
        // The service's argument order differs from the request's: ignoreCache comes first, then
        // storeCode, userId and type. storeCode and type are optional, so either may arrive as
        // null.
        return BaseResponse.success(dashboardService.kstDtoAnalysis(ignoreCache, storeCode,userId,type));
    }

    @GetMapping("/v1/dtoAnalysisList")
    @ApiOperation(value = "DTO分析筛选范围", notes = "DTO分析")
    public BaseResponse<Object> dtoAnalysisList(
            @RequestParam(value = "type",required = true) Integer type
    ) {
        // type is required here, so a request without it is rejected by Spring before this method
        // runs. No token is read, so the result depends only on type.
        return BaseResponse.success(dashboardService.dtoAnalysisList(type));
    }

    @PostMapping("/v1/lsDtoAnalysisList")
    @ApiOperation(value = "罗氏DTO分析筛选范围", notes = "DTO分析")
    public BaseResponse<Object> lsDtoAnalysisList(@RequestHeader("token") String token,@RequestBody LsStandardMedicationStaticsQo qo){
        // The user id in the body is set from the token before delegating, so the service uses the
        // caller's own id rather than a client-chosen one.
        qo.setUserId(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(dashboardService.lsDtoAnalysisList(qo));
    }

}

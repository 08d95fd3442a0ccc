/*
 * Serves the patient REST endpoints under /api/patient: creating and editing patient records,
 * mini-program and PC patient lists and details, archive statistics by store, staff and disease,
 * DTP purchase archive operations, third-party lookup and ERP sync, dashboard chart data, and file
 * exports. Most handlers follow one path: check the validation result if one is declared, resolve
 * the token header to a TokenEntity, write its id into the request object, delegate to
 * IPatientInfoBusiness, and wrap the return in BaseResponse.success. The class keeps no mutable
 * state of its own; it holds only the injected collaborators. Export handlers pass the
 * HttpServletResponse through so the business layer can write the file, and most of them still
 * return a BaseResponse.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.manage.IhuyiManage;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.EchartsResponseDTO;
import com.tormeria.patient.pojo.dto.GetPatientDTO;
import com.tormeria.patient.pojo.dto.PatientDetailAndMedicalDto;
import com.tormeria.patient.pojo.dto.PatientInfoDto;
import com.tormeria.patient.pojo.dto.PatientNameDto;
import com.tormeria.patient.pojo.dto.WxPatientInfoDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.BatchUpdatePatientQo;
import com.tormeria.patient.pojo.dto.patient.nanhua.GetThreePatientInfoDto;
import com.tormeria.patient.pojo.qo.GetPatientQO;
import com.tormeria.patient.pojo.qo.PatientDtpQO;
import com.tormeria.patient.pojo.qo.QueryDTPPatientIndexQO;
import com.tormeria.patient.pojo.qo.QueryDTPPatientIndexVO;
import com.tormeria.patient.pojo.qo.UpdatePatientStoreQO;
import com.tormeria.patient.pojo.vo.DiseaseStatisticsVO;
import com.tormeria.patient.pojo.vo.DrugOrderImagesVO;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.PatientInformationEntryVO;
import com.tormeria.patient.pojo.vo.StoreStatisticsVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.GetThreePatientListVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.SyncPatienInfo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationPatientStaticsQo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationStaticsQo;
import com.tormeria.patient.pojo.vo.patient.statics.PatientOrderStaticsQo;
import com.tormeria.patient.service.IDrugOrderImagesBusiness;
import com.tormeria.patient.service.IPatientInfoBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every mapping below is relative to /api/patient; Spring adds the missing slash, so
 * "manage/v1/program/list" and "/export/patientListInfo" both resolve under the same prefix.
 */
@Api(tags = "患者信息 API")
@RequestMapping("/api/patient")
@RestController
public class PatientInfoController {

    @Resource
    private IhuyiManage ihuyiManage;

    /**
     * Package-private rather than private; each handler that takes a token header resolves it
     * through this utility before delegating.
     */
    @Autowired
    TokenUtil tokenUtil;

    /**
     * Target of every handler except call and exportConsumptionImages; this controller adds no
     * logic of its own beyond stamping the caller id onto the request.
     */
    @Autowired
    private IPatientInfoBusiness iPatientInfoBusiness;

    /**
     * Used only by exportConsumptionImages, which streams its result through the servlet response.
     */
    @Autowired
    private IDrugOrderImagesBusiness drugOrderImagesBusiness;

    /**
     * 患者名称查询
     * param: [name]
     * return: com.tormeria.framework.response.BaseResponse<java.util.List<com.tormeria.patient.pojo.dto.PatientNameDto>>
     */
    @ApiOperation(value = "患者名称查询")
    @GetMapping(value = "manage/v1/program/getPatientByName")
    public BaseResponse<List<PatientNameDto>> getPatientByName(@RequestHeader("token") String token,
                                                               @RequestParam String name) {
        // The user id from the token is passed alongside the name, so the same name can yield
        // different matches for different logged-in users.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String userId = tokenEntity.getId();
        return BaseResponse.success(iPatientInfoBusiness.getPatientByName(name, userId));
    }

    /***
     * 患者信息新增与修改
     * @param token 登录令牌
     * @param patientInformationEntryVO
     * @param bindingResult
     * @return
     */
    @OptionAuthProcess(value = "patient-edit-option")
    @PostMapping(value = "manage/v1/program/informationEntry")
    @ApiOperation(value = "患者信息保存", notes = "患者信息保存[同姓名手机号品牌为修改] [不同姓名不同手机号不同品牌任意满足则为新增]")
    public BaseResponse<String> informationEntry(@RequestHeader("token") String token,
            @RequestBody @Validated PatientInformationEntryVO patientInformationEntryVO, BindingResult bindingResult) {
        // The BindingResult declared right after the @Validated body makes Spring collect
        // validation errors here instead of throwing; only the first field error's default message
        // is returned, so if both name and phone fail, the client sees one message and must fix
        // and resubmit to see the next.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The operator is always taken from the token, so any operator value in the request body
        // is replaced before the business layer decides between insert and update (same name,
        // phone and brand updates; any difference inserts).
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // This setter must run before delegation; the business call receives the body object and
        // would otherwise see whatever the client sent.
        patientInformationEntryVO.setOperator(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.informationEntry(patientInformationEntryVO));
    }


    /**
     * 患者信息修改
     */
    @OptionAuthProcess(value = "patient-edit-option")
    @PostMapping(value = "manage/v1/program/update")
    @ApiOperation(value = "患者信息修改", notes = "患者信息修改【修改患者基础数据】")
    public BaseResponse<String> programUpdate(@RequestHeader("token") String token,
                                              @RequestBody @Validated PatientInformationEntryVO patientInformationEntryVO,
                                              BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Unlike informationEntry, this stamps the token id as the archive modifier rather than as
        // the operator, because this endpoint only edits base data of an existing record.
        patientInformationEntryVO.setArchivesModifyPerson(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.programUpdate(patientInformationEntryVO));
    }


    /**
     * 小程序患者列表
     * param: [patient]
     * return: com.tormeria.framework.response.BaseResponse<java.lang.Object>
     */
    @PostMapping(value = "manage/v1/program/patientList")
    @ApiOperation(value = "小程序患者列表", notes = "小程序患者列表")
    public BaseResponse<Object> patientList(@RequestHeader("token") String token,
                                            @RequestBody @Validated PatientInFoListVo patient, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites the body's user id with the token's, so the list is built for the logged-in
        // user rather than an id the client chose.
        patient.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.getPatientInfoList(patient));
    }

    /**
     * 小程序患者详情
     * param: [patient]
     * return: com.tormeria.framework.response.BaseResponse<com.tormeria.patient.pojo.dto.PatientInfoDto>
     */
    @PostMapping(value = "manage/v1/program/details")
    @ApiOperation(value = "小程序患者详情", notes = "小程序患者详情")
    public BaseResponse<PatientInfoDto> patientDetails(@RequestBody @Validated PatientInFoListVo patient,
                                                       BindingResult bindingResult) {
        // This handler takes no token header, so the lookup depends only on fields in the
        // validated body.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Shares PatientInFoListVo with the list endpoints, but here the body identifies one
        // patient instead of list filters.
        return BaseResponse.success(iPatientInfoBusiness.getPatientInfoById(patient));
    }

    /**
     * 小程序患者单信息
     * param: [patient, bindingResult]
     * return: com.tormeria.framework.response.BaseResponse<com.tormeria.patient.pojo.dto.PatientInfoDto>
     */
    @PostMapping(value = "manage/v1/program/cardInformation")
    @ApiOperation(value = "小程序患者单信息", notes = "小程序患者单信息")
    public BaseResponse<PatientInfoDto> patientCardInformation(@RequestBody @Validated PatientInFoListVo patient,
                                                               BindingResult bindingResult) {
        // Same validation pattern as the details endpoint; the business call returns the
        // single-card view of the patient rather than the full details.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // No token is read, so no user id is stamped on the body before this lookup.
        return BaseResponse.success(iPatientInfoBusiness.patientCardInformation(patient));
    }

    /**
     * pc患者列表
     * param: [patient]
     * return: com.tormeria.framework.response.BaseResponse<java.lang.Object>
     */
    @PostMapping(value = "manage/v1/program/list")
    @ApiOperation(value = "PC患者列表", notes = "PC患者列表")
    public BaseResponse<Object> pcPatientList(@RequestHeader("token") String token,
                                              @RequestBody @Validated PatientInFoListVo patient, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The PC list also scopes by the token's user id, written into the same field the
        // mini-program list uses.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patient.setUserId(tokenEntity.getId());
        // Version 1 of the PC list; the v2 endpoint below accepts the identical body and token but
        // calls getPatientListV2.
        return BaseResponse.success(iPatientInfoBusiness.getPatientList(patient));
    }

    /**
     * pc患者列表v2
     * param: [patient]
     * return: com.tormeria.framework.response.BaseResponse<java.lang.Object>
     */
    @PostMapping(value = "manage/v2/program/list")
    @ApiOperation(value = "PC患者列表v2", notes = "PC患者列表v2")
    public BaseResponse<Object> pcPatientListV2(@RequestHeader("token") String token,
                                                @RequestBody @Validated PatientInFoListVo patient, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patient.setUserId(tokenEntity.getId());
        // Both list versions stay mapped side by side, so changing one business method leaves the
        // other path unchanged.
        return BaseResponse.success(iPatientInfoBusiness.getPatientListV2(patient));
    }





    /**
     * pc患者建档门店统计列表
     * param: [statisticsVO]
     * return: com.tormeria.framework.response.BaseResponse<java.lang.Object>
     */
    @PostMapping(value = "manage/v1/program/storeStatistics")
    @ApiOperation(value = "PC患者建档门店统计列表", notes = "PC患者建档门店统计列表")
    public BaseResponse<Object> pcPatientStoreStatistics(@RequestHeader("token") String token,
                                                         @RequestHeader("channel") String channel,
                                                         @RequestBody @Validated StoreStatisticsVO statisticsVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The user id goes into the statistics body so the business layer receives it with the
        // filter fields in one object.
        statisticsVO.setUserId(tokenEntity.getId());
        // The v1 path delegates to the V2 store-statistics business method.
        return BaseResponse.success(iPatientInfoBusiness.pcPatientStoreStatisticsV2(statisticsVO));
    }


    /**
     * pc患者建档员工统计列表
     * param: [statisticsVO]
     * return: com.tormeria.framework.response.BaseResponse<java.lang.Object>
     */
    @PostMapping(value = "manage/v1/program/staffStatistics")
    @ApiOperation(value = "PC患者建档员工统计列表", notes = "PC患者建档员工统计列表")
    public BaseResponse<Object> pcPatientStaffStatistics(@RequestHeader("token") String token,
                                                         @RequestHeader("channel") String channel,
                                                         @RequestBody @Validated StoreStatisticsVO statisticsVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        statisticsVO.setUserId(tokenEntity.getId());
        // The same StoreStatisticsVO, stamped with the same user id, is also the input of
        // exportStaffStatistics.
        return BaseResponse.success(iPatientInfoBusiness.getPatientStaffStatistics(statisticsVO));
    }

    /***
     * pc患者病种统计列表
     * @param token
     * @param channel
     * @param diseaseStatisticsVO
     * @param bindingResult
     * @return
     */
    @PostMapping(value = "manage/v1/program/diseaseStatistics")
    @ApiOperation(value = "PC患者病种统计列表", notes = "PC患者病种统计列表")
    public BaseResponse<Object> pcPatientDiseaseStatistics(@RequestHeader("token") String token,
                                                           @RequestHeader("channel") String channel,
                                                           @RequestBody @Validated DiseaseStatisticsVO diseaseStatisticsVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The disease statistics body carries its own userId field, filled from the token like the
        // store statistics.
        diseaseStatisticsVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.getPatientDiseaseStatistics(diseaseStatisticsVO));
    }

    /***
     * 获取本地患者信息详情
     * @param appCode
     * @param getThreeDrugInfoVO
     * @param bindingResult
     * @return
     */
    @PostMapping(value = "manage/v1/program/queryPatientByPhoneFromDB")
    @ApiOperation(value = "获取本地患者信息列表", notes = "获取本地患者信息列表")
    public BaseResponse<PatientInfoBO> queryPatientByPhoneFromDB(@RequestHeader(value = "appCode", required = false) String appCode,
                                                                 @RequestBody @Validated GetThreePatientListVO getThreeDrugInfoVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The header value replaces any appCode in the body, even when the header is absent and
        // the value is null.
        getThreeDrugInfoVO.setAppCode(appCode);
        // Although documented as a list, the response type is a single PatientInfoBO.
        return BaseResponse.success(iPatientInfoBusiness.queryPatientByPhoneFromDB(getThreeDrugInfoVO));
    }

    @ApiOperation(value = "打电话", notes = "打电话")
    @PostMapping(value = "/v1/call")
    public String call(String phone, String text) {
        // Arguments go to callDoctor in the order text then phone, the reverse of this method's
        // parameters; the raw String result is returned without a BaseResponse wrapper.
        return ihuyiManage.callDoctor(text, phone);
    }

    /**
     * The third-party paths take no token, so the lookup uses only the validated body, the same
     * GetThreePatientListVO as queryPatientByPhoneFromDB.
     */
    @PostMapping(value = "/three/v1/getPatientInfoByThree")
    @ApiOperation(value = "获取三方患者信息列表", notes = "获取三方患者信息列表")
    public BaseResponse<GetThreePatientInfoDto> getPatientInfoByThree(@RequestBody @Validated GetThreePatientListVO getThreeDrugInfoVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientInfoBusiness.getPatientInfoByThree(getThreeDrugInfoVO));
    }

    /**
     * DTP archive creation takes no token; any operator or owner must come from the body.
     */
    @PostMapping(value = "/dtp/v1/addPatient")
    @ApiOperation(value = "dtp购药新增患者档案", notes = "dtp购药新增患者档案")
    public BaseResponse<String> addPatient(@RequestBody @Validated PatientDtpQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Whatever identifier or message the business layer returns is passed through as the
        // String payload.
        return BaseResponse.success(iPatientInfoBusiness.addPatient(qo));
    }

    @PostMapping(value = "/dtp/v1/bindPatientInfo")
    @ApiOperation(value = "合约购药-绑定患者", notes = "合约购药-绑定患者")
    public BaseResponse<Boolean> bindPatientInfo(@RequestBody @Validated PatientDtpQO qo) {
        return BaseResponse.success(iPatientInfoBusiness.bindPatientInfo(qo));
    }

    @GetMapping(value = "/dtp/v1/unbindPatientInfo")
    @ApiOperation(value = "合约购药-解绑会员", notes = "合约购药-解绑会员")
    public BaseResponse<Boolean> unbindPatientInfo(@RequestParam("id") Integer id, @RequestParam(value = "platform", required = false) Integer platform) {
        return BaseResponse.success(iPatientInfoBusiness.unbindPatientInfo(id, platform));
    }

    @PostMapping(value = "/dtp/v1/updatePatient")
    @ApiOperation(value = "dtp购药修改患者档案", notes = "dtp购药修改患者档案")
    public BaseResponse<String> updatePatient(@RequestBody @Validated PatientDtpQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientInfoBusiness.updatePatient(qo));
    }

    @PostMapping(value = "/dtp/v1/getPatient")
    @ApiOperation(value = "dtp购药获取患者档案列表", notes = "dtp购药获取患者档案列表")
    public BaseResponse<List<GetPatientDTO>> getPatient(@RequestBody @Validated GetPatientQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientInfoBusiness.getPatient(qo));
    }

    @PostMapping(value = "/dtp/v1/updatePatientStore")
    @ApiOperation(value = "dtp购药下单完成后修改患者药店", notes = "dtp购药下单完成后修改患者药店")
    public BaseResponse<String> updatePatientStore(@RequestBody @Validated UpdatePatientStoreQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientInfoBusiness.updatePatientStore(qo));
    }

    @PostMapping(value = "/three/v1/syncPatientInfoToErp")
    @ApiOperation(value = "向ERP同步会员(患者)信息", notes = "向ERP同步会员(患者)信息")
    public BaseResponse syncPatientInfoToErp(@RequestBody @Validated SyncPatienInfo syncPatienInfo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iPatientInfoBusiness.syncPatientInfoToErp(syncPatienInfo));
    }

    @PostMapping(value = "/dtp/v1/queryIndexData")
    @ApiOperation(value = "dtp患者数统计首页获取数据接口", notes = "dtp患者数统计首页获取数据接口")
    public BaseResponse<QueryDTPPatientIndexVO> queryIndexData(@RequestHeader("token") String token,
                                                               @RequestBody @Validated QueryDTPPatientIndexQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The token's user id is written onto the query before the dashboard figures are computed.
        qo.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.queryIndexData(qo));
    }

    @GetMapping(value = "/dtp/v1/queryIndexDataPatient")
    @ApiOperation(value = "dtp患者数量变化趋势图获取数据接口", notes = "dtp患者数量变化趋势图获取数据接口")
    public BaseResponse<EchartsResponseDTO> queryIndexDataPatient(@RequestHeader("token") String token, Integer queryType) throws Exception {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iPatientInfoBusiness.queryIndexDataPatient(queryType, tokenEntity.getId()));
    }

    @GetMapping(value = "/v1/queryIndexDataMember")
    @ApiOperation(value = "数据纵览-会员接口", notes = "数据纵览-会员接口")
    public BaseResponse<EchartsResponseDTO> queryIndexDataMember(@RequestHeader("token") String token, Integer queryType, Integer memberType) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iPatientInfoBusiness.queryIndexDataMember(queryType, tokenEntity.getId(), memberType));
    }


    /**
     * Takes the same inputs as queryIndexDataMember but returns an untyped Object payload, the
     * pie-chart data for the same query.
     */
    @GetMapping(value = "/v1/queryDataMemberPie")
    public BaseResponse<Object> queryDataMemberPie(@RequestHeader("token") String token, Integer queryType, Integer memberType) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iPatientInfoBusiness.queryDataMemberPie( queryType, tokenEntity.getId(), memberType));
    }


    @GetMapping(value = "/dtp/v1/queryIndexDataCondition")
    @ApiOperation(value = "dtp药历数量变化趋势图获取数据接口", notes = "dtp药历数量变化趋势图获取数据接口")
    public BaseResponse<EchartsResponseDTO> queryIndexDataCondition(@RequestHeader("token") String token, Integer queryType) throws Exception {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iPatientInfoBusiness.queryIndexDataCondition(queryType, tokenEntity.getId()));
    }

    @GetMapping(value = "/dtp/v1/queryIndexDataPrescription")
    @ApiOperation(value = "dtp处方数量变化趋势图获取数据接口", notes = "dtp处方数量变化趋势图获取数据接口")
    public BaseResponse<EchartsResponseDTO> queryIndexDataPrescription(@RequestHeader("token") String token, Integer queryType) throws Exception {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iPatientInfoBusiness.queryIndexDataPrescription(queryType, tokenEntity.getId()));
    }

    @OptionAuthProcess(value = "patient-export-order")
    @PostMapping("/manage/v1/exportConsumptionImages")
    @ApiOperation(value = "导出消费图片", notes = "导出消费图片")
    public void exportConsumptionImages(@RequestBody DrugOrderImagesVO drugOrderImagesVO, HttpServletResponse response, BindingResult bindingResult) {
        drugOrderImagesBusiness.exportConsumptionImages(drugOrderImagesVO, response);
    }


    /**
     * 根据年龄计算默认生日
     */
    @ApiOperation("根据生日计算年龄")
    @GetMapping("/v1/getBirthdayByAge")
    public BaseResponse<String> getBirthdayByAge(@RequestParam("age") String age) {
        return iPatientInfoBusiness.getBirthdayByAge(age);
    }

    /**
     * 根据生日计算年龄
     */
    @ApiOperation("根据生日计算年龄")
    @GetMapping("/v1/getAgeByBirthday")
    public BaseResponse<String> getAgeByBirthday(@RequestParam("birthday") String birthday) {
        return iPatientInfoBusiness.getAgeByBirthday(birthday);
    }

    /**
     * 导出患者列表信息
     * param: [patient]
     * return: com.tormeria.framework.response.BaseResponse<java.lang.Boolean>
     */
    @ApiOperation("导出患者列表信息")
    @PostMapping("/export/patientListInfo")
    public BaseResponse<Boolean> exportPatientListInfo(@RequestHeader("token") String token,
                                                       @RequestBody @Validated PatientInFoListVo patient, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The export uses the same body type and the same token-based user id as the list
        // endpoints, so the exported rows follow the same user scoping.
        patient.setUserId(tokenEntity.getId());
        // The Boolean result is wrapped after the business layer has already written the file to
        // the response.
        return BaseResponse.success(iPatientInfoBusiness.exportPatientListInfo(patient, response));
    }

    /**
     * 按建档门店导出
     *
     * @param statisticsVO
     * @return
     */
    @ApiOperation("按建档门店导出")
    @PostMapping(value = "/export/patientStoreStatistics")
    public BaseResponse<Boolean> exportPatientStoreStatistics(@RequestHeader("token") String token,
                                                              @RequestBody @Validated StoreStatisticsVO statisticsVO, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        statisticsVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.exportPatientStoreStatistics(statisticsVO, response));
    }

    /***
     * 按建档员工导出
     * @param token
     * @param statisticsVO 请求参数
     * @param response 返回对象
     * @return
     */
    @PostMapping(value = "/export/staffStatistics")
    @ApiOperation(value = "PC患者建档员工统计列表导出", notes = "PC患者建档员工统计列表导出")
    public BaseResponse<Boolean> exportStaffStatistics(@RequestHeader("token") String token,
                                                       @RequestBody @Validated StoreStatisticsVO statisticsVO, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The staff export is stamped the same way as the staff statistics list.
        statisticsVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.exportStaffStatistics(statisticsVO, response));
    }

    /**
     * 按病种统计导出
     *
     * @param diseaseStatisticsVO
     * @return
     */
    @ApiOperation("按病种统计列表导出")
    @PostMapping(value = "/export/patientDiseaseStatistics")
    public BaseResponse<Boolean> exportPatientDiseaseStatistics(@RequestHeader("token") String token,
                                                                @RequestBody @Validated DiseaseStatisticsVO diseaseStatisticsVO, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Disease export mirrors pcPatientDiseaseStatistics without the channel header.
        diseaseStatisticsVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.exportPatientDiseaseStatistics(diseaseStatisticsVO, response));
    }

    /***
     * 患者详情
     * @param patientId 患者ID
     * @return
     */
    @GetMapping("/query/patient/detailAndMedical")
    @ApiOperation(value = "患者详情及药历信息", notes = "患者详情及药历信息")
    public BaseResponse<PatientDetailAndMedicalDto> queryPatientDetailAndMedical(@RequestParam(name = "patientId") String patientId,
                                                                                 @RequestParam(name = "splitType") Integer splitType) {
        return BaseResponse.success(iPatientInfoBusiness.queryPatientDetailAndMedical(patientId, splitType));
    }

    /**
     * 批量更新患者的所属人员
     *
     * @param batchUpdatePatientQo
     * @return
     */
    @ApiOperation("批量更新患者的所属人员")
    @PostMapping("/batchUpdateCreatePerson")
    public BaseResponse<Boolean> batchUpdateCreatePerson(@RequestHeader("token") String token,
                                                         @RequestBody BatchUpdatePatientQo batchUpdatePatientQo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The token's user id is attached so the batch change runs in the context of the logged-in
        // user.
        batchUpdatePatientQo.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientInfoBusiness.batchUpdateCreatePerson(batchUpdatePatientQo));
    }

    /**
     * 小程序开卡详情接口
     *
     * @param patient
     * @return
     */
    @PostMapping(value = "manage/v1/program/wx/details")
    @ApiOperation(value = "小程序开卡详情接口", notes = "小程序患者详情")
    public BaseResponse<WxPatientInfoDto> wxPatientDetails(@RequestBody @Validated PatientInFoListVo patient) {
        return BaseResponse.success(iPatientInfoBusiness.wxPatientDetails(patient));
    }


    /***
     * 患者购药分析列表查询
     * @param token 登录令牌
     * @param qo
     * @return
     */
    @ApiOperation(value = "患者购药分析列表查询")
    @PostMapping("/queryPatientBuyDrugOrderList")
    public Object queryPatientBuyDrugOrderList(@RequestHeader("token") String token,
                                               @RequestBody PatientOrderStaticsQo qo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        // isPage true marks this as the paged list call; the export endpoint below sets false on
        // the same query type.
        qo.setIsPage(true);
        return iPatientInfoBusiness.queryPatientBuyDrugOrderList(qo);
    }

    /***
     * 导出患者购药分析列表
     * @param token 登录令牌
     * @param conditionDto 查询条件
     * @param response 响应参数
     * @return
     */
    @ApiOperation(value = "导出患者购药分析列表")
    @PostMapping("/exportPatientBuyDrugOrderList")
    public BaseResponse<Boolean> exportPatientBuyDrugOrderList(@RequestHeader("token") String token,
                                                               @RequestBody @Validated PatientOrderStaticsQo conditionDto,
                                                               HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // Setting isPage false distinguishes this export call from the paged list call, which sets
        // it true; the body is also @Validated here, unlike in the list call.
        conditionDto.setIsPage(false);
        return BaseResponse.success(iPatientInfoBusiness.exportPatientBuyDrugOrderList(conditionDto, response));
    }

    /***
     * 规范用药统计列表
     * @param token 登录令牌
     * @param qo
     * @return
     */
    @ApiOperation(value = "示例品牌规范用药统计列表")
    @PostMapping("/getLsStandardMedicalStaticList")
    public Object getLsStandardMedicalStaticList(@RequestHeader("token") String token,
                                                 @RequestBody LsStandardMedicationStaticsQo qo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        // Same paging flag rule as the purchase analysis list: true for the on-screen list, false
        // in the matching export.
        qo.setIsPage(true);
        return iPatientInfoBusiness.queryStandardMedicalStaticList(qo);
    }

    /***
     * 导出规范用药统计列表
     * @param token 登录令牌
     * @param conditionDto 查询条件
     * @param response 响应参数
     * @return
     */
    @ApiOperation(value = "导出示例品牌规范用药统计列表")
    @PostMapping("/exportLsStandardMedicalStaticList")
    public BaseResponse<Boolean> exportLsStandardMedicalStaticList(@RequestHeader("token") String token,
                                                               @RequestBody @Validated LsStandardMedicationStaticsQo conditionDto,
                                                               HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // The export request body is validated while the list request body is not, so a body
        // accepted by the list call can still be rejected here.
        conditionDto.setIsPage(false);
        return BaseResponse.success(iPatientInfoBusiness.exportStandardMedicalStaticList(conditionDto, response));
    }

    /***
     * 规范用药患者详细统计列表
     * @param token 登录令牌
     * @param qo
     * @return
     */
    @ApiOperation(value = "示例品牌规范用药患者详细统计列表")
    @PostMapping("/getLsStandardMedicalPatientStaticList")
    public Object getLsStandardMedicalPatientStaticList(@RequestHeader("token") String token,
                                                        @RequestBody LsStandardMedicationPatientStaticsQo qo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        // The patient-level statistics list follows the same rule: token user id, isPage true,
        // result returned unwrapped.
        qo.setIsPage(true);
        return iPatientInfoBusiness.queryStandardMedicalPatientStaticList(qo);
    }

    /***
     * 导出规范用药患者详细统计列表
     * @param token 登录令牌
     * @param conditionDto
     * @return
     */
    @ApiOperation(value = "导出示例品牌规范用药患者详细统计列表")
    @PostMapping("/exportLsStandardMedicalPatientStaticList")
    public BaseResponse<Boolean> exportLsStandardMedicalPatientStaticList(@RequestHeader("token") String token,
                                                                          @RequestBody @Validated LsStandardMedicationPatientStaticsQo conditionDto,
                                                              HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // The paging flag is false for the export; the result is wrapped in a success response
        // after the file has been written.
        conditionDto.setIsPage(false);
        return BaseResponse.success(iPatientInfoBusiness.exportStandardMedicalPatientStaticList(conditionDto, response));
    }
}

/*
 * Exposes a patient's condition records as POST endpoints under /api/condition/manage/v1/program,
 * in nine sections: images, general diagnosis, tumour diagnosis, medication experience, treatment,
 * added medication and health guidance, drugs used, medication evaluation and medication
 * follow-up. Each handler binds the JSON body, lets Spring validate it into a BindingResult, and
 * returns the first field error's message if there is one. Otherwise it passes the body to
 * PatientConditionService and returns that service's BaseResponse as is. Every delete except the
 * image one sets status to -1 before delegating, and in every section but general diagnosis that
 * delegation goes to the section's ordinary update method. List endpoints take a query object and
 * return a PageHelper PageInfo of result objects, and the controller keeps no state besides the
 * injected service.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.ConditionImagesBO;
import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.tormeria.patient.pojo.qo.ConditionCurrencyDiagnosisQO;
import com.tormeria.patient.pojo.qo.ConditionDrugsHealthyQO;
import com.tormeria.patient.pojo.qo.ConditionEvaluationQO;
import com.tormeria.patient.pojo.qo.ConditionExperienceQO;
import com.tormeria.patient.pojo.qo.ConditionFollowupQO;
import com.tormeria.patient.pojo.qo.ConditionImagesQO;
import com.tormeria.patient.pojo.qo.ConditionStageQO;
import com.tormeria.patient.pojo.qo.ConditionTreatmentQO;
import com.tormeria.patient.pojo.qo.ConditionTumourDiagnosisQO;
import com.tormeria.patient.pojo.vo.ConditionCurrencyDiagnosisVO;
import com.tormeria.patient.pojo.vo.ConditionDrugsHealthyVO;
import com.tormeria.patient.pojo.vo.ConditionEvaluationVO;
import com.tormeria.patient.pojo.vo.ConditionExperienceVO;
import com.tormeria.patient.pojo.vo.ConditionFollowupVO;
import com.tormeria.patient.pojo.vo.ConditionImagesVO;
import com.tormeria.patient.pojo.vo.ConditionStageVO;
import com.tormeria.patient.pojo.vo.ConditionTreatmentVO;
import com.tormeria.patient.pojo.vo.ConditionTumourDiagnosisVO;
import com.tormeria.patient.service.PatientConditionService;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Swagger lists these endpoints under one tag, and the class-level path is joined to each method
 * mapping, so addImages, for example, is served at /api/condition/manage/v1/program/addImages.
 */
@Api(tags = "患者病情资料 API")
@RequestMapping("/api/condition")
@RestController
public class PatientConditionController {

    /**
     * Injected service that every handler calls once on its success path; the response body each
     * endpoint returns is whatever this service builds.
     */
    @Autowired
    private PatientConditionService patientConditionService;

    // 图片
    @PostMapping("manage/v1/program/addImages")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加图片", notes = "添加图片")
    public BaseResponse<String> addImages(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionImagesVO conditionImagesVO, BindingResult bindingResult) {
        // Validation failures land in bindingResult instead of throwing because that parameter
        // directly follows the validated body. Moving it would make a bad body end the request
        // with an exception before this check. Only the first field error's default message is
        // sent back, so a body failing on two fields reports just one of them.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Both headers are required by their mappings, so Spring rejects a request lacking token
        // or channel before this method runs; the VO goes to the service exactly as bound.
        return patientConditionService.addImages(conditionImagesVO);
    }

    /**
     * Image deletion takes the query object, not the image VO, and calls a dedicated service
     * delete, so it is the one delete here that does not set status to -1.
     */
    @PostMapping("manage/v1/program/delImages")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "根据id删除图片", notes = "根据id删除图片")
    public BaseResponse<String> delImages(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionImagesQO conditionImagesQO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Which QO fields select the image to remove is decided by the service; the same QO type
        // also drives the listing in getImages.
        return patientConditionService.delImages(conditionImagesQO);
    }

    /**
     * Listing images keeps the patient-edit-option annotation, as getExperience does; the other
     * list endpoints below are mapped without it.
     */
    @PostMapping("manage/v1/program/getImages")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "获取图片列表", notes = "获取图片列表")
    public BaseResponse<PageInfo<ConditionImagesBO>> getImages(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionImagesQO conditionImagesQO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The controller does no paging itself; the PageInfo of ConditionImagesBO comes back from
        // the service untouched.
        return patientConditionService.getImages(conditionImagesQO);
    }

    // 通用诊断情况
    @PostMapping("manage/v1/program/addCurrency")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加通用诊断情况", notes = "添加通用诊断情况")
    public BaseResponse<String> addCurrency(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO, BindingResult bindingResult) {
        // Add and update take the same VO type, so both run the same validation rules; which
        // operation happens depends only on the service method called below.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return patientConditionService.addCurrency(conditionCurrencyDiagnosisVO);
    }

    /**
     * On update the controller leaves status as the client sent it, so whether a -1 mark is kept
     * or replaced depends on the request and the service.
     */
    @PostMapping("manage/v1/program/updateCurrency")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改通用诊断情况", notes = "修改通用诊断情况")
    public BaseResponse<String> updateCurrency(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return patientConditionService.updateCurrency(conditionCurrencyDiagnosisVO);
    }

    /**
     * Delete validates the whole VO, so a delete body has to meet the same constraints as an add
     * body, not merely name the record.
     */
    @PostMapping("manage/v1/program/deleteCurrency")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除通用诊断情况", notes = "删除通用诊断情况")
    public BaseResponse<Boolean> deleteCurrency(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Status is set to -1 after validation and before delegation, so the service always
        // receives the marked value whatever the client sent. General diagnosis is the only
        // section whose delete goes to its own service delete method, which is why this endpoint
        // returns Boolean where the other deletes return String.
        conditionCurrencyDiagnosisVO.setStatus(-1);
        return patientConditionService.deleteCurrency(conditionCurrencyDiagnosisVO);
    }

    /**
     * No edit-option annotation here; the list still needs the token and channel headers and a
     * query object that passes validation.
     */
    @PostMapping("manage/v1/program/getCurrency")
    @ApiOperation(value = "获取通用诊断情况列表", notes = "获取通用诊断情况列表")
    public BaseResponse<PageInfo<ConditionCurrencyDiagnosisBO>> getCurrency(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionCurrencyDiagnosisQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The QO is handed over unchanged; filtering and the page returned are the service's work.
        return patientConditionService.getCurrency(qo);
    }

    // 肿瘤诊断情况
    @PostMapping("manage/v1/program/addTumour")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加肿瘤诊断情况", notes = "添加肿瘤诊断情况")
    public BaseResponse<String> addTumour(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTumourDiagnosisVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Tumour records follow the same add path as general diagnosis: a validated VO passed
        // straight to the service.
        return patientConditionService.addTumour(vo);
    }

    @PostMapping("manage/v1/program/updateTumour")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改肿瘤诊断情况", notes = "修改肿瘤诊断情况")
    public BaseResponse<String> updateTumour(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTumourDiagnosisVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return patientConditionService.updateTumour(vo);
    }

    /**
     * Tumour deletion validates the full VO exactly like an update and then reuses the update
     * path.
     */
    @PostMapping("manage/v1/program/deleteTumour")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除肿瘤诊断情况", notes = "删除肿瘤诊断情况")
    public BaseResponse<String> deleteTumour(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTumourDiagnosisVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // With status forced to -1 the service receives exactly what an update with that status
        // would carry, so any change to how updateTumour treats status also changes what deleting
        // a tumour record does.
        vo.setStatus(-1);
        return patientConditionService.updateTumour(vo);
    }

    /**
     * This tumour list is mapped without the edit-option annotation.
     */
    @PostMapping("manage/v1/program/getTumour")
    @ApiOperation(value = "获取肿瘤诊断情况列表", notes = "获取肿瘤诊断情况列表")
    public BaseResponse<PageInfo<ConditionTumourDiagnosisBO>> getTumour(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTumourDiagnosisQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The page of ConditionTumourDiagnosisBO is returned as the service built it.
        return patientConditionService.getTumour(qo);
    }

    // 用药体验
    @PostMapping("manage/v1/program/addExperience")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加用药体验", notes = "添加用药体验")
    public BaseResponse<String> addExperience(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionExperienceVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Medication experience add passes the validated VO on unchanged, like the sections above.
        return patientConditionService.addExperience(vo);
    }

    @PostMapping("manage/v1/program/updateExperience")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改用药体验", notes = "修改用药体验")
    public BaseResponse<String> updateExperience(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionExperienceVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Update shares its VO type and validation with add and delete in this section.
        return patientConditionService.updateExperience(vo);
    }

    @PostMapping("manage/v1/program/deleteExperience")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除用药体验", notes = "删除用药体验")
    public BaseResponse<String> deleteExperience(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionExperienceVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Deleting a medication experience is updateExperience with status -1; a client that sends
        // status 0 or 1 in the body still ends up with -1, because this assignment overwrites it.
        vo.setStatus(-1);
        return patientConditionService.updateExperience(vo);
    }

    /**
     * Like getImages, this listing keeps the edit-option annotation that the remaining list
     * endpoints leave out.
     */
    @PostMapping("manage/v1/program/getExperience")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "获取用药体验", notes = "获取用药体验")
    public BaseResponse<PageInfo<ConditionExperienceBO>> getExperience(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionExperienceQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Returns a PageInfo of ConditionExperienceBO from the service unchanged.
        return patientConditionService.getExperience(qo);
    }

    // 治疗情况
    @PostMapping("manage/v1/program/addTreatment")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加治疗情况", notes = "添加治疗情况")
    public BaseResponse<String> addTreatment(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTreatmentVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Treatment add mirrors the other sections: validation guard, then direct delegation.
        return patientConditionService.addTreatment(vo);
    }

    @PostMapping("manage/v1/program/updateTreatment")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改治疗情况", notes = "修改治疗情况")
    public BaseResponse<String> updateTreatment(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTreatmentVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Treatment update and delete both end in updateTreatment; only the status assignment in
        // deleteTreatment separates them.
        return patientConditionService.updateTreatment(vo);
    }

    @PostMapping("manage/v1/program/deleteTreatment")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除治疗情况", notes = "删除治疗情况")
    public BaseResponse<String> deleteTreatment(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTreatmentVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Because status is written only after the error check, an invalid body is refused without
        // any status change and nothing reaches the service.
        vo.setStatus(-1);
        return patientConditionService.updateTreatment(vo);
    }

    /**
     * Treatment listing is mapped without the edit-option annotation.
     */
    @PostMapping("manage/v1/program/getTreatment")
    @ApiOperation(value = "获取治疗情况", notes = "获取治疗情况")
    public BaseResponse<PageInfo<ConditionTreatmentBO>> getTreatment(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionTreatmentQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The page of ConditionTreatmentBO comes straight from the service.
        return patientConditionService.getTreatment(qo);
    }

    // 新增用药和健康指导
    @PostMapping("manage/v1/program/addHealthy")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加新增用药和健康指导", notes = "添加新增用药和健康指导")
    public BaseResponse<String> addHealthy(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionDrugsHealthyVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // This section uses the ConditionDrugsHealthy types throughout: the VO for add, update and
        // delete, the QO for listing and the BO inside the returned page.
        return patientConditionService.addHealthy(vo);
    }

    @PostMapping("manage/v1/program/updateHealthy")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改新增用药和健康指导", notes = "修改新增用药和健康指导")
    public BaseResponse<String> updateHealthy(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionDrugsHealthyVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Update forwards the VO as bound, status included.
        return patientConditionService.updateHealthy(vo);
    }

    @PostMapping("manage/v1/program/deleteHealthy")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除新增用药和健康指导", notes = "删除新增用药和健康指导")
    public BaseResponse<String> deleteHealthy(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionDrugsHealthyVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Deletion routes through updateHealthy with status -1, so whatever response updateHealthy
        // builds, error or success, is what the delete caller receives.
        vo.setStatus(-1);
        return patientConditionService.updateHealthy(vo);
    }

    /**
     * Listed without the edit-option annotation.
     */
    @PostMapping("manage/v1/program/getHealthy")
    @ApiOperation(value = "获取新增用药和健康指导", notes = "获取新增用药和健康指导")
    public BaseResponse<PageInfo<ConditionDrugsHealthyBO>> getHealthy(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionDrugsHealthyQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The page of ConditionDrugsHealthyBO is returned unchanged.
        return patientConditionService.getHealthy(qo);
    }

    // 使用的药物
    @PostMapping("manage/v1/program/addStage")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加使用的药物", notes = "添加使用的药物")
    public BaseResponse<String> addStage(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionStageVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The drugs-used section is backed by the ConditionStage types; add passes the validated
        // VO on unchanged.
        return patientConditionService.addStage(vo);
    }

    @PostMapping("manage/v1/program/updateStage")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改使用的药物", notes = "修改使用的药物")
    public BaseResponse<String> updateStage(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionStageVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Stage update and delete share this service method.
        return patientConditionService.updateStage(vo);
    }

    @PostMapping("manage/v1/program/deleteStage")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除使用的药物", notes = "删除使用的药物")
    public BaseResponse<String> deleteStage(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionStageVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same status-marking pattern as the earlier sections: status becomes -1 and updateStage
        // handles the rest.
        vo.setStatus(-1);
        return patientConditionService.updateStage(vo);
    }

    /**
     * No edit-option annotation on this list.
     */
    @PostMapping("manage/v1/program/getStage")
    @ApiOperation(value = "获取使用的药物", notes = "获取使用的药物")
    public BaseResponse<PageInfo<ConditionStageBO>> getStage(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionStageQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The page of ConditionStageBO comes from the service as is.
        return patientConditionService.getStage(qo);
    }

    // 用药评估
    @PostMapping("manage/v1/program/addEvaluation")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加用药评估", notes = "添加用药评估")
    public BaseResponse<String> addEvaluation(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionEvaluationVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Evaluation add delegates the validated VO without changes.
        return patientConditionService.addEvaluation(vo);
    }

    @PostMapping("manage/v1/program/updateEvaluation")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改用药评估", notes = "修改用药评估")
    public BaseResponse<String> updateEvaluation(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionEvaluationVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Evaluation update receives the VO with whatever status the client supplied.
        return patientConditionService.updateEvaluation(vo);
    }

    @PostMapping("manage/v1/program/deleteEvaluation")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除用药评估", notes = "删除用药评估")
    public BaseResponse<String> deleteEvaluation(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionEvaluationVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Status -1 then updateEvaluation, so evaluation deletion shares update's validation rules
        // and service path.
        vo.setStatus(-1);
        return patientConditionService.updateEvaluation(vo);
    }

    /**
     * This evaluation list carries no edit-option annotation.
     */
    @PostMapping("manage/v1/program/getEvaluation")
    @ApiOperation(value = "获取用药评估", notes = "获取用药评估")
    public BaseResponse<PageInfo<ConditionEvaluationBO>> getEvaluation(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionEvaluationQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Returns the service's page of ConditionEvaluationBO unchanged.
        return patientConditionService.getEvaluation(qo);
    }

    // 用药随访
    @PostMapping("manage/v1/program/addFollowup")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "添加用药随访", notes = "添加用药随访")
    public BaseResponse<String> addFollowup(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionFollowupVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Follow-up add follows the same validate-then-delegate path as every other add.
        return patientConditionService.addFollowup(vo);
    }

    @PostMapping("manage/v1/program/updateFollowup")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "修改用药随访", notes = "修改用药随访")
    public BaseResponse<String> updateFollowup(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionFollowupVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Follow-up update and delete both reach updateFollowup.
        return patientConditionService.updateFollowup(vo);
    }

    @PostMapping("manage/v1/program/deleteFollowup")
    @OptionAuthProcess("patient-edit-option")
    @ApiOperation(value = "删除用药随访", notes = "删除用药随访")
    public BaseResponse<String> deleteFollowup(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionFollowupVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // As in the other sections, this overwrite makes -1 the only status the service sees on a
        // follow-up delete, whatever the body held.
        vo.setStatus(-1);
        return patientConditionService.updateFollowup(vo);
    }

    /**
     * The follow-up list is mapped without the edit-option annotation.
     */
    @PostMapping("manage/v1/program/getFollowup")
    @ApiOperation(value = "获取用药随访", notes = "获取用药随访")
    public BaseResponse<PageInfo<ConditionFollowupBO>> getFollowup(@RequestHeader("token") String token, @RequestHeader("channel") String channel, @RequestBody @Validated ConditionFollowupQO qo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Returns the service's page of ConditionFollowupBO without changes.
        return patientConditionService.getFollowup(qo);
    }
}

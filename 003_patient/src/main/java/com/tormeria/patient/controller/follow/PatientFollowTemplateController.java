/*
 * Exposes listing and editing of follow-up templates under /api/follow/template. Both handlers
 * pass the request body straight to IPatientFollowTemplateBusiness and wrap its result in
 * BaseResponse.success. Only the update is tagged with the follow-edit-option auth annotation.
 */
package com.tormeria.patient.controller.follow;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IPatientFollowTemplateBusiness;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 回访模板管理接口
 */
@Api(tags = "回访模板")
@RequestMapping("/api/follow/template")
@RestController
public class PatientFollowTemplateController {

    /**
     * The single collaborator. It holds all template logic, since the controller keeps no state of
     * its own.
     */
    @Autowired
    private IPatientFollowTemplateBusiness iPatientFollowTemplateBusiness;

    /**
     * 获取回访模板
     */
    @PostMapping("/manage/v1/list")
    @ApiOperation(value = "获取回访模板列表",notes = "获取回访模板列表")
    public BaseResponse<PageInfo<PatientFollowTemplateBO>> getTemplate(@RequestBody PageVO pageVO) {
        // The PageVO body carries the paging input, and the service returns a PageHelper PageInfo
        // of template BOs.
        return BaseResponse.success(iPatientFollowTemplateBusiness.getPatientFollowTemplateList(pageVO));
    }


    /**
     * 修改回访模板
     */
    @OptionAuthProcess("follow-edit-option")
    @PostMapping("/manage/v1/update")
    @ApiOperation(value = "修改回访模板",notes = "修改回访模板")
    public BaseResponse<Integer> updateTemplate(@RequestBody PatientFollowTemplateBO bo) {
        // The Integer returned by the service is passed back unchanged.
        return BaseResponse.success(iPatientFollowTemplateBusiness.updatePatientFollowTemplate(bo));
    }
}

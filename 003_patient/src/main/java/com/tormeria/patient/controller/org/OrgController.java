/*
 * Exposes organization maintenance endpoints for saving, editing, reading, deleting and listing
 * organization records, plus an id reset trigger. Each body-taking endpoint validates its request
 * and passes it to the organization info service, returning that service's result inside a success
 * response. Editing, reading by id and deleting require a token header; saving and listing do not.
 */
package com.tormeria.patient.controller.org;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.qo.org.OrgInfoQo;
import com.tormeria.patient.pojo.qo.org.OrgListQo;
import com.tormeria.patient.pojo.vo.org.OrgTreeVo;
import com.tormeria.patient.service.org.OrgInfoService;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 组织机构相关处理功能
 **/
@Api(tags = "组织机构功能接口")
@RequestMapping("/api/org")
@RestController
public class OrgController {

    @Autowired
    private TokenUtil tokenUtil;

    @Autowired
    private OrgInfoService orgInfoService;

    @ApiOperation("保存机构信息")
    @PostMapping(value = "/add")
    public BaseResponse<Boolean> saveOrgInfo(@RequestBody @Validated OrgInfoQo conditionDto) {
        // Save and update take the same OrgInfoQo type. A body that fails validation is rejected
        // before this method runs, so the service only sees validated input.
        return BaseResponse.success(orgInfoService.saveOrgInfo(conditionDto));
    }

    @ApiOperation("编辑机构信息")
    @PostMapping(value = "/update")
    public BaseResponse<Boolean> updateOrgInfo(@RequestHeader("token") String token, @RequestBody @Validated OrgInfoQo conditionDto) {
        return BaseResponse.success(orgInfoService.updateOrgInfo(conditionDto));
    }

    @ApiOperation("获取机构详情信息")
    @PostMapping(value = "/getOrgDetailById")
    public BaseResponse<OrgInfoQo> getOrgDetailById(@RequestHeader("token") String token, @RequestBody @Validated OrgInfoQo conditionDto) {
        // The detail response reuses the request type OrgInfoQo, so the caller gets back the same
        // shape it sends, as returned by the service.
        return BaseResponse.success(orgInfoService.getOrgDetailById(conditionDto));
    }

    @ApiOperation("删除机构")
    @PostMapping(value = "/deleteOrgInfo")
    public BaseResponse<Object> deleteOrgInfo(@RequestHeader("token") String token, @RequestBody @Validated OrgInfoQo conditionDto) {
        return BaseResponse.success(orgInfoService.deleteOrgInfo(conditionDto));
    }

    @ApiOperation("获取机构列表")
    @PostMapping(value = "/getOrgList")
    public BaseResponse<OrgTreeVo> getOrgList(@RequestBody @Validated OrgListQo conditionDto) {
        // The list comes back as a single OrgTreeVo rather than a flat collection.
        return BaseResponse.success(orgInfoService.getOrgList(conditionDto));
    }

    @GetMapping(value = "/resetOrgId")
    public BaseResponse resetOrgId(){
        // The reset takes no input and its outcome is not returned; the response signals success
        // once the call returns without throwing.
        orgInfoService.resetOrgId();
        return BaseResponse.success();
    }

}

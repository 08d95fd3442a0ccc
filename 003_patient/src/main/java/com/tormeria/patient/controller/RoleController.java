/*
 * Provides role endpoints under /api/role for listing roles, saving, deleting and fetching the
 * detail of a single role, all backed by IRoleInfoBusiness. Most endpoints resolve the token
 * header through TokenUtil, and list, save and delete write the resulting user id onto the request
 * object before delegating. Only the id from the token reaches the business layer, not any user id
 * the client sent. Save, delete and detail check the BindingResult first and return the first
 * field error's message without reading the token.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.dto.RoleInfoDto;
import com.tormeria.patient.pojo.vo.RoleInfoVO;
import com.tormeria.patient.pojo.vo.role.RoleDeleteReqVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailReqVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailRespVO;
import com.tormeria.patient.pojo.vo.role.RoleSaveReqVO;
import com.tormeria.patient.pojo.vo.role.RoleSaveRespVO;
import com.tormeria.patient.service.IRoleInfoBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 角色
 */
@Api(tags = "角色 API")
@RequestMapping(value = "/api/role")
@RestController
public class RoleController {

    @Autowired
    private IRoleInfoBusiness iRoleInfoBusiness;

    /**
     * Resolves the token header into a TokenEntity, whose id becomes the user id on list, save and
     * delete requests.
     */
    @Autowired
    TokenUtil tokenUtil;

    /**
     * 仅当前用户新增的角色列表
     * @param token
     * @return
     */
    @PostMapping(value = "manage/v1/account/filter/roleBySelf")
    @ApiOperation(value = "角色列表", notes = "管理端角色分页列表")
    public BaseResponse<List<RoleInfoDto>> roleFilterBySelf(@RequestHeader(value = "token") String token) {
        // With no request body, a fresh RoleInfoVO carries only the token's user id, so this
        // endpoint lists roles with no other filters applied.
        RoleInfoVO roleInfoVO = new RoleInfoVO();
        roleInfoVO.setUserId(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(iRoleInfoBusiness.roleBySelf(roleInfoVO));
    }

    /**
     * 角色列表
     * @param token
     * @param roleInfoVO
     * @return
     */
    @PostMapping(value = "manage/v1/account/roleBySelf")
    @ApiOperation(value = "根据自己用户获取角色列表", notes = "根据自己用户获取角色列表")
    public BaseResponse<List<RoleInfoDto>> roleBySelf(@RequestHeader(value = "token") String token,
                                                    @RequestBody RoleInfoVO roleInfoVO) {
        // Any userId in the posted body is overwritten with the token's id, so the client can add
        // other filters but cannot choose the user.
        roleInfoVO.setUserId(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(iRoleInfoBusiness.roleBySelf(roleInfoVO));
    }

    /**
     * 保存角色
     * @param token
     * @param roleSaveReqVO
     * @return
     */
    @OptionAuthProcess("role-edit-option")
    @PostMapping(value = "manage/v1/save")
    @ApiOperation(value = "保存角色", notes = "管理端新增、编辑角色")
    public BaseResponse<RoleSaveRespVO> save(@RequestHeader(value = "token") String token,
                                             @RequestBody @Validated RoleSaveReqVO roleSaveReqVO,
                                             BindingResult bindingResult) {
        // Validation runs before the token is parsed, so a malformed body is reported as a field
        // error even when the token is bad.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The user id is stamped after validation and just before the business call, so the saved
        // role is tied to the token's user.
        roleSaveReqVO.setUserId(tokenUtil.getTokenEntity(token).getId());
        return iRoleInfoBusiness.save(roleSaveReqVO);
    }

    /**
     * 角色删除
     * @param token
     * @param roleDeleteReqVO
     * @return
     */
    @OptionAuthProcess("role-edit-option")
    @PostMapping(value = "manage/v1/delete")
    @ApiOperation(value = "删除角色", notes = "删除角色")
    public BaseResponse<Object> delete(@RequestHeader(value = "token") String token,
                                       @RequestBody @Validated RoleDeleteReqVO roleDeleteReqVO,
                                       BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Delete follows the same sequence as save: validate, set the user id from the token, then
        // return the business layer's response unchanged.
        roleDeleteReqVO.setUserId(tokenUtil.getTokenEntity(token).getId());
        return iRoleInfoBusiness.delete(roleDeleteReqVO);
    }

    /**
     * 角色详情
     * @param token
     * @param roleDetailReqVO
     * @return
     */
    @PostMapping(value = "manage/v1/detail")
    @ApiOperation(value = "角色详情", notes = "角色详情")
    public BaseResponse<RoleDetailRespVO> detail(@RequestHeader(value = "token") String token,
                                              @RequestBody @Validated RoleDetailReqVO roleDetailReqVO,
                                              BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        tokenUtil.getTokenEntity(token);
        // The detail request goes to the business layer without a user id being set on it.
        return iRoleInfoBusiness.detail(roleDetailReqVO);
    }
}

/*
 * Exposes disease item endpoints: a paged list, a tree view, and save and delete operations. All
 * four take an IcdItemPageVO body and delegate to IIcdItemBusiness. The list, save and delete
 * handlers check a BindingResult and return the first field error as a BaseResponse error. The
 * tree handler has no BindingResult, so a failed validation there surfaces as a Spring exception.
 * Save and delete carry the same disease-edit-option key in @OptionAuthProcess.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.dto.IcdItemDto;
import com.tormeria.patient.pojo.dto.IcdItemTreeVo;
import com.tormeria.patient.pojo.vo.IcdItemPageVO;
import com.tormeria.patient.service.IIcdItemBusiness;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags ={"病种信息 API"} )
@RequestMapping("/api/diseases")
@RestController
public class IcdItemController {

    @Autowired
    private IIcdItemBusiness iIcdItemBusiness;

    @PostMapping(value = "manage/v1/diseases/list")
    @ApiOperation(value = "获取病种列表",notes = "特殊规则：" +
            "1.不传 icdItemType 和 icdType 查询所有病种" +
            "2.icdItemType 为空 icdType = 1 查询所有病种" +
            "3.icdItemType 不为空  icdType = 1 查询所有特定类型" +
            "4.icdType 不为 1 时必传 icdMnemonic 查询具体类型的病症")
    public BaseResponse<PageInfo<IcdItemDto>> getIcdItemList(@RequestBody @Validated IcdItemPageVO icdItemPageVO,
                                                     BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iIcdItemBusiness.getIcdItemList(icdItemPageVO));
    }

    @PostMapping(value = "manage/v1/diseases/tree/list")
    @ApiOperation(value = "病种列表树状结构",notes = "病种列表树状结构")
    public BaseResponse<IcdItemTreeVo> getIcdItemTreeList(@RequestBody @Validated IcdItemPageVO icdItemPageVO){
        return BaseResponse.success(iIcdItemBusiness.getIcdItemTreeList(icdItemPageVO));
    }

    @OptionAuthProcess("disease-edit-option")
    @PostMapping(value = "manage/v1/saveDiseases")
    @ApiOperation(value = "保存病种信息",notes = "保存病种信息")
    public BaseResponse<Integer> saveDiseases(@RequestBody @Validated IcdItemPageVO icdItemPageVO,
                                                 BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iIcdItemBusiness.saveDiseases(icdItemPageVO));
    }

    @OptionAuthProcess("disease-edit-option")
    @PostMapping(value = "manage/v1/deleteDisease")
    @ApiOperation(value = "删除病种信息",notes = "删除病种信息")
    public BaseResponse<Boolean> deleteDisease(@RequestBody @Validated IcdItemPageVO icdItemPageVO,
                                               BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iIcdItemBusiness.deleteDisease(icdItemPageVO));
    }
}

/*
 * Serves the medication-history (药历) template screens: list, save, edit, change attributes or
 * delete a template, and delete a single field. Endpoints that take a token resolve the caller
 * through TokenUtil and use the caller's id to scope the list or to stamp the request body before
 * delegating to ChronicDiseaseTemplateBusiness. updateChoice and deleteTemplateField take no
 * token. They first change the template through the business bean, and only when that succeeds do
 * they remove related patient disease parameters through IPatientDiseaseParameterBusiness. This
 * keeps parameters from being dropped for a template change that failed.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.ChronicDiseaseTemplateListDto;
import com.tormeria.patient.pojo.vo.ChronicTemplateFieldVo;
import com.tormeria.patient.pojo.vo.SaveChronicTemplateVo;
import com.tormeria.patient.pojo.vo.UpdateChronicTemplateVo;
import com.tormeria.patient.service.IPatientDiseaseParameterBusiness;
import com.tormeria.patient.service.impl.ChronicDiseaseTemplateBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "药历模版API")
@RequestMapping("/api/chronicTemplate")
@RestController
public class ChronicDiseaseTemplateController {

    @Resource
    TokenUtil tokenUtil;
    @Resource
    private ChronicDiseaseTemplateBusiness chronicDiseaseTemplateBusiness;
    @Resource
    private IPatientDiseaseParameterBusiness iPatientDiseaseParameterBusiness;


    @ApiOperation("药历模版列表")
    @PostMapping("/getTemplateList")
    public BaseResponse<List<ChronicDiseaseTemplateListDto>> getTemplateList(@RequestHeader("token") String token){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The list is scoped to the caller's user id from the token, so each user sees only the
        // templates the business layer ties to that id.
        return chronicDiseaseTemplateBusiness.getTemplateList(tokenEntity.getId());
    }

    @ApiOperation("修改属性/删除模版")
    @PostMapping("/updateChoice")
    public BaseResponse<String> updateChoice(@RequestBody @Validated ChronicTemplateFieldVo chronicDiseaseTemplate){

        // The template change runs first; its success decides whether the parameter cleanup below
        // happens.
        BaseResponse<String> response = chronicDiseaseTemplateBusiness.updateChoice(chronicDiseaseTemplate);

        // Cleanup runs only when the update succeeded and isDelete is exactly 1. A null isDelete
        // skips it, so a plain attribute change leaves parameters alone. The group id is what is
        // passed for deletion.
        if(response.isSuccess() && chronicDiseaseTemplate.getIsDelete() != null && chronicDiseaseTemplate.getIsDelete().equals(1) ){//删除模版
        //清空 分组下的所有字段信息
            iPatientDiseaseParameterBusiness.deletePatientDiseaseParameterByTemplateIdId(chronicDiseaseTemplate.getGroupId());
        }

        // On success a fresh success response is returned, so any data carried by the business
        // response is dropped. On failure the business error is returned as is.
        return response.isSuccess() ? BaseResponse.success() : response;
    }

    @ApiOperation("新增药历模版")
    @PostMapping("/saveTemplate")
    public BaseResponse<String> saveTemplate (@RequestHeader("token") String token
            , @RequestBody @Validated SaveChronicTemplateVo template
            , BindingResult bindingResult){
        //异常统一处理
        if(bindingResult.hasErrors()){
            // Because a BindingResult follows the @Validated body, validation failures do not
            // throw. Only the first field error's message is returned to the client.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The user id comes from the token and overwrites any value the client put in the body.
        template.setUserId(tokenEntity.getId());

        // The account number is passed separately from the user id stamped on the template.
        return chronicDiseaseTemplateBusiness.saveTemplate(template,tokenEntity.getAccountNo());
    }

    @ApiOperation("编辑模版")
    @PostMapping("/updateTemplate")
    public BaseResponse<String> updateTemplate (@RequestHeader("token") String token
            , @RequestBody @Validated UpdateChronicTemplateVo template
            , BindingResult bindingResult){
        //异常统一处理
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        template.setUserId(tokenEntity.getId());

        // Unlike save, only the user id is stamped; no account number is passed to the update.
        return chronicDiseaseTemplateBusiness.updateTemplate(template);
    }


    @ApiOperation("删除字段")
    @GetMapping("/deleteTemplateField")
    public BaseResponse<String> deleteTemplateField (@RequestParam Long id){
        BaseResponse<String> response = chronicDiseaseTemplateBusiness.deleteTemplateField(id);

        if(response.isSuccess()){
            // Parameter cleanup runs only after the field deletion reports success, and it is
            // keyed by the same id as the deleted field.
            iPatientDiseaseParameterBusiness.deletePatientDiseaseParameterByTemplateIdId(id);
        }
        return BaseResponse.success();
    }




}

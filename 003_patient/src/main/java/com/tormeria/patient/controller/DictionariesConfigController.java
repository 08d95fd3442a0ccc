/*
 * Single management endpoint under /api/dictionaries that returns the dictionary configuration
 * entries matching a DictionariesConfigQO through IDictionariesConfigBusiness. The request body is
 * bean-validated first, then the token header is resolved through TokenUtil, and only then does
 * the query run.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.DictionariesConfigBO;
import com.tormeria.patient.pojo.qo.DictionariesConfigQO;
import com.tormeria.patient.service.IDictionariesConfigBusiness;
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

@Api(tags = "字典配置表接口")
@RequestMapping("/api/dictionaries")
@RestController
public class DictionariesConfigController {

    @Autowired
    private IDictionariesConfigBusiness iDictionariesConfigBusiness;

    @Autowired
    TokenUtil tokenUtil;

    @PostMapping("/manage/v1/getDictionariesConfigList")
    @ApiOperation(value = "调用查看字典配置表接口", notes = "调用查看字典配置表接口")
    public BaseResponse<List<DictionariesConfigBO>> getDictionariesConfigList(@RequestHeader(value = "token") String token,
                                                                              @RequestBody @Validated
                                                                                      DictionariesConfigQO dictionariesConfigQO
            ,BindingResult bindingResult){
        // On a validation failure, the first field error's message is returned before the token is
        // resolved or the service is called, so invalid bodies never reach TokenUtil.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iDictionariesConfigBusiness.getDictionariesConfigList(dictionariesConfigQO));
    }
}

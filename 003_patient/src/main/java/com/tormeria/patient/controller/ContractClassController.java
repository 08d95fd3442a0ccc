/*
 * Manages contract class configurations: save (create or edit), delete, lookup by name, and a
 * paged list. The save and delete endpoints carry the OptionAuthProcess marker with the key
 * "contractClass-option-config". save, getByName and getList read the caller's id from the token
 * through TokenUtil and pass it on, so data is scoped per user. delete acts on the given id alone.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.ContractClassConfigDto;
import com.tormeria.patient.pojo.model.ContractClassConfig;
import com.tormeria.patient.pojo.vo.ContractClassConfigListVo;
import com.tormeria.patient.pojo.vo.SaveContractClassConfigVo;
import com.tormeria.patient.service.impl.ContractClassConfigBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "合约类型API")
@RestController
@RequestMapping("/api/contractClass")
public class ContractClassController {
    @Resource
    private ContractClassConfigBusiness contractClassConfigBusiness;
    @Resource
    TokenUtil tokenUtil;

    /**
     * The same permission key guards both save and delete.
     */
    @OptionAuthProcess("contractClass-option-config")//新增/编辑 权限控制
    @ApiOperation("新增/编辑")
    @PostMapping("/save")
    public BaseResponse<String> save(@RequestHeader("token") String token, @RequestBody @Validated SaveContractClassConfigVo contractClassConfigVo,
                                     BindingResult bindingResult){
        //判断是否为空
        if(StringUtils.isEmpty(contractClassConfigVo.getContractClassName())  ){
            // This check runs before the binding errors, so a missing name always produces this
            // message. StringUtils.isEmpty catches null and "", but a name of only spaces passes.
            return BaseResponse.error("分类名称不能为空");
        }
        //异常统一处理
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);

        // The token's user id overwrites any userId in the body before saving.
        contractClassConfigVo.setUserId(tokenEntity.getId());
        return contractClassConfigBusiness.save(contractClassConfigVo);
    };

    @OptionAuthProcess("contractClass-option-config")//删除 权限控制
    @ApiOperation("删除")
    @GetMapping("/delete")
    public BaseResponse<String> delete (@RequestParam Long id){
        // No token is read here. Deletion is by primary key alone, with only the permission marker
        // applied.
        return contractClassConfigBusiness.delete(id);
    }

    @ApiOperation("查询")
    @GetMapping("/getByName")
    public BaseResponse<ContractClassConfig> getByName (@RequestHeader("token") String token,@RequestParam String name) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String userId = tokenEntity.getId();
        // The lookup uses both the name and the caller's user id, so the same name can resolve
        // differently for different users.
        return contractClassConfigBusiness.getByName(name,userId);
    }

    @ApiOperation("分类列表")
    @PostMapping("/getList")
    public BaseResponse<PageInfo<ContractClassConfigDto>> getList(@RequestHeader("token") String token, @RequestBody ContractClassConfigListVo contractClassConfigListVo,
                                                                  BindingResult bindingResult){
        //异常统一处理
        if(bindingResult.hasErrors()){
            // As in save, only the first field error's default message is returned.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);

        // The user id is stamped from the token, so a client-supplied userId in the filter body is
        // replaced before paging.
        contractClassConfigListVo.setUserId(tokenEntity.getId());
        return contractClassConfigBusiness.getList(contractClassConfigListVo);
    }

}

/*
 * Exposes HTTP endpoints under /api/pharmaceuticalCompany for a paged list, lookup by id,
 * save-or-update and deletion of company records, each handing its input straight to the injected
 * IPharmaceuticalCompanyBusiness. Only the save endpoint reads the token header. TokenUtil turns
 * it into a TokenEntity, and the entity's account number goes to the business layer along with the
 * request body. List and lookup results are wrapped with BaseResponse.success here, while save and
 * delete return the response object the business layer builds.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanySaveOrUpdateBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.PharmaceuticalCompanyQO;
import com.tormeria.patient.service.IPharmaceuticalCompanyBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 品牌Controller
 */
@Api(tags = "品牌接口")
@CrossOrigin
@RequestMapping(value = "/api/pharmaceuticalCompany")
@RestController
public class PharmaceuticalCompanyController {


    @Autowired
    private IPharmaceuticalCompanyBusiness pharmaceuticalCompanyBusiness;

    @Autowired
    private TokenUtil tokenUtil;


    @OptionAuthProcess("")
    @RequestMapping(value = "/v1/getList", method = RequestMethod.POST)
    @ApiOperation(value = "品牌列表", notes = "品牌分页列表")
    public BaseResponse<PageInfo<PharmaceuticalCompanyBO>> getList(@RequestBody @Valid PharmaceuticalCompanyQO pharmaceuticalCompanyQO){

        // The body is marked @Valid with no BindingResult parameter, so a constraint failure makes
        // Spring throw before this line runs; invalid queries never reach the business call.
        PageInfo<PharmaceuticalCompanyBO> pageInfo = pharmaceuticalCompanyBusiness.getPharmaceuticalCompanyList(pharmaceuticalCompanyQO);
        return BaseResponse.success(pageInfo);
    }

    /**
     * The argument has no binding annotation, so Spring treats it as an optional request parameter
     * with the argument's name; a request that omits it passes null on to the business lookup.
     */
    @GetMapping("/v1/getById")
    @ApiOperation(value = "根据id获取品牌",notes = "根据id获取品牌")
    public BaseResponse<PharmaceuticalCompanyBO> getPharmaceuticalCompanyById(String pharmaceuticalId){
        return BaseResponse.success(pharmaceuticalCompanyBusiness.getPharmaceuticalCompanyById(pharmaceuticalId));
    }


    @OptionAuthProcess("")
    @PostMapping("/v1/saveOrUpdate")
    @ApiOperation(value = "品牌新增/修改",notes = "品牌新增/修改")
    public BaseResponse save( @RequestBody @Valid PharmaceuticalCompanySaveOrUpdateBO pharmaceuticalCompanySaveBO ,
                            @RequestHeader(value = "token") String token){

        // The token header is mandatory for this mapping; only the account number of the resolved
        // entity is used, and it goes to the business method as a second argument next to the
        // validated body.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        BaseResponse result = pharmaceuticalCompanyBusiness.insertOrUpdatePharmaceuticalCompany( pharmaceuticalCompanySaveBO, tokenEntity.getAccountNo());

        return result;
    }


    @OptionAuthProcess("")
    @GetMapping("/v1/delete")
    @ApiOperation(value = "品牌删除",notes = "品牌删除")
    public BaseResponse delete( @RequestParam("id") String id){

        // The response comes whole from the business layer and is returned unchanged, whereas
        // getList and getById wrap raw results in success themselves.
        BaseResponse result = pharmaceuticalCompanyBusiness.deletePharmaceuticalCompanyById(id);
        return result;

    }



}

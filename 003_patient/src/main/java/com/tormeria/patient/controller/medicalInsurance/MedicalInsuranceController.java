/*
 * Provides the medical-insurance pooling endpoints, each a POST that takes a token header and a
 * validated JSON body. Every handler resolves the token to a TokenEntity through TokenUtil, writes
 * that entity's id into the query object as its user id, and then passes the object to
 * IMedicalInsuranceService. The user id therefore comes from the token and replaces any value the
 * client put in the body. Every handler except the list query wraps the service result in
 * BaseResponse.success; the list query returns the service result unchanged.
 */
package com.tormeria.patient.controller.medicalInsurance;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceDetailQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceListQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceQo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceDetailVo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceVo;
import com.tormeria.patient.service.medicalInsurance.IMedicalInsuranceService;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "医保统筹 API")
@RequestMapping("/api/medical/insurance")
public class MedicalInsuranceController {

    /**
     * Resolves the token header to the caller's account. Each handler calls it before it calls the
     * service.
     */
    @Resource
    private TokenUtil tokenUtil;

    @Resource
    private IMedicalInsuranceService iMedicalInsuranceService;

    /**
     * @description: 医保统筹统计查询列表
     * @param token
     * @param conditionDto
     * @return: java.lang.Object
     */
    @ApiOperation("医保统筹列表查询")
    @PostMapping("/queryMedicalInsuranceList")
    public Object queryMedicalInsuranceList(@RequestHeader("token") String token,
                                            @RequestBody @Validated MedicalInsuranceListQo conditionDto) {
        // Setting the id here makes the service receive the token owner's id rather than any user
        // id the client sent.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // Marks the query as paged. The export handler sets the same flag to false on the same
        // query type.
        conditionDto.setIsPage(true);
        // The declared return type is Object and the result is not wrapped, so the response body
        // has whatever shape the service returns.
        return iMedicalInsuranceService.queryMedicalInsuranceList(conditionDto);
    }

    /**
     * @description: 导出医保统筹列表
     * @param token
     * @param conditionDto
     * @param response
     * @return: com.tormeria.framework.response.BaseResponse<java.lang.Boolean>
     */
    @ApiOperation("导出医保统筹列表")
    @PostMapping("/exportMedicalInsuranceList")
    public BaseResponse<Boolean> exportMedicalInsuranceList(@RequestHeader("token") String token,
                                                            @RequestBody @Validated MedicalInsuranceListQo conditionDto,
                                                            HttpServletResponse response) {
        // Fills the user id from the token, the same way as the list query.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // Unlike the list query, paging is switched off before the service writes the export
        // through the servlet response. The Boolean that the service returns is wrapped in a
        // success response.
        conditionDto.setIsPage(false);
        return BaseResponse.success(iMedicalInsuranceService.exportMedicalInsuranceList(conditionDto, response));
    }

    /**
     * @description: 医保统筹-患者详情金额接口
     * @param token
     * @param conditionDto
     * @return: com.tormeria.framework.response.BaseResponse<MedicalInsuranceDetailVo>
     */
    @ApiOperation("医保统筹-患者详情金额接口")
    @PostMapping("/queryMedicalInsuranceDetail")
    public BaseResponse<MedicalInsuranceDetailVo> queryMedicalInsuranceDetail(@RequestHeader("token") String token,
                                                                              @RequestBody @Validated MedicalInsuranceDetailQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The detail query is a different type from the list query, but its user id is filled from
        // the token in the same way.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iMedicalInsuranceService.queryMedicalInsuranceDetail(conditionDto));
    }

    /**
     * @description: 新增门诊统筹接口
     * @param token
     * @param conditionDto
     * @return: com.tormeria.framework.response.BaseResponse<java.lang.String>
     */
    @ApiOperation("新增门诊统筹接口")
    @PostMapping("/add")
    public BaseResponse<String> saveMedicalInsuranceInfo(@RequestHeader("token") String token,
                                                         @RequestBody @Validated MedicalInsuranceQo conditionDto) {
        // Returns the String produced by the service's save, wrapped in a success response.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iMedicalInsuranceService.saveMedicalInsuranceInfo(conditionDto));
    }

    /**
     * @description: 更新门诊统筹接口
     * @param token
     * @param conditionDto
     * @return: com.tormeria.framework.response.BaseResponse<java.lang.Boolean>
     */
    @ApiOperation("更新门诊统筹接口")
    @PostMapping("/update")
    public BaseResponse<Boolean> updateMedicalInsuranceInfo(@RequestHeader("token") String token,
                                                            @RequestBody @Validated MedicalInsuranceQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iMedicalInsuranceService.updateMedicalInsuranceInfo(conditionDto));
    }

    /**
     * @description: 门诊统筹详情接口
     * @param token
     * @param conditionDto
     * @return: com.tormeria.framework.response.BaseResponse<MedicalInsuranceVo>
     */
    @ApiOperation("门诊统筹详情接口")
    @PostMapping("/query/detail")
    public BaseResponse<MedicalInsuranceVo> queryMedicalInsuranceById(@RequestHeader("token") String token,
                                                                      @RequestBody @Validated MedicalInsuranceQo conditionDto) {
        // This handler uses the same MedicalInsuranceQo as the add and update handlers. Any
        // validation constraints on that type therefore also apply to this lookup.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iMedicalInsuranceService.queryMedicalInsuranceById(conditionDto));
    }
}

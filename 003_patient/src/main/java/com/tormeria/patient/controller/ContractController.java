/*
 * Exposes the contract drug-purchase HTTP API under /api/contract and passes every request on to
 * IContractConfigBusiness, IContractClassConfigBusiness or ContractConfigBusiness. Management
 * endpoints read a token header, resolve it through TokenUtil and write the resulting id into the
 * request object's userId before they call the service. Applet endpoints under /v1 and /server/v1
 * instead take an appCode header and copy it into the request object. Some handlers return the
 * service's own BaseResponse unchanged, while others wrap a plain service result in
 * BaseResponse.success.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.ContractClassConfigAppletListDto;
import com.tormeria.patient.pojo.dto.ContractConfigAppletDetailDto;
import com.tormeria.patient.pojo.dto.ContractConfigAppletListDto;
import com.tormeria.patient.pojo.dto.ManagerContractDetailDto;
import com.tormeria.patient.pojo.dto.ManagerContractListDto;
import com.tormeria.patient.pojo.dto.ManagerContractSignRecordDto;
import com.tormeria.patient.pojo.dto.contract.ContractStatisticsByNameDto;
import com.tormeria.patient.pojo.vo.ContractClassVO;
import com.tormeria.patient.pojo.vo.ContractConfigVO;
import com.tormeria.patient.pojo.vo.ContractStatisticsConditionVo;
import com.tormeria.patient.pojo.vo.ManagerContractListVo;
import com.tormeria.patient.pojo.vo.ManagerContractSignRecordVo;
import com.tormeria.patient.pojo.vo.SaveContractConfigVo;
import com.tormeria.patient.pojo.vo.SignContractConfigVO;
import com.tormeria.patient.pojo.vo.UpdateContractStatusVo;
import com.tormeria.patient.service.IContractClassConfigBusiness;
import com.tormeria.patient.service.IContractConfigBusiness;
import com.tormeria.patient.service.impl.ContractConfigBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "合约购药接口API")
@RequestMapping("/api/contract")
@RestController
public class ContractController {

    /**
     * Class-configuration service, used only by the applet class-list endpoint
     * getContractClassConfigAppletList.
     */
    @Resource
    private IContractClassConfigBusiness iContractClassConfigBusiness;

    /**
     * Main contract service, called by every handler except test and the applet class-list
     * endpoint.
     */
    @Resource
    private IContractConfigBusiness iContractConfigBusiness;

    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Concrete service class, referenced only by test() to invoke editContractStatusJob directly.
     */
    @Autowired
    private ContractConfigBusiness contractConfigBusiness;

    /**
     * GET /api/contract/test takes no input and returns no body. It only triggers the service's
     * contract status job on demand.
     */
    @GetMapping("/test")
    public void test(){
        contractConfigBusiness.editContractStatusJob();
    }


    /**
     * Exports the sign-record statistics under the OptionAuthProcess key 'contract-export-config'.
     * The servlet response is passed to the service so it can write the export output itself, and
     * the handler's own return value is null.
     */
    @ApiOperation("导出签约统计")
    @OptionAuthProcess("contract-export-config")
    @PostMapping("/downloadSignRecord")
    public BaseResponse<String> downloadSignRecord(@RequestHeader(value = "token") String token,
                                              @RequestBody ManagerContractSignRecordVo managerContractSignRecordVo,
                                              HttpServletResponse response){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any userId sent in the body with the id taken from the token, so the service
        // sees the token owner rather than a client-supplied id.
        managerContractSignRecordVo.setUserId(tokenEntity.getId());
        iContractConfigBusiness.downloadSignRecord(managerContractSignRecordVo,response);
        return null;
    }




    /**
     * Paged sign-record details for the management side. It does the same token-to-userId step as
     * the export but returns the service's BaseResponse as is, and it carries no OptionAuthProcess
     * key.
     */
    @ApiOperation("签约患者明细统计")
    @PostMapping("/getContractSignRecord")
    public BaseResponse<PageInfo<ManagerContractSignRecordDto>> getContractSignRecord(@RequestHeader(value = "token") String token,
                                                                                      @RequestBody ManagerContractSignRecordVo managerContractSignRecordVo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        managerContractSignRecordVo.setUserId(tokenEntity.getId());
        return iContractConfigBusiness.getContractSignRecord(managerContractSignRecordVo);
    }



    /**
     * Uses the same OptionAuthProcess key, 'contract-option-config', as save. No token header is
     * read here, so unlike save the service gets no userId from this handler.
     */
    @OptionAuthProcess("contract-option-config")
    @ApiOperation("管理端操作：删除/发布/结束")
    @PostMapping("/updateContractStatus")
    public BaseResponse<String> updateContractStatus(@RequestBody UpdateContractStatusVo updateContractStatusVo) {
          return iContractConfigBusiness.updateContractStatus(updateContractStatusVo);
        }

    @ApiOperation("合约详情")
    @GetMapping("/getDetail")
    public BaseResponse<ManagerContractDetailDto> getManagerDetail(@RequestParam Long contractId){
        return iContractConfigBusiness.getManagerDetail(contractId);
    }

    @ApiOperation("合约列表")
    @PostMapping("/getContractList")
    public BaseResponse<PageInfo<ManagerContractListDto>>
        getContractList(@RequestHeader(value = "token") String token,
                        @RequestBody ManagerContractListVo managerContractListVo,
                        BindingResult bindingResult) {
        // When binding recorded errors, the handler returns the first field error's default
        // message as BaseResponse.error and the service is never called.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        managerContractListVo.setUserId(tokenEntity.getId());
        return iContractConfigBusiness.getContractList(managerContractListVo);
    }


    /**
     * A single endpoint serves both create and edit, as its operation label says. The caller's
     * token id is stamped into userId before the service runs.
     */
    @OptionAuthProcess("contract-option-config")
    @ApiOperation("创建/编辑合约")
    @PostMapping("/save")
    public BaseResponse<String> save(@RequestHeader(value = "token") String token,
                                     @RequestBody SaveContractConfigVo saveContractConfigVo){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        saveContractConfigVo.setUserId(tokenEntity.getId());
        return iContractConfigBusiness.save(saveContractConfigVo);
    }

    /* ------------------------------合约购药---------------------------*/

    @PostMapping("/server/v1/getContractClassConfigAppletListByMy")
    @ApiOperation(value = "获取我的合约列表", notes = "获取我的合约列表")
    public BaseResponse<PageInfo<ContractConfigAppletListDto>> getContractClassConfigAppletListByMy(@RequestHeader(value = "appCode") String appCode,
                                                                                                    @RequestBody ContractConfigVO contractConfigVO) {
        // The appCode header replaces whatever appCode the body held. The paged result is then
        // wrapped in BaseResponse.success.
        contractConfigVO.setAppCode(appCode);
        return BaseResponse.success(iContractConfigBusiness.getContractConfigAppletListByMy(contractConfigVO));
    }

    /**
     * The home-page list takes no body, so a fresh ContractConfigVO holding only the appCode is
     * built and passed to getContractConfigAppletList, not to the ByMy variant.
     */
    @PostMapping("/v1/getContractClassConfigAppletListByHome")
    @ApiOperation(value = "小程序获取合约购药列表--首页", notes = "小程序获取合约购药列表--首页")
    public BaseResponse<List<ContractConfigAppletListDto>> getContractClassConfigAppletListByHome(@RequestHeader(value = "appCode") String appCode) {
        ContractConfigVO contractConfigVO = new ContractConfigVO();
        contractConfigVO.setAppCode(appCode);
        return BaseResponse.success(iContractConfigBusiness.getContractConfigAppletList(contractConfigVO));
    }

    /**
     * The applet class list is the only endpoint here backed by the class-configuration service.
     * Its appCode is copied into the ContractClassVO after the binding check.
     */
    @PostMapping("/v1/getContractClassConfigAppletList")
    @ApiOperation(value = "小程序获取合约购药列表", notes = "小程序获取合约购药列表")
    public BaseResponse<List<ContractClassConfigAppletListDto>> getContractClassConfigAppletList(@RequestHeader(value = "appCode") String appCode,
                                                                                                 @RequestBody ContractClassVO contractClassConfigVO,
                                                                                                 BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        contractClassConfigVO.setAppCode(appCode);
        return BaseResponse.success(iContractClassConfigBusiness.getContractClassConfigAppletList(contractClassConfigVO));
    }

    /**
     * The detail endpoint reuses the Java method name getContractClassConfigAppletList as an
     * overload. This is legal because the parameter types differ, and requests are routed by path,
     * not by method name.
     */
    @PostMapping("/server/v1/getContractConfigAppletDetail")
    @ApiOperation(value = "小程序获取合约购药详情", notes = "小程序获取合约购药详情")
    public BaseResponse<ContractConfigAppletDetailDto> getContractClassConfigAppletList(@RequestHeader(value = "appCode") String appCode,
                                                                                         @RequestBody ContractConfigVO contractConfigVO,
                                                                                         BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        contractConfigVO.setAppCode(appCode);
        return BaseResponse.success(iContractConfigBusiness.getContractConfigAppletDetail(contractConfigVO));
    }

    /**
     * The 'my' variant of the applet detail follows the same steps as the plain detail: binding
     * check, then appCode copy, then a wrapped service result.
     */
    @PostMapping("/server/v1/getContractConfigAppletDetailByMy")
    @ApiOperation(value = "小程序获取我的合约购药详情", notes = "小程序获取我的合约购药详情")
    public BaseResponse<ContractConfigAppletDetailDto> getContractConfigAppletDetailByMy(@RequestHeader(value = "appCode") String appCode,
                                                                                        @RequestBody ContractConfigVO contractConfigVO,
                                                                                        BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        contractConfigVO.setAppCode(appCode);
        return BaseResponse.success(iContractConfigBusiness.getContractConfigAppletDetailByMy(contractConfigVO));
    }

    @PostMapping("/v1/signContract")
    @ApiOperation(value = "签约购药", notes = "签约购药")
    public BaseResponse<String> signContract(@RequestHeader(value = "appCode") String appCode,
                                             @RequestBody @Validated SignContractConfigVO signContractConfigVO,
                                             BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        signContractConfigVO.setAppCode(appCode);
        return BaseResponse.success(iContractConfigBusiness.signContract(signContractConfigVO));
    }

    /**
     * Per-contract statistics, paged. Unlike the other management list endpoints, the service
     * returns plain data that is wrapped in BaseResponse.success here.
     */
    @ApiOperation("按合约纬度统计信息")
    @PostMapping("/getStatisticsByContractName")
    public BaseResponse<PageInfo<ContractStatisticsByNameDto>> getStatisticsByContractName(@RequestHeader(value = "token") String token,
                                                                                           @RequestBody ContractStatisticsConditionVo conditionVo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionVo.setUserId(tokenEntity.getId());
        return BaseResponse.success(iContractConfigBusiness.getStatisticsByContractName(conditionVo));
    }

    /**
     * Exports the same per-contract statistics. The service writes into the servlet response, and
     * the handler then returns an empty BaseResponse.success.
     */
    @ApiOperation("按合约纬度导出合约购药的统计数据")
    @PostMapping("/downExcelBySignContract")
    public BaseResponse<Void> downExcelBySignContract(@RequestHeader(value = "token") String token,
                                                      @RequestBody ContractStatisticsConditionVo conditionVo,
                                                      HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionVo.setUserId(tokenEntity.getId());
        iContractConfigBusiness.downExcelBySignContract(conditionVo, response);
        return BaseResponse.success();
    }
}

/*
 * Maps the /api/cold/chain endpoints onto IColdChainService: each method binds its input, may
 * stamp the caller's user id, and makes one service call. Endpoints with a token header resolve it
 * through TokenUtil and write the entity's id into the request DTO via setUserId before that call,
 * so the service sees the token's user instead of any userId sent in the body. Endpoints without
 * the header pass their input straight through. Two endpoints leave the usual BaseResponse
 * pattern: the export writes into the servlet response, and the route-planning endpoint returns
 * the service's object unwrapped.
 */
package com.tormeria.patient.controller.coldChain;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.cold.ColdChainConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainDeliverDetailVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainDetailConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainOrderQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainPatientInfoDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryRecordVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryTemperatureDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainStatusCondtionDto;
import com.tormeria.patient.pojo.dto.cold.ColdDeliverTemperatureConditionDto;
import com.tormeria.patient.pojo.dto.cold.UpdateColdChainInfoDto;
import com.tormeria.patient.pojo.model.ColdChainConfig;
import com.tormeria.patient.service.coldChain.IColdChainService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 冷链配送管理相关操作
 */
@RequestMapping(value = "/api/cold/chain")
@RestController
@ApiModel("冷链订单配送管理api")
@Api(tags = "冷链订单配送管理api")
public class ColdChainController {

    /**
     * Used only by endpoints that take a token header; its result supplies the user id stamped
     * into the request DTO.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Holds all business logic; each endpoint makes exactly one call to it.
     */
    @Autowired
    private IColdChainService iColdChainService;


    @ApiOperation("保存患者的冷链信息")
    @PostMapping(value = "/add")
    public BaseResponse<Long> saveColdChainInfo(@RequestHeader("token") String token, @RequestBody @Validated ColdChainConditionDto conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iColdChainService.saveColdChainInfo(conditionDto));
    }

    /**
     * The service call returns nothing that is read here: an exception from it propagates,
     * otherwise the response is a plain success with no data.
     */
    @ApiOperation("在冷链单中补充患者")
    @PostMapping(value = "/addPatientInfo")
    public BaseResponse addPatientInfo(@RequestHeader("token") String token, @RequestBody @Validated ColdChainPatientInfoDto coldChainPatientInfoDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        coldChainPatientInfoDto.setUserId(tokenEntity.getId());
        iColdChainService.addPatientInfo(coldChainPatientInfoDto);
        return BaseResponse.success();
    }

    /**
     * Neither token nor validation applies; the condition DTO goes to the service exactly as
     * posted.
     */
    @ApiOperation("根据id查询的冷链单详情")
    @PostMapping(value = "/getColdChainDetail")
    public BaseResponse<ColdChainDeliverDetailVo> getColdChainDeliverDetail(@RequestBody ColdChainDetailConditionDto conditionDto) {
        return BaseResponse.success(iColdChainService.getColdChainDeliverDetail(conditionDto));
    }


    /**
     * The status change is recorded against the token's user id, and the Boolean from the service
     * is returned as the data.
     */
    @ApiOperation("更改冷链配送状态")
    @PostMapping(value = "/update/coldChainDeliverStatus")
    public BaseResponse<Boolean> updateColdChainDeliverStatus(@RequestHeader("token") String token, @RequestBody ColdChainStatusCondtionDto condtionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        condtionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iColdChainService.updateColdChainDeliverStatus(condtionDto));
    }

    /**
     * Shares the condition DTO and token handling with the mini-program list endpoint below; the
     * two differ only in which service method builds the page.
     */
    @ApiOperation("查询冷链配送列表信息-管理端")
    @PostMapping(value = "/query/coldChainDeliverList")
    public BaseResponse<PageInfo<ColdChainQueryRecordVo>> queryColdChainDeliverList(@RequestHeader("token") String token, @RequestBody ColdChainQueryConditionDto conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iColdChainService.queryColdChainDeliverList(conditionDto));
    }

    @ApiOperation("查询冷链配送列表信息-小程序端")
    @PostMapping(value = "/query/coldChainDeliverListPr")
    public BaseResponse<PageInfo<ColdChainQueryRecordVo>> queryColdChainDeliverListPr(@RequestHeader("token") String token, @RequestBody ColdChainQueryConditionDto conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iColdChainService.queryColdChainDeliverListPr(conditionDto));
    }


    @ApiOperation("查询冷链配送途中的温度信息")
    @PostMapping(value = "/query/deliver-temperature")
    public BaseResponse<ColdChainQueryTemperatureDto> queryDeliverTemperatureInfo(@RequestBody ColdDeliverTemperatureConditionDto conditionDto) {
        return BaseResponse.success(iColdChainService.queryDeliverTemperatureInfo(conditionDto));
    }

    @ApiOperation("关联销售单号与冷链数据")
    @PostMapping(value = "/save/coldChain-order")
    public BaseResponse<Boolean> saveColdChainAndOrderRelation(@RequestHeader("token") String token, @RequestBody ColdChainOrderQueryConditionDto conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iColdChainService.saveColdChainAndOrderRelation(conditionDto));
    }

    @ApiOperation("补充冷链数据")
    @PostMapping(value = "/update/coldChain-order")
    public BaseResponse updateColdChainAndOrderRelation(@RequestHeader("token") String token, @RequestBody  UpdateColdChainInfoDto conditionDto) {
        // The try covers the token lookup as well as the service call, so a BusinessException from
        // either step becomes BaseResponse.error carrying its message; other exception types are
        // not caught and propagate.
        try {
            TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
            conditionDto.setUserId(tokenEntity.getId());
            iColdChainService.updateColdChainAndOrderRelation(conditionDto);
        } catch (BusinessException businessException) {
            return BaseResponse.error(businessException.getMessage());
        }
        return BaseResponse.success();
    }

    /**
     * The service writes the export into the HttpServletResponse passed in, and the BaseResponse
     * returned afterwards carries no data; the body is validated as in the add endpoint.
     */
    @ApiOperation(value = "冷链订单列表导出")
    @PostMapping(value = "/downloadColdChainList")
    public BaseResponse<Void> downloadColdChainList(@RequestHeader("token") String token, @RequestBody @Validated ColdChainQueryConditionDto conditionDto , HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iColdChainService.downloadColdChainList(conditionDto ,response );
        return BaseResponse.success();
    }

    /**
     * pharmaceuticalId comes from the query string and is handed over without checks.
     */
    @ApiOperation("读取冷链配置")
    @GetMapping(value = "/readColdChainConfig")
    public BaseResponse<List<ColdChainConfig>> readColdChainConfig(String pharmaceuticalId) {
        return BaseResponse.success(iColdChainService.readColdChainConfig(pharmaceuticalId));
    }

    @ApiOperation("修改冷链配置")
    @GetMapping(value = "/updateColdChainConfig")
    public BaseResponse<Void> updateColdChainConfig(ColdChainConfig coldChainConfig) {
        iColdChainService.updateColdChainConfig(coldChainConfig);
        return BaseResponse.success();
    }

    /**
     * The whole HttpServletRequest goes to the service, which reads what it needs from it, and the
     * service's return value is sent back as is, not inside BaseResponse.
     */
    @ApiOperation("腾讯-路线规划接口-转发")
    @GetMapping(value = "/v1/driving")
    public Object driving(HttpServletRequest request) {
        return iColdChainService.driving(request);
    }

}

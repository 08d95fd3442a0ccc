/*
 * Serves cold-chain statistics under /api/coldChain/statistics, grouped three ways: by delivery
 * person, by drug and by store. Each grouping has a paged JSON query endpoint and an export
 * endpoint. Every handler resolves the caller from the token header, stamps that user id onto the
 * request object and hands it to IColdChainStatisticsService. Query results are wrapped with
 * BaseResponse.success here, while exports are written by the service straight to the servlet
 * response.
 */
package com.tormeria.patient.controller.coldChain;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreResVO;
import com.tormeria.patient.service.coldChain.IColdChainStatisticsService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 冷链管理相关接口
 */
@RequestMapping("/api/coldChain/statistics")
@RestController
@Api(tags = "冷链统计API")
@CrossOrigin(origins = "*")
public class ColdChainManagerStatisticsController {

    private static final Logger log = LoggerFactory.getLogger(ColdChainManagerStatisticsController.class);

    @Autowired
    TokenUtil tokenUtil;

    /**
     * One service instance backs all six endpoints; each grouping calls its own pair of methods on
     * it.
     */
    @Autowired
    IColdChainStatisticsService coldChainStatisticsService;


    @PostMapping("/v1/byDeliverPerson")
    @ApiOperation(value = "按配送员统计", notes = "按配送员统计")
    public BaseResponse<PageInfo<StatisticsByDeliverPersonResVO>> statisticsByDeliverPerson(@RequestHeader(value = "token") String token,
                                       @RequestBody StatisticsByDeliverPersonReqVO reqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Replaces any userId sent in the body with the token's id, so the statistics are computed
        // for the caller.
        reqVO.setUserId(tokenEntity.getId());
        // The service returns a bare PageInfo, and the success wrapper is added here rather than
        // by the service, unlike the equipment controller.
        return BaseResponse.success(coldChainStatisticsService.statisticsByDeliverPerson(reqVO));
    }

    /**
     * Export takes the same request type as the query, so it accepts the same filter fields; it
     * returns void because the service writes the file to the response.
     */
    @PostMapping("/v1/byDeliverPersonExport")
    @ApiOperation(value = "按配送员统计导出", notes = "按配送员统计导出")
    public void statisticsByDeliverPersonExport(@RequestHeader(value = "token") String token,
                                                @RequestBody StatisticsByDeliverPersonReqVO reqVO,
                                                HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        reqVO.setUserId(tokenEntity.getId());
        coldChainStatisticsService.statisticsByDeliverPersonExport(reqVO, response);
    }

    /**
     * Drug statistics follow the same resolve, stamp, delegate and wrap sequence as the
     * delivery-person query.
     */
    @PostMapping("/v1/byDrug")
    @ApiOperation(value = "按药品统计", notes = "按药品统计")
    public BaseResponse<PageInfo<StatisticsByDrugResVO>> statisticsByDrug(@RequestHeader(value = "token") String token,
                                                                                 @RequestBody StatisticsByDrugReqVO reqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The user id must be set before the call, because the service receives only reqVO and the
        // response, not the token.
        reqVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(coldChainStatisticsService.statisticsByDrug(reqVO));
    }

    /**
     * Drug export writes its output through the servlet response, so no JSON body is produced.
     */
    @PostMapping("/v1/byDrugExport")
    @ApiOperation(value = "按药品统计导出", notes = "按药品统计导出")
    public void statisticsByDrugExport(@RequestHeader(value = "token") String token,
                                                @RequestBody StatisticsByDrugReqVO reqVO,
                                             HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        reqVO.setUserId(tokenEntity.getId());
        coldChainStatisticsService.statisticsByDrugExport(reqVO, response);
    }

    /**
     * Store statistics follow the same sequence, returning a PageInfo of StatisticsByStoreResVO.
     */
    @PostMapping("/v1/byStore")
    @ApiOperation(value = "按门店统计", notes = "按门店统计")
    public BaseResponse<PageInfo<StatisticsByStoreResVO>> statisticsByStore(@RequestHeader(value = "token") String token,
                                                                          @RequestBody StatisticsByStoreReqVO reqVO
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        reqVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(coldChainStatisticsService.statisticsByStore(reqVO));
    }

    /**
     * Store export accepts the same request type as the store query.
     */
    @PostMapping("/v1/byStoreExport")
    @ApiOperation(value = "按门店统计导出", notes = "按门店统计导出")
    public void statisticsByStoreExport(@RequestHeader(value = "token") String token,
                                      @RequestBody StatisticsByStoreReqVO reqVO,
                                      HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        reqVO.setUserId(tokenEntity.getId());
        // Unlike the query handlers, nothing is returned here; the content and headers of the
        // response are left to the service.
        coldChainStatisticsService.statisticsByStoreExport(reqVO, response);
    }

}

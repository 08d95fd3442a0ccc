/*
 * Serves sales-analysis reports grouped by drug, by drug and then person, by store, and by total
 * amount, each as a paged query and as an export. Every endpoint resolves the token header into a
 * TokenEntity through TokenUtil. It then writes that entity's id into the validated query object
 * as userId, sets isPage and hands the object to ISalesAnalysisService. Queries set isPage to true
 * and return the service result as Object. Exports set it to false, pass the HttpServletResponse
 * to the service and wrap its Boolean result in BaseResponse.success.
 */
package com.tormeria.patient.controller.salesAnalysis;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.salesAnalysis.SalesAnalysisListQo;
import com.tormeria.patient.service.salesAnalysis.ISalesAnalysisService;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName SalesAnalysisController
 * @Description 销售分析接口
 **/

@RestController
@Api(tags = "销售报表 API")
@RequestMapping("/api/sales/analysis")
public class SalesAnalysisController {

    /**
     * Turns the token header into the caller's TokenEntity. Every endpoint below depends on it.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Does all querying and exporting. This controller only prepares the condition object.
     */
    @Autowired
    private ISalesAnalysisService iSalesAnalysisService;


    /**
     * 按药品查询销售分析
     */
    @ApiOperation("按药品查询销售分析")
    @PostMapping("/querySalesAnalysisDrugList")
    public Object querySalesAnalysisDrugList(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        // Overwrites any userId sent in the body, so the report is always scoped to the token's
        // user.
        conditionDto.setUserId(tokenEntity.getId());
        // isPage is forced here rather than taken from the body; true selects the paged listing.
        conditionDto.setIsPage(true);
        // Returned as Object, so the response shape is whatever the service builds.
        return iSalesAnalysisService.querySalesAnalysisDrugList(conditionDto);
    }


    /**
     * 按药品查询销售分析导出
     */
    @ApiOperation("按药品查询销售分析导出")
    @PostMapping("/exportSalesAnalysisDrugList")
    public BaseResponse<Boolean> exportSalesAnalysisDrugList(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        conditionDto.setUserId(tokenEntity.getId());
        // false tells the service not to page, so the export is not limited to one page.
        conditionDto.setIsPage(false);
        return BaseResponse.success(iSalesAnalysisService.exportSalesAnalysisDrugList(conditionDto,response));
    }

    /**
     * 药品-人员下钻列表查询
     */
    @ApiOperation("药品-人员下钻列表查询")
    @PostMapping("/querySalesAnalysisPersonByDrug")
    public Object querySalesAnalysisPersonByDrug(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        conditionDto.setUserId(tokenEntity.getId());
        conditionDto.setIsPage(true);
        return iSalesAnalysisService.querySalesAnalysisPersonByDrug(conditionDto);
    }

    /**
     * 药品-人员下钻列表导出
     */
    @ApiOperation("药品-人员下钻列表导出")
    @PostMapping("/exportSalesAnalysisPersonByDrug")
    public BaseResponse<Boolean> exportSalesAnalysisPersonByDrug(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        // userId again comes from the token, as in every endpoint here.
        conditionDto.setUserId(tokenEntity.getId());
        // Unpaged, like every export in this controller.
        conditionDto.setIsPage(false);
        return BaseResponse.success(iSalesAnalysisService.exportSalesAnalysisPersonByDrug(conditionDto,response));
    }

    /**
     * 按门店查询销售分析
     */
    @ApiOperation("按门店查询销售分析")
    @PostMapping("/querySalesAnalysisStoreList")
    public Object querySalesAnalysisStoreList(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        conditionDto.setUserId(tokenEntity.getId());
        conditionDto.setIsPage(true);
        return iSalesAnalysisService.querySalesAnalysisStoreList(conditionDto);
    }


    /**
     * 按门店查询销售分析导出
     */
    @ApiOperation("按门店查询销售分析导出")
    @PostMapping("/exportSalesAnalysisStoreList")
    public BaseResponse<Boolean> exportSalesAnalysisStoreList(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        conditionDto.setUserId(tokenEntity.getId());
        conditionDto.setIsPage(false);
        return BaseResponse.success(iSalesAnalysisService.exportSalesAnalysisStoreList(conditionDto, response));
    }



    /**
     * 按销售总额查询销售分析
     */
    @ApiOperation("按销售总额查询销售分析")
    @PostMapping("/querySalesAnalysisAmountList")
    public Object querySalesAnalysisAmountList(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        conditionDto.setUserId(tokenEntity.getId());
        conditionDto.setIsPage(true);
        return iSalesAnalysisService.querySalesAnalysisAmountList(conditionDto);
    }


    /**
     * 按销售总额查询销售分析导出
     */
    @ApiOperation("按销售总额查询销售分析导出")
    @PostMapping("/exportSalesAnalysisAmountList")
    public BaseResponse<Boolean> exportSalesAnalysisAmountList(@RequestHeader("token") String tokenStr, @RequestBody @Validated SalesAnalysisListQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenStr);
        // As in the other endpoints, userId is overwritten from the token before the service call.
        conditionDto.setUserId(tokenEntity.getId());
        conditionDto.setIsPage(false);
        // The service's Boolean is wrapped in success as in the other exports. If the service
        // throws, the exception propagates instead of being wrapped.
        return BaseResponse.success(iSalesAnalysisService.exportSalesAnalysisAmountList(conditionDto, response));
    }

}

/*
 * Exposes the chronic-disease dashboard ("big screen") figures as POST endpoints, each a thin
 * pass-through to one method of ChronicDiseaseDataBigScreenService. Every endpoint takes the same
 * two inputs: a required "token" request header and an optional ignoreCache query or form
 * parameter. Only ignoreCache is forwarded, and the service's BaseResponse is returned unchanged.
 * The controller keeps no state of its own beyond its two injected beans, and the endpoints can be
 * called in any order.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.service.ChronicDiseaseDataBigScreenService;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "慢病数据大屏API")
@RequestMapping("/api/chronicDiseaseDataBigScreen")
@RestController
public class ChronicDiseaseDataBigScreenController {
    /**
     * Service that computes every dashboard figure. Each endpoint below calls exactly one of its
     * methods.
     */
    @Autowired
    private ChronicDiseaseDataBigScreenService chronicDiseaseDataBigScreenService;
    @Autowired
    private TokenUtil tokenUtil;

    //店铺交易分析
    @ApiOperation("店铺交易分析")
    @PostMapping("/shopTransactAnalysis")
    public BaseResponse<Object> shopTransactAnalysis(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // Spring requires the token header, so a request without it is rejected before this body
        // runs. An absent ignoreCache binds to false, and text that cannot convert to a boolean
        // fails binding. The flag goes straight to the service, so what it skips is decided there.
        return chronicDiseaseDataBigScreenService.ShopTransactAnalysis(ignoreCache);
    }
    //店均毛利额
    @ApiOperation("店均毛利额")
    @PostMapping("/avgGrossMarginPerStore")
    public BaseResponse<Object> avgGrossMarginPerStore(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // The URL name and the service method name differ here: /avgGrossMarginPerStore is served
        // by storeGrossProfitMargin.
        return chronicDiseaseDataBigScreenService.storeGrossProfitMargin(ignoreCache);
    }
    //本月热销top10药品
    @ApiOperation("本月热销top10药品")
    @PostMapping("/topTenBestSellingDrugs")
    public BaseResponse<Object> topTenBestSellingDrugs(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.topTenBestSellingDrugs(ignoreCache);
    }
    //大类店均销售额+大类销售占比
    @ApiOperation("大类店均销售额+大类销售占比")
    @PostMapping("/averageSalesRevenueOfStores")
    public BaseResponse<Object> averageSalesRevenueOfStores(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // A single call returns both the per-store average and the share by major category. Both
        // figures come from one service method, so the two charts share one response.
        return chronicDiseaseDataBigScreenService.averageSalesRevenueOfStores(ignoreCache);
    }
    //品类每月销售数据
    @ApiOperation("品类每月销售数据")
    @PostMapping("/MonthlySalesDataByCategory")
    public BaseResponse<Object> MonthlySalesDataByCategory(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.monthlySalesDataByCategory(ignoreCache);
    }
    //中西成药店均销售额+中西成药销售占比
    @ApiOperation("中西成药店均销售额+中西成药销售占比")
    @PostMapping("/averageSalesRevenueOfZXCPharmacy")
    public BaseResponse<Object> averageSalesRevenueOfZXCPharmacy(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // Same pattern as the major-category endpoint, but limited to Chinese and Western patent
        // medicines: one service call returns both the per-store average and the share.
        return chronicDiseaseDataBigScreenService.averageSalesRevenueOfZXCPharmacy(ignoreCache);
    }
    //中西成药品类下细分每月销售数据
    @ApiOperation("中西成药品类下细分每月销售数据")
    @PostMapping("/monthlySalesDataOfSegmentedTraditional")
    public BaseResponse<Object> monthlySalesDataOfSegmentedTraditional(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.monthlySalesDataOfSegmentedTraditional(ignoreCache);
    }
    //会员交易分析
    @ApiOperation("会员交易分析")
    @PostMapping("/memberTransactionAnalysis")
    public BaseResponse<Object> memberTransactionAnalysis(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.memberTransactionAnalysis(ignoreCache);
    }
    //会员消费转化数据(近24个月)

    @ApiOperation("会员消费转化数据(近24个月)")
    @PostMapping("/memberConsumptionConversionData")
    public BaseResponse<Object> memberConsumptionConversionData(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // The 24-month window noted in the label is applied inside the service; the controller
        // passes no date range.
        return chronicDiseaseDataBigScreenService.memberConsumptionConversionData(ignoreCache);
    }
    //月度消费会员数

    @ApiOperation("月度消费会员数")
    @PostMapping("/consumerPerStoreRatio")
    public BaseResponse<Object> consumerPerStoreRatio(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // The path says consumerPerStoreRatio, but the operation is labelled as the count of
        // consuming members per month. Clients must use the path as written.
        return chronicDiseaseDataBigScreenService.consumerPerStoreRatio(ignoreCache);
    }
    //会员建档分析

    @ApiOperation("会员建档分析")
    @PostMapping("/chronicDiseaseMembers")
    public BaseResponse<Object> chronicDiseaseMembers(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.chronicDiseaseMembers(ignoreCache);
    }
    /**
     * The path spelling "chronicDiseaseMemberstAge" must be matched exactly by clients, and it is
     * also the name of the service method called.
     */
    @ApiOperation("会员年龄信息")
    @PostMapping("/chronicDiseaseMemberstAge")
    public BaseResponse<Object> chronicDiseaseMemberstAge(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.chronicDiseaseMemberstAge(ignoreCache);
    }
    //年度总检测次数和人均检测次数

    @ApiOperation("年度总检测次数和人均检测次数")
    @PostMapping("/memberDetectionData")
    public BaseResponse<Object> memberDetectionData(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.memberDetectionData(ignoreCache);
    }
    //日检测次数

    @ApiOperation("日检测次数: 展示近7天(含当日)的日检测次数")
    @PostMapping("/dailyTestCount")
    public BaseResponse<Object> dailyTestCount(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // The seven-day window, including the current day, is worked out by the service. No date
        // is taken from the request.
        return chronicDiseaseDataBigScreenService.dailyTestCount(ignoreCache);
    }
    //会员回访数据

    @ApiOperation("会员回访数据")
    @PostMapping("/memberFollowUpData")
    public BaseResponse<Object> memberFollowUpData(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        return chronicDiseaseDataBigScreenService.memberFollowUpData(ignoreCache);
    }

    //药例完成数量 数据

    @ApiOperation("药例完成数量")
    @PostMapping("/degreeCompletion")
    public BaseResponse<Object> degreeCompletion(@RequestHeader("token") String token, @RequestParam(value = "ignoreCache", required = false, defaultValue = "false") boolean ignoreCache) {
        // Like every other endpoint here, it returns whatever BaseResponse the service builds,
        // including its error state.
        return chronicDiseaseDataBigScreenService.degreeCompletion(ignoreCache);
    }


}

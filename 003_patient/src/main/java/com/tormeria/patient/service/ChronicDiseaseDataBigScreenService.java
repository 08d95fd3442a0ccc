/*
 * Declares the metric queries behind a chronic-disease data big screen, covering store sales, drug
 * and category shares, and member transaction, detection and follow-up figures. Every method
 * returns BaseResponse<Object>, so only the implementation fixes the shape of each payload.
 * Sixteen of the eighteen methods take just a boolean monthlyFlag.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.vo.chronicDisease.ProportSalesOfChineseAndWesternMedicinesReqVo;

public interface ChronicDiseaseDataBigScreenService {

    BaseResponse<Object> ShopTransactAnalysis(boolean monthlyFlag);

    BaseResponse<Object> storeGrossProfitMargin(boolean monthlyFlag);

    BaseResponse<Object> topTenBestSellingDrugs(boolean monthlyFlag);

    /**
     * Takes no arguments at all, unlike the flag-driven methods around it.
     */
    BaseResponse<Object> ProportionOfMajorSalesCategories();

    BaseResponse<Object> averageSalesRevenueOfStores(boolean monthlyFlag);

    BaseResponse<Object> monthlySalesDataByCategory(boolean monthlyFlag);

    /**
     * The one method taking a request object; its parameter is named monthly even though it is a
     * ReqVo rather than a flag.
     */
    BaseResponse<Object> proportionSalesOfChineseAndWesternMedicines(ProportSalesOfChineseAndWesternMedicinesReqVo monthly);

    BaseResponse<Object> averageSalesRevenueOfZXCPharmacy(boolean monthlyFlag);

    BaseResponse<Object> monthlySalesDataOfSegmentedTraditional(boolean monthlyFlag);

    BaseResponse<Object> memberTransactionAnalysis(boolean monthlyFlag);

    BaseResponse<Object> memberConsumptionConversionData(boolean monthlyFlag);

    BaseResponse<Object> consumerPerStoreRatio(boolean monthlyFlag);

    BaseResponse<Object> chronicDiseaseMembers(boolean monthlyFlag);

    BaseResponse<Object> chronicDiseaseMemberstAge(boolean monthlyFlag);

    BaseResponse<Object> memberDetectionData(boolean monthlyFlag);

    BaseResponse<Object> dailyTestCount(boolean monthlyFlag);

    BaseResponse<Object> memberFollowUpData(boolean monthlyFlag);

    BaseResponse<Object> degreeCompletion(boolean monthlyFlag);
}

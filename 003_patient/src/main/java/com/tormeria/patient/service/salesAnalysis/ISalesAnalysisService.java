/*
 * Declares sales-analysis operations in pairs: by drug, per-person drill-down by drug, by store,
 * and by amount. Each pair has one query returning data and one export writing to the HTTP
 * response that reports success as a Boolean.
 */
package com.tormeria.patient.service.salesAnalysis;

import com.tormeria.patient.pojo.qo.salesAnalysis.SalesAnalysisListQo;

import javax.servlet.http.HttpServletResponse;

public interface ISalesAnalysisService {

    Object querySalesAnalysisDrugList(SalesAnalysisListQo qo);

    Boolean exportSalesAnalysisDrugList(SalesAnalysisListQo qo, HttpServletResponse response);

    Object querySalesAnalysisPersonByDrug(SalesAnalysisListQo qo);

    Boolean exportSalesAnalysisPersonByDrug(SalesAnalysisListQo qo, HttpServletResponse response);

    Object querySalesAnalysisStoreList(SalesAnalysisListQo qo);

    Boolean exportSalesAnalysisStoreList(SalesAnalysisListQo qo, HttpServletResponse response);

    Object querySalesAnalysisAmountList(SalesAnalysisListQo qo);

    Boolean exportSalesAnalysisAmountList(SalesAnalysisListQo qo, HttpServletResponse response);
}

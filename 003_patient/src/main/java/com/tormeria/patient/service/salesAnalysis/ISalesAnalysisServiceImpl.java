/*
 * Implements sales analysis by posting each query as JSON to the data-integration service and
 * returning the parsed JSON response. Exports rerun the same remote query, pull the row list out
 * of "data", and write it as Excel to the servlet response. The drug, store and amount views share
 * getSalesAnalysisStoreListByRemote, which widens date bounds to whole days. The drill-down sends
 * the query unchanged. Store and amount exports first reject oversized requests with
 * BusinessException. Each export returns false when the response has no data or when Excel writing
 * throws.
 */
package com.tormeria.patient.service.salesAnalysis;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.salesAnalysis.SalesAnalysisAmountDto;
import com.tormeria.patient.pojo.dto.salesAnalysis.SalesAnalysisDrugDto;
import com.tormeria.patient.pojo.dto.salesAnalysis.SalesAnalysisPersonDto;
import com.tormeria.patient.pojo.dto.salesAnalysis.SalesAnalysisStoreDto;
import com.tormeria.patient.pojo.qo.salesAnalysis.SalesAnalysisListQo;
import com.tormeria.patient.utils.ExcelUtils;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ISalesAnalysisServiceImpl implements ISalesAnalysisService {

    private static final Logger log = LoggerFactory.getLogger(ISalesAnalysisServiceImpl.class);

    /**
     * Export row ceiling; the check uses >=, so a total of exactly 50000 is already rejected.
     */
    private static final Integer FIVE_THROUND = 50000;

    /**
     * Error code carried by the BusinessException raised for oversized exports.
     */
    private static final String ONE = "1";

    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    /*
     * 按药品查询列表
     * */
    @Override
    public Object querySalesAnalysisDrugList(SalesAnalysisListQo qo) {
        return querySalesAnalysisDrugListByRemote(qo);
    }

    private Object querySalesAnalysisDrugListByRemote(SalesAnalysisListQo qo) {
        // Goes through the shared helper, so the drug view also gets whole-day date bounds.
        String result = getSalesAnalysisStoreListByRemote(qo, "/integrate/patient/querySalesAnalysisDrugList");
        return JSON.parseObject(result);
    }

    /*
     * 按药品导出列表
     * */
    @Override
    public Boolean exportSalesAnalysisDrugList(SalesAnalysisListQo qo, HttpServletResponse response) {
        //1.获取表数据
        Object remoteResult = querySalesAnalysisDrugListByRemote(qo);
        // The remote result is already a JSONObject; serialising and reparsing it yields a
        // JSONObject whose "data" can be read.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(remoteResult));
        Object data = jsonObject.get("data");
        // Null or empty data means nothing to export, so no Excel is written.
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        // Drug, store and amount responses carry their rows under "dataList", whereas the
        // drill-down uses "list".
        Object list = dataObject.get("dataList");
        List<SalesAnalysisDrugDto> infoBOS = JSON.parseArray(JSON.toJSONString(list), SalesAnalysisDrugDto.class);
        try {
            ExcelUtils.exportExcel(infoBOS, null, "按药品导出销售分析", SalesAnalysisDrugDto.class, "按药品导出销售分析", true, response);
        } catch (Exception e) {
            // Any failure while writing the workbook is logged with its stack trace and reported
            // as false instead of propagating.
            log.error("按药品导出销售分析" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /*
     * 按药品下钻查询个人数据
     * */
    @Override
    public Object querySalesAnalysisPersonByDrug(SalesAnalysisListQo qo) {
        String result = getSalesAnalysisPersonByDrug(qo);
        return JSON.parseObject(result);
    }

    /**
     * Unlike the shared helper, this posts the query as given, without appending times to the date
     * bounds.
     */
    private String getSalesAnalysisPersonByDrug(SalesAnalysisListQo qo) {
        String json = JSON.toJSONString(qo);
        return HttpRequest.post(dataIntegrateHost + "/integrate/patient/querySalesAnalysisPersonByDrug").body(json).execute().body();
    }

    @Override
    public Boolean exportSalesAnalysisPersonByDrug(SalesAnalysisListQo qo, HttpServletResponse response) {
        String result  = getSalesAnalysisPersonByDrug(qo);
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        // Drill-down rows sit under "list", not "dataList".
        Object list = dataObject.get("list");
        List<SalesAnalysisPersonDto> infoBOS = JSON.parseArray(JSON.toJSONString(list), SalesAnalysisPersonDto.class);
        try {
            ExcelUtils.exportExcel(infoBOS, null, "销售分析下钻导出", SalesAnalysisPersonDto.class, "销售分析下钻导出", true, response);
        } catch (Exception e) {
            log.error("销售分析下钻导出" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /*
     * 按门店查询
     * */
    @Override
    public Object querySalesAnalysisStoreList(SalesAnalysisListQo qo) {
        String result  = getSalesAnalysisStoreListByRemote(qo, "/integrate/patient/querySalesAnalysisStoreList");
        return JSON.parseObject(result);
    }

    /*
     * 按门店 导出
     * */
    @Override
    public Boolean exportSalesAnalysisStoreList(SalesAnalysisListQo qo, HttpServletResponse response) {
        // The limit is checked before any remote call and relies on the total the caller supplies;
        // a null total fails when unboxed for the comparison.
        checkExportLimit(qo);
        String result  = getSalesAnalysisStoreListByRemote(qo, "/integrate/patient/querySalesAnalysisStoreList");
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("dataList");
        List<SalesAnalysisStoreDto> infoBOS = JSON.parseArray(JSON.toJSONString(list), SalesAnalysisStoreDto.class);
        try {
            ExcelUtils.exportExcel(infoBOS, null, "按门店查询销售分析导出", SalesAnalysisStoreDto.class, "按门店查询销售分析导出", true, response);
        } catch (Exception e) {
            log.error("按门店查询销售分析导出" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Throws instead of returning false, so the caller sees an error rather than a silent empty
     * export.
     */
    private void checkExportLimit(SalesAnalysisListQo qo) {
        if (qo.getTotal() >= FIVE_THROUND) {
            throw new BusinessException(ONE, "订单导出数量不能超过50000条");
        }
    }

    /*
     * 按金额查询
     * */
    @Override
    public Object querySalesAnalysisAmountList(SalesAnalysisListQo qo) {
        // Returns the whole parsed response, including any fields besides "data".
        String result  = getSalesAnalysisStoreListByRemote(qo, "/integrate/patient/querySalesAnalysisAmountList");
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    /*
     * 按金额 导出
     * */
    @Override
    public Boolean exportSalesAnalysisAmountList(SalesAnalysisListQo qo, HttpServletResponse response) {
        checkExportLimit(qo);
        String result  = getSalesAnalysisStoreListByRemote(qo, "/integrate/patient/querySalesAnalysisAmountList");
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("dataList");
        List<SalesAnalysisAmountDto> infoBOS = JSON.parseArray(JSON.toJSONString(list), SalesAnalysisAmountDto.class);
        try {
            ExcelUtils.exportExcel(infoBOS, null, "按销售总额查询销售分析导出", SalesAnalysisAmountDto.class, "按销售总额查询销售分析导出", true, response);
        } catch (Exception e) {
            log.error("按销售总额查询销售分析导出" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * Mutates the query in place: a date-only bound D becomes "D 00:00:00" as start and "D
     * 23:59:59" as end, so the range covers whole days. Each public method calls this once per
     * query object; a second call on the same object would append the times again.
     */
    private String getSalesAnalysisStoreListByRemote(SalesAnalysisListQo qo, String path) {
        if (StringUtils.isNotEmpty(qo.getBuyStartTime())) {
            qo.setBuyStartTime(qo.getBuyStartTime() + " 00:00:00");
        }

        if (StringUtils.isNotEmpty(qo.getBuyEndTime())) {
            qo.setBuyEndTime(qo.getBuyEndTime() + " 23:59:59");
        }
        String json = JSON.toJSONString(qo);
        // Returns the raw response body; parsing and the "data" lookup are left to the callers.
        return HttpRequest.post(dataIntegrateHost + path).body(json).execute().body();
    }
}

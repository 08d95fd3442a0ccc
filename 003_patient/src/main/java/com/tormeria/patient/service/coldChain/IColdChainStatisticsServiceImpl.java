/*
 * Serves cold-chain delivery statistics grouped by deliverer, by drug and by store, each as a
 * paged query and as an Excel download. Every method widens the date-only delivery bounds in the
 * request to whole-day timestamps, then passes the modified request to the matching DAO query. The
 * paged methods call PageHelper.startPage first, so that query is paginated, and wrap the result
 * in PageInfo. The export methods skip paging and write the full result to the HTTP response
 * through ExcelUtils.
 */
package com.tormeria.patient.service.coldChain;

import com.tormeria.patient.dao.BiColdChainStatisticsDao;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreResVO;
import com.tormeria.patient.utils.ExcelUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 冷链数据统计
 */
@Service
public class IColdChainStatisticsServiceImpl implements IColdChainStatisticsService {

    private static final Logger log = LoggerFactory.getLogger(IColdChainStatisticsServiceImpl.class);

    @Autowired
    BiColdChainStatisticsDao biColdChainStatisticsDao;

    /**
     * Page number and size come from reqVO; the PageInfo built from the DAO list carries the
     * paging totals that PageHelper records for the query.
     */
    @Override
    public PageInfo<StatisticsByDeliverPersonResVO> statisticsByDeliverPerson(StatisticsByDeliverPersonReqVO reqVO) {
        // startPage applies to the next MyBatis query on this thread, so it must come before the
        // DAO call with no other query in between; the setters that follow run no query.
        PageHelper.startPage(reqVO.getPageIndex(), reqVO.getPageSize());
        // isNotBlank is false for null, empty and whitespace-only strings, so such a bound is left
        // as given and not widened.
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeStart())) {
            reqVO.setDeliverTimeStart(reqVO.getDeliverTimeStart() + " 00:00:00");
        }

        if(StringUtils.isNotBlank(reqVO.getDeliverTimeEnd())) {
            // Appending these times makes the range cover whole days: a day value d becomes "d
            // 00:00:00" as the start and "d 23:59:59" as the end, so a one-day range spans that
            // full day. The widened values are written back into reqVO, so the caller's object
            // holds them afterward.
            reqVO.setDeliverTimeEnd(reqVO.getDeliverTimeEnd() + " 23:59:59");
        }
        List<StatisticsByDeliverPersonResVO> list = biColdChainStatisticsDao.statisticsByDeliverPerson(reqVO);
        return new PageInfo<>(list);
    }

    /**
     * Runs the same query as the paged method but without startPage, so every matching row goes
     * into the sheet written to the response.
     */
    @Override
    public void statisticsByDeliverPersonExport(StatisticsByDeliverPersonReqVO reqVO, HttpServletResponse response) {
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeStart())) {
            reqVO.setDeliverTimeStart(reqVO.getDeliverTimeStart() + " 00:00:00");
        }
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeEnd())) {
            reqVO.setDeliverTimeEnd(reqVO.getDeliverTimeEnd() + " 23:59:59");
        }
        List<StatisticsByDeliverPersonResVO> list = biColdChainStatisticsDao.statisticsByDeliverPerson(reqVO);
        try {
            // An IOException is logged and rethrown unchecked, so the caller sees the failure.
            ExcelUtils.exportExcel(list, null,
                    "按配送员统计列表导出", StatisticsByDeliverPersonResVO.class,
                    "按配送员统计列表导出", true, response);
        } catch (IOException e) {
            log.error("按配送员统计列表导出", e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Same flow as the deliverer query: page taken from reqVO, bounds widened to whole days, DAO
     * list wrapped in PageInfo.
     */
    @Override
    public PageInfo<StatisticsByDrugResVO> statisticsByDrug(StatisticsByDrugReqVO reqVO) {
        PageHelper.startPage(reqVO.getPageIndex(), reqVO.getPageSize());
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeStart())) {
            reqVO.setDeliverTimeStart(reqVO.getDeliverTimeStart() + " 00:00:00");
        }
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeEnd())) {
            reqVO.setDeliverTimeEnd(reqVO.getDeliverTimeEnd() + " 23:59:59");
        }
        List<StatisticsByDrugResVO> list = biColdChainStatisticsDao.statisticsByDrug(reqVO);
        return new PageInfo<>(list);
    }

    /**
     * Full drug export; an IOException is logged and rethrown as UncheckedIOException.
     */
    @Override
    public void statisticsByDrugExport(StatisticsByDrugReqVO reqVO, HttpServletResponse response) {
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeStart())) {
            reqVO.setDeliverTimeStart(reqVO.getDeliverTimeStart() + " 00:00:00");
        }
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeEnd())) {
            reqVO.setDeliverTimeEnd(reqVO.getDeliverTimeEnd() + " 23:59:59");
        }
        List<StatisticsByDrugResVO> list = biColdChainStatisticsDao.statisticsByDrug(reqVO);
        try {
            ExcelUtils.exportExcel(list, null,
                    "按药品统计列表导出", StatisticsByDrugResVO.class,
                    "按药品统计列表导出", true, response);
        } catch (IOException e) {
            log.error("按药品统计列表导出", e);
            throw new UncheckedIOException(e);
        }
    }


    /**
     * Per-store page, built the same way as the other two paged queries.
     */
    @Override
    public PageInfo<StatisticsByStoreResVO> statisticsByStore(StatisticsByStoreReqVO reqVO) {
        PageHelper.startPage(reqVO.getPageIndex(), reqVO.getPageSize());
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeStart())) {
            reqVO.setDeliverTimeStart(reqVO.getDeliverTimeStart() + " 00:00:00");
        }
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeEnd())) {
            reqVO.setDeliverTimeEnd(reqVO.getDeliverTimeEnd() + " 23:59:59");
        }
        List<StatisticsByStoreResVO> list = biColdChainStatisticsDao.statisticsByStore(reqVO);
        return new PageInfo<>(list);
    }

    @Override
    public void statisticsByStoreExport(StatisticsByStoreReqVO reqVO, HttpServletResponse response) {
        // Same date widening with no paging. An IOException from the export is logged and rethrown.
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeStart())) {
            reqVO.setDeliverTimeStart(reqVO.getDeliverTimeStart() + " 00:00:00");
        }
        if(StringUtils.isNotBlank(reqVO.getDeliverTimeEnd())) {
            reqVO.setDeliverTimeEnd(reqVO.getDeliverTimeEnd() + " 23:59:59");
        }
        List<StatisticsByStoreResVO> list = biColdChainStatisticsDao.statisticsByStore(reqVO);
        try {
            ExcelUtils.exportExcel(list, null,
                    "按门店统计列表导出", StatisticsByStoreResVO.class,
                    "按门店统计列表导出", true, response);
        } catch (IOException e) {
            log.error("按门店统计列表导出", e);
            throw new UncheckedIOException(e);
        }
    }
}

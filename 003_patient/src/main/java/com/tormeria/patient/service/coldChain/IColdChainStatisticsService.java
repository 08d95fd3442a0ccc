/*
 * Declares cold-chain delivery statistics grouped by courier, by drug and by store. Each grouping
 * has a paged query returning PageInfo and an export that writes to the HTTP response.
 */
package com.tormeria.patient.service.coldChain;

import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreResVO;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletResponse;

public interface IColdChainStatisticsService {
    /**
     * Each paged method shares its request type with the export below it, so both read the same
     * filter.
     */
    PageInfo<StatisticsByDeliverPersonResVO> statisticsByDeliverPerson(StatisticsByDeliverPersonReqVO reqVO);

    void statisticsByDeliverPersonExport(StatisticsByDeliverPersonReqVO reqVO, HttpServletResponse response);

    PageInfo<StatisticsByDrugResVO> statisticsByDrug(StatisticsByDrugReqVO reqVO);

    void statisticsByDrugExport(StatisticsByDrugReqVO reqVO, HttpServletResponse response);

    PageInfo<StatisticsByStoreResVO> statisticsByStore(StatisticsByStoreReqVO reqVO);

    void statisticsByStoreExport(StatisticsByStoreReqVO reqVO, HttpServletResponse response);
}

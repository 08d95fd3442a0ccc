/*
 * MyBatis mapper for three cold-chain reports, grouped by deliverer, drug and store. Each takes
 * its own request object, whose properties the mapped statement reads as parameters, and returns
 * one result object per row.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDeliverPersonResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByDrugResVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreReqVO;
import com.tormeria.patient.pojo.vo.cold.StatisticsByStoreResVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BiColdChainStatisticsDao {

    /**
     * Returns an empty list, not null, when no row matches.
     */
    List<StatisticsByDeliverPersonResVO> statisticsByDeliverPerson(StatisticsByDeliverPersonReqVO statisticsByDeliverPersonReqVO);

    List<StatisticsByDrugResVO> statisticsByDrug(StatisticsByDrugReqVO statisticsByDrugReqVO);

    List<StatisticsByStoreResVO> statisticsByStore(StatisticsByStoreReqVO statisticsByStoreReqVO);
}

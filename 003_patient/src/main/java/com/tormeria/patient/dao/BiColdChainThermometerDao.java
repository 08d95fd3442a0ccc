/*
 * MyBatis mapper for thermometer rows: lookups by number, id, group number or iem number, single
 * and batch insert, update from the add request, delete and a filtered list query.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.ColdChainThermometer;
import com.tormeria.patient.pojo.vo.cold.AddColdChainThermometerVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainThermometerVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiColdChainThermometerDao {
    ColdChainThermometer getByNumber(String thermentorNumber);

    ColdChainThermometer getById(Long thermentorId);

    void insert(ColdChainThermometer coldChainThermometer);

    void delete(@Param("id") long thermentorId, @Param("userId") String userId);

    void update(AddColdChainThermometerVO addColdChainThermometerVO);

    List<ColdChainThermometer> getBox(GetColdChainThermometerVO getColdChainThermometerVO);

    void addAll(List<ColdChainThermometer> insertList);

    ColdChainThermometer getByGroupNumber(String thermentorGropuNumber);

    ColdChainThermometer getByIem(String iemNumber);
}

/*
 * MyBatis mapper that inserts temperature rows and looks up an Integer by record id, which is null
 * when no row comes back.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.ColdChainTemperatureReg;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BiColdChainTemperatureRegDao {
    void insert(ColdChainTemperatureReg coldChainTemperatureReg);

    Integer getExistByDataId(String recordId);
}

/*
 * MyBatis mapper for store activity records: lookups by name or id, full listings, and inserts and
 * updates that return no row count.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.StoreActivity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BiStoreActivityDao {
    StoreActivity selectByName(String name);

    void insert(StoreActivity storeActivity);

    List<StoreActivity> findAll();

    List<StoreActivity> findAllDoingActive();

    StoreActivity findById(Integer id);

    void update(StoreActivity storeActivity);
}

/*
 * MyBatis mapper that inserts one patient-store link and returns the affected row count.
 */
package com.tormeria.patient.dao.patient;

import com.tormeria.patient.pojo.model.patient.PatientSplitStoreRegBO;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BiPatientSplitStoreRegDao {

    Integer insert(PatientSplitStoreRegBO po);

}

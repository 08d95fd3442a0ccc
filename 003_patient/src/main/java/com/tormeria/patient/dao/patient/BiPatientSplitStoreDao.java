/*
 * MyBatis mapper that loads a patient store by its id and looks up the brand id tied to a user id.
 */
package com.tormeria.patient.dao.patient;

import com.tormeria.patient.pojo.bo.PatientStoreBO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientSplitStoreDao {

    PatientStoreBO getPatientStoreById(@Param("patientStoreId") String patientStoreId);

    String getBrandIdByUserId(String userId);
}

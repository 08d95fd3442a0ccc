/*
 * MyBatis mapper for the links between patients and stores. Link status is changed per patient,
 * per patient and store, or for a batch of patient ids at once, and only insert carries
 * UpdateDataSqlResultValid.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.qo.PatientStoreRegQO;
import com.tormeria.patient.pojo.qo.UpdatePatientStoreQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientStoreRegDao {
    PatientStoreRegBO getPatientStoreRegByPid(@Param("patientStoreRegId") Long patientStoreRegId);

    List<PatientStoreRegBO> getPatientStoreRegList(PatientStoreRegQO patientStoreRegQO);

    Integer batchInsertPatientStoreReg(@Param("list") List<PatientStoreRegBO> records);

    @UpdateDataSqlResultValid
    Integer insert(PatientStoreRegBO record);

    Integer updateByPrimaryKey(PatientStoreRegBO record);

    Integer deleteByPrimaryKey(@Param("id") Integer id);

    /**
     * Returns one link for the query object's conditions, so more than one matching row makes
     * MyBatis throw TooManyResultsException.
     */
    PatientStoreRegBO getPatientRegByPatientIdANDISCreate(UpdatePatientStoreQO updatePatientStoreQO);

    Integer updateByPatientId(@Param("patientId") String patientId, @Param("status") Integer status);

    Integer updateByPatientIdAndStore(UpdatePatientStoreQO qo);

    List<PatientStoreRegBO> queryStoreRegByIds(@Param("patientIds") List<String> patientIds,
                                               @Param("storeId") String storeId,
                                               @Param("splitType") Integer splitType);

    /**
     * status is a primitive int and cannot be null, while the split type is a boxed Integer; the
     * ids are bound as patientIds, although the argument is named patientSplitIds.
     */
    void batchUpdateStoreReg(@Param("patientIds") List<String> patientSplitIds, @Param("status") int status, @Param("splitType") Integer type);
}

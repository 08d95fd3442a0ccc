/*
 * MyBatis mapper for patient diagnosis links. It inserts one link and updates a status by
 * patientId. batchInsertPatientIcdReg writes a whole list in a single call.
 */
package com.tormeria.patient.dao.patient;

import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.tormeria.patient.pojo.bo.patient.PatientSplitIcdRegBO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientSplitIcdRegDao {

    void insert(PatientSplitIcdRegBO po);

    Integer updateByPatientId(String patientId, Integer status);

    /**
     * 功能描述：批量写入患者诊断关联
     *
     * @param reqList
     * @return
     */
    Integer batchInsertPatientIcdReg( @Param("list") List<PatientIcdRegBO> reqList);
}

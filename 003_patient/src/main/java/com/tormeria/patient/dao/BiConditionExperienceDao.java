/*
 * MyBatis mapper for condition experience records: fetch by primary id or by patient id and
 * condition, list via a query object, and write singly, in a batch, by update or by delete.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.qo.ConditionExperienceQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionExperienceDao {
    ConditionExperienceBO getConditionExperienceByPid(@Param("conditionExperienceId") Long id);

    ConditionExperienceBO getByPatientId(@Param("patientId") String patientId, @Param("condition") String condition);

    /**
     * Takes the same arguments as getByPatientId but maps to its own statement.
     */
    ConditionExperienceBO getByPatientIdSorted(@Param("patientId") String patientId, @Param("condition") String condition);

    List<ConditionExperienceBO> getConditionExperienceList(ConditionExperienceQO qo);

    Integer batchInsertConditionExperience(List<ConditionExperienceBO> list);

    Integer insert(ConditionExperienceBO bo);


    Integer updateByPrimaryKey(ConditionExperienceBO bo);

    Integer deleteByPrimaryKey(Object id);
}

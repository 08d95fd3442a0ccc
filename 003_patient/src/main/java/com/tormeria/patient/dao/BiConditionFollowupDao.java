/*
 * MyBatis mapper for condition follow-up records. They are read by primary id, by patient id and
 * condition, or by follow task id, listed through a query object, and written singly or in a
 * batch.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.qo.ConditionFollowupQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionFollowupDao {
    ConditionFollowupBO getConditionFollowupByPid(@Param("conditionFollowupId") Long id);

    ConditionFollowupBO getByPatientId(@Param("patientId") String patientId, @Param("condition") String condition);

    ConditionFollowupBO getByPatientIdSorted(@Param("patientId") String patientId, @Param("condition") String condition);

    List<ConditionFollowupBO> getConditionFollowupList(ConditionFollowupQO qo);

    Integer batchInsertConditionFollowup(@Param("list") List<ConditionFollowupBO> list);

    Integer insert(ConditionFollowupBO bo);


    Integer updateByPrimaryKey(ConditionFollowupBO bo);

    Integer deleteByPrimaryKey(Object id);

    ConditionFollowupBO getConditionFollowupByFollowTaskId(@Param("followTaskId") String followTaskId);
}

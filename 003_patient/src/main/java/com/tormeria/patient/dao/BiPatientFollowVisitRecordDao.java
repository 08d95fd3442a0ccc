/*
 * MyBatis mapper for follow-up visit records. It reads them by string id or by query object,
 * inserts them singly or in batch, updates them by key and deletes them by key. For the insert,
 * update and delete statements, the Integer results carry the affected-row counts.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordBO;
import com.tormeria.patient.pojo.qo.PatientFollowVisitRecordQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * deleteByPrimaryKey takes an Object, so a key of any type reaches the SQL and its type is only
 * checked when the statement runs.
 */
@Mapper
public interface BiPatientFollowVisitRecordDao {

    /**
    * 根据id获取信息
	* @param patientFollowVisitRecordId
    * @return
    */
    PatientFollowVisitRecordBO getPatientFollowVisitRecordByPid(@Param(value = "patientFollowVisitRecordId") String patientFollowVisitRecordId);

    /**
    * 根据条件查询列表
	* @param patientFollowVisitRecordQo
    * @return
    */
    List<PatientFollowVisitRecordBO> getPatientFollowVisitRecordList(PatientFollowVisitRecordQO patientFollowVisitRecordQo);

    /**
    * 批量插入
	* @return
    */
    Integer batchInsertPatientFollowVisitRecord(List<PatientFollowVisitRecordBO> patientFollowVisitRecordList);

    /**
    * 新增不为空的字段
	* @return
    */
    @UpdateDataSqlResultValid
    Integer insert(PatientFollowVisitRecordBO patientFollowVisitRecordBo);

    /**
    * 根据主键更新（更新不为空的字段）
	* @return
    */
    Integer updateByPrimaryKey(PatientFollowVisitRecordBO patientFollowVisitRecordBo);

    /**
    * 根据主键删除
	* @return
    */
    Integer deleteByPrimaryKey(Object id);

}

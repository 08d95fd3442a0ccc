/*
 * MyBatis mapper for follow-up configuration rows. It looks them up by string id or by query
 * object, inserts and updates them, and deletes them by key. It also fetches a callback
 * configuration and an SMS duration figure for each pharmacy.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.qo.PatientFollowConfigQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientFollowConfigDao {

    /**
    * 根据id获取信息
	* @param patientFollowConfigId
    * @return
    */
    PatientFollowConfigBO getPatientFollowConfigByPid(@Param(value = "patientFollowConfigId") String patientFollowConfigId);

    /**
    * 根据条件查询列表
	* @param patientFollowConfigQo patientFollowConfigQo
    * @return
    */
    List<PatientFollowConfigBO> getPatientFollowConfigList(PatientFollowConfigQO patientFollowConfigQo);

    /**
    * 批量插入
	* @return
    */
    Integer batchInsertPatientFollowConfig(List<PatientFollowConfigBO> patientFollowConfigList);

    /**
    * 新增不为空的字段
	* @return
    */
    Integer insert(PatientFollowConfigBO patientFollowConfigBo);

    /**
    * 根据主键更新（更新不为空的字段）
	* @return
    */
    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(PatientFollowConfigBO patientFollowConfigBo);

    /**
    * 根据主键删除
	* @return
    */
    Integer deleteByPrimaryKey(Object id);

    /**
     * Returns a single BO, so MyBatis throws TooManyResultsException if the statement yields
     * several rows, and returns null if it yields none.
     */
    PatientFollowConfigBO getCallbackConfiguration(PatientFollowConfigQO patientFollowConfigQo);

    /**
     * The return type is the boxed Integer, so no matching row gives null, and unboxing that into
     * an int throws.
     */
    Integer getSmsDurationDays(String pharmacyId);
}

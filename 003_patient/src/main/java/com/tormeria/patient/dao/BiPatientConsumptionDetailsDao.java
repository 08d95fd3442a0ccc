package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientConsumptionDetailsBO;
import com.tormeria.patient.pojo.qo.PatientConsumptionDetailsQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * updateByPrimaryKey and deleteByPrimaryKey return the affected row count, so 0 means the key
 * matched no row. getPatientConsumptionDetailsByPid returns null when the id is absent and throws
 * if more than one row matches.
 */
@Mapper
public interface BiPatientConsumptionDetailsDao {

    /**
    * 根据id获取信息
	* @param patientConsumptionDetailsId patientConsumptionDetailsId
    * @return
    */
    PatientConsumptionDetailsBO getPatientConsumptionDetailsByPid(@Param(value = "patientConsumptionDetailsId") Long patientConsumptionDetailsId);

    /**
    * 根据条件查询列表
	* @param patientConsumptionDetailsQo patientConsumptionDetailsQo
    * @return
    */
    List<PatientConsumptionDetailsBO> getPatientConsumptionDetailsList(PatientConsumptionDetailsQO patientConsumptionDetailsQo);

    /**
     * 批量插入sql
     *
     * @param consumptionDetailsDotList
     * @return
     */
    Integer batchInsertPatientConsumptionDetails(List<PatientConsumptionDetailsBO> consumptionDetailsDotList);

    /**
    * 新增不为空的字段
	* @param patientConsumptionDetailsBo patientConsumptionDetailsBo
    * @return
    */
    Integer insert(PatientConsumptionDetailsBO patientConsumptionDetailsBo);

    /**
     * 根据主键更新（更新不为空的字段）
     *
     * @param patientConsumptionDetailsBo patientConsumptionDetailsBo
     * @return
     */
    Integer updateByPrimaryKey(PatientConsumptionDetailsBO patientConsumptionDetailsBo);

    /**
     * 根据主键删除
     *
     * @param id id
     * @return
     */
    Integer deleteByPrimaryKey(Object id);

}

/*
 * MyBatis mapper for patient disease parameter records. It reads them for one patient and company
 * as PatientDiseaseListDto, or by a query object as BOs. It inserts them singly or in batch,
 * updates them keyed either by patient or by disease, and deletes them by primary key. For the
 * insert, update and delete statements, the Integer results carry the row counts MyBatis reports.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientDiseaseParameterBO;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.qo.PatientDiseaseParameterQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientDiseaseParameterDao {

    /**
    * 根据id获取信息
	* @param patientDiseaseParameterId patientDiseaseParameterId
    * @return
    */
    List<PatientDiseaseListDto> getPatientDiseaseParameterByPid(@Param(value = "patientId") String patientId, @Param(value = "pharmaceuticalCompanyId") String pharmaceuticalCompanyId, @Param(value = "patientDiseaseParameterId") String patientDiseaseParameterId);

    /**
    * 根据条件查询列表
	* @param patientDiseaseParameterQo qo
    * @return
    */
    List<PatientDiseaseParameterBO> getPatientDiseaseParameterList(PatientDiseaseParameterQO patientDiseaseParameterQo);

    /**
    * 批量插入
	* @param patientDiseaseParameterList list
    * @return
    */
    Integer batchInsertPatientDiseaseParameter(List<PatientDiseaseParameterBO> patientDiseaseParameterList);

    /**
    * 新增不为空的字段
	* @param patientDiseaseParameterBo bo
    * @return
    */
    Integer insert(PatientDiseaseParameterBO patientDiseaseParameterBo);

    /**
    * 根据主键更新（更新不为空的字段）
	* @param patientDiseaseParameterBo bo
    * @return
    */
    Integer updateByPrimaryKeyByPatientId(PatientDiseaseParameterBO patientDiseaseParameterBo);
    /**
     * 根据DiseaseId更新（更新不为空的字段）
     * @param patientDiseaseParameterBo bo
     * @return
     */
    Integer updateByPrimaryKeyByDiseaseId(PatientDiseaseParameterBO patientDiseaseParameterBo);
    /**
    * 根据主键删除
	* @param id id
    * @return
    */
    Integer deleteByPrimaryKey(Object id);

    /**
     * Takes the same three named parameters and returns the same DTO type as
     * getPatientDiseaseParameterByPid, but it is bound to its own statement, so the two queries
     * can return different rows.
     */
    List<PatientDiseaseListDto> getPatientDiseaseParameterByPidV1(@Param(value = "patientId") String patientId, @Param(value = "pharmaceuticalCompanyId") String pharmaceuticalCompanyId, @Param(value = "patientDiseaseParameterId") String patientDiseaseParameterId);
}

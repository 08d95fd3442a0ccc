package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientBindBO;
import com.tormeria.patient.pojo.dto.GetPatientDTO;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.qo.GetPatientQO;
import com.tormeria.patient.pojo.qo.PatientDtpQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Uses the same method and parameter names as BiPatientDtpDao but maps rows to PatientBindBO.
 * getPatientDtpList still takes PatientDtpQO.
 */
@Mapper
public interface BiPatientBindDao {

    /**
    * 根据id获取信息
	* @param patientDtpId
    * @return
    */
    PatientBindBO getPatientDtpByPid(@Param(value = "patientDtpId") Long patientDtpId);

    /**
     * 根据账号获取信息
     * @param accountNo
     * @return
     */
    List<PatientBindBO> getPatientDtpByAccountNo(@Param(value = "accountNo")String accountNo);
    /**
    * 根据条件查询列表
	* @param patientDtpQo patientDtpQo
    * @return
    */
    List<PatientBindBO> getPatientDtpList(PatientDtpQO patientDtpQo);

    /**
    * 批量插入
	* @param patientDtpList patientDtpList
    * @return
    */
    Integer batchInsertPatientDtp(List<PatientBindBO> patientDtpList);

    /**
    * 新增不为空的字段
	* @param patientDtpBo patientDtpBo
    * @return
    */
    Integer insert(PatientBindBO patientDtpBo);

    /**
    * 根据主键更新（更新不为空的字段）
	* @param patientDtpBo patientDtpBo
    * @return
    */
    Integer updateByPrimaryKey(PatientBindBO patientDtpBo);

    /**
    * 根据主键删除
	* @param id id
    * @return
    */
    Integer deleteByPrimaryKey(Object id);

    /**
     * Both ids are strings, so swapping the arguments compiles but binds each value to the other
     * name. Returns null when nothing matches, and throws if several rows do.
     */
    PatientBindBO getPatientDtpByPatientIdAndAccount(@Param("patientId") String patientId,@Param("accountNo") String accountNo);

    List<GetPatientDTO> getPatient(GetPatientQO qo);

    /**
     * 根据患者ID获取患者绑定的账号信息
     * @param patientId
     * @return
     */
    PatientInformationDto getPatientInfoByIdAsync(@Param("patientId")String patientId);
}

package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientDtpBO;
import com.tormeria.patient.pojo.dto.GetPatientDTO;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.qo.GetPatientQO;
import com.tormeria.patient.pojo.qo.PatientDtpQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Mirrors BiPatientBindDao but maps rows to PatientDtpBO.
 */
@Mapper
public interface BiPatientDtpDao {

    /**
    * 根据id获取信息
	* @param patientDtpId
    * @return
    */
    PatientDtpBO getPatientDtpByPid(@Param(value = "patientDtpId") Long patientDtpId);

    /**
     * 根据账号获取信息
     * @param accountNo
     * @return
     */
    List<PatientDtpBO> getPatientDtpByAccountNo(@Param(value = "accountNo")String accountNo);
    /**
    * 根据条件查询列表
	* @param patientDtpQo patientDtpQo
    * @return
    */
    List<PatientDtpBO> getPatientDtpList(PatientDtpQO patientDtpQo);

    /**
    * 批量插入
	* @param patientDtpList patientDtpList
    * @return
    */
    Integer batchInsertPatientDtp(List<PatientDtpBO> patientDtpList);

    /**
    * 新增不为空的字段
	* @param patientDtpBo patientDtpBo
    * @return
    */
    Integer insert(PatientDtpBO patientDtpBo);

    /**
    * 根据主键更新（更新不为空的字段）
	* @param patientDtpBo patientDtpBo
    * @return
    */
    Integer updateByPrimaryKey(PatientDtpBO patientDtpBo);

    /**
    * 根据主键删除
	* @param id id
    * @return
    */
    Integer deleteByPrimaryKey(Object id);

    /**
     * Both arguments are strings in the order patientId, accountNo, so swapped values still
     * compile. Null when no row matches; MyBatis throws if several do.
     */
    PatientDtpBO getPatientDtpByPatientIdAndAccount(@Param("patientId") String patientId,@Param("accountNo") String accountNo);

    /**
     * The statement reads GetPatientQO properties by name, so renaming a property breaks the
     * binding.
     */
    List<GetPatientDTO> getPatient(GetPatientQO qo);

    /**
     * 根据id连表查询绑定的账号信息
     * @param patientId
     * @return
     */
    PatientInformationDto getPatientInfoByIdAsync(@Param("patientId") String patientId);
}

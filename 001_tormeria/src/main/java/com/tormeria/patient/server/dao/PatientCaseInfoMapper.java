/*
 * Declares the MyBatis statements for patient case records. Inserts and updates take a
 * PatientCaseInfoVO or PatientConsulVO, lookups return PatientCaseInfoDTO, and most queries carry
 * a status argument alongside their keys. MyBatis matches each method to a statement by its name
 * and binds the arguments under their @Param names, so renaming either breaks the binding.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientCaseInfoMapper {

    /**
     * The statement receives both id and status. The Integer is the affected row count that
     * MyBatis reports.
     */
    Integer deleteById(@Param("id") Long id, @Param("status") Integer status);

    int insert(PatientCaseInfoVO patientCaseInfo);

    PatientCaseInfoDTO selectById(@Param("id") Long id);

    List<PatientCaseInfoDTO> selectByStatus(@Param("status") Integer status);

    int updateByIdSelective(PatientCaseInfoVO patientCaseInfo);

    Integer insertConsultaCase(PatientConsulVO patientConsul);

    List<Long>selectAllPatientCaseInfoId();

    void updateHospitalIdById(@Param("hospitalId")Long hospitalId,@Param("id")Long id);

    /**
     * ids arrives as a List under the key ids, for the statement to iterate.
     */
    List<PatientCaseInfoDTO> findPatientCaseInfoListByIds(@Param("ids") List<Long> ids,@Param("status")Integer status);

    /**
     * inputDate here and the two times in the next query are plain Strings, so their format must
     * match what the statement compares against. status is a primitive int, so a null Integer from
     * a caller fails with NullPointerException before the query runs.
     */
    List<PatientCaseInfoDTO> findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate(@Param("userId") Long userId,
                                                                                              @Param("patientId") Long patientId,
                                                                                              @Param("hospitalId") Long hospitalId,
                                                                                              @Param("inputDate") String inputDate,
                                                                                              @Param("status")int status);

    List<PatientCaseInfoDTO> findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime(@Param("patientId") Long patientId,
                                                                                            @Param("deptId") Long deptId,
                                                                                            @Param("caseType") Integer caseType,
                                                                                            @Param("startTime") String startTime,
                                                                                            @Param("endTime")  String endTime,
                                                                                            @Param("status") int status);
    /**
     * Returns PageHelper's Page, a List subtype that carries totals only when PageHelper paging is
     * started on the same thread before this call.
     */
    Page<PatientCaseInfoDTO> findPatientCaseByHospitalIdAndPatientId(@Param("patientId") Long patientId,
                                                              @Param("hospitalId") Long hospitalId,
                                                              @Param("caseType") Integer caseType,
                                                              @Param("status") Integer status);
}

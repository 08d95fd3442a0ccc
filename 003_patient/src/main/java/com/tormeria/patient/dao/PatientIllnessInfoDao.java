/*
 * MyBatis mapper with one query for illness medication consult rows. The request is bound as vo,
 * so its fields are referenced as vo.field.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.dto.PatientIllnessMedicationConsultDto;
import com.tormeria.patient.pojo.vo.GetIllnessMedicationConsultVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientIllnessInfoDao {

    List<PatientIllnessMedicationConsultDto> getIllnessMedicationConsultList(@Param("vo") GetIllnessMedicationConsultVO vo);
}

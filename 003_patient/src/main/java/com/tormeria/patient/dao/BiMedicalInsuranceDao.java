/*
 * MyBatis mapper for medical insurance records: writes a MedicalInsuranceDo and reads one back as
 * a MedicalInsuranceDto by its info id.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.dto.medicalInsurance.MedicalInsuranceDto;
import com.tormeria.patient.pojo.model.medicalInsurance.MedicalInsuranceDo;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 医保
 **/
@Mapper
public interface BiMedicalInsuranceDao {

    /**
     * Void return for insert and update, so MyBatis drops the affected-row count.
     */
    void insert(MedicalInsuranceDo data);

    void update(MedicalInsuranceDo data);

    /**
     * 查询医保数据
     * @param infoId
     * @return
     */
    MedicalInsuranceDto queryMedicalInsuranceById(String infoId);


}

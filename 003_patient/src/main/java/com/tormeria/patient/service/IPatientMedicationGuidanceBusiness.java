package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.PatientMedicationGuidanceDto;
import com.tormeria.patient.pojo.vo.DrugDrugGuideVO;

/**
 * 患者端：患者复诊信息表：业务层
 *
 */
public interface IPatientMedicationGuidanceBusiness {

    /**
     * 根据患者Id和随访Id获取患者复诊信息
     * @param drugDrugGuideVO
     * @return
     */
    PatientMedicationGuidanceDto queryDrugDrugGuideById(DrugDrugGuideVO drugDrugGuideVO);

    /**
     * 根据患者Id和idcode 更新患者复诊信息
     * @param drugDrugGuideVO
     * @return
     */
    Integer saveDrugDrugGuide(DrugDrugGuideVO drugDrugGuideVO);


    /**
     * 删除患者复诊信息
     * @param id
     * @return
     */
    Integer deletePatientMedicationGuidanceById(Integer id);



}

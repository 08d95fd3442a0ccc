package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientMedicationInstructionsBO;
import com.tormeria.patient.pojo.dto.PatientMedicationInstructionsDto;
import com.tormeria.patient.pojo.qo.PatientMedicationInstructionsQO;
import com.tormeria.patient.pojo.vo.DrugInstructionsVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 患者端：药品说明书存储表：业务层
 *
 */
public interface IPatientMedicationInstructionsBusiness {

    /**
     * 更新或插入药品说明书存储表
     *
     * @param patientMedicationInstructionsBO
     * @return
    */
    Integer insertOrUpdatePatientMedicationInstructions(PatientMedicationInstructionsBO patientMedicationInstructionsBO);

    /**
     * 删除药品说明书存储表
     *
     * @param id
     * @return
    */
    Integer deletePatientMedicationInstructionsById(Object id);


    /**
     * 获取药品说明书存储表分页数据
     *
     * @param pageVO
     * @return
    */
    PageInfo<PatientMedicationInstructionsBO> getPatientMedicationInstructionsList(PageVO pageVO, PatientMedicationInstructionsQO patientMedicationQO);

    /**
     * 根据id查询说明书
     * @param drugInstructionsVO
     * @return
     */
    PatientMedicationInstructionsDto queryDrugInstructions(DrugInstructionsVO drugInstructionsVO);

    /**
     * 根据id保存说明书
     * @param drugInstructionsVO
     * @return
     */
    Integer saveDrugInstructions(DrugInstructionsVO drugInstructionsVO);
}

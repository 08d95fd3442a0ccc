package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugCompatibilityTabooBO;
import com.tormeria.patient.pojo.dto.DrugCompatibilityTabooDto;
import com.tormeria.patient.pojo.dto.PrescriptionMedicationGuidanceDto;
import com.tormeria.patient.pojo.vo.DrugCompatibilityTabooVO;
import com.tormeria.patient.pojo.vo.main.GetMainDetailRequestVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 用药禁忌业务层接口
 */
public interface IDrugCompatibilityTabooBusiness {

    /**
     * 描述: 新增用药禁忌
     */
    Integer insertOrUpdateDrugCompatibilityTaboo(DrugCompatibilityTabooBO drugCompatibilityTabooBO);

    /**
     * 描述: 根据ID逻辑删除用药禁忌
     */
    Integer deleteDrugCompatibilityTabooById(Object primaryKey);

    /**
     * 描述: 根据id获取用药禁忌
     */
    DrugCompatibilityTabooBO getDrugCompatibilityTabooById(Long id);

    /**
     * 描述: 查询药品禁忌症,分页
     */
    PageInfo<DrugCompatibilityTabooDto> queryDrugContraindications(DrugCompatibilityTabooVO drugCompatibilityTabooVO);

    /**
     * 查询用药指导单
     *
     * @param getMainDetailRequestVO
     */
    PrescriptionMedicationGuidanceDto getInstructionSheet(GetMainDetailRequestVO getMainDetailRequestVO);

    /**
     * 查询用药指导单 (根据药品ID)
     * 
     * @param itemIds 药品IDs
     * @return Dto
     */
    PrescriptionMedicationGuidanceDto getDrugInstrionSheetByIds(String[] itemIds);

}

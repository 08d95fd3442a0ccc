package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.tormeria.patient.pojo.qo.ConditionTumourDiagnosisQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 既往病理肿瘤诊断表业务层接口
 */
public interface IConditionTumourDiagnosisBusiness {

    /**
     * 描述: 新增既往病理肿瘤诊断表
     */
    Integer insertOrUpdateConditionTumourDiagnosis(ConditionTumourDiagnosisBO conditionTumourDiagnosisBO);

    /**
     * 描述: 根据ID逻辑删除既往病理肿瘤诊断表
     */
    Integer deleteConditionTumourDiagnosisById(Object primaryKey);

    /**
     * 描述: 根据id获取既往病理肿瘤诊断表
     */
    ConditionTumourDiagnosisBO getConditionTumourDiagnosisById(Long id);

    /**
     * 描述: 获取既往病理肿瘤诊断表列表,分页
     */
    PageInfo<ConditionTumourDiagnosisBO> getConditionTumourDiagnosisList(PageVO pageVO, ConditionTumourDiagnosisQO conditionTumourDiagnosisQO);

}

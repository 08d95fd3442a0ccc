package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.qo.ConditionTreatmentQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 既往治疗表业务层接口
 */
public interface IConditionTreatmentBusiness {

    /**
     * 描述: 新增既往治疗表
     */
    Integer insertOrUpdateConditionTreatment(ConditionTreatmentBO conditionTreatmentBO);

    /**
     * 描述: 根据ID逻辑删除既往治疗表
     */
    Integer deleteConditionTreatmentById(Object primaryKey);

    /**
     * 描述: 根据id获取既往治疗表
     */
    ConditionTreatmentBO getConditionTreatmentById(Long id);

    /**
     * 描述: 获取既往治疗表列表,分页
     */
    PageInfo<ConditionTreatmentBO> getConditionTreatmentList(PageVO pageVO, ConditionTreatmentQO conditionTreatmentQO);

}

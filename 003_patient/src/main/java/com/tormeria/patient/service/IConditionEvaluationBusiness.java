/*
 * Declares the operations on ConditionEvaluation records: insert-or-update in one
 * Integer-returning call, delete and fetch by id, and paging through a PageVO plus query object.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.qo.ConditionEvaluationQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * Delete takes its id as an Object, and fetch takes a Long.
 */
public interface IConditionEvaluationBusiness {

    /**
     * 插入或者更新ConditionEvaluation
     * @param conditionEvaluationBO
     * @return
     */
    Integer insertOrUpdateConditionEvaluation(ConditionEvaluationBO conditionEvaluationBO);

    /**
     * 删除ConditionEvaluation
     * @param id
     * @return
     */
    Integer deleteConditionEvaluationById(Object id);

    /**
     * 获取ConditionEvaluation
     * @param id
     * @return
     */
    ConditionEvaluationBO getConditionEvaluationById(Long id);

    /**
     * 获取ConditionEvaluation
     * @param pageVO
     * @param conditionEvaluationQO
     * @return
     */
    PageInfo<ConditionEvaluationBO> getConditionEvaluationList(PageVO pageVO, ConditionEvaluationQO conditionEvaluationQO);
}

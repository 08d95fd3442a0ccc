/*
 * Declares the operations on ConditionCurrencyDiagnosis records: a single insert-or-update call
 * returning an Integer, delete by id, fetch by id, and a page filtered by a query object.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.qo.ConditionCurrencyDiagnosisQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * The id types differ: delete accepts any Object, while fetch requires a Long.
 */
public interface IConditionCurrencyDiagnosisBusiness {

    /**
     * 插入或者更新ConditionCurrencyDiagnosis
     * @param conditionCurrencyDiagnosisBO
     * @return
     */
    Integer insertOrUpdateConditionCurrencyDiagnosis(ConditionCurrencyDiagnosisBO conditionCurrencyDiagnosisBO);

    /**
     * 删除ConditionCurrencyDiagnosis
     * @param id
     * @return
     */
    Integer deleteConditionCurrencyDiagnosisById(Object id);

    /**
     * 获取ConditionCurrencyDiagnosis
     * @param id
     * @return
     */
    ConditionCurrencyDiagnosisBO getConditionCurrencyDiagnosisById(Long id);

    /**
     * 获取ConditionCurrencyDiagnosis
     * @param pageVO
     * @param conditionCurrencyDiagnosisQO
     * @return
     */
    PageInfo<ConditionCurrencyDiagnosisBO> getConditionCurrencyDiagnosisList(PageVO pageVO, ConditionCurrencyDiagnosisQO conditionCurrencyDiagnosisQO);
}

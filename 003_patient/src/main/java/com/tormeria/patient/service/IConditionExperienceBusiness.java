/*
 * Declares the operations on ConditionExperience records: one insert-or-update call returning an
 * Integer, delete and fetch by id, and a paged, query-filtered list.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.qo.ConditionExperienceQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * As in its sibling interfaces, delete takes an Object id and fetch a Long.
 */
public interface IConditionExperienceBusiness {

    /**
     * 插入或者更新ConditionExperience
     * @param conditionExperienceBO
     * @return
     */
    Integer insertOrUpdateConditionExperience(ConditionExperienceBO conditionExperienceBO);

    /**
     * 删除ConditionExperience
     * @param id
     * @return
     */
    Integer deleteConditionExperienceById(Object id);

    /**
     * 获取ConditionExperience
     * @param id
     * @return
     */
    ConditionExperienceBO getConditionExperienceById(Long id);

    /**
     * 获取ConditionExperience
     * @param pageVO
     * @param conditionExperienceQO
     * @return
     */
    PageInfo<ConditionExperienceBO> getConditionExperienceList(PageVO pageVO, ConditionExperienceQO conditionExperienceQO);
}

/*
 * Declares the operations on ConditionDrugsHealthy records: one insert-or-update call returning an
 * Integer, delete and fetch by id, and a paged list built from a PageVO and a query object.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.qo.ConditionDrugsHealthyQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * Delete takes the id as an Object, while fetch insists on a Long.
 */
public interface IConditionDrugsHealthyBusiness {

    /**
     * 插入或者更新ConditionDrugsHealthy
     * @param conditionDrugsHealthyBO
     * @return
     */
    Integer insertOrUpdateConditionDrugsHealthy(ConditionDrugsHealthyBO conditionDrugsHealthyBO);

    /**
     * 删除ConditionDrugsHealthy
     * @param id
     * @return
     */
    Integer deleteConditionDrugsHealthyById(Object id);

    /**
     * 获取ConditionDrugsHealthy
     * @param id
     * @return
     */
    ConditionDrugsHealthyBO getConditionDrugsHealthyById(Long id);

    /**
     * 获取ConditionDrugsHealthy
     * @param pageVO
     * @param conditionDrugsHealthyQO
     * @return
     */
    PageInfo<ConditionDrugsHealthyBO> getConditionDrugsHealthyList(PageVO pageVO, ConditionDrugsHealthyQO conditionDrugsHealthyQO);
}

/*
 * Declares stage-record operations: save by insert or update, delete by id, fetch by id, and a
 * paged list filtered by a ConditionStageQO with paging taken from a PageVO.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.qo.ConditionStageQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

public interface IConditionStageBusiness {

    Integer insertOrUpdateConditionStage(ConditionStageBO conditionStageBO);

    Integer deleteConditionStageById(Object id);

    ConditionStageBO getConditionStageById(Long id);

    PageInfo<ConditionStageBO> getConditionStageList(PageVO pageVO, ConditionStageQO conditionStageQO);
}

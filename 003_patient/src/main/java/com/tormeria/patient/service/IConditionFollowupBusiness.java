package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.qo.ConditionFollowupQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * Insert and update share one method returning Integer. Delete accepts any Object id, while get
 * needs a Long.
 */
public interface IConditionFollowupBusiness {

    /**
     * 插入或者更新ConditionFollowup
     * @param conditionFollowupBO
     * @return
     */
    Integer insertOrUpdateConditionFollowup(ConditionFollowupBO conditionFollowupBO);

    /**
     * 删除ConditionFollowup
     * @param id
     * @return
     */
    Integer deleteConditionFollowupById(Object id);

    /**
     * 获取ConditionFollowup
     * @param id
     * @return
     */
    ConditionFollowupBO getConditionFollowupById(Long id);

    /**
     * 获取ConditionFollowup
     * @param pageVO
     * @param conditionFollowupQO
     * @return
     */
    PageInfo<ConditionFollowupBO> getConditionFollowupList(PageVO pageVO, ConditionFollowupQO conditionFollowupQO);
}

/*
 * Declares creating, reading and updating follow-up task configuration; create and detail use the
 * view type HrSpecFollowTaskVo, while both updates take the model HrSpecFollowTask.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.model.HrSpecFollowTask;
import com.tormeria.patient.pojo.vo.HrSpecFollowTaskVo;

/**
 * 复诊提醒配置表(HrSpecFollowConfig) BUSINESS接口
 *
 */
public interface IHrSpecFollowConfigBusiness {

    /**
     * 创建随访计划
     *
     * @param hrSchemeTask 随访计划(新增)ID-(为增加时候的主键Id,不是随访计划id)
     * @return
     */
    Integer insertSpecConfig(HrSpecFollowTaskVo hrSchemeTask);

    /**
     * 依据id获取随访计划详情以及相关随访方案详情
     *
     * @param frequncyId
     * @return
     */
    HrSpecFollowTaskVo specConfigDetail(String frequncyId);

    Integer updateSpecConfig(HrSpecFollowTask hrSpecFollowTask);

    /**
     * Takes the same model type as updateSpecConfig; which of its fields select the rows to change
     * is decided by the implementation.
     */
    Integer updateSpecConfigByDrugId(HrSpecFollowTask hrSpecFollowTask);
}

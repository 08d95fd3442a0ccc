package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.vo.follow.ChangeFollowConfigVO;
import com.tormeria.patient.pojo.vo.follow.ChangeTriggerTimeVO;
import com.tormeria.patient.pojo.vo.follow.FollowConfigVO;
import com.github.pagehelper.PageInfo;

/**
 * 患者端：患者随访配置：业务层
 *
 */
public interface IPatientFollowConfigBusiness {

    /**
     * 获取患者随访配置表分页数据
     *
     * @param followConfigVO
     * @return
     */
    PageInfo<PatientFollowConfigBO> getCallbackConfiguration(FollowConfigVO followConfigVO);

    /**
     * 患者随访设置的添加和编辑
     * type 1 患者随访 2 特慢病随访 3 特殊病种随访 4 慢病复查
     * @return
     */
    PatientFollowConfigBO insertFollowConfig(Integer type, String ownerPin);

    /**
     * 线下运营平台,根据条件生成患者随访，并下发对应的随访内容
     */
    void queryRevisitingDrugs(String ownerPin);

    /**
     * 根据随访配置Id查询随访配置详情
     *
     * @param followConfigVO
     * @return
     */
    PatientFollowConfigBO getCallbackConfigDetails(FollowConfigVO followConfigVO);

    /**
     * @param changeFollowConfigVO
     * @return
     */
    String updateCallbackConfig(ChangeFollowConfigVO changeFollowConfigVO);

    /**
     * @param changeTriggerTimeVO
     * @return
     */
    String updateTimeConfig(ChangeTriggerTimeVO changeTriggerTimeVO);

    /**
     *
     * @param followConfigVO
     * @return
     */
    String updateStatusCallbackConfig(FollowConfigVO followConfigVO);
}

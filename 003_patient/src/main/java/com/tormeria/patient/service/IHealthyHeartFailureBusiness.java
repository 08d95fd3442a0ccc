package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.HealthyHeartFailureBO;
import com.tormeria.patient.pojo.qo.HealthyHeartFailureQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 心衰数据模型(HealthyHeartFailure) BUSINESS接口
 *
 */
public interface IHealthyHeartFailureBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateHealthyHeartFailure(HealthyHeartFailureBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteHealthyHeartFailureById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    HealthyHeartFailureBO getHealthyHeartFailureById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<HealthyHeartFailureBO> getHealthyHeartFailureList(PageVO pageVO, HealthyHeartFailureQO qo);


}

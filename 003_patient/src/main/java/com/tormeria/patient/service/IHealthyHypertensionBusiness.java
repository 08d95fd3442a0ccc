package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.HealthyHypertensionBO;
import com.tormeria.patient.pojo.qo.HealthyHypertensionQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 医联体高血压数据模型(HealthyHypertension) BUSINESS接口
 *
 */
public interface IHealthyHypertensionBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateHealthyHypertension(HealthyHypertensionBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteHealthyHypertensionById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    HealthyHypertensionBO getHealthyHypertensionById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<HealthyHypertensionBO> getHealthyHypertensionList(PageVO pageVO, HealthyHypertensionQO qo);


}

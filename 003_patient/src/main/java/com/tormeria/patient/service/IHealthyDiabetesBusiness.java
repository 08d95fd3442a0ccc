package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.HealthyDiabetesBO;
import com.tormeria.patient.pojo.qo.HealthyDiabetesQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 糖尿病数据模型(HealthyDiabetes) BUSINESS接口
 *
 */
public interface IHealthyDiabetesBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateHealthyDiabetes(HealthyDiabetesBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteHealthyDiabetesById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    HealthyDiabetesBO getHealthyDiabetesById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<HealthyDiabetesBO> getHealthyDiabetesList(PageVO pageVO, HealthyDiabetesQO qo);


}

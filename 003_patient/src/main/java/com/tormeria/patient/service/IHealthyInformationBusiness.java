package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.HealthyInformationBO;
import com.tormeria.patient.pojo.qo.HealthyInformationQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 医联体基础数据模型(HealthyInformation) BUSINESS接口
 *
 */
public interface IHealthyInformationBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateHealthyInformation(HealthyInformationBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteHealthyInformationById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    HealthyInformationBO getHealthyInformationById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<HealthyInformationBO> getHealthyInformationList(PageVO pageVO, HealthyInformationQO qo);


}

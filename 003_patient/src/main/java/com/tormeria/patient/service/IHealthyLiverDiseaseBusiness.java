package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.HealthyLiverDiseaseBO;
import com.tormeria.patient.pojo.qo.HealthyLiverDiseaseQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 肝脏体检模型(HealthyLiverDisease) BUSINESS接口
 *
 */
public interface IHealthyLiverDiseaseBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateHealthyLiverDisease(HealthyLiverDiseaseBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteHealthyLiverDiseaseById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    HealthyLiverDiseaseBO getHealthyLiverDiseaseById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<HealthyLiverDiseaseBO> getHealthyLiverDiseaseList(PageVO pageVO, HealthyLiverDiseaseQO qo);


}

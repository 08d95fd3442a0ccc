package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.HealthyHyperuricBO;
import com.tormeria.patient.pojo.qo.HealthyHyperuricQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 医联体高尿酸数据模型(HealthyHyperuric) BUSINESS接口
 *
 */
public interface IHealthyHyperuricBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateHealthyHyperuric(HealthyHyperuricBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteHealthyHyperuricById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    HealthyHyperuricBO getHealthyHyperuricById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<HealthyHyperuricBO> getHealthyHyperuricList(PageVO pageVO, HealthyHyperuricQO qo);


}

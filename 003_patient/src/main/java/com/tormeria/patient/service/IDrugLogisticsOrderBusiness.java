package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugLogisticsOrderBO;
import com.tormeria.patient.pojo.qo.DrugLogisticsOrderQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 物流轨迹业务层接口
 */
public interface IDrugLogisticsOrderBusiness {

    /**
     * 描述: 新增物流轨迹
     */
    String insertOrUpdateDrugLogisticsOrder(DrugLogisticsOrderBO drugLogisticsOrderBO);

    /**
     * 描述: 根据ID逻辑删除物流轨迹
     */
    Integer deleteDrugLogisticsOrderById(Object primaryKey);

    /**
     * 描述: 根据id获取物流轨迹
     */
    DrugLogisticsOrderBO getDrugLogisticsOrderById(String id);

    /**
     * 描述: 获取物流轨迹列表,分页
     */
    PageInfo<DrugLogisticsOrderBO> getDrugLogisticsOrderList(PageVO pageVO, DrugLogisticsOrderQO drugLogisticsOrderQO);

}

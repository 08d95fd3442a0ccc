package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
import com.tormeria.patient.pojo.qo.DrugOrderPayTypeQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 订单支付类型(DrugOrderPayType)BUSINESS接口
 *
 */
public interface IDrugOrderPayTypeBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id
     */
    String insertOrUpdateDrugOrderPayType(DrugOrderPayTypeBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugOrderPayTypeById(String id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugOrderPayTypeBO getDrugOrderPayTypeById(String id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugOrderPayTypeBO> getDrugOrderPayTypeList(PageVO pageVO, DrugOrderPayTypeQO qo);

    /**
     * 根据订单id获取支付类型
     * @param orderId
     * @return List<DrugOrderPayTypeBO>
     */
    List<DrugOrderPayTypeBO> getDrugOrderPayTypeByOrderId(String orderId);

    /**
     * 批量插入订单支付方式
     */
    Integer batchInsertDrugOrderType(List<DrugOrderPayTypeBO> drugOrderPayTypeBOList);
}

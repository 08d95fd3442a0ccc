/*
 * Maps payment-record rows of electronic prescription orders onto MyBatis statements. It supports
 * lookup by record id, a list query, batch and single inserts, update and delete by id. The
 * order-id query returns a list, so one order may carry several payment records. The delete binds
 * its key as "id", while the lookup binds "drugOrderPayTypeId".
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
import com.tormeria.patient.pojo.qo.DrugOrderPayTypeQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Each method runs the same-named MyBatis statement. A missing single record comes back as null.
 */
@Mapper
public interface BiDrugOrderPayTypeDao {

    /**
     * 根据id查询电子处方支付记录
     * @param drugOrderPayTypeId
     */
    DrugOrderPayTypeBO getDrugOrderPayTypeByPid(@Param("drugOrderPayTypeId")String drugOrderPayTypeId);

    /**
     * 查询电子处方支付记录列表
     * @param drugOrderPayTypeQo
     */
    List<DrugOrderPayTypeBO> getDrugOrderPayTypeList(DrugOrderPayTypeQO drugOrderPayTypeQo);

    /**
     * 批量插入电子处方支付记录
     * @param drugOrderPayTypes
     */
    Integer batchInsertDrugOrderPayType(List<DrugOrderPayTypeBO> drugOrderPayTypes);

    /**
     * 添加电子处方数据
     * @param drugOrderPayTypes
     */
    Integer insert(DrugOrderPayTypeBO drugOrderPayTypes);

    /**
     * 根据id更新电子处方支付记录
     * @param drugOrderPayTypes
     */
    Integer updateByPrimaryKey(DrugOrderPayTypeBO drugOrderPayTypes);

    /**
     * 根据id删除电子处方支付记录
     * @param drugOrderPayTypeId
     */
    Integer deleteByPrimaryKey(@Param("id") String drugOrderPayTypeId);

    /**
     * 根据订单id查询电子处方支付记录
     * @param orderId
     */
    List<DrugOrderPayTypeBO> getDrugOrderPayTypeByOrderId(@Param("orderId") String orderId);

}

package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.DrugLogisticsOrderBO;
import com.tormeria.patient.pojo.qo.DrugLogisticsOrderQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品物流运单号表
 */
@Mapper
public interface BiDrugLogisticsOrderDao {

    /**
     * 药品物流运单号表按照主键查询
     *
     * @param drugLogisticsOrderId : 药品物流运单号表id
     * @return 药品物流运单号表BO
     */
    DrugLogisticsOrderBO getDrugLogisticsOrderByPid(@Param("drugLogisticsOrderId") String drugLogisticsOrderId);

    /**
     * 药品物流运单号表列表查询
     *
     * @param drugLogisticsOrderQO : 药品物流运单号表QO
     * @return 药品物流运单号表BO列表
     */
    List<DrugLogisticsOrderBO> getDrugLogisticsOrderList(DrugLogisticsOrderQO drugLogisticsOrderQO);

    /**
     * 药品物流运单号表批量插入
     *
     * @param drugLogisticsOrderList : 物流单号列表
     * @return 影响行数
     */
    Integer batchInsertDrugLogisticsOrder(List<DrugLogisticsOrderBO> drugLogisticsOrderList);

    /**
     * 插入
     *
     * @param drugLogisticsOrderBO 药品物流运单号表BO
     * @return 主键
     */
    @UpdateDataSqlResultValid
    Integer insert(DrugLogisticsOrderBO drugLogisticsOrderBO);

    /**
     * 更新
     *
     * @param drugLogisticsOrderBO 药品物流运单号表BO
     * @return 影响行数
     */
    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(DrugLogisticsOrderBO drugLogisticsOrderBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

}

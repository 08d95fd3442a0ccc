/*
 * MyBatis mapper for contract-coupon link rows. It has BO reads and writes by primary key, and
 * lookups and an update by contract id. It also has Integer-returning queries per contract, per
 * contract and stage, and by coupon id.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ContractStageCouponRegBO;
import com.tormeria.patient.pojo.model.ContractStageCouponReg;
import com.tormeria.patient.pojo.qo.ContractStageCouponRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiContractStageCouponRegDao {
    /**
     * 合约包含优惠券
     */

    ContractStageCouponRegBO getContractStageCouponRegByPid(@Param("contractStageCouponRegId") Long id);

    List<ContractStageCouponRegBO> getContractStageCouponRegList(ContractStageCouponRegQO qo);

    Integer batchInsertContractStageCouponReg(List<ContractStageCouponRegBO> list);

    Integer insert(ContractStageCouponRegBO bo);


    Integer updateByPrimaryKey(ContractStageCouponRegBO bo);

    Integer deleteByPrimaryKey(Object id);

    List<ContractStageCouponReg> getByContractId(String id);

    Integer updateByContractId(String s);

    List<Integer> getStagesByContract(String contractId);

    /**
     * The stage arrives as a String bound under the name stageNum, so the statement refers to
     * stageNum, not stagesStr.
     */
    Integer getNumByContractAndStage(@Param("contractId")String contractId,@Param("stageNum") String stagesStr);

    Integer getSignNumByContract(String contractId);

    /**
     * Returns null when the query yields no row.
     */
    Integer getByCouponId(Integer id);
}

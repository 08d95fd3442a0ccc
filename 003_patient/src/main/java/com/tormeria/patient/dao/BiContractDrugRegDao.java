/*
 * MyBatis mapper for contract product rows: BO reads and writes by primary key, a query-object
 * list, a model list by contract id, and an update keyed by contract id.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ContractDrugRegBO;
import com.tormeria.patient.pojo.model.ContractDrugReg;
import com.tormeria.patient.pojo.qo.ContractDrugRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiContractDrugRegDao {
    /**
     * 合约产品
     */

    ContractDrugRegBO getContractDrugRegByPid(@Param("contractDrugRegId") Long id);

    List<ContractDrugRegBO> getContractDrugRegList(ContractDrugRegQO qo);

    Integer batchInsertContractDrugReg(List<ContractDrugRegBO> list);

    Integer insert(ContractDrugRegBO bo);


    Integer updateByPrimaryKey(ContractDrugRegBO bo);

    Integer deleteByPrimaryKey(Object id);

    List<ContractDrugReg> getDrugByContractId(String id);

    /**
     * Takes the contract id as a String, as getDrugByContractId does, and returns the number of
     * rows affected.
     */
    Integer updateByContractId(String id);
}

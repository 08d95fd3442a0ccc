/*
 * MyBatis mapper for contract configuration. It covers primary-key reads and writes on the BO;
 * applet home, my-list and detail queries driven by the same query object; and lookups by class
 * id, name or id that return the model type. It also has list and sign-record queries, name-based
 * statistics, and an argument-free end-time list.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.tormeria.patient.pojo.dto.ManagerContractListDto;
import com.tormeria.patient.pojo.dto.ManagerContractSignRecordDto;
import com.tormeria.patient.pojo.dto.contract.ContractStatisticsByNameDto;
import com.tormeria.patient.pojo.model.ContractConfig;
import com.tormeria.patient.pojo.qo.ContractConfigQO;
import com.tormeria.patient.pojo.vo.ContractStatisticsConditionVo;
import com.tormeria.patient.pojo.vo.ManagerContractListVo;
import com.tormeria.patient.pojo.vo.ManagerContractSignRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiContractConfigDao {
    /**
     * 药品分期合约表
     */

    ContractConfigBO getContractConfigByPid(@Param("contractConfigId") Long id);

    List<ContractConfigBO> getContractConfigList(ContractConfigQO qo);

    /**
     * Home and my-list share the query object type; which fields each one reads is set by its
     * mapped statement.
     */
    List<ContractConfigBO> getContractConfigDtoListByAppletHome(ContractConfigQO qo);

    List<ContractConfigBO> getContractConfigDtoListByAppletMy(ContractConfigQO qo);

    ContractConfigBO getContractConfigDtoDetailByApplet(ContractConfigQO qo);

    ContractConfigBO getContractConfigDtoDetailByAppletMy(ContractConfigQO qo);

    Integer batchInsertContractConfig(List<ContractConfigBO> list);

    Integer insert(ContractConfigBO bo);


    Integer updateByPrimaryKey(ContractConfigBO bo);

    Integer deleteByPrimaryKey(Object id);

    List<ContractConfig> getContractByClassId(Long id);

    /**
     * Argument order is name then pharmaceutical id, the reverse of the contract class name
     * lookup, so check the order at call sites.
     */
    ContractConfig getContractByname(@Param("contractName")String contractName, @Param("pharmaceuticalId")String pharmaceuticalId);

    List<ManagerContractListDto> getContractList(ManagerContractListVo managerContractListVo);

    ContractConfig getContractById(Long id);

    List<ManagerContractSignRecordDto> getContractSignRecord(ManagerContractSignRecordVo managerContractSignRecordVo);

    /**
     * 按名称统计
     *
     * @param contractStatisticsConditionVo
     * @return
     */
    List<ContractStatisticsByNameDto> getContractStatisticsInfo(ContractStatisticsConditionVo contractStatisticsConditionVo);

    /**
     * Takes no argument, so the selection of rows is fixed in the mapped statement.
     */
    List<ContractConfig> getEndTimeList();
}

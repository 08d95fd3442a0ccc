/*
 * MyBatis mapper for contract class configuration rows. It fetches by primary id or by
 * pharmaceutical id with class name, and lists through the query object by two statements, one
 * named for the applet. It also lists DTOs from a list request and inserts, batch-inserts, updates
 * or deletes.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ContractClassConfigBO;
import com.tormeria.patient.pojo.dto.ContractClassConfigDto;
import com.tormeria.patient.pojo.model.ContractClassConfig;
import com.tormeria.patient.pojo.qo.ContractClassConfigQO;
import com.tormeria.patient.pojo.vo.ContractClassConfigListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiContractClassConfigDao {
    ContractClassConfigBO getContractClassConfigByPid(@Param("contractClassConfigId") Long id);

    List<ContractClassConfigBO> getContractClassConfigList(ContractClassConfigQO qo);
    List<ContractClassConfigBO> getContractConfigDtoListByApplet(ContractClassConfigQO qo);
    Integer batchInsertContractClassConfig(List<ContractClassConfigBO> list);

    Integer insert(ContractClassConfigBO bo);


    Integer updateByPrimaryKey(ContractClassConfigBO bo);

    Integer deleteByPrimaryKey(Object id);

    ContractClassConfig getContractClassConfigByName(@Param("pharmaceuticalId") String pharmaceuticalId, @Param("contractClassName") String contractClassName);

    /**
     * 查询合同类型
     * @param contractClassConfigListVo
     * @return list
     */
    List<ContractClassConfigDto> getList(ContractClassConfigListVo contractClassConfigListVo);
}

package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ContractClassConfigBO;
import com.tormeria.patient.pojo.dto.ContractClassConfigAppletListDto;
import com.tormeria.patient.pojo.qo.ContractClassConfigQO;
import com.tormeria.patient.pojo.vo.ContractClassVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 描述: 合同标签对应表业务层接口
 */
public interface IContractClassConfigBusiness {

    /**
     * 描述: 新增合同标签对应表
     */
    Integer insertOrUpdateContractClassConfig(ContractClassConfigBO contractClassConfigBO);

    /**
     * 描述: 根据ID逻辑删除合同标签对应表
     */
    Integer deleteContractClassConfigById(Object primaryKey);

    /**
     * 描述: 根据id获取合同标签对应表
     */
    ContractClassConfigBO getContractClassConfigById(Long id);

    /**
     * 描述: 获取合同标签对应表列表,分页
     */
    PageInfo<ContractClassConfigBO> getContractClassConfigList(PageVO pageVO, ContractClassConfigQO contractClassConfigQO);

    /**
     * 描述: 小程序获取合同标签对应表列表
     */
    List<ContractClassConfigAppletListDto> getContractClassConfigAppletList(ContractClassVO contractClassVO);

}

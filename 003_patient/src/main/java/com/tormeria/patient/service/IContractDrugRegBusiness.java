package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ContractDrugRegBO;
import com.tormeria.patient.pojo.qo.ContractDrugRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 合同适用药品对应表业务层接口
 */
public interface IContractDrugRegBusiness {

    /**
     * 描述: 新增合同适用药品对应表
     */
    Integer insertOrUpdateContractDrugReg(ContractDrugRegBO contractDrugRegBO);

    /**
     * 描述: 根据ID逻辑删除合同适用药品对应表
     */
    Integer deleteContractDrugRegById(Object primaryKey);

    /**
     * 描述: 根据id获取合同适用药品对应表
     */
    ContractDrugRegBO getContractDrugRegById(Long id);

    /**
     * 描述: 获取合同适用药品对应表列表,分页
     */
    PageInfo<ContractDrugRegBO> getContractDrugRegList(PageVO pageVO, ContractDrugRegQO contractDrugRegQO);

}

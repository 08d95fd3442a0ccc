package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ContractStageCouponRegBO;
import com.tormeria.patient.pojo.qo.ContractStageCouponRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 合同分阶段优惠券业务层接口
 */
public interface IContractStageCouponRegBusiness {

    /**
     * 描述: 新增合同分阶段优惠券
     */
    Integer insertOrUpdateContractStageCouponReg(ContractStageCouponRegBO contractStageCouponRegBO);

    /**
     * 描述: 根据ID逻辑删除合同分阶段优惠券
     */
    Integer deleteContractStageCouponRegById(Object primaryKey);

    /**
     * 描述: 根据id获取合同分阶段优惠券
     */
    ContractStageCouponRegBO getContractStageCouponRegById(Long id);

    /**
     * 描述: 获取合同分阶段优惠券列表,分页
     */
    PageInfo<ContractStageCouponRegBO> getContractStageCouponRegList(PageVO pageVO, ContractStageCouponRegQO contractStageCouponRegQO);

}

/*
 * Maintains records that tie contract stages to coupons through BiContractStageCouponRegDao:
 * create-or-update by id, hard delete, single lookup by primary key and paged listing. An update
 * reads the stored row first and fails with BusinessException if it is absent. It then copies the
 * caller's properties onto that row and persists the full row. The paged query depends on
 * PageHelper.startPage being issued immediately before the DAO list call on the same thread.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiContractStageCouponRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.ContractStageCouponRegBO;
import com.tormeria.patient.pojo.qo.ContractStageCouponRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IContractStageCouponRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractStageCouponRegBusiness implements IContractStageCouponRegBusiness {
    private static final Logger log = LoggerFactory.getLogger(ContractStageCouponRegBusiness.class);

    @Autowired
    private BiContractStageCouponRegDao biContractStageCouponRegDao;

    @Override
    public Integer insertOrUpdateContractStageCouponReg(ContractStageCouponRegBO contractStageCouponRegBO) {
        Integer id;
        // An id of null or 0 selects insert. The returned id is taken from the same BO afterwards,
        // which works only if the insert fills in the generated key.
        if (contractStageCouponRegBO.getId() == null || contractStageCouponRegBO.getId() == 0) {
            biContractStageCouponRegDao.insert(contractStageCouponRegBO);
            id = contractStageCouponRegBO.getId();
        } else {
            ContractStageCouponRegBO selectBo = biContractStageCouponRegDao.getContractStageCouponRegByPid(contractStageCouponRegBO.getId().longValue());
            // Without this check copyProperties would be handed a null target, and the method
            // could report an id that was never stored.
            if (selectBo == null) {
                log.error("校验失败:{}", "合约引用优惠券表记录不存在");
                throw new BusinessException("-1", "合约引用优惠券表记录不存在");
            }
            // Every matching property, nulls included, replaces the loaded value before
            // updateByPrimaryKey writes the whole row.
            BeanUtils.copyProperties(contractStageCouponRegBO, selectBo);
            biContractStageCouponRegDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }
        return id;
    }

    @Override
    public Integer deleteContractStageCouponRegById(Object contractStageCouponRegId) {
        if (contractStageCouponRegId == null) {
            log.error("校验失败:{}", "合约引用优惠券表Id不能为Null");
            throw new BusinessException("-1", "合约引用优惠券表Id不能为Null");
        }
        // Removes the row outright and returns the DAO's count.
        Integer ret = biContractStageCouponRegDao.deleteByPrimaryKey(contractStageCouponRegId);
        return ret;
    }

    @Override
    public ContractStageCouponRegBO getContractStageCouponRegById(Long contractStageCouponRegId) {
        ContractStageCouponRegBO contractStageCouponRegBO = biContractStageCouponRegDao.getContractStageCouponRegByPid(contractStageCouponRegId);
        return contractStageCouponRegBO;
    }

    @Override
    public PageInfo<ContractStageCouponRegBO> getContractStageCouponRegList(PageVO pageVO, ContractStageCouponRegQO contractStageCouponRegQO) {
        // The PageInfo built from the page-bound list gives the caller the totals and page
        // numbers.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<ContractStageCouponRegBO> contractStageCouponRegBOList = biContractStageCouponRegDao.getContractStageCouponRegList(contractStageCouponRegQO);
        PageInfo<ContractStageCouponRegBO> contractStageCouponRegBOPageInfo = new PageInfo<ContractStageCouponRegBO>(contractStageCouponRegBOList);
        return contractStageCouponRegBOPageInfo;
    }
}

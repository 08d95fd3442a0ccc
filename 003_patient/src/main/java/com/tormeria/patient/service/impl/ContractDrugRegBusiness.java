/*
 * Provides CRUD and paged listing, through BiContractDrugRegDao, for records that link contracts
 * to drugs. insertOrUpdateContractDrugReg picks insert or update by id. An update loads the stored
 * row, copies the caller's properties onto it and writes the whole row back; a missing row raises
 * BusinessException. Paging uses PageHelper, so startPage must run right before the list query.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiContractDrugRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.ContractDrugRegBO;
import com.tormeria.patient.pojo.qo.ContractDrugRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IContractDrugRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractDrugRegBusiness implements IContractDrugRegBusiness {
    private static final Logger log = LoggerFactory.getLogger(ContractDrugRegBusiness.class);

    @Autowired
    private BiContractDrugRegDao biContractDrugRegDao;

    @Override
    public Integer insertOrUpdateContractDrugReg(ContractDrugRegBO contractDrugRegBO) {
        Integer id;
        // A null or 0 id means a new record. The id returned is read from the BO after the insert,
        // so the insert mapping must set the generated key.
        if (contractDrugRegBO.getId() == null || contractDrugRegBO.getId() == 0) {
            biContractDrugRegDao.insert(contractDrugRegBO);
            id = contractDrugRegBO.getId();
        } else {
            ContractDrugRegBO selectBo = biContractDrugRegDao.getContractDrugRegByPid(contractDrugRegBO.getId().longValue());
            // An id that matches no row is rejected, so nothing is copied onto a missing record.
            if (selectBo == null) {
                log.error("校验失败:{}", "合约跟药品关联记录不存在");
                throw new BusinessException("-1", "合约跟药品关联记录不存在");
            }
            // Every matching property, nulls included, replaces the stored value before the
            // full-row update.
            BeanUtils.copyProperties(contractDrugRegBO, selectBo);
            biContractDrugRegDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }
        return id;
    }

    @Override
    public Integer deleteContractDrugRegById(Object contractDrugRegId) {
        if (contractDrugRegId == null) {
            log.error("校验失败:{}", "合约跟药品关联Id不能为Null");
            throw new BusinessException("-1", "合约跟药品关联Id不能为Null");
        }
        // Hard delete by primary key that returns the DAO's count.
        Integer ret = biContractDrugRegDao.deleteByPrimaryKey(contractDrugRegId);
        return ret;
    }

    @Override
    public ContractDrugRegBO getContractDrugRegById(Long contractDrugRegId) {
        ContractDrugRegBO contractDrugRegBO = biContractDrugRegDao.getContractDrugRegByPid(contractDrugRegId);
        return contractDrugRegBO;
    }

    @Override
    public PageInfo<ContractDrugRegBO> getContractDrugRegList(PageVO pageVO, ContractDrugRegQO contractDrugRegQO) {
        // startPage applies to the next query on this thread, which turns the list call into a
        // single page.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<ContractDrugRegBO> contractDrugRegBOList = biContractDrugRegDao.getContractDrugRegList(contractDrugRegQO);
        PageInfo<ContractDrugRegBO> contractDrugRegBOPageInfo = new PageInfo<ContractDrugRegBO>(contractDrugRegBOList);
        return contractDrugRegBOPageInfo;
    }
}

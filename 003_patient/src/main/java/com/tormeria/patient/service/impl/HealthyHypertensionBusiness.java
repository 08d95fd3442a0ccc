/*
 * Saves, deletes, reads and pages hypertension records, delegating each call to the injected DAO.
 * A save picks insert or update from the record's id; an update loads the stored row, merges the
 * input onto it and writes it back. Failed checks are logged and raised as BusinessException with
 * code "-1".
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiHealthyHypertensionDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.HealthyHypertensionBO;
import com.tormeria.patient.pojo.qo.HealthyHypertensionQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IHealthyHypertensionBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 慢病—高血压 service impl 接口实现类
 * </pre>
 */
@Service
public class HealthyHypertensionBusiness implements IHealthyHypertensionBusiness {

    private static final Logger log = LoggerFactory.getLogger(HealthyHypertensionBusiness.class);

    @Autowired
    private BiHealthyHypertensionDao biHealthyHypertensionDao;

    @Override
    public Integer insertOrUpdateHealthyHypertension(HealthyHypertensionBO bo) {

        Integer id;
        // A null or 0 id means a new record; any other id, e.g. 15, must already exist.
        if (bo.getHealthyHypertensionId() == null || bo.getHealthyHypertensionId() == 0) {
            biHealthyHypertensionDao.insert(bo);
            // The id is read back from bo, so it holds the new key only if the insert writes it
            // into bo.
            id = bo.getHealthyHypertensionId();
        } else {
            HealthyHypertensionBO selectBo = biHealthyHypertensionDao.getHealthyHypertensionByPid(bo.getHealthyHypertensionId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}", "高血压记录不存在");
                throw new BusinessException("-1", "高血压记录不存在");
            }
            // Spring copies every readable property, nulls included, so a field left null in bo
            // overwrites the stored value.
            BeanUtils.copyProperties(bo, selectBo);
            biHealthyHypertensionDao.updateByPrimaryKey(selectBo);
            id = selectBo.getHealthyHypertensionId();
        }

        return id;
    }

    @Override
    public Integer deleteHealthyHypertensionById(Object healthyHypertensionId) {

        if (healthyHypertensionId == null) {
            log.error("校验失败:{}", "高血压Id不能为Null");
            throw new BusinessException("-1", "高血压Id不能为Null");
        }

        Integer ret = biHealthyHypertensionDao.deleteByPrimaryKey(healthyHypertensionId);

        return ret;
    }

    @Override
    public HealthyHypertensionBO getHealthyHypertensionById(Long healthyHypertensionId) {

        HealthyHypertensionBO healthyHypertensionBO = biHealthyHypertensionDao.getHealthyHypertensionByPid(healthyHypertensionId);

        return healthyHypertensionBO;
    }

    @Override
    public PageInfo<HealthyHypertensionBO> getHealthyHypertensionList(PageVO pageVO, HealthyHypertensionQO healthyHypertensionQO) {
        // PageHelper's paging is per thread and applies to the next query, so this call must stay
        // right before the list query; pages start at 1, so index 2 with size 10 covers rows 11 to
        // 20.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<HealthyHypertensionBO> healthyHypertensionBOList = biHealthyHypertensionDao.getHealthyHypertensionList(healthyHypertensionQO);
        PageInfo<HealthyHypertensionBO> healthyHypertensionBOPageInfo = new PageInfo<>(healthyHypertensionBOList);

        return healthyHypertensionBOPageInfo;
    }
}

/*
 * Handles basic-information records: an upsert keyed on the record id, delete by id, lookup by id
 * and a paged query, each passing straight through to the injected DAO. The upsert inserts when
 * the id is null or 0 and otherwise merges the input onto the stored row before a full update.
 * Missing records and null ids are logged and reported as BusinessException with code "-1".
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiHealthyInformationDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.HealthyInformationBO;
import com.tormeria.patient.pojo.qo.HealthyInformationQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IHealthyInformationBusiness;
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
 * 基本信息 service impl 接口实现类
 * </pre>
 */
@Service
public class HealthyInformationBusiness implements IHealthyInformationBusiness {

    private static final Logger log = LoggerFactory.getLogger(HealthyInformationBusiness.class);

    /**
     * Single data-access dependency; every method here reads or writes through it.
     */
    @Autowired
    private BiHealthyInformationDao biHealthyInformationDao;

    @Override
    public Integer insertOrUpdateHealthyInformation(HealthyInformationBO bo) {

        Integer id;
        if (bo.getHealthyInformationId() == null || bo.getHealthyInformationId() == 0) {
            biHealthyInformationDao.insert(bo);
            id = bo.getHealthyInformationId();
        } else {
            // Loading first lets a nonexistent id be rejected and gives a complete row to merge
            // onto.
            HealthyInformationBO selectBo = biHealthyInformationDao.getHealthyInformationByPid(bo.getHealthyInformationId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}", "基本信息不存在");
                throw new BusinessException("-1", "基本信息不存在");
            }
            BeanUtils.copyProperties(bo, selectBo);
            biHealthyInformationDao.updateByPrimaryKey(selectBo);
            // After the copy, selectBo's id equals the one sent in, so the caller gets its own id
            // back.
            id = selectBo.getHealthyInformationId();
        }

        return id;
    }

    @Override
    public Integer deleteHealthyInformationById(Object healthyInformationId) {

        // Null is the only id rejected; an id matching no row still reaches the DAO.
        if (healthyInformationId == null) {
            log.error("校验失败:{}", "基本信息Id不能为Null");
            throw new BusinessException("-1", "基本信息Id不能为Null");
        }

        Integer ret = biHealthyInformationDao.deleteByPrimaryKey(healthyInformationId);

        return ret;
    }

    @Override
    public HealthyInformationBO getHealthyInformationById(Long healthyInformationId) {

        HealthyInformationBO healthyInformationBO = biHealthyInformationDao.getHealthyInformationByPid(healthyInformationId);

        return healthyInformationBO;
    }

    @Override
    public PageInfo<HealthyInformationBO> getHealthyInformationList(PageVO pageVO, HealthyInformationQO healthyInformationQO) {
        // Must run immediately before the query it pages; any other query in between would take
        // the paging instead.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<HealthyInformationBO> healthyInformationBOList = biHealthyInformationDao.getHealthyInformationList(healthyInformationQO);
        PageInfo<HealthyInformationBO> healthyInformationBOPageInfo = new PageInfo<>(healthyInformationBOList);

        return healthyInformationBOPageInfo;
    }
}

/*
 * Provides create, update, delete and paged search for chronic liver disease records on top of the
 * injected DAO. Whether a save inserts or updates depends only on the id it carries: null or 0
 * inserts, anything else updates the matching stored row after copying the input onto it, and
 * fails if no row matches. Errors are logged and thrown as BusinessException with code "-1".
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiHealthyLiverDiseaseDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.HealthyLiverDiseaseBO;
import com.tormeria.patient.pojo.qo.HealthyLiverDiseaseQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IHealthyLiverDiseaseBusiness;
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
 * 慢性肝病 service impl 接口实现类
 * </pre>
 */
@Service
public class HealthyLiverDiseaseBusiness implements IHealthyLiverDiseaseBusiness {

    private static final Logger log = LoggerFactory.getLogger(HealthyLiverDiseaseBusiness.class);

    @Autowired
    private BiHealthyLiverDiseaseDao biHealthyLiverDiseaseDao;

    @Override
    public Integer insertOrUpdateHealthyLiverDisease(HealthyLiverDiseaseBO bo) {

        Integer id;
        // Checking null first keeps the comparison with 0 from unboxing a null Integer.
        if (bo.getHealthyLiverDiseaseId() == null || bo.getHealthyLiverDiseaseId() == 0) {
            biHealthyLiverDiseaseDao.insert(bo);
            // The key returned here comes from bo itself, so it depends on the insert filling in
            // the generated id.
            id = bo.getHealthyLiverDiseaseId();
        } else {
            HealthyLiverDiseaseBO selectBo = biHealthyLiverDiseaseDao.getHealthyLiverDiseaseByPid(bo.getHealthyLiverDiseaseId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}", "慢性肝病记录不存在");
                throw new BusinessException("-1", "慢性肝病记录不存在");
            }
            BeanUtils.copyProperties(bo, selectBo);
            // The merged object is written rather than bo, so the full stored row is the base of
            // the update.
            biHealthyLiverDiseaseDao.updateByPrimaryKey(selectBo);
            id = selectBo.getHealthyLiverDiseaseId();
        }

        return id;
    }

    @Override
    public Integer deleteHealthyLiverDiseaseById(Object healthyLiverDiseaseId) {

        if (healthyLiverDiseaseId == null) {
            log.error("校验失败:{}", "慢性肝病Id不能为Null");
            throw new BusinessException("-1", "慢性肝病Id不能为Null");
        }

        // Returns whatever the DAO reports for the delete; this method adds only the null check.
        Integer ret = biHealthyLiverDiseaseDao.deleteByPrimaryKey(healthyLiverDiseaseId);

        return ret;
    }

    @Override
    public HealthyLiverDiseaseBO getHealthyLiverDiseaseById(Long healthyLiverDiseaseId) {

        HealthyLiverDiseaseBO healthyLiverDiseaseBO = biHealthyLiverDiseaseDao.getHealthyLiverDiseaseByPid(healthyLiverDiseaseId);

        return healthyLiverDiseaseBO;
    }

    @Override
    public PageInfo<HealthyLiverDiseaseBO> getHealthyLiverDiseaseList(PageVO pageVO, HealthyLiverDiseaseQO healthyLiverDiseaseQO) {
        // Uses the QO's filters with the page number (from 1) and size in PageVO; e.g. index 3
        // with size 20 skips 40 rows.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<HealthyLiverDiseaseBO> healthyLiverDiseaseBOList = biHealthyLiverDiseaseDao.getHealthyLiverDiseaseList(healthyLiverDiseaseQO);
        PageInfo<HealthyLiverDiseaseBO> healthyLiverDiseaseBOPageInfo = new PageInfo<>(healthyLiverDiseaseBOList);

        return healthyLiverDiseaseBOPageInfo;
    }
}

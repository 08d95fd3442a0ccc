/*
 * Manages hyperuricemia records through the injected DAO: save, delete by id, fetch by id and
 * paged listing. Saving with a null or 0 id inserts; any other id must match a stored row, which
 * is loaded, overwritten with the input's properties and updated in full. Validation failures are
 * logged and thrown as BusinessException with code "-1".
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiHealthyHyperuricDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.HealthyHyperuricBO;
import com.tormeria.patient.pojo.qo.HealthyHyperuricQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IHealthyHyperuricBusiness;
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
 * 慢病—高尿酸 service impl 接口实现类
 * </pre>
 */
@Service
public class HealthyHyperuricBusiness implements IHealthyHyperuricBusiness {

    private static final Logger log = LoggerFactory.getLogger(HealthyHyperuricBusiness.class);

    @Autowired
    private BiHealthyHyperuricDao biHealthyHyperuricDao;

    @Override
    public Integer insertOrUpdateHealthyHyperuric(HealthyHyperuricBO bo) {

        Integer id;
        if (bo.getHealthyHyperuricId() == null || bo.getHealthyHyperuricId() == 0) {
            biHealthyHyperuricDao.insert(bo);
            id = bo.getHealthyHyperuricId();
        } else {
            HealthyHyperuricBO selectBo = biHealthyHyperuricDao.getHealthyHyperuricByPid(bo.getHealthyHyperuricId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}", "高尿酸记录不存在");
                // A missing row stops the update instead of falling back to an insert.
                throw new BusinessException("-1", "高尿酸记录不存在");
            }
            // Nulls are copied too, so sending only the changed fields would blank the others in
            // the stored row.
            BeanUtils.copyProperties(bo, selectBo);
            biHealthyHyperuricDao.updateByPrimaryKey(selectBo);
            id = selectBo.getHealthyHyperuricId();
        }

        return id;
    }

    @Override
    public Integer deleteHealthyHyperuricById(Object healthyHyperuricId) {

        // Only null is rejected; the Object id is handed to the DAO as is, and its result is
        // returned unchanged.
        if (healthyHyperuricId == null) {
            log.error("校验失败:{}", "高尿酸Id不能为Null");
            throw new BusinessException("-1", "高尿酸Id不能为Null");
        }

        Integer ret = biHealthyHyperuricDao.deleteByPrimaryKey(healthyHyperuricId);

        return ret;
    }

    @Override
    public HealthyHyperuricBO getHealthyHyperuricById(Long healthyHyperuricId) {

        // No existence check here: whatever the DAO returns for an unknown id is passed straight
        // back.
        HealthyHyperuricBO healthyHyperuricBO = biHealthyHyperuricDao.getHealthyHyperuricByPid(healthyHyperuricId);

        return healthyHyperuricBO;
    }

    @Override
    public PageInfo<HealthyHyperuricBO> getHealthyHyperuricList(PageVO pageVO, HealthyHyperuricQO healthyHyperuricQO) {
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<HealthyHyperuricBO> healthyHyperuricBOList = biHealthyHyperuricDao.getHealthyHyperuricList(healthyHyperuricQO);
        // PageInfo wraps the list returned under the paging started above, exposing this page's
        // rows together with totals for the whole query.
        PageInfo<HealthyHyperuricBO> healthyHyperuricBOPageInfo = new PageInfo<>(healthyHyperuricBOList);

        return healthyHyperuricBOPageInfo;
    }
}

/*
 * Spring service for heart failure indicator records, with save, delete, fetch by id and a paged
 * list over BiHealthyHeartFailureDao. A null or zero id inserts; any other id must match a stored
 * row, which is then overwritten from the input and updated by primary key. Delete refuses a null
 * id with BusinessException code -1.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiHealthyHeartFailureDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.HealthyHeartFailureBO;
import com.tormeria.patient.pojo.qo.HealthyHeartFailureQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IHealthyHeartFailureBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 心力衰竭指标 服务实现类
 * </p>
 *
 */
@Service
public class HealthyHeartFailureBusiness  implements IHealthyHeartFailureBusiness {
    private final static Logger log = LoggerFactory.getLogger(HealthyHeartFailureBusiness.class);

    @Autowired
    private BiHealthyHeartFailureDao biHealthyHeartFailureDao;


    @Override
    public Integer insertOrUpdateHealthyHeartFailure(HealthyHeartFailureBO bo) {
        Integer id;
        // The boxed id is unboxed and widened to long for the 0L test, so null has to be checked
        // first to avoid a NullPointerException.
        if(bo.getHealthyHeartFailureId()==null || bo.getHealthyHeartFailureId() == 0L){
            biHealthyHeartFailureDao.insert(bo);
            // The id read back from bo is whatever the insert left in it, so a generated key
            // appears here only if the insert sets it on bo.
            id = bo.getHealthyHeartFailureId();
        }else{
            // The lookup takes a Long, so the Integer id is widened. No stored row means a
            // BusinessException rather than an insert.
            HealthyHeartFailureBO selectBo = biHealthyHeartFailureDao.getHealthyHeartFailureByPid(bo.getHealthyHeartFailureId().longValue());
            if(selectBo == null){
                log.error("校验失败:{}","心力衰竭记录不存在");
                throw new BusinessException("-1","心力衰竭记录不存在");
            }
            // copyProperties copies every property of bo, nulls included, over the loaded row.
            BeanUtils.copyProperties(bo,selectBo);
            biHealthyHeartFailureDao.updateByPrimaryKey(selectBo);
            // After the copy, selectBo's id equals the input id, so the caller gets back the id it
            // sent.
            id = selectBo.getHealthyHeartFailureId();
        }
        return id;
    }

    @Override
    public Integer deleteHealthyHeartFailureById(Object healthyHeartFailureId) {
        if(healthyHeartFailureId == null){
            log.error("校验失败:{}","心力衰竭Id不能为Null");
            throw new BusinessException("-1","心力衰竭Id不能为Null");
        }
        // Only null is rejected; the DAO's result for any other id is passed straight back.
        Integer ret = biHealthyHeartFailureDao.deleteByPrimaryKey(healthyHeartFailureId);
        return ret;
    }

    @Override
    public HealthyHeartFailureBO getHealthyHeartFailureById(Long healthyHeartFailureId) {
        HealthyHeartFailureBO healthyHeartFailureBO = biHealthyHeartFailureDao.getHealthyHeartFailureByPid(healthyHeartFailureId);
        return healthyHeartFailureBO;
    }

    @Override
    public PageInfo<HealthyHeartFailureBO> getHealthyHeartFailureList(PageVO pageVO, HealthyHeartFailureQO healthyHeartFailureQO) {
        // PageHelper holds the page on the current thread and applies it to the next query, which
        // is why the DAO call follows at once. PageInfo then wraps the result with its totals.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<HealthyHeartFailureBO> healthyHeartFailureBOList = biHealthyHeartFailureDao.getHealthyHeartFailureList(healthyHeartFailureQO);
        PageInfo<HealthyHeartFailureBO> healthyHeartFailureBOPageInfo = new PageInfo<>(healthyHeartFailureBOList);
        return healthyHeartFailureBOPageInfo;
    }
}

/*
 * Spring service for diabetes indicator records, backed by BiHealthyDiabetesDao. Save chooses
 * insert or update from the Integer id, and an update requires the row to exist and overwrites it
 * from the input. Delete rejects a null id. The list is paged through PageHelper's thread-bound
 * startPage, called just ahead of the DAO query.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiHealthyDiabetesDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.HealthyDiabetesBO;
import com.tormeria.patient.pojo.qo.HealthyDiabetesQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IHealthyDiabetesBusiness;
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
 * 糖尿病指标 服务实现类
 * </p>
 *
 */
@Service
public class HealthyDiabetesBusiness  implements IHealthyDiabetesBusiness {
    private final static Logger log = LoggerFactory.getLogger(HealthyDiabetesBusiness.class);

    @Autowired
    private BiHealthyDiabetesDao biHealthyDiabetesDao;


    @Override
    public Integer insertOrUpdateHealthyDiabetes(HealthyDiabetesBO bo) {
        Integer id;
        // A null id and an id of 0 both mean a new record; for the comparison with 0L, the Integer
        // is unboxed and widened to long.
        if(bo.getHealthyDiabetesId()==null || bo.getHealthyDiabetesId() == 0L){
            biHealthyDiabetesDao.insert(bo);
            // The returned id is read from bo after the insert, so it reflects any key the insert
            // wrote there.
            id = bo.getHealthyDiabetesId();
        }else{
            // The Integer id is widened with longValue for the by-id lookup, which takes a Long. A
            // missing row fails with code -1.
            HealthyDiabetesBO selectBo = biHealthyDiabetesDao.getHealthyDiabetesByPid(bo.getHealthyDiabetesId().longValue());
            if(selectBo == null){
                log.error("校验失败:{}","糖尿病记录不存在");
                throw new BusinessException("-1","糖尿病记录不存在");
            }
            // copyProperties copies every property of bo, nulls included, over the loaded row.
            BeanUtils.copyProperties(bo,selectBo);
            biHealthyDiabetesDao.updateByPrimaryKey(selectBo);
            // After the copy, selectBo carries the caller's id, so that id is what comes back.
            id = selectBo.getHealthyDiabetesId();
        }
        return id;
    }

    @Override
    public Integer deleteHealthyDiabetesById(Object healthyDiabetesId) {
        if(healthyDiabetesId == null){
            log.error("校验失败:{}","糖尿病Id不能为Null");
            throw new BusinessException("-1","糖尿病Id不能为Null");
        }
        // Only null is rejected; any other id, including one that matches no row, goes straight to
        // the DAO, and its result is returned.
        Integer ret = biHealthyDiabetesDao.deleteByPrimaryKey(healthyDiabetesId);
        return ret;
    }

    @Override
    public HealthyDiabetesBO getHealthyDiabetesById(Long healthyDiabetesId) {
        HealthyDiabetesBO healthyDiabetesBO = biHealthyDiabetesDao.getHealthyDiabetesByPid(healthyDiabetesId);
        return healthyDiabetesBO;
    }

    @Override
    public PageInfo<HealthyDiabetesBO> getHealthyDiabetesList(PageVO pageVO, HealthyDiabetesQO healthyDiabetesQO) {
        // startPage must be the call just before the query for the page to apply to it.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<HealthyDiabetesBO> healthyDiabetesBOList = biHealthyDiabetesDao.getHealthyDiabetesList(healthyDiabetesQO);
        PageInfo<HealthyDiabetesBO> healthyDiabetesBOPageInfo = new PageInfo<>(healthyDiabetesBOList);
        return healthyDiabetesBOPageInfo;
    }
}

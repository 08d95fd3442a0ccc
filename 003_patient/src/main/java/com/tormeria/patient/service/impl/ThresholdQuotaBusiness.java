/*
 * Service layer for threshold-quota rows that hands each request to BiThresholdQuotaDao:
 * single-row save, delete and lookup by id, plain and paged list queries, batch display or sort
 * updates, and a per-user listing wrapped in BaseResponse. The paged list turns on PageHelper and
 * then calls the plain list method, so both run the same query. Saving chooses between update and
 * insert by whether the incoming id is set.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiThresholdQuotaDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.tormeria.patient.pojo.dto.ThresholdQuotaListDto;
import com.tormeria.patient.pojo.qo.ThresholdQuotaQO;
import com.tormeria.patient.pojo.vo.ThresholdQuotaSortVo;
import com.tormeria.patient.pojo.vo.UpdateThresholdQuotaVo;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IThresholdQuotaBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 门槛配额表实现层
 **/
@Service
public class ThresholdQuotaBusiness implements IThresholdQuotaBusiness {

    private static final Logger log = LoggerFactory.getLogger(ThresholdQuotaBusiness.class);

    @Autowired
    private BiThresholdQuotaDao biThresholdQuotaDao;

    @Override
    public Integer insertOrUpdateThresholdQuota(ThresholdQuotaBO bo) {
        // A null or zero id means a new row. The Integer id is unboxed and compared with 0L, so an
        // id of 0 also goes to insert.
        if (bo.getId() != null && bo.getId() != 0L) {
            ThresholdQuotaBO selectBo = biThresholdQuotaDao.getThresholdQuotaByPid(bo.getId().longValue());
            // Spring BeanUtils copies every readable property of the request onto the stored row,
            // null values included, before the full-row update.
            BeanUtils.copyProperties(bo, selectBo);
            biThresholdQuotaDao.updateByPrimaryKey(selectBo);
            return selectBo.getId();
        }else {
            biThresholdQuotaDao.insert(bo);
            // Returns whatever id the object holds after the insert, so it stays null or 0, as
            // passed in, unless the insert fills it.
            return bo.getId();
        }
    }

    @Override
    public Integer deleteThresholdQuotaById(Object thresholdQuotaId) {
        if (thresholdQuotaId == null) {
            log.error("校验失败:{}","配额门槛表Id不能为Null");
            throw new BusinessException("-1","配额门槛表Id不能为Null");
        }
        Integer ret = biThresholdQuotaDao.deleteByPrimaryKey(thresholdQuotaId);
        return ret;
    }

    @Override
    public ThresholdQuotaBO getThresholdQuotaById(Long thresholdQuotaId) {
        ThresholdQuotaBO thresholdQuotaBO =  biThresholdQuotaDao.getThresholdQuotaByPid(thresholdQuotaId);
        return thresholdQuotaBO;
    }

    @Override
    public PageInfo<ThresholdQuotaBO> getThresholdQuotaList(PageVO pageVO, ThresholdQuotaQO thresholdQuotaQO) {
        // PageHelper.startPage applies paging to the next query on this thread, so the list query
        // must follow immediately. For example, pageIndex 2 with pageSize 10 yields rows 11 to 20,
        // and PageInfo carries the totals.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<ThresholdQuotaBO> thresholdQuotaBOList = getThresholdQuotaList(thresholdQuotaQO);
        PageInfo<ThresholdQuotaBO> thresholdQuotaBOPageInfo = new PageInfo<>(thresholdQuotaBOList);
        return thresholdQuotaBOPageInfo;
    }

    @Override
    public List<ThresholdQuotaBO> getThresholdQuotaList(ThresholdQuotaQO thresholdQuotaQO) {
        List<ThresholdQuotaBO> thresholdQuotaBOList = biThresholdQuotaDao.getThresholdQuotaList(thresholdQuotaQO);
        return thresholdQuotaBOList;
    }

    public BaseResponse<String> updateShowOrSort(UpdateThresholdQuotaVo updateThresholdQuotaVo) {
        List<ThresholdQuotaSortVo> thresholdQuotaSortVos = updateThresholdQuotaVo.getThresholdQuotaSortVos();
        // With no sort entries, the request is a display toggle for the one row keyed by groupId.
        // Otherwise only sort values are written and isDisplay is ignored.
        if (CollectionUtils.isEmpty(thresholdQuotaSortVos)){
            ThresholdQuotaBO bo = new ThresholdQuotaBO();
            // Math.toIntExact throws ArithmeticException when the group id does not fit in an int,
            // for example 3000000000.
            bo.setId(Math.toIntExact(updateThresholdQuotaVo.getGroupId()));
            bo.setIsDisplay(updateThresholdQuotaVo.getIsDisplay());
            biThresholdQuotaDao.updateByPrimaryKey(bo);
        }else {
            // Each entry makes its own updateByPrimaryKey call carrying only id and sort, so three
            // entries mean three updates.
            thresholdQuotaSortVos.forEach(thresholdQuotaSortVo -> {
                ThresholdQuotaBO bo = new ThresholdQuotaBO();
                bo.setId(Math.toIntExact(thresholdQuotaSortVo.getGroupId()));
                bo.setSort(thresholdQuotaSortVo.getSort());
                biThresholdQuotaDao.updateByPrimaryKey(bo);
            });
        }
        return BaseResponse.success();
    }

    public BaseResponse<List<ThresholdQuotaListDto>> thresholdQuotaList(String userId) {
        List<ThresholdQuotaListDto> list = biThresholdQuotaDao.thresholdQuotaList(userId);
        return BaseResponse.success(list);
    }

}

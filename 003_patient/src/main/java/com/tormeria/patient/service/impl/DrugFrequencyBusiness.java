/*
 * Deletes, reads and pages frequency-table records through BiDrugFrequencyDao. Both paged methods
 * call PageHelper.startPage directly before the DAO list query, so pagination applies to that one
 * query. getDrugFrequencyPageList also validates its paging input and turns the BO page into a DTO
 * page.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugFrequencyDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugFrequencyBO;
import com.tormeria.patient.pojo.dto.DrugFrequencyDto;
import com.tormeria.patient.pojo.qo.DrugFrequencyQO;
import com.tormeria.patient.pojo.vo.DrugFrequencyVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugFrequencyBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 频次表
 *
 */
@Service
public class DrugFrequencyBusiness implements IDrugFrequencyBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugFrequencyBusiness.class);

    @Autowired
    private BiDrugFrequencyDao biDrugFrequencyDao;

    /**
     * <p>Title: 频次表对象删除</p>
     * <p>Description: 按id删除频次表对象 </p>
     *
     * @param drugFrequencyId id
     * @return java.lang.Integer
     */
    @Override
    public Integer deleteDrugFrequencyById(Object drugFrequencyId){
        // A null id raises a "-1" BusinessException before the DAO is called; otherwise the DAO's
        // delete count is returned.
        if (drugFrequencyId == null ){
            log.error("校验失败:{}", "频次表Id不能为Null");
            throw new BusinessException("-1","频次表Id不能为Null");
        }
        Integer ret = biDrugFrequencyDao.deleteByPrimaryKey(drugFrequencyId);
        return ret;
    }

    /**
     * <p>Title: 频次表对象查询</p>
     * <p>Description: 根据id查询频次表对象 </p>
     *
     * @param drugFrequencyId id
     * @return com.tormeria.patient.pojo.bo.DrugFrequencyBO
     */
    @Override
    public DrugFrequencyBO getDrugFrequencyById(String drugFrequencyId){
        // The string id is passed to the DAO lookup unchanged, with no checks.
        DrugFrequencyBO drugFrequencyBO = biDrugFrequencyDao.getDrugFrequencyByPid(drugFrequencyId);
        return drugFrequencyBO;
    }
    /**
     * <p>Title: 频次表BO列表</p>
     * <p>Description: 根据QO参数查询频次表列表 </p>
     *
     * @param drugFrequencyQO QO
     * @return com.github.pagehelper.PageInfo<com.tormeria.patient.pojo.bo.DrugFrequencyBO>
     */
    @Override
    public PageInfo<DrugFrequencyBO> getDrugFrequencyList(PageVO pageVO, DrugFrequencyQO drugFrequencyQO) {
        // Paging is registered immediately before the list query, which is the one query
        // PageHelper pages.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<DrugFrequencyBO> drugFrequencyBOList = biDrugFrequencyDao.getDrugFrequencyList(drugFrequencyQO);
        PageInfo<DrugFrequencyBO> drugFrequencyBOPageInfo = new PageInfo<>(drugFrequencyBOList);
        return drugFrequencyBOPageInfo;
    }

    /**
     * <p>Title: 频次表列表dto</p>
     * <p>Description: PageInfo </p>
     *
     * @param drugFrequencyVO QO
     * @return com.github.pagehelper.PageInfo<com.tormeria.patient.pojo.dto.DrugFrequencyDto>
     */
    @Override
    public PageInfo<DrugFrequencyDto> getDrugFrequencyPageList(DrugFrequencyVO drugFrequencyVO) {
        // Validation runs before startPage, so a rejected call never registers paging that a later
        // query on this thread would pick up.
        if (Objects.isNull(drugFrequencyVO) || Objects.isNull(drugFrequencyVO.getPageIndex())||Objects.isNull(drugFrequencyVO.getPageSize())){
            throw new BusinessException("参数错误");
        }
        // An empty QO is used: no fields of the VO are copied into it, so the query runs with the
        // QO's defaults and only the paging comes from the VO.
        DrugFrequencyQO drugFrequencyQO = new DrugFrequencyQO();
        PageHelper.startPage(drugFrequencyVO.getPageIndex(), drugFrequencyVO.getPageSize());
        List<DrugFrequencyBO> drugFrequencyBOList = biDrugFrequencyDao.getDrugFrequencyList(drugFrequencyQO);
        PageInfo<DrugFrequencyBO> drugFrequencyBOPageInfo = new PageInfo<>(drugFrequencyBOList);
        // The BO page, with its totals, is turned into the DTO page that callers receive.
        return DrugFrequencyDto.toDtoPageFromBoPage(drugFrequencyBOPageInfo);
    }
}

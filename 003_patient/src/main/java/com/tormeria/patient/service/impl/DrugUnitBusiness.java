/*
 * Spring service for the drug unit dictionary that passes every read and write to BiDrugUnitDao.
 * Saving depends on whether the incoming id is empty: an empty id inserts a new row, and any other
 * id must match a stored row, which is then overwritten from the input. Deletion rejects a null id
 * with BusinessException. The paged list works only because PageHelper's startPage is the call
 * made just before the DAO query on the same thread.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugUnitDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugUnitBO;
import com.tormeria.patient.pojo.qo.DrugUnitQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugUnitBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 药品单位字典 服务实现类
 * </p>
 *
 */
@Service
public class DrugUnitBusiness implements IDrugUnitBusiness {
    private final static Logger log = LoggerFactory.getLogger(DrugUnitBusiness.class);

    @Autowired
    private BiDrugUnitDao biDrugUnitDao;


    @Override
    public String insertOrUpdateDrugUnit(DrugUnitBO bo) {
        String id;
        // isEmpty treats both null and "" as a new record. The id returned afterwards is read back
        // from bo, so it is whatever the insert left in bo's drugUnitId.
        if(StringUtils.isEmpty(bo.getDrugUnitId())){
            biDrugUnitDao.insert(bo);
            id = bo.getDrugUnitId();
        }else{
            // An id that matches no stored row fails with code -1 rather than falling back to an
            // insert.
            DrugUnitBO selectBo = biDrugUnitDao.getDrugUnitByPid(bo.getDrugUnitId());
            if(selectBo == null){
                log.error("校验失败:{}","单位表数据不存在");
                throw new BusinessException("-1","单位表数据不存在");
            }
            // copyProperties copies every property of bo, nulls included, over the loaded row.
            BeanUtils.copyProperties(bo,selectBo);
            biDrugUnitDao.updateByPrimaryKey(selectBo);
            // After the copy, selectBo's id equals the id the caller sent, so that same id is
            // returned.
            id = selectBo.getDrugUnitId();
        }
        return id;
    }

    @Override
    public Integer deleteDrugUnitById(Object drugUnitId) {
        if(drugUnitId == null){
            log.error("校验失败:{}","单位表Id不能为Null");
            throw new BusinessException("-1","单位表Id不能为Null");
        }
        Integer ret = biDrugUnitDao.deleteByPrimaryKey(drugUnitId);
        return ret;
    }

    @Override
    public DrugUnitBO getDrugUnitById(String drugUnitId) {
        DrugUnitBO drugUnitBO = biDrugUnitDao.getDrugUnitByPid(drugUnitId);
        return drugUnitBO;
    }

    @Override
    public PageInfo<DrugUnitBO> getDrugUnitList(PageVO pageVO, DrugUnitQO drugUnitQO) {
        // startPage binds paging to the next query on this thread, so the DAO call must follow it
        // directly. PageInfo then reads the totals from the returned page.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<DrugUnitBO> drugUnitBOList = biDrugUnitDao.getDrugUnitList(drugUnitQO);
        PageInfo<DrugUnitBO> drugUnitBOPageInfo = new PageInfo<>(drugUnitBOList);
        return drugUnitBOPageInfo;
    }

    @Override
    public List<DrugUnitBO> getDrugUnitList(Integer unitType) {
        // An unpaged lookup filtered only by unit type.
        return biDrugUnitDao.getDrugUnitListByType(unitType);
    }
}

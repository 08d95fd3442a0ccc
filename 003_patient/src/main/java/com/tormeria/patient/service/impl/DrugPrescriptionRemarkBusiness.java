/*
 * Manages prescription remark rows: insert-or-update keyed by a string id, delete, lookup by id,
 * paged listing, and listing all remarks of one main prescription as DTOs. Inserts stamp a
 * creation time string, while updates copy the incoming object over the stored row. The main-id
 * listing reuses the list query without starting a page, so it returns every matching row.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.date.DateUtil;

import com.tormeria.patient.dao.BiDrugPrescriptionRemarkDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugPrescriptionRemarkBO;
import com.tormeria.patient.pojo.dto.DrugPrescriptionRemarkDto;
import com.tormeria.patient.pojo.qo.DrugPrescriptionRemarkQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugPrescriptionRemarkBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DrugPrescriptionRemarkBusiness implements IDrugPrescriptionRemarkBusiness {
    private final static Logger log = LoggerFactory.getLogger(DrugPrescriptionRemarkBusiness.class);

    @Autowired
    private BiDrugPrescriptionRemarkDao biDrugPrescriptionRemarkDao;

    /**
     * 插入或更新处方备注
     *
     * @param drugPrescriptionRemarkBO
     * @return
     */
    @Override
    public String insertOrUpdateDrugPrescriptionRemark(DrugPrescriptionRemarkBO drugPrescriptionRemarkBO){

        //插入
        String id;
        // A blank id (null, empty or whitespace) means insert. The creation time is stored as
        // hutool's current time string in yyyy-MM-dd HH:mm:ss form, and the returned id is
        // whatever the insert leaves on the BO.
        if (StringUtils.isBlank(drugPrescriptionRemarkBO.getDrugPrescriptionRemarkId())) {
            drugPrescriptionRemarkBO.setCreateTimeStr(DateUtil.now());
            biDrugPrescriptionRemarkDao.insert(drugPrescriptionRemarkBO);
            id = drugPrescriptionRemarkBO.getDrugPrescriptionRemarkId();
        //更新
        } else {
            DrugPrescriptionRemarkBO selectBo = biDrugPrescriptionRemarkDao.getDrugPrescriptionRemarkByPid(drugPrescriptionRemarkBO.getDrugPrescriptionRemarkId());
            // copyProperties copies every property of the input, nulls included, onto the loaded
            // row before it is written back, so the update stores the caller's values wholesale.
            BeanUtils.copyProperties(drugPrescriptionRemarkBO, selectBo);
            biDrugPrescriptionRemarkDao.updateByPrimaryKey(selectBo);
            id = selectBo.getDrugPrescriptionRemarkId();
        }

        return id;
    }

    /**
     * Only null is rejected; a blank id still goes to the DAO.
     */
    @Override
    public Integer deleteDrugPrescriptionRemarkById(String drugPrescriptionRemarkId){

        //参数校验
        if (drugPrescriptionRemarkId == null) {
            log.error("校验失败:{}", "处方备注表Id不能为Null");
            throw new BusinessException("-1", "处方备注表Id不能为Null");
        }

        Integer ret = biDrugPrescriptionRemarkDao.deleteByPrimaryKey(drugPrescriptionRemarkId);
        return ret;
    }

    @Override
    public DrugPrescriptionRemarkBO getDrugPrescriptionRemarkById(String drugPrescriptionRemarkId){

        DrugPrescriptionRemarkBO drugPrescriptionRemarkBO = biDrugPrescriptionRemarkDao.getDrugPrescriptionRemarkByPid(drugPrescriptionRemarkId);
        return drugPrescriptionRemarkBO;
    }

    @Override
    public PageInfo<DrugPrescriptionRemarkBO> getDrugPrescriptionRemarkList(PageVO pageVO,DrugPrescriptionRemarkQO drugPrescriptionRemarkQO){

        int pageIndex = pageVO.getPageIndex();
        int pageSize = pageVO.getPageSize();
        // startPage must stay immediately before the DAO query, since PageHelper applies only to
        // the next query on this thread.
        PageHelper.startPage(pageIndex, pageSize);
        List<DrugPrescriptionRemarkBO> drugPrescriptionRemarkBOList = biDrugPrescriptionRemarkDao.getDrugPrescriptionRemarkList(drugPrescriptionRemarkQO);

        PageInfo<DrugPrescriptionRemarkBO> drugPrescriptionRemarkBOPageInfo = new PageInfo<>(drugPrescriptionRemarkBOList);
        return drugPrescriptionRemarkBOPageInfo;
    }

    /**
     * 根据主单id获取处方备注
     *
     * @param mainId
     * @return
     */
    @Override
    public List<DrugPrescriptionRemarkDto> getDrugPrescriptionRemarkDtos(String mainId) {
        // A blank mainId is rejected. The query object carries only the main id, so every remark
        // of that prescription comes back unpaged and is converted by the DTO's list helper.
        if (StringUtils.isBlank(mainId)) {
            throw new BusinessException("请输入mainId");
        }
        DrugPrescriptionRemarkQO remarkQO = new DrugPrescriptionRemarkQO();
        remarkQO.setMainId(mainId);
        List<DrugPrescriptionRemarkBO> drugPrescriptionRemarkBOList = biDrugPrescriptionRemarkDao.getDrugPrescriptionRemarkList(remarkQO);
        return DrugPrescriptionRemarkDto.toDtoListFromList(drugPrescriptionRemarkBOList);
    }
}

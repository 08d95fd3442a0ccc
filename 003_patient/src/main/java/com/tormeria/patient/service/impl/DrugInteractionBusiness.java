/*
 * Inserts or updates, deletes, reads and searches drug-interaction records through
 * BiDrugInteractionDao. The search validates its paging input and copies the VO into a QO. It then
 * starts PageHelper paging and runs one of two DAO queries, chosen by smallFlag, before turning
 * the BO page into a DTO page.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugInteractionDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugInteractionBO;
import com.tormeria.patient.pojo.dto.DrugInteractionDto;
import com.tormeria.patient.pojo.qo.DrugInteractionQO;
import com.tormeria.patient.pojo.vo.DrugInteractionVO;
import com.tormeria.patient.service.IDrugInteractionBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 药物的相互作用查询
 *
 */
@Service
public class DrugInteractionBusiness implements IDrugInteractionBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugInteractionBusiness.class);

    @Autowired
    private BiDrugInteractionDao biDrugInteractionDao;

    /**
     * <p>Title: 药物的相互作用查询对象添加</p>
     * <p>Description: 药物的相互作用查询对象添加 </p>
     *
     * @param bo 药物的相互作用查询对象
     * @return java.lang.Integer
     */
    @Override
    public Integer insertOrUpdateDrugInteraction(DrugInteractionBO bo){
        //根据判断添加与修改
        Integer id;
        // A non-null, non-zero drugInteractionId selects update, and a null or 0 id selects
        // insert.
        if(bo.getDrugInteractionId()!=null && bo.getDrugInteractionId()!=0L){
            // The stored row is loaded, every property of bo (nulls included) is copied onto it,
            // and it is written back by primary key.
            DrugInteractionBO selectBo = biDrugInteractionDao.getDrugInteractionByPid(bo.getDrugInteractionId().longValue());
            BeanUtils.copyProperties(bo, selectBo);
            biDrugInteractionDao.updateByPrimaryKey(selectBo);
            id = selectBo.getDrugInteractionId();
        }else{
            biDrugInteractionDao.insert(bo);
            // After insert, the returned id is whatever the DAO insert left in bo's
            // drugInteractionId.
            id = bo.getDrugInteractionId();
        }
        return id;
    }
    /**
     * <p>Title: 药物的相互作用查询对象删除</p>
     * <p>Description: 按id删除药物的相互作用查询对象 </p>
     *
     * @param drugInteractionId id
     * @return java.lang.Integer
     */
    @Override
    public Integer deleteDrugInteractionById(Object drugInteractionId){
        // A null id raises a "-1" BusinessException; otherwise the DAO's delete count is returned
        // directly.
        if (drugInteractionId == null ){
            log.error("校验失败:{}", "药品的相互作用查询Id不能为Null");
            throw new BusinessException("-1","药品的相互作用查询Id不能为Null");
        }
        return biDrugInteractionDao.deleteByPrimaryKey(drugInteractionId);
    }

    /**
     * <p>Title: 药物的相互作用查询对象查询</p>
     * <p>Description: 根据id查询药物的相互作用查询对象 </p>
     *
     * @param drugInteractionId id
     * @return com.tormeria.patient.pojo.bo.DrugInteractionBO
     */
    @Override
    public DrugInteractionBO getDrugInteractionById(Long drugInteractionId){
        return biDrugInteractionDao.getDrugInteractionByPid(drugInteractionId);
    }

    /**
     * <p>Title: 药物相互作用查询</p>
     * <p>Description: PageInfo </p>
     *
     * @param drugInteractionVO
     * @return com.github.pagehelper.PageInfo<com.tormeria.patient.pojo.dto.DrugInteractionDto>
     */
    @Override
    public PageInfo<DrugInteractionDto> queryDrugInteraction(DrugInteractionVO drugInteractionVO) {
        // Paging input is checked before startPage, so a rejected call leaves no pending paging on
        // the thread.
        if (Objects.isNull(drugInteractionVO) || Objects.isNull(drugInteractionVO.getPageIndex())||Objects.isNull(drugInteractionVO.getPageSize())){
            throw new BusinessException("请输入分页参数");
        }
        DrugInteractionQO drugInteraction = new DrugInteractionQO();
        // Properties with matching names on the VO become the query filters in the QO.
        BeanUtils.copyProperties(drugInteractionVO, drugInteraction);

        // startPage must come right before whichever DAO query runs below, because it pages only
        // the next query.
        PageHelper.startPage(drugInteractionVO.getPageIndex(), drugInteractionVO.getPageSize());

        List<DrugInteractionBO> drugInteractionBOList = new ArrayList<>();
        // A smallFlag of exactly 1 selects the small-program query, and null or any other value,
        // such as 2, selects the general list query.
        if (drugInteractionVO.getSmallFlag()!=null && drugInteractionVO.getSmallFlag()==1){//小程序
            drugInteractionBOList = biDrugInteractionDao.getDrugInteractionListBySmallProgram(drugInteraction);
        }else {
            drugInteractionBOList = biDrugInteractionDao.getDrugInteractionList(drugInteraction);
        }
        // A null list from the DAO makes the method return null rather than an empty page.
        if (Objects.isNull(drugInteractionBOList)){
            return null;
        }
        PageInfo<DrugInteractionBO> drugInteractionBo = new PageInfo<>(drugInteractionBOList);

        return DrugInteractionDto.toDtoPageFromBoPage(drugInteractionBo);
    }
}

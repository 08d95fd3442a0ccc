/*
 * Manages links between a prescription and its ICD diagnosis codes: single insert-or-update,
 * delete, lookups, paged listing and chunked bulk insert. The main save path logically deletes a
 * prescription's existing links and resolves the codes to store. When no codes are given, it takes
 * them from the diagnosis names. It then batch-inserts one link per code. Paged listing depends on
 * PageHelper applying to the next query on the thread.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiDrugPrescriptionIcdRegDao;
import com.tormeria.patient.dao.BiIcdItemDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugPrescriptionIcdRegBO;
import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.tormeria.patient.pojo.model.IcdItem;
import com.tormeria.patient.pojo.qo.DrugPrescriptionIcdRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugPrescriptionIcdRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class DrugPrescriptionIcdRegBusiness implements IDrugPrescriptionIcdRegBusiness {
    private final static Logger log = LoggerFactory.getLogger(DrugPrescriptionIcdRegBusiness.class);

    @Autowired
    private BiDrugPrescriptionIcdRegDao biDrugPrescriptionIcdRegDao;

    @Resource
    private BiIcdItemDao biIcdItemDao;

    /**
     * 插入或更新处方与icd关联数据
     *
     * @param drugPrescriptionIcdRegBO
     * @return
     */
    @Override
    public Integer insertOrUpdateDrugPrescriptionIcdReg(DrugPrescriptionIcdRegBO drugPrescriptionIcdRegBO){

        //插入
        Integer id;
        // A null or zero id means insert, and the returned id is whatever the insert leaves on the
        // BO. Any other id must match a stored row, or a BusinessException is thrown.
        if (drugPrescriptionIcdRegBO.getDrugPrescriptionIcdRegId() == null || drugPrescriptionIcdRegBO.getDrugPrescriptionIcdRegId() == 0L) {
            biDrugPrescriptionIcdRegDao.insert(drugPrescriptionIcdRegBO);
            id = drugPrescriptionIcdRegBO.getDrugPrescriptionIcdRegId();
            //更新
        } else {
            DrugPrescriptionIcdRegBO selectBo = biDrugPrescriptionIcdRegDao.getDrugPrescriptionIcdRegByPid(drugPrescriptionIcdRegBO.getDrugPrescriptionIcdRegId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}", "处方与icd的关联表数据不存在");
                throw new BusinessException("-1", "处方与icd的关联表数据不存在");
            }
            // copyProperties copies every readable property, nulls included, so fields left null
            // in the input overwrite the stored values; the load only proves that the row exists.
            BeanUtils.copyProperties(drugPrescriptionIcdRegBO, selectBo);
            biDrugPrescriptionIcdRegDao.updateByPrimaryKey(selectBo);
            id = selectBo.getDrugPrescriptionIcdRegId();
        }

        return id;
    }

    /**
     * 保存处方关联的icd表
     *
     * @param icds
     * @param mainId
     * @return
     */
    @Override
    @Transactional
    public Integer savePrescriptionIcd(List<String> icds, String mainId,String diagnosis) {

        // Only mainId is required; an empty code list is allowed and may be filled in from the
        // diagnosis.
        if (StringUtils.isEmpty(mainId)) {
            throw new BusinessException("处方id为空");
        }


        // 根据mainId逻辑删除关联的icd
        biDrugPrescriptionIcdRegDao.updateRegToDeleteStatusByMainId(mainId);

        //icd为空时，按诊断名称查询icd编码
        icds = getIcdCodes(icds,diagnosis);

        // 待插入的数据集
        Date date = new Date();
        // Every link is new, with status INITIAL_STATUS and one shared timestamp; duplicate codes
        // passed in by the caller are kept as separate rows.
        List<DrugPrescriptionIcdRegBO> icdRegBOS = new ArrayList<>();
        for (String icd : icds) {
            DrugPrescriptionIcdRegBO icdRegBO = new DrugPrescriptionIcdRegBO();
            icdRegBO.setIcdId(icd);
            icdRegBO.setCreateTime(date);
            icdRegBO.setUpdateTime(date);
            icdRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            icdRegBO.setPrescriptionId(mainId);
            icdRegBOS.add(icdRegBO);
        }

        // Skips the insert when no codes resolve, leaving the prescription with only its logically
        // deleted links; the method still returns 1.
        if (!CollectionUtils.isEmpty(icdRegBOS)) {
            biDrugPrescriptionIcdRegDao.batchInsertDrugPrescriptionIcdReg(icdRegBOS);
        }
        return 1;
    }

    /**
     * Codes that are given are returned unchanged. Only when none are given is diagnosis split on
     * commas and matched by name, with the resulting codes deduplicated. For example,
     * 'Cough,Fever' looks up both names, and two matched items sharing one code yield that code
     * once. Names are not trimmed, so 'Cough, Fever' looks up ' Fever'. No input codes and no
     * match give an empty list, never null.
     */
    private List<String> getIcdCodes(List<String> icds, String diagnosis){
        if (CollectionUtil.isEmpty(icds)){
            //诊断名称以逗号分隔，查出对应的icd编码
            List<String> icdNames = Arrays.asList(diagnosis.split(","));
            List<IcdItemBO> icdItemByIcdNames = biIcdItemDao.getIcdItemByIcdNames(icdNames);
            if (CollectionUtil.isNotEmpty(icdItemByIcdNames)){
                icds = icdItemByIcdNames.stream().map(IcdItem::getIcdCode).distinct().collect(Collectors.toList());
            }
        }
        return icds == null ? new ArrayList<>() : icds;
    }

    /**
     * Rejects only a null id and returns the DAO delete result.
     */
    @Override
    public Integer deleteDrugPrescriptionIcdRegById(Integer drugPrescriptionIcdRegId){

        //参数校验
        if (drugPrescriptionIcdRegId == null) {
            log.error("校验失败:{}", "处方与icd的关联表Id不能为Null");
            throw new BusinessException("-1", "处方与icd的关联表Id不能为Null");
        }

        Integer ret = biDrugPrescriptionIcdRegDao.deleteByPrimaryKey(drugPrescriptionIcdRegId);
        return ret;
    }

    @Override
    public DrugPrescriptionIcdRegBO getDrugPrescriptionIcdRegById(Long drugPrescriptionIcdRegId){

        DrugPrescriptionIcdRegBO drugPrescriptionIcdRegBO = biDrugPrescriptionIcdRegDao.getDrugPrescriptionIcdRegByPid(drugPrescriptionIcdRegId);
        return drugPrescriptionIcdRegBO;
    }

    /**
     * Same PageHelper pattern: startPage must come directly before the list query.
     */
    @Override
    public PageInfo<DrugPrescriptionIcdRegBO> getDrugPrescriptionIcdRegList(PageVO pageVO,DrugPrescriptionIcdRegQO drugPrescriptionIcdRegQO){

        int pageIndex = pageVO.getPageIndex();
        int pageSize = pageVO.getPageSize();
        PageHelper.startPage(pageIndex, pageSize);
        List<DrugPrescriptionIcdRegBO> drugPrescriptionIcdRegBOList = biDrugPrescriptionIcdRegDao.getDrugPrescriptionIcdRegList(drugPrescriptionIcdRegQO);

        PageInfo<DrugPrescriptionIcdRegBO> drugPrescriptionIcdRegBOPageInfo = new PageInfo<>(drugPrescriptionIcdRegBOList);
        return drugPrescriptionIcdRegBOPageInfo;
    }

    /**
     * Same 500-row chunking as the drug detail batch insert; 1000 rows make exactly two full
     * slices, because the remainder is zero. Returns 0 when the list is empty and 1 otherwise.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchInsertMainIcd(List<DrugPrescriptionIcdRegBO> list) {
        if (org.apache.commons.collections.CollectionUtils.isEmpty(list)) {
            return 0;
        }
        int page = 500;
        int count = (list.size() % page == 0 ? list.size() / page : list.size() / page + 1);
        // 分批插入
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                biDrugPrescriptionIcdRegDao.batchInsertDrugPrescriptionIcdReg(list.subList(i * page, list.size()));
            } else {
                biDrugPrescriptionIcdRegDao.batchInsertDrugPrescriptionIcdReg(list.subList(i * page, (i + 1) * page));
            }
        }
        return 1;
    }
}

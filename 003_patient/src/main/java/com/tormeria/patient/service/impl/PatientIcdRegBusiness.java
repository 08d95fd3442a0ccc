/*
 * Manages the links between patients and disease (ICD) codes: single-row insert or update, delete,
 * get by id, paged listing, and bulk replacement of a patient's links. Two fields have the same
 * DAO type; the split-disease method uses biPatientSplitIcdRegDao, and every other method uses
 * biPatientIcdRegDao. The bulk methods first set the patient's existing links to the fail status
 * and then batch-insert one new row per code, with initial status and a member or patient type.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.PatientTypeEnum;
import com.tormeria.patient.dao.BiPatientIcdRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.qo.PatientIcdRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IPatientIcdRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientIcdRegBusiness implements IPatientIcdRegBusiness {
    private static final Logger log = LoggerFactory.getLogger(PatientIcdRegBusiness.class);

    /**
     * Used only by increasePatientSplitDiseaseAssociations.
     */
    @Autowired
    private BiPatientIcdRegDao biPatientSplitIcdRegDao;

    @Autowired
    private BiPatientIcdRegDao biPatientIcdRegDao;

    /**
     * A null or zero id means insert, any other id means update of an existing row; the method
     * returns the id the BO holds afterwards.
     */
    @Override
    public Integer insertOrUpdatePatientIcdReg(PatientIcdRegBO bo) {
        //添加
        Integer id;
        if(bo.getPatientIcdRegId()==null || bo.getPatientIcdRegId()==0){
            biPatientIcdRegDao.insert(bo);
            id=bo.getPatientIcdRegId();
        }else{
        //  编辑
            PatientIcdRegBO selectBo = biPatientIcdRegDao.getPatientIcdRegByPid(bo.getPatientIcdRegId().longValue());
            // Updating an id that does not exist throws BusinessException with code -1 instead of
            // inserting.
            if (selectBo == null) {
                log.error("校验失败:{}", "患者病种关联不存在");
                throw new BusinessException("-1", "患者病种关联不存在");
            }
            // copyProperties copies every property, nulls included, so fields left null in the
            // request overwrite the stored values before updateByPrimaryKey.
            BeanUtils.copyProperties(bo,selectBo);
            biPatientIcdRegDao.updateByPrimaryKey(selectBo);
            id=selectBo.getPatientIcdRegId();
        }

        return id;
    }

    /**
     * A null id is rejected; otherwise the method returns the DAO's delete result unchanged.
     */
    @Override
    public Integer deletePatientIcdRegById(Integer patientIcdRegId) {
        if (patientIcdRegId == null) {
            log.error("校验失败:{}", "患者病种关联表Id不能为Null");
            throw new BusinessException("-1", "患者病种关联表Id不能为Null");
        }

        //删除患者病种关联
        Integer ret = biPatientIcdRegDao.deleteByPrimaryKey(patientIcdRegId);
        return ret;
    }

    @Override
    public PatientIcdRegBO getPatientIcdRegById(Long patientIcdRegId) {
        PatientIcdRegBO patientIcdRegBO = biPatientIcdRegDao.getPatientIcdRegByPid(patientIcdRegId);
        return patientIcdRegBO;
    }

    /**
     * PageHelper.startPage pages only the next query on the current thread, so no other query may
     * run between it and getPatientIcdRegList; PageInfo then takes page numbers and totals from
     * the returned list.
     */
    @Override
    public PageInfo<PatientIcdRegBO> getPatientIcdRegList(PageVO pageVO, PatientIcdRegQO patientIcdRegQO) {

        // 将参数传给这个方法就可以实现物理分页了
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        //查询
        List<PatientIcdRegBO> patientIcdRegBOList = biPatientIcdRegDao.getPatientIcdRegList(patientIcdRegQO);


        // 用PageInfo对结果进行包装
        PageInfo<PatientIcdRegBO> patientIcdRegBOPageInfo = new PageInfo<>(patientIcdRegBOList);

        return patientIcdRegBOPageInfo;
    }

    /**
     * 患者==》疾病
     * 方案:将该患者生效的患者病种置为失效，再存入所有icd
     *
     * @param icdCodes
     */
    @Override
    public void increasePatientDiseaseAssociations(String patientInfoId, List<String> icdCodes) {
        if (StringUtils.isEmpty(patientInfoId)) {
            throw new BusinessException("用户信息存在异常,新增病种错误");
        }
        //效果逻辑 无论如何 是永远都会走的 descr: 患者icd关联关系
        Integer deleteSize = biPatientIcdRegDao.updateByPatientId(patientInfoId, BaseStatusEnum.FAIL_STATUS.getValue());
        List<PatientIcdRegBO> list = new ArrayList<>();
        //存储对象入列
        for (String icdCode : icdCodes) {
            // Each code becomes its own row, so codes A and B give two MEMBER rows; duplicate
            // codes are not merged, and a null icdCodes list fails in this loop.
            list.add(new PatientIcdRegBO(patientInfoId, icdCode, BaseStatusEnum.INITIAL_STATUS.getValue(), PatientTypeEnum.MEMBER.getValue()));
        }
        Integer interSize = null;
        // The batch insert is skipped for an empty list, and interSize is then logged as null.
        if (CollectionUtils.isNotEmpty(list)) {
            interSize = biPatientIcdRegDao.batchInsertPatientIcdReg(list);
        }

        log.info("新增患者病种关系==>传入患者病种：{}，删除{},存储：{}", icdCodes.size(), deleteSize, interSize);
    }

    /**
     * 患者==》疾病
     * 方案:将该患者生效的患者病种置为失效，再存入所有icd
     *
     * @param icdCodes
     */
    @Override
    public void increasePatientSplitDiseaseAssociations(String patientInfoId, List<String> icdCodes) {
        if (StringUtils.isEmpty(patientInfoId)) {
            throw new BusinessException("用户信息存在异常,新增病种错误");
        }
        //效果逻辑 无论如何 是永远都会走的 descr: 患者icd关联关系
        Integer deleteSize = biPatientSplitIcdRegDao.updateByPatientId(patientInfoId, BaseStatusEnum.FAIL_STATUS.getValue());
        List<PatientIcdRegBO> list = new ArrayList<>();
        //存储对象入列
        for (String icdCode : icdCodes) {
            list.add(new PatientIcdRegBO(patientInfoId, icdCode, BaseStatusEnum.INITIAL_STATUS.getValue(), PatientTypeEnum.PATIENT.getValue()));
        }
        Integer interSize = null;
        if (CollectionUtils.isNotEmpty(list)) {
            interSize = biPatientSplitIcdRegDao.batchInsertPatientIcdReg(list);
        }

        log.info("新增患者病种关系==>传入患者病种：{}，删除{},存储：{}", icdCodes.size(), deleteSize, interSize);
    }

    /**
     * A blank patientId throws; otherwise the DAO's list is returned as is.
     */
    @Override
    public List<PatientIcdDto> getListOfPatients(String patientId) {

        if (StringUtils.isEmpty(patientId)) {
            throw new BusinessException("用户编号信息存在异常,新增病种错误");
        }

        return biPatientIcdRegDao.getListOfPatients(patientId);
    }


}

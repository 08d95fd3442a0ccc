/*
 * Stores and reads medication instruction records through a single DAO, keyed either by record id
 * or by drug id. The insert-or-update path loads the stored row by id and overlays the caller's
 * fields on it, while the drug-id save builds a fresh object from the request and inserts or
 * updates depending on whether a record for that drug exists. Paged listing needs PageHelper to
 * start the page right before the DAO query. Failed checks raise BusinessException.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiPatientMedicationInstructionsDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PatientMedicationInstructionsBO;
import com.tormeria.patient.pojo.dto.PatientMedicationInstructionsDto;
import com.tormeria.patient.pojo.qo.PatientMedicationInstructionsQO;
import com.tormeria.patient.pojo.vo.DrugInstructionsVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IPatientMedicationInstructionsBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 用药说明书表业务处理
 */
@Service
public class PatientMedicationInstructionsBusiness implements IPatientMedicationInstructionsBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientMedicationInstructionsBusiness.class);

    @Autowired
    private BiPatientMedicationInstructionsDao biPatientMedicationInstructionsDao;

    @Override
    public Integer insertOrUpdatePatientMedicationInstructions(PatientMedicationInstructionsBO bo){
        Integer id;
        // A null or zero id means a new record; the id is then read back from bo, so it is set
        // only if the DAO's insert writes the generated key into bo.
        if (bo.getPatientMedicationInstructionsId() == null || bo.getPatientMedicationInstructionsId() == 0L){
            biPatientMedicationInstructionsDao.insert(bo);
            id = bo.getPatientMedicationInstructionsId();
        }else {
            PatientMedicationInstructionsBO selectBo = biPatientMedicationInstructionsDao.getPatientMedicationInstructionsByPid(bo.getPatientMedicationInstructionsId().longValue());
            if (selectBo == null){
                log.error("校验失败:{}","用药说明书表记录不存在");
                throw new BusinessException("-1","用药说明书表记录不存在");
            }
            // Spring's copyProperties also copies null values, so any field left null in bo
            // overwrites the stored value before the update.
            BeanUtils.copyProperties(bo,selectBo);
            biPatientMedicationInstructionsDao.updateByPrimaryKey(selectBo);
            id = selectBo.getPatientMedicationInstructionsId();
        }
        return id;
    }

    @Override
    public Integer deletePatientMedicationInstructionsById(Object patientMedicationInstructionsId){
       // Only null is rejected; any other object is handed to the DAO as the key.
       if (patientMedicationInstructionsId == null){
           log.error("校验失败:{}","用药说明书表Id不能为Null");
           throw new BusinessException("-1","用药说明书表Id不能为Null");
       }
       // Returns the DAO's count of deleted rows rather than checking that a row existed.
       Integer ret = biPatientMedicationInstructionsDao.deleteByPrimaryKey(patientMedicationInstructionsId);
        return ret;
    }

    @Override
    public PageInfo<PatientMedicationInstructionsBO> getPatientMedicationInstructionsList(PageVO pageVO, PatientMedicationInstructionsQO patientMedicationInstructionsQO) {
        // PageHelper applies to the next query on this thread, so nothing may run between this
        // call and the DAO query; e.g. pageIndex 2 and pageSize 10 limit the query to rows 11 to
        // 20.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<PatientMedicationInstructionsBO> patientMedicationInstructionsBOList = biPatientMedicationInstructionsDao.getPatientMedicationInstructionsList(patientMedicationInstructionsQO);
        PageInfo<PatientMedicationInstructionsBO> patientMedicationInstructionsBOPageInfo = new PageInfo<>(patientMedicationInstructionsBOList);
        return patientMedicationInstructionsBOPageInfo;
    }

    @Override
    public PatientMedicationInstructionsDto queryDrugInstructions( DrugInstructionsVO drugInstructionsVO) {
        log.info("=======>查询药物药物说明书----->{}", JSON.toJSONString(drugInstructionsVO));
        // ObjectUtils.isEmpty is true for a null VO, and StringUtils.isEmpty rejects a null or
        // empty drug id but lets a blank one such as " " through.
        if (ObjectUtils.isEmpty(drugInstructionsVO) || StringUtils.isEmpty(drugInstructionsVO.getDrugId())) {
            throw new BusinessException("药物编号为空");
        }
        PatientMedicationInstructionsBO patientMedicationInstructionsBO = biPatientMedicationInstructionsDao.queryDrugInstructions(drugInstructionsVO.getDrugId());
        // When no record matches, an empty DTO is returned instead of null.
        if (ObjectUtils.isEmpty(patientMedicationInstructionsBO)) {
            return new PatientMedicationInstructionsDto();
        }
        return PatientMedicationInstructionsDto.toDtoFromBo(patientMedicationInstructionsBO);
    }

    @Override
    public Integer saveDrugInstructions(DrugInstructionsVO drugInstructionsVO) {
        log.info("=======>保存药物说明书----->{}",JSON.toJSONString(drugInstructionsVO));
        if (ObjectUtils.isEmpty(drugInstructionsVO) || StringUtils.isEmpty(drugInstructionsVO.getDrugId())) {
            throw new BusinessException("药物编号为空");
        }
        // This lookup only decides between insert and update; its fields are not merged into the
        // saved object.
        PatientMedicationInstructionsBO patientMedicationInstructionsBO = biPatientMedicationInstructionsDao.queryDrugInstructions(drugInstructionsVO.getDrugId());
        PatientMedicationInstructionsBO bo = new PatientMedicationInstructionsBO();
        BeanUtils.copyProperties(drugInstructionsVO
                ,bo);
        // Every save, insert or update, resets the status to the initial value.
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        Integer size;
        if (ObjectUtils.isEmpty(patientMedicationInstructionsBO)) {
            size = biPatientMedicationInstructionsDao.insert(bo);
        }else{
            // bo is newly built, so the update carries only the fields copied from the VO, the
            // status and this id.
            bo.setPatientMedicationInstructionsId(patientMedicationInstructionsBO.getPatientMedicationInstructionsId());
            size = biPatientMedicationInstructionsDao.updateByPrimaryKey(bo);
        }
        // Returns the DAO's affected-row count, not the record id as
        // insertOrUpdatePatientMedicationInstructions does.
        return size;
    }
}

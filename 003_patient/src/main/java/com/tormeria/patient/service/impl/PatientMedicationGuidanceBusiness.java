/*
 * Service logic for per-drug medication guidance sheets. It deletes a sheet by primary key,
 * returns the sheet for a drug id, and saves a sheet keyed on drug id. Both lookup and save go
 * through the DAO's drug-id query. Save uses that query to choose between insert and update, so
 * callers never supply the sheet's own id.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiPatientMedicationGuidanceDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PatientMedicationGuidanceBO;
import com.tormeria.patient.pojo.dto.PatientMedicationGuidanceDto;
import com.tormeria.patient.pojo.vo.DrugDrugGuideVO;
import com.tormeria.patient.service.IPatientMedicationGuidanceBusiness;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * @功能描述: 药物指导管理
 */
@Service
public class PatientMedicationGuidanceBusiness implements IPatientMedicationGuidanceBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientMedicationGuidanceBusiness.class);

    @Autowired
    private BiPatientMedicationGuidanceDao biPatientMedicationGuidanceDao;

    /**
     * 删除药品的用药指导单
     *
     * @param patientMedicationGuidanceId
     */
    @Override
    public Integer deletePatientMedicationGuidanceById(Integer patientMedicationGuidanceId) {
        // A null id is rejected with code "-1" before any delete.
        if (patientMedicationGuidanceId == null) {
            log.error("校验失败:{}", "药品的用药指导单Id不能为Null");
            throw new BusinessException("-1", "药品的用药指导单Id不能为Null");
        }
        return biPatientMedicationGuidanceDao.deleteByPrimaryKey(patientMedicationGuidanceId);

    }

    /**
     * 查询药品的用药指导单
     *
     * @param drugDrugGuideVO
     */
    @Override
    public PatientMedicationGuidanceDto queryDrugDrugGuideById(DrugDrugGuideVO drugDrugGuideVO) {
        log.info("=======>查询药物药物指导书----->{}", JSON.toJSONString(drugDrugGuideVO));

        // For a bean, Spring's ObjectUtils.isEmpty is true only when the bean is null. The drug id
        // must also be non-empty.
        if (ObjectUtils.isEmpty(drugDrugGuideVO) || StringUtils.isEmpty(drugDrugGuideVO.getDrugId())) {
            throw new BusinessException("药物编号为空");
        }

        PatientMedicationGuidanceBO patientMedicationGuidanceBO = biPatientMedicationGuidanceDao.queryDrugDrugGuideById(drugDrugGuideVO.getDrugId());

        // When the drug has no sheet, an empty DTO is returned instead of null.
        if (ObjectUtils.isEmpty(patientMedicationGuidanceBO)) {
            return new PatientMedicationGuidanceDto();
        }
        return PatientMedicationGuidanceDto.toDtoFromBo(patientMedicationGuidanceBO);
    }

    /**
     * 保存药品指导单
     *
     * @param drugDrugGuideVO
     */
    @Override
    public Integer saveDrugDrugGuide(DrugDrugGuideVO drugDrugGuideVO) {
        log.info("=======>保存药品指导单----->{}", JSON.toJSONString(drugDrugGuideVO));
        if (ObjectUtils.isEmpty(drugDrugGuideVO) || StringUtils.isEmpty(drugDrugGuideVO.getDrugId())) {
            throw new BusinessException("药物编号为空");
        }

        PatientMedicationGuidanceBO patientMedicationGuidanceBO = biPatientMedicationGuidanceDao.queryDrugDrugGuideById(drugDrugGuideVO.getDrugId());

        PatientMedicationGuidanceBO bo = new PatientMedicationGuidanceBO();
        BeanUtils.copyProperties(drugDrugGuideVO, bo);
        // Every save resets the status to the initial value, on updates as well as inserts.
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());

        Integer size;
        if (ObjectUtils.isEmpty(patientMedicationGuidanceBO)) {
            size = biPatientMedicationGuidanceDao.insert(bo);
        } else {
            // The primary key is taken from the stored row, so the update targets that drug's
            // existing sheet whatever id the VO carried.
            bo.setPatientMedicationGuidanceId(patientMedicationGuidanceBO.getPatientMedicationGuidanceId());
            size = biPatientMedicationGuidanceDao.updateByPrimaryKey(bo);
        }
        // Returns the affected row count from the DAO, not the record id.
        return size;
    }
}

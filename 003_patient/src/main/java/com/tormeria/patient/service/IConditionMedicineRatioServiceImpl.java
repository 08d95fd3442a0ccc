/*
 * Recomputes two per-patient completion scores and two "latest edit" stamps, one pair for type
 * code "1" and one for "2", and writes them back through the patient DAO. Each public method loads
 * one PatientInfoBO and passes that same object through private helpers that mutate it, then
 * persists it once. The scoring path counts how many of a fixed set of record lookups return a
 * non-empty record and scales that count. The stamp path collects update time and creator from
 * each source's "sorted" lookup and keeps the newest. Any type other than "1" or "2", null
 * included, processes both groups.
 */
package com.tormeria.patient.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.dao.BiConditionCurrencyDiagnosisDao;
import com.tormeria.patient.dao.BiConditionDrugsHealthyDao;
import com.tormeria.patient.dao.BiConditionEvaluationDao;
import com.tormeria.patient.dao.BiConditionExperienceDao;
import com.tormeria.patient.dao.BiConditionFollowupDao;
import com.tormeria.patient.dao.BiConditionStageDao;
import com.tormeria.patient.dao.BiConditionTreatmentDao;
import com.tormeria.patient.dao.BiConditionTumourDiagnosisDao;
import com.tormeria.patient.dao.BiPatientMedicationConsultDao;
import com.tormeria.patient.dao.patient.BiPatientSplitInfoDao;
import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientMedicationConsultBO;
import com.tormeria.patient.pojo.bo.PatientUpdateMedicineDto;
import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-call state beyond the logger, the injected DAOs and two type codes; each call works
 * on a freshly loaded PatientInfoBO.
 */
@Service
public class IConditionMedicineRatioServiceImpl implements IConditionMedicineRatioService {

    private static final Logger log = LoggerFactory.getLogger(IConditionMedicineRatioServiceImpl.class);

    /**
     * Diagnosis source for the type "2" group only, used both for counting and for the newest-edit
     * search.
     */
    @Autowired
    private BiConditionCurrencyDiagnosisDao biConditionCurrencyDiagnosisDao;

    /**
     * Diagnosis source for the type "1" group only; its lookups take just the patient id.
     */
    @Autowired
    private BiConditionTumourDiagnosisDao biConditionTumourDiagnosisDao;

    /**
     * This and the DAOs down to the follow-up one feed both groups, and every call to them passes
     * the resolved type code alongside the patient id.
     */
    @Autowired
    private BiConditionExperienceDao biConditionExperienceDao;

    /**
     * Like the tumour diagnosis DAO, queried with the patient id alone and used only by the type
     * "1" paths.
     */
    @Autowired
    private BiConditionTreatmentDao biConditionTreatmentDao;

    @Autowired
    private BiConditionDrugsHealthyDao biConditionDrugsHealthyDao;

    @Autowired
    private BiConditionStageDao biConditionStageDao;

    @Autowired
    private BiConditionEvaluationDao biConditionEvaluationDao;

    @Autowired
    private BiConditionFollowupDao biConditionFollowupDao;

    /**
     * Loads the PatientInfoBO that all helpers mutate and later persists it; the field name
     * differs from its declared type.
     */
    @Autowired
    private BiPatientSplitInfoDao biPatientInfoDao;

    /**
     * Takes an integer flag instead of the string type: the type "1" paths pass 1 and the type "2"
     * paths pass 0.
     */
    @Autowired
    private BiPatientMedicationConsultDao biPatientMedicationConsultDao;

    /**
     * Type code for the group scored at 12 points per filled source over eight sources.
     */
    private static final String MEDICINE_TUMOUR = "1";

    /**
     * Type code for the group scored at 14 points per filled source over seven sources.
     */
    private static final String MEDICINE_CURRENCY = "2";

    @Override
    public void updateCalPatientMedicineRatio(String patientId, String type) {
        // A null or empty id returns before any lookup or write.
        if (ObjectUtil.isEmpty(patientId)) {
            return;
        }
        // The helpers read and set fields on this object directly, so it must be non-null for them
        // to work; one instance collects every change before the single write.
        PatientInfoBO patientInfoById = biPatientInfoDao.getPatientInfoByPid(patientId);
        if (MEDICINE_TUMOUR.equals(type)) {
            setPatientMedicineTumourRatio(patientId, type, patientInfoById);
        } else if (MEDICINE_CURRENCY.equals(type)) {
            setPatientMedicineCurrencyRatio(patientId, type, patientInfoById);
        } else {
            // In the fallback branch the concrete codes are passed because the helpers forward the
            // type to the DAO lookups, where an unknown value would not select either group.
            setPatientMedicineTumourRatio(patientId, MEDICINE_TUMOUR, patientInfoById);
            setPatientMedicineCurrencyRatio(patientId, MEDICINE_CURRENCY, patientInfoById);
        }
        // Receives the caller's original type, not the resolved code, so in the fallback branch
        // the DAO gets that value even though both scores were set.
        biPatientInfoDao.updatePatientMedicine(patientInfoById, type);
    }

    /**
     * Same dispatch as the scoring method, but refreshes only the newest update time and creator
     * per group; the completion scores are not recomputed here.
     */
    @Override
    public void updateRecentPatientTime(String patientId, String type) {
        if (ObjectUtil.isEmpty(patientId)) {
            return;
        }
        // Loaded before branching so that both stamp helpers in the fallback branch write to the
        // same instance.
        PatientInfoBO patientInfoById = biPatientInfoDao.getPatientInfoByPid(patientId);

        if (MEDICINE_TUMOUR.equals(type)) {
            setTumourCreatePersonAndTime(patientId, type, patientInfoById);
        } else if (MEDICINE_CURRENCY.equals(type)) {
           setCurrencyCreatePersonAndTime(patientId, type,patientInfoById);
        } else {
            setTumourCreatePersonAndTime(patientId, MEDICINE_TUMOUR,  patientInfoById);
            setCurrencyCreatePersonAndTime(patientId, MEDICINE_CURRENCY,patientInfoById);
        }
        // As in the scoring method, the unresolved type reaches the DAO.
        biPatientInfoDao.updatePatientMedicine(patientInfoById, type);
    }

    /**
     * A fresh list per call keeps type "2" entries from mixing with type "1" entries when both
     * groups run.
     */
    private void setCurrencyCreatePersonAndTime(String patientId, String type, PatientInfoBO patientInfoById) {
        List<PatientUpdateMedicineDto> patientUpdateMedicineDtoList = Lists.newArrayList();
        setPatientCurrencyInfo(patientId, type, patientUpdateMedicineDtoList);
        sortCurrencyInfo(patientInfoById, patientUpdateMedicineDtoList);
    }

    private void setTumourCreatePersonAndTime(String patientId, String type,  PatientInfoBO patientInfoById) {
        List<PatientUpdateMedicineDto> patientUpdateMedicineDtos = Lists.newArrayList();
        setPatientTumourUpdateInfo(patientId, type, patientUpdateMedicineDtos);
        sortTumourInfo(patientInfoById, patientUpdateMedicineDtos);
    }

    /**
     * Sorting descending by update time puts the newest entry first: with entries stamped t1 < t3
     * < t2, the t2 entry wins and its creator is taken with it, even if the creator is empty and
     * another entry names one.
     */
    private void sortCurrencyInfo(PatientInfoBO patientInfoById, List<PatientUpdateMedicineDto> patientUpdateMedicineDtoList) {
        if (CollectionUtil.isNotEmpty(patientUpdateMedicineDtoList)) {
            List<PatientUpdateMedicineDto> sortInfo = patientUpdateMedicineDtoList.stream().sorted(Comparator.comparing(PatientUpdateMedicineDto::getUpdateTime).reversed())
                    .collect(Collectors.toList());
            patientInfoById.setCurrencyUpdateTime(sortInfo.get(0).getUpdateTime());
            // A null or empty creator is stored as an empty string, so this method never leaves
            // the creator null.
            if (!ObjectUtil.isEmpty(sortInfo.get(0).getCreatePerson())) {
                patientInfoById.setCurrencyCreatePerson(sortInfo.get(0).getCreatePerson());
            } else {
                patientInfoById.setCurrencyCreatePerson("");
            }
        }
        //全部没填写要重置为空
        else {
            // With no source records at all, the stamp is cleared so a value stored by an earlier
            // run is overwritten.
            patientInfoById.setCurrencyUpdateTime(null);
            patientInfoById.setCurrencyCreatePerson("");
        }
    }

    /**
     * Tumour counterpart of sortCurrencyInfo; the creator branches are written in the opposite
     * order but give the same result.
     */
    private void sortTumourInfo(PatientInfoBO patientInfoById, List<PatientUpdateMedicineDto> patientUpdateMedicineDtos) {
        if (CollectionUtil.isNotEmpty(patientUpdateMedicineDtos)) {
            List<PatientUpdateMedicineDto> sortInfo = patientUpdateMedicineDtos.stream().sorted(Comparator.comparing(PatientUpdateMedicineDto::getUpdateTime).reversed())
                    .collect(Collectors.toList());
            patientInfoById.setTumourUpdateTime(sortInfo.get(0).getUpdateTime());
            if (ObjectUtil.isEmpty(sortInfo.get(0).getCreatePerson())) {
                patientInfoById.setTumourCreatePerson("");
            } else {
                patientInfoById.setTumourCreatePerson(sortInfo.get(0).getCreatePerson());
            }
        }
        //全部没填写要重置为空
        else {
            patientInfoById.setTumourUpdateTime(null);
            patientInfoById.setTumourCreatePerson("");
        }
    }

    /**
     * Appends one entry per source that returns a non-empty record, up to seven, covering the same
     * sources that calPatientMedicineCurrency counts but through the "sorted" lookups.
     */
    private void setPatientCurrencyInfo(String patientId, String type, List<PatientUpdateMedicineDto> patientUpdateMedicineDtoList) {
        // This source uses a differently named lookup and no type argument.
        ConditionCurrencyDiagnosisBO conditionCurrencyDiagnosisBO = biConditionCurrencyDiagnosisDao.getByPatientIdBySorted(patientId);
        if (ObjectUtil.isNotEmpty(conditionCurrencyDiagnosisBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionCurrencyDiagnosisBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionCurrencyDiagnosisBO.getCreatePerson());
            patientUpdateMedicineDtoList.add(patientUpdateMedicineDto);
        }
        ConditionExperienceBO conditionExperienceBO = biConditionExperienceDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionExperienceBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionExperienceBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionExperienceBO.getCreatePerson());
            patientUpdateMedicineDtoList.add(patientUpdateMedicineDto);
        }
        ConditionDrugsHealthyBO conditionDrugsHealthyBO = biConditionDrugsHealthyDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionDrugsHealthyBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionDrugsHealthyBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionDrugsHealthyBO.getCreatePerson());
            patientUpdateMedicineDtoList.add(patientUpdateMedicineDto);
        }
        ConditionStageBO conditionStageBO = biConditionStageDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionStageBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionStageBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionStageBO.getCreatePerson());
            patientUpdateMedicineDtoList.add(patientUpdateMedicineDto);
        }
        ConditionEvaluationBO conditionEvaluationBO = biConditionEvaluationDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionEvaluationBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionEvaluationBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionEvaluationBO.getCreatePerson());
            patientUpdateMedicineDtoList.add(patientUpdateMedicineDto);
        }
        ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionFollowupBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionFollowupBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionFollowupBO.getCreatePerson());
            patientUpdateMedicineDtoList.add(patientUpdateMedicineDto);
        }
        // Flag 0 matches the one used when counting the type "2" group.
        PatientMedicationConsultBO patientMedicationConsultByPatientId = biPatientMedicationConsultDao.getPatientMedicationConsultByPatientIdSorted(patientId, 0);
        if (ObjectUtil.isNotEmpty(patientMedicationConsultByPatientId)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(patientMedicationConsultByPatientId.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(patientMedicationConsultByPatientId.getCreatePerson());
            patientUpdateMedicineDtoList.add(patientUpdateMedicineDto);
        }
    }

    /**
     * Appends one entry per non-empty source, up to eight: the two type-"1"-only sources, the five
     * type-filtered ones, and the consult record.
     */
    private void setPatientTumourUpdateInfo(String patientId, String type, List<PatientUpdateMedicineDto> patientUpdateMedicineDtos) {
        ConditionTumourDiagnosisBO conditionTumourDiagnosisBO = biConditionTumourDiagnosisDao.getByPatientIdSorted(patientId);
        if (ObjectUtil.isNotEmpty(conditionTumourDiagnosisBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionTumourDiagnosisBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionTumourDiagnosisBO.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }
        ConditionTreatmentBO conditionTreatmentBO = biConditionTreatmentDao.getByPatientIdSorted(patientId);
        if (ObjectUtil.isNotEmpty(conditionTreatmentBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionTreatmentBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionTreatmentBO.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }

        ConditionExperienceBO conditionExperienceBO = biConditionExperienceDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionExperienceBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionExperienceBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionExperienceBO.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }

        ConditionDrugsHealthyBO conditionDrugsHealthyBO = biConditionDrugsHealthyDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionDrugsHealthyBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionDrugsHealthyBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionDrugsHealthyBO.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }
        ConditionStageBO conditionStageBO = biConditionStageDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionStageBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionStageBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionStageBO.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }

        ConditionEvaluationBO conditionEvaluationBO = biConditionEvaluationDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionEvaluationBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionEvaluationBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionEvaluationBO.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }
        ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getByPatientIdSorted(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionFollowupBO)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(conditionFollowupBO.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(conditionFollowupBO.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }
        // Flag 1 matches the one used when counting the type "1" group.
        PatientMedicationConsultBO patientMedicationConsultByPatientId = biPatientMedicationConsultDao.getPatientMedicationConsultByPatientIdSorted(patientId, 1);
        if (ObjectUtil.isNotEmpty(patientMedicationConsultByPatientId)) {
            PatientUpdateMedicineDto patientUpdateMedicineDto = new PatientUpdateMedicineDto();
            patientUpdateMedicineDto.setUpdateTime(patientMedicationConsultByPatientId.getUpdateTime());
            patientUpdateMedicineDto.setCreatePerson(patientMedicationConsultByPatientId.getCreatePerson());
            patientUpdateMedicineDtos.add(patientUpdateMedicineDto);
        }
    }

    /**
     * Scores the type "2" group as 14 points per non-empty source, so 0 to 6 sources give 0 to 84
     * and all seven give 98, which is stored as 100.
     */
    private void setPatientMedicineCurrencyRatio(String patientId, String type, PatientInfoBO patientInfoById) {
        // Whenever either scoring helper runs, a null or zero value becomes 1, so the stored value
        // is non-zero afterwards; other values are kept.
        if (Objects.isNull(patientInfoById.getPatientMedicine()) || 0 == patientInfoById.getPatientMedicine()) {
            patientInfoById.setPatientMedicine(1);
        }
        Integer patientMedicineCurrency = calPatientMedicineCurrency(patientId, type);
        log.info("药历-通用count:{}", patientMedicineCurrency);
        // 每个已填写项计 14 分，超过 90 分记为 100
        int patientMedicineCurrencyRatio = patientMedicineCurrency * 14 > 90 ? 100 : patientMedicineCurrency * 14;

        patientInfoById.setPatientMedicineCurrency(patientMedicineCurrencyRatio);
    }

    /**
     * Scores the type "1" group as 12 points per non-empty source, over eight sources.
     */
    private void setPatientMedicineTumourRatio(String patientId, String type, PatientInfoBO patientInfoById) {
        if (Objects.isNull(patientInfoById.getPatientMedicine()) || 0 == patientInfoById.getPatientMedicine()) {
            patientInfoById.setPatientMedicine(1);
        }
        Integer patientMedicineTumour = calPatientMedicineTumour(patientId, type);
        log.info("药历-肿瘤count:{}", patientMedicineTumour);
        // 每个已填写项计 12 分，超过 90 分记为 100
        int patientMedicineTumourRatio = patientMedicineTumour * 12 > 90 ? 100 : patientMedicineTumour * 12;

        patientInfoById.setPatientMedicineTumour(patientMedicineTumourRatio);
    }


    /**
     * Fetches all eight sources before counting; each non-empty result adds 1, so the order of the
     * checks does not change the result, which ranges from 0 to 8.
     */
    private Integer calPatientMedicineTumour(String patientId, String type) {
        Integer patientMedicineTumour = 0;
        ConditionTumourDiagnosisBO conditionTumourDiagnosisBO = biConditionTumourDiagnosisDao.getByPatientId(patientId);
        ConditionTreatmentBO conditionTreatmentBO = biConditionTreatmentDao.getByPatientId(patientId);
        ConditionExperienceBO conditionExperienceBO = biConditionExperienceDao.getByPatientId(patientId, type);
        ConditionDrugsHealthyBO conditionDrugsHealthyBO = biConditionDrugsHealthyDao.getByPatientId(patientId, type);
        ConditionStageBO conditionStageBO = biConditionStageDao.getByPatientId(patientId, type);
        ConditionEvaluationBO conditionEvaluationBO = biConditionEvaluationDao.getByPatientId(patientId, type);
        ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getByPatientId(patientId, type);
        // Consult records are selected with flag 1 here, matching the type "1" stamp search.
        PatientMedicationConsultBO patientMedicationConsultByPatientId = biPatientMedicationConsultDao.getPatientMedicationConsultByPatientId(patientId, 1);
        if (ObjectUtil.isNotEmpty(patientMedicationConsultByPatientId)) {
            patientMedicineTumour += 1;
        }
        if (ObjectUtil.isNotEmpty(conditionTumourDiagnosisBO)) {
            patientMedicineTumour += 1;
        }
        if (ObjectUtil.isNotEmpty(conditionTreatmentBO)) {
            patientMedicineTumour += 1;
        }
        if (ObjectUtil.isNotEmpty(conditionExperienceBO)) {
            patientMedicineTumour += 1;
        }
        if (ObjectUtil.isNotEmpty(conditionDrugsHealthyBO)) {
            patientMedicineTumour += 1;
        }
        if (ObjectUtil.isNotEmpty(conditionStageBO)) {
            patientMedicineTumour += 1;
        }
        if (ObjectUtil.isNotEmpty(conditionEvaluationBO)) {
            patientMedicineTumour += 1;
        }
        if (ObjectUtil.isNotEmpty(conditionFollowupBO)) {
            patientMedicineTumour += 1;
        }
        return patientMedicineTumour;
    }


    /**
     * Counts the seven type "2" sources, fetching and checking each in turn; the result ranges
     * from 0 to 7.
     */
    private Integer calPatientMedicineCurrency(String patientId, String type) {
        Integer patientMedicineTumour = 0;
        ConditionCurrencyDiagnosisBO conditionCurrencyDiagnosisBO = biConditionCurrencyDiagnosisDao.getByPatientId(patientId);
        if (ObjectUtil.isNotEmpty(conditionCurrencyDiagnosisBO)) {
            patientMedicineTumour += 1;
        }
        ConditionExperienceBO conditionExperienceBO = biConditionExperienceDao.getByPatientId(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionExperienceBO)) {
            patientMedicineTumour += 1;
        }
        ConditionDrugsHealthyBO conditionDrugsHealthyBO = biConditionDrugsHealthyDao.getByPatientId(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionDrugsHealthyBO)) {
            patientMedicineTumour += 1;
        }
        ConditionStageBO conditionStageBO = biConditionStageDao.getByPatientId(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionStageBO)) {
            patientMedicineTumour += 1;
        }
        ConditionEvaluationBO conditionEvaluationBO = biConditionEvaluationDao.getByPatientId(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionEvaluationBO)) {
            patientMedicineTumour += 1;
        }
        ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getByPatientId(patientId, type);
        if (ObjectUtil.isNotEmpty(conditionFollowupBO)) {
            patientMedicineTumour += 1;
        }
        // Flag 0 here matches the type "2" stamp search.
        PatientMedicationConsultBO patientMedicationConsultByPatientId = biPatientMedicationConsultDao.getPatientMedicationConsultByPatientId(patientId, 0);
        if (ObjectUtil.isNotEmpty(patientMedicationConsultByPatientId)) {
            patientMedicineTumour += 1;
        }
        return patientMedicineTumour;
    }
}

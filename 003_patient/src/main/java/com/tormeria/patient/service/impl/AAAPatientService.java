/*
 * Walks every patient in pages of ten and, for each one, fetches the patient's condition records
 * from the condition DAOs, each lookup keyed by the patient's id. Some record kinds are read once;
 * the others are read twice, once with each of the two category codes. The only state carried
 * across pages is a count of pages that threw. A page that fails is logged and skipped, and the
 * method throws once at the end if any page failed.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiConditionCurrencyDiagnosisDao;
import com.tormeria.patient.dao.BiConditionDrugsHealthyDao;
import com.tormeria.patient.dao.BiConditionEvaluationDao;
import com.tormeria.patient.dao.BiConditionExperienceDao;
import com.tormeria.patient.dao.BiConditionFollowupDao;
import com.tormeria.patient.dao.BiConditionImagesDao;
import com.tormeria.patient.dao.BiConditionStageDao;
import com.tormeria.patient.dao.BiConditionTreatmentDao;
import com.tormeria.patient.dao.BiConditionTumourDiagnosisDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AAAPatientService {

    private static final Logger log = LoggerFactory.getLogger(AAAPatientService.class);

    @Autowired
    private BiConditionImagesDao biConditionImagesDao;

    @Autowired
    private BiConditionCurrencyDiagnosisDao biConditionCurrencyDiagnosisDao;

    @Autowired
    private BiConditionTumourDiagnosisDao biConditionTumourDiagnosisDao;

    @Autowired
    private BiConditionExperienceDao biConditionExperienceDao;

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

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    /**
     * Category codes passed as the second argument to the DAO lookups that take one; each such
     * lookup is made once with each code.
     */
    private final static String MEDICINE_TUMOUR = "1";
    private final static String MEDICINE_CURRENCY = "2";

    @Autowired
    private PatientConditionServiceImpl patientConditionServiceImpl;

    /**
     * Reads the total, then pages through it, so the DAO's count and page query must see the same
     * data for every patient to be reached.
     */
    public void deviceDetailDataSync() {

        // 获取所有患者数量
        Integer count = biPatientInfoDao.getCount();
        log.info("count: {}",count);
        // Always one more page than the whole tens in the count. For example, a count of 25 gives
        // 3 pages starting at 0, 10 and 20. A count of 20 also gives 3, with the last page
        // starting at 20, and a count of 0 still runs one page. A null count fails on unboxing
        // here, before any page is read.
        int pages = ((count / 10) + 1);
        log.info("pages: {}",pages);
        int failedPages = 0;
        for(int i = 1;i<=pages;i++){
            // Converts the 1-based page number into a row offset; page 3 starts at 20.
            int start = (i - 1) * 10;
            log.info("start: {}",start);
            // The try wraps a single page, so an exception in one patient's lookups abandons the
            // rest of that page but not the later pages.
            try {
                // 获取患者信息满足分页入参
                List<PatientInfoBO> patientInfoBOList = biPatientInfoDao.getPatientInfoByPage(start,10);
                for(PatientInfoBO patientInfoBO : patientInfoBOList){

                    // Every lookup below uses the same patientInfoId and runs in this fixed order,
                    // one query per record kind and code.
                    ConditionCurrencyDiagnosisBO conditionCurrencyDiagnosisBO = biConditionCurrencyDiagnosisDao.getByPatientId(patientInfoBO.getPatientInfoId());
                    if (Objects.nonNull(conditionCurrencyDiagnosisBO)) {

                    }
                    ConditionTumourDiagnosisBO conditionTumourDiagnosisBO = biConditionTumourDiagnosisDao.getByPatientId(patientInfoBO.getPatientInfoId());
                    if (Objects.nonNull(conditionTumourDiagnosisBO)) {

                    }
                    // Experience, drugs, stage, evaluation and followup are each read twice: first
                    // with code "1", then with code "2".
                    ConditionExperienceBO conditionExperienceBO = biConditionExperienceDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_TUMOUR);
                    if (Objects.nonNull(conditionExperienceBO)) {

                    }
                    ConditionExperienceBO conditionExperienceCurrencyBO = biConditionExperienceDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_CURRENCY);
                    if (Objects.nonNull(conditionExperienceCurrencyBO)) {

                    }
                    ConditionTreatmentBO conditionTreatmentBO = biConditionTreatmentDao.getByPatientId(patientInfoBO.getPatientInfoId());
                    if (Objects.nonNull(conditionTreatmentBO)) {

                    }
                    ConditionDrugsHealthyBO conditionDrugsHealthyBO = biConditionDrugsHealthyDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_TUMOUR);
                    if (Objects.nonNull(conditionDrugsHealthyBO)) {

                    }
                    ConditionDrugsHealthyBO conditionDrugsHealthyCurrencyBO = biConditionDrugsHealthyDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_CURRENCY);
                    if (Objects.nonNull(conditionDrugsHealthyCurrencyBO)) {

                    }
                    ConditionStageBO conditionStageBO = biConditionStageDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_TUMOUR);
                    if (Objects.nonNull(conditionStageBO)) {

                    }
                    ConditionStageBO conditionStageCurrencyBO = biConditionStageDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_CURRENCY);
                    if (Objects.nonNull(conditionStageCurrencyBO)) {

                    }
                    ConditionEvaluationBO conditionEvaluationBO = biConditionEvaluationDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_TUMOUR);
                    if (Objects.nonNull(conditionEvaluationBO)) {

                    }
                    ConditionEvaluationBO conditionEvaluationCurrencyBO = biConditionEvaluationDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_CURRENCY);
                    if (Objects.nonNull(conditionEvaluationCurrencyBO)) {

                    }
                    ConditionFollowupBO conditionFollowupBO = biConditionFollowupDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_TUMOUR);
                    if (Objects.nonNull(conditionFollowupBO)) {

                    }
                    ConditionFollowupBO conditionFollowupCurrencyBO = biConditionFollowupDao.getByPatientId(patientInfoBO.getPatientInfoId(),MEDICINE_CURRENCY);
                    if (Objects.nonNull(conditionFollowupCurrencyBO)) {

                    }
                }
            }catch (Exception e){
                // The offset in the log tells which block of ten patients to rerun; the counter
                // lets the loop go on to the next page.
                log.error("exception on page starting at {}", start, e);
                e.printStackTrace();
                failedPages++;
            }
        }
        // Failure is reported only after every page has been tried, as one exception carrying the
        // count, for example "2 page(s) failed during patient sync".
        if (failedPages > 0) {
            throw new IllegalStateException(failedPages + " page(s) failed during patient sync");
        }
    }

}

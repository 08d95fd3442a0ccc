/*
 * Declares the service contract for a patient's condition records, grouped into nine record kinds:
 * images, Currency and Tumour diagnoses, Experience, Treatment, DrugsHealthy, Stage, Evaluation
 * and Followup. Writes take a VO, reads take a QO, and every method answers with a BaseResponse
 * envelope. Read methods wrap their BO results in a PageHelper PageInfo, so callers get one page
 * together with its paging metadata rather than a bare list.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.ConditionImagesBO;
import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.tormeria.patient.pojo.qo.ConditionCurrencyDiagnosisQO;
import com.tormeria.patient.pojo.qo.ConditionDrugsHealthyQO;
import com.tormeria.patient.pojo.qo.ConditionEvaluationQO;
import com.tormeria.patient.pojo.qo.ConditionExperienceQO;
import com.tormeria.patient.pojo.qo.ConditionFollowupQO;
import com.tormeria.patient.pojo.qo.ConditionImagesQO;
import com.tormeria.patient.pojo.qo.ConditionStageQO;
import com.tormeria.patient.pojo.qo.ConditionTreatmentQO;
import com.tormeria.patient.pojo.qo.ConditionTumourDiagnosisQO;
import com.tormeria.patient.pojo.vo.ConditionCurrencyDiagnosisVO;
import com.tormeria.patient.pojo.vo.ConditionDrugsHealthyVO;
import com.tormeria.patient.pojo.vo.ConditionEvaluationVO;
import com.tormeria.patient.pojo.vo.ConditionExperienceVO;
import com.tormeria.patient.pojo.vo.ConditionFollowupVO;
import com.tormeria.patient.pojo.vo.ConditionImagesVO;
import com.tormeria.patient.pojo.vo.ConditionStageVO;
import com.tormeria.patient.pojo.vo.ConditionTreatmentVO;
import com.tormeria.patient.pojo.vo.ConditionTumourDiagnosisVO;
import com.github.pagehelper.PageInfo;

/**
 * The kinds do not all offer the same set of operations. Images can be added, deleted and listed
 * but have no update, and only images and Currency diagnoses have a delete. The two deletes also
 * differ in shape: delImages is driven by a ConditionImagesQO and answers with a String, while
 * deleteCurrency takes the same ConditionCurrencyDiagnosisVO used for add and update and answers
 * with a Boolean. Every add and update answers with BaseResponse<String>.
 */
public interface PatientConditionService {

    /**
     * 新增用药图
     * @param conditionImagesVO
     * @return
     */
    BaseResponse<String> addImages(ConditionImagesVO conditionImagesVO);

    /**
     * 删除用药图
     * @param conditionImagesQO
     * @return
     */
    BaseResponse<String> delImages(ConditionImagesQO conditionImagesQO);

    /**
     * 根据用户ID和类型查询用药图
     * @param conditionImagesQO
     * @return
     */
    BaseResponse<PageInfo<ConditionImagesBO>> getImages(ConditionImagesQO conditionImagesQO);

    /**
     * 新增无瘤诊断
     * @param conditionCurrencyDiagnosisVO
     * @return
     */
    BaseResponse<String> addCurrency(ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO);

    /**
     * 编辑无瘤诊断
     * @param conditionCurrencyDiagnosisVO
     * @return
     */
    BaseResponse<String> updateCurrency(ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO);

    /**
     * 删除无瘤诊断
     * @param conditionCurrencyDiagnosisVO
     * @return
     */
    BaseResponse<Boolean> deleteCurrency(ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO);

    /**
     * 根据患者ID查询无瘤诊断
     * @param conditionCurrencyDiagnosisQO
     * @return
     */
    BaseResponse<PageInfo<ConditionCurrencyDiagnosisBO>> getCurrency(ConditionCurrencyDiagnosisQO conditionCurrencyDiagnosisQO);

    /**
     * 新增有瘤诊断
     * @param conditionTumourDiagnosisVO
     * @return
     */
    BaseResponse<String> addTumour(ConditionTumourDiagnosisVO conditionTumourDiagnosisVO);

    /**
     * 编辑有瘤诊断
     * @param conditionTumourDiagnosisVO
     * @return
     */
    BaseResponse<String> updateTumour(ConditionTumourDiagnosisVO conditionTumourDiagnosisVO);

    /**
     * 根据患者ID查询有瘤诊断
     * @param conditionTumourDiagnosisQO
     * @return
     */
    BaseResponse<PageInfo<ConditionTumourDiagnosisBO>> getTumour(ConditionTumourDiagnosisQO conditionTumourDiagnosisQO);

    /**
     * 新增检验记录
     * @param conditionExperienceVO
     * @return
     */
    BaseResponse<String> addExperience(ConditionExperienceVO conditionExperienceVO);

    /**
     * 编辑检验记录
     * @param conditionExperienceVO
     * @return
     */
    BaseResponse<String> updateExperience(ConditionExperienceVO conditionExperienceVO);

    /**
     * 根据患者ID查询检验记录
     * @param conditionExperienceQO
     * @return
     */
    BaseResponse<PageInfo<ConditionExperienceBO>> getExperience(ConditionExperienceQO conditionExperienceQO);

    /**
     * 新增就诊记录
     * @param conditionTreatmentVO
     * @return
     */
    BaseResponse<String> addTreatment(ConditionTreatmentVO conditionTreatmentVO);

    /**
     * 编辑就诊记录
     * @param conditionTreatmentVO
     * @return
     */
    BaseResponse<String> updateTreatment(ConditionTreatmentVO conditionTreatmentVO);

    /**
     * 根据患者ID查询就诊记录
     * @param conditionTreatmentQO
     * @return
     */
    BaseResponse<PageInfo<ConditionTreatmentBO>> getTreatment(ConditionTreatmentQO conditionTreatmentQO);

    /**
     * 新增辅助用药
     * @param conditionDrugsHealthyVO
     * @return
     */
    BaseResponse<String> addHealthy(ConditionDrugsHealthyVO conditionDrugsHealthyVO);

    /**
     * 编辑辅助用药
     * @param conditionDrugsHealthyVO
     * @return
     */
    BaseResponse<String> updateHealthy(ConditionDrugsHealthyVO conditionDrugsHealthyVO);

    /**
     * 根据患者ID查询辅助用药
     * @param conditionDrugsHealthyQO
     * @return
     */
    BaseResponse<PageInfo<ConditionDrugsHealthyBO>> getHealthy(ConditionDrugsHealthyQO conditionDrugsHealthyQO);

    /**
     * 新增分期分级
     * @param conditionStageVO
     * @return
     */
    BaseResponse<String> addStage(ConditionStageVO conditionStageVO);

    /**
     * 编辑分期分级
     * @param conditionStageVO
     * @return
     */
    BaseResponse<String> updateStage(ConditionStageVO conditionStageVO);


    /**
     * 根据条件ID查询分期分级
     * @param conditionStageQO
     * @return
     */
    BaseResponse<PageInfo<ConditionStageBO>> getStage(ConditionStageQO conditionStageQO);

    /**
     * 新增疗效评估
     * @param conditionEvaluationVO
     * @return
     */
    BaseResponse<String> addEvaluation(ConditionEvaluationVO conditionEvaluationVO);

    /**
     * 编辑疗效评估
     * @param conditionEvaluationVO
     * @return
     */
    BaseResponse<String> updateEvaluation(ConditionEvaluationVO conditionEvaluationVO);

    /**
     * 根据疾病条件ID查询疗效评估
     * @param conditionEvaluationQO
     * @return
     */
    BaseResponse<PageInfo<ConditionEvaluationBO>> getEvaluation(ConditionEvaluationQO conditionEvaluationQO);

    /**
     * 新增复查提醒
     * @param conditionFollowupVO
     * @return
     */
    BaseResponse<String> addFollowup(ConditionFollowupVO conditionFollowupVO);

    /**
     * 编辑复查提醒
     * @param conditionFollowupVO
     * @return
     */
    BaseResponse<String> updateFollowup(ConditionFollowupVO conditionFollowupVO);

    /**
     * 根据疾病条件ID查询复查提醒
     * @param conditionFollowupQO
     * @return
     */
    BaseResponse<PageInfo<ConditionFollowupBO>> getFollowup(ConditionFollowupQO conditionFollowupQO);
}

/*
 * Stores and lists a patient's condition records through DAOs: images, non-tumour and tumour
 * diagnoses, and six record kinds that take their condition type from the request. Add methods
 * copy the request with Spring BeanUtils, force status 1 and insert. Edit methods rewrite by
 * primary key, except for non-tumour diagnoses, whose whole batch is deleted by operationId and
 * inserted again under a fresh one. After diagnosis and per-condition writes, the ratio service
 * refreshes the patient's recent update time and then recalculates the medication ratio status;
 * primary-key edits recalculate only on the failure status. List methods page a DAO query with
 * PageHelper, and any exception rolls back the method's writes.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.BaseStatusEnum;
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
import com.tormeria.patient.dao.BiPatientMedicationConsultDao;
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
import com.tormeria.patient.service.IConditionMedicineRatioService;
import com.tormeria.patient.service.PatientConditionService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 患者病情
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class PatientConditionServiceImpl implements PatientConditionService {

    private static final Logger log = LoggerFactory.getLogger(PatientConditionServiceImpl.class);

    /**
     * Separator between several disease codes, and between their matching names, in one request.
     * String.split reads it as a regular expression, but none of these characters is special
     * outside a character class, so it matches literally: "C1@@##&&C2" splits into "C1" and "C2".
     */
    private static final String SPLIT_STR = "@@##&&";
    private static final String PATIENT_CURRENCY_CACHE = "patient_currency_cache";
    private static final Integer ONE = 1;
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

    @Autowired
    private BiPatientMedicationConsultDao biPatientMedicationConsultDao;

    /**
     * Called after the diagnosis and per-condition writes, but not after image writes: first to
     * refresh the patient's recent condition-update time, then to recalculate the medication ratio
     * status. The condition type is either fixed by the method ("1" tumour, "2" non-tumour) or
     * taken from the request.
     */
    @Resource
    private IConditionMedicineRatioService iConditionMedicineRatioService;

    /**
     * 病情类型：肿瘤
     */
    private static final String MEDICINE_TUMOUR = "1";
    /**
     * 病情类型：非肿瘤
     */
    private static final String MEDICINE_CURRENCY = "2";

    /**
     * 添加影像图片
     * @param conditionImallsVO 影像图片信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addImages(ConditionImagesVO conditionImallsVO) {
        // The query object carries only the patient id, and no page is started before the call, so
        // the list holds all of that patient's images and its size is their true count.
        ConditionImagesQO conditionImagesQO = new ConditionImagesQO();
        conditionImagesQO.setPatientId(conditionImallsVO.getPatientId());
        List<ConditionImagesBO> conditionImagesList = biConditionImagesDao.getConditionImagesList(conditionImagesQO);
        if(CollectionUtils.isNotEmpty(conditionImagesList)){
            // Allows at most nine images per patient. With 8 stored, the insert goes through and
            // makes 9; with 9 stored, this returns an error and nothing is written. An empty or
            // null list skips the check.
            if(conditionImagesList.size()>=9){
                return BaseResponse.error("图片大于9条");
            }
        }
        //图片
        ConditionImagesBO conditionImagesBO = new ConditionImagesBO();

        // Copies same-named, type-compatible properties from the request onto the record; record
        // fields with no counterpart in the request stay unset.
        BeanUtils.copyProperties(conditionImallsVO,conditionImagesBO);
        biConditionImagesDao.insert(conditionImagesBO);

        return BaseResponse.success();
    }

    /**
     * 删除影像图片
     * @param conditionImallsVO 影像图片Id
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> delImages(ConditionImagesQO conditionImallsVO) {

        // The delete count is not read, so an unknown id still yields success.
        biConditionImagesDao.deleteByPrimaryKey(conditionImallsVO.getId());
        return BaseResponse.success();
    }

    /**
     * 查询影像图片
     * @param conditionImallsVO 查询条件
     * @return BaseResponse<PageInfo<ConditionImagesBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionImagesBO>> getImages(ConditionImagesQO conditionImallsVO) {

        // PageHelper pages only the next query run on this thread, so startPage must stay directly
        // before the list query. Page numbers start at 1: pageIndex 2 with pageSize 10 returns
        // rows 11 to 20.
        PageHelper.startPage(conditionImallsVO.getPageIndex(),conditionImallsVO.getPageSize());
        List<ConditionImagesBO> conditionImagesList = biConditionImagesDao.getConditionImagesList(conditionImallsVO);

        // PageInfo wraps the paged list and adds the total row count and page figures taken from
        // it.
        return BaseResponse.success(new PageInfo<>(conditionImagesList));
    }

    /**
     * 添加非肿瘤诊断信息
     * @param conditionCurrencyDiagnosisVO 非肿瘤诊断信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addCurrency(ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO) {
        // Only the codes are checked here. icdName is split below without a check, so it must be
        // non-null as well.
        if(StringUtils.isEmpty(conditionCurrencyDiagnosisVO.getCancerCode())){
            return BaseResponse.error("病种不能为空！");
        }
        biConditionCurrencyDiagnosisDao.getByPatientId(conditionCurrencyDiagnosisVO.getPatientId());
        //多个病种以@@##&&分隔，每个病种单独存一条，同一批次共用一个operationId
        String[] split = conditionCurrencyDiagnosisVO.getCancerCode().split(SPLIT_STR);
        // Names are paired with codes by position, so icdName must split into at least as many
        // segments as cancerCode; extra name segments are ignored. String.split drops trailing
        // empty segments, so a trailing separator adds no row.
        String[] split1 = conditionCurrencyDiagnosisVO.getIcdName().split(SPLIT_STR);
        // One id is generated per call and shared by every row of the batch; deleteByOperId later
        // removes or replaces the whole batch through it.
        final String uuid = UUID.randomUUID().toString();
        // For example, cancerCode "C1@@##&&C2" with icdName "N1@@##&&N2" gives two rows, (C1, N1)
        // and (C2, N2), both with the same operationId and status 1.
        for (int i = 0; i < split.length; i++) {
            ConditionCurrencyDiagnosisBO conditionCurrencyDiagnosisBO = new ConditionCurrencyDiagnosisBO();
            // The copy brings over the full joined strings; the setters below then overwrite them
            // with this row's single segment, so the copy must come before the setters.
            BeanUtils.copyProperties(conditionCurrencyDiagnosisVO, conditionCurrencyDiagnosisBO);
            conditionCurrencyDiagnosisBO.setOperationId(uuid);
            conditionCurrencyDiagnosisBO.setStatus(1);
            conditionCurrencyDiagnosisBO.setIcdName(split1[i]);
            conditionCurrencyDiagnosisBO.setCancerCode(split[i]);
            biConditionCurrencyDiagnosisDao.insert(conditionCurrencyDiagnosisBO);
        }
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionCurrencyDiagnosisVO.getPatientId(),MEDICINE_CURRENCY);

        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionCurrencyDiagnosisVO.getPatientId(),MEDICINE_CURRENCY);

        // Success is returned only after both service calls complete, and both use the fixed type
        // "2". An exception from either propagates and, through rollbackFor = Exception.class,
        // undoes every row inserted above.
        return BaseResponse.success();
    }

    /**
     * 更新最近一条非肿瘤诊断记录的更新时间与更新人
     * @param type 病情类型
     */
    private void updatePatientCurrencyInfo(String type) {
        if (MEDICINE_CURRENCY.equals(type)) {
            ConditionCurrencyDiagnosisBO currencyDiagnosisBO =
                    biConditionCurrencyDiagnosisDao.getConditionCurrencyDiagnosisListOrderBy();
            if (ObjectUtil.isNotEmpty(currencyDiagnosisBO)) {
                biConditionCurrencyDiagnosisDao.updateCurrencyUpdateAndPerson(currencyDiagnosisBO);
            }
        }
        if (MEDICINE_TUMOUR.equals(type)) {
            biConditionTumourDiagnosisDao.getConditionTumourDiagnosisListOrderBy();
        }
    }

    /**
     * 编辑非肿瘤诊断信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateCurrency(ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO) {

        // 删除原记录，再重新新增
        biConditionCurrencyDiagnosisDao.deleteByOperId(conditionCurrencyDiagnosisVO.getOperationId());
        // The old batch is removed by its operationId before these rows are re-created, and the
        // class transaction keeps both steps together, so a failed insert leaves the old rows in
        // place. There is no empty-code check here: an empty cancerCode splits into one empty
        // segment and produces one row, and a null one throws.
        String[] split = conditionCurrencyDiagnosisVO.getCancerCode().split(SPLIT_STR);
        String[] split1 = conditionCurrencyDiagnosisVO.getIcdName().split(SPLIT_STR);
        // The re-created batch gets a new operationId rather than the old one. The id is not
        // returned, so a client must read the list again to learn it before the next edit or
        // delete.
        final String uuid = UUID.randomUUID().toString();
        for (int i = 0; i < split.length; i++) {
            ConditionCurrencyDiagnosisBO conditionCurrencyDiagnosisBO = new ConditionCurrencyDiagnosisBO();
            BeanUtils.copyProperties(conditionCurrencyDiagnosisVO, conditionCurrencyDiagnosisBO);
            conditionCurrencyDiagnosisBO.setOperationId(uuid);

            // Same positional pairing as in addCurrency: segment i of the names goes with segment
            // i of the codes.
            conditionCurrencyDiagnosisBO.setIcdName(split1[i]);
            conditionCurrencyDiagnosisBO.setCancerCode(split[i]);
            // 保留传入的状态
            if (Objects.nonNull(conditionCurrencyDiagnosisVO.getStatus())) {
                // A status in the request is set on every row of the new batch. When it is null,
                // the value left by copyProperties stays; unlike addCurrency, no default of 1 is
                // applied.
                conditionCurrencyDiagnosisBO.setStatus(conditionCurrencyDiagnosisVO.getStatus());
            }
            biConditionCurrencyDiagnosisDao.insert(conditionCurrencyDiagnosisBO);
        }
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionCurrencyDiagnosisVO.getPatientId(),MEDICINE_CURRENCY);

        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionCurrencyDiagnosisVO.getPatientId(),MEDICINE_CURRENCY);

        // Unlike the primary-key edits further down, this edit recalculates the ratio whatever the
        // status.
        return BaseResponse.success();
    }

    /**
     * 删除非肿瘤诊断信息
     *
     * @return BaseResponse<Boolean>
     */
    @Override
    public BaseResponse<Boolean> deleteCurrency(ConditionCurrencyDiagnosisVO conditionCurrencyDiagnosisVO) {
        // Removes every row that shares the operationId, that is, the whole batch written by one
        // add or update call. The result is true even when nothing matched, since the delete count
        // is not read.
        biConditionCurrencyDiagnosisDao.deleteByOperId(conditionCurrencyDiagnosisVO.getOperationId());
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionCurrencyDiagnosisVO.getPatientId(),MEDICINE_CURRENCY);

        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionCurrencyDiagnosisVO.getPatientId(),MEDICINE_CURRENCY);
        return BaseResponse.success(true);
    }

    /**
     * 查询非肿瘤诊断信息
     * @param conditionCurrencyDiagnosisVO 查询条件
     * @return BaseResponse<PageInfo<ConditionCurrencyDiagnosisBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionCurrencyDiagnosisBO>> getCurrency(ConditionCurrencyDiagnosisQO conditionCurrencyDiagnosisVO) {

        PageHelper.startPage(conditionCurrencyDiagnosisVO.getPageIndex(),conditionCurrencyDiagnosisVO.getPageSize());
        // Rows come back one per disease code, so a batch of two codes appears as two rows sharing
        // an operationId; no grouping happens here.
        List<ConditionCurrencyDiagnosisBO> conditionCurrencyDiagnosisList = biConditionCurrencyDiagnosisDao.getConditionCurrencyDiagnosisList(conditionCurrencyDiagnosisVO);

        return BaseResponse.success(new PageInfo<>(conditionCurrencyDiagnosisList));
    }

    /**
     * 添加肿瘤诊断信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addTumour(ConditionTumourDiagnosisVO conditionTumourDiagnosisDaoVO) {
        biConditionTumourDiagnosisDao.getByPatientId(conditionTumourDiagnosisDaoVO.getPatientId());
        // A tumour diagnosis is a single row, with no code splitting and no operationId.
        ConditionTumourDiagnosisBO conditionTumourDiagnosisBO = new ConditionTumourDiagnosisBO();
        BeanUtils.copyProperties(conditionTumourDiagnosisDaoVO,conditionTumourDiagnosisBO);
        // The setter runs after the copy, so status 1 replaces any status the request carried.
        conditionTumourDiagnosisBO.setStatus(1);
        // Both service calls after this insert use the fixed type "1", since this path writes only
        // tumour diagnoses.
        biConditionTumourDiagnosisDao.insert(conditionTumourDiagnosisBO);

        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionTumourDiagnosisDaoVO.getPatientId(),MEDICINE_TUMOUR);

        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionTumourDiagnosisDaoVO.getPatientId(),MEDICINE_TUMOUR);
        return BaseResponse.success();
    }

    /**
     * 编辑肿瘤诊断信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateTumour(ConditionTumourDiagnosisVO conditionTumourDiagnosisDaoVO) {

        // The record is built only from the request and nothing is read first, so the request must
        // carry the primary key that updateByPrimaryKey matches on.
        ConditionTumourDiagnosisBO conditionTumourDiagnosisBO = new ConditionTumourDiagnosisBO();
        BeanUtils.copyProperties(conditionTumourDiagnosisDaoVO,conditionTumourDiagnosisBO);
        biConditionTumourDiagnosisDao.updateByPrimaryKey(conditionTumourDiagnosisBO);

        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionTumourDiagnosisDaoVO.getPatientId(),MEDICINE_TUMOUR);
        //状态为失败时重新计算患者查房用药比例状态
        if (BaseStatusEnum.FAIL_STATUS.getValue().equals(conditionTumourDiagnosisDaoVO.getStatus())) {

            // equals is called on the enum value, so a null request status simply fails to match
            // and skips the recalculation instead of throwing. The recent-time refresh above runs
            // whatever the status.
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionTumourDiagnosisDaoVO.getPatientId(), MEDICINE_TUMOUR);
        }
        return BaseResponse.success();
    }

    /**
     * 查询肿瘤诊断信息
     * @param conditionTumourDiagnosisDaoVO 查询条件
     * @return BaseResponse<PageInfo<ConditionTumourDiagnosisBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionTumourDiagnosisBO>> getTumour(ConditionTumourDiagnosisQO conditionTumourDiagnosisDaoVO) {

        // Nothing may run between startPage and the list query, or that other query would take the
        // page limits instead.
        PageHelper.startPage(conditionTumourDiagnosisDaoVO.getPageIndex(),conditionTumourDiagnosisDaoVO.getPageSize());
        List<ConditionTumourDiagnosisBO> conditionTumourDiagnosisList = biConditionTumourDiagnosisDao.getConditionTumourDiagnosisList(conditionTumourDiagnosisDaoVO);

        return BaseResponse.success(new PageInfo<>(conditionTumourDiagnosisList));
    }

    /**
     * 添加心得信息
     * @param conditionExperienceVO 心得信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addExperience(ConditionExperienceVO conditionExperienceVO) {

        biConditionExperienceDao.getByPatientId(conditionExperienceVO.getPatientId(),conditionExperienceVO.getCondition());
        // Experience records take their condition type from the request, and that same value goes
        // to both service calls, so one table holds entries of either type.
        ConditionExperienceBO conditionExperienceBO = new ConditionExperienceBO();
        BeanUtils.copyProperties(conditionExperienceVO, conditionExperienceBO);
        // The forced status of 1 overrides any status copied from the request.
        conditionExperienceBO.setStatus(1);
        biConditionExperienceDao.insert(conditionExperienceBO);

        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionExperienceVO.getPatientId(),conditionExperienceVO.getCondition());
        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionExperienceVO.getPatientId(),conditionExperienceVO.getCondition());
        return BaseResponse.success();
    }

    /**
     * 编辑心得信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateExperience(ConditionExperienceVO conditionExperienceVO) {

        ConditionExperienceBO conditionExperienceBO = new ConditionExperienceBO();
        BeanUtils.copyProperties(conditionExperienceVO,conditionExperienceBO);
        // The row is chosen by the request's primary key. The request's status is written as sent,
        // and that same value decides below whether the ratio is recalculated.
        biConditionExperienceDao.updateByPrimaryKey(conditionExperienceBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionExperienceVO.getPatientId(),conditionExperienceVO.getCondition());

        //状态为失败时重新计算患者查房用药比例状态
        if (BaseStatusEnum.FAIL_STATUS.getValue().equals(conditionExperienceVO.getStatus())) {
            // Any other status, including null, leaves the ratio as it was and only refreshes the
            // update time.
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionExperienceVO.getPatientId(), conditionExperienceVO.getCondition());
        }
        return BaseResponse.success();
    }

    /**
     * 查询心得信息
     * @param conditionExperienceVO 查询条件
     * @return BaseResponse<PageInfo<ConditionExperienceBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionExperienceBO>> getExperience(ConditionExperienceQO conditionExperienceVO) {

        // The query object serves both as the filter handed to the DAO and as the source of the
        // page number and size.
        PageHelper.startPage(conditionExperienceVO.getPageIndex(),conditionExperienceVO.getPageSize());
        List<ConditionExperienceBO> conditionExperienceList = biConditionExperienceDao.getConditionExperienceList(conditionExperienceVO);

        return BaseResponse.success(new PageInfo<>(conditionExperienceList));
    }

    /**
     * 添加治疗建议信息
     * @param conditionTreatmentVO 治疗建议信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addTreatment(ConditionTreatmentVO conditionTreatmentVO) {

        biConditionTreatmentDao.getByPatientId(conditionTreatmentVO.getPatientId());
        ConditionTreatmentBO conditionTreatmentBO = new ConditionTreatmentBO();
        BeanUtils.copyProperties(conditionTreatmentVO, conditionTreatmentBO);
        // As in the other add methods, the status is set after the copy, so every new treatment
        // record starts at 1.
        conditionTreatmentBO.setStatus(1);
        biConditionTreatmentDao.insert(conditionTreatmentBO);

        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionTreatmentVO.getPatientId(),conditionTreatmentVO.getCondition());

        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionTreatmentVO.getPatientId(),conditionTreatmentVO.getCondition());
        return BaseResponse.success();
    }

    /**
     * 编辑治疗建议信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateTreatment(ConditionTreatmentVO conditionTreatmentVO) {
        ConditionTreatmentBO conditionTreatmentBO = new ConditionTreatmentBO();
        BeanUtils.copyProperties(conditionTreatmentVO, conditionTreatmentBO);
        // The patient id and condition passed to the service calls below come from this same
        // request, not from the stored row, so they must match that row for the right patient to
        // be refreshed.
        biConditionTreatmentDao.updateByPrimaryKey(conditionTreatmentBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionTreatmentVO.getPatientId(),conditionTreatmentVO.getCondition());

        //状态为失败时重新计算患者查房用药比例状态
        if (BaseStatusEnum.FAIL_STATUS.getValue().equals(conditionTreatmentVO.getStatus())) {
            // The recalculation uses the condition type from the request, so a request carrying
            // the wrong type recalculates under that type.
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionTreatmentVO.getPatientId(), conditionTreatmentVO.getCondition());
        }

        return BaseResponse.success();
    }

    /**
     * 查询治疗建议信息
     * @param conditionTreatmentQO 查询条件
     * @return BaseResponse<PageInfo<ConditionTreatmentBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionTreatmentBO>> getTreatment(ConditionTreatmentQO conditionTreatmentQO) {
        PageHelper.startPage(conditionTreatmentQO.getPageIndex(),conditionTreatmentQO.getPageSize());
        // Returns the page straight from the DAO list, with no further filtering or mapping.
        List<ConditionTreatmentBO> conditionTreatmentList = biConditionTreatmentDao.getConditionTreatmentList(conditionTreatmentQO);

        return BaseResponse.success(new PageInfo<>(conditionTreatmentList));
    }

    /**
     * 添加药物健康信息
     * @param conditionDrugsHealthyVO 药物健康信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addHealthy(ConditionDrugsHealthyVO conditionDrugsHealthyVO) {

        biConditionDrugsHealthyDao.getByPatientId(conditionDrugsHealthyVO.getPatientId(), conditionDrugsHealthyVO.getCondition());
        ConditionDrugsHealthyBO conditionDrugsHealthyBO = new ConditionDrugsHealthyBO();
        BeanUtils.copyProperties(conditionDrugsHealthyVO,conditionDrugsHealthyBO);
        // The forced status of 1 is written before the insert, so the stored row never keeps a
        // status sent by the client.
        conditionDrugsHealthyBO.setStatus(1);
        biConditionDrugsHealthyDao.insert(conditionDrugsHealthyBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionDrugsHealthyVO.getPatientId(),conditionDrugsHealthyVO.getCondition());

        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionDrugsHealthyVO.getPatientId(),conditionDrugsHealthyVO.getCondition());
        return BaseResponse.success();
    }

    /**
     * 编辑药物健康信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateHealthy(ConditionDrugsHealthyVO conditionDrugsHealthyVO) {
        ConditionDrugsHealthyBO conditionDrugsHealthyBO = new ConditionDrugsHealthyBO();
        BeanUtils.copyProperties(conditionDrugsHealthyVO,conditionDrugsHealthyBO);
        // The request must carry the primary key, because no lookup happens before this update.
        biConditionDrugsHealthyDao.updateByPrimaryKey(conditionDrugsHealthyBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionDrugsHealthyVO.getPatientId(),conditionDrugsHealthyVO.getCondition());
        //状态为失败时重新计算患者查房用药比例状态
        if (BaseStatusEnum.FAIL_STATUS.getValue().equals(conditionDrugsHealthyVO.getStatus())) {

            // Runs only when the request status equals the failure value; the comparison cannot
            // throw on a null status.
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionDrugsHealthyVO.getPatientId(), conditionDrugsHealthyVO.getCondition());
        }
        return BaseResponse.success();
    }

    /**
     * 查询药物健康信息
     * @param conditionDrugsHealthyVO 查询条件
     * @return BaseResponse<PageInfo<ConditionDrugsHealthyBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionDrugsHealthyBO>> getHealthy(ConditionDrugsHealthyQO conditionDrugsHealthyVO) {
        PageHelper.startPage(conditionDrugsHealthyVO.getPageIndex(),conditionDrugsHealthyVO.getPageSize());
        // startPage sits right before this query so that PageHelper applies the limits to it and
        // to nothing else.
        List<ConditionDrugsHealthyBO> conditionDrugsHealthyList = biConditionDrugsHealthyDao.getConditionDrugsHealthyList(conditionDrugsHealthyVO);
        return BaseResponse.success(new PageInfo<>(conditionDrugsHealthyList));
    }

    /**
     * 添加不同阶段病情状态信息
     * @param conditionStageVO 阶段病情状态信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addStage(ConditionStageVO conditionStageVO) {

        biConditionStageDao.getByPatientId(conditionStageVO.getPatientId(), conditionStageVO.getCondition());
        ConditionStageBO conditionStageBO = new ConditionStageBO();
        // The copy runs before setStatus, so the fixed status 1 wins over the copied one.
        BeanUtils.copyProperties(conditionStageVO,conditionStageBO);
        conditionStageBO.setStatus(1);
        biConditionStageDao.insert(conditionStageBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionStageVO.getPatientId(),conditionStageVO.getCondition());

        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionStageVO.getPatientId(), conditionStageVO.getCondition());
        return BaseResponse.success();
    }

    /**
     * 编辑不同阶段病情状态信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateStage(ConditionStageVO conditionStageVO) {
        ConditionStageBO conditionStageBO = new ConditionStageBO();
        BeanUtils.copyProperties(conditionStageVO,conditionStageBO);
        // Stage edits follow the same pattern: rewrite by primary key, refresh the time, and
        // recalculate only on the failure status.
        biConditionStageDao.updateByPrimaryKey(conditionStageBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionStageVO.getPatientId(),conditionStageVO.getCondition());
        //状态为失败时重新计算患者查房用药比例状态
        if (BaseStatusEnum.FAIL_STATUS.getValue().equals(conditionStageVO.getStatus())) {
            // The condition passed here is the one in the edit request, which may differ from the
            // type stored with the row.
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionStageVO.getPatientId(), conditionStageVO.getCondition());

        }
        return BaseResponse.success();
    }

    /**
     * 查询不同阶段病情状态信息
     * @param conditionStageQO 查询条件
     * @return BaseResponse<PageInfo<ConditionStageBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionStageBO>> getStage(ConditionStageQO conditionStageQO) {
        PageHelper.startPage(conditionStageQO.getPageIndex(),conditionStageQO.getPageSize());
        // Each page is read in one DAO call; the total in PageInfo comes from the count query
        // PageHelper adds.
        List<ConditionStageBO> conditionStageList = biConditionStageDao.getConditionStageList(conditionStageQO);
        return BaseResponse.success(new PageInfo<>(conditionStageList));
    }

    /**
     * 添加综合评估信息
     * @param conditionEvaluationVO 综合评估信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addEvaluation(ConditionEvaluationVO conditionEvaluationVO) {

        biConditionEvaluationDao.getByPatientId(conditionEvaluationVO.getPatientId(), conditionEvaluationVO.getCondition());
        ConditionEvaluationBO conditionEvaluationBO = new ConditionEvaluationBO();
        BeanUtils.copyProperties(conditionEvaluationVO,conditionEvaluationBO);
        conditionEvaluationBO.setStatus(1);
        // The insert happens before both service calls, so they run after the new evaluation row
        // has been written within this transaction.
        biConditionEvaluationDao.insert(conditionEvaluationBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionEvaluationVO.getPatientId(),conditionEvaluationVO.getCondition());
        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionEvaluationVO.getPatientId(),conditionEvaluationVO.getCondition());

        return BaseResponse.success();
    }

    /**
     * 编辑综合评估信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateEvaluation(ConditionEvaluationVO conditionEvaluationVO) {
        ConditionEvaluationBO conditionEvaluationBO = new ConditionEvaluationBO();
        BeanUtils.copyProperties(conditionEvaluationVO,conditionEvaluationBO);
        // Every copied field is written to the row matched by the primary key carried in the
        // request.
        biConditionEvaluationDao.updateByPrimaryKey(conditionEvaluationBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionEvaluationVO.getPatientId(),conditionEvaluationVO.getCondition());

        //状态为失败时重新计算患者查房用药比例状态
        if (BaseStatusEnum.FAIL_STATUS.getValue().equals(conditionEvaluationVO.getStatus())) {

            // On the failure status the ratio is recalculated for the patient and condition named
            // in the request.
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionEvaluationVO.getPatientId(), conditionEvaluationVO.getCondition());
        }
        return BaseResponse.success();
    }

    /**
     * 查询综合评估信息
     * @param conditionEvaluationVO 查询条件
     * @return BaseResponse<PageInfo<ConditionEvaluationBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionEvaluationBO>> getEvaluation(ConditionEvaluationQO conditionEvaluationVO) {
        PageHelper.startPage(conditionEvaluationVO.getPageIndex(),conditionEvaluationVO.getPageSize());
        // The query object gives both the filter and the page settings, and startPage has already
        // consumed the latter.
        List<ConditionEvaluationBO> conditionEvaluationList = biConditionEvaluationDao.getConditionEvaluationList(conditionEvaluationVO);
        return BaseResponse.success(new PageInfo<>(conditionEvaluationList));
    }

    /**
     * 添加随访信息
     * @param conditionFollowupVO 随访信息
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addFollowup(ConditionFollowupVO conditionFollowupVO) {

        biConditionFollowupDao.getByPatientId(conditionFollowupVO.getPatientId(), conditionFollowupVO.getCondition());
        ConditionFollowupBO conditionFollowupBO = new ConditionFollowupBO();
        BeanUtils.copyProperties(conditionFollowupVO,conditionFollowupBO);
        conditionFollowupBO.setStatus(1);
        // A new follow-up row always starts at status 1, whatever the request sent, because the
        // setter follows the copy.
        biConditionFollowupDao.insert(conditionFollowupBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionFollowupVO.getPatientId(),conditionFollowupVO.getCondition());
        //计算更新患者查房用药比例状态
        iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionFollowupVO.getPatientId(),conditionFollowupVO.getCondition());
        return BaseResponse.success();
    }

    /**
     * 编辑随访信息
     *
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> updateFollowup(ConditionFollowupVO conditionFollowupVO) {
        ConditionFollowupBO conditionFollowupBO = new ConditionFollowupBO();
        BeanUtils.copyProperties(conditionFollowupVO,conditionFollowupBO);
        // The primary-key rewrite runs first, then the time refresh, and the status-gated
        // recalculation comes last.
        biConditionFollowupDao.updateByPrimaryKey(conditionFollowupBO);
        //更新近期患者info的病情更新时间
        iConditionMedicineRatioService.updateRecentPatientTime(conditionFollowupVO.getPatientId(),conditionFollowupVO.getCondition());
        //状态为失败时重新计算患者查房用药比例状态
        if (BaseStatusEnum.FAIL_STATUS.getValue().equals(conditionFollowupVO.getStatus())) {

          // The failure status alone triggers this call; with any other status the ratio stays as
          // computed before.
          iConditionMedicineRatioService.updateCalPatientMedicineRatio(conditionFollowupVO.getPatientId(), conditionFollowupVO.getCondition());
        }
        return BaseResponse.success();
    }

    /**
     * 查询随访信息
     * @param conditionFollowupQO 查询条件
     * @return BaseResponse<PageInfo<ConditionFollowupBO>>
     */
    @Override
    public BaseResponse<PageInfo<ConditionFollowupBO>> getFollowup(ConditionFollowupQO conditionFollowupQO) {
        PageHelper.startPage(conditionFollowupQO.getPageIndex(),conditionFollowupQO.getPageSize());
        // As in the other list methods, the page limits from startPage apply to this query alone,
        // and PageInfo reports the total count.
        List<ConditionFollowupBO> conditionFollowupList = biConditionFollowupDao.getConditionFollowupList(conditionFollowupQO);
        return BaseResponse.success(new PageInfo<>(conditionFollowupList));
    }

}

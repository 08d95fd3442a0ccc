/*
 * Stores patients' chronic-disease readings, grades each saved reading against fixed limits, and
 * reshapes stored readings into labels, values and chart series. A reading row carries a parent
 * quota id that names its measurement type, sometimes a child quota id, and a value string whose
 * parts are joined by "@@##&&". Saving looks up the account, store, patient and parent quota,
 * picks a grading helper by the parent quota's name, writes the row and schedules a follow-up task
 * after commit. Read methods fetch each row's parent quota and rewrite name, unit and value in
 * place; the paged ones need PageHelper.startPage directly before the DAO query.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.constant.ThresholdConstant;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.BloodSugarEnum;
import com.tormeria.patient.common.enums.BloopPressureEnum;
import com.tormeria.patient.common.enums.HelicobacterPyloriEnum;
import com.tormeria.patient.common.enums.LiverEnum;
import com.tormeria.patient.common.enums.PersonSexTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiThresholdPatientDataDao;
import com.tormeria.patient.dao.BiThresholdQuotaDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.tormeria.patient.pojo.dto.SaveThresholdPatientDataResponseDto;
import com.tormeria.patient.pojo.qo.ThresholdPatientDataQO;
import com.tormeria.patient.pojo.qo.ThresholdQuotaQO;
import com.tormeria.patient.pojo.vo.follow.CreateMeasuringPatientFollowVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.threshold.ChartDataVO;
import com.tormeria.patient.pojo.vo.threshold.SeriesVO;
import com.tormeria.patient.pojo.vo.threshold.ThresholdPatientDataDetailVO;
import com.tormeria.patient.pojo.vo.threshold.ThresholdPatientDataVO;
import com.tormeria.patient.service.IPatientFollowTaskBusiness;
import com.tormeria.patient.service.IThresholdPatientDataBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Holds no per-call state of its own. Everything a call uses comes from its arguments and the
 * injected collaborators, and several methods write their results into the query or business
 * object they are given, so a caller must not expect those objects to come back unchanged.
 */
@Service
public class ThresholdPatientDataBusiness implements IThresholdPatientDataBusiness {
    private static final Logger log = LoggerFactory.getLogger(ThresholdPatientDataBusiness.class);
    private static final String ONE = "1";

    /**
     * Reading rows. Each paged method below calls PageHelper.startPage immediately before one of
     * this DAO's queries, so that query is the one that gets the limit and the total count.
     */
    @Autowired
    private BiThresholdPatientDataDao biThresholdPatientDataDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    /**
     * Quota configuration rows. A row's name (for example "血压" or "BMI") and its parentId decide
     * which branch every name-based switch in this class takes.
     */
    @Autowired
    private BiThresholdQuotaDao biThresholdQuotaDao;


    /**
     * Called only from the after-commit callback that saveOrUpdateThresholdPatientData registers,
     * to create the follow-up task for a new reading.
     */
    @Autowired
    private IPatientFollowTaskBusiness iPatientFollowTaskBusiness;

    @Autowired
    private ApplicationEventPublisher applicationEventPublisher;


    /**
     * 插入或更新配额患者数据
     *
     * @param bo
     * @return
     */
    @Override
    public String insertOrUpdateThresholdPatientData(ThresholdPatientDataBO bo) {
        String id;
        // A null id means insert. An empty string is not null, so it takes the update path and is
        // looked up as a key.
        if (bo.getThresholdPatientDataId() == null) {
            biThresholdPatientDataDao.insert(bo);
            // The returned id is whatever bo holds after the DAO insert, so it is either the id
            // the caller set or one the insert wrote back into bo.
            id = bo.getThresholdPatientDataId();
        } else {
            ThresholdPatientDataBO selectBo = biThresholdPatientDataDao.getThresholdPatientDataByPid(bo.getThresholdPatientDataId());
            // Only the properties set in bo are copied, so a field left null keeps the stored value
            // (the update writes every column).
            BeanUtil.copyProperties(bo, selectBo, CopyOptions.create().setIgnoreNullValue(true));
            biThresholdPatientDataDao.updateByPrimaryKey(selectBo);
            id = selectBo.getThresholdPatientDataId();
        }
        return id;
    }

    /**
     * 删除配额患者数据信息
     *
     * @param thresholdPatientDataId
     * @return
     */
    @Override
    public Integer deleteThresholdPatientDataById(String thresholdPatientDataId) {
        // Null and empty ids are both rejected before the DAO is touched; the message is logged
        // and raised as a BusinessException with code "-1".
        if (ObjectUtil.isEmpty(thresholdPatientDataId)) {
            log.error("校验失败:{}", "配额患者数据Id不能为Null");
            throw new BusinessException("-1", "配额患者数据Id不能为Null");
        }
        // The DAO's row count is passed through unchanged, so an id that matched nothing comes
        // back as 0 rather than as an error.
        Integer ret = biThresholdPatientDataDao.deleteByPrimaryKey(thresholdPatientDataId);
        return ret;
    }

    /**
     * 根据患者数据Id 查询患者数据
     *
     * @param thresholdPatientDataId
     * @return
     */
    @Override
    public ThresholdPatientDataBO getThresholdPatientDataById(String thresholdPatientDataId) {
        // The row is returned as the DAO gives it, without the name, unit or value rewriting that
        // the list methods apply.
        ThresholdPatientDataBO thresholdPatientDataBO = biThresholdPatientDataDao.getThresholdPatientDataByPid(thresholdPatientDataId);
        return thresholdPatientDataBO;
    }

    /**
     * 根据分页信息返回配额患者数据信息列表
     *
     * @param pageVO
     * @return
     */
    @Override
    public PageInfo<ThresholdPatientDataBO> getThresholdPatientDataList(PageVO pageVO, ThresholdPatientDataQO thresholdPatientDataQO) {
        // startPage binds page number and size to the next query on this thread, so the DAO call
        // must stay directly after it; PageInfo then reads the total and the page data from the
        // list that query returned.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<ThresholdPatientDataBO> thresholdPatientDataBOList = biThresholdPatientDataDao.getThresholdPatientDataList(thresholdPatientDataQO);
        PageInfo<ThresholdPatientDataBO> thresholdPatientDataBOPageInfo = new PageInfo<>(thresholdPatientDataBOList);
        return thresholdPatientDataBOPageInfo;
    }

    /**
     * 查询患者每一项检测指标最新的数据
     *
     * @param thresholdPatientDataQO
     * @return
     */
    @Override
    public List<ThresholdPatientDataVO> getAppletLastThresholdPatientData(ThresholdPatientDataQO thresholdPatientDataQO) {
        log.info("小程序端查询患者慢病指标最新列表，传参为:{}", JSON.toJSONString(thresholdPatientDataQO));
        List<ThresholdPatientDataVO> thresholdPatientDataVOS = new ArrayList<>();
        String patientId = thresholdPatientDataQO.getPatientId();
        //跟进门店id查询对应的品牌
        PatientStoreBO storeBO = biPatientStoreDao.getPatientStoreByPid(thresholdPatientDataQO.getStoreId());
        log.info("查询店铺对应的品牌信息:{}", JSON.toJSONString(storeBO));
        //根据品牌去查询检测项配置表中的数据
        ThresholdQuotaQO thresholdQuotaQO = new ThresholdQuotaQO();
        // Only quotas configured for the store's pharmaceutical company are listed, so the entries
        // returned follow the store's configuration, not the set of readings the patient happens
        // to have.
        thresholdQuotaQO.setPharmaceuticalId(storeBO.getPharmaceuticalCompanyId());
        List<ThresholdQuotaBO> thresholdQuotaBOS = biThresholdQuotaDao.getThresholdQuotaList(thresholdQuotaQO);
        log.info("通过品牌查询检测项配置表信息:{}", JSON.toJSONString(thresholdQuotaBOS));
        // No configured quotas yields an empty list and skips the sort.
        if (thresholdQuotaBOS.size() > 0) {
            for (ThresholdQuotaBO thresholdQuotaBO : thresholdQuotaBOS) {
                //在循环询患者数据表最新数据
                if ("BMI".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    // The quota's own id goes in as the third argument, so the latest reading is
                    // matched on quota id with no parent filter.
                    ThresholdPatientDataVO thresholdPatientDataVO1 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    if (StringUtils.isNotEmpty(thresholdPatientDataVO1.getQuotaValue())) {
                        // A BMI value has three parts and only the third is shown, e.g.
                        // "170@@##&&65@@##&&22.5" becomes "22.5"; the stored value must have at
                        // least three parts.
                        String quotaValue = thresholdPatientDataVO1.getQuotaValue().split("@@##&&")[2];
                        thresholdPatientDataVO1.setQuotaValue(quotaValue);
                    }
                    // Unit and testing name are fixed text for BMI and replace whatever the
                    // reading row held.
                    thresholdPatientDataVO1.setQuotaUnit("BMI");
                    thresholdPatientDataVO1.setTestingName("BMI");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO1);
                } else if ("血压".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO2 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    if (StringUtils.isNotEmpty(thresholdPatientDataVO2.getQuotaValue())) {
                        // Only the first two parts are shown, joined by a slash:
                        // "130@@##&&85@@##&&72" becomes "130/85" and the third part is dropped.
                        String[] quotaBloodPressureValue = thresholdPatientDataVO2.getQuotaValue().split("@@##&&");
                        thresholdPatientDataVO2.setQuotaValue(quotaBloodPressureValue[0] + "/" + quotaBloodPressureValue[1]);
                    }
                    thresholdPatientDataVO2.setQuotaUnit("高/低压");
                    thresholdPatientDataVO2.setTestingName("血压");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO2);
                } else if ("血糖".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO3 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    // A non-null quota id marks a stored reading; its quota name is then put in
                    // front of the unit, so name "空腹" and unit "U" give "空腹U".
                    if (Objects.nonNull(thresholdPatientDataVO3.getQuotaId())) {
                        thresholdPatientDataVO3.setQuotaUnit(thresholdPatientDataVO3.getQuotaName() + thresholdPatientDataVO3.getQuotaUnit());
                    }
                    thresholdPatientDataVO3.setTestingName("血糖");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO3);
                } else if ("HbA1c".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO4 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    thresholdPatientDataVO4.setTestingName("HbA1c");
                    // The unit is wrapped without a check, so a reading with no unit shows as
                    // "HbA1c(null)" through string concatenation.
                    thresholdPatientDataVO4.setQuotaUnit("HbA1c(" + thresholdPatientDataVO4.getQuotaUnit() + ")");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO4);
                } else if ("胆固醇".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO5 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    thresholdPatientDataVO5.setTestingName("胆固醇");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO5);
                } else if ("甘油三酯".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO6 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    thresholdPatientDataVO6.setTestingName("甘油三酯");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO6);
                } else if ("低密度脂蛋白-胆固醇".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO7 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    thresholdPatientDataVO7.setTestingName("低密度脂蛋白-胆固醇");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO7);
                } else if ("高密度脂蛋白".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO8 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    thresholdPatientDataVO8.setTestingName("高密度脂蛋白");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO8);
                } else if ("肝脏".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO9 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    // The liver value is rewritten only when the reading has a quota name; every
                    // separator becomes a slash, so "8.5@@##&&260" shows as "8.5/260".
                    if (StringUtils.isNotEmpty(thresholdPatientDataVO9.getQuotaName()) && thresholdQuotaBO.getParentId() == null) {
                        String quotaValue = thresholdPatientDataVO9.getQuotaValue().replace("@@##&&", "/");
                        thresholdPatientDataVO9.setQuotaValue(quotaValue);
                        thresholdPatientDataVO9.setQuotaUnit("肝脏硬度/脂肪衰度");
                    }
                    thresholdPatientDataVO9.setTestingName("肝脏");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO9);
                } else if ("尿酸".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO10 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    thresholdPatientDataVO10.setTestingName("尿酸");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO10);
                } else if ("幽门螺旋杆菌".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO11 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    if (Objects.nonNull(thresholdPatientDataVO11.getQuotaId())) {
                        // The helicobacter child quota id is turned into its enum description,
                        // which then serves as both the name and the unit.
                        String quotaName = HelicobacterPyloriEnum.getDesc(thresholdPatientDataVO11.getQuotaId());
                        thresholdPatientDataVO11.setQuotaName(quotaName);
                        thresholdPatientDataVO11.setQuotaUnit(quotaName);
                    }
                    thresholdPatientDataVO11.setTestingName("幽门螺旋杆菌");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO11);
                } else if ("骨密度".equals(thresholdQuotaBO.getName()) && thresholdQuotaBO.getParentId() == null) {
                    ThresholdPatientDataVO thresholdPatientDataVO12 = getThresholdPatientData(patientId, null, thresholdQuotaBO.getId());
                    // The bone density unit keeps the separator between the T and Z labels,
                    // matching the two-part value stored for this type.
                    thresholdPatientDataVO12.setQuotaUnit("T值" + "@@##&&" + "Z值");
                    thresholdPatientDataVO12.setTestingName("骨密度");
                    thresholdPatientDataVOS.add(thresholdPatientDataVO12);
                }
            }
            // Entries are ordered by ascending sort copied from the stored reading;
            // Integer.compareTo needs every entry's sort to be non-null.
            Collections.sort(thresholdPatientDataVOS, new Comparator<ThresholdPatientDataVO>() {
                @Override
                public int compare(ThresholdPatientDataVO o1, ThresholdPatientDataVO o2) {
                    Integer sort1 = o1.getSort();
                    Integer sort2 = o2.getSort();
                    return sort1.compareTo(sort2);
                }
            });
        }
        return thresholdPatientDataVOS;
    }

    /**
     * 小程序端查询用户最近的一条这个指标的数据
     *
     * @param thresholdPatientDataQO
     * @return
     */
    @Override
    public ThresholdPatientDataVO getAppletThresholdPatientData(ThresholdPatientDataQO thresholdPatientDataQO) {
        // The first lookup treats the requested parent id as a quota id.
        ThresholdPatientDataVO thresholdPatientDataVO = getThresholdPatientData(thresholdPatientDataQO.getPatientId(), null, thresholdPatientDataQO.getParentQuotaId());
        // For the blood sugar, liver and helicobacter parents the save path reads a separate child
        // quota id (getQuotaId is read for exactly these three types), so the result above is
        // replaced by the latest reading whose parent quota id matches.
        if (ThresholdConstant.BLOOD_SUGAR_ID == thresholdPatientDataQO.getParentQuotaId()
                || ThresholdConstant.LIVER_ID == thresholdPatientDataQO.getParentQuotaId()
                || ThresholdConstant.HELICOBACTER_PYLORI_ID == thresholdPatientDataQO.getParentQuotaId()
        ) {
            thresholdPatientDataVO = getThresholdPatientData(thresholdPatientDataQO.getPatientId(), thresholdPatientDataQO.getParentQuotaId(), null);
        }
        return thresholdPatientDataVO;
    }

    /**
     * 小程序端保存或者修改患者慢病指标信息
     *
     * @param thresholdPatientDataQO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SaveThresholdPatientDataResponseDto saveOrUpdateThresholdPatientData(ThresholdPatientDataBO thresholdPatientDataQO) {
        log.info("调用了保存或者修改患者慢病指标信息接口，传参为:{}", JSON.toJSONString(thresholdPatientDataQO));
        if (Objects.isNull(thresholdPatientDataQO)) {
            throw new BusinessException("参数校验失败");
        }
        //跟进userID查询用户的门店信息
        if (StringUtils.isNotEmpty(thresholdPatientDataQO.getUserId())) {
            // When a user id is given, the account must exist and still carry the initial status;
            // otherwise the call fails with "当前账号已被禁用！" before anything is written. Without a user
            // id this check and the creator fields are skipped.
            AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(thresholdPatientDataQO.getUserId());
            if (Objects.isNull(accountInfoBO)
                    || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(accountInfoBO.getStatus())) {
                throw new BusinessException("当前账号已被禁用！");
            }
            thresholdPatientDataQO.setCreatePerson(accountInfoBO.getAccountInfoId());
            thresholdPatientDataQO.setCreateName(accountInfoBO.getLoginName());
            // The account's store replaces any store id sent in the request, and that store is the
            // one looked up next.
            thresholdPatientDataQO.setStoreId(accountInfoBO.getStoreId());
        }
        //跟进门店id查询门店名称信息
        PatientStoreBO storeBO = biPatientStoreDao.getPatientStoreByPid(thresholdPatientDataQO.getStoreId());
        log.info("查询店铺对应的品牌信息:{}", JSON.toJSONString(storeBO));
        // Only the store name is copied onto the reading; the store's pharmaceutical company id is
        // used again in the blood sugar branch.
        thresholdPatientDataQO.setStoreName(storeBO.getStoreName());
        // The update time is stamped on every save, new or edited, while the create time stays as
        // the request gave it.
        Date now = new Date();
        thresholdPatientDataQO.setUpdateTime(now);

        // A reading without an id is inserted under a new id. A reading sent with the id of a
        // stored one is graded again and that row is updated; an unknown id writes nothing. The
        // follow-up task is registered only for a new reading.
        boolean newReading = StringUtils.isEmpty(thresholdPatientDataQO.getThresholdPatientDataId());
        if (newReading || biThresholdPatientDataDao.getThresholdPatientDataByPid(thresholdPatientDataQO.getThresholdPatientDataId()) != null) {
            if (newReading) {
                thresholdPatientDataQO.setThresholdPatientDataId(UUIDUtils.getUUID());
            }
            // The day key is the request's create time formatted as yyyy-MM-dd, so an edited
            // reading whose create time moves also moves to that day.
            thresholdPatientDataQO.setQuotaDay(DateUtils.formatDate(thresholdPatientDataQO.getCreateTime(), "yyyy-MM-dd"));
            thresholdPatientDataQO.setCreateTime(thresholdPatientDataQO.getCreateTime());
            // Every saved reading, new or edited, is reset to the initial status.
            thresholdPatientDataQO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            // The patient row supplies id, name and sex. This must run before grading, because the
            // uric acid branch reads the sex set here.
            PatientInfoBO patientInfoBO = biPatientInfoDao.getPatientInfoByPid(thresholdPatientDataQO.getPatientId());
            log.info("查询患者信息{}", JSON.toJSONString(patientInfoBO));
            thresholdPatientDataQO.setPatientId(patientInfoBO.getPatientInfoId());
            thresholdPatientDataQO.setPatientName(patientInfoBO.getPatientName());
            thresholdPatientDataQO.setPatientSex(String.valueOf(patientInfoBO.getPatientSex()));
            // The parent quota's name picks the grading branch below; a name matching none of the
            // twelve leaves the flag name and exception flag as sent.
            ThresholdQuotaBO thresholdQuotaBO = biThresholdQuotaDao.getThresholdQuotaByPid(thresholdPatientDataQO.getParentQuotaId().longValue());
            log.info("查询慢病主指标数据:{}", thresholdQuotaBO);
            //判断患者的指标是否正常，并且设置录入指标的体征
            if ("BMI".equals(thresholdQuotaBO.getName())) {
                // Each branch follows one rule: with a non-empty value it stores the grade as the
                // flag name and sets the exception flag to RESULT_TWO for any grade other than
                // "正常"; an empty value skips grading. A value that is not a number makes new
                // Double throw, which rolls the whole save back under rollbackFor.
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    // BMI is graded on the third part only, e.g. "170@@##&&65@@##&&22.5" is graded
                    // as 22.5.
                    String quotaValue = thresholdPatientDataQO.getQuotaValue().split("@@##&&")[2];
                    //获取身体体征的名称
                    String bmiFlagName = getBMIFlagName(quotaValue);
                    thresholdPatientDataQO.setQuotaFlagName(bmiFlagName);
                    if (!"正常".equals(bmiFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("血压".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    //血压数据需要两组分别计算
                    String[] quotaBloodPressureValue = thresholdPatientDataQO.getQuotaValue().split("@@##&&");
                    // The high and low pressure parts are graded separately and the worse of the
                    // two becomes the flag name; any third part is ignored.
                    String bloopPressureFlagNam = getBloopPressureFlagName(quotaBloodPressureValue[0], quotaBloodPressureValue[1]);
                    thresholdPatientDataQO.setQuotaFlagName(bloopPressureFlagNam);
                    if (!"正常".equals(bloopPressureFlagNam)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("血糖".equals(thresholdQuotaBO.getName())) {
                //查询这条指标配置的详情
                ThresholdQuotaQO thresholdQuotaQO = new ThresholdQuotaQO();
                thresholdQuotaQO.setPharmaceuticalId(storeBO.getPharmaceuticalCompanyId());
                thresholdQuotaQO.setParentId(thresholdPatientDataQO.getParentQuotaId());
                ThresholdQuotaBO thresholdQuotaByPid = biThresholdQuotaDao.getThresholdQuotaByPid(thresholdPatientDataQO.getQuotaId().longValue());
                thresholdQuotaQO.setQuotaName(thresholdQuotaByPid.getName());
                //查询出血糖的这个指标的配置信息
                List<ThresholdQuotaBO> thresholdQuotaBOS = biThresholdQuotaDao.getThresholdQuotaList(thresholdQuotaQO);
                log.info("通过品牌和指标名称查询指标信息:{}", JSON.toJSONString(thresholdQuotaBOS));
                // Grading uses the first configuration row's name, which decides between
                // before-meal and after-meal limits, so at least one configuration row must match.
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue()) && StringUtils.isNotEmpty(thresholdQuotaBOS.get(0).getId().toString())) {
                    //判断血糖的指标是否在参考值区间内
                    String bloodSugarFlagName = getBloodSugarFlagName(thresholdQuotaBOS.get(0).getName(), thresholdPatientDataQO.getQuotaValue());
                    thresholdPatientDataQO.setQuotaFlagName(bloodSugarFlagName);
                    if (!"正常".equals(bloodSugarFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("HbA1c".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    String hba1cflagName = getHba1cflagName(thresholdPatientDataQO.getQuotaValue());
                    thresholdPatientDataQO.setQuotaFlagName(hba1cflagName);
                    if (!"正常".equals(hba1cflagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("胆固醇".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    String cholesterolFlagName = getCholesterolFlagName(thresholdPatientDataQO.getQuotaValue());
                    thresholdPatientDataQO.setQuotaFlagName(cholesterolFlagName);
                    if (!"正常".equals(cholesterolFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("甘油三酯".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    String triglycerideFlagName = getTriglycerideFlagName(thresholdPatientDataQO.getQuotaValue());
                    thresholdPatientDataQO.setQuotaFlagName(triglycerideFlagName);
                    if (!"正常".equals(triglycerideFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("低密度脂蛋白-胆固醇".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    String lowDensityLipoproteinCholesterolFlagName = getLowDensityLipoproteinCholesterolFlagName(thresholdPatientDataQO.getQuotaValue());
                    thresholdPatientDataQO.setQuotaFlagName(lowDensityLipoproteinCholesterolFlagName);
                    if (!"正常".equals(lowDensityLipoproteinCholesterolFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("高密度脂蛋白".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    String highDensityLipoproteinFlagName = getHighDensityLipoproteinFlagName(thresholdPatientDataQO.getQuotaValue());
                    thresholdPatientDataQO.setQuotaFlagName(highDensityLipoproteinFlagName);
                    if (!"正常".equals(highDensityLipoproteinFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("肝脏".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue()) && StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaId().toString())) {
                    // Liver values are "hardness@@##&&fat" pairs, and the worse grade of the two
                    // is stored.
                    String[] livValue = thresholdPatientDataQO.getQuotaValue().split("@@##&&");
                    String liverFlagName = getLiverFlagName(livValue[0], livValue[1]);
                    thresholdPatientDataQO.setQuotaFlagName(liverFlagName);
                    if (!"正常".equals(liverFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("尿酸".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    // The sex compared here comes from the patient row set above, not from the
                    // request.
                    String uricAcidFlagName = getUricAcidFlagName(thresholdPatientDataQO.getQuotaValue(), thresholdPatientDataQO.getPatientSex());
                    thresholdPatientDataQO.setQuotaFlagName(uricAcidFlagName);
                    if (!"正常".equals(uricAcidFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("幽门螺旋杆菌".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    // The child quota id chooses which helicobacter test the value is judged
                    // against.
                    String helicobacterPyloriFlagName = getHelicobacterPyloriFlagName(thresholdPatientDataQO.getQuotaId(), thresholdPatientDataQO.getQuotaValue());
                    thresholdPatientDataQO.setQuotaFlagName(helicobacterPyloriFlagName);
                    if (!"正常".equals(helicobacterPyloriFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            } else if ("骨密度".equals(thresholdQuotaBO.getName())) {
                if (StringUtils.isNotEmpty(thresholdPatientDataQO.getQuotaValue())) {
                    // Bone density values are "T@@##&&Z" pairs, and both parts must be normal for
                    // "正常".
                    String[] livValue = thresholdPatientDataQO.getQuotaValue().split("@@##&&");
                    String boneDensityFlagName = getBoneDensityFlagName(livValue[0], livValue[1]);
                    thresholdPatientDataQO.setQuotaFlagName(boneDensityFlagName);
                    if (!"正常".equals(boneDensityFlagName)) {
                        thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_TWO);
                    }
                }
            }

            log.info("保存患者慢病指标信息的传参为:{}", JSON.toJSONString(thresholdPatientDataQO));
            if (newReading) {
                biThresholdPatientDataDao.insert(thresholdPatientDataQO);
            } else {
                // The update writes every column: a reading with no flag is stored as normal, as
                // the insert does.
                if (thresholdPatientDataQO.getExceptionFlag() == null) {
                    thresholdPatientDataQO.setExceptionFlag(ThresholdConstant.RESULT_ONE);
                }
                biThresholdPatientDataDao.updateByPrimaryKey(thresholdPatientDataQO);
            }
        }

        //事务提交后创建随访任务
        if (newReading) {
            // afterCommit runs only if the surrounding @Transactional commits, so a rolled-back
            // save creates no task, and a failure inside the callback cannot undo the reading
            // already committed.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCommit() {
                    CreateMeasuringPatientFollowVO followVO = new CreateMeasuringPatientFollowVO();
                    // The id is read when the callback runs. It is the one generated above.
                    followVO.setThresholdPatientDataId(thresholdPatientDataQO.getThresholdPatientDataId());
                    iPatientFollowTaskBusiness.createMeasuringPatientFollow(followVO);
                }
            });
        }


        // The response carries the id in effect: the generated one for a new reading, or the id
        // sent in for an edit, even when that id matched no row and nothing was written.
        SaveThresholdPatientDataResponseDto responseDto = new SaveThresholdPatientDataResponseDto();
        responseDto.setThresholdPatientDataId(thresholdPatientDataQO.getThresholdPatientDataId());

        return responseDto;
    }

    /**
     * 查询患者数据的七天数据列表
     *
     * @param thresholdPatientDataQO
     * @return
     */
    @Override
    public ThresholdPatientDataDetailVO getThresholdPatientDatumList(ThresholdPatientDataQO thresholdPatientDataQO) {
        log.info("患者数据列表详情数据入参:{}", thresholdPatientDataQO);
        ThresholdPatientDataDetailVO thresholdPatientDataDetailVO = new ThresholdPatientDataDetailVO();
        //分页查询指标信息数据
        PageHelper.startPage(thresholdPatientDataQO.getPageIndex(), thresholdPatientDataQO.getPageSize());
        List<ThresholdPatientDataBO> thresholdPatientDataVOS = biThresholdPatientDataDao.getThresholdPatientDatumList(thresholdPatientDataQO);
        log.info("查询患者慢病指标信息数据:{}", thresholdPatientDataVOS);
        // With no rows the paged list is left unset on the result, while the chart part below is
        // still computed.
        if (thresholdPatientDataVOS.size() > 0) {
            for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientDataVOS) {
                // Every row's parent quota is looked up by id to decide how its unit label is
                // built; the parent quota id must be non-null for toString.
                if (StringUtils.isNotEmpty(thresholdPatientDataBO.getParentQuotaId().toString())) {
                    ThresholdQuotaBO thresholdQuotaBO = biThresholdQuotaDao.getThresholdQuotaByPid(thresholdPatientDataBO.getParentQuotaId().longValue());
                    log.info("查询慢病指标数据:{}", thresholdQuotaBO);
                    if ("BMI".equals(thresholdQuotaBO.getName())) {
                        // Multi-part types get one label per value part, in the same order and
                        // with the same separator as the value, so BMI labels line up with
                        // "170@@##&&65@@##&&22.5".
                        thresholdPatientDataBO.setQuotaUnit("身高/cm" + "@@##&&" + "体重/kg" + "@@##&&" + "BMI");
                    } else if ("血压".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("高压" + "@@##&&" + "低压" + "@@##&&" + "心率");
                    } else if ("血糖".equals(thresholdQuotaBO.getName())) {
                    } else if ("HbA1c".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("糖血红蛋白(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    } else if ("胆固醇".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("胆固醇(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    } else if ("甘油三酯".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("甘油三酯(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    } else if ("低密度脂蛋白-胆固醇".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("低密度脂蛋白-胆固醇(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    } else if ("高密度脂蛋白".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("高密度脂蛋白(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    } else if ("肝脏".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("肝脏硬度(KPA)" + "@@##&&" + "脂肪衰度(db/m)");
                    } else if ("尿酸".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("尿酸(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    } else if ("幽门螺旋杆菌".equals(thresholdQuotaBO.getName())) {
                        // Test paper results get the bare test name as unit, the other
                        // helicobacter tests get the name followed by "(dmp)"; a null child id
                        // leaves name and unit as stored.
                        if (Objects.nonNull(thresholdPatientDataBO.getQuotaId())) {
                            String quotaName = HelicobacterPyloriEnum.getDesc(thresholdPatientDataBO.getQuotaId());
                            thresholdPatientDataBO.setQuotaName(quotaName);
                            if (HelicobacterPyloriEnum.STOMACH_TARTAR_TEST_PAPER_STATUS.getValue() == thresholdPatientDataBO.getQuotaId() ||
                                    HelicobacterPyloriEnum.STOMACH_BLOOD_TEST_PAPER_STATUS.getValue() == thresholdPatientDataBO.getQuotaId()) {
                                thresholdPatientDataBO.setQuotaUnit(quotaName);
                            } else {
                                thresholdPatientDataBO.setQuotaUnit(quotaName + "(" + "dmp" + ")");
                            }
                        }
                    } else if ("骨密度".equals(thresholdQuotaBO.getName())) {
                        thresholdPatientDataBO.setQuotaUnit("T值" + "@@##&&" + "Z值");
                    }
                }
            }
            // PageInfo wraps the same list the paged query returned, now edited in place, so its
            // totals still come from that query.
            PageInfo<ThresholdPatientDataBO> thresholdPatientDataBOPageInfo = new PageInfo<>(thresholdPatientDataVOS);
            thresholdPatientDataDetailVO.setThresholdPatientDataVOS(thresholdPatientDataBOPageInfo);
        }

        //查询七天内数据
        List<ThresholdPatientDataBO> thresholdPatientSevenDaysDataBOS = biThresholdPatientDataDao.getThresholdPatientSevenDaysDatumList(thresholdPatientDataQO);
        log.info("查询患者有指标数据的7天数据:{}", thresholdPatientSevenDaysDataBOS);
        // The seven-day rows are not paged; each row gives one point, feeding both the date axis
        // and every series.
        List<ChartDataVO> chartDataVOS = new ArrayList<>();
        ChartDataVO chartDataVO = new ChartDataVO();
        List<String> categories = new ArrayList<>();
        List<SeriesVO> seriesVOS = new ArrayList<>();
        if (thresholdPatientSevenDaysDataBOS.size() > 0) {
            for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientSevenDaysDataBOS) {
                // Each row adds one axis label, its create time as month/day without leading
                // zeros, so two readings on the same day give two equal labels.
                categories.add(DateUtils.formatDate(thresholdPatientDataBO.getCreateTime(), "M/d"));
            }
            // The first row's parent quota decides the chart layout for all rows, so the query is
            // expected to return readings of a single type.
            ThresholdQuotaBO thresholdQuotaBO = biThresholdQuotaDao.getThresholdQuotaByPid(thresholdPatientSevenDaysDataBOS.get(0).getParentQuotaId().longValue());
            log.info("查询慢病指标数据:{}", thresholdQuotaBO);
            // Blood pressure gives three series from the three value parts, liver and bone density
            // two, the others one; a BMI row matches no branch here, so its chart gets dates but
            // an empty series list.
            if ("血压".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getThreeSeriesVOList(thresholdPatientSevenDaysDataBOS, "高压", "低压", "心率");
            } else if ("血糖".equals(thresholdQuotaBO.getName())) {
                // Blood sugar series are named after the first row's quota name.
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, thresholdPatientSevenDaysDataBOS.get(0).getQuotaName());
            } else if ("HbA1c".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, "HbA1c");
            } else if ("胆固醇".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, "胆固醇");
            } else if ("甘油三酯".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, "甘油三酯");
            } else if ("低密度脂蛋白-胆固醇".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, "低密度脂蛋白-胆固醇");
            } else if ("高密度脂蛋白".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, "高密度脂蛋白");
            } else if ("肝脏".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getTwoSeriesVOList(thresholdPatientSevenDaysDataBOS, "肝脏硬度(KPA)", "脂肪衰度(db/m)");
            } else if ("尿酸".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, "尿酸");
            } else if ("幽门螺旋杆菌".equals(thresholdQuotaBO.getName())) {
                // The helicobacter series is named by grading the first row's value, so its name
                // is "正常" or "异常" rather than a measurement label.
                seriesVOS = getOneSeriesVOList(thresholdPatientSevenDaysDataBOS, getHelicobacterPyloriFlagName(thresholdPatientSevenDaysDataBOS.get(0).getQuotaId(), thresholdPatientSevenDaysDataBOS.get(0).getQuotaValue()));
            } else if ("骨密度".equals(thresholdQuotaBO.getName())) {
                seriesVOS = getTwoSeriesVOList(thresholdPatientSevenDaysDataBOS, "T值", "Z值");
            }
            chartDataVO.setCategories(categories);
            chartDataVO.setSeries(seriesVOS);
            chartDataVOS.add(chartDataVO);
            // The chart list is set only when the seven-day query returned rows; otherwise it
            // stays as the new detail object had it.
            thresholdPatientDataDetailVO.setChartDataVOS(chartDataVOS);
        }
        return thresholdPatientDataDetailVO;
    }

    /**
     * 患者异常检测指标查询
     *
     * @param thresholdPatientDataQO
     * @return
     */
    @Override
    public PageInfo<ThresholdPatientDataBO> getThresholdPatientExceptionalDataList(ThresholdPatientDataQO thresholdPatientDataQO) {
        log.info("患者异常检测指标查询入参:{}", JSON.toJSONString(thresholdPatientDataQO));
        // As above, the page binds only to the exception query; the per-row quota lookups are not
        // limited.
        PageHelper.startPage(thresholdPatientDataQO.getPageIndex(), thresholdPatientDataQO.getPageSize());
        List<ThresholdPatientDataBO> thresholdPatientDataVOS = biThresholdPatientDataDao.getThresholdPatientExceptionalDataList(thresholdPatientDataQO);
        if (thresholdPatientDataVOS.size() > 0) {
            for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientDataVOS) {
                // This method and the back-office list read getQuotaParentId from each row,
                // whereas the detail list reads getParentQuotaId.
                ThresholdQuotaBO thresholdQuotaBO = biThresholdQuotaDao.getThresholdQuotaByPid(thresholdPatientDataBO.getQuotaParentId().longValue());
                log.info("查询慢病指标数据:{}", thresholdQuotaBO);
                if ("BMI".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        // BMI shows only the third part, e.g. "170@@##&&65@@##&&22.5" becomes
                        // "22.5".
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().split("@@##&&")[2]);
                    }
                    thresholdPatientDataBO.setQuotaName("体质指数");
                    thresholdPatientDataBO.setQuotaUnit("BMI");
                } else if ("血压".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        String[] quotaBloodPressureValue = thresholdPatientDataBO.getQuotaValue().split("@@##&&");
                        // Blood pressure keeps the first two parts and their separator, e.g.
                        // "130@@##&&85@@##&&72" becomes "130@@##&&85".
                        thresholdPatientDataBO.setQuotaValue(quotaBloodPressureValue[0] + "@@##&&" + quotaBloodPressureValue[1]);
                    }
                    thresholdPatientDataBO.setQuotaName("血压数据");
                    // The unit gets one label per kept part: a stored unit U becomes
                    // "高压/U@@##&&低压/U".
                    thresholdPatientDataBO.setQuotaUnit("高压" + "/" + thresholdPatientDataBO.getQuotaUnit() + "@@##&&" + "低压" + "/" + thresholdPatientDataBO.getQuotaUnit());
                } else if ("血糖".equals(thresholdQuotaBO.getName())) {
                    if (Objects.nonNull(thresholdPatientDataBO.getQuotaId())) {
                        // When a child quota is present the unit becomes "name/unit", e.g. "空腹/U";
                        // this reads the quota name before the next line replaces it with "血糖数据".
                        thresholdPatientDataBO.setQuotaUnit(thresholdPatientDataBO.getQuotaName() + "/" + thresholdPatientDataBO.getQuotaUnit());
                    }
                    thresholdPatientDataBO.setQuotaName("血糖数据");
                } else if ("HbA1c".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("HbA1c");
                } else if ("胆固醇".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("胆固醇");
                } else if ("甘油三酯".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("甘油三酯");
                } else if ("低密度脂蛋白-胆固醇".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("低密度脂蛋白-胆固醇");
                } else if ("高密度脂蛋白".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("高密度脂蛋白");
                } else if ("肝脏".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("肝脏");
                    thresholdPatientDataBO.setQuotaUnit("肝脏硬度(KPA)" + "@@##&&" + "脂肪衰度(db/m)");
                } else if ("尿酸".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("尿酸");
                } else if ("幽门螺旋杆菌".equals(thresholdQuotaBO.getName())) {
                    if (Objects.nonNull(thresholdPatientDataBO.getQuotaId())) {
                        // The unit becomes the helicobacter test description; a null child id
                        // leaves the unit as stored.
                        String quotaName = HelicobacterPyloriEnum.getDesc(thresholdPatientDataBO.getQuotaId());
                        thresholdPatientDataBO.setQuotaUnit(quotaName);
                    }
                    thresholdPatientDataBO.setQuotaName("幽门螺旋杆菌");
                } else if ("骨密度".equals(thresholdQuotaBO.getName())) {
                    thresholdPatientDataBO.setQuotaName("骨密度");
                    thresholdPatientDataBO.setQuotaUnit("T值@@##&&Z值");

                }
                //计算患者年龄，优先使用生日，其次使用身份证号
                try {
                    // Any failure while parsing the birthday or the ID card is swallowed, leaving
                    // the age unset for that row only while the rest of the page is still
                    // returned.
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getPatientBirthday())) {
                        Date patientBirthdayDate = DateUtils.parseDate(thresholdPatientDataBO.getPatientBirthday(), "yyyy-MM-dd");
                        thresholdPatientDataBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(patientBirthdayDate)));
                    } else if (StringUtils.isNotEmpty(thresholdPatientDataBO.getPatientIdCard())) {
                        Date birthDayFromIdCard = DateUtils.getBirthDayFromIdCard(thresholdPatientDataBO.getPatientIdCard());
                        thresholdPatientDataBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(birthDayFromIdCard)));
                    }
                } catch (Exception e) {

                }
            }
        }
        // Built from the paged list even when it is empty, so the totals are always those of the
        // query.
        PageInfo<ThresholdPatientDataBO> thresholdPatientDataBOPageInfo = new PageInfo<>(thresholdPatientDataVOS);
        return thresholdPatientDataBOPageInfo;
    }

    /**
     * 后台根据条件分页查询慢病指标数据列表
     *
     * @param thresholdPatientDataQO
     * @return
     */
    @Override
    public PageInfo<ThresholdPatientDataBO> getManageThresholdPatientDataList(ThresholdPatientDataQO thresholdPatientDataQO) {
        // startPage here pages the DAO query inside getThresholdPatientDataList, because that
        // method issues no other query before it; a query added ahead of it there would take the
        // page instead.
        PageHelper.startPage(thresholdPatientDataQO.getPageIndex(), thresholdPatientDataQO.getPageSize());
        PageInfo<ThresholdPatientDataBO> thresholdPatientDataBOPageInfo = new PageInfo<>(getThresholdPatientDataList(thresholdPatientDataQO));
        return thresholdPatientDataBOPageInfo;
    }


    /**
     * 后台根据条件查询慢病指标数据列表
     *
     * @param thresholdPatientDataQO
     * @return
     */
    @Override
    public List<ThresholdPatientDataBO> getThresholdPatientDataList(ThresholdPatientDataQO thresholdPatientDataQO) {
        // A non-zero days value becomes a start day that many days back from now, e.g. 7 gives the
        // moment seven days earlier passed through getDateToDate; null or 0 leaves any start day
        // already on the query. The value is written into the caller's query object, and
        // Math.negateExact throws for Integer.MIN_VALUE.
        if (Objects.nonNull(thresholdPatientDataQO.getDays()) && !Objects.equals(thresholdPatientDataQO.getDays(), 0)) {
            thresholdPatientDataQO.setStartDay(DateUtils.getDateToDate(DateUtils.addDay(new Date(), Math.negateExact(thresholdPatientDataQO.getDays()))));
        }
        List<ThresholdPatientDataBO> thresholdPatientDataVOS = biThresholdPatientDataDao.getManageThresholdPatientDataList(thresholdPatientDataQO);
        // Each row is rewritten for display: quotaName gets a column label, parentQuotaName the
        // type name, and quotaValue the value with its unit.
        if (thresholdPatientDataVOS.size() > 0) {
            for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientDataVOS) {
                ThresholdQuotaBO thresholdQuotaBO = biThresholdQuotaDao.getThresholdQuotaByPid(thresholdPatientDataBO.getQuotaParentId().longValue());
                log.info("查询慢病指标数据:{}", thresholdQuotaBO);
                if ("BMI".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        // Every separator becomes a slash: "170@@##&&65@@##&&22.5" shows as
                        // "170/65/22.5".
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&", "/"));
                    }
                    thresholdPatientDataBO.setQuotaName("身高/体重/体脂指数");
                    thresholdPatientDataBO.setParentQuotaName("BMI");
                } else if ("血压".equals(thresholdQuotaBO.getName())) {
                    // The separator swap checks isNotBlank but the unit append checks isNotEmpty,
                    // so a value of only spaces skips the swap yet still gets "(unit)" added;
                    // "130@@##&&85@@##&&72" with unit U ends as "130/85/72(U)".
                    if (StringUtils.isNotBlank(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&", "/"));
                    }
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    thresholdPatientDataBO.setQuotaName("高压/低压/心率");
                    thresholdPatientDataBO.setParentQuotaName("血压");
                } else if ("血糖".equals(thresholdQuotaBO.getName())) {
                    // The blood sugar column label comes from BloodSugarEnum by child quota id,
                    // not from the stored quota name.
                    String quotaName = BloodSugarEnum.getDesc(thresholdPatientDataBO.getQuotaId());
                    thresholdPatientDataBO.setQuotaName(quotaName);
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    thresholdPatientDataBO.setParentQuotaName("血糖");
                } else if ("HbA1c".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    // Single-value types show "-" as their column label.
                    thresholdPatientDataBO.setQuotaName("-");
                    thresholdPatientDataBO.setParentQuotaName("HbA1c");
                } else if ("胆固醇".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    thresholdPatientDataBO.setQuotaName("-");
                    thresholdPatientDataBO.setParentQuotaName("胆固醇");
                } else if ("甘油三酯".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    thresholdPatientDataBO.setQuotaName("-");
                    thresholdPatientDataBO.setParentQuotaName("甘油三酯");
                } else if ("低密度脂蛋白-胆固醇".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    thresholdPatientDataBO.setQuotaName("-");
                    thresholdPatientDataBO.setParentQuotaName("低密度脂蛋白-胆固醇");
                } else if ("高密度脂蛋白".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    thresholdPatientDataBO.setQuotaName("-");
                    thresholdPatientDataBO.setParentQuotaName("高密度脂蛋白");
                } else if ("肝脏".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        // Liver values get both units in one suffix: "8.5@@##&&260" becomes
                        // "8.5/260(KPA/ db/m)".
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&", "/") + "(" + "KPA/ db/m" + ")");
                    }
                    thresholdPatientDataBO.setQuotaName("肝脏硬度/脂肪衰度");
                    thresholdPatientDataBO.setParentQuotaName("肝脏");
                } else if ("尿酸".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + thresholdPatientDataBO.getQuotaUnit() + ")");
                    }
                    thresholdPatientDataBO.setQuotaName("-");
                    thresholdPatientDataBO.setParentQuotaName("尿酸");
                } else if ("幽门螺旋杆菌".equals(thresholdQuotaBO.getName())) {
                    if (Objects.nonNull(thresholdPatientDataBO.getQuotaId())) {
                        String quotaName = HelicobacterPyloriEnum.getDesc(thresholdPatientDataBO.getQuotaId());
                        thresholdPatientDataBO.setQuotaName(quotaName);
                        // Only the C13 and C14 tests get "(dmp)" after the value; test paper
                        // results keep their value as stored.
                        if (HelicobacterPyloriEnum.STOMACH_C13_STATUS.getValue() == thresholdPatientDataBO.getQuotaId()
                                || HelicobacterPyloriEnum.STOMACH_C14_STATUS.getValue() == thresholdPatientDataBO.getQuotaId()
                        ) {
                            thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue() + "(" + "dmp" + ")");
                        }
                    }
                    thresholdPatientDataBO.setParentQuotaName("幽门螺旋杆菌");
                } else if ("骨密度".equals(thresholdQuotaBO.getName())) {
                    if (StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())) {
                        thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&", "/"));
                    }
                    thresholdPatientDataBO.setQuotaName("T值/Z值");
                    thresholdPatientDataBO.setParentQuotaName("骨密度");
                }
            }
        }
        return thresholdPatientDataVOS;
    }

    /**
     * Splits each row's value on the separator and feeds parts 0, 1 and 2 into three series named
     * in argument order; each value needs at least three parts. Rows "130@@##&&85@@##&&72" and
     * "128@@##&&82@@##&&70" give data [130, 128], [85, 82] and [72, 70].
     */
    public List<SeriesVO> getThreeSeriesVOList(List<ThresholdPatientDataBO> thresholdPatientDataBOS, String name, String name2, String name3) {
        List<SeriesVO> seriesVOS = new ArrayList<>();
        SeriesVO series = new SeriesVO();
        SeriesVO series2 = new SeriesVO();
        SeriesVO series3 = new SeriesVO();
        List<String> data = new ArrayList<>();
        List<String> data2 = new ArrayList<>();
        List<String> data3 = new ArrayList<>();
        for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientDataBOS) {
            String[] quotaValue = thresholdPatientDataBO.getQuotaValue().split("@@##&&");
            data.add(quotaValue[0]);
            data2.add(quotaValue[1]);
            data3.add(quotaValue[2]);
        }
        series.setName(name);
        series2.setName(name2);
        series3.setName(name3);
        series.setData(data);
        series2.setData(data2);
        series3.setData(data3);
        seriesVOS.add(series);
        seriesVOS.add(series2);
        seriesVOS.add(series3);
        return seriesVOS;
    }

    /**
     * Two-series form of the same split, using parts 0 and 1 and ignoring any further part; each
     * value needs at least two parts.
     */
    public List<SeriesVO> getTwoSeriesVOList(List<ThresholdPatientDataBO> thresholdPatientDataBOS, String name, String name2) {
        List<SeriesVO> seriesVOS = new ArrayList<>();
        SeriesVO series = new SeriesVO();
        SeriesVO series2 = new SeriesVO();
        List<String> data = new ArrayList<>();
        List<String> data2 = new ArrayList<>();
        for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientDataBOS) {
            String[] quotaValue = thresholdPatientDataBO.getQuotaValue().split("@@##&&");
            data.add(quotaValue[0]);
            data2.add(quotaValue[1]);
        }
        series.setName(name);
        series2.setName(name2);
        series.setData(data);
        series2.setData(data2);
        seriesVOS.add(series);
        seriesVOS.add(series2);
        return seriesVOS;
    }

    /**
     * Takes part 0 of each value, which for a value without the separator is the whole value; the
     * returned list holds exactly one series.
     */
    public List<SeriesVO> getOneSeriesVOList(List<ThresholdPatientDataBO> thresholdPatientDataBOS, String name) {
        List<SeriesVO> seriesVOS = new ArrayList<>();
        SeriesVO series = new SeriesVO();
        List<String> data = new ArrayList<>();
        for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientDataBOS) {
            String[] quotaValue = thresholdPatientDataBO.getQuotaValue().split("@@##&&");
            data.add(quotaValue[0]);
        }
        series.setName(name);
        series.setData(data);
        seriesVOS.add(series);
        return seriesVOS;
    }

    /**
     * Fetches the patient's latest reading by patient and either parent quota id or quota id
     * (every caller in this class passes one and leaves the other null) and copies it onto a new
     * VO.
     */
    public ThresholdPatientDataVO getThresholdPatientData(String patientId, Integer parentQuotaId, Integer quotaId) {
        ThresholdPatientDataVO thresholdPatientDataVO = new ThresholdPatientDataVO();
        //根据对应患者编码查询最新的一条数据
        ThresholdPatientDataBO tpdb = biThresholdPatientDataDao.getLastThresholdPatientData(patientId, parentQuotaId, quotaId);
        log.info("查询患者编码:{},对应指标的指标编码:{}, 数据:{}", patientId, quotaId, tpdb);
        // Spring's BeanUtils.copyProperties copies the matching readable properties onto the VO
        // and requires a non-null source.
        BeanUtils.copyProperties(tpdb, thresholdPatientDataVO);
        return thresholdPatientDataVO;
    }

    /**
     * 根据传入的指标值来判断身高体重数据是否偏瘦，还是在正常范围内，返回所属的状态名称
     *
     * @param quotaValue
     * @return
     */
    public String getBMIFlagName(String quotaValue) {
        // Bands are half-open: below BMI_VALUE_THIN is "偏瘦", below BMI_VALUE_NORMAL "正常", below
        // BMI_VALUE_OVERWEIGHT "超重", otherwise "肥胖", so a value equal to a limit falls into the
        // next band up. A non-numeric value throws NumberFormatException.
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.BMI_VALUE_THIN.doubleValue());
        Double limit2 = new Double(ThresholdConstant.BMI_VALUE_NORMAL.doubleValue());
        Double limit3 = new Double(ThresholdConstant.BMI_VALUE_OVERWEIGHT.doubleValue());
        if (value.compareTo(limit1) < 0) {
            //偏瘦
            return "偏瘦";
        } else if (value.compareTo(limit2) < 0) {
            //正常
            return "正常";
        } else if (value.compareTo(limit3) < 0) {
            //超重
            return "超重";
        } else {
            //肥胖
            return "肥胖";
        }
    }

    /**
     * 根据高低压的指标值判断血压是否存在异常情况，取两者中较严重的状态
     *
     * @param heightQuotaValue
     * @param lowQuotaValue
     * @return
     */
    public String getBloopPressureFlagName(String heightQuotaValue, String lowQuotaValue) {
        Integer heightBloopPressureFlag = getHeightBloopPressureFlag(heightQuotaValue);
        Integer lowBloopPressureFlag = getLowBloopPressureFlag(lowQuotaValue);
        // The flag that compares larger wins and BloopPressureEnum.getDesc names it; on a tie the
        // low-pressure flag is used, which carries the same value, so the result reflects the
        // worse of the two readings.
        if (heightBloopPressureFlag.compareTo(lowBloopPressureFlag) > 0) {
            return BloopPressureEnum.getDesc(heightBloopPressureFlag);
        }
        return BloopPressureEnum.getDesc(lowBloopPressureFlag);
    }

    /**
     * 获取高压的状态值
     * 依次对应正常、轻度、中度、重度
     *
     * @param quotaValue
     * @return
     */
    public Integer getHeightBloopPressureFlag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.HEIGHT_BLOOD_PRESSURE_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.HEIGHT_BLOOD_PRESSURE_VALUE_LIGHT.doubleValue());
        Double limit3 = new Double(ThresholdConstant.HEIGHT_BLOOD_PRESSURE_VALUE_MODERATE.doubleValue());
        Double limit4 = new Double(ThresholdConstant.HEIGHT_BLOOD_PRESSURE_VALUE_SEVERE.doubleValue());
        // Only [NORMAL, LIGHT) is normal. A value below HEIGHT_BLOOD_PRESSURE_VALUE_NORMAL fails
        // the first test and is graded by the later comparisons, landing in RESULT_ONE when it is
        // below MODERATE; otherwise values below MODERATE give RESULT_ONE, below SEVERE
        // RESULT_TWO, and anything else RESULT_THREE.
        if (value.compareTo(limit1) >= 0 && value.compareTo(limit2) < 0) {
            //正常
            return ThresholdConstant.RESULT_ZERO;
        } else if (value.compareTo(limit3) < 0) {
            //轻度
            return ThresholdConstant.RESULT_ONE;
        } else if (value.compareTo(limit4) < 0) {
            //中度
            return ThresholdConstant.RESULT_TWO;
        } else {
            //重度
            return ThresholdConstant.RESULT_THREE;
        }
    }

    /**
     * 获取低压的状态值
     * 依次对应正常、轻度、中度、重度
     *
     * @param quotaValue
     * @return
     */
    public Integer getLowBloopPressureFlag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.LOW_BLOOD_PRESSURE_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.LOW_BLOOD_PRESSURE_VALUE_LIGHT.doubleValue());
        Double limit3 = new Double(ThresholdConstant.LOW_BLOOD_PRESSURE_VALUE_MODERATE.doubleValue());
        Double limit4 = new Double(ThresholdConstant.LOW_BLOOD_PRESSURE_VALUE_SEVERE.doubleValue());
        // Same banding as the high-pressure flag with the LOW_BLOOD_PRESSURE_* limits: [NORMAL,
        // LIGHT) is normal, below MODERATE mild, below SEVERE moderate, otherwise severe, and
        // values under NORMAL fall into the later bands.
        if (value.compareTo(limit1) >= 0 && value.compareTo(limit2) < 0) {
            //正常
            return ThresholdConstant.RESULT_ZERO;
        } else if (value.compareTo(limit3) < 0) {
            //轻度
            return ThresholdConstant.RESULT_ONE;
        } else if (value.compareTo(limit4) < 0) {
            //中度
            return ThresholdConstant.RESULT_TWO;
        } else {
            //重度
            return ThresholdConstant.RESULT_THREE;
        }
    }

    /**
     * 判断血糖检测指标是否在正常范围内
     * 可能的状态有，正常，偏高，偏低
     *
     * @param quotaName
     * @param quotaValue
     * @return
     */
    public String getBloodSugarFlagName(String quotaName, String quotaValue) {
        String bloodSugarFlagName = "";
        // Only the four exact names "空腹", "早餐前", "午餐前" and "晚餐前" use the before-meal limits; any
        // other name, including null, uses the after-meal limits.
        if (Objects.equals("空腹", quotaName)
                || Objects.equals("早餐前", quotaName)
                || Objects.equals("午餐前", quotaName)
                || Objects.equals("晚餐前", quotaName)
        ) {
            bloodSugarFlagName = getBeforeBloopPressureFlag(quotaValue);
        } else {
            bloodSugarFlagName = getAfterBloopPressureFlag(quotaValue);
        }
        return bloodSugarFlagName;
    }

    /**
     * 获取餐前血糖的状态值
     *
     * @param quotaValue
     * @return
     */
    public String getBeforeBloopPressureFlag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.BEFORE_MEAL_BLOOD_SUGAR_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.BEFORE_MEAL_BLOOD_SUGAR_VALUE_HIGH.doubleValue());
        // Below BEFORE_MEAL_BLOOD_SUGAR_VALUE_NORMAL is "偏低", up to and including the HIGH limit
        // is "正常", above it is "偏高"; the upper limit itself counts as normal.
        if (value.compareTo(limit1) < 0) {
            //偏低
            return "偏低";
        } else if (value.compareTo(limit2) <= 0) {
            //正常
            return "正常";
        } else {
            //偏高
            return "偏高";
        }
    }

    /**
     * 获取餐后血糖的状态值
     *
     * @param quotaValue
     * @return
     */
    public String getAfterBloopPressureFlag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.AFTER_MEAL_BLOOD_SUGAR_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.AFTER_MEAL_BLOOD_SUGAR_VALUE_HIGH.doubleValue());
        // Same three-way split with the after-meal limits: the lower limit itself is already
        // normal and the upper limit itself is still normal.
        if (value.compareTo(limit1) < 0) {
            //偏低
            return "偏低";
        } else if (value.compareTo(limit2) <= 0) {
            //正常
            return "正常";
        } else {
            //偏高
            return "偏高";
        }
    }


    /**
     * 获取HbA1c的值状态
     *
     * @param quotaValue
     * @return
     */
    public String getHba1cflagName(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.HBA1C_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.HBA1C_VALUE_HIGH.doubleValue());
        // Three-way split on the HBA1C limits, with both limits counted as "正常".
        if (value.compareTo(limit1) < 0) {
            //偏低
            return "偏低";
        } else if (value.compareTo(limit2) <= 0) {
            //正常
            return "正常";
        } else {
            //偏高
            return "偏高";
        }
    }


    /**
     * 获取胆固醇检测的值
     *
     * @param quotaValue
     * @return
     */
    public String getCholesterolFlagName(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.CHOLESTEROL_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.CHOLESTEROL_VALUE_HIGH.doubleValue());
        // Three-way split on the cholesterol limits, with both limits counted as "正常".
        if (value.compareTo(limit1) < 0) {
            //偏低
            return "偏低";
        } else if (value.compareTo(limit2) <= 0) {
            //正常
            return "正常";
        } else {
            //偏高
            return "偏高";
        }
    }

    /**
     * 获取甘油三酯检测的值
     *
     * @param quotaValue
     * @return
     */
    public String getTriglycerideFlagName(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.TRIGLYCERIDE_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.TRIGLYCERIDE_VALUE_HIGH.doubleValue());
        // Values below TRIGLYCERIDE_VALUE_NORMAL and values above TRIGLYCERIDE_VALUE_HIGH both
        // return "偏高"; only the closed range between them is "正常", so this grade never returns
        // "偏低".
        if (value.compareTo(limit1) < 0 || value.compareTo(limit2) > 0) {
            //偏高
            return "偏高";
        }
        //如果在范围内就是正常
        return "正常";
    }

    /**
     * 获取低密度脂蛋白-胆固醇检测值
     *
     * @param quotaValue
     * @return
     */
    public String getLowDensityLipoproteinCholesterolFlagName(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_VALUE_HIGH.doubleValue());
        // Same two-way test as triglyceride: anything outside the closed LDL range returns "偏高".
        if (value.compareTo(limit1) < 0 || value.compareTo(limit2) > 0) {
            //偏高
            return "偏高";
        }
        //如果在范围内就是正常
        return "正常";
    }

    /**
     * 获取高密度脂蛋白检测值
     *
     * @param quotaValue
     * @return
     */
    public String getHighDensityLipoproteinFlagName(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.HIGH_DENSITY_LIPOPROTEIN_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.HIGH_DENSITY_LIPOPROTEIN_VALUE_HIGH.doubleValue());
        // Three-way split on the HDL limits, with both limits counted as "正常".
        if (value.compareTo(limit1) < 0) {
            //偏低
            return "偏低";
        } else if (value.compareTo(limit2) <= 0) {
            //正常
            return "正常";
        } else {
            //偏高
            return "偏高";
        }
    }

    /**
     * 获取肝脏的状态指标
     * 取肝脏硬度和脂肪衰度中等级较高的状态
     *
     * @param liverHardnessQuotaValue
     * @param fatAgingQuotaValue
     * @return
     */
    public String getLiverFlagName(String liverHardnessQuotaValue, String fatAgingQuotaValue) {
        Integer liverHardnessFlag = getLiverHardnessFlag(liverHardnessQuotaValue);
        Integer fatAgingFlag = getFatAgingFlag(fatAgingQuotaValue);
        // The flag that compares larger wins and LiverEnum.getDesc names it; hardness can reach
        // RESULT_FOUR while getFatAgingFlag stops at RESULT_THREE.
        if (liverHardnessFlag.compareTo(fatAgingFlag) > 0) {
            return LiverEnum.getDesc(liverHardnessFlag);
        }
        return LiverEnum.getDesc(fatAgingFlag);
    }

    /**
     * 获取肝脏硬度的值
     * 依次对应正常、1级、2级、3级、4级
     *
     * @param quotaValue
     * @return
     */
    public Integer getLiverHardnessFlag(String quotaValue) {
        // Four limits give five levels: below NORMAL RESULT_ZERO, below LIGHT RESULT_ONE, below
        // MODERATE RESULT_TWO, up to and including SEVERE RESULT_THREE, above it RESULT_FOUR; only
        // the last limit is inclusive.
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.LIVER_HARDNESS_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.LIVER_HARDNESS_VALUE_LIGHT.doubleValue());
        Double limit3 = new Double(ThresholdConstant.LIVER_HARDNESS_VALUE_MODERATE.doubleValue());
        Double limit4 = new Double(ThresholdConstant.LIVER_HARDNESS_VALUE_SEVERE.doubleValue());
        //正常
        if (value.compareTo(limit1) < 0) {
            return ThresholdConstant.RESULT_ZERO;
        }
        //1级
        else if (value.compareTo(limit2) < 0) {
            return ThresholdConstant.RESULT_ONE;
        }
        //2级
        else if (value.compareTo(limit3) < 0) {
            return ThresholdConstant.RESULT_TWO;
        }
        //3级
        else if (value.compareTo(limit4) <= 0) {
            return ThresholdConstant.RESULT_THREE;
        }
        //4级
        else {
            return ThresholdConstant.RESULT_FOUR;
        }
    }

    /**
     * 获取脂肪衰度
     * 依次对应正常、1级、2级、3级
     *
     * @param quotaValue
     * @return
     */
    public Integer getFatAgingFlag(String quotaValue) {
        // Three limits give four levels; a value equal to the MODERATE limit still counts as
        // RESULT_TWO, and only values above it reach RESULT_THREE.
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.FAT_AGING_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.FAT_AGING_VALUE_LIGHT.doubleValue());
        Double limit3 = new Double(ThresholdConstant.FAT_AGING_VALUE_MODERATE.doubleValue());
        //正常
        if (value.compareTo(limit1) < 0) {
            return ThresholdConstant.RESULT_ZERO;
        }
        //1级
        else if (value.compareTo(limit2) < 0) {
            return ThresholdConstant.RESULT_ONE;
        }
        //2级
        else if (value.compareTo(limit3) <= 0) {
            return ThresholdConstant.RESULT_TWO;
        }
        //3级
        else {
            return ThresholdConstant.RESULT_THREE;
        }
    }


    /**
     * 获取尿酸的检测值
     * 还需要根据男女病人的不同进行区分
     *
     * @param quotaValue
     * @param patientSex
     * @return
     */
    public String getUricAcidFlagName(String quotaValue, String patientSex) {
        // Only a sex string equal to the text of PersonSexTypeEnum.MAN's value uses the male
        // limits; every other value goes to the female limits, and the sex must be non-null for
        // equals.
        if (patientSex.equals(String.valueOf(PersonSexTypeEnum.MAN.getValue()))) {
            return getMaleUricAcidFlagName(quotaValue);
        }
        return getFemaleUricAcidFlagName(quotaValue);
    }

    /**
     * 获取男性尿酸值
     *
     * @param quotaValue
     * @return
     */
    public String getMaleUricAcidFlagName(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.URIC_ACID_MALE_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.URIC_ACID_MALE_VALUE_HIGH.doubleValue());
        // Three-way split on the male uric acid limits, with both limits counted as "正常".
        if (value.compareTo(limit1) < 0) {
            //偏低
            return "偏低";
        } else if (value.compareTo(limit2) <= 0) {
            //正常
            return "正常";
        } else {
            //偏高
            return "偏高";
        }
    }

    /**
     * 获取女性尿酸值
     *
     * @param quotaValue
     * @return
     */
    public String getFemaleUricAcidFlagName(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.URIC_ACID_FEMALE_VALUE_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.URIC_ACID_FEMALE_VALUE_HIGH.doubleValue());
        // Three-way split on the female uric acid limits, with both limits counted as "正常".
        if (value.compareTo(limit1) < 0) {
            //偏低
            return "偏低";
        } else if (value.compareTo(limit2) <= 0) {
            //正常
            return "正常";
        } else {
            //偏高
            return "偏高";
        }
    }

    /**
     * 幽门螺旋杆菌的状态值返回
     *
     * @param quotaId
     * @param quotaValue
     * @return
     */
    public String getHelicobacterPyloriFlagName(Integer quotaId, String quotaValue) {
        String bloodSugarFlagName = "";
        // The child quota id picks the test: tartar paper, blood paper and C13 are matched
        // explicitly, and any other id, including null, falls through to the C14 limits.
        if (HelicobacterPyloriEnum.STOMACH_TARTAR_TEST_PAPER_STATUS.getValue() == quotaId) {
            bloodSugarFlagName = getStomachTartarTestPaperFlag(quotaValue);
        } else if (HelicobacterPyloriEnum.STOMACH_BLOOD_TEST_PAPER_STATUS.getValue() == quotaId) {
            bloodSugarFlagName = getStomachBloodTestPaperFlag(quotaValue);
        } else if (HelicobacterPyloriEnum.STOMACH_C13_STATUS.getValue() == quotaId) {
            bloodSugarFlagName = getStomachC13Flag(quotaValue);
        } else {
            bloodSugarFlagName = getStomachC14Flag(quotaValue);
        }
        return bloodSugarFlagName;
    }

    /**
     * 胃测试纸-结石 正常无变色,其余不正常
     *
     * @param quotaValue
     * @return
     */
    public String getStomachTartarTestPaperFlag(String quotaValue) {
        // Exact text match: only "无变色" is normal, any other text is "异常", and the value must be
        // non-null.
        if (quotaValue.equals("无变色")) {
            return "正常";
        }
        return "异常";
    }

    /**
     * 胃测试纸-血 正常为C,其余不正常
     *
     * @param quotaValue
     * @return
     */
    public String getStomachBloodTestPaperFlag(String quotaValue) {
        // Only the single upper-case letter "C" counts as normal.
        if (quotaValue.equals("C")) {
            return "正常";
        }
        return "异常";
    }

    /**
     * 胃C13状态
     * 在正常区间内为正常，否则为异常
     *
     * @param quotaValue
     * @return
     */
    public String getStomachC13Flag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.STOMACH_C13_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.STOMACH_C13_ABNORMAL.doubleValue());
        // Normal is the closed range [STOMACH_C13_NORMAL, STOMACH_C13_ABNORMAL]; both ends count
        // as normal and everything outside is "异常".
        if (value.compareTo(limit1) >= 0 && value.compareTo(limit2) <= 0) {
            return "正常";
        }
        return "异常";
    }

    /**
     * 胃C14状态
     * 在正常区间内为正常，否则为异常
     *
     * @param quotaValue
     * @return
     */
    public String getStomachC14Flag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.STOMACH_C14_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.STOMACH_C14_ABNORMAL.doubleValue());
        // Normal is the closed range [STOMACH_C14_NORMAL, STOMACH_C14_ABNORMAL]; both ends count
        // as normal.
        if (value.compareTo(limit1) >= 0 && value.compareTo(limit2) <= 0) {
            return "正常";
        }
        return "异常";
    }

    /**
     * 获取骨密度的状态指标
     * T值和Z值两个都符合的时候为正常
     *
     * @param boneDensityTQuotaValue
     * @param boneDensityZQuotaValue
     * @return
     */
    public String getBoneDensityFlagName(String boneDensityTQuotaValue, String boneDensityZQuotaValue) {
        // Normal needs the T flag to be zero and the Z flag equal to it, i.e. both normal. With T
        // normal and Z abnormal the flags are RESULT_ZERO and RESULT_TWO and the result is "异常";
        // the two helpers use different abnormal codes, but only equality with zero matters here.
        Integer boneDensityTFlag = getBoneDensityTFlag(boneDensityTQuotaValue);
        Integer boneDensityZFlag = getBoneDensityZFlag(boneDensityZQuotaValue);
        //两个都符合
        if (boneDensityTFlag == 0 && (boneDensityTFlag.compareTo(boneDensityZFlag) == 0)) {
            return "正常";
        } else {
            return "异常";
        }
    }

    /**
     * 判断t值是否存在异常值
     * 返回RESULT_ZERO代表正常，RESULT_THREE代表异常
     *
     * @param quotaValue
     * @return
     */
    public Integer getBoneDensityTFlag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.BONE_DENSITY_T_NORMAL.doubleValue());
        // T is normal only when strictly greater than BONE_DENSITY_T_NORMAL; a value equal to the
        // limit is abnormal.
        if (value.compareTo(limit1) > 0) {
            return ThresholdConstant.RESULT_ZERO;
        } else {
            return ThresholdConstant.RESULT_THREE;
        }
    }


    /**
     * 判断Z是否存在异常值
     * 返回RESULT_ZERO代表正常，RESULT_TWO代表异常
     *
     * @param quotaValue
     * @return
     */
    public Integer getBoneDensityZFlag(String quotaValue) {
        Double value = new Double(quotaValue);
        Double limit1 = new Double(ThresholdConstant.BONE_DENSITY_Z_NORMAL.doubleValue());
        Double limit2 = new Double(ThresholdConstant.BONE_DENSITY_Z_REDUCE.doubleValue());
        // Z is normal on the closed range [BONE_DENSITY_Z_NORMAL, BONE_DENSITY_Z_REDUCE]; outside
        // it the result is RESULT_TWO.
        if (value.compareTo(limit1) >= 0 && value.compareTo(limit2) <= 0) {
            return ThresholdConstant.RESULT_ZERO;
        } else {
            return ThresholdConstant.RESULT_TWO;
        }
    }
}

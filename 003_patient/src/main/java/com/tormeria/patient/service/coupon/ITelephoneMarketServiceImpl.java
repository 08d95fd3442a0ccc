/*
 * Runs telephone marketing campaigns. It creates and updates a campaign's main row along with its
 * drug, store and staff link rows, and for accurate-marketing campaigns that have not ended, its
 * target patient links. It also lists and exports campaigns and their follow-up tasks, and imports
 * store, drug and account spreadsheets. Save and update run in one transaction in a fixed order:
 * theme check, main row, rule rows, then patient targets. Patient targets come from the request's
 * id list, or, when that list is empty, from an integration-service call scheduled after commit.
 * Imports validate rows, match them against stored records and cache the failed rows in Redis for
 * an hour under a returned failId.
 */
package com.tormeria.patient.service.coupon;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.MarketTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.AccountInfoDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDrugRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketStoreRegDto;
import com.tormeria.patient.pojo.model.AccountInfo;
import com.tormeria.patient.pojo.model.DrugItem;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDrugRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketStoreRegDo;
import com.tormeria.patient.pojo.model.coupon.MarketAccountRegDo;
import com.tormeria.patient.pojo.qo.TelephoneMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketUpdateQo;
import com.tormeria.patient.pojo.qo.coupon.TelephoneMarketTaskQo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneAccountVo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneDrugVo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneStoreVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketListVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketTaskListVo;
import com.tormeria.patient.pojo.vo.coupon.VisitAssistantListVo;
import com.tormeria.patient.pojo.vo.coupon.VisitStaffExportVo;
import com.tormeria.patient.pojo.vo.coupon.VisitStoreExportVo;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static com.tormeria.patient.utils.TransactionUtil.runAfterCommit;

/**
 * @description： 电话营销接口实现类
 */
@Service
public class ITelephoneMarketServiceImpl implements ITelephoneMarketService {

    private static final Logger log = LoggerFactory.getLogger(ITelephoneMarketServiceImpl.class);

    /**
     * Chunk size for inserting patient links fetched from the integration service. For example,
     * 1,234 ids become three batch inserts of 500, 500 and 234 rows.
     */
    private static final int PAGE_SIZE = 500;

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Resource
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    @Autowired
    private SmsCommService smsCommService;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiDrugItemDao biDrugItemDao;

    /**
     * Stores each import's failed rows so a later request can download them by failId;
     * setStoreMapData, setDrugMapData and setMapData write them.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Base URL of the integration service; queryPatientIds appends the patient-conditions path to
     * it.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long saveTelephoneMarketInfo(TelephoneMarketRequestQo conditionDto) {
        if (checkCouponMarketRepeat(conditionDto, MarketTypeEnum.MOBILE.getValue())) {
            throw new BusinessException("营销活动主题重复，请修改");
        }
        // 1 新增主信息
        CouponMarketDo couponMarketDo = saveTelephoneInfo(conditionDto);
        // 2 新增规则
        setTelephoneMarketRule(conditionDto, couponMarketDo.getId(), false);
        // Patient targets are set last, after the main row exists, because their rows and the
        // after-commit task both carry the campaign id.
        setAccurateTask(conditionDto, couponMarketDo, false);
        return couponMarketDo.getId();
    }

    /**
     * Replaces the campaign's patient links. On update the old links are deleted first. The new
     * links come either from the request's explicit id list, written here inside the transaction,
     * or from a deferred integration-service query.
     */
    private void setNoActiveVipPatient(TelephoneMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        if (isUpdate) {
            biCouponMarketDao.deleteCouponMarketPatientById(couponMarketId);
        }
        List<String> patientRegDtos = conditionDto.getCouponMarketPatientRegDtos();
        if (CollectionUtil.isEmpty(patientRegDtos)) {
            // When no patient ids are supplied, the target patients are fetched from the
            // integration service on a separate thread and the request returns without waiting.
            // CompletableFuture.runAsync without an executor runs on the common ForkJoinPool,
            // outside the caller's transaction, so it starts only after that transaction commits.
            new ThreadPoolExecutor(4, 5, 3000, TimeUnit.MILLISECONDS,
                    new ArrayBlockingQueue<>(5));
            if (isUpdate) {
                // On update the deferred task uses the request's couponMarketPrimaryId.
                // updateTelephoneMarketInfo sets couponMarketId from that same field, so both
                // paths write links under the same campaign id.
                runAfterCommit(() -> CompletableFuture.runAsync(() ->
                asyncQueryData(conditionDto,
                        Long.valueOf(conditionDto.getCouponMarketPrimaryId())))
                        .exceptionally(e -> {
                            // A failure in the HTTP call or the inserts is only logged. The
                            // campaign stays committed without those patient links, and the
                            // caller, which has already returned, is not told.
                            log.error("电话营销异步查询患者失败", e);
                            return null;
                        }));
            } else {
                runAfterCommit(() -> CompletableFuture.runAsync(() -> asyncQueryData(conditionDto, couponMarketId))
                        .exceptionally(e -> {
                            log.error("电话营销异步查询患者失败", e);
                            return null;
                        }));
            }
        } else {
            // 批量取消黑名单服务标识筛选
            List<String> listPerSonId = smsCommService.getBackListPerSenId(BackListServiceTypeEnum.DIAN_HUA.getValue());
            log.info("电话营销黑名单去除------>" + listPerSonId.size());
            if (CollectionUtils.isNotEmpty(listPerSonId)) {
                 // removeIf edits the request's own list, so blacklisted ids are gone from
                 // conditionDto as well. For example, ids [A, B, C] with blacklist [B] leave links
                 // for A and C.
                 patientRegDtos.removeIf(listPerSonId::contains);
            }
            // 插入患者关联表
            if (patientRegDtos.size() > 0) {
                // The insert is skipped when the blacklist removed every id, so an update can end
                // with no patient links at all.
                batchInsertPatientReg(couponMarketId, patientRegDtos);
            }
        }
    }

    /**
     * Builds one INITIAL_STATUS link row per patient id and writes them all in one batch insert.
     * Ids are not deduplicated here, so an id listed twice gets two rows.
     */
    private void batchInsertPatientReg(Long couponMarketId, List<String> patientRegDtos) {
        List<CouponMarketPatientRegDo> patientRegDos = Lists.newArrayList();
        patientRegDtos.forEach(patientRegDto -> {
            CouponMarketPatientRegDo couponMarketPatientRegDo = new CouponMarketPatientRegDo();
            couponMarketPatientRegDo.setPatientId(patientRegDto);
            couponMarketPatientRegDo.setCreateTime(new Date());
            couponMarketPatientRegDo.setUpdateTime(new Date());
            couponMarketPatientRegDo.setCouponMarketId(couponMarketId);
            couponMarketPatientRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientRegDos.add(couponMarketPatientRegDo);
        });
        if (CollectionUtil.isNotEmpty(patientRegDos)) {
            biCouponMarketDao.batchInsertPatientReg(patientRegDos);
        }
    }

    /**
     * Runs on a pool thread after commit. It fetches matching patient ids, drops blacklisted ones,
     * inserts the rest in PAGE_SIZE chunks and then calls updateCouponMarketFlag. The flag update
     * happens only when at least one id remains after filtering.
     */
    private void asyncQueryData(TelephoneMarketRequestQo conditionDto, Long couponMarketId) {
        if (ObjectUtil.isEmpty(conditionDto.getVisitPatientConditions())) {
            conditionDto.setVisitPatientConditions(new PatientInFoListVo());
        }
        long startTime = System.currentTimeMillis();
        List<String> patientIds = queryPatientIds(conditionDto);
        long endTime = System.currentTimeMillis();
        // Elapsed time is logged in whole seconds by integer division, so 2,900 ms logs as 2.
        log.info("查询id消耗时长：{}s", (endTime - startTime) / 1000);
        if (CollectionUtil.isNotEmpty(patientIds)) {
            // 批量取消黑名单服务标识筛选
            List<String> listPerSonId = smsCommService.getBackListPerSenId(BackListServiceTypeEnum.DIAN_HUA.getValue());
            log.info("电话营销黑名单去除------>" + listPerSonId.size());
            if (CollectionUtils.isNotEmpty(listPerSonId)) {
                // removeAll drops every occurrence of each blacklisted id, including repeats in
                // the returned list.
                patientIds.removeAll(listPerSonId);
            }
            if (patientIds.size() > 0) {
                CouponMarketDto couponMarketTargetSendPersonNums = null;
                int targetSendPersonNum = ObjectUtil.isEmpty(couponMarketTargetSendPersonNums) ? 0
                        : couponMarketTargetSendPersonNums.getTargetSendPersonNums();
                new AtomicInteger(targetSendPersonNum).addAndGet(patientIds.size());
                // Lists.partition gives consecutive sub-lists, and each becomes its own batch
                // insert. If a later chunk throws, this method does not roll back the earlier
                // chunks, the flag update is skipped, and the exception reaches the exceptionally
                // handler.
                List<List<String>> partition = Lists.partition(patientIds, PAGE_SIZE);
                partition.forEach(list -> batchInsertCouponPatientReg(couponMarketId, list));
                // 更新标识
                biCouponMarketDao.updateCouponMarketFlag(couponMarketId);
            }
        }
    }

    /**
     * POSTs the patient conditions as JSON, using an empty PatientInFoListVo when none are set. It
     * reads the response's "data" field, re-serializes it and parses it as a list of strings.
     */
    private List<String> queryPatientIds(TelephoneMarketRequestQo conditionDto) {
        String result = HttpRequest.post(this.dataIntegrateHost + "/integrate/patient/getPatientIdsByConditions")
                .body(JSON.toJSONString(ObjectUtil.isEmpty(
                        conditionDto.getVisitPatientConditions()) ? new PatientInFoListVo() : conditionDto.getVisitPatientConditions()))
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        return JSON.parseArray(JSON.toJSONString(obj), String.class);
    }

    /**
     * Builds INITIAL_STATUS link rows for one chunk of ids from asyncQueryData and writes them in
     * a single batch insert.
     */
    private void batchInsertCouponPatientReg(Long couponMarketId, List<String> patientIds) {
        List<CouponMarketPatientRegDo> patientRegDos = Lists.newArrayList();
        patientIds.forEach(patientId -> {
            CouponMarketPatientRegDo couponMarketPatientRegDo = new CouponMarketPatientRegDo();
            couponMarketPatientRegDo.setCreateTime(new Date());
            couponMarketPatientRegDo.setUpdateTime(new Date());
            couponMarketPatientRegDo.setCouponMarketId(couponMarketId);
            couponMarketPatientRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            couponMarketPatientRegDo.setPatientId(patientId);
            patientRegDos.add(couponMarketPatientRegDo);
        });
        if (CollectionUtil.isNotEmpty(patientRegDos)) {
            biCouponMarketDao.batchInsertPatientReg(patientRegDos);
        }
    }

    /**
     * Builds one TELEPHONE_VISIT follow-up task per order entry, copying patient, visiting staff
     * and store fields and linking the task to the campaign id. All tasks are written in a single
     * batch insert at the end.
     */
    private void setTelephoneTaskInfo(List<CouponMarketOrderDto> couponMarketOrderDtoList, CouponMarketDo couponMarketDo) {
        List<PatientFollowTaskBO> patientFollowTaskBOS = Lists.newArrayList();
        couponMarketOrderDtoList.forEach(overdoseVisitInfo -> {
            PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
            patientFollowTaskBO.setCreateTime(new Date());
            patientFollowTaskBO.setUpdateTime(new Date());
            patientFollowTaskBO.setBuildType(FollowBuildTypeEnum.TELEPHONE_VISIT.getValue());
            // 患者信息
            patientFollowTaskBO.setPatientId(overdoseVisitInfo.getPatientIds());
            patientFollowTaskBO.setPatientName(overdoseVisitInfo.getPatientName());
            patientFollowTaskBO.setPatientPhone(overdoseVisitInfo.getPatientPhone());
            patientFollowTaskBO.setPatientMemberNo(overdoseVisitInfo.getPatientMemberNo());
            // 回访专员
            patientFollowTaskBO.setVisitPerson(overdoseVisitInfo.getVisitId());
            patientFollowTaskBO.setVisitName(overdoseVisitInfo.getVisitName());
            patientFollowTaskBO.setVisitTelephone(overdoseVisitInfo.getVisitTelephone());
            patientFollowTaskBO.setVisitEmplNo(overdoseVisitInfo.getVisitEmplNo());
            // 门店信息
            patientFollowTaskBO.setStoreId(overdoseVisitInfo.getStoreId());
            patientFollowTaskBO.setStoreCode(overdoseVisitInfo.getStoreCode());
            patientFollowTaskBO.setStoreName(overdoseVisitInfo.getStoreName());
            // 订单隐患触发
            patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_RECORD_TRIGGER.getValue());
            // 追加信息
            patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
            patientFollowTaskBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientFollowTaskBO.setCouponMarketPrimaryId(couponMarketDo.getId());
            patientFollowTaskBO.setOther("电话营销回访任务");
            // 任务时限起止时间
            Date taskEndTime = DateUtils.addDay(new Date(), overdoseVisitInfo.getDuration());
            try {
                // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the window
                // starts at today's midnight. If parsing fails, the stack trace is printed and the
                // start time is left unset.
                patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // The end date is today plus the entry's duration in days, also truncated to
                // midnight. For example, duration 7 at 15:30 on day D gives D 00:00 to D+7 00:00.
                patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(taskEndTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            patientFollowTaskBOS.add(patientFollowTaskBO);
        });
        // Called even when the input list is empty; in that case an empty list is passed to the
        // DAO.
        biPatientFollowTaskDao.batchInsertPatientFollowTask(patientFollowTaskBOS);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateTelephoneMarketInfo(TelephoneMarketRequestQo conditionDto) {
        if (checkCouponMarketRepeat(conditionDto, MarketTypeEnum.MOBILE.getValue())) {
            throw new BusinessException("营销活动主题重复，请修改");
        }
        // 1 营销主表
        CouponMarketDo couponMarketDo = updateTelephoneMarketData(conditionDto);
        // 2 新增规则
        setTelephoneMarketRule(conditionDto, Long.valueOf(conditionDto.getCouponMarketPrimaryId()), true);
        setAccurateTask(conditionDto, couponMarketDo, true);
        return true;
    }

    /**
     * Sets patient targets only for ACCURATE_MARKET campaigns whose computed status is not END.
     * Because the delete lives inside setNoActiveVipPatient, updating a campaign whose end time
     * has passed keeps its old patient links untouched.
     */
    private void setAccurateTask(TelephoneMarketRequestQo conditionDto, CouponMarketDo couponMarketDo, boolean isUpdate) {
        // 精准营销非历史的生成回访任务
        if (!CouponMarketStatusEnum.END.getValue().equals(couponMarketDo.getStatus())
                && CouponMarketTypeEnum.ACCURATE_MARKET.getValue().equals(couponMarketDo.getMarketType())) {
            setNoActiveVipPatient(conditionDto, couponMarketDo.getId(), isUpdate);
        }
    }

    @Override
    public TelephoneMarketRequestQo getTelephoneMarketDetailById(CouponMarketUpdateQo conditionDto) {
        CouponMarketDo couponMarketDo = biCouponMarketDao.queryCouponAccurateMarketById(
                Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
        TelephoneMarketRequestQo couponMarketDetailById =
                biCouponMarketDao.getTelephoneMarketDetailById(couponMarketDo);
        if (!ObjectUtil.isNotEmpty(couponMarketDo.getConditionJson())
                && !BaseStatusEnum.INITIAL_STATUS.getValue().equals(couponMarketDo.getIsAll())) {
            couponMarketDetailById.setPatientIdCount(couponMarketDetailById.getCouponMarketPatientRegDtos().size());
        } else {
            List<String> couponMarketPatientRegIdById = biCouponMarketDao.
                    getCouponMarketPatientRegIdById(Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
            couponMarketDetailById.setCouponMarketDrugRegDtos(null);
            couponMarketDetailById.setPatientIdCount(ObjectUtil.isEmpty(couponMarketPatientRegIdById.size())
                    ? 0 : couponMarketPatientRegIdById.size());
        }
        // Turns the stored condition JSON back into the conditions object, so an edit form gets
        // back the same filters that were saved.
        couponMarketDetailById.setVisitPatientConditions(JSON.parseObject(couponMarketDetailById.getConditionJson(),
                PatientInFoListVo.class));
        return couponMarketDetailById;
    }

    @Override
    public PageInfo<TelephoneMarketListVo> queryTelephoneMarketList(CouponMarketQo conditionDto) {
        List<TelephoneMarketListVo> telephoneMarketVos = getTelephoneMarketVos(conditionDto);
        return new PageInfo<>(telephoneMarketVos);
    }

    @Override
    public PageInfo<TelephoneMarketTaskListVo> queryTaskDetailList(TelephoneMarketTaskQo conditionDto) {
        // Every task query is limited to the brand resolved from the requesting user. The brand
        // lookup runs before preTaskDetailProcess so that it is not the query PageHelper pages.
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        conditionDto.setBrandId(brandId);
        preTaskDetailProcess(conditionDto);
        List<TelephoneMarketTaskListVo> telephoneMarketTaskListVos = biCouponMarketDao.queryTaskDetailList(conditionDto);
        return new PageInfo(telephoneMarketTaskListVos);
    }

    @Override
    public PageInfo<VisitAssistantListVo> queryTaskListByType(TelephoneMarketTaskQo conditionDto) {
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        conditionDto.setBrandId(brandId);
        preTaskDetailProcess(conditionDto);
        List<VisitAssistantListVo> telephoneMarketTaskListVos = biCouponMarketDao.queryTaskListByStaff(conditionDto);
        return new PageInfo(telephoneMarketTaskListVos);
    }

    @Override
    public void downloadTelephoneMarketList(CouponMarketQo conditionDto, HttpServletResponse response) {
        List<TelephoneMarketListVo> telephoneMarketVos = getTelephoneMarketVos(conditionDto);
        try {
            ExcelUtils.exportExcel(telephoneMarketVos, null, "电话营销列表导出", TelephoneMarketListVo.class, "电话营销列表导出", true, response);
        } catch (IOException e) {
            // Export failures are logged and reported to the caller as a business error.
            log.error("电话营销列表导出", e);
            throw new BusinessException("电话营销列表导出失败");
        }
    }

    @Override
    public void downloadTaskDetailList(TelephoneMarketTaskQo conditionDto, HttpServletResponse response) {
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        conditionDto.setBrandId(brandId);
        preTaskDetailProcess(conditionDto);
        List<TelephoneMarketTaskListVo> telephoneMarketTaskListVos = biCouponMarketDao.queryTaskDetailList(conditionDto);
        try {
            ExcelUtils.exportExcel(telephoneMarketTaskListVos, null, "电话营销任务明细列表导出", TelephoneMarketTaskListVo.class, "电话营销任务明细列表导出", true, response);
        } catch (IOException e) {
            log.error("电话营销任务明细列表导出", e);
            throw new BusinessException("电话营销任务明细列表导出失败");
        }
    }

    @Override
    public void downTaskListByType(TelephoneMarketTaskQo conditionDto, HttpServletResponse response) {
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        conditionDto.setBrandId(brandId);
        preTaskDetailProcess(conditionDto);
        List<VisitAssistantListVo> telephoneMarketTaskListVos = biCouponMarketDao.queryTaskListByStaff(conditionDto);
        // 访问专员/门店
        if (BaseStatusEnum.INITIAL_STATUS.getValue().equals(conditionDto.getQueryType())) {
            // 专员
            List<VisitStaffExportVo> staffExportVos = Lists.newArrayList();
            telephoneMarketTaskListVos.forEach(item -> {
                VisitStaffExportVo visitStaffExportVo = new VisitStaffExportVo();
                BeanUtils.copyProperties(item, visitStaffExportVo);
                staffExportVos.add(visitStaffExportVo);
            });
            try {
                ExcelUtils.exportExcel(staffExportVos, null, "通过店员/门店查询列表导出", VisitStaffExportVo.class, "通过店员/门店查询列表导出", true, response);
            } catch (IOException e) {
                log.error("通过店员/门店查询列表导出", e);
                throw new BusinessException("通过店员/门店查询列表导出失败");
            }


        } else {
            // 门店
            List<VisitStoreExportVo> storeExportVos = Lists.newArrayList();
            telephoneMarketTaskListVos.forEach(item -> {
                VisitStoreExportVo visitStaffExportVo = new VisitStoreExportVo();
                BeanUtils.copyProperties(item, visitStaffExportVo);
                storeExportVos.add(visitStaffExportVo);
            });
            try {
                ExcelUtils.exportExcel(storeExportVos, null, "通过店员/门店查询列表导出", VisitStoreExportVo.class, "通过店员/门店查询列表导出", true, response);
            } catch (IOException e) {
                log.error("通过店员/门店查询列表导出", e);
                throw new BusinessException("通过店员/门店查询列表导出失败");
            }
        }
    }

    @Override
    public Map<String, Object> importStoreExcel(List<ImportTelephoneStoreVo> list, String userId) {
        if (CollectionUtil.isEmpty(list)) {
            throw new BusinessException("导入数据不能为空");
        }
        List<ImportTelephoneStoreVo> failList = Lists.newArrayList();
        Map<String, Object> mapData = Maps.newHashMap();
        // 查询用户品牌
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(userId);
        // 校验导入数据是否都合法
        List<PatientStoreBO> patientStoreBOS = checkStoreRepeat(list, failList, pharmaceuticalId);
        // Both outcomes return the same map; the boolean only says whether no store matched.
        if (setStoreMapData(failList, mapData, patientStoreBOS, userId)) return mapData;

        return mapData;
    }

    /**
     * Fills the import result and returns true when no store matched. Failed rows are cached under
     * a key that includes the user id, which matches what downloadFailStore reads. For example, 10
     * rows with 7 matched give successNums 7, failNums 3 and a failId. dataList holds the matched
     * store records, not the imported rows.
     */
    private boolean setStoreMapData(List<ImportTelephoneStoreVo> failList, Map<String, Object> mapData, List<PatientStoreBO> patientStoreBOS, String userId) {
        if (CollectionUtil.isEmpty(patientStoreBOS)) {
            mapData.put("successNums",0);
            mapData.put("failNums", failList.size());
            mapData.put("dataList", patientStoreBOS);
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            // Failed rows are cached for 3600 seconds (60 * 60) under the importing user's id and a
            // snowflake id returned as failId. When nothing succeeds, a failId is written even if
            // failList is empty.
            redisUtil.set("uploadFailedData:" + userId + ":" + failId,  JSON.toJSONString(failList), 60 * 60);
            mapData.put("failId", failId);
            return true;
        }
        mapData.put("successNums",patientStoreBOS.size());
        mapData.put("failNums", failList.size());
        mapData.put("dataList", patientStoreBOS);
        if (CollectionUtil.isNotEmpty(failList)) {
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            redisUtil.set("uploadFailedData:" + userId + ":" + failId,  JSON.toJSONString(failList), 60 * 60);
            mapData.put("failId", failId);
        }
        return false;
    }

    @Override
    public Map<String, Object> importDrugExcel(List<ImportTelephoneDrugVo> list, String userId) {
        if (CollectionUtil.isEmpty(list)) {
            throw new BusinessException("导入数据不能为空");
        }
        List<ImportTelephoneDrugVo> failList = Lists.newArrayList();
        Map<String, Object> mapData = Maps.newHashMap();
        // 查询用户品牌
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(userId);
        // 校验导入数据是否都合法
        List<DrugItemBO> drugItemBOS = checkDrugRepeat(list, failList, pharmaceuticalId);
        if (setDrugMapData(failList, mapData, drugItemBOS)) return mapData;
        return mapData;
    }

    /**
     * Has the same shape as setStoreMapData, but the cache key is only the prefix plus failId,
     * without the user id. downloadFailStore's user-scoped key therefore never reads these
     * entries.
     */
    private boolean setDrugMapData(List<ImportTelephoneDrugVo> failList, Map<String, Object> mapData, List<DrugItemBO> drugItemBOS) {
        if (CollectionUtil.isEmpty(drugItemBOS)) {
            mapData.put("successNums",0);
            mapData.put("failNums", failList.size());
            mapData.put("dataList", drugItemBOS);
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            redisUtil.set("uploadFailedData:" + failId,  JSON.toJSONString(failList), 60 * 60);
            mapData.put("failId", failId);
            return true;
        }
        mapData.put("successNums",drugItemBOS.size());
        mapData.put("failNums", failList.size());
        mapData.put("dataList", drugItemBOS);
        if (CollectionUtil.isNotEmpty(failList)) {
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            redisUtil.set("uploadFailedData:" + failId,  JSON.toJSONString(failList), 60 * 60);
            mapData.put("failId", failId);
        }
        return false;
    }

    @Override
    public Map<String, Object> importAccountExcel(List<ImportTelephoneAccountVo> list, String id) {
        if (CollectionUtil.isEmpty(list)) {
            throw new BusinessException("导入数据不能为空");
        }
        List<ImportTelephoneAccountVo> failList = Lists.newArrayList();
        Map<String, Object> mapData = Maps.newHashMap();
        // 查询用户品牌
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(id);
        // 校验导入数据是否都合法
        List<AccountInfoBO> accountInfoBOS = checkAccountRepeat(list, failList, pharmaceuticalId);
        if (setMapData(failList, mapData, accountInfoBOS)) return mapData;
        return mapData;
    }

    @Override
    public void downloadFailStore(String failId, String userId, HttpServletResponse response) {
        // The store import caches its failed rows under the importing user's id and the failId. An
        // expired or unknown failId, or one another user imported, writes nothing to the response.
        String data = (String) redisUtil.get("uploadFailedData:" + userId + ":" + failId);
        if (Objects.isNull(data)) {
            return;
        }
        List<ImportTelephoneStoreVo> failList = JSON.parseArray(data, ImportTelephoneStoreVo.class);
        if (CollectionUtils.isNotEmpty(failList)) {
            try {
                ExcelUtils.exportExcel(failList, null, "下载导入失败的门店", ImportTelephoneStoreVo.class, "下载导入失败的门店", true, response);
            } catch (IOException e) {
                log.error("下载导入失败的门店", e);
                throw new BusinessException("导入失败的门店下载失败");
            }
        }
    }

    /**
     * Account variant of the result builder. When nothing matched, dataList is set to null rather
     * than to the lookup result, and failed rows are cached under the prefix plus failId only.
     */
    private boolean setMapData(List<ImportTelephoneAccountVo> failList, Map<String, Object> mapData, List<AccountInfoBO> accountInfoBOS) {
        if (CollectionUtil.isEmpty(accountInfoBOS)) {
            mapData.put("successNums",0);
            mapData.put("failNums", failList.size());
            mapData.put("dataList", null);
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            redisUtil.set("uploadFailedData:" + failId,  JSON.toJSONString(failList), 60 * 60);
            mapData.put("failId", failId);
            return true;
        }
        mapData.put("successNums",accountInfoBOS.size());
        mapData.put("failNums", failList.size());
        mapData.put("dataList", accountInfoBOS);
        if (CollectionUtil.isNotEmpty(failList)) {
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            redisUtil.set("uploadFailedData:" + failId,  JSON.toJSONString(failList), 60 * 60);
            mapData.put("failId", failId);
        }
        return false;
    }

    /**
     * The first pass fails a row when emplNo, loginName or telephone is empty, or when its
     * telephone already appeared earlier in the file. The first occurrence is kept, so telephones
     * [111, 222, 111] fail only the third row. The second pass fails rows whose telephone the
     * lookup did not return.
     */
    private List<AccountInfoBO> checkAccountRepeat(List<ImportTelephoneAccountVo> list, List<ImportTelephoneAccountVo> failList, String pharmaceuticalId) {
        Iterator<ImportTelephoneAccountVo> iterator = list.iterator();
        List<String> storeCodeList = Lists.newArrayList();
        while (iterator.hasNext()) {
            ImportTelephoneAccountVo next = iterator.next();
            if (!ObjectUtil.isEmpty(next.getEmplNo()) && !ObjectUtil.isEmpty(next.getLoginName()) && !ObjectUtil.isEmpty(next.getTelephone())
            && !storeCodeList.contains(next.getTelephone())) {
                if (!storeCodeList.contains(next.getTelephone())){
                    storeCodeList.add(next.getTelephone());
                }
            } else {
                failList.add(next);
                iterator.remove();
            }
        }
        // Unlike checkStoreRepeat, there is no early return here, so the lookup runs even when the
        // first pass removed every row.
        List<String> codes = list.stream().map(ImportTelephoneAccountVo::getTelephone).collect(Collectors.toList());
        // Rows whose telephone the account lookup does not return are moved to failList. If the
        // lookup returns nothing, the remaining rows are added to failList and null is returned.
        List<AccountInfoBO> bos = biAccountInfoDao.batchAccountInfo(codes);
        if (CollectionUtil.isNotEmpty(bos)) {
            // 比对成功和没查到的数据
            List<String> storeCodes = bos.stream().map(AccountInfo::getTelephone).collect(Collectors.toList());
            Iterator<ImportTelephoneAccountVo> storeVoIterator = list.iterator();
            while (storeVoIterator.hasNext()) {
                ImportTelephoneAccountVo next = storeVoIterator.next();
                if (!storeCodes.contains(next.getTelephone())) {
                    storeVoIterator.remove();
                    failList.add(next);
                }
            }
            // Returns the looked-up account records, so successNums counts records returned by the
            // DAO rather than rows kept from the file.
            return bos;
        }
        failList.addAll(list);
        return null;
    }


    /**
     * Same two passes as the account check, keyed on productCode. A row fails when productCode or
     * productName is empty or when its code repeats an earlier row.
     */
    private List<DrugItemBO> checkDrugRepeat(List<ImportTelephoneDrugVo> list, List<ImportTelephoneDrugVo> failList, String pharmaceuticalId) {
        Iterator<ImportTelephoneDrugVo> iterator = list.iterator();
        List<String> storeCodeList = Lists.newArrayList();
        while (iterator.hasNext()) {
            ImportTelephoneDrugVo next = iterator.next();
            if (!ObjectUtil.isEmpty(next.getProductCode()) && !ObjectUtil.isEmpty(next.getProductName())
                    && !storeCodeList.contains(next.getProductCode())) {
                if (!storeCodeList.contains(next.getProductCode())){
                    storeCodeList.add(next.getProductCode());
                }
            } else {
                failList.add(next);
                iterator.remove();
            }
        }
        List<String> codes = list.stream().map(ImportTelephoneDrugVo::getProductCode).collect(Collectors.toList());
        // The drug lookup is limited to the user's brand. Codes it does not return are moved to
        // failList. If it returns nothing, the remaining rows are added to failList and null is
        // returned.
        List<DrugItemBO> drugItemBOS = biDrugItemDao.batchQueryDrugInfoByCode(codes, pharmaceuticalId);
        if (CollectionUtil.isNotEmpty(drugItemBOS)) {
            // 比对成功和没查到的数据
            List<String> storeCodes = drugItemBOS.stream().map(DrugItem::getProductCode).collect(Collectors.toList());
            Iterator<ImportTelephoneDrugVo> storeVoIterator = list.iterator();
            while (storeVoIterator.hasNext()) {
                ImportTelephoneDrugVo next = storeVoIterator.next();
                if (!storeCodes.contains(next.getProductCode())) {
                    storeVoIterator.remove();
                    failList.add(next);
                }
            }
            return drugItemBOS;
        }
        failList.addAll(list);
        return null;
    }

    /**
     * Same two passes, keyed on storeCode. A row fails when storeCode or storeName is empty or
     * when its code repeats an earlier row, and the lookup is limited to brandId.
     */
    private List<PatientStoreBO> checkStoreRepeat(List<ImportTelephoneStoreVo> list, List<ImportTelephoneStoreVo> failList, String brandId) {
        Iterator<ImportTelephoneStoreVo> iterator = list.iterator();
        List<String> storeCodeList = Lists.newArrayList();
        while (iterator.hasNext()) {
            ImportTelephoneStoreVo next = iterator.next();
            if (!ObjectUtil.isEmpty(next.getStoreCode()) && !ObjectUtil.isEmpty(next.getStoreName())
            && !storeCodeList.contains(next.getStoreCode())) {
                if (!storeCodeList.contains(next.getStoreCode())){
                    storeCodeList.add(next.getStoreCode());
                }
            } else {
                failList.add(next);
                iterator.remove();
            }
        }
        List<String> codes = list.stream().map(ImportTelephoneStoreVo::getStoreCode).collect(Collectors.toList());
        // Reached when every row failed validation; they are already in failList. Returning null
        // makes setStoreMapData report zero successes without querying.
        if (CollectionUtil.isEmpty(codes)) {
            return null;
        }
        List<PatientStoreBO> patientStoreBOS = biPatientStoreDao.getStoreByCodesAndBrandId(codes, brandId);
        if (CollectionUtil.isNotEmpty(patientStoreBOS)) {
            // 比对成功和没查到的数据
            List<String> storeCodes = patientStoreBOS.stream().map(PatientStore::getStoreCode).collect(Collectors.toList());
            Iterator<ImportTelephoneStoreVo> storeVoIterator = list.iterator();
            while (storeVoIterator.hasNext()) {
                ImportTelephoneStoreVo next = storeVoIterator.next();
                if (!storeCodes.contains(next.getStoreCode())) {
                    storeVoIterator.remove();
                    failList.add(next);
                }
            }
            return patientStoreBOS;
        }
        failList.addAll(list);
        return null;
    }


    /**
     * Starts PageHelper paging only when both page index and size are set, and it must run right
     * before the mapper query it should page. When both visit dates are given, a day string d
     * becomes "d 00:00:00" and "d 23:59:59" so the whole end day is included. A single date is
     * passed on unchanged.
     */
    private void preTaskDetailProcess(TelephoneMarketTaskQo conditionDto) {
        if (ObjectUtil.isNotEmpty(conditionDto.getPageIndex())
                && ObjectUtil.isNotEmpty(conditionDto.getPageSize())) {
            PageHelper.startPage(conditionDto.getPageIndex(), conditionDto.getPageSize());
        }
        String activityStartTime = conditionDto.getVisitStartTime();
        String activityEndTime = conditionDto.getVisitEndTime();
        if (StringUtils.isNotBlank(activityStartTime) && StringUtils.isNotBlank(activityEndTime)) {
            conditionDto.setVisitStartTime(activityStartTime + " 00:00:00");
            conditionDto.setVisitEndTime(activityEndTime + " 23:59:59");
        }
    }

    /**
     * Resolves the user's brand first so that this lookup is not the query PageHelper pages.
     * preProcess then starts paging immediately before queryTelephoneMarketList.
     */
    private List<TelephoneMarketListVo> getTelephoneMarketVos(CouponMarketQo conditionDto) {
        // 根据当前用户ID查询生产厂商
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        conditionDto.setBrandId(brandId);
        preProcess(conditionDto);
        return biCouponMarketDao.queryTelephoneMarketList(conditionDto);
    }

    /**
     * Does for activity dates what preTaskDetailProcess does for visit dates: it optionally starts
     * paging and widens both day strings to whole days. It edits conditionDto in place.
     */
    private void preProcess(CouponMarketQo conditionDto) {
        if (ObjectUtil.isNotEmpty(conditionDto.getPageIndex())
                && ObjectUtil.isNotEmpty(conditionDto.getPageSize())) {
            PageHelper.startPage(conditionDto.getPageIndex(), conditionDto.getPageSize());
        }
        String activityStartTime = conditionDto.getActivityStartTime();
        String activityEndTime = conditionDto.getActivityEndTime();
        if (StringUtils.isNotBlank(activityStartTime) && StringUtils.isNotBlank(activityEndTime)) {
            conditionDto.setActivityStartTime(activityStartTime + " 00:00:00");
            conditionDto.setActivityEndTime(activityEndTime + " 23:59:59");
        }
    }

    /**
     * Builds the main row with the request's id set and writes it with updateCouponMarket.
     */
    private CouponMarketDo updateTelephoneMarketData(TelephoneMarketRequestQo conditionDto) {
        // 构件需要保存的营销主表信息
        CouponMarketDo couponMarketDo = getTelephoneMarketDo(conditionDto, true);
        // 更新主表数据
        biCouponMarketDao.updateCouponMarket(couponMarketDo);
        return couponMarketDo;
    }

    /**
     * Builds the main row without an id and inserts it; the caller reads the id back from the
     * returned object.
     */
    private CouponMarketDo saveTelephoneInfo(TelephoneMarketRequestQo conditionDto) {
        // 构件需要保存的营销主表信息
        CouponMarketDo telephoneMarketDo = getTelephoneMarketDo(conditionDto, false);
        // 新增
        biCouponMarketDao.insert(telephoneMarketDo);
        return telephoneMarketDo;
    }

    /**
     * Drug rules, then store rules, then staff links. The staff step throws on an empty staff
     * list, and that exception rolls back everything written before it in the transaction.
     */
    private void setTelephoneMarketRule(TelephoneMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        // 消费会员指定药品
        setConsumeVipDrug(conditionDto, couponMarketId, isUpdate);
        // 非电话精准营销消费会员门店
        setNoAccurateVipStore(conditionDto, couponMarketId, isUpdate);
        // 访问专员
        setVisitAssistantReg(conditionDto, couponMarketId, isUpdate);
    }

    /**
     * The empty check comes before the delete, so a request with no staff throws before any old
     * staff links are removed. One link row is written per selected account, carrying its id,
     * storeId and loginName.
     */
    private void setVisitAssistantReg(TelephoneMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        List<AccountInfoDto> visitAssistantIds = conditionDto.getVisitAssistantIds();
        if (CollectionUtil.isEmpty(visitAssistantIds)) {
            throw new BusinessException("选择店员不能为空");
        }
        if (isUpdate) {
            biCouponMarketDao.deleteMarketAccountById(couponMarketId);
        }
        List<MarketAccountRegDo> marketAccountRegDos = Lists.newArrayList();
        visitAssistantIds.forEach(visitAssistant -> {
            MarketAccountRegDo marketAccountRegDo = new MarketAccountRegDo();
            marketAccountRegDo.setCreateTime(new Date());
            marketAccountRegDo.setUpdateTime(new Date());
            marketAccountRegDo.setCouponMarketId(couponMarketId);
            marketAccountRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            marketAccountRegDo.setAccountId(visitAssistant.getId());
            marketAccountRegDo.setStoreId(visitAssistant.getStoreId());
            marketAccountRegDo.setLoginName(visitAssistant.getLoginName());
            marketAccountRegDos.add(marketAccountRegDo);
        });
        if (CollectionUtil.isNotEmpty(marketAccountRegDos)) {
            biCouponMarketDao.batchInsertAccountReg(marketAccountRegDos);
        }
    }

    /**
     * Applies only when marketType is not ACCURATE_MARKET and effectStoreType equals the
     * CONSUME_VIP value. In any other case the campaign's existing store links are neither deleted
     * nor replaced.
     */
    private void setNoAccurateVipStore(TelephoneMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        if (!CouponMarketTypeEnum.ACCURATE_MARKET.getValue().equals(conditionDto.getMarketType())
                && CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getEffectStoreType())) {
            List<CouponMarketStoreRegDto> storeRegDtos = conditionDto.getCouponMarketStoreRegDtos();
            if (CollectionUtil.isEmpty(storeRegDtos)) {
                throw new BusinessException("部分门店不能为空");
            }
            if (isUpdate) {
                biCouponMarketDao.deleteCouponMarketStoreById(couponMarketId);
            }
            List<CouponMarketStoreRegDo> storeRegDos = Lists.newArrayList();
            storeRegDtos.forEach(storeRegDto -> {
                CouponMarketStoreRegDo couponMarketStoreRegDo = new CouponMarketStoreRegDo();
                BeanUtils.copyProperties(storeRegDto, couponMarketStoreRegDo);
                couponMarketStoreRegDo.setCreateTime(new Date());
                couponMarketStoreRegDo.setUpdateTime(new Date());
                couponMarketStoreRegDo.setCouponMarketId(couponMarketId);
                couponMarketStoreRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                storeRegDos.add(couponMarketStoreRegDo);
            });
            if (CollectionUtil.isNotEmpty(storeRegDos)) {
                biCouponMarketDao.batchInsertStoreReg(storeRegDos);
            }
        }
    }

    /**
     * Applies only when both marketType and effectDrugType equal the CONSUME_VIP value. It then
     * requires at least one drug and, on update, replaces the old drug links.
     */
    private void setConsumeVipDrug(TelephoneMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        if (CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getMarketType())
                && CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getEffectDrugType())) {
            List<CouponMarketDrugRegDto> couponMarketDrugRegDtos = conditionDto.getCouponMarketDrugRegDtos();
            if (CollectionUtil.isEmpty(couponMarketDrugRegDtos)) {
                throw new BusinessException("消费会员部门药品不能为空");
            }
            if (isUpdate) {
                biCouponMarketDao.deleteCouponMarketDrugById(couponMarketId);
            }
            List<CouponMarketDrugRegDo> drugRegDos = Lists.newArrayList();
            couponMarketDrugRegDtos.forEach(couponMarketDrugRegDto -> {
                CouponMarketDrugRegDo couponMarketDrugRegDo = new CouponMarketDrugRegDo();
                // Fields with matching names are copied first, then the timestamps, campaign id
                // and status overwrite whatever the copy set.
                BeanUtils.copyProperties(couponMarketDrugRegDto, couponMarketDrugRegDo);
                couponMarketDrugRegDo.setCreateTime(new Date());
                couponMarketDrugRegDo.setUpdateTime(new Date());
                couponMarketDrugRegDo.setCouponMarketId(couponMarketId);
                couponMarketDrugRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                drugRegDos.add(couponMarketDrugRegDo);
            });
            if (CollectionUtil.isNotEmpty(drugRegDos)) {
                biCouponMarketDao.batchInsertDrugReg(drugRegDos);
            }
        }
    }

    /**
     * Builds the main row from the request. conditionJson is null when no patient conditions are
     * given, and an empty effectStoreType or effectDrugType defaults to INITIAL_STATUS. The
     * activity dates are widened on conditionDto itself before parsing, so setCouponMarketStatus,
     * which re-reads conditionDto, sees the widened values. For example, start day S and end day E
     * give an active span of S 00:00:00 to E 23:59:59.
     */
    private CouponMarketDo getTelephoneMarketDo(TelephoneMarketRequestQo conditionDto, boolean isUpdate) {
        // 根据当前用户ID查询生产厂商
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        // 构件需要保存的营销主表信息
        CouponMarketDo couponMarketDo = new CouponMarketDo();
        couponMarketDo.setMarketTheme(conditionDto.getMarketTheme());
        couponMarketDo.setMarketType(conditionDto.getMarketType());
        couponMarketDo.setType(MarketTypeEnum.MOBILE.getValue());
        couponMarketDo.setVisitPersonType(conditionDto.getVisitPersonType());
        couponMarketDo.setAssistantGrantRule(conditionDto.getAssistantGrantRule());
        couponMarketDo.setDuration(conditionDto.getDuration());
        couponMarketDo.setConditionJson(ObjectUtil.isEmpty(conditionDto.getVisitPatientConditions())
                ? null : JSON.toJSONString(conditionDto.getVisitPatientConditions()));
        couponMarketDo.setPatientGrantRule(conditionDto.getPatientGrantRule());
        couponMarketDo.setScript(conditionDto.getScript());
        couponMarketDo.setEffectStoreType(ObjectUtil.isEmpty(conditionDto.getEffectStoreType()) ?
                BaseStatusEnum.INITIAL_STATUS.getValue() : conditionDto.getEffectStoreType());
        couponMarketDo.setEffectDrugType(ObjectUtil.isEmpty(conditionDto.getEffectDrugType()) ?
                BaseStatusEnum.INITIAL_STATUS.getValue() : conditionDto.getEffectDrugType());
        couponMarketDo.setCreateTime(new Date());
        couponMarketDo.setCreatePerson(conditionDto.getUserId());
        String activityStartTime = conditionDto.getActivityStartTime();
        String activityEndTime = conditionDto.getActivityEndTime();
        if (StringUtils.isNotBlank(activityStartTime) && StringUtils.isNotBlank(activityEndTime)) {
            conditionDto.setActivityStartTime(activityStartTime + " 00:00:00");
            conditionDto.setActivityEndTime(activityEndTime + " 23:59:59");
        }
        couponMarketDo.setActivityStartTime(DateUtils.parseDate(conditionDto.getActivityStartTime()));
        couponMarketDo.setActivityEndTime(DateUtils.parseDate(conditionDto.getActivityEndTime()));
        // 状态
        setCouponMarketStatus(couponMarketDo, conditionDto);
        couponMarketDo.setUpdateTime(new Date());
        couponMarketDo.setBrandId(brandId);
        // 消费阈值增加
        couponMarketDo.setOneConsumerAmount(ObjectUtil.isEmpty(conditionDto.getConsumeThresholdAmount())
                ? null : conditionDto.getConsumeThresholdAmount());
        // Only updates carry the id, so the update statement targets the existing row while insert
        // gets a fresh one.
        if (isUpdate) {
            couponMarketDo.setId(Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
        }
        return couponMarketDo;
    }

    /**
     * Compares the current time with the activity window. A time before the start gives NO_START,
     * start ≤ now < end gives STARTING, and now ≥ end gives END. With an end of E 23:59:59, the
     * campaign counts as ended from that exact instant onward.
     */
    private void setCouponMarketStatus(CouponMarketDo couponMarketDo, TelephoneMarketRequestQo conditionDto) {
        long activityStartTimestamp = DateUtils.parseDate(conditionDto.getActivityStartTime()).getTime();
        long activityEndTimestamp = DateUtils.parseDate(conditionDto.getActivityEndTime()).getTime();
        long nowTimestamp = System.currentTimeMillis();
        // 设置状态
        if (nowTimestamp >= activityStartTimestamp && nowTimestamp < activityEndTimestamp) {
            couponMarketDo.setStatus(CouponMarketStatusEnum.STARTING.getValue());
        } else if (nowTimestamp >= activityEndTimestamp) {
            couponMarketDo.setStatus(CouponMarketStatusEnum.END.getValue());
        } else {
            couponMarketDo.setStatus(CouponMarketStatusEnum.NO_START.getValue());
        }
    }

    /**
     * Looks up a campaign by theme and type, also passing the request's id, or null on create.
     * Without an id, any row returned counts as a duplicate. With an id, a returned row counts as
     * a duplicate when its id, compared by equals, differs from the request's
     * couponMarketPrimaryId.
     */
    private boolean checkCouponMarketRepeat(TelephoneMarketRequestQo conditionDto, Integer type) {
        CouponMarketDo patientStoreBO = biCouponMarketDao.getCouponMarketInfoByName(conditionDto.getMarketTheme(),
                ObjectUtil.isEmpty(conditionDto.getCouponMarketPrimaryId()) ? null :
                        Long.valueOf(conditionDto.getCouponMarketPrimaryId()), type);
        if (null != patientStoreBO && ObjectUtil.isNotEmpty(conditionDto.getCouponMarketPrimaryId())
                && !patientStoreBO.getId().equals(conditionDto.getCouponMarketPrimaryId())) {
            return true;
        }
        if (null != patientStoreBO && ObjectUtil.isEmpty(conditionDto.getCouponMarketPrimaryId())) {
            return true;
        }
        return false;
    }
}

/*
 * Manages contract configurations, each of which links a contract to a set of drugs and to coupons
 * grouped by stage. Admin calls save contracts and replace their drug and stage-coupon rows, and
 * list, detail, statistics and Excel-export calls read them back, adding per-row counts and
 * percentage ratios. Applet calls list and show contracts, and signContract turns one stage of a
 * released contract into locked patient coupon rows. Those rows share one batch number, are pushed
 * to the ERP for one pharmaceutical id, and are then unlocked through the coupon business. A
 * nightly job marks contracts whose activity end time has passed. Paged methods call
 * PageHelper.startPage right before the query it should limit, because the paging applies to the
 * next query run on the thread.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.ContractConfigStatusEnum;
import com.tormeria.patient.common.enums.ContractPatientCouponStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiContractConfigDao;
import com.tormeria.patient.dao.BiContractDrugRegDao;
import com.tormeria.patient.dao.BiContractStageCouponRegDao;
import com.tormeria.patient.dao.BiCouponConfigDao;
import com.tormeria.patient.dao.BiCouponPatientRegDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.tormeria.patient.pojo.bo.ContractDrugRegBO;
import com.tormeria.patient.pojo.bo.ContractStageCouponRegBO;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.ContractConfigAppletDetailDto;
import com.tormeria.patient.pojo.dto.ContractConfigAppletListDto;
import com.tormeria.patient.pojo.dto.ManagerContractDetailDto;
import com.tormeria.patient.pojo.dto.ManagerContractListDto;
import com.tormeria.patient.pojo.dto.ManagerContractSignRecordDto;
import com.tormeria.patient.pojo.dto.PatientStoreDto;
import com.tormeria.patient.pojo.dto.SaveContractDrugDto;
import com.tormeria.patient.pojo.dto.SaveStageCouponDto;
import com.tormeria.patient.pojo.dto.contract.ContractStatisticsByNameDto;
import com.tormeria.patient.pojo.model.ContractConfig;
import com.tormeria.patient.pojo.model.ContractDrugReg;
import com.tormeria.patient.pojo.model.ContractStageCouponReg;
import com.tormeria.patient.pojo.model.CouponConfig;
import com.tormeria.patient.pojo.model.CouponPatientReg;
import com.tormeria.patient.pojo.qo.ContractConfigQO;
import com.tormeria.patient.pojo.qo.CouponPatientRegQO;
import com.tormeria.patient.pojo.vo.ContractConfigVO;
import com.tormeria.patient.pojo.vo.ContractStatisticsConditionVo;
import com.tormeria.patient.pojo.vo.ManagerContractListVo;
import com.tormeria.patient.pojo.vo.ManagerContractSignRecordVo;
import com.tormeria.patient.pojo.vo.SaveContractConfigVo;
import com.tormeria.patient.pojo.vo.SaveContractInfoVo;
import com.tormeria.patient.pojo.vo.SaveStageCouponVo;
import com.tormeria.patient.pojo.vo.SignContractConfigVO;
import com.tormeria.patient.pojo.vo.UnlockCouponVO;
import com.tormeria.patient.pojo.vo.UpdateContractStatusVo;
import com.tormeria.patient.pojo.vo.coupon.MemberInfo;
import com.tormeria.patient.pojo.vo.coupon.SyncCouponSendInfo;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IContractConfigBusiness;
import com.tormeria.patient.service.ICouponPatientRegBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RandomUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 合约配置表
 */
@Service
@Transactional
public class ContractConfigBusiness implements IContractConfigBusiness {
    private final static Logger log = LoggerFactory.getLogger(ContractConfigBusiness.class);

    @Autowired
    private BiContractConfigDao biContractConfigDao;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Resource
    private BiContractDrugRegDao contractDrugRegDao;

    @Resource
    private BiContractStageCouponRegDao contractStageCouponRegDao;

    @Resource
    private BiDrugItemDao biDrugItemDao;

    @Resource
    private BiCouponConfigDao biCouponConfigDao;

    @Resource
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private BiCouponPatientRegDao biCouponPatientRegDao;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * Unlocks the coupon rows that signContract has just inserted, matched by the batch number of
     * that signing.
     */
    @Autowired
    private ICouponPatientRegBusiness iCouponPatientRegBusiness;

    /**
     * Holds only the short-lived debounce keys that signContract writes.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Sends each coupon issued by signContract to the ERP, but only for contracts whose
     * pharmaceutical id is "1".
     */
    @Autowired
    private ThreeManage threeManage;


    /**
     * Key segment that the sign debounce key is built from, together with a fixed prefix, the
     * contract id and the patient id.
     */
    private static final String SIGN_CONTRACT_CACHE_DOUBLE_CLICK = "SIGN_CONTRACT_DOUBLE";



    /**
     * 每天凌晨一点运行，修改过期合约状态
     */
    @Scheduled(cron = "0 0 1 * * ?")
    public void editContractStatusJob() {
        // Runs daily at 01:00 by the cron expression and moves every expired contract from the
        // candidate list to contractStatus 3, which the log calls ended.
        log.info("定时任务=====修改过期合约状态");
        // The DAO chooses the candidates; each one is still compared with the current time below,
        // so a candidate whose end time is still in the future is left unchanged.
        List<ContractConfig> list = biContractConfigDao.getEndTimeList();
        if(CollectionUtils.isEmpty(list)){
            log.info("列表为空，退出定时任务");
            return;
        }
        // Read once, so every contract in this run is compared against the same instant.
        Date today = new Date();
        list.forEach(contractConfig -> {
            Date activityEndTime = contractConfig.getActivityEndTime();
            // The comparison is strict, so a contract whose end time equals this instant exactly
            // is not yet ended.
            if(today.getTime() > activityEndTime.getTime()){
                ContractConfigBO bo = new ContractConfigBO();
                bo.setId(contractConfig.getId());
                // Only the id and the new contractStatus are set on the BO, so the update is meant
                // to touch nothing else.
                bo.setContractStatus(3);
                biContractConfigDao.updateByPrimaryKey(bo);
                log.info("id={}合约已过期，修改状态为结束",contractConfig.getId());
            }
        });
    }


    /**
     * Deletes a contract softly, changes its contractStatus, or does both in one update.
     * deleteFlag 1 maps to status -1, and any other deleteFlag, including null, leaves status
     * unset. A null contractStatus also leaves that field unset.
     */
    @Override
    public BaseResponse<String> updateContractStatus(UpdateContractStatusVo updateContractStatusVo) {
        ContractConfigBO bo = new ContractConfigBO();
        bo.setId(updateContractStatusVo.getId());
        Integer deleteFlag = updateContractStatusVo.getDeleteFlag();
        if(deleteFlag != null && deleteFlag == 1){
            bo.setStatus(-1);
        }
        if(null != updateContractStatusVo.getContractStatus()){
            bo.setContractStatus(updateContractStatusVo.getContractStatus());
        }
        // A single update by primary key; the BO carries the id plus only those fields the request
        // asked to change.
        biContractConfigDao.updateByPrimaryKey(bo);
        return BaseResponse.success();
    }

    @Override
    public void downloadSignRecord(ManagerContractSignRecordVo managerContractSignRecordVo, HttpServletResponse response) {
        // Same day-range widening as getContractSignRecord, but without paging, so the export
        // holds every matching row.
        String createTimeBegin = managerContractSignRecordVo.getSignTimeBegin();
        String createTimeEnd = managerContractSignRecordVo.getSignTimeEnd();
        // Both bounds must be non-empty before either is widened. A day string D becomes "D
        // 00:00:00" and "D 23:59:59", so the whole end day is covered. If only one bound is given,
        // both are passed to the query unchanged.
        if (!StringUtils.isEmpty(createTimeBegin) && !StringUtils.isEmpty(createTimeEnd)) {
            managerContractSignRecordVo.setSignTimeBegin(createTimeBegin + " 00:00:00");
            managerContractSignRecordVo.setSignTimeEnd(createTimeEnd + " 23:59:59");
        }
        List<ManagerContractSignRecordDto> recordDtoList = getManagerContractSignRecordDtos(managerContractSignRecordVo);
        // An IOException from the export is logged and not rethrown, so the caller gets no error
        // and the response may be incomplete.
        try {
            ExcelUtils.exportExcel(recordDtoList, "签约统计表格", "签约统计", ManagerContractSignRecordDto.class, "签约统计表格", true, response);
        } catch (IOException e) {
            log.error("签约统计导出出错", e);
        }
    }

    @Override
    public PageInfo<ContractStatisticsByNameDto> getStatisticsByContractName(ContractStatisticsConditionVo conditionVo) {
        log.info("合约购药-按合约维度列表查询入参：{}", JSON.toJSONString(conditionVo));
        // startPage comes before preprocess, which runs no query, so the paging still reaches the
        // statistics query on the next line.
        PageHelper.startPage(conditionVo.getPageIndex(), conditionVo.getPageSize());
        // Widens the discount dates in place, so the condition object the caller passed in is
        // changed.
        preprocess(conditionVo);
        List<ContractStatisticsByNameDto> statisticsInfoDtos = getContractStatisticsInfoByName(conditionVo);
        PageInfo<ContractStatisticsByNameDto>  contractStatisticsByNameDtoPageInfo = new PageInfo<>(statisticsInfoDtos);
        return contractStatisticsByNameDtoPageInfo;
    }

    /**
     * Shared by the paged list and the export so that both read the same statistics query.
     */
    private List<ContractStatisticsByNameDto> getContractStatisticsInfoByName(ContractStatisticsConditionVo conditionVo) {
        return biContractConfigDao.getContractStatisticsInfo(conditionVo);
    }

    @Override
    public void downExcelBySignContract(ContractStatisticsConditionVo conditionVo, HttpServletResponse response) {
        log.info("合约购药-按合约维度导出入参：{}", JSON.toJSONString(conditionVo));
        // Not paged, so the export holds every matching row.
        preprocess(conditionVo);
        List<ContractStatisticsByNameDto> contractStatisticsInfoDtos = getContractStatisticsInfoByName(conditionVo);
        try {
            ExcelUtils.exportExcel(contractStatisticsInfoDtos, "按合约维度统计合约购药统计信息", "签约统计", ContractStatisticsByNameDto.class, "签约统计表格", true, response);
        } catch (IOException e) {
            log.error("按合约维度导出出错", e);
        }
    }

    /**
     * Widens the discount period to full days, for example D and E become "D 00:00:00" and "E
     * 23:59:59". Nothing changes unless both dates are non-blank.
     */
    private void preprocess(ContractStatisticsConditionVo conditionVo) {
        String discountStartTime = conditionVo.getDiscountStartTime();
        String discountEndTime = conditionVo.getDiscountEndTime();
        if(StringUtils.isNotBlank(discountStartTime) && StringUtils.isNotBlank(discountEndTime)){
            conditionVo.setDiscountStartTime(discountStartTime + " 00:00:00");
            conditionVo.setDiscountEndTime(discountEndTime + " 23:59:59");
        }

    }

    @Override
    public BaseResponse<PageInfo<ManagerContractSignRecordDto>> getContractSignRecord(ManagerContractSignRecordVo managerContractSignRecordVo) {
        // Widens the sign-time range the same way as the download path, before paging and the
        // query.
        String createTimeBegin = managerContractSignRecordVo.getSignTimeBegin();
        String createTimeEnd = managerContractSignRecordVo.getSignTimeEnd();
        if (!StringUtils.isEmpty(createTimeBegin) && !StringUtils.isEmpty(createTimeEnd)) {
            managerContractSignRecordVo.setSignTimeBegin(createTimeBegin + " 00:00:00");
            managerContractSignRecordVo.setSignTimeEnd(createTimeEnd + " 23:59:59");
        }
        // The paging only limits the sign-record query inside getManagerContractSignRecordDtos.
        // The per-row queries run after it and are not paged.
        PageHelper.startPage(managerContractSignRecordVo.getPageIndex(), managerContractSignRecordVo.getPageSize());
        List<ManagerContractSignRecordDto> recordDtoList = getManagerContractSignRecordDtos(managerContractSignRecordVo);
        PageInfo<ManagerContractSignRecordDto> result = new PageInfo<>(recordDtoList);
        return BaseResponse.success(result);
    }

    /**
     * Fills each sign record with its store, its coupon counts and amounts, and three percentage
     * ratios. It runs several queries per row, so a large unpaged export costs that many queries
     * for every record.
     */
    private List<ManagerContractSignRecordDto> getManagerContractSignRecordDtos(ManagerContractSignRecordVo managerContractSignRecordVo) {
        List<ManagerContractSignRecordDto> recordDtoList = biContractConfigDao.getContractSignRecord(managerContractSignRecordVo);
        // An empty or null result gives a new empty list, so callers never receive null.
        if (CollectionUtil.isEmpty(recordDtoList)) {
            return Lists.newArrayList();
        }
        recordDtoList.forEach(managerContractSignRecordDto -> {
            // A patient with no store keeps its store name and code unset.
            PatientStoreDto store = biPatientStoreDao.getStoreByPatient(managerContractSignRecordDto.getPatientId());
            if (Objects.nonNull(store)) {
                managerContractSignRecordDto.setStoreName(store.getStoreName());
                managerContractSignRecordDto.setStoreCode(store.getStoreCode());
            }
            // 统计领取数、使用数、券数
            CouponPatientRegBO bo = new CouponPatientRegBO();
            // The same BO is reused for the count and amount queries, so the filters set on it
            // build up from one query to the next.
            bo.setContractId(managerContractSignRecordDto.getContractId());
            // The stage number arrives as a string and must parse as an integer, or
            // Integer.valueOf throws NumberFormatException.
            bo.setContractStageNum(Integer.valueOf(managerContractSignRecordDto.getContractStageNum()));
            bo.setBatchNum(managerContractSignRecordDto.getBatchNum());
            Integer n1 = biCouponPatientRegDao.getSignNumByContractId(bo);
            // Status 3 is set after the first count, so n1 ignores it, while n2 and the amount
            // query below are both filtered by it.
            bo.setCouponRegStatus(3);
            Integer n2 = biCouponPatientRegDao.getNumByContractId(bo);
            managerContractSignRecordDto.setReceiveNum(n1.toString());
            managerContractSignRecordDto.setUseNum(n2.toString());
            // n3 counts the configured coupons for this contract and stage. It is the denominator
            // of p2 and of the agreement ratio.
            Integer n3 = contractStageCouponRegDao.getNumByContractAndStage(managerContractSignRecordDto.getContractId(),
                    managerContractSignRecordDto.getContractStageNum());
            managerContractSignRecordDto.setCouponNum(n3.toString());

            // 领取金额、使用金额
            CouponPatientRegBO signCouponAmountByContractId = biCouponPatientRegDao.getSignCouponAmountByContractId(bo);
            // These amounts come from the BO that already carries status 3 from the step above.
            managerContractSignRecordDto.setTotalReceiveCouponAmout(signCouponAmountByContractId.getTotalReceiveCouponAmout());
            managerContractSignRecordDto.setTotalUsedCouponAmout(signCouponAmountByContractId.getTotalUsedCouponAmout());

            // P1：使用数 / 领取数
            String p1 = "0.00%";
            // P2：使用数 / 券数
            String p2 = "0.00%";
            // Each ratio is divided to 5 decimals with HALF_UP, multiplied by 100, and rounded to
            // 2 decimals. For example n2=1 and n1=3 give 0.33333, then 33.33300, then "33.33%",
            // while n2=2 and n1=3 give "66.67%". A zero denominator leaves "0.00%".
            if (n1 > 0) {
                p1 = (BigDecimal.valueOf(n2).divide(BigDecimal.valueOf(n1),5, RoundingMode.HALF_UP))
                        .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP) + "%";
            }
            if (n3 > 0) {
                p2 = (BigDecimal.valueOf(n2).divide(BigDecimal.valueOf(n3),5, RoundingMode.HALF_UP))
                        .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP) + "%";
            }
            // The agreement ratio is n1 over n3, for example 3 received of 4 configured gives
            // "75.00%", and it is "0.00%" when n3 is zero.
            String exceptAgreementRatio = "0.00%";
            if (n3 > 0) {
                exceptAgreementRatio = (BigDecimal.valueOf(n1).divide(BigDecimal.valueOf(n3),5, RoundingMode.HALF_UP))
                        .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP) + "%";
            }
            managerContractSignRecordDto.setExceptAgreementRatio(exceptAgreementRatio);
            managerContractSignRecordDto.setP1(p1);
            managerContractSignRecordDto.setP2(p2);
        });
        return recordDtoList;
    }

    @Override
    public BaseResponse<ManagerContractDetailDto> getManagerDetail(Long contractId) {
        ManagerContractDetailDto managerContractDetailDto = new ManagerContractDetailDto();
        // Builds the admin edit view from three sources: the contract row, the drug items behind
        // its drug rows, and the coupon configs behind its stage-coupon rows.
        ContractConfig contractConfig = biContractConfigDao.getContractById(contractId);
        SaveContractInfoVo saveContractInfoVo = new SaveContractInfoVo();
        // Copies matching property names only. Fields with no counterpart in SaveContractInfoVo
        // are dropped.
        BeanUtils.copyProperties(contractConfig, saveContractInfoVo);
        managerContractDetailDto.setSaveContractInfoVo(saveContractInfoVo);
        List<SaveContractDrugDto> saveContractDrugDtos = new ArrayList<>();
        List<ContractDrugReg> drugByContractId = contractDrugRegDao.getDrugByContractId(contractId.toString());
        // A drug row whose drug item cannot be found is skipped, so the view can list fewer drugs
        // than there are rows.
        drugByContractId.forEach(contractDrugReg -> {
            DrugItemBO drugItemByPid = biDrugItemDao.getDrugItemByPid(contractDrugReg.getDrugId());
            if (ObjectUtils.isEmpty(drugItemByPid)) {
                return;
            }
            SaveContractDrugDto saveContractDrugDto = new SaveContractDrugDto();
            BeanUtils.copyProperties(drugItemByPid, saveContractDrugDto);
            saveContractDrugDtos.add(saveContractDrugDto);
        });
        managerContractDetailDto.setSaveContractDrugDtos(saveContractDrugDtos);
        List<SaveStageCouponDto> saveStageCouponDtos = new ArrayList<>();
        List<ContractStageCouponReg> stageCouponRegs = contractStageCouponRegDao.getByContractId(contractId.toString());
        // Stage rows whose coupon config cannot be found are skipped the same way. The stage
        // number is taken from the row and the coupon id is rendered as a string.
        stageCouponRegs.forEach(contractStageCouponReg -> {
            CouponConfig couponConfig = biCouponConfigDao.getById(contractStageCouponReg.getCouponId());
            if (ObjectUtils.isEmpty(couponConfig)) {
                return;
            }
            SaveStageCouponDto saveStageCouponDto = new SaveStageCouponDto();
            BeanUtils.copyProperties(couponConfig, saveStageCouponDto);
            saveStageCouponDto.setContractStageNum(contractStageCouponReg.getContractStageNum());
            saveStageCouponDto.setCouponId(couponConfig.getId().toString());
            saveStageCouponDtos.add(saveStageCouponDto);
        });
        managerContractDetailDto.setSaveStageCouponDtos(saveStageCouponDtos);
        managerContractDetailDto.setId(contractId);
        managerContractDetailDto.setStep(contractConfig.getStep());
        // goSaveCouponAndStage writes the same expireRemind on every row of a contract, so reading
        // it from the first row stands for all of them. If there are no rows it is left unset.
        if (!CollectionUtils.isEmpty(stageCouponRegs)) {
            managerContractDetailDto.setExpireRemind(stageCouponRegs.get(0).getExpireRemind());
        }
        return BaseResponse.success(managerContractDetailDto);
    }

    @Override
    public BaseResponse<PageInfo<ManagerContractListDto>> getContractList(ManagerContractListVo managerContractListVo) {
        // The brand id is looked up before startPage, so the paging applies to the contract list
        // query and not to this lookup.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(managerContractListVo.getUserId());
        managerContractListVo.setPharmaceuticalId(pharmaceuticalId);
        PageHelper.startPage(managerContractListVo.getPageIndex(), managerContractListVo.getPageSize());
        List<ManagerContractListDto> configList = biContractConfigDao.getContractList(managerContractListVo);
        // Runs two queries per contract on the current page only, one for its stage numbers and
        // one for its sign count.
        configList.forEach(managerContractListDto -> {
            List<Integer> stages = contractStageCouponRegDao.getStagesByContract(managerContractListDto.getId().toString());
            managerContractListDto.setContractStageNum(stages);
            Integer num = contractStageCouponRegDao.getSignNumByContract(managerContractListDto.getId().toString());
            managerContractListDto.setSignNum(num.toString());
        });
        PageInfo<ManagerContractListDto> result = new PageInfo<>(configList);
        return BaseResponse.success(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> save(SaveContractConfigVo saveContractConfigVo) {
        SaveContractInfoVo saveContractInfoVo = saveContractConfigVo.getSaveContractInfoVo();

        //合约名重复校验
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(saveContractConfigVo.getUserId());
        // The name lookup is scoped to the user's pharmaceutical id, so the same name can exist
        // under another brand.
        ContractConfig contractConfig = biContractConfigDao.getContractByname(saveContractInfoVo.getContractName(), pharmaceuticalId.toString());
        // A null id means create, and any name already taken under this brand is rejected.
        if (null == saveContractConfigVo.getId()) {
            //上传id为空  新建合约 校验合约名是否重复
            if (!ObjectUtils.isEmpty(contractConfig)) {
                return BaseResponse.error("合约名已存在");
            }
        } else {
            //不为空说明是编辑合约   判断与原合约名是否不同，如果相同则可以提交
            ContractConfig contractById = biContractConfigDao.getContractById(saveContractConfigVo.getId());
            // When editing, a name match passes only if the contract being edited already has that
            // exact name. For example, renaming contract A from "X" to "Y" while "Y" exists is
            // rejected, but saving A again as "X" passes.
            if (!ObjectUtils.isEmpty(contractConfig)) {
                if (!contractById.getContractName().equals(saveContractInfoVo.getContractName())) {
                    return BaseResponse.error("合约名已存在");
                }
            }
        }

        // The rejections above happen before any write, so returning an error response leaves
        // nothing to roll back.
        ContractConfigBO bo = new ContractConfigBO();
        BeanUtils.copyProperties(saveContractInfoVo, bo);
        bo.setId(saveContractConfigVo.getId());
        bo.setPharmaceuticalId(pharmaceuticalId.toString());
        bo.setStep(saveContractConfigVo.getStep());
        // saveFlag 1 stores contractStatus 1, and any other value stores 2.
        if (saveContractConfigVo.getSaveFlag() == 1) {
            bo.setContractStatus(1);
        } else {
            bo.setContractStatus(2);
        }
        // Returns the new id on create and the existing id on edit, and the drug and coupon rows
        // below are keyed by it.
        Long contractId = insertOrUpdateContractConfig(bo);

        List<String> drugIdList = saveContractConfigVo.getDrugIdList();
        // A null or empty drug list leaves the contract's existing drug rows as they are, rather
        // than clearing them.
        if (!CollectionUtils.isEmpty(drugIdList)) {
            goSaveDrug(drugIdList, contractId.toString());
        }
        List<SaveStageCouponVo> vos = saveContractConfigVo.getSaveStageCouponVos();
        // A null or empty stage-coupon list likewise leaves the existing stage-coupon rows in
        // place.
        if (!CollectionUtils.isEmpty(vos)) {
            goSaveCouponAndStage(vos, contractId.toString(), saveContractConfigVo.getExpireRemind());
        }

        return BaseResponse.success();
    }


    /**
     * Replaces a contract's stage-coupon rows. Existing rows are first passed to
     * updateByContractId, then one row is inserted per VO, all sharing the one expireRemind.
     */
    private void goSaveCouponAndStage(List<SaveStageCouponVo> vos, String contractId, Integer expireRemind) {
        //先查询原来是否有数据，如果有就删除原来的数据
        List<ContractStageCouponReg> list = contractStageCouponRegDao.getByContractId(contractId);
        // updateByContractId is called only when at least one row already exists for this
        // contract.
        if (!CollectionUtils.isEmpty(list)) {
            //如果存在数据则删除
            contractStageCouponRegDao.updateByContractId(contractId);
        }
        ArrayList<ContractStageCouponRegBO> bos = new ArrayList<>();

        // Properties are copied by name from each VO, then the contract id and expireRemind
        // overwrite whatever the copy set.
        vos.forEach(saveStageCouponVo -> {
            ContractStageCouponRegBO contractStageCouponRegBO = new ContractStageCouponRegBO();
            BeanUtils.copyProperties(saveStageCouponVo, contractStageCouponRegBO);
            contractStageCouponRegBO.setContractId(contractId);
            contractStageCouponRegBO.setExpireRemind(expireRemind);
            bos.add(contractStageCouponRegBO);
        });
        // Receives a non-empty list, because save only calls this method when the VO list has
        // entries.
        contractStageCouponRegDao.batchInsertContractStageCouponReg(bos);
    }

    /**
     * Replaces a contract's drug rows. Existing rows are passed to updateByContractId, then one
     * row per drug id is batch-inserted. Duplicate ids in the list produce duplicate rows.
     */
    private void goSaveDrug(List<String> drugIdList, String contractId) {
        //先查询原商品数据表数据  如果已经存在数据 则先删除原数据
        List<ContractDrugReg> list = contractDrugRegDao.getDrugByContractId(contractId);
        if (!CollectionUtils.isEmpty(list)) {
            //如果存在数据则删除
            ContractDrugRegBO bo = new ContractDrugRegBO();
            bo.setContractId(contractId);
            bo.setStatus(-1);
            contractDrugRegDao.updateByContractId(contractId);
        }
        // Only the contract id and drug id are set on each new row.
        ArrayList<ContractDrugRegBO> contractDrugRegBOS = new ArrayList<>();

        drugIdList.forEach(s -> {
            ContractDrugRegBO bo = new ContractDrugRegBO();
            bo.setContractId(contractId);
            bo.setDrugId(s);
            contractDrugRegBOS.add(bo);
        });
        contractDrugRegDao.batchInsertContractDrugReg(contractDrugRegBOS);
    }

    @Override
    public Long insertOrUpdateContractConfig(ContractConfigBO bo) {
        Long id;
        // Both a null id and an id of 0 count as new, so a client sending 0 gets an insert.
        if (bo.getId() == null || bo.getId() == 0) {
            biContractConfigDao.insert(bo);
            // The id is read back from the BO after the insert, so this method returns whatever
            // the insert left in it.
            id = bo.getId();
        } else {
            // Every property of bo, nulls included, is copied over the loaded row before the
            // update; the update writes only non-null fields, so fields left null keep their value.
            ContractConfigBO selectBo = biContractConfigDao.getContractConfigByPid(bo.getId());
            // Editing a contract that does not exist throws BusinessException, which rolls back
            // the caller's transaction.
            if (selectBo == null) {
                log.error("校验失败:{}", "合约配置记录不存在");
                throw new BusinessException("-1", "合约配置记录不存在");
            }
            BeanUtils.copyProperties(bo, selectBo);
            biContractConfigDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }
        return id;
    }

    @Override
    public Integer deleteContractConfigById(Object contractConfigId) {
        // A null id throws BusinessException before any query runs. The return value is the count
        // the DAO reports.
        if (contractConfigId == null) {
            log.error("校验失败:{}", "合约配置Id不能为Null");
            throw new BusinessException("-1", "合约配置Id不能为Null");
        }
        Integer ret = biContractConfigDao.deleteByPrimaryKey(contractConfigId);
        return ret;
    }

    @Override
    public ContractConfigBO getContractConfigById(Long contractConfigId) {
        // Returns the DAO result unchanged, which may be null when no row matches.
        ContractConfigBO contractConfigBO = biContractConfigDao.getContractConfigByPid(contractConfigId);
        return contractConfigBO;
    }

    @Override
    public PageInfo<ContractConfigBO> getContractConfigList(PageVO pageVO, ContractConfigQO contractConfigQO) {
        // startPage directly precedes the list query, which it limits.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<ContractConfigBO> contractConfigBOList = biContractConfigDao.getContractConfigList(contractConfigQO);
        PageInfo<ContractConfigBO> contractConfigBOPageInfo = new PageInfo<>(contractConfigBOList);
        return contractConfigBOPageInfo;
    }

    /***
     ** @description 我的合约分页查询
     * @param: contractConfigVO
     * @return: PageInfo<ContractConfigAppletListDto>
     */
    @Override
    public PageInfo<ContractConfigAppletListDto> getContractConfigAppletListByMy(ContractConfigVO contractConfigVO) {
        // Rejects a null request or a blank user id before any query runs, so the paged query
        // always runs with a user filter.
        if (Objects.isNull(contractConfigVO) || StringUtils.isBlank(contractConfigVO.getUserId())){
            throw new BusinessException("请输入用户id");
        }
        // startPage is called before the query object is built, and no query runs in between, so
        // the paging reaches the "my contracts" query.
        PageHelper.startPage(contractConfigVO.getPageIndex(), contractConfigVO.getPageSize());
        ContractConfigQO contractConfigQO = new ContractConfigQO();
        contractConfigQO.setAppCode(contractConfigVO.getAppCode());
        contractConfigQO.setUserId(contractConfigVO.getUserId());
        contractConfigQO.setContractName(contractConfigVO.getContractName());

        List<ContractConfigBO> contractConfigBOList = biContractConfigDao.getContractConfigDtoListByAppletMy(contractConfigQO);
        PageInfo<ContractConfigBO> contractConfigBOPageInfo = new PageInfo<>(contractConfigBOList);
        // Converts the paged BO result into a DTO page.
        return ContractConfigAppletListDto.toDtoPageFromBoPage(contractConfigBOPageInfo);
    }


    /***
     ** @description 小程序首页合约查询
     * @param: contractConfigVO
     * @return: List<ContractConfigAppletListDto>
     */
    @Override
    public List<ContractConfigAppletListDto> getContractConfigAppletList(ContractConfigVO contractConfigVO) {
        // Not paged: every home-page contract for the app code is returned.
        if (Objects.isNull(contractConfigVO) || StringUtils.isBlank(contractConfigVO.getAppCode())){
            throw new BusinessException("参数错误");
        }
        ContractConfigQO contractConfigQO = new ContractConfigQO();
        contractConfigQO.setAppCode(contractConfigVO.getAppCode());
        // Filters only by app code.
        List<ContractConfigBO> contractConfigBOS = biContractConfigDao.getContractConfigDtoListByAppletHome(contractConfigQO);
        return ContractConfigAppletListDto.toDtoListFromList(contractConfigBOS);
    }

    /***
     ** @description 小程序端查询合约详情
     * @param: contractConfigVO
     * @return: ContractConfigAppletDetailDto
     */
    @Override
    public ContractConfigAppletDetailDto getContractConfigAppletDetail(ContractConfigVO contractConfigVO) {
        // App code and contract id are both required. signContract uses the same detail query to
        // check that a contract can be signed.
        if (Objects.isNull(contractConfigVO) || StringUtils.isBlank(contractConfigVO.getAppCode()) || StringUtils.isBlank(contractConfigVO.getContractId())){
            throw new BusinessException("参数为空");
        }
        ContractConfigQO contractConfigQO = new ContractConfigQO();
        contractConfigQO.setContractId(contractConfigVO.getContractId());
        contractConfigQO.setAppCode(contractConfigVO.getAppCode());
        // A missing contract is passed to toDtoFromBo as null, and what happens then depends on
        // that method.
        ContractConfigBO contractConfigBO = biContractConfigDao.getContractConfigDtoDetailByApplet(contractConfigQO);
        return ContractConfigAppletDetailDto.toDtoFromBo(contractConfigBO);
    }

    /***
     ** @description 我的合约查询详情
     * @param: contractConfigVO
     * @return: ContractConfigAppletDetailDto
     */
    @Override
    public ContractConfigAppletDetailDto getContractConfigAppletDetailByMy(ContractConfigVO contractConfigVO) {
        // This lookup is by batch number, the value signContract returns, and not by contract id.
        if (Objects.isNull(contractConfigVO) || StringUtils.isBlank(contractConfigVO.getAppCode()) || StringUtils.isBlank(contractConfigVO.getBatchNum())){
            throw new BusinessException("参数为空");
        }
        ContractConfigQO contractConfigQO = new ContractConfigQO();
        contractConfigQO.setBatchNum(contractConfigVO.getBatchNum());
        contractConfigQO.setAppCode(contractConfigVO.getAppCode());
        // Returns the detail of one signing, identified by its batch number together with the app
        // code.
        ContractConfigBO contractConfigBO = biContractConfigDao.getContractConfigDtoDetailByAppletMy(contractConfigQO);
        return ContractConfigAppletDetailDto.toDtoFromBo(contractConfigBO);
    }

    /***
     ** @description 签订合约
     * @param: signContractConfigVO
     * @return: 签约批次号
     */
    @Override
    @Transactional
    public String signContract(SignContractConfigVO signContractConfigVO) {
        log.info("调用了签订合约接口，入参为:{}", JSON.toJSONString(signContractConfigVO));
        if (Objects.isNull(signContractConfigVO)){
            throw new BusinessException("签订合约参数错误");
        }
        // Debounce key per contract and patient. A second sign call for the same pair while the
        // key exists is rejected before any lookup. The key is set only if absent, in one step (so
        // of two calls arriving together only one passes), with a 5-second expiry; it is never
        // explicitly removed and only lapses on its own.
        String cacheValue = "byh-patient-platform:cache:" + SIGN_CONTRACT_CACHE_DOUBLE_CLICK + "_" + signContractConfigVO.getContractId() + "_" + signContractConfigVO.getPatientId();
        log.info("防止多次点击签约，缓存值为：{}", cacheValue);
        Boolean acquired = redisTemplate.opsForValue().setIfAbsent(cacheValue, signContractConfigVO.getContractId(), 5L, TimeUnit.SECONDS);
        if (!Boolean.TRUE.equals(acquired)) {
            log.error("当前操作太频繁了，请稍后重试~");
            throw new BusinessException("当前操作太频繁了，请稍后重试~");
        }

        // The patient must exist and have status 1. Otherwise signing stops before the contract is
        // looked up.
        PatientInfoBO patientInfoBO = biPatientInfoDao.getPatientInfoById(signContractConfigVO.getPatientId());
        if (Objects.isNull(patientInfoBO) || !Integer.valueOf(1).equals(patientInfoBO.getStatus())){
            throw new BusinessException("当前患者不存在");
        }
        String staffId = null;
        // Staff info is optional, but if given it must resolve to an account id, and that id is
        // stored on every coupon row as accountId.
        if (StringUtils.isNotBlank(signContractConfigVO.getStaffInfo())) {
            staffId = biAccountInfoDao.getAccountInfoByAccountNoOrJobNo(signContractConfigVO.getStaffInfo());
            if (StringUtils.isBlank(staffId)) {
                throw new BusinessException("店员工号/手机号输入错误，请核对");
            }
        }
        // The store is required here, since its store code is also sent to the ERP further on.
        PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreById(signContractConfigVO.getStoreId());
        if (Objects.isNull(patientStoreBO)) {
            throw new BusinessException("签约门店不存在");
        }

        ContractConfigQO contractConfigQO = new ContractConfigQO();
        contractConfigQO.setAppCode(signContractConfigVO.getAppCode());
        contractConfigQO.setContractId(signContractConfigVO.getContractId());
        ContractConfigBO contractConfigBO = biContractConfigDao.getContractConfigDtoDetailByApplet(contractConfigQO);
        // Only a contract with the initial base status and the RELEASE contract status can be
        // signed. A missing contract gives the same error.
        if (Objects.isNull(contractConfigBO) || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(contractConfigBO.getStatus())
                || !ContractConfigStatusEnum.RELEASE.getValue().equals(contractConfigBO.getContractStatus())){
            throw new BusinessException("当前合约不存在或已经结束!");
        }

        // 判断签约次数
        CouponPatientRegQO regQO = new CouponPatientRegQO();
        // The patient's sign count is counted per contract, across every earlier signing.
        regQO.setContractId(contractConfigQO.getContractId());
        regQO.setPatientId(signContractConfigVO.getPatientId());
        Integer patientJoinCount = biCouponPatientRegDao.getPatientContractCount(regQO);
        // A patient who has signed before is rejected when repeatStatus is 0, or when repeatStatus
        // is 1 and the count has reached repeatCount. For example, with repeatStatus 1 and
        // repeatCount 2 the first two signings pass and the third is rejected. Any other
        // repeatStatus never rejects.
        if (patientJoinCount > 0 && (Integer.valueOf(0).equals(contractConfigBO.getRepeatStatus()) ||
                (Integer.valueOf(1).equals(contractConfigBO.getRepeatStatus()) && patientJoinCount >= contractConfigBO.getRepeatCount()))) {
            throw new BusinessException("该会员签约次数已达上限，不能重复签约，请到我的合约中查看");
        }
        List<ContractStageCouponRegBO> stageRegs = contractConfigBO.getContractStageCouponRegBOS().parallelStream().
                filter(s -> signContractConfigVO.getStageNum().equals(s.getContractStageNum())).collect(Collectors.toList());
        // Keeps only the coupon configs of the requested stage. Collectors.toList keeps encounter
        // order even on a parallel stream, so index i stays the same across the loop below.
        if(CollectionUtils.isEmpty(stageRegs)){
            throw new BusinessException("没有当前期数配置!");
        }
        //查询会员在当前合约下状态为1、2的优惠券，生成核销码时避开已有的码
        CouponPatientRegQO couponPatientRegQO = new CouponPatientRegQO();
        couponPatientRegQO.setPatientId(signContractConfigVO.getPatientId());
        couponPatientRegQO.setContractId(signContractConfigVO.getContractId());

        // Statuses 1 and 2 are the ones whose codes count as in use for this patient and contract.
        List<Integer> integers = new ArrayList<>();
        integers.add(1);
        integers.add(2);
        couponPatientRegQO.setCouponPatientRegStatus(integers);
        List<CouponPatientRegBO> couponPatientRegBOList = biCouponPatientRegDao.getCouponPatientRegListByPatientId(couponPatientRegQO);
        // Stored coupon numbers of those rows. They are handed to the code generator so new codes
        // do not repeat them.
        List<String> existingCode = couponPatientRegBOList.parallelStream().map(CouponPatientReg::getCouponNumber).collect(Collectors.toList());

        // Asks for exactly one code per stage coupon, so checkCodes.get(i) below lines up with
        // stageRegs.get(i).
        List<String> checkCodes = RandomUtil.getRandomNumericTONum(stageRegs.size(), 4, existingCode);
        // One UUID is shared by every coupon row of this signing. It is the batch number that is
        // returned, synced to the ERP, and used to unlock the coupons.
        String uuid = UUIDUtils.getUUID();

        List<CouponPatientRegBO> patientRegBOS = new ArrayList<>();

        // Builds one patient coupon row for each coupon config of the stage.
        for(int i = 0; i < stageRegs.size(); i++){
            ContractStageCouponRegBO stageReg = stageRegs.get(i);
            CouponPatientRegBO couponPatientRegBO = new CouponPatientRegBO();

            couponPatientRegBO.setCreateTime(new Date());
            couponPatientRegBO.setUpdateTime(new Date());
            couponPatientRegBO.setStatus(1);
            // The coupon code comes from the coupon config attached to the stage row, so that
            // config must be loaded with the contract detail.
            couponPatientRegBO.setCouponCode(stageReg.getCouponConfigBO().getCouponCode());

            couponPatientRegBO.setContractId(stageReg.getContractId());
            couponPatientRegBO.setCouponId(stageReg.getCouponId());
            couponPatientRegBO.setCouponSort(stageReg.getCouponSort());
            // The check code taken at the same index as the stage row.
            couponPatientRegBO.setCouponNumber(checkCodes.get(i));
            couponPatientRegBO.setBatchNum(uuid);

            couponPatientRegBO.setContractStageNum(stageReg.getContractStageNum());
            // Rows start LOCK and are changed only by the unlock call at the end of this method.
            couponPatientRegBO.setCouponRegStatus(ContractPatientCouponStatusEnum.LOCK.getValue());
            couponPatientRegBO.setUserId(signContractConfigVO.getUserId());
            couponPatientRegBO.setPatientId(signContractConfigVO.getPatientId());

            couponPatientRegBO.setAccountId(staffId);
            couponPatientRegBO.setStoreId(signContractConfigVO.getStoreId());
            patientRegBOS.add(couponPatientRegBO);
        }
        if(CollectionUtils.isEmpty(patientRegBOS)){
            throw new BusinessException("没有当前期数配置!");
        }
        // 保存优惠券患者关系
        biCouponPatientRegDao.batchInsertCouponPatientReg(patientRegBOS);

        // ERP sync runs only for contracts whose pharmaceutical id is "1", compared without regard
        // to case.
        if ("1".equalsIgnoreCase(contractConfigBO.getPharmaceuticalId())
        ) {

            // One ERP call is made per coupon row, each carrying a single member entry made of the
            // patient's member number, the store code and that row's check code.
            for (CouponPatientRegBO patientRegBO : patientRegBOS) {
                SyncCouponSendInfo syncCouponSendInfo = new SyncCouponSendInfo();
                syncCouponSendInfo.setBatch_num(patientRegBO.getBatchNum());
                syncCouponSendInfo.setCoupon_id(patientRegBO.getCouponCode());
                syncCouponSendInfo.setType("5");
                // The begin date is today, formatted yyyy-MM-dd.
                syncCouponSendInfo.setBegin_date(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                List<MemberInfo> memberInfos = new ArrayList<>();
                MemberInfo memberInfo = new MemberInfo();
                memberInfo.setCard_id(patientInfoBO.getPatientMemberNo());
                memberInfo.setShop_id(patientStoreBO.getStoreCode());
                memberInfo.setCheck_code(patientRegBO.getCouponNumber());
                memberInfos.add(memberInfo);
                syncCouponSendInfo.setMember_info(memberInfos);
                // The ERP calls run inside this transaction, so if a later step fails the inserted
                // rows roll back but anything already sent is not taken back.
                threeManage.syncCouponSendInfoToErp(syncCouponSendInfo);
            }
        }

        // 解锁优惠券
        UnlockCouponVO unlockCouponVO = new UnlockCouponVO();
        // The unlock request copies matching fields from the sign request, and its batch number is
        // then set to this signing's UUID.
        BeanUtils.copyProperties(signContractConfigVO, unlockCouponVO);
        unlockCouponVO.setBatchNum(uuid);
        // Unlocking runs after the insert and the ERP sync, on the rows just written.
        iCouponPatientRegBusiness.unlockPatientCoupon(unlockCouponVO);
        // The caller gets the batch number, which getContractConfigAppletDetailByMy takes to look
        // this signing up again.
        return uuid;
    }
}

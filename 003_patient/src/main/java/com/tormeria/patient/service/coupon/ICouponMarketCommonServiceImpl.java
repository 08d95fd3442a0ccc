/*
 * Grants a coupon-marketing campaign's coupons to a list of patients within one transaction. First
 * the campaign's target and fatal counters are raised by the list size. Then, for each patient,
 * coupon registrations with fresh check codes are generated and stored and pushed to ERP one by
 * one when the campaign's brand matches. Patients whose ERP push throws are collected: the DAO is
 * asked to revert their coupon registrations and the counters are lowered by their count. Patients
 * who succeeded get SMS on a separate thread after commit and, except for CONSUME_VIP and
 * ACCURATE_MARKET campaigns, get backup rows.
 */
package com.tormeria.patient.service.coupon;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.ContractPatientCouponStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketTypeEnum;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.dao.BiCouponPatientRegDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketCouponDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.model.CouponPatientReg;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientBakDo;
import com.tormeria.patient.pojo.qo.CouponPatientRegQO;
import com.tormeria.patient.pojo.vo.coupon.MemberInfo;
import com.tormeria.patient.pojo.vo.coupon.SyncCouponSendInfo;
import com.tormeria.patient.service.sms.ISmsService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RandomUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import static com.tormeria.patient.utils.TransactionUtil.runAfterCommit;

@Service
public class ICouponMarketCommonServiceImpl implements ICouponMarketCommonService {

    private static final Logger log = LoggerFactory.getLogger(ICouponMarketCommonServiceImpl.class);

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Autowired
    private ISmsService smsService;

    @Resource
    private BiCouponPatientRegDao biCouponPatientRegDao;

    @Autowired
    private ThreeManage threeManage;

    @Resource
    private BiPatientInfoDao biPatientInfoDao;

    /**
     * Counters are raised for the whole list before any coupon is sent; dealCouponSendAndSyncErp
     * later lowers them again for patients whose ERP push failed. Any exception escaping either
     * step rolls back every write, because rollbackFor covers all Exceptions.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void dealCouponMarketInfo(CouponMarketDo couponMarketBirthDayDo, List<CouponMarketPatientBakDo> couponMarketPatientBakDos, List<String> patientIdList) {
        //保存符合人群和致命人群
        updateTargetAndFatalPerson(couponMarketBirthDayDo, patientIdList, true);
        //发送优惠券、保存优惠券发送关系表和同步erp
        dealCouponSendAndSyncErp(couponMarketBirthDayDo, patientIdList);

    }

    /**
     * 异步发送短信
     * @param couponMarketBirthDayDo
     * @param patientIdList
     */
    private void  asyncDealSmsInfo(CouponMarketDo couponMarketBirthDayDo, List<String> patientIdList) {
         // SMS runs on another thread outside the transaction, after it has committed. Its
         // exceptions are logged on that thread and never reach this caller.
         ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 5, 3000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(5));
         CompletableFuture.runAsync(() -> sendSms(couponMarketBirthDayDo, patientIdList), threadPoolExecutor)
                 .exceptionally(ex -> {
                     log.error("会员营销短信发送失败！{}", couponMarketBirthDayDo.getId(), ex);
                     return null;
                 });
         // shutdown accepts no new tasks but lets the one submitted task finish, so the pool built
         // for this call stops once the SMS work ends and is never reused.
         threadPoolExecutor.shutdown();
    }

    /**
     * 保存符合人群和致命人群
     * @param couponMarketBirthDayDo
     * @param patientIdList
     * @param isUpdate  true表示相加，false表示相减
     */
    private void updateTargetAndFatalPerson(CouponMarketDo couponMarketBirthDayDo, List<String> patientIdList, boolean isUpdate) {
        // With an empty list nothing is read or written, so the counters are unchanged.
        if (CollectionUtil.isNotEmpty(patientIdList)) {
            //根据id查询符合人群数和致命人数量
            CouponMarketDto couponMarketTargetSendPersonNums = biCouponMarketDao.getCouponMarketTargetSendPersonNums(couponMarketBirthDayDo.getId());
            int targetSendPersonNums = 0;
            int fatalSendPersonNums = 0;
            if (ObjectUtil.isNotEmpty(couponMarketTargetSendPersonNums)) {
                // A missing row or a null count is treated as 0.
                targetSendPersonNums = ObjectUtil.isEmpty(couponMarketTargetSendPersonNums.getTargetSendPersonNums()) ? 0 : couponMarketTargetSendPersonNums.getTargetSendPersonNums();
                fatalSendPersonNums = ObjectUtil.isEmpty(couponMarketTargetSendPersonNums.getFatalSendPersonNums()) ? 0 : couponMarketTargetSendPersonNums.getFatalSendPersonNums();
            }
            int targetSendPersonNumsAtomic = 0;
            int fatalSendPersonNumsAtomic = 0;
            if (isUpdate) {
                // Each AtomicInteger is created and dropped on the spot, so the result is just
                // count plus or minus list size: a target of 10 with 3 patients gives 13, and a
                // later failure of 1 patient gives 12.
                targetSendPersonNumsAtomic = new AtomicInteger(targetSendPersonNums).addAndGet(patientIdList.size());
                fatalSendPersonNumsAtomic = new AtomicInteger(fatalSendPersonNums).addAndGet(patientIdList.size());
            } else {
                targetSendPersonNumsAtomic = new AtomicInteger(targetSendPersonNums).addAndGet(-patientIdList.size());
                fatalSendPersonNumsAtomic = new AtomicInteger(fatalSendPersonNums).addAndGet(-patientIdList.size());
            }
            CouponMarketDto couponMarketDto = new CouponMarketDto();
            couponMarketDto.setId(couponMarketBirthDayDo.getId());
            couponMarketDto.setTargetSendPersonNums(targetSendPersonNumsAtomic);
            couponMarketDto.setFatalSendPersonNums(fatalSendPersonNumsAtomic);
            // Only the id, both new counts and the effect patient type are sent to the update.
            couponMarketDto.setEffectPatientType(couponMarketBirthDayDo.getEffectPatientType());
            //更新符合人群和致命人群
            biCouponMarketDao.batchUpdateTargetAndFatalPerson(couponMarketDto);
        }
    }

    /**
     * 如果开通了短信功能
     * @param couponMarketBirthDayDo
     * @param patientIdList
     */
    private  void sendSms(CouponMarketDo couponMarketBirthDayDo, List<String> patientIdList) {
        //配置好短信内容，短信标题后，如果开通了短信功能，调用短信功能，发送短信。
        if (BaseStatusEnum.INITIAL_STATUS.getValue().equals(couponMarketBirthDayDo.getSmsSendFlag())) {
            SmsSendConditionDto smsSendConditionDto = new SmsSendConditionDto();
            // The patient ids are copied into a new list before being handed to the SMS service.
            smsSendConditionDto.setPatientIds(Lists.newArrayList(patientIdList));
            smsSendConditionDto.setSmsConditionNames(couponMarketBirthDayDo.getSmsConditionNames());
            smsSendConditionDto.setSmsTemplateContent(couponMarketBirthDayDo.getSmsTemplateContent());
            smsSendConditionDto.setSmsTheme(couponMarketBirthDayDo.getSmsTheme());
            // smsConditions is stored as one comma-separated string and split here into a list.
            smsSendConditionDto.setSmsConditions(Arrays.asList(couponMarketBirthDayDo.getSmsConditions().split(",")));
            smsSendConditionDto.setUserId(couponMarketBirthDayDo.getCreatePerson());
            smsSendConditionDto.setCouponMarketId(couponMarketBirthDayDo.getId());
            smsService.sendSmsInfo(smsSendConditionDto);
        }
    }

    /**
     * 发送优惠券、保存优惠券发送关系表和同步erp
     * @param patientIdList
     */
    private void dealCouponSendAndSyncErp(CouponMarketDo couponMarketBirthDayDo, List<String> patientIdList) {
        List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();
        List<String> patientSubList = Lists.newArrayList();
        log.info("会员营销任务执行！{}", couponMarketBirthDayDo.getId());

        // Every patient gets a backup entry and coupon registrations first; only the ERP push is
        // inside the try, so a failure in generating or saving coupons is not caught here and
        // aborts the whole call.
        for (String patientId : patientIdList) {
            setCouponMarketBakInfo(couponMarketBirthDayDo, couponMarketPatientBakDos, patientId);
            //生成发放优惠券和获取患者信息
            DealCouponPatientInfo dealCouponPatientInfo = new DealCouponPatientInfo(couponMarketBirthDayDo, patientId).invoke();
            PatientInfoBO patientInfoByPid = dealCouponPatientInfo.getPatientInfoByPid();
            List<CouponPatientRegBO> patientRegBOS = dealCouponPatientInfo.getPatientRegBOS();

            try {
                //3.2同步erp优惠券信息
                syncErpData(couponMarketBirthDayDo, patientInfoByPid, patientRegBOS);
            } catch (Exception e) {
                // Any exception from the ERP push marks this patient as failed, and the loop moves
                // on to the next patient.
                patientSubList.add(patientId);
            }
        }
        // subtract holds the patients whose ERP push did not throw, e.g. patients A, B, C with B
        // failing gives A and C.
        List<String> subtract = (List<String>) CollUtil.subtract(patientIdList, patientSubList);
        if (CollectionUtil.isNotEmpty(subtract)) {
            //3.3如果开通了短信功能，调用短信功能，发送短信,异步处理
            runAfterCommit(() -> asyncDealSmsInfo(couponMarketBirthDayDo, subtract));
        }

        if (CollectionUtil.isNotEmpty(patientSubList)) {
            //误加了的人群，将优惠券发放到患者信息中的还原
            biCouponMarketDao.updatePatientCouponReg(couponMarketBirthDayDo.getId(), patientSubList);
            //误加了的人群数量，将患者人群数量修改
            updateTargetAndFatalPerson(couponMarketBirthDayDo, patientSubList, false);
        }

        // Backup rows are skipped entirely for CONSUME_VIP and ACCURATE_MARKET campaigns.
        if (CollectionUtil.isNotEmpty(couponMarketPatientBakDos) && !CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(couponMarketBirthDayDo.getMarketType()) &&
                !CouponMarketTypeEnum.ACCURATE_MARKET.getValue().equals(couponMarketBirthDayDo.getMarketType())) {
            //3.4 将待处理人群存入备份表bak中
            //存备份表
            if (CollectionUtil.isNotEmpty(patientSubList)) {
                // Failed patients are filtered out, so backup rows are kept only for patients
                // counted as successful.
                List<CouponMarketPatientBakDo> collect = couponMarketPatientBakDos.stream().filter(item -> !patientSubList.contains(item.getPatientId())).collect(Collectors.toList());
                biCouponMarketDao.batchInsertCouponPatientBak(collect);
            } else {
                biCouponMarketDao.batchInsertCouponPatientBak(couponMarketPatientBakDos);
            }
        }
    }

    /**
     * 为单个患者生成并保存优惠券发放记录，同时获取患者信息
     */
    private class DealCouponPatientInfo {
        private CouponMarketDo couponMarketBirthDayDo;
        private String patientId;
        private PatientInfoBO patientInfoByPid;
        private List<CouponPatientRegBO> patientRegBOS;


        public DealCouponPatientInfo(CouponMarketDo couponMarketBirthDayDo, String patientId) {
            this.couponMarketBirthDayDo = couponMarketBirthDayDo;
            this.patientId = patientId;
        }

        public PatientInfoBO getPatientInfoByPid() {
            return patientInfoByPid;
        }

        public List<CouponPatientRegBO> getPatientRegBOS() {
            return patientRegBOS;
        }

        public DealCouponPatientInfo invoke() {
            patientInfoByPid = biPatientInfoDao.getPatientInfoByPid(patientId);
            //3.1为符合人群绑定优惠券
            CouponPatientRegQO couponPatientRegQO = new CouponPatientRegQO();
            couponPatientRegQO.setPatientId(patientId);
            couponPatientRegQO.setCouponMarketId(couponMarketBirthDayDo.getId());
            couponPatientRegQO.setCouponPatientRegStatus(Lists.newArrayList(ContractPatientCouponStatusEnum.AVAILABLE.getValue()));
            // Loads this patient's registrations in this campaign that are still AVAILABLE; their
            // coupon numbers form the starting set of existing codes.
            List<CouponPatientRegBO> couponPatientRegBOList = biCouponPatientRegDao.getCouponPatientRegListByPatientId(couponPatientRegQO);
            // getCouponNumber is referenced through CouponPatientReg, so CouponPatientRegBO is a
            // subtype of it.
            List<String> existingCode = couponPatientRegBOList.parallelStream().map(CouponPatientReg::getCouponNumber).collect(Collectors.toList());
            //查询营销优惠券和数量
            List<CouponMarketCouponDto> couponMarketCouponCount = biCouponMarketDao.getCouponMarketCouponCount(couponMarketBirthDayDo.getId());

            //发放优惠券
            String batchNumId = UUIDUtils.getUUID();
            patientRegBOS = new ArrayList<>();
            couponMarketCouponCount.forEach(couponMarketCouponDto -> {
                Integer couponNums = couponMarketCouponDto.getCouponNums();
                // Each coupon asks for couponNums codes, passing the codes already held; the
                // returned codes are added to existingCode, so later coupons of the same call also
                // see them.
                List<String> checkCodes = RandomUtil.getRandomNumericTONum(couponNums, 4, existingCode);
                existingCode.addAll(checkCodes);
                // One registration is built per generated code, so the records for a coupon equal
                // the number of codes returned for it.
                checkCodes.forEach(checkCode -> {
                    CouponPatientRegBO couponPatientRegBO = new CouponPatientRegBO();
                    couponPatientRegBO.setCreateTime(new Date());
                    couponPatientRegBO.setUpdateTime(new Date());
                    couponPatientRegBO.setCouponId(couponMarketCouponDto.getCouponId() + "");
                    couponPatientRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                    couponPatientRegBO.setCouponCode(couponMarketCouponDto.getCouponCode());
                    couponPatientRegBO.setCouponMarketId(couponMarketBirthDayDo.getId());
                    couponPatientRegBO.setCouponId(String.valueOf(couponMarketCouponDto.getCouponId()));
                    couponPatientRegBO.setBatchNum(batchNumId);
                    couponPatientRegBO.setCouponRegStatus(ContractPatientCouponStatusEnum.AVAILABLE.getValue());
                    couponPatientRegBO.setUserId(couponMarketBirthDayDo.getCreatePerson());
                    couponPatientRegBO.setPatientId(patientId);
                    couponPatientRegBO.setCouponMarketGrantTime(new Date());
                    couponPatientRegBO.setCouponNumber(checkCode);
                    patientRegBOS.add(couponPatientRegBO);
                });
            });
            // If the campaign has no coupons, or the generated codes add up to none, this throws;
            // it is outside the caller's try, so the transaction is rolled back.
            if (CollectionUtils.isEmpty(patientRegBOS)) {
                throw new BusinessException("优惠券关联数据为空");
            }
            //批量保存优惠券
            biCouponPatientRegDao.batchInsertCouponPatientReg(patientRegBOS);
            return this;
        }
    }

    /**
     * 同步erp优惠券信息
     * @param couponMarketBirthDayDo
     * @param patientInfoByPid
     * @param patientRegBOS
     */
    private void syncErpData(CouponMarketDo couponMarketBirthDayDo, PatientInfoBO patientInfoByPid, List<CouponPatientRegBO> patientRegBOS) {
        // The push runs only when the campaign's brandId equals the string form of
        // INITIAL_STATUS's value; otherwise nothing is sent and the patient counts as successful.
        if (String.valueOf(BaseStatusEnum.INITIAL_STATUS.getValue()).equals(couponMarketBirthDayDo.getBrandId())) {
            // Each registration is sent in its own ERP call with one member entry; an exception
            // from any call stops the rest for this patient and marks the patient as failed.
            for (CouponPatientRegBO patientRegBO : patientRegBOS) {
                SyncCouponSendInfo syncCouponSendInfo = new SyncCouponSendInfo();
                syncCouponSendInfo.setBatch_num(patientRegBO.getBatchNum());
                syncCouponSendInfo.setCoupon_id(patientRegBO.getCouponCode());
                syncCouponSendInfo.setType("5");
                // The begin date sent is the current date as yyyy-MM-dd, not a date stored on the
                // registration.
                syncCouponSendInfo.setBegin_date(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));

                List<MemberInfo> memberInfos = new ArrayList<>();
                MemberInfo memberInfo = new MemberInfo();
                memberInfo.setCard_id(patientInfoByPid.getPatientMemberNo());
                memberInfo.setShop_id(patientInfoByPid.getStoreCode());
                // The member's card and shop come from the patient record, and the check code is
                // the coupon number generated for this registration.
                memberInfo.setCheck_code(patientRegBO.getCouponNumber());
                memberInfos.add(memberInfo);
                syncCouponSendInfo.setMember_info(memberInfos);
                threeManage.syncCouponSendInfoToErp(syncCouponSendInfo);
            }
        }
    }

    /**
     * 备份待处理人群
     * @param couponMarketBirthDayDo
     * @param couponMarketPatientBakDos
     * @param patientId
     */
    private void setCouponMarketBakInfo(CouponMarketDo couponMarketBirthDayDo, List<CouponMarketPatientBakDo> couponMarketPatientBakDos, String patientId) {
        // Backup entries are only built in memory here; whether they are saved depends on the
        // campaign type and on which patients' ERP push failed.
        CouponMarketPatientBakDo couponMarketPatientBakDo = new CouponMarketPatientBakDo();
        couponMarketPatientBakDo.setCreateTime(new Date());
        couponMarketPatientBakDo.setUpdateTime(new Date());
        couponMarketPatientBakDo.setPatientId(patientId);
        couponMarketPatientBakDo.setCouponMarketId(couponMarketBirthDayDo.getId());
        couponMarketPatientBakDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        couponMarketPatientBakDos.add(couponMarketPatientBakDo);
    }
}

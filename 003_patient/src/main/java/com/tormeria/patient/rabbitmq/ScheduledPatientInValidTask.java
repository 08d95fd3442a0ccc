/*
 * Scheduled job that expires patient coupon registrations and then either voids their contract or
 * unlocks further coupons. Every five minutes it loads the registrations the DAO returns for
 * isInvalid = 1 and sets each to the EXPIRE status. When that update reports at least one row, it
 * reads the contract's config. A couponInvalid value of 2 makes it update the contract's coupon
 * registrations and set the contract status to 3. Any other value calls unlockPatientCoupon for
 * the patient, contract and batch number.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.common.enums.ContractPatientCouponStatusEnum;
import com.tormeria.patient.dao.BiContractConfigDao;
import com.tormeria.patient.dao.BiCouponPatientRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.qo.CouponPatientRegQO;
import com.tormeria.patient.pojo.vo.UnlockCouponVO;
import com.tormeria.patient.service.ICouponPatientRegBusiness;
import com.tormeria.patient.utils.RedisUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ScheduledPatientInValidTask {

    private static final Logger log = LoggerFactory.getLogger(ScheduledPatientInValidTask.class);


    /**
     * couponInvalid value that selects the contract-voiding branch.
     */
    private static final Integer TWO = 2;

    /**
     * Contract status written when that branch runs.
     */
    private static final Integer THREE = 3;

    @Autowired
    private ThreeConfig threeConfig;



    @Autowired
    private BiCouponPatientRegDao biCouponPatientRegDao;
    @Autowired
    private ICouponPatientRegBusiness iCouponPatientRegBusiness;


    @Autowired
    private RedisTemplate<String, Object> redisTemplate;
    @Resource
    private RedisUtil redisUtil;
    private static final String INVALID_PATIENT_COUPON = "byh-patient-platform:invalidPatientCoupon:flag";

    @Autowired
    private BiContractConfigDao biContractConfigDao;
    /**
     * 加锁，一个节点执行
     */
    @Scheduled(cron = "0 0/5 * * * ?")
    @TaskLockAnnotation(keyName = INVALID_PATIENT_COUPON)
    public void invalidPatientCoupon() {
        // Cron 0 0/5 * * * ? fires at second 0 of every fifth minute, all day.
        log.info("开始每天晚上0点寻找过期优惠券任务：");
        CouponPatientRegQO couponPatientRegQO = new CouponPatientRegQO();
        // Filter value 1 is handed to getCouponPatientRegList; which rows it selects is decided by
        // that query.
        couponPatientRegQO.setIsInvalid(1);
        List<CouponPatientRegBO> couponPatientRegBOS = biCouponPatientRegDao.getCouponPatientRegList(couponPatientRegQO);
        if (CollectionUtils.isEmpty(couponPatientRegBOS)) {
            log.info("没有找到过期的红包");
            return;
        }
        log.info("开始执行过期任务");
        for (CouponPatientRegBO couponPatientRegBO : couponPatientRegBOS) {
            // Builds a fresh BO instead of changing the loaded one, so couponPatientRegBO keeps
            // its contract, patient and batch values for the steps below.
            CouponPatientRegBO regBONew = new CouponPatientRegBO();
            regBONew.setCouponPatientRegId(couponPatientRegBO.getCouponPatientRegId());
            regBONew.setCouponRegStatus(ContractPatientCouponStatusEnum.EXPIRE.getValue());
            regBONew.setUpdateTime(new Date());
            // 更新当前红包表失效
            Integer result = biCouponPatientRegDao.updateByPrimaryKey(regBONew);
            // A result of 0 means no row was updated, and the contract is left alone for that
            // registration.
            if (result >= 1) {
                ContractConfigBO contractConfigBO = biContractConfigDao.getContractConfigByPid(Long.valueOf(couponPatientRegBO.getContractId()));
                if (Objects.isNull(contractConfigBO)) {
                    // Throwing here ends the whole run, and later registrations are not processed.
                    // Earlier ones keep their new status, because this method has no
                    // @Transactional.
                    throw new BusinessException("当前合约找不到了");
                }
                if (contractConfigBO.getCouponInvalid().equals(TWO)) { // 红包一旦失效 合约立马失效
                    // 批量更新红包表状态
                    biCouponPatientRegDao.updateCouponPatientRegListByPatientId(couponPatientRegBO.getContractId());
                    contractConfigBO.setContractStatus(THREE);
                    // Writes the loaded config back whole, with only the status changed.
                    biContractConfigDao.updateByPrimaryKey(contractConfigBO);
                } else { // 解锁当前合约下的优惠券
                    UnlockCouponVO unlockCouponVO = new UnlockCouponVO();
                    unlockCouponVO.setPatientId(couponPatientRegBO.getPatientId());
                    unlockCouponVO.setContractId(couponPatientRegBO.getContractId());
                    unlockCouponVO.setBatchNum(couponPatientRegBO.getBatchNum());
                    // The unlock is scoped by patient, contract and the batch number of the
                    // expired registration.
                    iCouponPatientRegBusiness.unlockPatientCoupon(unlockCouponVO);
                }
            }
        }
        log.info("执行寻找过期优惠券任务结束!");
    }
}

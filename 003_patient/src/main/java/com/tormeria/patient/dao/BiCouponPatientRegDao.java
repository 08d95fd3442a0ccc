package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.qo.CouponPatientRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 优惠券患者注册
 *
 */
@Mapper
public interface BiCouponPatientRegDao {

    /**
     * 优惠券患者注册按照主键查询
     *
     * @param couponPatientRegId : 优惠券患者注册流水id
     * @return 优惠券患者注册BO
     */
    CouponPatientRegBO getCouponPatientRegByPid(@Param("couponPatientRegId") Long couponPatientRegId);

    /**
     * 优惠券患者注册列表查询
     *
     * @param couponPatientRegQO : 优惠券患者注册QO
     * @return 优惠券患者注册BO列表
     */
    List<CouponPatientRegBO> getCouponPatientRegList(CouponPatientRegQO couponPatientRegQO);

    /**
     * 优惠券患者按患者ID注册查询生效的合约
     *
     * @param couponPatientRegQO : 优惠券患者注册QO
     * @return 优惠券患者-优惠券列表
     */
    List<CouponPatientRegBO> getCouponPatientRegListByPatientId(CouponPatientRegQO couponPatientRegQO);

    /**
     * 按照合约编号 优惠券查询生效的合约
     *
     * @param couponPatientRegQO : 优惠券患者注册QO
     * @return 优惠券患者-优惠券列表
     */
    CouponPatientRegBO getCouponPatientRegListByCouponId(CouponPatientRegQO couponPatientRegQO);

    /**
     * 按照合约编号 优惠券查询失效的合约
     *
     * @param couponPatientRegQO : 优惠券患者注册QO
     * @return 优惠券患者-优惠券列表
     */
    CouponPatientRegBO getCouponPatientRegInvalidListByCouponIdOnly(CouponPatientRegQO couponPatientRegQO);

    /**
     * 解锁优惠券-全部
     *
     * @param couponPatientRegQO : 优惠券患者注册QO
     * @return 影响行数
     */
    @UpdateDataSqlResultValid
    Integer unLockAllCoupon(CouponPatientRegQO couponPatientRegQO);

    /**
     * 使用电子面单，解锁优惠券
     *
     * @param couponPatientRegId : 优惠券患者注册ID
     * @return 影响行数
     */
    Integer unLockSheetCoupon(@Param("couponPatientRegId") Integer couponPatientRegId);

    /**
     * 使用电子面单，使用优惠券
     *
     * @param couponPatientRegId : 优惠券患者注册ID
     * @return 影响行数
     */
    Integer useSheetCoupon(@Param("couponPatientRegId") Integer couponPatientRegId);

    /**
     * 优惠券患者注册批量插入
     *
     * @param couponPatientRegList : 优惠券患者注册列表
     * @return 影响行数
     */
    @UpdateDataSqlResultValid
    Integer batchInsertCouponPatientReg(List<CouponPatientRegBO> couponPatientRegList);

    /**
     * 查询用户 的合约数量
     *
     * @param couponPatientRegQO 优惠券患者注册QO
     * @return 合约数量
     */
    Integer getPatientContractCount(CouponPatientRegQO couponPatientRegQO);

    /**
     * 插入
     *
     * @param couponPatientRegBO 优惠券患者注册BO
     * @return 主键
     */
    Integer insert(CouponPatientRegBO couponPatientRegBO);

    /**
     * 更新
     *
     * @param couponPatientRegBO 优惠券患者注册BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(CouponPatientRegBO couponPatientRegBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

    /**
     * 根据couponId查询出现的数量
     * @param couponPatientRegBO
     * @return
     */
    Integer getNumByCoupon(CouponPatientRegBO couponPatientRegBO);

    /**
     * 根据合约查询合约下面权益数量
     * @param couponPatientRegBO
     * @return
     */
    Integer getNumByContractId(CouponPatientRegBO couponPatientRegBO);

    /**
     * 根据合同查询合同下面某种已支付的优惠券数量
     * @param couponPatientRegBO
     * @return
     */
    Integer getSignNumByContractId(CouponPatientRegBO couponPatientRegBO);

    /**
     * 根据合同查询合同下面已支付的优惠券总价格
     * @param couponPatientRegBO
     * @return
     */
    CouponPatientRegBO getSignCouponAmountByContractId(CouponPatientRegBO couponPatientRegBO);

    /**
     * 通过合约查询信息并更新时间
     * @param contractId
     */
    void updateCouponPatientRegListByPatientId(@Param("contractId") String contractId);
}

package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.CouponStoreRegBO;
import com.tormeria.patient.pojo.model.CouponStoreReg;
import com.tormeria.patient.pojo.qo.CouponStoreRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 优惠券门店注册
 *
 */
@Mapper
public interface BiCouponStoreRegDao {

    /**
     * 优惠券门店注册按照主键查询
     *
     * @param couponStoreRegId : 优惠券门店注册流水ID
     * @return 优惠券门店注册BO
     */
    CouponStoreRegBO getCouponStoreRegByPid(@Param("couponStoreRegId") Long couponStoreRegId);

    /**
     * 优惠券门店注册列表查询
     *
     * @param couponStoreRegQO : 优惠券门店注册QO
     * @return 优惠券门店注册BO列表
     */
    List<CouponStoreRegBO> getCouponStoreRegList(CouponStoreRegQO couponStoreRegQO);

    /**
     * 优惠券门店注册批量插入
     *
     * @param couponStoreRegList : 优惠券门店注册列表
     * @return 影响行数
     */
    Integer batchInsertCouponStoreReg(List<CouponStoreRegBO> couponStoreRegList);

    /**
     * 插入
     *
     * @param couponStoreRegBO 优惠券门店注册BO
     * @return 主键
     */
    Integer insert(CouponStoreRegBO couponStoreRegBO);

    /**
     * 更新
     *
     * @param couponStoreRegBO 优惠券门店注册BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(CouponStoreRegBO couponStoreRegBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

    /**
     * 获取有效的优惠券门店编码注册信息
     *
     * @param couponId : 优惠券id
     * @return 优惠券-门店List
     */
    List<String> getCouponStoreCodes(@Param("couponId") Long couponId);

    /**
     * 获取有效的优惠券门店注册信息
     *
     * @param couponId : 优惠券id
     * @return 优惠券-门店List
     */
    List<CouponStoreReg> getByCouponId(Long couponId);

    /**
     * 把有效的优惠券门店注册信息删除
     *
     * @param couponId : 优惠券id
     */
    int updateByCouponId(Long couponId);
}

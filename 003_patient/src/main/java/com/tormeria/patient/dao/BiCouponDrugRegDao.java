/*
 * MyBatis mapper for coupon-drug link rows: BO reads and writes by primary key, a query-object
 * list, and model rows, drug codes and an update keyed by coupon id.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.CouponDrugRegBO;
import com.tormeria.patient.pojo.model.CouponDrugReg;
import com.tormeria.patient.pojo.qo.CouponDrugRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiCouponDrugRegDao {
    CouponDrugRegBO getCouponDrugRegByPid(@Param("couponDrugRegId") Long id);

    List<CouponDrugRegBO> getCouponDrugRegList(CouponDrugRegQO qo);

    Integer batchInsertCouponDrugReg(List<CouponDrugRegBO> list);

    Integer insert(CouponDrugRegBO bo);


    Integer updateByPrimaryKey(CouponDrugRegBO bo);

    Integer deleteByPrimaryKey(Object id);

    List<CouponDrugReg> getByCouponId(Long id);

    List<String> getCouponDrugCodes(@Param("couponId") Long couponId);

    /**
     * Returns the affected row count as a primitive int.
     */
    int updateByCouponId(Long couponId);
}

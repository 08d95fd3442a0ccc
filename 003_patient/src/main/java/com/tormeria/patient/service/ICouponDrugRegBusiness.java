package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.CouponDrugRegBO;
import com.tormeria.patient.pojo.qo.CouponDrugRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 单品优惠券业务层接口
 */
public interface ICouponDrugRegBusiness {

    /**
     * 描述: 新增单品优惠券
     */
    Integer insertOrUpdateCouponDrugReg(CouponDrugRegBO couponDrugRegBO);

    /**
     * 描述: 根据ID逻辑删除单品优惠券
     */
    Integer deleteCouponDrugRegById(Object primaryKey);

    /**
     * 描述: 根据id获取单品优惠券
     */
    CouponDrugRegBO getCouponDrugRegById(Long id);

    /**
     * 描述: 获取单品优惠券列表,分页
     */
    PageInfo<CouponDrugRegBO> getCouponDrugRegList(PageVO pageVO, CouponDrugRegQO couponDrugRegQO);

}

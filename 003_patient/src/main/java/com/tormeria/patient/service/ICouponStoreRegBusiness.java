package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.CouponStoreRegBO;
import com.tormeria.patient.pojo.qo.CouponStoreRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 优惠券门店关联表业务层接口
 */
public interface ICouponStoreRegBusiness {

    /**
     * 描述: 新增优惠券门店关联表
     */
    Long insertOrUpdateCouponStoreReg(CouponStoreRegBO couponStoreRegBO);

    /**
     * 描述: 根据ID逻辑删除优惠券门店关联表
     */
    Integer deleteCouponStoreRegById(Object primaryKey);

    /**
     * 描述: 根据id获取优惠券门店关联表
     */
    CouponStoreRegBO getCouponStoreRegById(Long id);

    /**
     * 描述: 获取优惠券门店关联表列表,分页
     */
    PageInfo<CouponStoreRegBO> getCouponStoreRegList(PageVO pageVO, CouponStoreRegQO couponStoreRegQO);

}

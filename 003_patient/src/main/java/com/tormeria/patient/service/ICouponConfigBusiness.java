package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.CouponConfigBO;
import com.tormeria.patient.pojo.qo.CouponConfigQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 优惠券配置表业务层接口
 */
public interface ICouponConfigBusiness {

    /**
     * 描述: 新增优惠券配置表
     */
    Long insertOrUpdateCouponConfig(CouponConfigBO couponConfigBO);

    /**
     * 描述: 根据ID逻辑删除优惠券配置表
     */
    Integer deleteCouponConfigById(Object primaryKey);

    /**
     * 描述: 根据id获取优惠券配置表
     */
    CouponConfigBO getCouponConfigById(Long id);

    /**
     * 描述: 获取优惠券配置表列表,分页
     */
    PageInfo<CouponConfigBO> getCouponConfigList(PageVO pageVO, CouponConfigQO couponConfigQO);

}

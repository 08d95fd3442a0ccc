/*
 * Declares the operations behind coupon marketing activities: creating, editing, deleting and
 * loading one for editing, paging and exporting the activity list, and statistics as a header
 * summary, a paged list and an export. Paged queries return PageHelper PageInfo objects, while
 * each export method returns nothing and writes its output to the supplied HttpServletResponse
 * instead. The detail lookup returns the same request type that save and update accept, so an edit
 * form can be filled from it and sent back in that shape.
 */
package com.tormeria.patient.service.coupon;

import com.tormeria.patient.pojo.qo.coupon.CouponConditionQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketStaticsQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketUpdateQo;
import com.tormeria.patient.pojo.vo.coupon.CouponCalStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketVo;
import com.tormeria.patient.pojo.vo.coupon.CouponSearchVo;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletResponse;

/**
 * Write operations report their outcome as a Boolean; delete and the detail lookup share
 * CouponMarketUpdateQo, and both statistics queries and the statistics export share
 * CouponMarketStaticsQo as their filter.
 */
public interface ICouponMarketService {

    /**
     * 新增
     * @param couponMarketRequestQo
     * @return
     */
    Boolean saveCouponMarketInfo(CouponMarketRequestQo couponMarketRequestQo);

    /**
     * 分页列表
     * @param couponMarketQo
     * @return
     */
    PageInfo<CouponMarketVo> queryCouponMarketList(CouponMarketQo couponMarketQo);

    /**
     * 导出营销列表
     * @param couponMarketQo
     * @param response
     */
    void downCouponMarketList(CouponMarketQo couponMarketQo , HttpServletResponse response);

    /**
     * 编辑
     * @param couponMarketRequestQo
     * @return
     */
    Boolean updateCouponMarketInfo(CouponMarketRequestQo couponMarketRequestQo);

    /**
     * 删除
     * @param couponMarketUpdateQo
     * @return
     */
    Boolean deleteCouponMarketInfo(CouponMarketUpdateQo couponMarketUpdateQo);

    /**
     * 编辑回显
     * @param couponMarketUpdateQo
     * @return
     */
    CouponMarketRequestQo getCouponMarketDetailById(CouponMarketUpdateQo couponMarketUpdateQo);

    /**
     * 统计头部信息
     * @param couponMarketStaticsQo
     * @return
     */
    CouponCalStaticsVo queryCouponMarketStaticsCount(CouponMarketStaticsQo couponMarketStaticsQo);

    /**
     * 统计列表
     * @param couponMarketStaticsQo
     * @return
     */
    PageInfo<CouponMarketStaticsVo> queryCouponMarketStaticsList(CouponMarketStaticsQo couponMarketStaticsQo);

    /**
     * 导出统计列表
     * @param couponMarketStaticsQo
     * @param response
     */
    void downCouponMarketStaticsList(CouponMarketStaticsQo couponMarketStaticsQo , HttpServletResponse response);

    /**
     * 查询优惠券统计
     * @param query
     * @return
     */
    CouponSearchVo queryCouponCount(CouponConditionQo query);

}

/*
 * Declares order operations for patients and merchants: managing order images, listing and
 * detailing prescription orders, a merchant order list with a download, per-patient order views
 * and a first review time. Most methods return a BaseResponse envelope, but getOrderList returns a
 * plain Object and downloadOrderList returns nothing, writing its output into the supplied
 * HttpServletResponse.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.DrugOrderImagesBO;
import com.tormeria.patient.pojo.dto.MemberOrderDetailListVo;
import com.tormeria.patient.pojo.dto.OrderDetailDto;
import com.tormeria.patient.pojo.dto.OrderDetailListDto;
import com.tormeria.patient.pojo.qo.DrugOrderImagesQO;
import com.tormeria.patient.pojo.qo.OrderDetailQO;
import com.tormeria.patient.pojo.qo.OrderListQO;
import com.tormeria.patient.pojo.vo.OrderImagesVO;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * DrugOrderImagesQO is the filter for image listing, prescription order listing, both per-patient
 * views and the first review time, so a field added to it reaches all of them.
 */
public interface PatientOrderService {

    /**
     * 新增图片
     * @param orderImagesVO
     * @return
     */
    BaseResponse<String> addOrderImages(OrderImagesVO orderImagesVO);

    /**
     * 删除图片
     * @param orderImagesVO
     * @return
     */
    BaseResponse<String> delOrderImages(OrderImagesVO orderImagesVO);

    /**
     * 查询图片
     * @param drugOrderImagesQO
     * @return
     */
    BaseResponse<PageInfo<DrugOrderImagesBO>> getOrderImagesList(DrugOrderImagesQO drugOrderImagesQO);

    /**
     * 开方后处方单列表查询
     * @param drugOrderImagesQO
     * @return
     */
    BaseResponse<PageInfo<OrderDetailListDto>> getOrderDetailList(DrugOrderImagesQO drugOrderImagesQO);

    /**
     * 获取处方单详细信息
     * @param orderDetailQO
     * @return
     */
    BaseResponse<OrderDetailDto> getOrderDetail(OrderDetailQO orderDetailQO);

    /**
     * 处方单（售卖单）列表查询（商家端）
     * @param orderListQO
     * @return
     */
    Object getOrderList(OrderListQO orderListQO);

    /**
     * 处方单列表查询（商家端）下载表格
     * @param orderListQO
     * @param response
     */
    void downloadOrderList(OrderListQO orderListQO, HttpServletResponse response);

    /**
     * Returns its payload bare, with no BaseResponse envelope, unlike getOrderDetailList, which
     * takes the same query object.
     */
    MemberOrderDetailListVo getOrderDetailListByPatientId(DrugOrderImagesQO drugOrderImagesQO);

    List<MemberQueryPieTrendVo> queryPortraitPieTrend(DrugOrderImagesQO drugOrderImagesQO);

    /**
     * 获取首次复诊时间
     * @param drugOrderImagesQO
     * @return 首次复诊时间
     */
    BaseResponse<String> getFristReviewTime(DrugOrderImagesQO drugOrderImagesQO);

}

package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.dto.OrderInformationDto;
import com.tormeria.patient.pojo.dto.order.ml.MLResponseDto;
import com.tormeria.patient.pojo.dto.order.ml.MLResponseOrderListDto;
import com.tormeria.patient.pojo.qo.DrugOrderQO;
import com.tormeria.patient.pojo.vo.order.CancelOrderVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestOrderListVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestPushOrderVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestSyncOrderStatusVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestSyncStatusVO;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendInfoRes;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 药品订单(DrugOrder) BUSINESS接口
 *
 */
public interface IDrugOrderBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id
     */
    String insertOrUpdateDrugOrder(DrugOrderBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugOrderById(String id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugOrderBO getDrugOrderById(String id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugOrderBO> getDrugOrderList(PageVO pageVO, DrugOrderQO qo);

    /**
     * 迈领平台-推送处方(相对于平台来说是推送订单,本质还是处方)
     *
     * @param mlRequestPushOrderVO
     * @return MLResponseDto
     */
    MLResponseDto mlPushOrderRequest(MLRequestPushOrderVO mlRequestPushOrderVO);

    /**
     * 迈领平台-同步处方状态
     *
     * @param mlRequestSyncOrderStatusVO
     * @return MLResponseDto
     */
    MLResponseDto mlSyncOrderStatusInfo(MLRequestSyncOrderStatusVO mlRequestSyncOrderStatusVO);

    /**
     * 迈领平台-获取处方列表-订单信息
     *
     * @param mlRequestOrderVO
     * @return List<MLResponseOrderListDto>
     */
    List<MLResponseOrderListDto> getMlOrderList(MLRequestOrderListVO mlRequestOrderVO);

    /**
     * 迈领平台-获取已付款订单
     *
     * @param mlRequestSyncStatusVO
     */
    void syncMlOrder(MLRequestSyncStatusVO mlRequestSyncStatusVO);

    /**
     * 英科医疗-取消订单
     *
     * @param cancelOrderVO
     * @return
     */
    boolean cancelOrder(CancelOrderVO cancelOrderVO);

    /**
     * 获取订单数据
     *
     * @param orderId
     * @return
     */
    OrderInformationDto getOrderInformationDto(String orderId);

    /**
     * 查询英科订单数据
     *
     * @param cancelOrderVO
     * @return
     */
    CashOrderSendInfoRes queryThreeOrder(CancelOrderVO cancelOrderVO);

    /**
     * 批量插入处方对应的订单数据
     */
    Integer batchInsertDrugOrder(List<DrugOrderBO> drugOrderBOList);
}

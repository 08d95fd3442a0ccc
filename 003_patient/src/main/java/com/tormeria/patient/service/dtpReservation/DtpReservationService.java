package com.tormeria.patient.service.dtpReservation;

import com.tormeria.patient.pojo.dto.dtpReservation.GetShipAddressDTO;
import com.tormeria.patient.pojo.dto.dtpReservation.ShoppingCartDTO;
import com.tormeria.patient.pojo.model.dtpReservation.ReservationOrder;
import com.tormeria.patient.pojo.vo.dtpReservation.AddOrderReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.DelAllItemVO;
import com.tormeria.patient.pojo.vo.dtpReservation.GetItemVO;
import com.tormeria.patient.pojo.vo.dtpReservation.GetShipAddressVO;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderDetailResVo;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderListForAppletReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderListForManagerReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.SetSalesOrderReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.ShipAddressVO;
import com.tormeria.patient.pojo.vo.dtpReservation.ShoppingCartVO;
import com.tormeria.patient.pojo.vo.dtpReservation.UpdateOrderStatusReqVo;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Service contract for DTP reservation orders, the shopping cart and shipping addresses. Order ids
 * come back as a Long from addOrder but as a String from queryOrderIdByCatchCode, so callers
 * comparing the two must convert one side. List queries return PageHelper PageInfo pages, and
 * getItem returns a single ShoppingCartDTO rather than a page. The export method writes straight
 * into the given HttpServletResponse and may throw IOException, so callers must not write to that
 * response afterwards. queryTodo returns its counts keyed by an Integer, and addOrder returns the
 * id of the new order.
 */
public interface DtpReservationService {

    /**
     * 添加一条订单
     *
     * @param reqVo 预约单信息
     * @return OrderId
     */
    Long addOrder(AddOrderReqVo reqVo);

    /**
     * 查询订单详情
     *
     * @param orderId 订单id
     * @return /
     */
    OrderDetailResVo orderDetail(Long orderId);

    /**
     * 通过 catchCode 查询订单id
     *
     * @param catchCode 取药码
     * @return orderId
     */
    String queryOrderIdByCatchCode(String catchCode);
    /**
     * 订单列表
     *
     * @param entity 过滤条件
     * @return 订单列表
     */
    PageInfo<ReservationOrder> orderListForManager(OrderListForManagerReqVo entity);

    /**
     * 订单列表导出
     *
     * @param entity 过滤条件
     */
    void orderListForManagerExport(OrderListForManagerReqVo entity, HttpServletResponse response) throws IOException;

    /**
     * 查询待办统计
     *
     * @param entity 过滤条件
     * @return 待办统计
     */
    Map<Integer, Integer> queryTodo(OrderListForManagerReqVo entity);

    /**
     * 小程序，周边药房，已使用预约单，分页获取订单列表
     *
     * @param entity 过滤条件
     * @return 预约单列表
     */
    PageInfo<OrderDetailResVo> orderListForApplet(OrderListForAppletReqVo entity);
    /**
     * 更新订单状态信息
     *
     * @param dto 更新状态信息
     */
    void updateOrderStatusInfo(UpdateOrderStatusReqVo dto);
    /**
     * 生成销售单
     *
     * @param dto 销售单信息
     */
    void setSalesOrder(SetSalesOrderReqVo dto);

    /**
     * 加入购物车
     *
     * @param dto 购物车信息
     */
    void addItem(ShoppingCartVO dto);

    /**
     * 获取购物车和长护处分解订单详情
     * @param request 查询条件
     * @return 获取购物车订单详情
     */
    ShoppingCartDTO getItem(GetItemVO request);

    /**
     * 删除购物车
     *
     * @param dto 购物车信息
     */
    void delItem(ShoppingCartVO dto);

    /**
     * 删除分处方
     *
     * @param dto 购物车信息
     */
    void delItemDrug(ShoppingCartVO dto);

    /**
     * 删除购物车
     *
     * @param reqVO 删除根方
     */
    void delAllItem(DelAllItemVO reqVO);

    /**
     * 新增收货地址
     *
     * @param dto 新增收货地址
     */
    void addShipAddress(ShipAddressVO dto);

    /**
     * 修改收货地址
     *
     * @param dto 收货地址信息
     */
    void updateShipAddress(ShipAddressVO dto);

    /**
     * 删除收货地址
     *
     * @param dto 收货地址信息
     */
    void delShipAddress(ShipAddressVO dto);

    /**
     * 查询收货地址
     *
     * @param dto 查询收货地址
     */
    PageInfo<GetShipAddressDTO> getShipAddress(GetShipAddressVO dto);
}

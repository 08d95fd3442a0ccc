package com.tormeria.patient.dao.dtpReservation;

import com.tormeria.patient.pojo.model.dtpReservation.ReservationOrder;
import com.tormeria.patient.pojo.model.dtpReservation.ReservationOrderDetail;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderDetailResVo;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderListForAppletReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderListForManagerReqVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DtpReservationDao {

    /**
     * 添加订单信息
     *
     * @param reservationOrder
     */
    void addOrder(ReservationOrder reservationOrder);

    /**
     * 添加订单详情
     *
     * @param orderDetailEntityList
     */
    void addOrderDetail(List<ReservationOrderDetail> orderDetailEntityList);

    /**
     * @param orderId
     * @return
     * @描述: 查询订单详情
     */
    OrderDetailResVo orderDetail(Long orderId);

    /**
     * @param staffId
     * @return
     * @描述: 根据取件码查询订单id
     */
    String queryOrderIdByCatchCode(String staffId);

    /**
     * @param orderListForManagerReqVo
     * @return
     * @描述: 管理端订单列表
     */
    List<ReservationOrder> orderListForManager(OrderListForManagerReqVo orderListForManagerReqVo);

    /**
     * @param orderListForManagerReqVo
     * @return
     * @描述: 查询待办数量
     */
    Map<Integer, Integer> queryTodo(OrderListForManagerReqVo orderListForManagerReqVo);

    /**
     * @param orderListForAppletReqVo
     * @return
     * @描述: 小程序端订单列表
     */
    List<OrderDetailResVo> orderListForApplet(OrderListForAppletReqVo orderListForAppletReqVo);

    /**
     * 更新订单状态信息
     *
     * @param reservationOrder
     */
    void updateOrderStatusInfo(ReservationOrder reservationOrder);
}

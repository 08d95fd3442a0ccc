/*
 * Exposes the HTTP API for new and specialty drug reservations under /api/reservation. It covers
 * order creation, order detail and pickup-code lookup, the manager list with its export and to-do
 * counts, status and sales-number updates, and the shopping cart and shipping addresses. Every
 * handler forwards to DtpReservationService, and all but the export wrap the service result in
 * BaseResponse.success. Each manage-path handler first resolves the token header through TokenUtil
 * and writes that id into the request object's userId before the service call. Handlers taking a
 * BindingResult return BaseResponse.error instead of calling the service when binding failed.
 */
package com.tormeria.patient.controller.dtpReservation;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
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
import com.tormeria.patient.service.dtpReservation.DtpReservationService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *新特药预约接口
 */
@Api(tags = "新特药预约接口API")
@RequestMapping("/api/reservation")
@RestController
public class DtpReservationController {

    @Resource
    DtpReservationService dtpReservationService;

    /**
     * Resolves the token header into a TokenEntity. Only the handlers under the manage paths use
     * it.
     */
    @Resource
    TokenUtil tokenUtil;

    @PostMapping("client/v1/addOrder")
    @ApiOperation(value = "预约单新增接口", notes = "预约单新增接口")
    public BaseResponse<Long> addOrder(@RequestBody @Validated AddOrderReqVo addOrderReqVo,BindingResult bindingResult) {
        // BindingResult sits directly after the validated parameter, so Spring hands errors here
        // rather than throwing. getFieldError yields a single error, so the client sees one
        // message even when several fields fail.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(dtpReservationService.addOrder(addOrderReqVo));
    }

    /**
     * id is bound from the query string by name. When the parameter is absent, null is passed to
     * the service as-is.
     */
    @GetMapping("/v1/orderDetail")
    @ApiOperation(value = "预约单详情接口", notes = "预约单详情接口")
    public BaseResponse<OrderDetailResVo> orderDetail(Long id) {
        return BaseResponse.success(dtpReservationService.orderDetail(id));
    }

    /**
     * catchCode comes from the query string and goes to the service unchanged. The order number
     * comes back as a String, unlike the Long that addOrder returns.
     */
    @GetMapping("/v1/queryOrderIdByCatchCode")
    @ApiOperation(value = "根据取药码查询订单号", notes = "根据取药码查询订单号,只会找尚未完成的预约单,已完成和已取消的不会被查到")
    public BaseResponse<String> queryOrderIdByCatchCode(String catchCode){
        return BaseResponse.success(dtpReservationService.queryOrderIdByCatchCode(catchCode));
    }

    @PostMapping("/manage/v1/orderListForManager")
    @ApiOperation(value = "管理端预约单列表", notes = "管理端预约单列表")
    public BaseResponse<PageInfo<ReservationOrder>> orderListForManager(@RequestHeader("token") String token,@RequestBody OrderListForManagerReqVo orderListForManagerReqVo) {
        // The token lookup must run before the service call, because the service relies on the
        // userId filled in on the next line.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any userId sent in the body after deserialization. The list is therefore
        // always scoped to the id carried by the token.
        orderListForManagerReqVo.setUserId(tokenEntity.getId());
        return BaseResponse.success(dtpReservationService.orderListForManager(orderListForManagerReqVo));
    }

    /**
     * Returns void because the service writes the export straight into the servlet response. An
     * IOException from that write propagates out of the handler rather than becoming a
     * BaseResponse error.
     */
    @PostMapping("/manage/v1/orderListForManagerExport")
    @ApiOperation(value = "管理端预约单列表导出", notes = "管理端预约单列表导出")
    public void orderListForManagerExport(@RequestHeader("token") String token,@RequestBody OrderListForManagerReqVo orderListForManagerReqVo,HttpServletResponse response) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        orderListForManagerReqVo.setUserId(tokenEntity.getId());
        // The response object is handed to the service, which controls the content and headers
        // written to it.
        dtpReservationService.orderListForManagerExport(orderListForManagerReqVo,response);
    }

    /**
     * Takes the same request type and token handling as the manager list, but returns the
     * Map<Integer,Integer> that the service builds from it instead of a page.
     */
    @PostMapping("/manage/v1/queryTodo")
    @ApiOperation(value = "管理端预约单列表", notes = "管理端预约单列表")
    public BaseResponse<Map<Integer,Integer>> queryTodo(@RequestHeader("token") String token,@RequestBody OrderListForManagerReqVo orderListForManagerReqVo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        orderListForManagerReqVo.setUserId(tokenEntity.getId());
        return BaseResponse.success(dtpReservationService.queryTodo(orderListForManagerReqVo));
    }

    /**
     * This client path reads no token, so any user scoping comes only from fields inside the
     * request body.
     */
    @PostMapping("/client/v1/orderListForApplet")
    @ApiOperation(value = "小程序预约单列表", notes = "小程序预约单列表")
    public BaseResponse<PageInfo<OrderDetailResVo>> orderListForApplet(@RequestBody OrderListForAppletReqVo orderListForAppletReqVo,BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(dtpReservationService.orderListForApplet(orderListForAppletReqVo));
    }

    /**
     * The binding check runs before the token lookup, so a request with binding errors returns
     * without resolving the token.
     */
    @PostMapping("/manage/v1/updateOrderStatusInfo")
    @ApiOperation(value = "变更预约单状态", notes = "变更预约单状态")
    public BaseResponse updateOrderStatusInfo(@RequestHeader("token") String token, @RequestBody UpdateOrderStatusReqVo updateOrderStatusReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The userId is set from the token after the body is read, so the service always sees the
        // caller's id.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        updateOrderStatusReqVo.setUserId(tokenEntity.getId());
        // The service returns nothing here, so success carries no data.
        dtpReservationService.updateOrderStatusInfo(updateOrderStatusReqVo);
        return BaseResponse.success();
    }

    /**
     * Shares the Java name updateOrderStatusInfo with the handler above. The two compile as
     * overloads because their body types differ, and Spring routes them by path, so renaming
     * either one leaves the URLs unchanged.
     */
    @PostMapping("/manage/v1/setSalesOrder")
    @ApiOperation(value = "为预约单补充销售单号", notes = "为预约单补充销售单号")
    public BaseResponse updateOrderStatusInfo(@RequestHeader("token") String token, @RequestBody SetSalesOrderReqVo setSalesOrderReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        setSalesOrderReqVo.setUserId(tokenEntity.getId());
        // Runs only after the binding check and the token-based userId assignment.
        dtpReservationService.setSalesOrder(setSalesOrderReqVo);
        return BaseResponse.success();
    }

    /**
     * Cart handlers need no token and pass the validated body straight to the service. Any
     * ownership scoping must come from fields in the request object.
     */
    @PostMapping("/v1/addItem")
    @ApiOperation(value = "添加购物车", notes = "添加购物车")
    public BaseResponse addItem(@RequestBody @Validated ShoppingCartVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        dtpReservationService.addItem(vo);
        return BaseResponse.success();
    }

    /**
     * Returns the ShoppingCartDTO assembled by the service for the cart that the request body
     * identifies.
     */
    @PostMapping("/v1/getItem")
    @ApiOperation(value = "获取购物车列表", notes = "获取购物车列表")
    public BaseResponse<ShoppingCartDTO> getItem(@RequestBody @Validated GetItemVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(dtpReservationService.getItem(vo));
    }

    /**
     * Takes the same ShoppingCartVO as addItem, so the validation constraints on that class apply
     * to adding and removing alike.
     */
    @PostMapping("/v1/delItem")
    @ApiOperation(value = "删除购物车药品", notes = "删除购物车药品")
    public BaseResponse delItem(@RequestBody @Validated ShoppingCartVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        dtpReservationService.delItem(vo);
        return BaseResponse.success();
    }

    /**
     * Differs from delItem only in the service method it calls; its label says it removes the
     * drug's entire quantity.
     */
    @PostMapping("/v1/delItemDrug")
    @ApiOperation(value = "删除购物车药品全部数量", notes = "删除购物车药品全部数量")
    public BaseResponse delItemDrug(@RequestBody @Validated ShoppingCartVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        dtpReservationService.delItemDrug(vo);
        return BaseResponse.success();
    }

    /**
     * Takes its own DelAllItemVO, so clearing the cart is validated against that class rather than
     * ShoppingCartVO.
     */
    @PostMapping("/v1/delAllItem")
    @ApiOperation(value = "清空购物车", notes = "清空购物车")
    public BaseResponse delAllItem(@RequestBody @Validated DelAllItemVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        dtpReservationService.delAllItem(vo);
        return BaseResponse.success();
    }

    /**
     * Add, update and delete all take ShipAddressVO, so a constraint added to that class applies
     * to all three operations.
     */
    @PostMapping("/v1/addShipAddress")
    @ApiOperation(value = "添加收货地址", notes = "添加收货地址")
    public BaseResponse addShipAddress(@RequestBody @Validated ShipAddressVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        dtpReservationService.addShipAddress(vo);
        return BaseResponse.success();
    }


    /**
     * Same validation path as addShipAddress; only the service call differs.
     */
    @PostMapping("/v1/updateShipAddress")
    @ApiOperation(value = "修改收货地址", notes = "修改收货地址")
    public BaseResponse updateShipAddress(@RequestBody @Validated ShipAddressVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        dtpReservationService.updateShipAddress(vo);
        return BaseResponse.success();
    }

    /**
     * Delete also validates the full ShipAddressVO, so a request must satisfy that class's
     * constraints even when it only removes an address.
     */
    @PostMapping("/v1/delShipAddress")
    @ApiOperation(value = "删除收货地址", notes = "删除收货地址")
    public BaseResponse delShipAddress(@RequestBody @Validated ShipAddressVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        dtpReservationService.delShipAddress(vo);
        return BaseResponse.success();
    }

    /**
     * Returns a PageInfo of GetShipAddressDTO built by the service, with the paging inputs taken
     * from the request body.
     */
    @PostMapping("/v1/getShipAddress")
    @ApiOperation(value = "获取收货地址", notes = "获取收货地址")
    public BaseResponse<PageInfo<GetShipAddressDTO>> getShipAddress(@RequestBody GetShipAddressVO vo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(dtpReservationService.getShipAddress(vo));
    }
}

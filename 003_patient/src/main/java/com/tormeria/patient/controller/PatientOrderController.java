/*
 * Exposes the patient-order HTTP endpoints under /api/order. Each request goes to
 * PatientOrderService or IDrugOrderBusiness, except one count query that calls BiDrugOrderDao
 * directly. Each handler takes a JSON body, and most also read a token header. Where the caller's
 * identity matters, the token is resolved through TokenUtil and its id is copied into the query
 * object as userId before delegation, replacing whatever the client sent. Handlers that check
 * their BindingResult first answer with the first field error's default message and never reach
 * the service. Results are wrapped in BaseResponse, except for two handlers that return Object and
 * Long.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.pojo.bo.DrugOrderImagesBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.MemberOrderDetailListVo;
import com.tormeria.patient.pojo.dto.OrderDetailDto;
import com.tormeria.patient.pojo.dto.OrderDetailListDto;
import com.tormeria.patient.pojo.qo.DrugOrderImagesQO;
import com.tormeria.patient.pojo.qo.OrderDetailQO;
import com.tormeria.patient.pojo.qo.OrderListQO;
import com.tormeria.patient.pojo.vo.OrderImagesVO;
import com.tormeria.patient.pojo.vo.SyncOldeOrderVOTemp;
import com.tormeria.patient.pojo.vo.order.CancelOrderVO;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendInfoRes;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.tormeria.patient.service.IDrugOrderBusiness;
import com.tormeria.patient.service.PatientOrderService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "患者订单 API")
@RequestMapping("/api/order")
@RestController
public class PatientOrderController {
    /**
     * Serves the image, detail, list, export and pie-chart queries; every call from this
     * controller goes here except the cancellation, the ERP lookup and the date-range count.
     */
    @Autowired
    private PatientOrderService patientOrderService;
    /**
     * Handles order cancellation and the ERP order lookup.
     */
    @Autowired
    private IDrugOrderBusiness iDrugOrderBusiness;
    /**
     * Used only by the date-range order count endpoint at the end.
     */
    @Autowired
    private BiDrugOrderDao biDrugOrderDao;
    /**
     * Turns the token header into a TokenEntity whose id scopes several queries below.
     */
    @Autowired
    TokenUtil tokenUtil;

    @PostMapping("manage/v1/program/addOrderImages")
    @ApiOperation(value = "添加订单图片", notes = "添加订单图片")
    public BaseResponse<String> addOrderImages(@RequestHeader("token") String token,
                                               @Validated @RequestBody OrderImagesVO vo,
                                               BindingResult bindingResult) {
        // @Validated has already run bean validation on the body. Because BindingResult is the
        // next parameter, Spring hands the errors to this method instead of rejecting the request,
        // and only the first field error's message reaches the client.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The service builds the whole BaseResponse, so its success or failure message is returned
        // unchanged.
        return patientOrderService.addOrderImages(vo);
    }

    @PostMapping("manage/v1/program/delOrderImages")
    @ApiOperation(value = "删除订单图片", notes = "删除订单图片")
    public BaseResponse<String> delOrderImages(@RequestHeader("token") String token,
                                               @Validated @RequestBody OrderImagesVO vo,
                                               BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same validation and pass-through as addOrderImages, with the same OrderImagesVO body.
        return patientOrderService.delOrderImages(vo);
    }

    @PostMapping("manage/v1/program/getOrderImagesList")
    @ApiOperation(value = "获取订单图片", notes = "获取订单图片")
    public BaseResponse<PageInfo<DrugOrderImagesBO>> getOrderImagesList(@RequestHeader("token") String token,
                                                                        @Validated @RequestBody DrugOrderImagesQO qo,
                                                                        BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The query object goes to the service as the client sent it; no user id is set here,
        // unlike the endpoints below that share DrugOrderImagesQO.
        return patientOrderService.getOrderImagesList(qo);
    }

    @PostMapping("manage/v1/program/getOrderDetailList")
    @ApiOperation(value = "获取消费明细列表", notes = "获取消费明细列表")
    public BaseResponse<PageInfo<OrderDetailListDto>> getOrderDetailList(@RequestHeader("token") String token,
                                                                         @Validated @RequestBody DrugOrderImagesQO qo,
                                                                         BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Overwrites any userId in the body with the token owner's id, so the consumption detail
        // list is scoped to the caller.
        qo.setUserId(tokenUtil.getTokenEntity(token).getId());
        return patientOrderService.getOrderDetailList(qo);
    }

    @PostMapping("manage/v1/program/getFristReviewTime")
    @ApiOperation(value = "获取最早复购时间", notes = "获取最早复购时间")
    public BaseResponse<String> getFristReviewTime(@RequestHeader("token") String token,
                                                   @Validated @RequestBody DrugOrderImagesQO qo,
                                                   BindingResult bindingResult) {
        // Scopes the earliest repurchase-time lookup to the token owner's id before delegating.
        qo.setUserId(tokenUtil.getTokenEntity(token).getId());
        return patientOrderService.getFristReviewTime(qo);
    }

    @PostMapping("manage/v1/program/getOrderDetailListByPatientId")
    @ApiOperation(value = "会员消费明细", notes = "会员消费明细")
    public BaseResponse<MemberOrderDetailListVo> getOrderDetailListByPatientId(@RequestHeader("token") String token,
                                                                               @Validated @RequestBody DrugOrderImagesQO qo){
        // There is no BindingResult parameter, so a validation failure on the body surfaces as a
        // Spring exception rather than a BaseResponse error, and this id is set only on a body
        // that passed.
        qo.setUserId(tokenUtil.getTokenEntity(token).getId());
        // Here the service returns the bare value and the controller wraps it in a success
        // response, unlike the handlers above that pass the service's BaseResponse through.
        return BaseResponse.success(patientOrderService.getOrderDetailListByPatientId(qo));
    }

    /**
     * Mapped at /api/order/queryOrderPieTrend, outside the manage/v1/program prefix that most
     * order endpoints use.
     */
    @ApiOperation("会员消费明细饼状数据")
    @PostMapping("/queryOrderPieTrend")
    public BaseResponse<List<MemberQueryPieTrendVo>> queryOrderPieTrend(@RequestHeader("token")String token,@RequestBody @Validated DrugOrderImagesQO conditionDto){
        // Reuses DrugOrderImagesQO as the filter for pie-chart data, scoped to the caller through
        // the token id set next.
        TokenEntity tokenEntity=tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(patientOrderService.queryPortraitPieTrend(conditionDto));
    }


    @PostMapping("manage/v1/program/getOrderDetail")
    @ApiOperation(value = "获取订单详情", notes = "获取订单详情")
    public BaseResponse<OrderDetailDto> getOrderDetail(@RequestHeader("token") String token,
                                                       @Validated @RequestBody OrderDetailQO qo,
                                                       BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The validated detail query is passed on as is, and the service supplies the full
        // BaseResponse.
        return patientOrderService.getOrderDetail(qo);
    }

    /**
     * Declared as Object so it can return either the BaseResponse error built below or whatever
     * the service returns for the list.
     */
    @PostMapping("manage/v1/program/getOrderList")
    @ApiOperation(value = "获取订单列表", notes = "获取订单列表")
    public Object getOrderList(@RequestHeader("token") String token,
                               @Validated @RequestBody OrderListQO qo,
                               BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity=tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        // The list is filtered by the userId set just above, not by any id in the request body.
        return patientOrderService.getOrderList(qo);
    }

    @ApiOperation("订单列表导出")
    @PostMapping("/downloadOrderList")
    public BaseResponse<Void> downloadOrderList(@RequestHeader("token")String token,@RequestBody @Validated OrderListQO conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity=tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // The service receives the servlet response and writes the export into it; the success
        // body below is returned only if that call completes without throwing.
        patientOrderService.downloadOrderList(conditionDto,response);
        return BaseResponse.success();
    }

    /**
     * Tagged with the cancel-order-option key through OptionAuthProcess; the cancellation itself
     * receives no token id, only the validated CancelOrderVO.
     */
    @OptionAuthProcess("cancel-order-option")
    @PostMapping("/manage/v1/program/cancelOrder")
    @ApiOperation(value = "取消订单接口", notes = "取消订单接口")
    public BaseResponse<Boolean> cancelOrder(@RequestHeader("token") String token,
                                             @Validated @RequestBody CancelOrderVO cancelOrderVO,
                                             BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Wraps the Boolean outcome in a success response, so a false result still arrives inside
        // a success envelope.
        return BaseResponse.success(iDrugOrderBusiness.cancelOrder(cancelOrderVO));
    }

    /**
     * Reuses CancelOrderVO as the request body for the ERP lookup and adds the caller's id as
     * userId before querying.
     */
    @PostMapping("/program/queryThreeOrder")
    @ApiOperation(value = "查询ERP订单信息", notes = "查询ERP订单信息")
    public BaseResponse<CashOrderSendInfoRes> queryThreeOrder(@RequestHeader("token") String token,
                                             @Validated @RequestBody CancelOrderVO cancelOrderVO,
                                             BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        TokenEntity tokenEntity=tokenUtil.getTokenEntity(token);
        cancelOrderVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugOrderBusiness.queryThreeOrder(cancelOrderVO));
    }

    /**
     * Overloads getOrderList by name but binds a different path and body; it reads no token header
     * and returns the raw count instead of a BaseResponse.
     */
    @PostMapping("/getOrderCountByCreateTime")
    public Long getOrderList(@RequestBody SyncOldeOrderVOTemp syncOldeOrderVOTemp) {
        // The plan start and end from SyncOldeOrderVOTemp are the creation-time bounds for the
        // count in BiDrugOrderDao.
        return biDrugOrderDao.getOrderByCreateTime(syncOldeOrderVOTemp.getPlanStart(),syncOldeOrderVOTemp.getPlanEnd());
    }


}

/*
 * Exposes the coupon marketing HTTP endpoints under /api/coupon/market. They create, update,
 * delete or end, view and page through coupon send campaigns, read their statistics, export lists,
 * and return a coupon count view. Every handler follows the same path: it resolves the caller from
 * the token header through TokenUtil, writes that caller's id into the request object as userId,
 * and passes the object to ICouponMarketService. Results are wrapped in BaseResponse.success. The
 * two export handlers instead give the servlet response to the service and return an empty
 * success.
 */
package com.tormeria.patient.controller.coupon;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.coupon.CouponConditionQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketStaticsQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketUpdateQo;
import com.tormeria.patient.pojo.vo.coupon.CouponCalStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketVo;
import com.tormeria.patient.pojo.vo.coupon.CouponSearchVo;
import com.tormeria.patient.service.coupon.ICouponMarketService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 优惠券营销相关接口
 */
@Api(tags = "优惠券营销API")
@RequestMapping("/api/coupon/market")
@RestController
public class CouponMarketController {


    /**
     * Turns the token header into a TokenEntity. Its id overwrites whatever userId the request
     * body carried, so the service gets the caller from the token rather than from the client's
     * JSON.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Every one of the ten handlers delegates to this service; the controller adds only the caller
     * id.
     */
    @Resource
    private ICouponMarketService iCouponMarketService;

    /**
     * Creates a campaign from a validated CouponMarketRequestQo. The Boolean from the service goes
     * straight into BaseResponse.success without being inspected here.
     */
    @ApiOperation("优惠券发送新增接口")
    @PostMapping("/add")
    public BaseResponse<Boolean> saveCouponMarketInfo(@RequestHeader("token")String token,
                                                      @RequestBody @Validated CouponMarketRequestQo conditionDto) {
        // The token must be resolved before the service call because setUserId on the next line
        // needs its id.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.saveCouponMarketInfo(conditionDto));
    }

    /**
     * The query object is validated before the handler runs, and the caller id is added after
     * validation. The PageInfo page wrapper is built by the service.
     */
    @ApiOperation("优惠券发送列表查询")
    @PostMapping("/queryCouponMarketList")
    public BaseResponse<PageInfo<CouponMarketVo>> queryCouponMarketList(@RequestHeader("token")String token,
                                                                        @RequestBody @Validated CouponMarketQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.queryCouponMarketList(conditionDto));
    }

    @ApiOperation("优惠券发送列表导出接口")
    @PostMapping("/downCouponMarketList")
    public BaseResponse<Void> downCouponMarketList(@RequestHeader("token")String token,
                                                   @RequestBody CouponMarketQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iCouponMarketService.downCouponMarketList(conditionDto, response);
        return BaseResponse.success();
    }

    /**
     * Shares CouponMarketRequestQo with the add endpoint, so any validation rule on that type
     * applies to both creating and updating.
     */
    @ApiOperation("优惠券发放更新接口")
    @PostMapping("/updateCouponMarketInfo")
    public BaseResponse<Boolean> updateCouponMarketInfo(@RequestHeader("token")String token,
                                                        @RequestBody @Validated CouponMarketRequestQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.updateCouponMarketInfo(conditionDto));
    }

    /**
     * Takes the smaller CouponMarketUpdateQo rather than the full request type.
     * TelephoneMarketController's delete endpoint calls this same service method, so changing it
     * affects both endpoints.
     */
    @ApiOperation("优惠券发放删除/结束接口")
    @PostMapping("/deleteCouponMarketInfo")
    public BaseResponse<Boolean> deleteCouponMarketInfo(@RequestHeader("token")String token,
                                                        @RequestBody @Validated CouponMarketUpdateQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.deleteCouponMarketInfo(conditionDto));
    }

    /**
     * The detail comes back as CouponMarketRequestQo, the same shape that add and update accept.
     */
    @ApiOperation("优惠券发放详情接口")
    @PostMapping("/getCouponMarketDetailById")
    public BaseResponse<CouponMarketRequestQo> getCouponMarketDetailById(@RequestHeader("token")String token,
                                                                         @RequestBody @Validated CouponMarketUpdateQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.getCouponMarketDetailById(conditionDto));
    }

    /**
     * The cumulative totals and the paged statistics list below both take CouponMarketStaticsQo,
     * so one filter drives both.
     */
    @ApiOperation("优惠券发放统计累计数据接口")
    @PostMapping("/queryCouponMarketStaticsCount")
    public BaseResponse<CouponCalStaticsVo> queryCouponMarketStaticsCount(@RequestHeader("token")String token,
                                                                          @RequestBody @Validated CouponMarketStaticsQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.queryCouponMarketStaticsCount(conditionDto));
    }

    @ApiOperation("优惠券发放统计列表接口")
    @PostMapping("/queryCouponMarketStaticsList")
    public BaseResponse<PageInfo<CouponMarketStaticsVo>> queryCouponMarketStaticsList(@RequestHeader("token")String token,
                                                                                      @RequestBody @Validated CouponMarketStaticsQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.queryCouponMarketStaticsList(conditionDto));
    }

    @ApiOperation("优惠券发放统计列表导出接口")
    @PostMapping("/downCouponMarketStaticsList")
    public BaseResponse<Void> downCouponMarketStaticsList(@RequestHeader("token")String token,
                                                          @RequestBody CouponMarketStaticsQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iCouponMarketService.downCouponMarketStaticsList(conditionDto, response);
        return BaseResponse.success();
    }

    /**
     * The service returns a single CouponSearchVo for the mini program count and list view. As in
     * every other handler, the caller id comes from the token.
     */
    @ApiOperation("优惠券小程序数量查看及列表接口")
    @PostMapping("/queryCouponCount")
    public BaseResponse<CouponSearchVo> queryCouponCount(@RequestHeader("token")String token,
                                                         @RequestBody @Validated CouponConditionQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.queryCouponCount(conditionDto));
    }

}

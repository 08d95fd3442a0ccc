/*
 * Exposes the telephone marketing endpoints under /api/telephone/market. They save, update, delete
 * or end, view, list and export campaigns and their task details. They also import Excel sheets of
 * stores, products and staff accounts, and download failed store rows. The JSON handlers resolve
 * the caller from the token through TokenUtil, set it as userId on the request object, and
 * delegate to ITelephoneMarketService; the delete/end handler delegates to ICouponMarketService
 * instead. Import handlers parse the uploaded file with ExcelUtils into row objects and pass the
 * rows with the caller id to the service. Export and download handlers give the servlet response
 * to the service.
 */
package com.tormeria.patient.controller.coupon;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.TelephoneMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketUpdateQo;
import com.tormeria.patient.pojo.qo.coupon.TelephoneMarketTaskQo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneAccountVo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneDrugVo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneStoreVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketListVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketTaskListVo;
import com.tormeria.patient.pojo.vo.coupon.VisitAssistantListVo;
import com.tormeria.patient.service.coupon.ICouponMarketService;
import com.tormeria.patient.service.coupon.ITelephoneMarketService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 电话营销相关接口
 */
@Api(tags = "电话营销API")
@RequestMapping("/api/telephone/market")
@RestController
public class TelephoneMarketController {

    /**
     * Used by every handler, including the GET download, which reads the token from a query
     * parameter instead of a header.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Every handler except the delete/end one goes through this service.
     */
    @Resource
    private ITelephoneMarketService iTelephoneMarketService;

    /**
     * Used only by the delete/end handler, so telephone campaigns are removed or ended through the
     * same service method as coupon campaigns.
     */
    @Resource
    private ICouponMarketService iCouponMarketService;

    /**
     * The coupon add endpoint returns a Boolean, but this one returns the Long produced by the
     * telephone service.
     */
    @ApiOperation("电话营销功能保存")
    @PostMapping("/add")
    public BaseResponse<Long> saveTelephoneMarketInfo(@RequestHeader("token")String token,
                                                      @RequestBody @Validated TelephoneMarketRequestQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iTelephoneMarketService.saveTelephoneMarketInfo(conditionDto));
    }

    /**
     * Mapped to /updateCouponMarketInfo under this controller's base path, so clients call
     * /api/telephone/market/updateCouponMarketInfo. The request type is the same one the save
     * endpoint validates.
     */
    @ApiOperation("电话营销更新接口")
    @PostMapping("/updateCouponMarketInfo")
    public BaseResponse<Boolean> updateTelephoneMarketInfo(@RequestHeader("token")String token,
                                                           @RequestBody @Validated TelephoneMarketRequestQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iTelephoneMarketService.updateTelephoneMarketInfo(conditionDto));
    }

    /**
     * Accepts the same CouponMarketUpdateQo as CouponMarketController's delete and forwards it to
     * ICouponMarketService.deleteCouponMarketInfo. A change to that service method therefore
     * changes both endpoints.
     */
    @ApiOperation("电话营销删除/结束接口")
    @PostMapping("/deleteTelephoneMarketInfo")
    public BaseResponse<Boolean> deleteCouponMarketInfo(@RequestHeader("token")String token,
                                                        @RequestBody @Validated CouponMarketUpdateQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iCouponMarketService.deleteCouponMarketInfo(conditionDto));
    }

    /**
     * Returns TelephoneMarketRequestQo, the same type that save and update accept.
     */
    @ApiOperation("电话营销详情接口")
    @PostMapping("/getCouponTelephoneDetailById")
    public BaseResponse<TelephoneMarketRequestQo> getTelephoneMarketDetailById(@RequestHeader("token")String token,
                                                                               @RequestBody @Validated CouponMarketUpdateQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iTelephoneMarketService.getTelephoneMarketDetailById(conditionDto));
    }

    /**
     * Filters with CouponMarketQo, the same query type as the coupon campaign list, but the
     * telephone service builds TelephoneMarketListVo rows.
     */
    @ApiOperation("电话营销列表查询")
    @PostMapping("/queryTelephoneMarketList")
    public BaseResponse<PageInfo<TelephoneMarketListVo>> queryTelephoneMarketList(@RequestHeader("token")String token,
                                                                                  @RequestBody @Validated CouponMarketQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iTelephoneMarketService.queryTelephoneMarketList(conditionDto));
    }

    @ApiOperation("电话营销列表导出")
    @PostMapping("/downloadTelephoneMarketList")
    public BaseResponse<Void> downloadTelephoneMarketList(@RequestHeader("token")String token,
                                                          @RequestBody CouponMarketQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iTelephoneMarketService.downloadTelephoneMarketList(conditionDto, response);
        return BaseResponse.success();
    }

    @ApiOperation("电话营销任务明细列表查询")
    @PostMapping("/queryTaskDetailList")
    public BaseResponse<PageInfo<TelephoneMarketTaskListVo>> queryTaskDetailList(@RequestHeader("token")String token,
                                                                                 @RequestBody @Validated TelephoneMarketTaskQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iTelephoneMarketService.queryTaskDetailList(conditionDto));
    }

    @ApiOperation("电话营销任务明细列表导出")
    @PostMapping("/downloadTaskDetailList")
    public BaseResponse<Void> downloadTaskDetailList(@RequestHeader("token")String token,
            @RequestBody @Validated TelephoneMarketTaskQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iTelephoneMarketService.downloadTaskDetailList(conditionDto, response);
        return BaseResponse.success();
    }

    /**
     * Shares TelephoneMarketTaskQo and its validation with the task detail endpoints; the service
     * returns pages of VisitAssistantListVo rows.
     */
    @ApiOperation("通过店员/门店查询列表")
    @PostMapping("/queryTaskListByType")
    public BaseResponse<PageInfo<VisitAssistantListVo>> queryTaskListByType(@RequestHeader("token")String token,
            @RequestBody @Validated TelephoneMarketTaskQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iTelephoneMarketService.queryTaskListByType(conditionDto));
    }

    /**
     * Takes the same validated query as the list above; the output goes through the servlet
     * response given to the service.
     */
    @ApiOperation("通过店员/门店查询列表导出")
    @PostMapping("/downTaskListByType")
    public BaseResponse<Void> downTaskListByType(@RequestHeader("token")String token,
            @RequestBody @Validated TelephoneMarketTaskQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iTelephoneMarketService.downTaskListByType(conditionDto, response);
        return BaseResponse.success();
    }

    @PostMapping("/import/store")
    @ApiOperation(value = "门店导入", notes = "门店导入")
    public BaseResponse<Map<String, Object>> importStoreExcel(@RequestHeader("token") String token,
            MultipartFile file) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Declared before the try so the parsed rows stay in scope for the service call after the
        // catch.
        List<ImportTelephoneStoreVo> list;
        // Any exception from parsing, whatever its type, is replaced by a BusinessException whose
        // message says the import template does not match.
        try {
            list = ExcelUtils.importExcel(file, ImportTelephoneStoreVo.class);
        } catch (Exception e) {
            throw new BusinessException("导入模版不符，请重新导入");
        }
        // The caller id is passed as its own argument because there is no request object to carry
        // it. The service builds the returned map.
        return BaseResponse.success(iTelephoneMarketService.importStoreExcel(list, tokenEntity.getId()));
    }

    /**
     * Unlike the store import, exceptions from ExcelUtils.importExcel are not caught here and
     * propagate as thrown.
     */
    @PostMapping("/import/drug")
    @ApiOperation(value = "商品导入", notes = "商品导入")
    public BaseResponse<Map<String, Object>> importDrugExcel(@RequestHeader("token") String token,
            MultipartFile file) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<ImportTelephoneDrugVo> list = ExcelUtils.importExcel(file, ImportTelephoneDrugVo.class);
        return BaseResponse.success(iTelephoneMarketService.importDrugExcel(list, tokenEntity.getId()));
    }

    /**
     * Same flow as the product import: parse the sheet without a catch, then pass the rows and
     * caller id to the service.
     */
    @PostMapping("/import/account")
    @ApiOperation(value = "店员导入", notes = "店员导入")
    public BaseResponse<Map<String, Object>> importAccountExcel(@RequestHeader("token") String token,
            MultipartFile file) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<ImportTelephoneAccountVo> list = ExcelUtils.importExcel(file, ImportTelephoneAccountVo.class);
        return BaseResponse.success(iTelephoneMarketService.importAccountExcel(list, tokenEntity.getId()));
    }

    /**
     * GET endpoint taking token and failId as query parameters rather than a header and body. It
     * returns nothing itself; the file output goes through the servlet response given to the
     * service.
     */
    @GetMapping("/download/failStore")
    @ApiOperation(value = "下载失败门店导入excel", notes = "下载失败门店导入excel")
    public void downloadFailStore(@RequestParam("token") String token, @RequestParam("failId") String failId,
            HttpServletResponse response) {
        // failId is passed to the service as given, together with the caller id resolved from the
        // token.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        iTelephoneMarketService.downloadFailStore(failId, tokenEntity.getId(), response);
    }
}

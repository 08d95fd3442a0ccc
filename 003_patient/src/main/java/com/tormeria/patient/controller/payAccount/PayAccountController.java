/*
 * Exposes REST endpoints under /api/payAccount that mostly hand the request straight to
 * PayAccountService and wrap its result in BaseResponse.success. Endpoints that take a "token"
 * header resolve it through TokenUtil into a TokenEntity and copy its id onto the query object, or
 * pass it as an argument, before delegating. Export endpoints return nothing and give the
 * HttpServletResponse to the service, which writes the output itself. Three endpoints follow their
 * service call with resetPharmaceuticalAccount for the affected pharmaceutical id, so that reset
 * always runs after the change it follows.
 */
package com.tormeria.patient.controller.payAccount;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.QrCodeResVO;
import com.tormeria.patient.common.enums.PayStatusEnum;
import com.tormeria.patient.common.enums.payAccount.PayAccountChannelEnum;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.pay.PayNotifyReqVO;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalAccount;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalPackage;
import com.tormeria.patient.pojo.vo.payAccount.DeductionBalanceVo;
import com.tormeria.patient.pojo.vo.payAccount.EcpNumRespVo;
import com.tormeria.patient.pojo.vo.payAccount.OrderQueryRespVo;
import com.tormeria.patient.pojo.vo.payAccount.OrderQueryVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageBuyVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageListRespVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryDetailQo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryDetailVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryVo;
import com.tormeria.patient.pojo.vo.payAccount.PersonTelDetailListQo;
import com.tormeria.patient.pojo.vo.payAccount.PersonTelDetailListVo;
import com.tormeria.patient.pojo.vo.payAccount.PharmaceuticalOrderRecordVo;
import com.tormeria.patient.pojo.vo.payAccount.QuerySendSmsListVo;
import com.tormeria.patient.pojo.vo.payAccount.SendSmsListQo;
import com.tormeria.patient.pojo.vo.payAccount.SendSmsListVo;
import com.tormeria.patient.pojo.vo.payAccount.TelPhoneListVo;
import com.tormeria.patient.pojo.vo.payAccount.TelPhoneQueryQo;
import com.tormeria.patient.service.payAccount.PayAccountService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "账户充值")
@RequestMapping("/api/payAccount")
@RestController
public class PayAccountController {

    private static final Logger log = LoggerFactory.getLogger(PayAccountController.class);
    /**
     * Injected service that does all querying, exporting, ordering and account resetting; the
     * controller holds no state of its own beyond these two injected beans.
     */
    @Autowired
    PayAccountService payAccountService;

    /**
     * Turns the "token" request header into a TokenEntity whose id identifies the caller for the
     * token-based endpoints.
     */
    @Autowired
    private TokenUtil tokenUtil;


    /**
     * pharmaceuticalId is bound from a query parameter with no token check, so an absent parameter
     * reaches the service as null.
     */
    @GetMapping("/accountTotal")
    @ApiOperation(value = "账户总览查询", notes = "账户总览查询")
    public BaseResponse<PharmaceuticalAccount> accountTotal(String pharmaceuticalId){
        return BaseResponse.success(payAccountService.accountTotal(pharmaceuticalId));
    }

    @PostMapping("/queryPackage")
    @ApiOperation(value = "查询套餐", notes = "查询套餐")
    public BaseResponse<List<PharmaceuticalPackage>> queryPackage(@RequestBody PackageQueryVo packageQueryVo){
        return BaseResponse.success(payAccountService.queryPackage(packageQueryVo));
    }

    @PostMapping("/queryEcpNumberList")
    @ApiOperation(value = "能力号码列表", notes = "能力号码列表")
    public BaseResponse<PageInfo<EcpNumRespVo>> queryEcpNumberList(@RequestHeader("token") String token, @RequestBody PackageQueryVo packageQueryVo) {
        // Unlike the other token endpoints, the caller id is passed as a separate argument instead
        // of being set on the request object.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return BaseResponse.success(payAccountService.queryEcpNumberList(packageQueryVo, tokenEntity.getId()));
    }

    @PostMapping("/deductionBalance")
    @ApiOperation(value = "测试扣减", notes = "测试扣减")
    public BaseResponse<Map> deductionBalance(@RequestBody DeductionBalanceVo deductionBalanceVo){
        // The map returned to the client is the one computed by the deduction, before the account
        // reset below runs.
        Map map = payAccountService.deductionBalance(deductionBalanceVo);
        // The reset runs only after deductionBalance returns, so it sees the balance after the
        // deduction.
        payAccountService.resetPharmaceuticalAccount(deductionBalanceVo.getPharmaceuticalId());
        return BaseResponse.success(map);
    }

    @PostMapping("/queryTelephoneList")
    @ApiOperation(value = "人工电话查询列表接口", notes = "人工电话查询列表接口")
    public BaseResponse<PageInfo<TelPhoneListVo>> queryTelephoneList(@RequestHeader("token") String token, @RequestBody TelPhoneQueryQo queryQo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any userId sent in the body, so the query is always scoped to the id from the
        // token.
        queryQo.setUserId(tokenEntity.getId());
        return BaseResponse.success(payAccountService.queryTelephoneList(queryQo));
    }

    @ApiOperation("人工电话查询列表导出")
    @PostMapping("/exportTelephoneList")
    public void exportTelephoneList(@RequestHeader("token") String token, @RequestBody TelPhoneQueryQo queryQo, HttpServletResponse response ) {
        // The export endpoints resolve the caller the same way as their list counterparts, so an
        // export covers the same rows the list query would return.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        queryQo.setUserId(tokenEntity.getId());
        // Returns void, so Spring writes no response body and whatever the service writes to the
        // response is what the client receives.
        payAccountService.exportTelephoneList(queryQo,response);
    }

    @PostMapping("/queryPersonTelDetailList")
    @ApiOperation(value = "人工电话消费明细详情列表", notes = "人工电话消费明细详情列表")
    public BaseResponse<PageInfo<PersonTelDetailListVo>> queryPersonTelDetailList(@RequestHeader("token") String token, @RequestBody PersonTelDetailListQo qo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        return BaseResponse.success(payAccountService.queryPersonTelDetailList(qo));
    }


    /**
     * No token is read here; any filtering by account depends entirely on fields in the request
     * body.
     */
    @PostMapping("/payRecord")
    @ApiOperation(value = "充值记录", notes = "充值记录")
    public BaseResponse<PageInfo<PharmaceuticalOrderRecordVo>> payRecord(@RequestBody PackageQueryVo packageQueryVo){
        return BaseResponse.success(payAccountService.payRecord(packageQueryVo));
    }

    @PostMapping("/payOrder")
    @ApiOperation(value = "消费账单", notes = "消费账单")
    public BaseResponse<OrderQueryRespVo> payOrder(@RequestBody OrderQueryVo orderQueryVo){
        return BaseResponse.success(payAccountService.payOrder(orderQueryVo));
    }

    @PostMapping("/packageList")
    @ApiOperation(value = "套餐使用情况列表查询", notes = "套餐使用情况列表查询")
    public BaseResponse<PackageListRespVo> packageList(@RequestBody PackageQueryVo packageQueryVo){
        return BaseResponse.success(payAccountService.packageList(packageQueryVo));
    }


    @PostMapping("/exportPackageList")
    @ApiOperation(value = "套餐使用情况导出", notes = "套餐使用情况导出")
    public void exportPackageList(@RequestBody PackageQueryVo packageQueryVo, HttpServletResponse response){
         // No token is read, unlike the other exports, so the export scope comes only from the
         // body.
         payAccountService.exportPackageList(packageQueryVo,response);
    }

    @GetMapping("/queryOrderRecordByOrderSeq")
    @ApiOperation(value = "根据订单号查询订单", notes = "根据订单号查询订单")
    public BaseResponse<PharmaceuticalOrderRecordVo> queryOrderRecordByOrderSeq(String orderSeq){
        return BaseResponse.success(payAccountService.queryOrderRecordByOrderSeq(orderSeq));
    }

    @PostMapping("/querySendSmsDetailList")
    @ApiOperation(value = "短信消费记录详情列表查询接口", notes = "短信消费记录详情列表查询接口")
    public BaseResponse<PageInfo<SendSmsListVo>> querySendSmsDetailList(@RequestHeader("token") String token, @RequestBody SendSmsListQo qo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        return BaseResponse.success(payAccountService.querySendSmsDetailList(qo));
    }

    @PostMapping("/queryPackageDetailList")
    @ApiOperation(value = "短信/电话消费记录下钻列表查询", notes = "短信/电话消费记录下钻列表查询")
    public BaseResponse<PageInfo<PackageQueryDetailVo>> queryPackageDetailList(@RequestHeader("token") String token, @RequestBody PackageQueryDetailQo qo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The same request object type drives both this paged list and the export below, so
        // filters behave the same in both.
        qo.setUserId(tokenEntity.getId());
        return BaseResponse.success(payAccountService.queryPackageDetailList(qo));
    }

    @PostMapping("/exportPackageDetailList")
    @ApiOperation(value = "短信/电话消费记录下钻列表导出", notes = "短信/电话消费记录下钻列表导出")
    public void exportPackageDetailList(@RequestHeader("token") String token, @RequestBody PackageQueryDetailQo qo, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        payAccountService.exportPackageDetailList(qo,response);
    }



    @PostMapping("/querySendSmsList")
    @ApiOperation(value = "短信消费记录列表查询接口", notes = "短信消费记录列表查询接口")
    public BaseResponse<PageInfo<QuerySendSmsListVo>> querySendSmsList(@RequestHeader("token") String token, @RequestBody SendSmsListQo qo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        return BaseResponse.success(payAccountService.querySendSmsList(qo));
    }

    @ApiOperation("短信消费记录列表查询接口导出")
    @PostMapping("/exportSendSmsList")
    public void exportSendSmsList(@RequestHeader("token") String token, @RequestBody SendSmsListQo queryQo, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Scopes the SMS export to the token's user id, matching the list query above.
        queryQo.setUserId(tokenEntity.getId());
        payAccountService.exportSendSmsList(queryQo,response);
    }

    @ApiOperation("创建支付订单接口")
    @PostMapping("/create/payOrder")
    public BaseResponse<QrCodeResVO> createPackagePayOrder(@RequestHeader("token") String token,@RequestBody PackageBuyVo packageBuyVo) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The creator recorded on the order is taken from the token, not from the request body.
        packageBuyVo.setCreatePerson(tokenEntity.getId());
        // Despite its name, this holds the QrCodeResVO returned by the service, which is passed
        // back to the client as is.
        QrCodeResVO orderSeq = payAccountService.createPackagePayOrder(packageBuyVo);
        // 只在线下转账或者现金支付时立即重置账户
        if (Objects.equals(packageBuyVo.getPayMethod(), PayAccountChannelEnum.TRANSFER.getValue())
        ||Objects.equals(packageBuyVo.getPayMethod(), PayAccountChannelEnum.CASH.getValue())){
            // For any other pay method the account is not reset here; the payNotify callback
            // resets it once a successful notification arrives.
            payAccountService.resetPharmaceuticalAccount(packageBuyVo.getPharmaceuticalId());
        }
        return BaseResponse.success(orderSeq);
    }


    @ApiOperation("返回二维码聚合支付接口")
    @GetMapping("/getPayQRCodeInfo")
    public BaseResponse<QrCodeResVO> getPayQRCodeInfoAggregation(@RequestParam(value = "orderNo", defaultValue = "") String orderNo) {
        return BaseResponse.success(payAccountService.createQrCode(null, orderNo));
    }


    @ApiOperation("支付回调地址")
    @PostMapping("/callback/payNotify")
    public BaseResponse<String> callBackPayNotifyAggregation(@RequestBody PayNotifyReqVO payNotifyReqVO) {
        // Logs the whole notification via toString before any check, so failed notifications are
        // recorded too.
        log.info("======>>进入了支付回调,回调的信息是:{}", payNotifyReqVO.toString());
        // Both codes must equal the SUCCESS value; for example returnCode SUCCESS with resultCode
        // FAIL goes to the error branch. Calling equals on the enum value means a null code also
        // falls through to the error branch instead of throwing.
        if (PayStatusEnum.SUCCESS.getValue().equals(payNotifyReqVO.getReturnCode()) &&
                PayStatusEnum.SUCCESS.getValue().equals(payNotifyReqVO.getResultCode())) {
            // The service returns the pharmaceutical id the paid order belongs to, which is the
            // account reset on the next line.
            String pharmaceuticalId = payAccountService.callBackPayNotifyAggregation(payNotifyReqVO);
            payAccountService.resetPharmaceuticalAccount(pharmaceuticalId);
            return BaseResponse.success(PayStatusEnum.SUCCESS.getValue());
        }
        // Any notification that fails the check is answered with the FAIL value and leaves the
        // account untouched.
        return BaseResponse.error(PayStatusEnum.FAIL.getValue());
    }

}

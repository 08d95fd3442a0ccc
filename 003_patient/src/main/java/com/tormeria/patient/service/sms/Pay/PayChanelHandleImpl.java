/*
 * Sends QR-code prepayment requests to the payment gateway. pay first has aggregationPay fill the
 * order DTO and build a signed AggregationPayVo, then POSTs it as JSON to the configured gateway
 * address plus the prepayment path. getJsonObjectBaseResponse turns the reply into a BaseResponse.
 * Merchant code, application code, sign key and base address come from RemoteCallAddressConfig. An
 * IOException from the HTTP call is logged and becomes an error response instead of being thrown.
 */
package com.tormeria.patient.service.sms.Pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.AggregationPayVo;
import com.tormeria.patient.common.PayMethodEnum;
import com.tormeria.patient.common.SignUtil;
import com.tormeria.patient.common.enums.ReturnCodeEnum;
import com.tormeria.patient.pojo.dto.pay.CreateOrderDto;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.RandomUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Random;

import javax.annotation.Resource;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * The bean name "QR_CODE" is the key under which PayChanelFactory finds this handler.
 */
@Service("QR_CODE")
public class PayChanelHandleImpl implements PayChanelHandle {

    private static final Logger log = LoggerFactory.getLogger(PayChanelHandleImpl.class);

    @Resource
    private RemoteCallAddressConfig remoteCallAddressConfig;

    /** 二维码预支付(交易提交) */
    private static final String QRCODE_PREPAYMENT_URL = "/qr_code/prepayment";

    public static final String PAY_CHANNEL_UNKNOWN = "UNKNOWN";
    public static final String PAY_TYPE_UNKNOWN = "UNKNOWN";

    /**
     * One Random is shared by all calls and is used only by getRandomString.
     */
    private static final Random random = new Random();


    @Override
    public BaseResponse<JSONObject> pay(CreateOrderDto createOrderDto, String outTradeNo
            , BigDecimal payAmount, String callBackUrl){
        AggregationPayVo aggregationPayVo = aggregationPay(createOrderDto, outTradeNo, payAmount,callBackUrl);
        log.info("聚合支付创建aggregationPayVo：{}", aggregationPayVo);
        String url = remoteCallAddressConfig.getPayHttpAddress() + QRCODE_PREPAYMENT_URL;
        log.info("聚合支付创建请求路径url：{}", url);
        try {
            // The body is the serialized VO, including its sign, sent as UTF-8 with an
            // application/json content type.
            String respStr = HttpUtils.doPost(url,
                    JSON.toJSONString(aggregationPayVo),
                    Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType());
            return getJsonObjectBaseResponse(respStr, log);
        } catch (IOException e) {
            log.error("聚合支付预支付请求失败, url：{}", url, e);
        }
        // Reached only when the HTTP call throws IOException, so callers receive an error
        // response.
        return BaseResponse.error("聚合支付预支付请求失败");
    }

    public  static BaseResponse<JSONObject> getJsonObjectBaseResponse(String respStr, Logger log){
        log.info("请求预支付的响应结果是:{}", respStr);
        return getJsonObjectBaseResponse(respStr);
    }


    public static BaseResponse<JSONObject> getJsonObjectBaseResponse(String respStr){
        String code = JSON.parseObject(respStr).getString("code");
        // Success needs both the success code and a non-null "data" object. A success code with no
        // data still yields an error carrying the reply's "msg".
        if(ReturnCodeEnum.SUCCEED.getValue().equals(code) && JSON.parseObject(respStr).getJSONObject("data")!=null){
            return BaseResponse.success(JSON.parseObject(respStr).getJSONObject("data"));
        }else{
            return BaseResponse.error(JSON.parseObject(respStr).getString("msg"));
        }
    }


    public AggregationPayVo aggregationPay(CreateOrderDto createOrderDto, String outTradeNo
            , BigDecimal payAmount,String callBackUrl) {

        // This mutates the caller's DTO, which afterwards holds the trade number, the amounts and
        // the WECHAT_PAY channel. Total and actual amounts are both payAmount, so 50.00 sets both
        // to 50.00.
        createOrderDto.setOutTradeNo(outTradeNo);
        createOrderDto.setTotalAmount(payAmount);
        createOrderDto.setActuallyAmount(payAmount);
        createOrderDto.setPayChannel(PayMethodEnum.WECHAT_PAY.getValue());

        AggregationPayVo aggregationPayVo = new AggregationPayVo();
        aggregationPayVo.setPayChannel(PAY_CHANNEL_UNKNOWN);
        aggregationPayVo.setPayType(PAY_TYPE_UNKNOWN);
        aggregationPayVo.setMchCode(remoteCallAddressConfig.getMchCode());
        // The service code gets a fresh random suffix on each call.
        aggregationPayVo.setServiceCode("BYH-SMS-" + RandomUtil.getRandom());
        aggregationPayVo.setOutTradeNo(createOrderDto.getOutTradeNo());
        aggregationPayVo.setTotalAmount(createOrderDto.getTotalAmount());
        aggregationPayVo.setActuallyAmount(createOrderDto.getActuallyAmount());
        aggregationPayVo.setProductInfo("云医通-账户充值");
        aggregationPayVo.setNonceStr(RandomUtil.getRandom());
        /** 主扫 */
        aggregationPayVo.setAuthCode("");
        // This 32-character value replaces the nonce set above, so it is the one that is signed
        // and sent.
        aggregationPayVo.setNonceStr(getRandomString(32));
        /** 支付成功后的支付回调地址 */
        aggregationPayVo.setPayNotifyUrl(callBackUrl);
        aggregationPayVo.setApplyCode(remoteCallAddressConfig.getApplyCode());

        String[] str = new String[]{};
        // The key/value map is taken from the fully populated VO, so a field set after this point
        // would not be covered by the sign.
        Map<String,String> map = SignUtil.getKeyAndValue(aggregationPayVo);
        String sign = SignUtil.createSign(map,remoteCallAddressConfig.getSignKey(),str);
        aggregationPayVo.setSign(sign);
        log.info("aggregationPayVo:{}",JSON.toJSONString(aggregationPayVo));
        return aggregationPayVo;
    }


    //随机生成指定长度的字母数字字符串
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0 to 61, matching the 62 characters of str, so every index is
            // valid; a length of 32 gives 32 characters.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }



}

/*
 * Calls the call-center HTTP API to start and end calls and to query and activate ecp numbers.
 * Each public method follows the same steps. It builds the URL from baseUrl, reads the current
 * epoch seconds, and signs that timestamp, version "0", appSecret and the exact JSON body with
 * CheckSumUtils. It then puts the timestamp and checksum into headers via buildHeader, POSTs the
 * same body through HttpUtils.doPost and parses the reply as ResponseData. An IOException becomes
 * a RuntimeException carrying a retry message, while other failures, such as an unparsable reply,
 * pass through unchanged.
 */
package com.tormeria.patient.service.yxcall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.pojo.bo.callcenter.ResponseData;
import com.tormeria.patient.pojo.bo.callcenter.StartCallReqBo;
import com.tormeria.patient.utils.HttpUtils;

import java.io.IOException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;

@Component
public class YiXinCallCenterClient {

    private static final Logger log = LoggerFactory.getLogger(YiXinCallCenterClient.class);
    /**
     * Spring injects yx.appid and uses the text after the colon when the property is unset;
     * buildHeader sends this value as X-YX-AppKey.
     */
    @Value("${yx.appid:your-app-id}")
    private String appId;

    /**
     * This value is never sent as a header; it enters only the checksum input, as its first field.
     */
    @Value("${yx.appsecret:your-app-secret}")
    private String appSecret;
    private static final String baseUrl ="https://api-naas.ecplive.cn/";

    public ResponseData startCall(StartCallReqBo req){
        String reqUrl=baseUrl+"api/call/makeCall";
        // Read once so that the checksum and the X-YX-Timestamp header carry the same seconds
        // value.
        long currentTimeSeconds = Instant.now().getEpochSecond();
        // The body is serialized here and again for the POST; the checksum covers the exact body
        // text, so both serializations must produce the same string.
        String sign = CheckSumUtils.getCheckSum(currentTimeSeconds + "", "0", appSecret, JSON.toJSONString(req));
        Map<String, String> headerMap = buildHeader(currentTimeSeconds, sign);
        try {
            String result = HttpUtils.doPost(reqUrl, JSON.toJSONString(req), "UTF-8", MediaType.APPLICATION_JSON_VALUE, headerMap);
            ResponseData responseData = JSON.parseObject(result, ResponseData.class);
            log.info("发起云呼叫请求头：{},请求参数：{},响应:{}"
                    ,JSON.toJSONString(headerMap)
                    ,JSON.toJSONString(req)
                    ,result
            );
            return responseData;
        } catch (IOException e) {
            log.info("发起呼叫失败:{}",e.getMessage());
            throw  new RuntimeException("发起呼叫失败，请重新发起！");
        }
    }

    public ResponseData endCall(String callSid){
        String reqUrl=baseUrl+"api/call/endCall";
        long currentTimeSeconds = Instant.now().getEpochSecond();
        // JSON.toJSONString on a plain String yields a JSON string literal, so a callSid of abc is
        // signed and sent as "abc" with its quotes.
        String sign = CheckSumUtils.getCheckSum(currentTimeSeconds + "", "0", appSecret, JSON.toJSONString(callSid));
        Map<String, String> headerMap = buildHeader(currentTimeSeconds, sign);
        try {
            String result = HttpUtils.doPost(reqUrl, JSON.toJSONString(callSid), "UTF-8", MediaType.APPLICATION_JSON_VALUE, headerMap);
            ResponseData responseData = JSON.parseObject(result, ResponseData.class);
            return responseData;
        } catch (IOException e) {
            log.info("结束呼叫失败:{}",e.getMessage());
            throw  new RuntimeException("结束呼叫失败，请重新发起！");
        }
    }

    public ResponseData checkEcpStatus(String ecpNumber){
        String reqUrl=baseUrl+"api/ecpnumber/queryEcpNumberStatus";
        long currentTimeSeconds = Instant.now().getEpochSecond();
        // As in endCall, the body is the number as a quoted JSON string, not an object.
        String sign = CheckSumUtils.getCheckSum(currentTimeSeconds + "", "0", appSecret, JSON.toJSONString(ecpNumber));
        Map<String, String> headerMap = buildHeader(currentTimeSeconds, sign);
        try {
            String result = HttpUtils.doPost(reqUrl, JSON.toJSONString(ecpNumber), "UTF-8", MediaType.APPLICATION_JSON_VALUE, headerMap);
            ResponseData responseData = JSON.parseObject(result, ResponseData.class);
            return responseData;
        } catch (IOException e) {
            log.info("查询ecp号码状态失败:{}",e.getMessage());
            throw  new RuntimeException("查询ecp号码状态失败，请重新发起！");
        }
    }

    public ResponseData sendActivateEcpCaptcha(String ecpNumber){
        String reqUrl=baseUrl+"api/ecpnumber/activateEcpNumber";
        // Wraps the number in an object, giving {"ecpNumber":...}, unlike checkEcpStatus, which
        // sends a bare string.
        JSONObject jsonObject  = new JSONObject();
        jsonObject.put("ecpNumber",ecpNumber);
        long currentTimeSeconds = Instant.now().getEpochSecond();
        String sign = CheckSumUtils.getCheckSum(currentTimeSeconds + "", "0", appSecret, jsonObject.toJSONString());
        Map<String, String> headerMap = buildHeader(currentTimeSeconds, sign);
        try {
            String result = HttpUtils.doPost(reqUrl, jsonObject.toJSONString(), "UTF-8", MediaType.APPLICATION_JSON_VALUE, headerMap);
            ResponseData responseData = JSON.parseObject(result, ResponseData.class);
            return responseData;
        } catch (IOException e) {
            log.info("发送激活ecp号码验证码失败:{}",e.getMessage());
            throw  new RuntimeException("发送激活ecp号码验证码失败，请重新发起！");
        }
    }

    public ResponseData activateEcp(String ecpNumber ,String captcha){
        String reqUrl=baseUrl+"api/ecpnumber/activateEcpNumber";
        JSONObject jsonObject  = new JSONObject();
        jsonObject.put("ecpNumber",ecpNumber);
        // Posts to the same path as sendActivateEcpCaptcha; this body adds the captcha under the
        // key "code" next to ecpNumber.
        jsonObject.put("code",captcha);
        long currentTimeSeconds = Instant.now().getEpochSecond();
        String sign = CheckSumUtils.getCheckSum(currentTimeSeconds + "", "0", appSecret, jsonObject.toJSONString());
        Map<String, String> headerMap = buildHeader(currentTimeSeconds, sign);
        try {
            String result = HttpUtils.doPost(reqUrl, jsonObject.toJSONString(), "UTF-8", MediaType.APPLICATION_JSON_VALUE, headerMap);
            ResponseData responseData = JSON.parseObject(result, ResponseData.class);
            return responseData;
        } catch (IOException e) {
            log.info("发送激活ecp号码验证码失败:{}",e.getMessage());
            throw  new RuntimeException("发送激活ecp号码验证码失败，请重新发起！");
        }
    }

    /**
     * There are four headers, hence capacity 4. X-YX-APIVersion must stay "0" to match the version
     * passed into every checksum, and timeStamp must be the value that was signed.
     */
    private Map<String, String> buildHeader(long timeStamp,String sign){
        Map<String,String> header=new HashMap<>(4);
        header.put("X-YX-AppKey",appId);
        header.put("X-YX-Timestamp",String.valueOf(timeStamp));
        header.put("X-YX-APIVersion","0");
        header.put("X-YX-CheckSum",sign);
        return header;
    }
}

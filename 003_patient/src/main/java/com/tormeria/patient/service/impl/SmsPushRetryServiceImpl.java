/*
 * Sends one SMS with variable content by posting the request's fields as a parameter map to the
 * SMS API. Any response code other than "0" counts as failure. On success, the response plus the
 * request's uuid can be forwarded to a callback URL. A failure throws BusinessException, which
 * Spring Retry catches to call the method again. When every attempt fails, recover logs the mobile
 * number and the call ends without an exception.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.tormeria.patient.common.VariableSmsApiVO;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.service.SmsPushRetryService;
import com.tormeria.patient.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.EnableRetry;
import org.springframework.retry.annotation.Recover;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;

@Service
@EnableRetry
public class SmsPushRetryServiceImpl implements SmsPushRetryService {

    private static final Logger log = LoggerFactory.getLogger(SmsPushRetryServiceImpl.class);

   /**
    * Only BusinessException triggers a retry. The annotation asks for at most 10 attempts, an
    * initial delay of 2 * 60 * 1000 ms (two minutes) and a multiplier of 2. Retries apply only
    * when call is reached through the Spring proxy.
    */
   @Override
   @Retryable(value = BusinessException.class, maxAttempts = 10, backoff = @Backoff(delay = 2 * 60 * 1000,multiplier =2))
    public void call(VariableSmsApiVO vo) {
        // keep the app secret out of the logs
        SimplePropertyPreFilter secretFilter = new SimplePropertyPreFilter();
        secretFilter.getExcludes().add("appSecret");
        log.info("短信重试方法入参:{}", JSON.toJSONString(vo, secretFilter));
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appkey", vo.getAppKey());
        paramMap.put("appsecret", vo.getAppSecret());
        paramMap.put("smsid", vo.getSmsid());
        paramMap.put("mobile", vo.getMobile());
        paramMap.put("content", vo.getContent());
        paramMap.put("subport", vo.getSubport());
        paramMap.put("sendtime", vo.getSendtime());
        // Only this log copy drops the secret; the original map still sends it.
        Map<String, String> logParamMap = new HashMap<>(paramMap);
        logParamMap.remove("appsecret");
        log.info("短信发送参数：{}", logParamMap);
        String response = HttpUtils.post("https://api.guoyangyun.com",
                "/api/sms/variableSmsApi.htm",
                paramMap);
        log.info("发送短信响应: {}", response);
       JSONObject jsonObject=JSONObject.parseObject(response);
       // A missing code also counts as failure, since Objects.equals("0", null) is false.
       if(!Objects.equals("0",jsonObject.getString("code"))){
           log.info("发送短信失败，尝试重新发送！");
           throw new BusinessException("短信发送失败，进入失败重试过程，重试10次");
       }
        if(StringUtils.isNotBlank(vo.getCallBackUrl())) {
            // The parsed response object itself gets the uuid added and is then posted as the
            // callback's JSON body. This happens only after a successful send.
            Map map = jsonObject;
            map.put("uuid", vo.getUuid());
            log.info("短信发送回调接口参数执行：{}", JSON.toJSONString(map));
            String post = HttpUtil.post(vo.getCallBackUrl(), JSON.toJSONString(map));
            log.info("短信发送结果回调：{}", post);
        }

    }

    /**
     * Spring Retry matches this method to call by exception type and arguments. It runs once all
     * attempts have failed, so the caller sees no exception.
     */
    @Recover
    public void recover(BusinessException e, VariableSmsApiVO vo) {
        log.info("短信重试10次仍发送失败，不再发送：{}", vo.getMobile());
    }
}

/*
 * Wraps an external SMS provider for sending, delivery reports, account management and balance
 * lookups. Sending goes through RabbitMQ rather than straight to the provider: the request object
 * is published to a delayed exchange for a consumer to handle later. Every other method makes one
 * blocking HTTP GET through HttpUtils and returns the response body parsed into a JSONObject,
 * without checking any status field. The account methods build their query from
 * GlobalUtils.buildBaseParamMap and add their own fields, while the report and balance methods
 * forward the caller's map. The injected RabbitTemplate is the only state.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.CreateAccountVO;
import com.tormeria.patient.common.LogoutAccountVO;
import com.tormeria.patient.common.SearchAccountVO;
import com.tormeria.patient.common.UpdateAccountVO;
import com.tormeria.patient.common.VariableSmsApiVO;
import com.tormeria.patient.pojo.utils.GlobalUtils;
import com.tormeria.patient.service.SmsPushService;
import com.tormeria.patient.utils.HttpUtils;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmsPushServiceImpl implements SmsPushService {

    private static final Logger log = LoggerFactory.getLogger(SmsPushServiceImpl.class);

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Override
    public void variableSmsApi(VariableSmsApiVO vo) {
        log.info("短信变量发送接口：{}", JSON.toJSONString(vo));
        //推送到mq延迟队列
        rabbitTemplate.convertAndSend("logistics.delayed_exchange_pre_new", "sms.routing.key.dev",
                vo, message -> {
                    // A delayed-message exchange reads x-delay as milliseconds, so 300 holds the
                    // message about 0.3 seconds before it is routed.
                    message.getMessageProperties().setHeader("x-delay", 300);
                    log.info("发送短信队列 rabbitmq: " + JSONObject.toJSONString(message));
                    return message;
                });
    }

    @Override
    public JSONObject smsReport(Map map) {
        // Serialising and reparsing makes a separate map from the caller's, and that map is what
        // HttpUtils receives as the query parameters.
        Map paramMap = JSON.parseObject(JSON.toJSONString(map), Map.class);
        String response = HttpUtils.get("https://api.guoyangyun.com", "/api/sms/smsReport.htm", paramMap);
        log.info("短信回执报告（状态报告）：{}", response);
        // The provider's JSON body is returned as it is, so callers must inspect its result fields
        // themselves.
        return JSONObject.parseObject(response);
    }

    @Override
    public JSONObject createAccount(CreateAccountVO vo) {
        // Every account call starts from the shared base map, so they all carry the same common
        // parameters before the account-specific ones are added.
        Map<String, String> paramMap = GlobalUtils.buildBaseParamMap();
        paramMap.put("username", vo.getUsername());
        paramMap.put("corp", vo.getCorp());
        paramMap.put("password", vo.getPassword());
        String response = HttpUtils.get("https://api.guoyangyun.com", "/api/user/createAccount.htm", paramMap);
        return JSONObject.parseObject(response);
    }

    @Override
    public JSONObject updateAccount(UpdateAccountVO vo) {
        Map<String, String> paramMap = GlobalUtils.buildBaseParamMap();
        paramMap.put("username", vo.getUsername());
        paramMap.put("corp", vo.getCorp());
        paramMap.put("password", vo.getPassword());
        // Status is sent as a plain string, with the same fields as createAccount plus this one.
        paramMap.put("status", vo.getStatus());
        String response = HttpUtils.get("https://api.guoyangyun.com", "/api/user/updateAccount.htm", paramMap);
        return JSONObject.parseObject(response);
    }

    @Override
    public JSONObject searchAccount(SearchAccountVO vo) {
        Map<String, String> paramMap = GlobalUtils.buildBaseParamMap();
        paramMap.put("username", vo.getUsername());
        // A lookup needs only the username on top of the base parameters.
        String response = HttpUtils.get("https://api.guoyangyun.com", "/api/user/searchAccount.htm", paramMap);
        return JSONObject.parseObject(response);
    }

    @Override
    public JSONObject logoutAccount(LogoutAccountVO vo) {
        Map<String, String> paramMap = GlobalUtils.buildBaseParamMap();
        paramMap.put("username", vo.getUsername());
        // Logout also identifies the account by username alone.
        String response = HttpUtils.get("https://api.guoyangyun.com", "/api/user/logoutAccount.htm", paramMap);
        return JSONObject.parseObject(response);
    }

    @Override
    public JSONObject smsBalance(Map map) {
        // The same copy-and-forward approach as smsReport, sent to the balance endpoint.
        Map paramMap = JSON.parseObject(JSON.toJSONString(map), Map.class);
        String response = HttpUtils.get("https://api.guoyangyun.com", "/api/sms/smsBalance.htm", paramMap);
        return JSONObject.parseObject(response);
    }

}

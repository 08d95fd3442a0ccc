/*
 * Two public calls share one private post: getMlOrderList parses the reply's data into a page DTO,
 * and syncMlOrder ignores the reply. post builds fresh signed headers for every call and sends the
 * JSON body. It turns both I/O errors and non-200 codes into BusinessException, so a caller only
 * ever sees a successful reply. appId and appSecret come from MLPushMainConfig, while the URL and
 * sign key are passed in by the caller.
 */
package com.tormeria.patient.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.config.MLPushMainConfig;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.order.ml.MLResponseOrderPageListDto;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestOrderListVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestSyncStatusVO;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.SHAUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ML (美零) order API. JSON POSTs signed like the ML goods calls: headers appId, appSecret,
 * timeStamp and sign = SHAUtil.createSign(headers + {body: JSON body}, signKey). Success is
 * code "200"; the payload is in "data".
 */
@Component
public class MLManage {

    private static final Logger log = LoggerFactory.getLogger(MLManage.class);

    @Autowired
    private MLPushMainConfig mlPushMainConfig;

    public MLResponseOrderPageListDto getMlOrderList(String url, MLRequestOrderListVO vo, String signKey) {
        JSONObject result = post(url, JSON.toJSONString(vo), signKey);
        // post has already thrown unless the code was 200, so result is non-null here; a missing
        // data field parses to a null DTO.
        return JSON.parseObject(result.getString("data"), MLResponseOrderPageListDto.class);
    }

    public void syncMlOrder(String url, MLRequestSyncStatusVO vo, String signKey) {
        post(url, JSON.toJSONString(vo), signKey);
    }

    private JSONObject post(String url, String body, String signKey) {
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", mlPushMainConfig.getMlAppId());
        headers.put("appSecret", mlPushMainConfig.getMlAppSecret());
        // The timestamp is taken on each call, so every request carries a new sign.
        headers.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        JSONObject signJSONObject = new JSONObject();
        signJSONObject.putAll(headers);
        signJSONObject.put("body", body);
        // sign is added to headers only after signJSONObject has been filled, so the sign never
        // covers itself; the signed map is headers plus the raw body string.
        headers.put("sign", SHAUtil.createSign(signJSONObject, signKey));
        log.info("美零订单接口请求，路径为:{}，传参为：{}", url, body);
        String result;
        try {
            // The same headers that were signed, now including sign, are sent as HTTP headers with
            // the JSON body.
            result = HttpUtils.doPost(url, body, Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType(), headers);
        } catch (IOException e) {
            log.error("美零订单接口请求失败", e);
            throw new BusinessException("美零订单接口请求失败:" + e.getMessage());
        }
        log.info("result : {}", result);
        JSONObject jsonObject = JSON.parseObject(result);
        // A null object covers an empty reply. The raw reply text goes into the exception message
        // so the ML error is visible to the caller.
        if (jsonObject == null || !"200".equals(jsonObject.getString("code"))) {
            throw new BusinessException("美零订单接口返回失败:" + result);
        }
        return jsonObject;
    }
}

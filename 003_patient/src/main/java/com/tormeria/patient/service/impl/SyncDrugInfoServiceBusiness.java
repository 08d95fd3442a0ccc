/*
 * Pushes drug price and stock updates to an external goods API whose host, credentials and signing
 * key come from MLDrugInfoConfig. Both methods follow the same protocol. They put appId,
 * appSecret, mchId and a millisecond timestamp into the request headers. They sign those four
 * values plus the JSON body with SHAUtil.createSign and add the result as a sign header. They then
 * POST the JSON and accept a response only when its code is "200", returning its msg. Every
 * failure is logged and rethrown as a BusinessException whose message carries a fixed prefix.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.config.MLDrugInfoConfig;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.sync.drug.DrugPriceInfoDto;
import com.tormeria.patient.pojo.dto.sync.drug.DrugStockInfoDto;
import com.tormeria.patient.service.ISyncDrugInfoService;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.SHAUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SyncDrugInfoServiceBusiness implements ISyncDrugInfoService {

    private static final Logger log = LoggerFactory.getLogger(SyncDrugInfoServiceBusiness.class);

    @Autowired
    private MLDrugInfoConfig mlDrugInfoConfig;

    @Override
    public String drugPrice(List<DrugPriceInfoDto> drugPriceInfoDto) {
        // The path is appended directly, so the configured host URL must end with a slash.
        String requestUrl = mlDrugInfoConfig.getMlHostUrl()+"goods/updatePrice";
        log.info("示例连锁药房药品价格请求美零信息，路径为:{}，传参为：{}", requestUrl,JSON.toJSONString(drugPriceInfoDto));
        try {
            String appId = mlDrugInfoConfig.getMlAppId();
            String appSecret = mlDrugInfoConfig.getMlAppSecret();
            String mchId = mlDrugInfoConfig.getMlMchId();
            // This is milliseconds since the epoch, and the same value goes into both the header
            // and the signature input.
            String timeStamp = String.valueOf(new Date().getTime());

            Map<String, String> headers = new HashMap<>();
            headers.put("appId", appId);
            headers.put("appSecret", appSecret);
            headers.put("mchId", mchId);
            headers.put("timeStamp", timeStamp);

            // The signature input is the four header values plus the serialised body under the key
            // "body". The body is serialised by the same static fastjson method as the posted
            // payload, so the signed text matches what is sent.
            JSONObject signJSONObject = new JSONObject();
            signJSONObject.putAll(headers);
            signJSONObject.put("body", JSONObject.toJSONString(drugPriceInfoDto));
            String sign = SHAUtil.createSign(signJSONObject, mlDrugInfoConfig.getMlSignKey());
            // The sign header is added only after signing, so it is not part of its own input.
            headers.put("sign", sign);

            //日志中不输出密钥
            Map<String, String> logHeaders = new HashMap<>(headers);
            logHeaders.remove("appSecret");
            log.info("请求头参数:{}", logHeaders);
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(drugPriceInfoDto),
                    Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType(), headers);
            log.info("result : {}",result);
            // A null or empty body is treated as a failure before any parsing.
            if(StringUtils.isEmpty(result)){
                throw new BusinessException("示例连锁药房药品价格请求美零信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // The code is read as a string, so a numeric 200 and a string "200" both pass, while a
            // missing or blank code fails.
            if(StringUtils.isBlank(code) || !"200".equalsIgnoreCase(code)){
                throw new BusinessException(result);
            }
            // msg is returned as the result and may be null if the response has no such field.
            return jsonObject.getString("msg");
        } catch (Exception e) {
            log.error("示例连锁药房药品价格请求美零信息，返回数据为失败"+e.getMessage(), e);
            throw new BusinessException("示例连锁药房药品价格请求美零信息，返回数据为失败"+e.getMessage());
        }
    }

    @Override
    public String drugStock(List<DrugStockInfoDto> drugStockInfoDto) {
        String requestUrl = mlDrugInfoConfig.getMlHostUrl()+"goods/updateStock";
        log.info("示例连锁药房药品库存请求美零信息，路径为:{}，传参为：{}",requestUrl,JSON.toJSONString(drugStockInfoDto));
        try {
            Map<String, String> headers = new HashMap<>();
            String appId = mlDrugInfoConfig.getMlAppId();
            String appSecret = mlDrugInfoConfig.getMlAppSecret();
            String mchId = mlDrugInfoConfig.getMlMchId();
            String timeStamp = String.valueOf(new Date().getTime());

            headers.put("appId", appId);
            headers.put("appSecret", appSecret);
            headers.put("mchId", mchId);
            headers.put("timeStamp", timeStamp);
            JSONObject signJSONObject = new JSONObject();
            signJSONObject.putAll(headers);
            // The body must be signed exactly as posted below, or the signature will not match.
            signJSONObject.put("body", JSONObject.toJSONString(drugStockInfoDto));
            String sign = SHAUtil.createSign(signJSONObject, mlDrugInfoConfig.getMlSignKey());
            headers.put("sign", sign);

            // The headers sent include appSecret and the computed sign.
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(drugStockInfoDto),
                    Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType(), headers);

            log.info("result : {}",result);
            if(StringUtils.isEmpty(result)){
                throw new BusinessException("示例连锁药房药品库存请求美零信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if(StringUtils.isBlank(code) || !"200".equalsIgnoreCase(code)){
                throw new BusinessException(result);
            }

            return jsonObject.getString("msg");
        }catch (Exception e) {
            log.error("示例连锁药房药品库存请求美零信息，返回数据为失败"+e.getMessage(), e);
            throw new BusinessException("示例连锁药房药品库存请求美零信息，返回数据为失败"+e.getMessage());
        }
    }
}

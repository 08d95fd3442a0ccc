/*
 * Performs three HTTP calls against caller-built URLs and reads their JSON replies. The first two
 * calls treat a non-blank errcode other than "0" as a failure. Each method has its own failure
 * policy. wxAppletRequest always turns a failure into a BusinessException. sendMessage logs any
 * failure and returns an empty PatientEduSendMessageVo. getWxToken throws only on an empty body
 * and otherwise returns whatever access_token holds. No state is shared between calls, so the
 * methods can be called in any order.
 */
package com.tormeria.patient.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.wx.WxAppletResponseDto;
import com.tormeria.patient.pojo.vo.edu.PatientEduSendMessageVo;
import com.tormeria.patient.utils.HttpUtils;

import java.util.Map;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.springframework.stereotype.Component;

/**
 * 微信接口管理
 **/
@Slf4j
@Component
public class WXAppletManage {



    /**
     * 发送微信登录请求，并获取返回信息
     */
    public WxAppletResponseDto wxAppletRequest(String requestUrl) {
        log.info("请求微信登录，路径为:{}", requestUrl);
        try {
            // A plain GET on the URL as given, so any query parameters must already be encoded
            // into requestUrl, whereas getWxToken hands HttpUtils a separate parameter map.
            String result = HttpUtils.get(requestUrl);
            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("请求微信登录，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String errcode = jsonObject.getString("errcode");
            // A missing, blank or "0" errcode counts as success and falls through to the DTO
            // mapping. equalsIgnoreCase changes nothing for numeric codes.
            if (StringUtils.isNotBlank(errcode) && !"0".equalsIgnoreCase(errcode)) {
                // Known codes get their own message. Any other non-zero value, such as "12345",
                // reaches the default branch.
                switch (errcode) {
                    case "41008":
                        throw new BusinessException("高风险等级用户，小程序登录拦截。");
                    case "40029":
                        throw new BusinessException("code 无效");
                    case "45011":
                        throw new BusinessException("API 调用太频繁，请稍候再试");
                    case "-1":
                        throw new BusinessException("系统繁忙，此时请开发者稍候再试");
                    default:
                        throw new BusinessException("获取openId获取异常");
                }
            }
            // Copies the reply onto the DTO by field name. Keys absent from the JSON leave the
            // matching DTO fields at their defaults.
            WxAppletResponseDto responseDTO = JSON.toJavaObject(jsonObject, WxAppletResponseDto.class);
            if (Objects.isNull(responseDTO)) {
                throw new BusinessException("请求微信accessToken对象为空");
            }
            return responseDTO;
        } catch (Exception e) {
            log.error("请求微信登录，返回数据为失败" + e.getMessage(), e);
            throw new BusinessException("请求微信登录，返回数据为失败" + e.getMessage());
        }
    }

    /**
     * 发送订阅消息，失败时返回空对象
     */
    public PatientEduSendMessageVo sendMessage(String requestUrl, Map<String, Object> bodyParam) {
        log.info("请求微信发送订阅消息，路径为:{},请求体：{}", requestUrl, JSON.toJSONString(bodyParam));
        try {
            // The map is serialised to a JSON string and posted with UTF-8 charset and the
            // application/json content type.
            String result = HttpUtils.doPost(requestUrl,
                    JSON.toJSONString(bodyParam),
                    Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType()
            );
            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("请求失败，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String errcode = jsonObject.getString("errcode");
            if (StringUtils.isNotBlank(errcode) && !"0".equalsIgnoreCase(errcode)) {
                switch (errcode) {
                    case "40001":
                        throw new BusinessException("获取 access_token 时 AppSecret 错误，或者 access_token 无效");
                    case "40003":
                        throw new BusinessException("不合法的 OpenID");
                    case "40014":
                        throw new BusinessException("不合法的 access_token");
                    case "40037":
                        throw new BusinessException("高不合法的 template_id");
                    default:
                        throw new BusinessException("其他异常");
                }
            }
            PatientEduSendMessageVo responseDTO = JSON.toJavaObject(jsonObject, PatientEduSendMessageVo.class);
            if (Objects.isNull(responseDTO)) {
                throw new BusinessException("请求微信对象为空");
            }
            return responseDTO;
        } catch (Exception e) {
            log.error("请求异常，返回数据为失败" + e.getMessage(), e);
            return new PatientEduSendMessageVo();
        }
    }


    /**
     * 获取token
     */
    public String getWxToken(String requestUrl, Map<String, String> bodyParam) {
        log.info("请求微信发送订阅消息，路径为:{},请求体：{}", requestUrl, JSON.toJSONString(bodyParam));
        // There is no try/catch in this method, so exceptions from the HTTP call or from JSON
        // parsing reach the caller unwrapped.
        String result = HttpUtils.get(requestUrl,bodyParam);
        if (StringUtils.isEmpty(result)) {
            throw new BusinessException("请求失败，返回数据为空");
        }
        JSONObject jsonObject = JSON.parseObject(result);
        // getString yields null when the key is absent, so a reply carrying only an errcode
        // returns null instead of throwing.
        String accessToken = jsonObject.getString("access_token");
        return accessToken;
    }

}

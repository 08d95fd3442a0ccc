package com.tormeria.patient.service;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.CreateAccountVO;
import com.tormeria.patient.common.LogoutAccountVO;
import com.tormeria.patient.common.SearchAccountVO;
import com.tormeria.patient.common.UpdateAccountVO;
import com.tormeria.patient.common.VariableSmsApiVO;

import java.util.Map;

/**
  *@description: 短信推送平台接口(可变内容推送异步)
  */
public interface SmsPushService {
    /**
     * @param request 短信信息
     */
    void variableSmsApi(VariableSmsApiVO request);

    /**
     * @param request
     * @return
     */
    JSONObject smsReport(Map request);

    /**
     * @param request
     * @return
     */
    JSONObject createAccount(CreateAccountVO request);

    /**
     * @param request
     * @return
     */
    JSONObject updateAccount(UpdateAccountVO request);

    /**
     * @param request
     * @return
     */
    JSONObject searchAccount(SearchAccountVO request);

    /**
     * @param request
     * @return
     */
    JSONObject logoutAccount(LogoutAccountVO request);

    /**
     * @param request
     * @return
     */
    JSONObject smsBalance(Map request);
}

package com.tormeria.patient.service;

import com.tormeria.patient.common.VariableSmsApiVO;

/**
  *@description: 重试发送短信接口(同步)
  */
public interface SmsPushRetryService {
    /**
     * @param request 短信信息
     */
    void call(VariableSmsApiVO request);
}

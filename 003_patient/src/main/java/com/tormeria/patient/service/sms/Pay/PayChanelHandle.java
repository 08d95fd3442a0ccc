/*
 * Contract for a payment channel: an implementation requests prepayment for an order, trade
 * number, amount and notify URL, and wraps the gateway reply.
 */
package com.tormeria.patient.service.sms.Pay;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.pay.CreateOrderDto;

import java.math.BigDecimal;

public interface PayChanelHandle {
 BaseResponse<JSONObject> pay(CreateOrderDto createOrderDto, String outTradeNo
            , BigDecimal payAmount, String callBackUrl);
}

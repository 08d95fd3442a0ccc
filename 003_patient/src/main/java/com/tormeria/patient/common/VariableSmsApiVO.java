package com.tormeria.patient.common;

import java.io.Serializable;

import lombok.Data;

/**
 * One variable-content SMS send request. Sent through RabbitMQ with Java serialization.
 */
@Data
public class VariableSmsApiVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appKey;

    private String appSecret;

    private String smsid;

    private String mobile;

    private String content;

    private String subport;

    private String sendtime;

    /** where the provider's reply is posted after a successful send */
    private String callBackUrl;

    /** batch id returned with the reply to callBackUrl */
    private String uuid;
}

package com.tormeria.patient.common;

import lombok.Data;

/**
 * One entry of the SMS provider's send reply "data" list.
 */
@Data
public class SmsSendParseDto {

    private String smsid;

    private String mobile;

    private String code;

    private String msg;
}

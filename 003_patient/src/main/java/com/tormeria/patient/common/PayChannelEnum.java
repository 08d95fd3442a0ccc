/*
 * Lists the payment channels, each pairing a code identical to its constant name with a
 * human-readable Chinese description.
 */
package com.tormeria.patient.common;

public enum PayChannelEnum {

    APP("APP","APP支付渠道"),

    WX_XCX("WX_XCX","微信小程序支付"),

    QR_CODE("QR_CODE","二维码"),

    WX_H5("WX_H5","微信H5支付");

    private String value;
    private String desc;

    PayChannelEnum(String value, String desc){
        this.value=value;
        this.desc=desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

}

/*
 * Reports an account's figures for one period: opening and closing balances, top-ups, purchases,
 * and total, plain sms, marketing sms and voice spending.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderQueryRespVo {

    /**
     * Each amount defaults to 0.0, so fields never set read as zero rather than null.
     */
    @ApiModelProperty("当期末余额")
    private Double balance=0.0;

    @ApiModelProperty("当期初余额")
    private Double headerBalance=0.0;

    @ApiModelProperty("当期充值")
    private Double pay=0.0;

    @ApiModelProperty("当期购买")
    private Double buy=0.0;

    @ApiModelProperty("当期总消费")
    private Double payPackageTotal=0.0;

    @ApiModelProperty("当期普通短信消费")
    private Double payPackageSmsBase=0.0;

    @ApiModelProperty("当期营销短信消费")
    private Double payPackageSmsMarketing=0.0;

    @ApiModelProperty("当期语音消费")
    private Double payPackageVoice=0.0;
}

/*
 * balance and totalUsage are strings, so the counts need parsing before any arithmetic, such as
 * adding them for a total.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 短信平台余额接口 data 的一项
 */
@Data
public class SmsBalanceDto {
    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("剩余条数")
    private String balance;

    @ApiModelProperty("已使用条数")
    private String totalUsage;
}

/*
 * Holds one row of an SMS usage log for API responses; Lombok generates accessors, equals,
 * hashCode, toString and both constructors, and the Swagger annotations only label fields in the
 * API docs.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 功能描述:短信用量日志
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SendSmsListVo {
    /**
     * The all-arguments constructor takes values in this declaration order, so moving or adding
     * fields changes its signature.
     */
    @ApiModelProperty(value = "姓名")
    private String patientName;

    @ApiModelProperty(value = "接收号码")
    private String patientPhone;

    @ApiModelProperty(value = "用户类型")
    private String personType;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "门店名称")
    private String storeName;

    @ApiModelProperty(value = "发送内容")
    private String smsContent;

    @ApiModelProperty(value = "创建时间")
    private Date smsCreateTime;

    @ApiModelProperty(value = "发送时间")
    private Date smsSendTime;

    /**
     * Unit price in yuan, kept apart from the billed count; no total is computed here.
     */
    @ApiModelProperty(value = "短信价格(元)")
    private Double smsUnitPrice;

    @ApiModelProperty(value = "计费条数")
    private Integer smsCount;

    @ApiModelProperty(value = "任务名称/短信主题")
    private String taskName;

    @ApiModelProperty(value = "发送人")
    private String smsSendPerson;

    @ApiModelProperty(value = "发送状态")
    private String smsSendStatus;
}

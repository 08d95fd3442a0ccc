/*
 * One row of a telephone detail listing: the person and number, store, call record id, start and
 * end times, duration, price, caller and status. Lombok supplies accessors and constructors; the
 * all-args constructor takes the fields in declaration order.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PersonTelDetailListVo {

    @ApiModelProperty(value = "姓名")
    private String patientName;

    @ApiModelProperty(value = "通话号码")
    private String telPhone;

    @ApiModelProperty(value = "用户类型")
    private String personType;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "门店名称")
    private String storeName;

    @ApiModelProperty(value = "录音id")
    private String callRecordId;

    @ApiModelProperty(value = "创建时间")
    private Date telCreateTime;

    @ApiModelProperty(value = "结束时间")
    private Date telEndTime;

    /**
     * Duration and price are held as text, so any arithmetic on them needs parsing first.
     */
    @ApiModelProperty(value = "通话时长(分钟)")
    private String duration;

    @ApiModelProperty(value = "电话价格")
    private String telPerAmount;

    @ApiModelProperty(value = "拨打人")
    private String caller;

    @ApiModelProperty(value = "电话状态")
    private String telStatus;


}

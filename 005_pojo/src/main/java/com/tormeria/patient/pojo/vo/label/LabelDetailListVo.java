/*
 * Gathers one member's details for a label's member list: name, card number, phone, sex, the
 * opening and current stores, the assigned clerk and the store creation time. The all-arguments
 * constructor takes its values in field order.
 */
package com.tormeria.patient.pojo.vo.label;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LabelDetailListVo {
    @ApiModelProperty(value = "姓名")
    private String memberName;
    @ApiModelProperty(value = "会员卡号")
    private String memberNo;
    @ApiModelProperty(value = "会员手机号")
    private String memberPhone;
    @ApiModelProperty(value = "会员性别")
    private String memberSex;
    @ApiModelProperty(value = "开卡门店")
    private String storeCreateName;
    @ApiModelProperty(value = "所属店员")
    private String createPerson;
    @ApiModelProperty(value = "所属门店")
    private String storeName;
    /**
     * Jackson writes and reads this Date as a "yyyy-MM-dd HH:mm:ss" string in Asia/Shanghai time,
     * not as a numeric timestamp.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone ="Asia/Shanghai")
    private Date storeCreateTime;


}

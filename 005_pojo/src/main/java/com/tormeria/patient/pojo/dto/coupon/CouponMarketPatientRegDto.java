/*
 * Holds a patient's registration details for coupon marketing as a mutable bean, with accessors,
 * equals, hashCode and toString over every field, and constructors following the field order.
 */
package com.tormeria.patient.pojo.dto.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketPatientRegDto {

    @ApiModelProperty(name = "患者姓名")
    private String patientName;

    @ApiModelProperty(name = "患者电话")
    private String patientPhone;

    @ApiModelProperty(name = "患者会员卡号")
    private String patientMemberNo;

    @ApiModelProperty(name = "患者性别1男2女")
    private String patientSex;

    @ApiModelProperty(name = "患者生日")
    private String patientBirthday;

    /**
     * Stored independently of patientBirthday; nothing here derives one from the other, so callers
     * keep them consistent.
     */
    @ApiModelProperty(value = "年龄")
    private Integer age;

    @ApiModelProperty(value = "开卡门店")
    private String activeStoreName;

    @ApiModelProperty(name = "患者id")
    private String patientId;
}

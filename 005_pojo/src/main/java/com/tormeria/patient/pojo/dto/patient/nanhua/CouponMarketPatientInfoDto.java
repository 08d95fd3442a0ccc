/*
 * Plain data holder for one patient's name, phone, member number, sex, birthday, opening store and
 * id, all kept as strings. Lombok generates accessors, equals/hashCode/toString, a no-argument
 * constructor and an all-argument constructor that takes the fields in declaration order.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketPatientInfoDto {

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

    @ApiModelProperty("开卡门店")
    private String storeName;

    @ApiModelProperty(name = "患者id")
    private String patientInfoId;

}

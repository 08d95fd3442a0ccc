/*
 * Groups the sign-in condition for one patient education record: the login user, patient mobile,
 * WeChat openId, the record's primary key and the sign-in status, with Lombok-generated accessors
 * and constructors.
 */
package com.tormeria.patient.pojo.qo.edu;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SignConditionQo {
    @ApiModelProperty(value = "登陆人员id")
    private String userId;
    @ApiModelProperty(value = "患者手机号")
    private String mobile;
    @ApiModelProperty(value = "签到状态")
    private Integer signStatus;
    @ApiModelProperty(value = "主键id")
    private Long patientEduId;
    @ApiModelProperty(value = "微信openId")
    private String touser;
}

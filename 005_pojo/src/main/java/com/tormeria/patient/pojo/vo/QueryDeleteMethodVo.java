/*
 * Carries four string options, each naming a kind of member to remove from a query result; Lombok
 * @Data generates the accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryDeleteMethodVo {

    @ApiModelProperty("剔除已发短信的会员")
    private String deleteSmsPatient;

    @ApiModelProperty("剔除已消费的会员")
    private String deleteConsumerPatient;

    @ApiModelProperty("剔除已回访的会员")
    private String deleteFollowPatient;

    @ApiModelProperty("剔除已发优惠券的会员")
    private String deleteCouponPatient;


}

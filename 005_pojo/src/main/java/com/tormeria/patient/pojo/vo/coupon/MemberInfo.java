/*
 * One member entry of a coupon send request: card number, the member's store code and a redemption
 * code.
 */
package com.tormeria.patient.pojo.vo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MemberInfo {
    @ApiModelProperty("会员卡号")
    private String card_id;

    @ApiModelProperty("会员所属门店编码")
    private String shop_id;

    @ApiModelProperty("核销码")
    private String check_code;
}

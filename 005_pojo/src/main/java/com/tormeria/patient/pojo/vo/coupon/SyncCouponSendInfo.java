/*
 * Coupon send request: a batch of the rule named by coupon_id, issued to the members listed in
 * member_info.
 */
package com.tormeria.patient.pojo.vo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SyncCouponSendInfo {
    @ApiModelProperty("批次号")
    private String batch_num;

    @ApiModelProperty("优惠券规则id")
    private String coupon_id;

    @ApiModelProperty("类型 4.示例连锁")
    private String type;

    /**
     * Kept as a string, so nothing here checks the yyyy-MM-dd HH:mm:ss format.
     */
    @ApiModelProperty("代金券开始时间 格式yyyy-MM-dd HH:mm:ss")
    private String begin_date;

    private List<MemberInfo> member_info;
}

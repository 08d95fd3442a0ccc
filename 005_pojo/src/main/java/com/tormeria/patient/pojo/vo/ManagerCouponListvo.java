/*
 * Holds the filters for a coupon listing (name-or-code search text, creation time range, status
 * and channel codes) with ids, paging values and drug codes; Lombok @Data generates the accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ManagerCouponListvo {

    private String userId;
    private String pharmaceuticalId;
    @ApiModelProperty("优惠券名称/编码")
    private String search;
    @ApiModelProperty("创建时间开始")
    private String createTimeBegin;
    @ApiModelProperty("创建时间结束")
    private String createTimeEnd;
    @ApiModelProperty("1待投放2已投放3废弃")
    private Integer couponStatus;
    @ApiModelProperty("投放渠道类型1合约购药")
    private Integer useChannel;
    private Integer pageIndex;
    private Integer pageSize;
    /**
     * Without an initializer this list stays null until set, and the generated setter keeps the
     * reference it is given.
     */
    private List<String> drugCodes;
}

/*
 * Query object carrying the caller id, paging values and filters for a coupon marketing activity
 * query. Lombok generates accessors, equals, hashCode, toString, an empty constructor and a
 * constructor taking every field.
 */
package com.tormeria.patient.pojo.qo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so inserting or moving a field
 * shifts positional callers.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketQo {

    @ApiModelProperty(value = "登陆人员id")
    private String userId;
    /**
     * 开始页
     */
    @ApiModelProperty(value = "开始页")
    private Integer pageIndex;

    /**
     * 页大小
     */
    @ApiModelProperty(value = "页大小")
    private Integer pageSize;

    @ApiModelProperty(value = "营销主题")
    private String marketTheme;

    @ApiModelProperty(value = "营销类型")
    private Integer marketType;

    @ApiModelProperty(value = "活动状态")
    private Integer activityStatus;

    /**
     * Both activity times are plain strings, and no format is checked here.
     */
    @ApiModelProperty(value = "活动开始时间")
    private String activityStartTime;

    @ApiModelProperty(value = "活动结束时间")
    private String activityEndTime;

    @ApiModelProperty(value = "创建人")
    private String createPerson;

    @ApiModelProperty(value = "品牌id")
    private String brandId;
}

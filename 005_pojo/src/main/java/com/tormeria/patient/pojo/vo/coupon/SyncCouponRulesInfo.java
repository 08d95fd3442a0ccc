/*
 * Coupon rule payload for syncing, with accessors generated by Lombok. Several fields are integer
 * codes, and their values decide which other fields are read and how.
 */
package com.tormeria.patient.pojo.vo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SyncCouponRulesInfo {
    @ApiModelProperty("药店id")
    private List<String> shop_ids;

    @ApiModelProperty("药品id")
    private List<String> good_ids;

    @ApiModelProperty("零售中心id")
    private List<String> center_ids;

    @ApiModelProperty("优惠券类型1.代金券2.折扣券3.礼品券")
    private Integer coupon_type;

    @ApiModelProperty("优惠券发放类型,1电子券")
    private Integer coupon_form;

    @ApiModelProperty("优惠券名称")
    private String coupon_name;

    @ApiModelProperty("适用客户 1所有,2会员,3非会员")
    private Integer customrange;

    /**
     * goodsrang decides how good_ids is read: 1 ignores it, 2 includes only the listed goods, and
     * 3 excludes the listed goods while allowing all others.
     */
    @ApiModelProperty("适用货品 1.所有货品 （good_ids可为空，不限定货品参与此优惠券的发放）2.限定货品 （good_ids不可为空，限定good_ids货品参与此优惠券的发放）" +
            "3.排除货品（good_ids不可为空，限定good_ids货品不参与此优惠券的发放，除good_ids外其他货品参与此优惠券的发放）")
    private Integer goodsrang;

    @ApiModelProperty("编号规则名 1.波次号 2.年月序号 3.年月日序号 4.纸质卷号")
    private Integer serialnoid;

    /**
     * time_type 0 reads effective_days, while 1 reads begin_date and end_date.
     */
    @ApiModelProperty("有效时间类型0：领取后几天后到期（effective_days）1：时间段（begin_date、end_date）")
    private Integer time_type;

    @ApiModelProperty("自领取起有效天数")
    private Integer effective_days;

    @ApiModelProperty("有效期开始时间")
    private String begin_date;

    @ApiModelProperty("有效期结束日期")
    private String end_date;

    /**
     * A string because its content follows coupon_type: an amount for 1, a discount for 2, a gift
     * name for 3.
     */
    @ApiModelProperty("优惠金额/折扣/礼品名称")
    private String coupon_amount;

    @ApiModelProperty("最低消费金额")
    private Double limit_amount;

    @ApiModelProperty("优惠券描述")
    private String coupon_desc;

    @ApiModelProperty("来源:3.示例连锁")
    private Integer comefrom;
}

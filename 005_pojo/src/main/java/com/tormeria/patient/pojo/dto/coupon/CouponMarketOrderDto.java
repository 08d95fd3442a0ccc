/*
 * Carries one coupon-market order record as a mutable bean: patient contact, visiting staff, store
 * identifiers and order values. Lombok generates the accessors, a no-argument constructor and an
 * all-arguments constructor whose parameters follow the field order below, so reordering fields
 * changes that constructor's signature.
 */
package com.tormeria.patient.pojo.dto.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class CouponMarketOrderDto {

    private String id;

    private String patientIds;

    private String storeId;

    private String drugId;

    /**
     * Boxed Double, so it is null when unset and unboxing it without a check throws
     * NullPointerException.
     */
    private Double orderAmount;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;

    @ApiModelProperty(value = "回访人员id")
    private String visitId;

    @ApiModelProperty(value = "回访人员姓名")
    private String visitName;

    @ApiModelProperty(value = "回访人联系电话")
    private String visitTelephone;

    @ApiModelProperty(value = "回访人员工号")
    private String visitEmplNo;

    @ApiModelProperty(value = "回访门店id")
    private String visitStoreId;

    @ApiModelProperty(value = "回访门店名称")
    private String storeName;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    private Integer duration;

    private String activeStoreId;

    private String lastSaleStoreId;
}

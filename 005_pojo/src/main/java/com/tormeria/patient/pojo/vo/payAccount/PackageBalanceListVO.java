/*
 * Row model for the package-balance list. It is both the API response shape described by the
 * Swagger annotations and an EasyPOI Excel export row, where each field's orderNum places its
 * column from 0 to 12. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PackageBalanceListVO {
    @Excel(name = "订单编号",orderNum = "0")
    @ApiModelProperty(value = "订单编号")
    private String orderSeq;
    @Excel(name = "商品名称",orderNum = "1")
    @ApiModelProperty(value = "商品名称")
    private String productName;
    @Excel(name="商品类型",orderNum = "2")
    @ApiModelProperty(value = "商品类型")
    private String packageType;
    @Excel(name = "套餐单价(元)",orderNum = "3")
    @ApiModelProperty(value = "套餐单价(元)")
    private Double unitPackagePrice;
    @Excel(name = "数量(件)",orderNum = "4")
    @ApiModelProperty(value = "数量(件)")
    private Integer buyCount;
    @Excel(name = "实付款(元)",orderNum = "5")
    @ApiModelProperty(value = "实付款(元)")
    private Double payAmount;
    /**
     * The three quota fields are strings, not numbers, so they are returned and exported as
     * whatever text the caller sets.
     */
    @Excel(name = "权益总量",orderNum = "6")
    @ApiModelProperty(value = "权益总量")
    private String comboQuota;
    @Excel(name = "已用数量",orderNum = "7")
    @ApiModelProperty(value = "已用数量")
    private String usedQuota;
    @Excel(name = "剩余数量",orderNum = "8")
    @ApiModelProperty(value = "剩余数量")
    private String balanceQuota;
    /**
     * Starts as the permanently-valid label, which a row keeps unless a setter replaces it,
     * including with null.
     */
    @Excel(name = "有效期截止时间",orderNum = "9")
    @ApiModelProperty(value = "有效期截止时间")
    private String validityTime = "永久有效";
    @Excel(name = "下单时间",orderNum = "10")
    @ApiModelProperty(value = "下单时间")
    private String createTime;
    @Excel(name = "支付方式",orderNum = "11")
    @ApiModelProperty(value = "支付方式")
    private String payChannel;
    @Excel(name = "支付时间",orderNum = "12")
    @ApiModelProperty(value = "支付时间")
    private String payTime;
}

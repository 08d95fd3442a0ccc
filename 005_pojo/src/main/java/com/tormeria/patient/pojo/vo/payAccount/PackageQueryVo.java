/*
 * Carries package order query filters and paging values, each described for Swagger, with Lombok
 * @Data providing accessors.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PackageQueryVo {
    /**
     * Every field is a String or boxed type, so an unset filter or page value stays null and can
     * be told apart from zero.
     */
    @ApiModelProperty("商户id")
    private String pharmaceuticalId;
    @ApiModelProperty("套餐类型")
    private Integer packageType;
    @ApiModelProperty("支付状态,1待支付,2已支付,5已退款")
    private Integer payStatus;
    @ApiModelProperty("充值类型")
    private Integer payChannel;
    @ApiModelProperty("0待使用,1使用中,2已用完")
    private Integer useStatus;
    @ApiModelProperty("订单号")
    private String orderSeq;
    /**
     * Range bounds are plain Strings, so their format is set by whoever fills them.
     */
    @ApiModelProperty("创建时间起")
    private String createTimeStart;
    @ApiModelProperty("创建时间止")
    private String createTimeEnd;
    @ApiModelProperty("充值时间起")
    private String payTimeStart;
    @ApiModelProperty("充值时间止")
    private String payTimeEnd;
    @ApiModelProperty("当前页")
    private Integer pageIndex;
    @ApiModelProperty("页容量")
    private Integer pageSize;
    @ApiModelProperty("记录数")
    private Integer count;
}

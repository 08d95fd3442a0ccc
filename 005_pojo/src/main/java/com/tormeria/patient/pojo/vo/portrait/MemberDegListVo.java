/*
 * Carries one store's member counts per membership tier for an API response and an Excel export.
 * Lombok generates the accessors and both constructors, Swagger reads the property descriptions,
 * and easypoi turns each @Excel field into a sheet column under its given header.
 */
package com.tormeria.patient.pojo.vo.portrait;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class MemberDegListVo {

    /**
     * 门店
     */
    @ApiModelProperty("门店")
    @Excel(name ="门店")
    private String storeName;

    /**
     * 总会员
     */
    @ApiModelProperty("总会员")
    @Excel(name ="总会员")
    private Integer totalMemberCount;

    /**
     *  普卡会员数量
     */
    @ApiModelProperty("普卡会员数量")
    @Excel(name ="开卡会员")
    private Integer commonMemberCount;

    /**
     *  铜卡会员数量
     */
    @ApiModelProperty("铜卡会员数量")
    @Excel(name ="铜牌会员")
    private Integer copperMemberCount;

    /**
     *  银卡会员数量
     */
    @ApiModelProperty("银卡会员数量")
    @Excel(name ="银牌会员")
    private Integer sliverMemberCount;

    /**
     *  金卡会员数量
     */
    @ApiModelProperty("金卡会员数量")
    @Excel(name ="金牌会员")
    private Integer goldMemberCount;

    /**
     *  钻石会员数量
     */
    @ApiModelProperty("钻石会员数量")
    @Excel(name ="钻石会员")
    private Integer diamondMemberCount;

    /**
     *  统计时间
     */
    @ApiModelProperty("统计时间")
    private String createTime;

    /**
     * 门店id
     */
    @ApiModelProperty("门店id")
    private String storeId;
}

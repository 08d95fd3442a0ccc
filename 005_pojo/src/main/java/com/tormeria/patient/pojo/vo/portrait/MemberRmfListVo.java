/*
 * Holds one row of a per-store member value assessment: the store's code, name and organisation,
 * its total member count, and a count for each of eight member segments. Each field with the
 * easypoi Excel annotation becomes an export column under the given header. Lombok supplies
 * accessors and both constructors, and the all-args constructor takes the fields in declaration
 * order.
 */
package com.tormeria.patient.pojo.vo.portrait;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户价值评估
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberRmfListVo {


    @ApiModelProperty(value = "门店编码")
    @Excel(name="门店编码")
    private String storeCode;

    @ApiModelProperty(value = "门店")
    @Excel(name="门店名称")
    private String storeName;

    @ApiModelProperty(value = "片区")
    @Excel(name="所属机构")
    private String orgName;

    /**
     * Counts use Integer rather than int, so an unset count stays null instead of becoming zero.
     */
    @ApiModelProperty(value = "总会员")
    @Excel(name="总会员")
    private Integer totalMemberCount;

    @ApiModelProperty(value = "重要保持数量")
    @Excel(name="重要保持")
    private Integer importMainCount;

    @ApiModelProperty(value = "重要价值数量")
    @Excel(name="重要价值")
    private Integer importValueCount;

    @ApiModelProperty(value = "重要发展数量")
    @Excel(name="重要发展")
    private Integer importDevelopCount;

    @ApiModelProperty(value = "重要挽留数量")
    @Excel(name="重要挽留")
    private Integer importRetentionCount;

    @ApiModelProperty(value = "一般重要数量")
    @Excel(name="一般重要")
    private Integer commonImportCount;

    @ApiModelProperty(value = "一般客户数量")
    @Excel(name="一般客户")
    private Integer commonMemberCount;

    @ApiModelProperty(value = "一般挽留数量")
    @Excel(name="一般挽留")
    private Integer commonRetentionCount;

    @ApiModelProperty(value = "无价值数量")
    @Excel(name="无价值")
    private Integer notValueCount;

    /**
     * The statistics time is a plain string, and like storeId it has no Excel annotation, so
     * neither field appears in the export.
     */
    @ApiModelProperty(value = "统计时间")
    private String createTime;

    @ApiModelProperty(value = "门店id")
    private String storeId;
}

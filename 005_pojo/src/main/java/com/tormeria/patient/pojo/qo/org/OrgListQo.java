/*
 * Filter values for listing organisations; Lombok generates accessors and both constructors.
 */
package com.tormeria.patient.pojo.qo.org;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 机构列表查询
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OrgListQo {
    /**
     * Level is a String here, while the organisation edit input holds it as an Integer.
     */
    @ApiModelProperty("等级")
    private String level;
    @ApiModelProperty("品牌id")
    private String brandId;
    @ApiModelProperty("机构名称")
    private String orgName;
    @ApiModelProperty("负责人姓名")
    private String headName;
}

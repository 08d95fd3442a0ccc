/*
 * Carries follow-up rule query filters and paging values; Lombok generates accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 随访规则查询条件
 */
@Data
public class RuleVO {

    @ApiModelProperty(value = "业务类型")
    private Integer followType;

    /**
     * Boxed paging fields stay null when a request omits them.
     */
    private Integer pageSize;

    private Integer pageIndex;

    /**
     * 品牌ID
     */
    @ApiModelProperty(value = "品牌ID")
    private String pharmaceuticalId;

}

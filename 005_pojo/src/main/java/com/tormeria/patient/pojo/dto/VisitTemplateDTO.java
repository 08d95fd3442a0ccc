/*
 * A visit template: id, build type, content text and brand id.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class VisitTemplateDTO {
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * Only 6 and 7 are described: 6 for testing, 7 for record creation.
     */
    @ApiModelProperty("6：检测，7：建档")
    private Integer buildType;

    @ApiModelProperty("模版内容")
    private String other;

    @ApiModelProperty("品牌id")
    private String pharmaceuticalId;
}

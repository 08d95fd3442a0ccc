/*
 * Holds a template's build type, content and brand ID, with accessors generated by Lombok @Data;
 * its setters do not chain.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class VisitTemplateVO {

    @ApiModelProperty("6：检测，7：建档")
    private Integer buildType;

    @ApiModelProperty("模版内容")
    private String other;

    private String pharmaceuticalId;




}

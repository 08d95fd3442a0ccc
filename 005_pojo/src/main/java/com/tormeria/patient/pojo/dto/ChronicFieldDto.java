/*
 * Carries one configurable form field between layers and the API: its type code, option values,
 * flags, order, submitted value and record-creation details. Lombok generates the accessors, and
 * Swagger annotations describe each field.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, so any added
 * field also changes equality.
 */
@Data
public class ChronicFieldDto {
    
    @ApiModelProperty("字段id")
    private Long id;
    /**
     * 字段名
     */
    @ApiModelProperty("字段名")
    private String itemName;
    /**
     * 字段选择值
     */
    @ApiModelProperty("字段选择值")
    private String listItem;
    
    /**
     * This is the only field without a Swagger description. Being an Integer, it may be null, so
     * callers that order by it must handle nulls.
     */
    private Integer sort;
    /**
     * 字段类型：1:字符串2:日期3:区间4:单选5:多选
     */
    @ApiModelProperty("字段类型：1:字符串2:日期3:区间4:单选5:多选")
    private Integer fieldType;
    /**
     * 是否是默认字段1:是 2:不是
     */
    @ApiModelProperty("是否是默认字段1:是 2:不是")
    private Integer isDefault;
    /**
     * 是否选中：1:是-1:不是
     */
    @ApiModelProperty("是否选中：1:是-1:不是")
    private Integer isSelect;
    /**
     * 是否必填：1：是 -1：不是
     */
    @ApiModelProperty("是否必填：1：是 -1：不是")
    private Integer isRequired;
    /**
     * 提交值
     */
    @ApiModelProperty("提交值")
    private String submitValue;
    /**
     * 建档时间
     */
    @ApiModelProperty("建档时间")
    private Date archivesCreateTime;
    /**
     * 建档人
     */
    @ApiModelProperty("建档人")
    private String archivesCreatePerson;
    
}

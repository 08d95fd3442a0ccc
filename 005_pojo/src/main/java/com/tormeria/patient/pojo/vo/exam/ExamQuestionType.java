/*
 * Serializable question type node whose serialVersionUID is fixed, so adding fields keeps older
 * serialized forms readable.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * (PsExamQuestionType)实体类; pId 0 marks a top-level type.
 */
@Data
public class ExamQuestionType implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "分类id")
    private Long id;
    /**
     * pId is a primitive long, so it defaults to 0 when not set, and 0 reads as top level.
     */
    @ApiModelProperty(value = "父级id，0为一级")
    private long pId;
    @ApiModelProperty(value = "分类名称")
    private String name;
    @ApiModelProperty(value = "品牌id")
    private String brandId;
}

/*
 * Holds one question of the bank: its text, type, category, difficulty, answer key, status and
 * audit fields.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * (PsExamQuestionBank)实体类
 */
@Data
public class PsExamQuestionBankVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private Date createTime;
    private Date updateTime;
    @ApiModelProperty(value = "题目名称")
    private String questionName;
    @ApiModelProperty(value = "题型 1单选 2多选 3判断")
    private Integer type;
    /**
     * categoryId is a Long, while the question's own id is a String.
     */
    @ApiModelProperty(value = "分类id")
    private Long categoryId;
    @ApiModelProperty(value = "难度 1-3")
    private Integer difficulty;
    /**
     * The whole answer key fits in one string, so the several options of a multiple-choice
     * question share this field rather than a list.
     */
    @ApiModelProperty(value = "答案，如 A,C 或 T/F")
    private String answer;
    @ApiModelProperty(value = "状态")
    private Integer status;
    @ApiModelProperty(value = "品牌id")
    private String brandId;
    @ApiModelProperty(value = "创建人")
    private String creatorId;
    @ApiModelProperty(value = "修改人")
    private String updateBy;
}

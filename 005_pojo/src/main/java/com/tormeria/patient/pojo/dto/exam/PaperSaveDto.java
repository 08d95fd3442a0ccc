/*
 * Input for saving an exam paper with its chosen questions; the constraint annotations take effect
 * only when a caller runs Bean Validation on it.
 */
package com.tormeria.patient.pojo.dto.exam;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * paperName and duration must hold non-whitespace text; brandId only needs to be non-null, so an
 * empty string passes; questionIds must be a non-null, non-empty list.
 */
@Data
public class PaperSaveDto {
    /**
     * 试卷id
     */
    private String id;
    /**
     * 试卷名称
     */
    @NotBlank(message = "试卷名称不能为空")
    private String paperName;
    /**
     * 考试时长
     */
    @NotBlank(message = "考试时长不能为空")
    private String duration;
    /**
     * 总分
     */
    @NotNull(message = "总分不能为空")
    private int totalPoint;
    /**
     * 总题数
     */
    @NotNull(message = "总题数不能为空")
    private int totalQuestions;
    /**
     * 及格分数
     */
    @NotNull(message = "及格分数不能为空")
    private int passPoint;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 品牌id
     */
    @NotNull(message = "品牌id不能为空")
    private String brandId;
    /**
     * 创建人id
     */
    private String creatorId;
    /**
     * 更新人id
     */
    private String updateBy;
    /**
     * 试题id
     */
    @NotEmpty(message = "已选试题不能为空")
    List<String> questionIds;
}

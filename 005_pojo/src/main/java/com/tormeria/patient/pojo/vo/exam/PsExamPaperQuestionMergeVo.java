/*
 * Links one exam paper to one question by their string ids, under its own numeric row id.
 */
package com.tormeria.patient.pojo.vo.exam;

import lombok.Data;

import java.io.Serializable;

/**
 * (PsExamPaperQuestionMerge)实体类
 */
@Data
public class PsExamPaperQuestionMergeVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String paperId;
    private String questionId;
}

/*
 * Serializable with a fixed UID, this record links an employee exam attempt, a question and the
 * account's answer text.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * (PsEmpExamQuestion)实体类: one answer of an employee's exam.
 */
@Data
public class PsEmpExamQuestion implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private Date createTime;
    private Date updateTime;
    private String accountId;
    private String empExamInfoId;
    private String examQuestionId;
    private String answer;
    /**
     * result is boxed, so besides 1 and 2 it may be null.
     */
    @ApiModelProperty(value = "1正确 2错误")
    private Integer result;
}

/*
 * Stores one account's answer to one question within a training record, with the marked result.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * (PsExamTrainQuestionRecord)实体类
 */
@Data
public class PsExamTrainQuestionRecordVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String accountId;
    private String trainRecordId;
    private String questionId;
    private String answer;
    /**
     * Only 1 and 2 are defined; a new instance holds null until a result is set.
     */
    @ApiModelProperty(value = "1正确 2错误")
    private Integer result;
}

/*
 * Holds one exam attempt of an account within a training record: start and end times, the score
 * and the training name.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * (PsExamTrainRecordExam)实体类; trainName is filled by the record list query.
 */
@Data
public class PsExamTrainRecordExamVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String trainRecordId;
    private String accountId;
    private Date examBeginTime;
    private Date examEndTime;
    /**
     * BigDecimal keeps fractional scores exact; compare with compareTo, since equals also compares
     * scale, so 5.0 and 5.00 differ.
     */
    @ApiModelProperty(value = "得分")
    private BigDecimal points;
    @ApiModelProperty(value = "培训名称")
    private String trainName;
}

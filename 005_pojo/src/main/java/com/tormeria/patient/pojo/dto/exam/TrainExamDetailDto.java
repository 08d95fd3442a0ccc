/*
 * Holds a training exam's scores and saved questions, keyed by training and record ids; Lombok
 * supplies the accessors.
 */
package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 培训考试详情
 */
@Data
public class TrainExamDetailDto {
    private BigDecimal accuracy;
    private BigDecimal points;
    /**
     * A primitive long, so an unset total reads 0 rather than null, unlike the BigDecimal scores.
     */
    private long totalPoint;
    private String trainId;
    private String trainRecordId;
    List<QuestionSaveDto> questionSaveDtoList;
}

/*
 * Describes an exam paper with its name, duration as text, point totals, pass mark, status and
 * full question list.
 */
package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;

import java.util.List;

@Data
public class PaperDetailDto {

    private String id;

    private String paperName;

    private String duration;

    private int totalPoint;

    private int totalQuestions;

    private int passPoint;

    private Integer status;

    List<QuestionSaveDto> questionList;

}

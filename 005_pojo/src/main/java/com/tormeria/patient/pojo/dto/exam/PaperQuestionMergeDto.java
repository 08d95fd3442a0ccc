/*
 * Links one paper id to the ids of its selected questions.
 */
package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;

import java.util.List;

@Data
public class PaperQuestionMergeDto {

    private String paperId;

    private List<String> questionIds;


}

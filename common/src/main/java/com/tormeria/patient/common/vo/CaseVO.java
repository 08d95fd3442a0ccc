/*
 * Adds three path Strings to PatientCaseInfoDTO; equals and hashCode include the parent's fields,
 * but toString lists only these three because callSuper is not set for it.
 */
package com.tormeria.patient.common.vo;

import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 病例: 保留图片id字段, *Path 为对应的图片地址
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CaseVO extends PatientCaseInfoDTO {
    private String normalImagesPath;
    private String checkReportImagesPath;
    private String radioGraphFilmImagesPath;
}

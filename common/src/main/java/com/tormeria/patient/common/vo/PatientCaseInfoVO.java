/*
 * Lombok @Data input for a case, keyed by Long ids; the image fields and inputTime are plain
 * Strings with no format enforced here, and PuctPatientCaseInfoVO extends this type.
 */
package com.tormeria.patient.common.vo;

import lombok.Data;

/**
 * 患者病例入参
 */
@Data
public class PatientCaseInfoVO {
    private Long id;
    private String viewId;
    private Long patientId;
    private String patientViewId;
    private Long userId;
    private Long hospitalId;
    private Long deptId;
    private Integer caseType;
    private Integer status;
    private String normalImages;
    private String checkReportImages;
    private String radioGraphFilmImages;
    private String inputTime;
}

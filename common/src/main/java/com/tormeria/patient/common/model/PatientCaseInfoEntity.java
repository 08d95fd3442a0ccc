/*
 * Row mapping of patient_case_info with the same fields as PatientCaseInfoDTO but no case-type
 * constant.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 患者病例 (patient_case_info)
 */
@Data
public class PatientCaseInfoEntity {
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
    /**
     * inputTime is a string while createTime and updateTime are Dates.
     */
    private String inputTime;
    private Date createTime;
    private Date updateTime;
}

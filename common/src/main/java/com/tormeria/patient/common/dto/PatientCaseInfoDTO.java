/*
 * Transfer form of a patient case row: ids linking patient, user, hospital and department, case
 * type and status, three image fields and timestamps.
 */
package com.tormeria.patient.common.dto;

import lombok.Data;

import java.util.Date;

/**
 * 患者病例 (patient_case_info); 图片字段存 OSS 文件id, 逗号分隔
 */
@Data
public class PatientCaseInfoDTO {
    /**
     * PUCT 录入的病例类型
     */
    public static final Integer PUCT_TYPE = 3;

    private Long id;
    private String viewId;
    private Long patientId;
    private String patientViewId;
    private Long userId;
    private Long hospitalId;
    private Long deptId;
    /**
     * Compare caseType with PUCT_TYPE using equals, since both are Integer objects and == tests
     * identity.
     */
    private Integer caseType;
    private Integer status;
    private String normalImages;
    private String checkReportImages;
    private String radioGraphFilmImages;
    private String inputTime;
    private Date createTime;
    private Date updateTime;
}

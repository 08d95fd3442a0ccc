/*
 * Holds one patient's treatment history and the drugs used in chemotherapy, immunotherapy and
 * adjuvant therapy, all as free strings. Lombok's @Data supplies the accessors, equals, hashCode
 * and toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConditionTreatmentVO {

    /**
     * Per its annotation, the id is passed in only on updates, so it may be null otherwise.
     */
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @ApiModelProperty(value = "治疗史")
    private String treatmentHistory;
    @ApiModelProperty(value = "化疗药品")
    private String chemotherapyDrugs;
    @ApiModelProperty(value = "免疫治疗药物")
    private String immunotherapyDrugs;
    @ApiModelProperty(value = "辅助免疫治疗药物")
    private String adjuvantImmunotherapyDrugs;
    @ApiModelProperty(value = "辅助治疗药物")
    private String adjuvantTreatmentDrugs;

    /**
     * These two fields have no Swagger description.
     */
    private Integer status;
    private String condition;
}

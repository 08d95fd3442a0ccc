/*
 * Holds one patient's condition evaluation record as text fields covering treatment, control,
 * adverse reactions, compliance and plans; Lombok @Data generates the accessors, equals, hashCode
 * and toString, and Swagger annotations document each field.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConditionEvaluationVO {
    /**
     * Its API note says to send the id only when updating; nothing in this class enforces that.
     */
    @ApiModelProperty(value = "更新时传入")
    private Integer id;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @ApiModelProperty(value = "治疗概况")
    private String treatmentOverview;

    @ApiModelProperty(value = "具体选项")
    private String specificOptions;

    @ApiModelProperty(value = "具体内容")
    private String specificContent;

    @ApiModelProperty(value = "控制情况")
    private String controlSituation;

    @ApiModelProperty(value = "不良反应体征")
    private String adverseReactions;

    @ApiModelProperty(value = "干预计划")
    private String interventionPlan;

    @ApiModelProperty(value = "药物不良事件")
    private String adverseEvent;

    @ApiModelProperty(value = "实验室检查")
    private String laboratoryExamination;

    @ApiModelProperty(value = "服药依从性")
    private String drugsCompliance;

    @ApiModelProperty(value = "复诊依从性")
    private String consultationCompliance;

    @ApiModelProperty(value = "检查依从性")
    private String inspectCompliance;

    @ApiModelProperty(value = "解决方案")
    private String solution;

    /**
     * Status and condition have no Swagger description, so the generated API model shows them
     * undocumented.
     */
    private Integer status;

    private String condition;
}

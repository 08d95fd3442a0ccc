/*
 * Holds one patient medication entry: the drug, its dosing, its time span and who prescribed it.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, and the Swagger
 * annotations describe each field in the API docs.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConditionStageVO {

    /**
     * Per its annotation, the id is passed in only on updates, and as an Integer it can stay null
     * otherwise.
     */
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @ApiModelProperty(value = "用药阶段:目前使用;曾经使用")
    private String medicationStage;
    @ApiModelProperty(value = "药品id")
    private String drugsId;
    @ApiModelProperty(value = "药品名称")
    private String drugsName;
    @ApiModelProperty(value = "药品规格")
    private String drugsSpec;
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;
    @ApiModelProperty(value = "服用方式")
    private String administration;
    /**
     * The dose, day count and purchase quantity are plain strings, so this class does no numeric
     * parsing or range checks.
     */
    @ApiModelProperty(value = "每次mg")
    private String everyTime;
    @ApiModelProperty(value = "单位")
    private String unit;
    @ApiModelProperty(value = "用药频次")
    private String frequency;
    @ApiModelProperty(value = "用药天数")
    private String days;
    @ApiModelProperty(value = "购买数量")
    private String purchaseQuantity;
    /**
     * The start and end times are also strings, and no date format is enforced here.
     */
    @ApiModelProperty(value = "用药开始时间")
    private String medicationStartTime;
    @ApiModelProperty(value = "用药结束时间")
    private String medicationEndTime;
    @ApiModelProperty(value = "处方医院")
    private String prescriptionHospital;
    @ApiModelProperty(value = "处方医生")
    private String prescriptionDoctor;
    /**
     * status and condition have no Swagger annotation, so the generated API docs list them without
     * a description.
     */
    private Integer status;
    private String condition;


}

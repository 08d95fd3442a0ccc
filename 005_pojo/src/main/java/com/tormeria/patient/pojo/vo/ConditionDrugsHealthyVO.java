/*
 * Patient condition entry covering lifestyle, medication and disease notes, with the person who
 * recorded it and an id used on update.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConditionDrugsHealthyVO {
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @ApiModelProperty(value = "生活")
    private String life;
    @ApiModelProperty(value = "药物")
    private String drugs;
    @ApiModelProperty(value = "疾病")
    private String disease;
    /**
     * status and condition carry no Swagger description, so the API docs list them without
     * explanation.
     */
    private Integer status;
    private String condition;
}

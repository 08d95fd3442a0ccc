/*
 * Extends the health-records model with an operation type and the archive creation time and
 * person. Jackson's NON_NULL inclusion drops null properties when the object is serialized.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientHealthRecords;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientHealthRecordsBO extends PatientHealthRecords implements Serializable {
    /**
     * 新增、编辑 操作类型
     */
    private Integer operationType;

    @ApiModelProperty("建档时间")
    private Date archivesCreateTime;
    @ApiModelProperty("建档人")
    private String archivesCreatePerson;
}

/*
 * Extends the DrugDoctor model with an operationType and with department and hospital names as
 * display text; the names live only on this object and are filled through their setters, and
 * Jackson drops any that are still null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugDoctor;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugDoctorBO extends DrugDoctor implements Serializable {
    /**
     * Null unless set; the setter accepts any Integer.
     */
    private Integer operationType;
    //科室名称
    @ApiModelProperty(value = "科室名称")
    private String departmentName;
    //医院名称
    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    public Integer getOperationType() {
        return operationType;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}

/*
 * Holds where a prescription was issued, as plain hospital, department and doctor name strings.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 问诊信息
 */
@Data
public class VisitInformationDto{

    @ApiModelProperty(value = "开方医院名称")
    private String presHospitalName;

    @ApiModelProperty(value = "开单科室名称")
    private String presDeptName;

    @ApiModelProperty(value = "开单医生姓名")
    private String presDoctorName;


    public String getPresHospitalName() {
        return presHospitalName;
    }

    public String getPresDeptName() {
        return presDeptName;
    }

    public String getPresDoctorName() {
        return presDoctorName;
    }

    public void setPresHospitalName(String presHospitalName) {
        this.presHospitalName = presHospitalName;
    }

    public void setPresDeptName(String presDeptName) {
        this.presDeptName = presDeptName;
    }

    public void setPresDoctorName(String presDoctorName) {
        this.presDoctorName = presDoctorName;
    }

    @Override
    public String toString() {
        // Prints each field through its getter; a null name appears as the text null.
        return "VisitInformationDto(presHospitalName=" + getPresHospitalName() +
                ", presDeptName=" + getPresDeptName() +
                ", presDoctorName=" + getPresDoctorName() +
                ")";
    }
}

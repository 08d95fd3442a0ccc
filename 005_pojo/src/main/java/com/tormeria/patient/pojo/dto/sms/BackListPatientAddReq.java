/*
 * Request body for adding patients: service type codes, a remark, patient identifiers as strings,
 * a creator id and a patient query-condition object, with Lombok-generated accessors.
 */
package com.tormeria.patient.pojo.dto.sms;

import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@Data
public class BackListPatientAddReq {

    private List<Integer> serviceType;

    private String remark;

    private List<String> patientList;

    private String createPersonId;

    @ApiModelProperty("发送的患者查询条件")
    private PatientInFoListVo patientConditions;




}

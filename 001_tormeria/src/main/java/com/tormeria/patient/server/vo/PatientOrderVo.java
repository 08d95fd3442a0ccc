/*
 * Flat holder that pairs an order's ids, service code, state and time with the patient's name,
 * mobile, age and gender; Lombok @Data generates accessors.
 */
package com.tormeria.patient.server.vo;

import lombok.Data;

import java.util.Date;

/**
 * 订单与患者信息
 */
@Data
public class PatientOrderVo {
    private Long id;
    private String viewId;
    private Long patientId;
    private Long userId;
    private Long hospitalId;
    private Long doctorId;
    private Long caseId;
    private Integer serviceCode;
    private Integer state;
    private Date createTime;
    private String patientName;
    private String mobileNumber;
    private Integer age;
    private Integer gender;
}

/*
 * Lombok @Data row for a patient's identity, coded attributes, address and phone; besides the Long
 * id it carries a String patientId, the same type the card and hospital-relation rows use.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 患者主数据 (ps_patient)
 */
@Data
public class PsPatientEntity {
    private Long id;
    private String patientId;
    private String patientName;
    private String credNo;
    private String credTypeCode;
    private String sexCode;
    private Date dob;
    private String nationCode;
    private String occupationCode;
    private String provinceCode;
    private String cityCode;
    private String cityAreaCode;
    private String detailAddress;
    private String tel;
    private String registerSource;
    private Date createTime;
    private Date updateTime;
}

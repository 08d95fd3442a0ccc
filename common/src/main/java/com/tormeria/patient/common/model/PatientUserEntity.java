/*
 * Mutable row object whose getters, setters, equals, hashCode and toString come from Lombok @Data;
 * patientId and hospitalId are Long here, unlike the String ids of the ps_ entities.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 用户与患者在医院的绑定关系 (patient_user)
 */
@Data
public class PatientUserEntity {
    private Long id;
    private String uuid;
    private Long userId;
    private Long patientId;
    private Long hospitalId;
    private Integer relationship;
    private String displayName;
    private String name;
    private String viewId;
    private Integer status;
    private Date createTime;
    private Date updateTime;
}

/*
 * Admin-side Lombok @Data detail; age and gender are Integers, unlike the String forms in the
 * response VOs, and orderCount is a Long beside the patient fields.
 */
package com.tormeria.patient.common.vo;

import lombok.Data;

import java.util.Date;

/**
 * 后台患者详情: 患者信息与订单数
 */
@Data
public class PatientInfoAdminVO {
    private Long id;
    private String viewId;
    private String name;
    private String mobileNumber;
    private String idCard;
    private Integer age;
    private Integer gender;
    private Date createTime;
    private Long orderCount;
}

/*
 * Lombok @Data generates accessors; the doctor order page and its count query receive the same
 * instance.
 */
package com.tormeria.patient.server.vo;

import lombok.Data;

/**
 * 医生查询问诊单的条件
 */
@Data
public class SearchParam {
    private Long doctorId;
    private Long hospitalId;
    private Integer serviceCode;
    private Integer state;
    /** 患者姓名或手机号 */
    private String keyword;
}

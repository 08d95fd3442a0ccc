/*
 * Carries exam statistics for a response: exam totals, employee head counts for passed, failed and
 * absent, a pass rate as BigDecimal, and the store it belongs to; Lombok @Data generates the
 * accessors.
 */
package com.tormeria.patient.pojo.dto.exam;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @ClassNane:EmpExamStatisticsDto
 * @Description: 员工考试统计返回
 */
@Data
public class EmpExamStatisticsDto {

    /**
     * 员工考试总数
     */
    private Integer empExamCount;
   // 员工及格数量
    private Integer empPassCount;
    //员工未通过数量
    private Integer empNoPassCount;
    // 未参加员工数量
    private Integer noAttendEmpCount;
    // 参加员工总数
    private Integer   attendEmpCount;

    // 及格人数
    private Integer passEmpCount;
    // 未及格人数
    private Integer noPassEmpCount;
    // 考试及格率
    private BigDecimal passScale;

    /**
     * The store fields, including storeId, are plain strings with no constraints, so any of them
     * may be null.
     */
    private String   storeName;
    private String   storeCode;
    private String   storeId;

}

/*
 * Holds one employee's training exam result as a row for listing and Excel export. Only fields
 * carrying easypoi's @Excel become spreadsheet columns, each with the given header and width 15.
 * The ids, counts, statuses and training end time stay out of the sheet. Exam times are Date
 * values whose @DateTimeFormat pattern lets Spring bind text such as "2024-01-31 09:05:00".
 */
package com.tormeria.patient.pojo.dto.exam;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class TrainRecordExamListDto {

    /**
     * 员工姓名
     */
    @Excel(name = "店员名称", width = 15)
    private String accountName;

    /**
     * 员工id
     */
    private String accountId;

    /**
     * 工号
     */
    @Excel(name = "工号", width = 15)
    private String emplNo;

    /**
     * 职位
     */
    @Excel(name = "职位", width = 15)
    private String roleName;

    /**
     * 门店编码
     */
    @Excel(name = "门店编码", width = 15)
    private String storeCode;

    /**
     * 门店名称
     */
    @Excel(name = "所属药店", width = 15)
    private String storeName;

    /**
     * 培训名称
     */
    @Excel(name = "培训名称", width = 15)
    private String trainName;

    /**
     * 培训id
     */
    private String trainId;

    /**
     * 培训记录id
     */
    private String trainRecordId;

    /**
     * 试卷分数
     */
    @Excel(name = "测评成绩", width = 15)
    private BigDecimal points;

    /**
     * 测评开始时间
     */
    @Excel(name = "测评开始时间", width = 15)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date examBeginTime;

    /**
     * 测评提交时间
     */
    @Excel(name = "测评提交时间", width = 15)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date examEndTime;

    private Integer counts;

    /**
     * The two status codes are plain Integers with no export column, so they travel with the row
     * but never reach the sheet.
     */
    private Integer trainStatus;
    private Integer examStatus;

    /**
     * 培训结束时间
     */
    private Date trainEndTime;

}

package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;
import lombok.ToString;

/**
 * 考试发送通知实体类
 */
@ToString
@Data
public class ExamNoticeSendDto {
    /**
     * 考试名称
     */
    private String examName;
    /**
     * 考试时间
     */
    private String examTime;
    /**
     * 员工电话号码
     */
    private String patientPhone;
    /**
     * 员工姓名
     */
    private String accountName;
}

package com.tormeria.patient.pojo.dto.exam;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 员工考试详情查询请求实体类
 */
@Data
@ToString
@EqualsAndHashCode
public class GetEmpExamDetialInfoReqDto {

    /**
     *  考试id
     */

    private String examId;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 员工身份
     */
    private String accountName;

    /**
     * 考试类型
     */
    private String examName;

    /**
     * 考试最高分数
     */
    private Integer maxMark;

    /**
     * 考试最低得分
     */
    private Integer minMark;

    /**
     * 考试结果
     */
    private Integer status;

    /**
     * 开始考试时间
     */
    private String empExamBeginTime;

    /**
     * 结束考试时间
     */
    private String empExamEndTime;

    /**
     * 提交考试时间
     */
    private String empExamSubmitTime;

    /**
     *  考试对象
     */
    private String userId;

    /**
     *  员工考试记录id
     */
    private List<String> empExamIds;
}

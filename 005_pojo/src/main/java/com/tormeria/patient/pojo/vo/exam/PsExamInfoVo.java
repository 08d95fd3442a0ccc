/*
 * Serializable data carrier for one exam's settings: its name, linked paper, begin, end and
 * result-publish times, status, answer-sheet visibility, attempt count, notification settings and
 * brand. Lombok @Data generates the accessors, equals, hashCode and toString, so the class holds
 * no logic of its own, and the @NotNull on noticeFlag takes effect only when a Bean Validation
 * validator checks the object.
 */
package com.tormeria.patient.pojo.vo.exam;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * (PsExamInfo)实体类
 *
 */
@Data
public class PsExamInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
    * id
    */
    private String id;
    /**
     * These timestamps are mutable java.util.Date objects, and the Lombok getters and setters hand
     * out and store the same instance.
     */
    private Date createTime;
    private Date updateTime;

    /**
    * 考试名称
    */
    private String examName;

    /**
    * 考试试卷Id
    */
    private String examPaperId;

    /**
    * 考试试卷名称
    */
    private String examPaperName;

    /**
    * 考试开始时间
    */
    private Date examBeginTime;

    /**
    * 考试结束时间
    */
    private Date examEndTime;

    /**
    * 考试结果公布时间
    */
    private Date examPublishTime;

    /**
    * 考试状态
    */
    private Integer status;

    /**
    * 是否公开答题卡
    */
    private Integer publicAnswerFlag;

    private Integer answerView;

    /**
    * 考试次数
    */
    private Integer examCount;

    /**
    * 通知标识
    */
    @NotNull(message = "通知标识不可为空")
    private Integer noticeFlag;

    /**
    * 定时通知的时间
    */
    private String noticeTime;

    /**
    * 通知的内容
    */
    private String noticeContent;

    /**
     * 品牌id
     */
    private String brandId;

}

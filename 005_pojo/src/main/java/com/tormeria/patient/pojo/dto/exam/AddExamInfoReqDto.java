package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 新增考试请求参数
 */
@Data
public class AddExamInfoReqDto {

    /**
     * 考试id
     */
    @NotBlank(message = "id不可为空")
    private String id;
    /**
     * 考试名称
     */
    @NotBlank(message = "考试名称不可为空")
    private String examName;

    /**
     * 试卷id
     */
    @NotBlank(message = "试卷id不可为空")
    private String examPaperId;

    /**
     * 试卷名称
     */
    @NotBlank(message = "试卷名称不可为空")
    private String examPaperName;

    /**
     * 考试开始时间
     */
    @NotBlank(message = "考试开始时间不可为空")
    private String examBeginTime;

    /**
     * 考试结束时间
     */
    @NotBlank(message = "考试结束时间不可为空")
    private String examEndTime;

    /**
     * 是否公开答案
     */
    private Integer publicAnswerFlag;

    /**
     * 考生是否可以查看答案
     */
    private Integer answerView;

    /**
     * 考试次数
     */
    @NotNull(message = "考试次数不可为空")
    private Integer examCount;

    /**
     * 通知标识
     */
    @NotNull(message = "通知标识不可为空")
    private Integer noticeFlag;

    /**
     * 通知时间
     */
    private String noticeTime;

    /**
     * 通知内容
     */
    private String noticeContent;

}

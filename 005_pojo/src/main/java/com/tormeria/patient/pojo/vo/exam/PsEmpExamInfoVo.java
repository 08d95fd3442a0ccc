/*
 * One employee's exam attempt, with its timing, grade, pass state and the answered questions as
 * QuestionSaveDto entries.
 */
package com.tormeria.patient.pojo.vo.exam;

import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class PsEmpExamInfoVo {
    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "考试id")
    private String examInfoId;

    @ApiModelProperty(value = "店员账号id")
    private String accountId;

    @ApiModelProperty(value = "考试状态")
    private Integer status;

    /**
     * BigDecimal keeps the grade exact rather than holding it as a binary floating-point value.
     */
    @ApiModelProperty(value = "成绩")
    private BigDecimal grade;

    @ApiModelProperty(value = "开始答题时间")
    private Date empExamBeginTime;

    @ApiModelProperty(value = "交卷时间")
    private Date empExamSubmitTime;

    /**
     * empExamTime is a String, so the elapsed time is not computed here from the begin and submit
     * times.
     */
    @ApiModelProperty(value = "答题用时")
    private String empExamTime;

    /**
     * isPass is a String, not a boolean.
     */
    @ApiModelProperty(value = "是否通过")
    private String isPass;

    @ApiModelProperty(value = "试题")
    private List<QuestionSaveDto> questionSaveDtos;
}

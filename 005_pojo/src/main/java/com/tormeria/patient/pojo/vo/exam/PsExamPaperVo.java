package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * (PsExamPaper)实体类
 */
@Data
public class PsExamPaperVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after recompiles, as
     * long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private Date createTime;
    private Date updateTime;
    @ApiModelProperty(value = "试卷名称")
    private String paperName;
    /**
     * Duration is held as text, so no unit or format is checked by this class.
     */
    @ApiModelProperty(value = "考试时长")
    private String duration;
    /**
     * totalPoint, totalQuestions and passPoint are separate nullable Integers, and any relation
     * between them is not enforced by this class.
     */
    @ApiModelProperty(value = "总分")
    private Integer totalPoint;
    @ApiModelProperty(value = "总题数")
    private Integer totalQuestions;
    @ApiModelProperty(value = "及格分")
    private Integer passPoint;
    @ApiModelProperty(value = "状态")
    private Integer status;
    @ApiModelProperty(value = "品牌id")
    private String brandId;
    @ApiModelProperty(value = "创建人")
    private String creatorId;
    @ApiModelProperty(value = "修改人")
    private String updateBy;
}

/*
 * Describes one training: its name, brand, time window, publish time and status, and whether it
 * ends with an assessment and how that assessment is sized.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class PsExamTrainVo {
    @ApiModelProperty(value = "id")
    private String id;

    /**
     * Lombok's accessors hand out the same Date instance, so a caller that changes a returned Date
     * changes this object too.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建人")
    private String creatorId;

    @ApiModelProperty(value = "更新人")
    private String updateBy;

    @ApiModelProperty(value = "培训名称")
    private String name;

    @ApiModelProperty(value = "品牌id")
    private String brandId;

    /**
     * beginTime and endTime are independent Dates; their order is not checked by this class.
     */
    @ApiModelProperty(value = "开始时间")
    private Date beginTime;

    @ApiModelProperty(value = "结束时间")
    private Date endTime;

    @ApiModelProperty(value = "发布时间")
    private Date publishTime;

    @ApiModelProperty(value = "状态")
    private Integer status;

    /**
     * Only the value 1 has a stated meaning.
     */
    @ApiModelProperty(value = "是否测评 1是")
    private Integer isExam;

    @ApiModelProperty(value = "总题数")
    private Integer totalQuestions;

    /**
     * examCounts is labelled as the number of assessment attempts; it is a nullable Integer.
     */
    @ApiModelProperty(value = "测评次数")
    private Integer examCounts;

    @ApiModelProperty(value = "总分")
    private Integer totalPoint;
}

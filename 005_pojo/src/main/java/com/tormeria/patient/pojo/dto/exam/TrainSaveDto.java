/*
 * Request for creating or updating a training, with its time window, its exam settings and the ids
 * of the chosen questions and materials.
 */
package com.tormeria.patient.pojo.dto.exam;

import com.fasterxml.jackson.annotation.JsonFormat;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class TrainSaveDto {
    @ApiModelProperty("培训id，新增不传")
    private String id;

    @ApiModelProperty("培训名称")
    private String name;

    /**
     * Both times are parsed and written with the pattern yyyy-MM-dd HH:mm:ss in GMT+8, and the
     * mapper rejects text that does not match that pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("开始时间")
    private Date beginTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("结束时间")
    private Date endTime;

    /**
     * The exam settings are plain Integers with no range check here, so null, zero or negative
     * values pass through unchanged.
     */
    @ApiModelProperty("是否测评 1 是 2 否")
    private Integer isExam;

    @ApiModelProperty("测评总题数")
    private Integer totalQuestions;

    @ApiModelProperty("测评次数")
    private Integer examCounts;

    @ApiModelProperty("总分")
    private Integer totalPoint;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("已选试题id")
    private List<String> questionIds;

    @ApiModelProperty("培训材料id")
    private List<String> materialsIds;
}

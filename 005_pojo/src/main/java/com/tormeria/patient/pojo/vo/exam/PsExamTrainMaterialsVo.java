/*
 * Describes one training material for display: its name, file location, text content, category and
 * status, plus an isTrain flag.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class PsExamTrainMaterialsVo {
    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建人")
    private String creatorId;

    @ApiModelProperty(value = "更新人")
    private String updateBy;

    @ApiModelProperty(value = "状态")
    private Integer status;

    @ApiModelProperty(value = "材料名称")
    private String name;

    @ApiModelProperty(value = "品牌id")
    private String brandId;

    /**
     * fileurl and content are separate fields, so a material may carry a file, inline text, or
     * both.
     */
    @ApiModelProperty(value = "文件地址")
    private String fileurl;

    @ApiModelProperty(value = "培训内容")
    private String content;

    @ApiModelProperty(value = "分类id")
    private Long categoryId;

    /**
     * categoryName sits next to categoryId so one object can show the category by name.
     */
    @ApiModelProperty(value = "分类名称")
    private String categoryName;

    /**
     * Only the value 1 has a stated meaning; any other value, including null, is not defined here.
     */
    @ApiModelProperty(value = "是否已学习 1是")
    private Integer isTrain;
}

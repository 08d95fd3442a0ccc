/*
 * One training material row with its category and file URL.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class EmpTrainMaterialsListDto {
    @ApiModelProperty("培训材料id")
    private String id;

    @ApiModelProperty("材料名称")
    private String name;

    /**
     * The category id is a Long here, while the request uses a String.
     */
    @ApiModelProperty("分类id")
    private Long categoryId;

    @ApiModelProperty("分类名称")
    private String categoryName;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("文件地址")
    private String fileurl;

    @ApiModelProperty("创建时间")
    private Date createTime;
}

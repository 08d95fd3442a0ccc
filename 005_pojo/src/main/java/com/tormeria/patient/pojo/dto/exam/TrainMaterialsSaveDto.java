/*
 * Request for creating or updating a training material; going by the id label, a null id marks a
 * new record, and accountIds lists who may view the material.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TrainMaterialsSaveDto {
    @ApiModelProperty("材料id，新增不传")
    private String id;

    @ApiModelProperty("材料名称")
    private String name;

    @ApiModelProperty("分类id")
    private Long categoryId;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("文件地址")
    private String fileurl;

    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("可查看的账号id")
    private List<String> accountIds;

    /**
     * creatorId and updateBy are not filled automatically here, so the saving code must set them.
     */
    @ApiModelProperty("创建人")
    private String creatorId;

    @ApiModelProperty("修改人")
    private String updateBy;
}

/*
 * Paged label search by brand, category, name and validity, with separate windows for create time
 * and update time.
 */
package com.tormeria.patient.pojo.qo.label;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryLabelQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("分类id")
    private String categoryId;

    @ApiModelProperty("标签名称")
    private String labelName;

    @ApiModelProperty("是否有效")
    private Integer validStatus;

    /**
     * All four window bounds are strings, and any of them may be null; this class neither parses
     * them nor checks that start precedes end.
     */
    @ApiModelProperty("创建开始时间")
    private String createStartTime;

    @ApiModelProperty("创建结束时间")
    private String createEndTime;

    @ApiModelProperty("更新开始时间")
    private String updateStartTime;

    @ApiModelProperty("更新结束时间")
    private String updateEndTime;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}

/*
 * Holds paged member-list query parameters with Swagger descriptions for API docs, plus Lombok
 * accessors and constructors; no field is validated here.
 */
package com.tormeria.patient.pojo.qo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MemberQueryListQo {

    @ApiModelProperty("登录人id")
    private String userId;

    @ApiModelProperty("查询时间")
    private String queryTime;

    @ApiModelProperty("查询类型：按门店统计/按片区统计")
    private Integer queryType;

    @ApiModelProperty("查询场景")
    private Integer sceneType;

    /**
     * Paging fields are boxed Integers, so they stay null when a caller leaves them unset.
     */
    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("查询门店id")
    private String queryStoreId;

    @ApiModelProperty("查询机构id")
    private String queryOrgId;

    @ApiModelProperty("查询total数据标志位")
    private Integer queryTotalFlag;

    /**
     * This flag is the only field in this class without a Swagger description.
     */
    private Integer queryLineFlag;

    /**
     * Selected store ids arrive as one comma-separated string, and this class does not split it.
     */
    @ApiModelProperty("选择门店id，用逗号隔开")
    private String storeId;
}

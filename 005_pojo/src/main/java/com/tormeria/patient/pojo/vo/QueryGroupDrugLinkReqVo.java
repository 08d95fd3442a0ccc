/*
 * Paged request for the drugs linked to one drug group, which is named by its String id.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryGroupDrugLinkReqVo {
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    @ApiModelProperty(value = "组别id")
    private String groupId;
}

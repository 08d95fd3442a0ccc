/*
 * Holds the search text, pharmaceuticalId, online status and specialNewType for a paged drug list
 * request, with Lombok @Data generating the accessors.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.vo.page.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("搜索药品请求参数")
@Data
public class DrugItemShoppingPageListReqVO  extends PageVO {
    @ApiModelProperty("搜索参数:药品名称")
    private String searchParams;

    @ApiModelProperty("搜索参数:品牌id")
    private String pharmaceuticalId;
    @ApiModelProperty("搜索参数:在线状态")
    private Integer onlineStatus;
    @ApiModelProperty("搜索参数:新特药标识")
    private Integer specialNewType;
}

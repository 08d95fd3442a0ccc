/*
 * Request body for fetching the base list of data-permission entries, with Lombok getters and
 * setters and a Swagger label on each field.
 */
package com.tormeria.patient.pojo.vo.data.auth;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

@ApiModel("获取数据权限基础列表")
@Getter
@Setter
public class GetDataAuthBaseListRequestVO {

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "被修改人的人id")
    private String updateUserId;

    /**
     * Level codes are 0 for all, 1 for brand and 2 for store.
     */
    @ApiModelProperty(value = "权限等级 0 全选 1 品牌 2 门店")
    private Integer authLevel;

    @ApiModelProperty(value = "药商id")
    private String pharmacyId;
}

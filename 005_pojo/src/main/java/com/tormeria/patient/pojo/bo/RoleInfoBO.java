/*
 * Describes a role: name, description, default kind, brand id, status and timestamps. It is
 * Serializable, and Lombok supplies the accessors.
 */
package com.tormeria.patient.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Null properties are left out of the JSON output.
 */
@Data
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RoleInfoBO implements Serializable {
    @ApiModelProperty(value = "id")
    private String roleInfoId;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "角色名称")
    private String roleName;

    /**
     * Only values 1, 2 and 3 are described: 1 is the default platform administrator, 2 an
     * administrator, 3 another default role.
     */
    @ApiModelProperty(value = "是否默认1默认(平台管理员)2管理员3默认其他")
    private Integer isDefault;

    @ApiModelProperty(value = "描述")
    private String description;

    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;
}

/*
 * Links an auth id to a role id, with a status and timestamps. It is Serializable, and Lombok
 * supplies the accessors.
 */
package com.tormeria.patient.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Null properties are left out when the object is written as JSON.
 */
@Data
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RoleAuthRegBO implements Serializable {
    @ApiModelProperty(value = "id")
    private Integer roleAuthRegId;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Disabled is -1 here, while UserRoleRegBO uses 0.
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "权限id")
    private String authId;

    @ApiModelProperty(value = "角色id")
    private String roleId;
}

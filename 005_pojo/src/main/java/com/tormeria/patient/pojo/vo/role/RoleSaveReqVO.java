/*
 * Create-or-update request for a role: name, description, type, permission ids, brand and the
 * requesting user.
 */
package com.tormeria.patient.pojo.vo.role;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class RoleSaveReqVO {
    /**
     * A null roleId marks a new role; a set one selects the role to update.
     */
    @ApiModelProperty(value = "角色id，新增不传")
    private String roleId;
    @ApiModelProperty(value = "角色名称")
    private String roleName;
    @ApiModelProperty(value = "描述")
    private String description;
    @ApiModelProperty(value = "角色类型")
    private Integer isDefault;
    @ApiModelProperty(value = "权限id列表")
    private List<String> authIds;
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;
    private String userId;
}

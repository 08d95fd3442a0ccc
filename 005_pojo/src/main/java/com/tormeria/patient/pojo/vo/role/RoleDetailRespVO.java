/*
 * Role details returned: name, description, type flag and the permissions the role already has.
 */
package com.tormeria.patient.pojo.vo.role;

import com.tormeria.patient.pojo.dto.AuthInfoDto;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class RoleDetailRespVO {
    @ApiModelProperty(value = "角色名称")
    private String roleName;
    @ApiModelProperty(value = "描述")
    private String description;
    @ApiModelProperty(value = "角色类型")
    private Integer isDefault;
    /**
     * The getter name follows this field, so renaming left changes the property name clients
     * receive.
     */
    @ApiModelProperty(value = "角色已有权限")
    private List<AuthInfoDto> left;
}

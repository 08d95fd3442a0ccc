/*
 * Maps a row of ps_auth_info: one permission entry in a tree linked through parentId, with its
 * level, type, location, order, icon, status and permission key; paths is an extra field with no
 * @Column.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_auth_info")
public class AuthInfo {
    /**
     * The Java name authInfoId maps to the id column, which the database generates on insert
     * through IDENTITY.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer authInfoId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "auth_name")
    @ApiModelProperty(value = "权限名称")
    private String authName;

    @Column(name = "auth_level")
    @ApiModelProperty(value = "权限等级")
    private Integer authLevel;

    @Column(name = "path")
    @ApiModelProperty(value = "跳转路径")
    private String path;

    @ApiModelProperty(value = "跳转路径父级")
    private List<String> paths;

    /**
     * parentId links an entry to the id of its parent row, which forms the menu tree.
     */
    @Column(name = "parent_id")
    @ApiModelProperty(value = "父ID")
    private Integer parentId;

    @Column(name = "type")
    @ApiModelProperty(value = "权限类型1一级菜单2按钮")
    private Integer type;

    @Column(name = "sort")
    @ApiModelProperty(value = "排序")
    private Integer sort;

    @Column(name = "auth_location")
    @ApiModelProperty(value = "权限位置1左侧2上侧")
    private Integer authLocation;

    @Column(name = "icon")
    @ApiModelProperty(value = "权限图标")
    private String icon;

    /**
     * status uses -1 for disabled and 1 for normal, so a 0 or null matches neither state.
     */
    @Column(name = "status")
    @ApiModelProperty(value = "状态-1禁用1正常")
    private Integer status;

    @Column(name = "permission")
    @ApiModelProperty(value = "权限标识")
    private String permission;
}

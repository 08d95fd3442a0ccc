/*
 * Transfer object for one link between a role and a permission: an Integer id, audit times, a
 * status code, and the String keys of the permission and the role. Three static converters turn
 * RoleAuthRegBO values into this form, one at a time, as a list or as a PageHelper page. The page
 * converter delegates to the list converter, which delegates to the single converter. Each returns
 * null when handed null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.RoleAuthRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 角色权限关联表
 *
 */
@ApiModel("角色权限关联表")
public class RoleAuthRegDto {
    /**
     * Integer key, while the authId and roleId values it links are Strings.
     */
    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "权限id")
    private String authId;

    @ApiModelProperty(value = "角色id")
    private String roleId;

    /**
     * Returns null for a null BO. Otherwise BeanUtils copies the same-named, type-compatible BO
     * properties into a new DTO and leaves the rest null; Date values are shared, not cloned.
     */
    public static RoleAuthRegDto toDtoFromBo(RoleAuthRegBO bo) {
        if (null == bo) {
            return null;
        }
        RoleAuthRegDto detailsDto = new RoleAuthRegDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Same size and order as the input. Null elements become null entries, an empty list stays
     * empty, and a null list returns null.
     */
    public static List<RoleAuthRegDto> toDtoListFromList(List<RoleAuthRegBO> bos) {
        if (null == bos) {
            return null;
        }
        List<RoleAuthRegDto> socialDetailsDtos = new ArrayList<>();
        for (RoleAuthRegBO socialPostBO :
                bos) {
            socialDetailsDtos.add(RoleAuthRegDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<RoleAuthRegDto> toDtoPageFromBoPage(PageInfo<RoleAuthRegBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<RoleAuthRegBO> bOList = orderBOPageInfo.getList();
        List<RoleAuthRegDto> dtoList = RoleAuthRegDto.toDtoListFromList(bOList);
        // The constructor derives its paging from the converted list, so pageNum, pages, pageSize
        // and total are overwritten from the source page below.
        PageInfo<RoleAuthRegDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Integer getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getAuthId() {
        return authId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}

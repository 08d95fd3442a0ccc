/*
 * Carries a link between one user and one role to API callers, and converts business objects to it
 * singly, as a list or as a PageHelper page. Each level returns null for null input. The page form
 * converts the list first and then copies page number, page count, page size and total from the
 * source.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.UserRoleRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("用户角色关联表")
public class UserRoleRegDto{

    @ApiModelProperty(value = "id")
    private Integer id;


    @ApiModelProperty(value = "创建时间")
    private Date createTime;


    @ApiModelProperty(value = "更新时间")
    private Date updateTime;


    /**
     * Documented as 1 for normal and 0 for disabled; the conversions copy it as is and check
     * nothing.
     */
    @ApiModelProperty(value = "状态1正常0禁用")
    private Integer status;


    @ApiModelProperty(value = "用户id")
    private String userId;


    @ApiModelProperty(value = "角色id")
    private String roleId;

    public static UserRoleRegDto toDtoFromBo(UserRoleRegBO bo) {
        if (null == bo) {
            return null;
        } else {
            UserRoleRegDto detailsDto = new UserRoleRegDto();
            // Properties are matched by name, so only fields present on both types with compatible
            // types reach the result; anything else stays null.
            BeanUtils.copyProperties(bo, detailsDto);
            return detailsDto;
        }
    }

    public static List<UserRoleRegDto> toDtoListFromList(List<UserRoleRegBO> bos) {
        if (null == bos) {
            return null;
        } else {
            List<UserRoleRegDto> socialDetailsDtos = new ArrayList<>();
            // A null element in the source list yields a null entry, so callers reading the result
            // must allow for gaps.
            for (UserRoleRegBO socialPostBO : bos) {
                socialDetailsDtos.add(toDtoFromBo(socialPostBO));
            }
            return socialDetailsDtos;
        }
    }

    public static PageInfo<UserRoleRegDto> toDtoPageFromBoPage(PageInfo<UserRoleRegBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        } else {
            List<UserRoleRegBO> bOList = orderBOPageInfo.getList();
            List<UserRoleRegDto> dtoList = toDtoListFromList(bOList);
            // This PageInfo sees only the converted list, so its paging figures are overwritten
            // with the source's; a list of 10 from page 3 with total 25 is reported as page 3,
            // total 25.
            PageInfo<UserRoleRegDto> PageInfo = new PageInfo<>(dtoList);
            PageInfo.setPageNum(orderBOPageInfo.getPageNum());
            PageInfo.setPages(orderBOPageInfo.getPages());
            PageInfo.setPageSize(orderBOPageInfo.getPageSize());
            PageInfo.setTotal(orderBOPageInfo.getTotal());
            return PageInfo;
        }
    }

    public Integer getId() {
        return this.id;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setRoleId(final String roleId) {
        this.roleId = roleId;
    }

}

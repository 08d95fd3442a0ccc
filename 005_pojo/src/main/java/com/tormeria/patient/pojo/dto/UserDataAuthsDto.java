/*
 * Carries one user's data-permission rule out to API callers and turns business objects into that
 * shape at three levels: a single object, a list and a PageHelper page. toDtoFromBo copies
 * same-named properties across. toDtoListFromList runs each element through it.
 * toDtoPageFromBoPage converts the page's list that way and then carries the source paging figures
 * over. A null input yields null at every level rather than an empty result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.UserDataAuthsBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("用户数据权限规则")
public class UserDataAuthsDto{

    @ApiModelProperty(value = "")
    private Integer id;


    /**
     * The documented levels are 0 for all, 1 for brand and 2 for store; authId and parentId are
     * read against this value.
     */
    @ApiModelProperty(value = "数据级别【0:全部1：品牌2：门店】")
    private Integer authType;


    @ApiModelProperty(value = "所属用户")
    private String userId;


    /**
     * Holds a brand id when authType is 1 and a store id when it is 2, so it has no meaning
     * without authType.
     */
    @ApiModelProperty(value = "权限id类型=1为品牌id，=2门店id")
    private String authId;


    @ApiModelProperty(value = "父级id只有为门店的时候才会有")
    private String parentId;


    @ApiModelProperty(value = "是否可用-1否1是")
    private Integer status;


    @ApiModelProperty(value = "创建时间")
    private Date createTime;


    @ApiModelProperty(value = "创建人")
    private String createPerson;


    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    public static UserDataAuthsDto toDtoFromBo(UserDataAuthsBO bo) {
        if (null == bo) {
            return null;
        } else {
            UserDataAuthsDto detailsDto = new UserDataAuthsDto();
            // Copying matches properties by name through the getters and setters, so renaming a
            // field on either side silently leaves it null here instead of failing.
            BeanUtils.copyProperties(bo, detailsDto);
            return detailsDto;
        }
    }

    /**
     * Keeps input order and size: an empty list gives an empty list, and a null element becomes a
     * null entry because toDtoFromBo returns null for it.
     */
    public static List<UserDataAuthsDto> toDtoListFromList(List<UserDataAuthsBO> bos) {
        if (null == bos) {
            return null;
        } else {
            List<UserDataAuthsDto> socialDetailsDtos = new ArrayList<>();
            for (UserDataAuthsBO socialPostBO : bos) {
                socialDetailsDtos.add(toDtoFromBo(socialPostBO));
            }
            return socialDetailsDtos;
        }
    }

    public static PageInfo<UserDataAuthsDto> toDtoPageFromBoPage(PageInfo<UserDataAuthsBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        } else {
            List<UserDataAuthsBO> bOList = orderBOPageInfo.getList();
            List<UserDataAuthsDto> dtoList = toDtoListFromList(bOList);
            // Built from the converted list alone, this PageInfo does not know the original
            // query's position, so the next four lines copy it; for page 2 of 5 with size 10 and
            // total 45, the result reports those same figures. No other PageInfo fields are
            // copied.
            PageInfo<UserDataAuthsDto> PageInfo = new PageInfo<>(dtoList);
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

    public Integer getAuthType() {
        return this.authType;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getAuthId() {
        return this.authId;
    }

    public String getParentId() {
        return this.parentId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getCreatePerson() {
        return this.createPerson;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setAuthType(final Integer authType) {
        this.authType = authType;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setAuthId(final String authId) {
        this.authId = authId;
    }

    public void setParentId(final String parentId) {
        this.parentId = parentId;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(final String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

}

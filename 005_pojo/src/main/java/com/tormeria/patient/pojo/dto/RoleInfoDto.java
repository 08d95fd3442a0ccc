/*
 * Carries a role record out to API callers: static converters copy a RoleInfoBO into this shape,
 * wrap lists of them, and rebuild a PageInfo page around the converted list while keeping the
 * source's paging figures. The page converter calls the list converter, which calls the
 * single-item converter, and each of the three returns null when handed null. The remaining
 * members are plain accessors over the role's fields.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.RoleInfoBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 角色信息主表 实体类
 * </p>
 */
@ApiModel(value="角色信息主表")
public class RoleInfoDto {



    @ApiModelProperty(value = "id")
    private String id;


    @ApiModelProperty(value = "创建时间")

    private Date createTime;


    @ApiModelProperty(value = "更新时间")

    private Date updateTime;


    /**
     * Per its annotation, 1 means normal and -1 disabled; nothing in this class checks the value.
     */
    @ApiModelProperty(value = "状态1正常-1禁用")

    private Integer status;


    @ApiModelProperty(value = "角色名称")

    private String roleName;


    @ApiModelProperty(value = "是否默认1默认(平台管理员)2管理员3默认其他")

    private Integer isDefault;


    @ApiModelProperty(value = "描述")
    private String description;
    @ApiModelProperty(value = "品牌id")

    private String pharmaceuticalId;



    /**
     * Spring's BeanUtils.copyProperties fills each property whose name and type match between the
     * BO and this DTO. The id is set from roleInfoId afterward, so that value replaces anything
     * the copy put in id.
     */
    public static RoleInfoDto toDtoFromBo(RoleInfoBO bo) {
        if (null == bo) {
            return null;
        }
        RoleInfoDto detailsDto=new RoleInfoDto();
        BeanUtils.copyProperties(bo,detailsDto);
        detailsDto.setId(bo.getRoleInfoId());
        return detailsDto;
    }


    /**
     * Converts element by element, keeping order. An empty input gives an empty list, and a null
     * element yields a null entry because toDtoFromBo returns null for it.
     */
    public static List<RoleInfoDto> toDtoListFromList(List<RoleInfoBO> bos){
        if (null == bos) {
            return null;
        }
        List<RoleInfoDto> socialDetailsDtos =new ArrayList<>();
        for (RoleInfoBO socialPostBO : bos) {
            socialDetailsDtos.add(RoleInfoDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    public static PageInfo<RoleInfoDto> toDtoPageFromBoPage(PageInfo<RoleInfoBO> orderBOPageInfo){
        if(orderBOPageInfo==null){
            return null;
        }
        List<RoleInfoBO> bOList=orderBOPageInfo.getList();
        List<RoleInfoDto> dtoList=RoleInfoDto.toDtoListFromList(bOList);
        // A PageInfo built from a plain list takes its paging values from that list alone, so the
        // four source figures are copied over next. For example, page 3 of 5 with size 10 and
        // total 47 stays 3, 5, 10 and 47, rather than describing only the 10 converted rows. Other
        // navigation fields keep what the constructor set.
        PageInfo<RoleInfoDto> PageInfo1=new PageInfo<RoleInfoDto>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }


    public String getId() {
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

    public String getRoleName() {
        return roleName;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public String getDescription() {
        return description;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public void setId(String id) {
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

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }
}

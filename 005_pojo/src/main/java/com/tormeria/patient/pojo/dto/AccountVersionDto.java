/*
 * Carries a user's app version record for API responses and converts it from AccountVersionBO at
 * three levels: single object, list and PageHelper page. The page method unwraps the source list
 * and converts it through the list method, which calls the single-object method on each element.
 * The single conversion is a plain bean copy with no renamed or formatted fields, so any BO
 * property whose name differs from a DTO field is dropped. A null input at any level returns null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.AccountVersionBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "用户版本")
public class AccountVersionDto {

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "用户使用版本号")
    private String useVersion;

    @ApiModelProperty(value = "是否通知【1，未通知，2，已通知】")
    private Integer isNotice;

    @ApiModelProperty(value = "数据状态-1：无效1：正常")
    private Integer status;

    /**
     * 对象转换 dto
     * @param bo entity
     */
    public static com.tormeria.patient.pojo.dto.AccountVersionDto toDtoFromBo(AccountVersionBO bo){
        // Returns null for a null BO, and the list method then stores that null as an element.
        if(null == bo){
            return null;
        }
        com.tormeria.patient.pojo.dto.AccountVersionDto detailsDto = new com.tormeria.patient.pojo.dto.AccountVersionDto();
        // Only properties with the same name and a compatible type carry over. id is filled only
        // if the BO exposes a property named id.
        BeanUtils.copyProperties(bo,detailsDto);
        return detailsDto;
    }

    /**
     * 对象到列表转换 dto
     */
    public static List<com.tormeria.patient.pojo.dto.AccountVersionDto> toDtoListFromList(List<AccountVersionBO> bos){
        // A null list gives null and an empty list gives a new empty list; elements keep their
        // order.
        if(null == bos){
            return null;
        }
        List<com.tormeria.patient.pojo.dto.AccountVersionDto> socialDetailsDtos = new ArrayList<>();
        for(AccountVersionBO socialPostBO : bos){
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * 列表bo 转 dto
     */
    public static PageInfo<com.tormeria.patient.pojo.dto.AccountVersionDto> toDtoPageFromBoPage(PageInfo<AccountVersionBO> orderBOPageInfo){
        if(orderBOPageInfo == null){
            return null;
        }
        List<AccountVersionBO> bOList = orderBOPageInfo.getList();
        List<com.tormeria.patient.pojo.dto.AccountVersionDto> dtoList = toDtoListFromList(bOList);
        // The constructor derives paging fields from the converted list. Only page number, page
        // count, page size and total are then replaced with the source page's values, so any other
        // PageInfo fields keep what the constructor computed.
        PageInfo<com.tormeria.patient.pojo.dto.AccountVersionDto> pageInfo = new PageInfo<>(dtoList);
        pageInfo.setPageNum(orderBOPageInfo.getPageNum());
        pageInfo.setPages(orderBOPageInfo.getPages());
        pageInfo.setPageSize(orderBOPageInfo.getPageSize());
        pageInfo.setTotal(orderBOPageInfo.getTotal());
        return pageInfo;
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

    public String getUserId() {
        return userId;
    }

    public String getUseVersion() {
        return useVersion;
    }

    public Integer getIsNotice() {
        return isNotice;
    }

    public Integer getStatus() {
        return status;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUseVersion(String useVersion) {
        this.useVersion = useVersion;
    }

    public void setIsNotice(Integer isNotice) {
        this.isNotice = isNotice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

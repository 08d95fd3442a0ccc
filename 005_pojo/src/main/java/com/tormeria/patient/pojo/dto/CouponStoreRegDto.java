/*
 * Holds one pairing of a store id with a coupon id, plus row id, timestamps and status, as a
 * transfer object. It converts from CouponStoreRegBO through BeanUtils.copyProperties in
 * toDtoFromBo. toDtoListFromList maps a list through that step, and toDtoPageFromBoPage wraps the
 * result in a PageHelper page carrying the source's paging numbers. Null input gives null at each
 * level.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CouponStoreRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "红包跟药房关联")
public class CouponStoreRegDto {

    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    /**
     * Both link ids are String; a BO property of the same name but a non-assignable type is
     * skipped by copyProperties and leaves this null.
     */
    @ApiModelProperty(value = "药房id")
    private String storeId;

    @ApiModelProperty(value = "优惠券id")
    private String couponId;


    /**
     * Shallow, name-matched copy: the Date fields are shared with the BO, and DTO properties
     * absent from the BO stay null.
     */
    public static CouponStoreRegDto toDtoFromBo(CouponStoreRegBO bo) {

        if (null == bo) {
            return null;
        }
        CouponStoreRegDto detailsDto = new CouponStoreRegDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<CouponStoreRegDto> toDtoListFromList(List<CouponStoreRegBO> bos) {

        if (null == bos) {
            return null;
        }
        List<CouponStoreRegDto> socialDetailsDtos = new ArrayList<>();
        for (CouponStoreRegBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Takes pageNum, pages, pageSize and total from the source page; the row list is rebuilt in
     * the same order by toDtoListFromList.
     */
    public static PageInfo<CouponStoreRegDto> toDtoPageFromBoPage(PageInfo<CouponStoreRegBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<CouponStoreRegBO> bOList = orderBOPageInfo.getList();
        List<CouponStoreRegDto> dtoList = toDtoListFromList(bOList);
        PageInfo<CouponStoreRegDto> pageInfo = new PageInfo<>(dtoList);
        pageInfo.setPageNum(orderBOPageInfo.getPageNum());
        pageInfo.setPages(orderBOPageInfo.getPages());
        pageInfo.setPageSize(orderBOPageInfo.getPageSize());
        pageInfo.setTotal(orderBOPageInfo.getTotal());
        return pageInfo;
    }

    public Long getId() {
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

    public String getStoreId() {
        return storeId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setId(Long id) {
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

    /**
     * copyProperties reaches these fields only through these setters, so their names must keep
     * matching the BO getters.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}

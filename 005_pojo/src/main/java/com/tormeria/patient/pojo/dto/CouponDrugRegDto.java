/*
 * Holds one pairing of a drug id with a coupon id, plus row id, timestamps and status, as a
 * transfer object. It is converted from CouponDrugRegBO the same way as CouponConfigDto:
 * toDtoFromBo copies matching bean properties, toDtoListFromList maps each list element through
 * it, and toDtoPageFromBoPage rebuilds a PageHelper page around the converted list. Null input
 * yields null at each level.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CouponDrugRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "红包跟药品关联")
public class CouponDrugRegDto {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;

    /**
     * Both link ids are String while the row id is Long; copyProperties skips a property whose BO
     * type is not assignable, so a BO with numeric ids would leave these null.
     */
    @ApiModelProperty("药品id")
    private String drugId;

    @ApiModelProperty("优惠券id")
    private String couponId;

    /**
     * Shallow copy by matching property name, so the createTime and updateTime Date objects are
     * shared with the BO, not cloned.
     */
    public static CouponDrugRegDto toDtoFromBo(CouponDrugRegBO bo) {

        if (null == bo) {
            return null;
        }
        CouponDrugRegDto detailsDto = new CouponDrugRegDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<CouponDrugRegDto> toDtoListFromList(List<CouponDrugRegBO> bos) {

        if (null == bos) {
            return null;
        }
        List<CouponDrugRegDto> socialDetailsDtos = new ArrayList<>();
        for (CouponDrugRegBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Only pageNum, pages, pageSize and total are copied from the source page; the row list itself
     * comes from toDtoListFromList, which keeps BO order.
     */
    public static PageInfo<CouponDrugRegDto> toDtoPageFromBoPage(PageInfo<CouponDrugRegBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<CouponDrugRegBO> bOList = orderBOPageInfo.getList();
        List<CouponDrugRegDto> dtoList = toDtoListFromList(bOList);
        PageInfo<CouponDrugRegDto> pageInfo = new PageInfo<>(dtoList);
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

    public String getDrugId() {
        return drugId;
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

    /**
     * These setters are the targets copyProperties writes to; renaming one apart from the BO
     * getter drops that value.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}

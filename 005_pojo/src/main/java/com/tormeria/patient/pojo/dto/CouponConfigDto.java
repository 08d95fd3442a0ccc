/*
 * Carries one coupon configuration out of the service layer as a mutable bean whose fields mirror
 * CouponConfigBO and are filled by Spring's BeanUtils.copyProperties, which matches properties by
 * name. The three static converters build on each other. toDtoFromBo copies one object,
 * toDtoListFromList applies it to each list element, and toDtoPageFromBoPage converts a PageHelper
 * page's list and then copies its paging numbers across. No state is shared between calls, each
 * call returns new objects, and a null input gives a null result at every level.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CouponConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "优惠券配置")
public class CouponConfigDto {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * Status and type codes such as this one are plain Integer values copied unchanged from the
     * BO; nothing here checks them against the codes listed in the annotations.
     */
    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty("优惠券编码")
    private String couponCode;

    @ApiModelProperty("优惠券名称")
    private String couponName;

    @ApiModelProperty("优惠券类型1电子券")
    private Integer couponClass;

    @ApiModelProperty("优惠券扣减类型1金额满减2折扣优惠")
    private Integer couponDeductionsType;

    /**
     * Amounts are Double, so copyProperties fills them only when the BO's matching property is
     * assignable to Double; a BO property of another type, such as BigDecimal, is skipped and this
     * stays null.
     */
    @ApiModelProperty("优惠券金额")
    private Double couponAmount;

    @ApiModelProperty("最小消费金额")
    private Double couponMinLimitAmount;

    @ApiModelProperty("有效期天数")
    private Integer validDays;

    @ApiModelProperty("使用门店1全部门店2部分门店")
    private Integer applyStoreType;

    @ApiModelProperty("适用商品类型1全部2部分商品")
    private Integer applyDrugType;

    @ApiModelProperty("1待投放2已投放3废弃")
    private Integer couponStatus;

    @ApiModelProperty("库存限制类型1不限制2限制")
    private Integer stockLimitType;

    @ApiModelProperty("库存限制数量")
    private Integer stockLimitCount;

    @ApiModelProperty("用法规则")
    private String useRules;

    @ApiModelProperty("投放渠道类型1合约购药")
    private Integer useChannel;

    @ApiModelProperty("优惠券过期提醒0关闭1开启")
    private Integer expireRemind;

    /**
     * This field has no ApiModelProperty, so Swagger lists it without a description, but it is
     * copied from the BO like any other property with a matching name and type.
     */
    private Integer minBuyCount;

    /**
     * Returns null for a null BO. Otherwise it creates an empty DTO and lets copyProperties set
     * each DTO property whose name and type match a readable BO property. The copy is shallow, so
     * Date fields share their instances with the BO, and DTO properties with no BO counterpart
     * stay null.
     */
    public static CouponConfigDto toDtoFromBo(CouponConfigBO bo) {
        if (null == bo) {
            return null;
        }
        CouponConfigDto detailsDto = new CouponConfigDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * A null list gives null and an empty list gives a new empty ArrayList. Order and size match
     * one to one, and a null element becomes a null entry because toDtoFromBo returns null for it.
     */
    public static List<CouponConfigDto> toDtoListFromList(List<CouponConfigBO> bos) {

        if (null == bos) {
            return null;
        }
        List<CouponConfigDto> socialDetailsDtos = new ArrayList<>();
        for (CouponConfigBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Wraps the converted list in a new PageInfo, then sets pageNum, pages, pageSize and total
     * from the source, because a PageInfo built from a plain ArrayList describes only that list as
     * one page. Example: a source at pageNum 3 of 5 pages, pageSize 10, total 47 gives a DTO page
     * with those four numbers and its 10 converted rows.
     */
    public static PageInfo<CouponConfigDto> toDtoPageFromBoPage(PageInfo<CouponConfigBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<CouponConfigBO> bOList = orderBOPageInfo.getList();
        List<CouponConfigDto> dtoList = toDtoListFromList(bOList);
        PageInfo<CouponConfigDto> pageInfo = new PageInfo<>(dtoList);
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

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public Integer getCouponClass() {
        return couponClass;
    }

    public Integer getCouponDeductionsType() {
        return couponDeductionsType;
    }

    public Double getCouponAmount() {
        return couponAmount;
    }

    public Double getCouponMinLimitAmount() {
        return couponMinLimitAmount;
    }

    public Integer getValidDays() {
        return validDays;
    }

    public Integer getApplyStoreType() {
        return applyStoreType;
    }

    public Integer getApplyDrugType() {
        return applyDrugType;
    }

    public Integer getCouponStatus() {
        return couponStatus;
    }

    public Integer getStockLimitType() {
        return stockLimitType;
    }

    public Integer getStockLimitCount() {
        return stockLimitCount;
    }

    public String getUseRules() {
        return useRules;
    }

    public Integer getUseChannel() {
        return useChannel;
    }

    public Integer getExpireRemind() {
        return expireRemind;
    }

    public Integer getMinBuyCount() {
        return minBuyCount;
    }

    /**
     * copyProperties writes through these setters, so a property is lost in conversion if its
     * setter is removed or its name stops matching the BO getter.
     */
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

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponClass(Integer couponClass) {
        this.couponClass = couponClass;
    }

    public void setCouponDeductionsType(Integer couponDeductionsType) {
        this.couponDeductionsType = couponDeductionsType;
    }

    public void setCouponAmount(Double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponMinLimitAmount(Double couponMinLimitAmount) {
        this.couponMinLimitAmount = couponMinLimitAmount;
    }

    public void setValidDays(Integer validDays) {
        this.validDays = validDays;
    }

    public void setApplyStoreType(Integer applyStoreType) {
        this.applyStoreType = applyStoreType;
    }

    public void setApplyDrugType(Integer applyDrugType) {
        this.applyDrugType = applyDrugType;
    }

    public void setCouponStatus(Integer couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setStockLimitType(Integer stockLimitType) {
        this.stockLimitType = stockLimitType;
    }

    public void setStockLimitCount(Integer stockLimitCount) {
        this.stockLimitCount = stockLimitCount;
    }

    public void setUseRules(String useRules) {
        this.useRules = useRules;
    }

    public void setUseChannel(Integer useChannel) {
        this.useChannel = useChannel;
    }

    public void setExpireRemind(Integer expireRemind) {
        this.expireRemind = expireRemind;
    }

    public void setMinBuyCount(Integer minBuyCount) {
        this.minBuyCount = minBuyCount;
    }
}

/*
 * Represents one coupon held by a patient, tying a coupon id to a patient id, a contract id with
 * stage number, a coupon code, a status code and an order number. CouponPatientRegBO objects
 * become these DTOs through BeanUtils.copyProperties in toDtoFromBo. toDtoListFromList and
 * toDtoPageFromBoPage reuse that single-object step for lists and PageHelper pages. Each converter
 * returns null for null input and builds new objects otherwise, with no shared state.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "患者领取优惠券表")
public class CouponPatientRegDto {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;

    /**
     * All reference ids here are String; copyProperties fills each only when the BO property of
     * the same name has an assignable type, otherwise it stays null.
     */
    @ApiModelProperty("优惠券id")
    private String couponId;

    @ApiModelProperty("合约id")
    private String contractId;

    /**
     * Integer stage number copied as is; the DTO applies no range check, so null or non-positive
     * values pass through unchanged.
     */
    @ApiModelProperty("合约期数")
    private Integer contractStageNum;

    @ApiModelProperty("优惠券券码")
    private String couponNumber;

    /**
     * The status codes are plain Integer values taken from the BO; this class neither validates
     * them nor moves between them.
     */
    @ApiModelProperty("优惠券状态1待核销2待解锁3已核销4已过期")
    private Integer couponRegStatus;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("订单编号")
    private String orderSeq;


    /**
     * Returns null for a null BO; otherwise it fills a new DTO by name-matched, shallow property
     * copy, so the Date fields reference the BO's own instances.
     */
    public static CouponPatientRegDto toDtoFromBo(CouponPatientRegBO bo) {

        if (null == bo) {
            return null;
        }
        CouponPatientRegDto detailsDto = new CouponPatientRegDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Null list gives null, empty gives an empty ArrayList; element order is kept and null
     * elements map to null entries.
     */
    public static List<CouponPatientRegDto> toDtoListFromList(List<CouponPatientRegBO> bos) {

        if (null == bos) {
            return null;
        }
        List<CouponPatientRegDto> socialDetailsDtos = new ArrayList<>();
        for (CouponPatientRegBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Builds the DTO page from the converted list and then overwrites the four paging numbers.
     * Example: a source with pageNum 2, pageSize 20, pages 4 and total 65 yields a DTO page with
     * the same four values and the 20 converted rows.
     */
    public static PageInfo<CouponPatientRegDto> toDtoPageFromBoPage(PageInfo<CouponPatientRegBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<CouponPatientRegBO> bOList = orderBOPageInfo.getList();
        List<CouponPatientRegDto> dtoList = toDtoListFromList(bOList);
        PageInfo<CouponPatientRegDto> pageInfo = new PageInfo<>(dtoList);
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

    public String getCouponId() {
        return couponId;
    }

    public String getContractId() {
        return contractId;
    }

    public Integer getContractStageNum() {
        return contractStageNum;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public Integer getCouponRegStatus() {
        return couponRegStatus;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getOrderSeq() {
        return orderSeq;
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

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractStageNum(Integer contractStageNum) {
        this.contractStageNum = contractStageNum;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setCouponRegStatus(Integer couponRegStatus) {
        this.couponRegStatus = couponRegStatus;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }
}

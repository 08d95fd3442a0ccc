/*
 * Turns coupon configuration business objects into the text-based form the applet shows for each
 * coupon in a contract stage. toDtoFromBo converts one object, toDtoListFromList applies it across
 * a list, and toDtoPageFromBoPage wraps that list in a new PageInfo carrying the source page's
 * paging figures. Amounts leave as strings formatted by BigDecimalUtil.getNoZeros. The per-patient
 * fields come from values that ContractConfigAppletDetailStageListDto writes onto the business
 * object before conversion.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CouponConfigBO;
import com.tormeria.patient.pojo.utils.BigDecimalUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "小程序合约详情分期红包列表配置")
public class ContractConfigAppletDetailCouponListDto {

    @ApiModelProperty(value = "couponId")
    private String couponId;

    @ApiModelProperty(value = "优惠券编码")
    private String couponCode;

    @ApiModelProperty(value = "优惠券名称")
    private String couponName;

    /**
     * Holds the discount as text, set in toDtoFromBo from the business object's numeric amount
     * rather than by property copying.
     */
    @ApiModelProperty(value = "优惠金额")
    private String couponAmount;

    @ApiModelProperty(value = "最小消费金额")
    private String couponMinLimitAmount;

    @ApiModelProperty(value = "有效期天数")
    private Integer validDays;

    /**
     * Filled from the business object's useCouponStatus, which the patient-record path in
     * ContractConfigAppletDetailStageListDto writes before conversion.
     */
    @ApiModelProperty(value = "优惠券状态 1 待核销 2 待解锁 3 已核销 4 已过期")
    private Integer useStatus;

    @ApiModelProperty(value = "患者领取红包id")
    private String patientCouponId;

    @ApiModelProperty(value = "领取时间")
    private String receiveTimeString;

    @ApiModelProperty(value = "券码")
    private String couponNumber;

    @ApiModelProperty(value = "适用门店类型 1 全部门店 2 部分门店")
    private Integer applyStoreType;


    public static ContractConfigAppletDetailCouponListDto toDtoFromBo(CouponConfigBO bo){
        if(null == bo){
            return null;
        }
        ContractConfigAppletDetailCouponListDto detailsDto = new ContractConfigAppletDetailCouponListDto();
        // copyProperties fills properties whose name and type match on both sides; the lines after
        // it set the id, amounts and status fields, which need conversion or come from differently
        // named getters.
        BeanUtils.copyProperties(bo,detailsDto);
        detailsDto.setCouponId(String.valueOf(bo.getId()));
        // The amount is read as a double and wrapped with BigDecimal.valueOf, so 20.0 becomes the
        // decimal 20.0 before formatting; a null amount throws a NullPointerException on
        // doubleValue().
        detailsDto.setCouponAmount(BigDecimalUtil.getNoZeros(BigDecimal.valueOf(bo.getCouponAmount().doubleValue())));
        detailsDto.setCouponMinLimitAmount(BigDecimalUtil.getNoZeros(BigDecimal.valueOf(bo.getCouponMinLimitAmount().doubleValue())));
        detailsDto.setUseStatus(bo.getUseCouponStatus());
        detailsDto.setPatientCouponId(bo.getPatientCouponId());
        detailsDto.setApplyStoreType(bo.getApplyStoreType());
        return detailsDto;
    }

    public static List<ContractConfigAppletDetailCouponListDto> toDtoListFromList(List<CouponConfigBO> bos){
        // A null list gives null and an empty list gives an empty list; a null element becomes a
        // null entry, because toDtoFromBo returns null for it.
        if(null == bos){
            return null;
        }
        List<ContractConfigAppletDetailCouponListDto> socialDetailsDtos = new ArrayList<>();
        for(CouponConfigBO socialPostBO : bos){
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ContractConfigAppletDetailCouponListDto> toDtoPageFromBoPage(PageInfo<CouponConfigBO> orderBOPageInfo){
        if(orderBOPageInfo == null) {
            return null;
        }
        List<CouponConfigBO> bOList = orderBOPageInfo.getList();
        List<ContractConfigAppletDetailCouponListDto> dtoList = toDtoListFromList(bOList);
        // A PageInfo built from a plain list takes its paging numbers from that list alone, so the
        // page number, page count, size and total are copied from the source page to keep the
        // client's paging intact.
        PageInfo<ContractConfigAppletDetailCouponListDto> PageInfo1 = new PageInfo<>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponMinLimitAmount() {
        return couponMinLimitAmount;
    }

    public Integer getValidDays() {
        return validDays;
    }

    public Integer getUseStatus() {
        return useStatus;
    }

    public String getPatientCouponId() {
        return patientCouponId;
    }

    public String getReceiveTimeString() {
        return receiveTimeString;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public Integer getApplyStoreType() {
        return applyStoreType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponMinLimitAmount(String couponMinLimitAmount) {
        this.couponMinLimitAmount = couponMinLimitAmount;
    }

    public void setValidDays(Integer validDays) {
        this.validDays = validDays;
    }

    public void setUseStatus(Integer useStatus) {
        this.useStatus = useStatus;
    }

    public void setPatientCouponId(String patientCouponId) {
        this.patientCouponId = patientCouponId;
    }

    public void setReceiveTimeString(String receiveTimeString) {
        this.receiveTimeString = receiveTimeString;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setApplyStoreType(Integer applyStoreType) {
        this.applyStoreType = applyStoreType;
    }
}

/*
 * Holds the filters and paging values for listing coupon records in one mutable object, set
 * through the setters and read back through the getters. Equality covers all ten fields, including
 * userId and the paging values, so two queries that differ only in page number are unequal and
 * hash differently. equals, canEqual and hashCode read every field through its getter, so
 * overriding a getter in a subclass also changes how objects compare. toString prints every field,
 * and a null field shows as the word null.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 优惠券记录列表查询条件
 */
public class ManagerCouponRecordVo {

    /**
     * 会员信息
     */
    @ApiModelProperty("会员信息")
    private String  patientInfo;


    /**
     * 优惠券信息
     */
    @ApiModelProperty("优惠券信息")
    private String couponInfo;

    /**
     * 优惠券状态1 待核销 2待解锁 3已核销 4已过期
     */
    @ApiModelProperty("优惠券状态1 待核销 2待解锁 3已核销 4已过期")
    private Integer  couponRegStatus;

    /**
     * 核销时间开始
     */
    @ApiModelProperty("核销时间开始")
    private String checkTimeBegin;


    /**
     * 核销时间结束
     */
    @ApiModelProperty("核销时间结束")
    private String checkTimeEnd;

    /**
     * 核销信息
     */
    @ApiModelProperty("核销信息")
    private String checkInfo;


    /**
     * 用户ID
     */
    private  String userId;

    /**
     * 页码
     */
    private  Integer  pageIndex;

    /**
     * 页面大小
     */
    private  Integer  pageSize;




    /**
     * 合约名称
     */
    @ApiModelProperty("合约名称")
    private String  contractName;



    /**
     * patientInfo, couponInfo and checkInfo are free-text strings with no format rule here; any
     * value, including null or an empty string, is stored and returned as given.
     */
    public String getPatientInfo() {
        return this.patientInfo;
    }

    public String getCouponInfo() {
        return this.couponInfo;
    }

    public Integer getCouponRegStatus() {
        return this.couponRegStatus;
    }

    /**
     * The check-time bounds are plain strings, not dates, so nothing here checks their format or
     * that the begin value comes before the end value; equals compares them character by
     * character.
     */
    public String getCheckTimeBegin() {
        return this.checkTimeBegin;
    }

    public String getCheckTimeEnd() {
        return this.checkTimeEnd;
    }

    public String getCheckInfo() {
        return this.checkInfo;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * pageIndex and pageSize have no default and no range check; if never set they stay null, and
     * any Integer, including zero or a negative number, is returned as stored.
     */
    public Integer getPageIndex() {
        return this.pageIndex;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getContractName() {
        return this.contractName;
    }

    public void setPatientInfo(String patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    /**
     * Accepts any Integer, so values outside the four status codes in the field comment are not
     * rejected here.
     */
    public void setCouponRegStatus(Integer couponRegStatus) {
        this.couponRegStatus = couponRegStatus;
    }

    public void setCheckTimeBegin(String checkTimeBegin) {
        this.checkTimeBegin = checkTimeBegin;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Returns true only for the same object, or for another instance of this type that accepts
     * this one through canEqual and whose fields all match pairwise; the checks run field by field
     * and stop at the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ManagerCouponRecordVo)) return false;
        final ManagerCouponRecordVo other = (ManagerCouponRecordVo) o;
        // The call goes to the other object, so a subclass that narrows canEqual can refuse
        // equality with a plain instance, and equals stays symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$patientInfo = this.getPatientInfo();
        final Object other$patientInfo = other.getPatientInfo();
        if (this$patientInfo == null ? other$patientInfo != null : !this$patientInfo.equals(other$patientInfo))
            return false;
        final Object this$couponInfo = this.getCouponInfo();
        final Object other$couponInfo = other.getCouponInfo();
        if (this$couponInfo == null ? other$couponInfo != null : !this$couponInfo.equals(other$couponInfo))
            return false;
        final Object this$couponRegStatus = this.getCouponRegStatus();
        final Object other$couponRegStatus = other.getCouponRegStatus();
        // A null field matches only another null; otherwise Integer.equals compares by value, so
        // two separately boxed status values of 3 are equal.
        if (this$couponRegStatus == null ? other$couponRegStatus != null : !this$couponRegStatus.equals(other$couponRegStatus))
            return false;
        final Object this$checkTimeBegin = this.getCheckTimeBegin();
        final Object other$checkTimeBegin = other.getCheckTimeBegin();
        if (this$checkTimeBegin == null ? other$checkTimeBegin != null : !this$checkTimeBegin.equals(other$checkTimeBegin))
            return false;
        final Object this$checkTimeEnd = this.getCheckTimeEnd();
        final Object other$checkTimeEnd = other.getCheckTimeEnd();
        if (this$checkTimeEnd == null ? other$checkTimeEnd != null : !this$checkTimeEnd.equals(other$checkTimeEnd))
            return false;
        final Object this$checkInfo = this.getCheckInfo();
        final Object other$checkInfo = other.getCheckInfo();
        if (this$checkInfo == null ? other$checkInfo != null : !this$checkInfo.equals(other$checkInfo)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$pageIndex = this.getPageIndex();
        final Object other$pageIndex = other.getPageIndex();
        if (this$pageIndex == null ? other$pageIndex != null : !this$pageIndex.equals(other$pageIndex)) return false;
        final Object this$pageSize = this.getPageSize();
        final Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ManagerCouponRecordVo;
    }

    /**
     * Folds the same ten fields that equals checks into one int, so equal objects always get the
     * same hash. Starting from 1, each step multiplies by 59 and adds the field's hash, or 43 if
     * the field is null. With every field null, the first steps give 1*59+43 = 102 and then
     * 102*59+43 = 6061. Int arithmetic wraps silently on overflow, which does not affect hashing.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $patientInfo = this.getPatientInfo();
        result = result * PRIME + ($patientInfo == null ? 43 : $patientInfo.hashCode());
        final Object $couponInfo = this.getCouponInfo();
        result = result * PRIME + ($couponInfo == null ? 43 : $couponInfo.hashCode());
        final Object $couponRegStatus = this.getCouponRegStatus();
        result = result * PRIME + ($couponRegStatus == null ? 43 : $couponRegStatus.hashCode());
        final Object $checkTimeBegin = this.getCheckTimeBegin();
        result = result * PRIME + ($checkTimeBegin == null ? 43 : $checkTimeBegin.hashCode());
        final Object $checkTimeEnd = this.getCheckTimeEnd();
        result = result * PRIME + ($checkTimeEnd == null ? 43 : $checkTimeEnd.hashCode());
        final Object $checkInfo = this.getCheckInfo();
        result = result * PRIME + ($checkInfo == null ? 43 : $checkInfo.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $pageIndex = this.getPageIndex();
        result = result * PRIME + ($pageIndex == null ? 43 : $pageIndex.hashCode());
        final Object $pageSize = this.getPageSize();
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        return result;
    }

    /**
     * Values are joined in declaration order, and userId and the paging values are included in the
     * text.
     */
    public String toString() {
        return "ManagerCouponRecordVo(patientInfo=" + this.getPatientInfo() + ", couponInfo=" + this.getCouponInfo() + ", couponRegStatus=" + this.getCouponRegStatus() + ", checkTimeBegin=" + this.getCheckTimeBegin() + ", checkTimeEnd=" + this.getCheckTimeEnd() + ", checkInfo=" + this.getCheckInfo() + ", userId=" + this.getUserId() + ", pageIndex=" + this.getPageIndex() + ", pageSize=" + this.getPageSize() + ", contractName=" + this.getContractName() + ")";
    }
}

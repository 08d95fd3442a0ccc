/*
 * Holds one spreadsheet row about a patient's contract signing, with store, staff, coupon and
 * fulfilment figures, all kept as Strings. Twenty-four fields carry @Excel annotations, which
 * easypoi reads to name and order export columns 0 through 23, plus @ApiModelProperty labels for
 * Swagger API documentation; patientId, contractId and batchNum carry neither. Callers fill an
 * instance through setters in any order, because no method depends on another having run first.
 * equals, hashCode and toString each read all 27 fields through their getters, so the class
 * behaves as a mutable value object.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

/**
 * No constructor or setter checks its input, so counts, amounts and times can arrive null, empty
 * or non-numeric. The class itself parses, converts and formats none of them, so whoever fills it
 * decides the text that ends up in each cell.
 */
public class ManagerContractSignRecordDto {

    @ApiModelProperty("患者姓名")
    @Excel(name = "患者姓名", orderNum = "0")
    private String patientName;
    /**
     * Column 1, header 手机号 (mobile number). It is kept as text, so leading zeros or a prefix stay
     * exactly as they were set.
     */
    @ApiModelProperty("手机号")
    @Excel(name = "手机号", orderNum = "1")
    private String patientPhone;
    /**
     * Column 2, header 会员卡号 (membership card number).
     */
    @ApiModelProperty("会员卡号")
    @Excel(name = "会员卡号", orderNum = "2")
    private String patientMemberNo;
    /**
     * Columns 3 and 4 hold the name and code of the store where the patient record was created
     * (建档门店). The signing store in columns 10 and 11 is a separate pair of fields and can hold
     * different values.
     */
    @ApiModelProperty("建档门店")
    @Excel(name = "建档门店", orderNum = "3")
    private String storeName;
    @ApiModelProperty("建档门店编码")
    @Excel(name = "建档门店编码", orderNum = "4")
    private String storeCode;
    /**
     * Column 5, header 签约时间 (signing time). Because it is a String, nothing here parses dates or
     * handles time zones, and equals compares the text with String.equals.
     */
    @ApiModelProperty("签约时间")
    @Excel(name = "签约时间", orderNum = "5")
    private String signTime;
    /**
     * Columns 6 and 7 hold the contract's name and its category name (合约分类).
     */
    @ApiModelProperty("合约名称")
    @Excel(name = "合约名称", orderNum = "6")
    private String contractName;
    @ApiModelProperty("合约分类")
    @Excel(name = "合约分类", orderNum = "7")
    private String contractClassName;
    /**
     * Column 8, header 签约期数 (number of signed periods), stored as text rather than as a number.
     */
    @ApiModelProperty("签约期数")
    @Excel(name = "签约期数", orderNum = "8")
    private String contractStageNum;
    /**
     * Column 9, header 签约状态 (signing status). Every new instance starts with 正常 (normal) rather
     * than null, so a row whose status is never set still exports that word.
     */
    @ApiModelProperty("签约状态")
    @Excel(name = "签约状态", orderNum = "9")
    private String signStatus = "正常";
    /**
     * Columns 10 and 11 describe the store where the contract was signed; column 11 is exported
     * under the header 签约门店编码 (signing store code).
     */
    @ApiModelProperty("签约门店")
    @Excel(name = "签约门店", orderNum = "10")
    private String signStoreName;
    @ApiModelProperty("建档门店编码")
    @Excel(name = "签约门店编码", orderNum = "11")
    private String signStoreCode;
    /**
     * Column 12, header 推荐店员 (recommending store clerk); that clerk's staff number follows in
     * column 13.
     */
    @ApiModelProperty("推荐店员")
    @Excel(name = "推荐店员", orderNum = "12")
    private String recommendloginName;
    @ApiModelProperty("店员工号")
    @Excel(name = "店员工号", orderNum = "13")
    private String staffNo;
    /**
     * Column 14, header 签约类型 (signing type).
     */
    @ApiModelProperty("签约类型")
    @Excel(name = "签约类型", orderNum = "14")
    private String contractTypeName;
    /**
     * Columns 15 to 17 hold three coupon counts as text: coupons attached to the contract, coupons
     * received and coupons used.
     */
    @ApiModelProperty("合约优惠券张数")
    @Excel(name = "合约优惠券张数", orderNum = "15")
    private String couponNum;
    @ApiModelProperty("领取优惠券张数")
    @Excel(name = "领取优惠券张数", orderNum = "16")
    private String receiveNum;
    @ApiModelProperty("优惠券使用张数")
    @Excel(name = "优惠券使用张数", orderNum = "17")
    private String useNum;
    /**
     * Columns 18 to 20 hold the cumulative received coupon amount, the cumulative used coupon
     * amount and total spending (消费总额), all as text with no currency or decimal handling in this
     * class.
     */
    @ApiModelProperty("累计领取优惠券金额")
    @Excel(name = "累计领取优惠券金额", orderNum = "18")
    private String totalReceiveCouponAmout;
    @ApiModelProperty("累计使用优惠券金额")
    @Excel(name = "累计使用优惠券金额", orderNum = "19")
    private String totalUsedCouponAmout;
    @ApiModelProperty("消费总额")
    @Excel(name = "消费总额", orderNum = "20")
    private String orderAmount;
    /**
     * Column 21, exported under the header 履约率 (fulfilment rate).
     */
    @ApiModelProperty("履约率")
    @Excel(name = "履约率", orderNum = "21")
    private String p1;
    /**
     * Column 22, header 应达履约进度 (fulfilment progress that should have been reached by now).
     */
    @ApiModelProperty("应达履约进度")
    @Excel(name = "应达履约进度", orderNum = "22")
    private String exceptAgreementRatio;
    /**
     * Column 23, the last exported column, exported under the header 实际履约进度 (actual fulfilment
     * progress).
     */
    @ApiModelProperty("履约进度")
    @Excel(name = "实际履约进度", orderNum = "23")
    private String p2;

    private String patientId;

    private String contractId;

    private String batchNum;

    /**
     * Leaves every field null except signStatus, whose initializer has already set it to 正常;
     * callers then fill the row through the setters.
     */
    public ManagerContractSignRecordDto() {
    }

    /**
     * Getters return the stored reference unchanged. equals, hashCode and toString read fields
     * only through these getters, so a subclass that overrides a getter changes what those methods
     * see.
     */
    public String getPatientName() {
        return this.patientName;
    }

    public String getPatientPhone() {
        return this.patientPhone;
    }

    public String getPatientMemberNo() {
        return this.patientMemberNo;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public String getSignTime() {
        return this.signTime;
    }

    public String getContractName() {
        return this.contractName;
    }

    public String getContractClassName() {
        return this.contractClassName;
    }

    public String getContractStageNum() {
        return this.contractStageNum;
    }

    /**
     * Returns 正常 for an instance whose status was never set; otherwise it returns whatever
     * setSignStatus last stored, which can be null.
     */
    public String getSignStatus() {
        return this.signStatus;
    }

    public String getSignStoreName() {
        return this.signStoreName;
    }

    public String getSignStoreCode() {
        return this.signStoreCode;
    }

    public String getRecommendloginName() {
        return this.recommendloginName;
    }

    public String getStaffNo() {
        return this.staffNo;
    }

    public String getContractTypeName() {
        return this.contractTypeName;
    }

    public String getCouponNum() {
        return this.couponNum;
    }

    public String getReceiveNum() {
        return this.receiveNum;
    }

    public String getUseNum() {
        return this.useNum;
    }

    public String getTotalReceiveCouponAmout() {
        return this.totalReceiveCouponAmout;
    }

    public String getTotalUsedCouponAmout() {
        return this.totalUsedCouponAmout;
    }

    public String getOrderAmount() {
        return this.orderAmount;
    }

    public String getP1() {
        return this.p1;
    }

    public String getExceptAgreementRatio() {
        return this.exceptAgreementRatio;
    }

    public String getP2() {
        return this.p2;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getContractId() {
        return this.contractId;
    }

    public String getBatchNum() {
        return this.batchNum;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientMemberNo(String patientMemberNo) {
        this.patientMemberNo = patientMemberNo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractClassName(String contractClassName) {
        this.contractClassName = contractClassName;
    }

    public void setContractStageNum(String contractStageNum) {
        this.contractStageNum = contractStageNum;
    }

    /**
     * Accepts null, which replaces the 正常 default; equals and hashCode then take their null
     * branches for this field.
     */
    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignStoreName(String signStoreName) {
        this.signStoreName = signStoreName;
    }

    public void setSignStoreCode(String signStoreCode) {
        this.signStoreCode = signStoreCode;
    }

    public void setRecommendloginName(String recommendloginName) {
        this.recommendloginName = recommendloginName;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public void setTotalReceiveCouponAmout(String totalReceiveCouponAmout) {
        this.totalReceiveCouponAmout = totalReceiveCouponAmout;
    }

    public void setTotalUsedCouponAmout(String totalUsedCouponAmout) {
        this.totalUsedCouponAmout = totalUsedCouponAmout;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setExceptAgreementRatio(String exceptAgreementRatio) {
        this.exceptAgreementRatio = exceptAgreementRatio;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    /**
     * Compares the 27 fields one after another and returns false at the first pair that differs.
     * For example, two rows that differ only in batchNum pass all 26 earlier checks before failing
     * on the last one.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ManagerContractSignRecordDto)) {
            // Anything that is not this type, including null, is unequal, because instanceof
            // yields false for null.
            return false;
        } else {
            ManagerContractSignRecordDto other = (ManagerContractSignRecordDto)o;
            // Asking the other object's canEqual, not this one's, lets a subclass that overrides
            // canEqual refuse the match, so a.equals(b) and b.equals(a) give the same answer.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$patientName = this.getPatientName();
                Object other$patientName = other.getPatientName();
                // This null-aware pattern repeats for every field: both values null counts as a
                // match, exactly one null is a mismatch, and otherwise String.equals decides.
                if (this$patientName == null) {
                    if (other$patientName != null) {
                        return false;
                    }
                } else if (!this$patientName.equals(other$patientName)) {
                    return false;
                }

                Object this$patientPhone = this.getPatientPhone();
                Object other$patientPhone = other.getPatientPhone();
                if (this$patientPhone == null) {
                    if (other$patientPhone != null) {
                        return false;
                    }
                } else if (!this$patientPhone.equals(other$patientPhone)) {
                    return false;
                }

                Object this$patientMemberNo = this.getPatientMemberNo();
                Object other$patientMemberNo = other.getPatientMemberNo();
                if (this$patientMemberNo == null) {
                    if (other$patientMemberNo != null) {
                        return false;
                    }
                } else if (!this$patientMemberNo.equals(other$patientMemberNo)) {
                    return false;
                }

                Object this$storeName = this.getStoreName();
                Object other$storeName = other.getStoreName();
                if (this$storeName == null) {
                    if (other$storeName != null) {
                        return false;
                    }
                } else if (!this$storeName.equals(other$storeName)) {
                    return false;
                }

                Object this$storeCode = this.getStoreCode();
                Object other$storeCode = other.getStoreCode();
                if (this$storeCode == null) {
                    if (other$storeCode != null) {
                        return false;
                    }
                } else if (!this$storeCode.equals(other$storeCode)) {
                    return false;
                }

                Object this$signTime = this.getSignTime();
                Object other$signTime = other.getSignTime();
                if (this$signTime == null) {
                    if (other$signTime != null) {
                        return false;
                    }
                } else if (!this$signTime.equals(other$signTime)) {
                    return false;
                }

                Object this$contractName = this.getContractName();
                Object other$contractName = other.getContractName();
                if (this$contractName == null) {
                    if (other$contractName != null) {
                        return false;
                    }
                } else if (!this$contractName.equals(other$contractName)) {
                    return false;
                }

                Object this$contractClassName = this.getContractClassName();
                Object other$contractClassName = other.getContractClassName();
                if (this$contractClassName == null) {
                    if (other$contractClassName != null) {
                        return false;
                    }
                } else if (!this$contractClassName.equals(other$contractClassName)) {
                    return false;
                }

                Object this$contractStageNum = this.getContractStageNum();
                Object other$contractStageNum = other.getContractStageNum();
                if (this$contractStageNum == null) {
                    if (other$contractStageNum != null) {
                        return false;
                    }
                } else if (!this$contractStageNum.equals(other$contractStageNum)) {
                    return false;
                }

                // Because signStatus defaults to 正常, two freshly constructed instances pass this
                // check and, with every other field null, compare equal.
                Object this$signStatus = this.getSignStatus();
                Object other$signStatus = other.getSignStatus();
                if (this$signStatus == null) {
                    if (other$signStatus != null) {
                        return false;
                    }
                } else if (!this$signStatus.equals(other$signStatus)) {
                    return false;
                }

                Object this$signStoreName = this.getSignStoreName();
                Object other$signStoreName = other.getSignStoreName();
                if (this$signStoreName == null) {
                    if (other$signStoreName != null) {
                        return false;
                    }
                } else if (!this$signStoreName.equals(other$signStoreName)) {
                    return false;
                }

                Object this$signStoreCode = this.getSignStoreCode();
                Object other$signStoreCode = other.getSignStoreCode();
                if (this$signStoreCode == null) {
                    if (other$signStoreCode != null) {
                        return false;
                    }
                } else if (!this$signStoreCode.equals(other$signStoreCode)) {
                    return false;
                }

                Object this$recommendloginName = this.getRecommendloginName();
                Object other$recommendloginName = other.getRecommendloginName();
                if (this$recommendloginName == null) {
                    if (other$recommendloginName != null) {
                        return false;
                    }
                } else if (!this$recommendloginName.equals(other$recommendloginName)) {
                    return false;
                }

                // This labeled block has the same outcome as the if/else checks above. A match,
                // including both values null, breaks out of the block and continues; any other
                // case falls through to return false.
                staffNoCheck: {
                    Object this$staffNo = this.getStaffNo();
                    Object other$staffNo = other.getStaffNo();
                    if (this$staffNo == null) {
                        if (other$staffNo == null) {
                            break staffNoCheck;
                        }
                    } else if (this$staffNo.equals(other$staffNo)) {
                        break staffNoCheck;
                    }

                    return false;
                }

                Object this$contractTypeName = this.getContractTypeName();
                Object other$contractTypeName = other.getContractTypeName();
                if (this$contractTypeName == null) {
                    if (other$contractTypeName != null) {
                        return false;
                    }
                } else if (!this$contractTypeName.equals(other$contractTypeName)) {
                    return false;
                }

                // couponNum uses the same labeled-block form: only a null pair or equal strings
                // reach the next check.
                couponNumCheck: {
                    Object this$couponNum = this.getCouponNum();
                    Object other$couponNum = other.getCouponNum();
                    if (this$couponNum == null) {
                        if (other$couponNum == null) {
                            break couponNumCheck;
                        }
                    } else if (this$couponNum.equals(other$couponNum)) {
                        break couponNumCheck;
                    }

                    return false;
                }

                // receiveNum is checked the same way, so its null and non-null cases behave
                // exactly like the neighbouring fields.
                receiveNumCheck: {
                    Object this$receiveNum = this.getReceiveNum();
                    Object other$receiveNum = other.getReceiveNum();
                    if (this$receiveNum == null) {
                        if (other$receiveNum == null) {
                            break receiveNumCheck;
                        }
                    } else if (this$receiveNum.equals(other$receiveNum)) {
                        break receiveNumCheck;
                    }

                    return false;
                }

                // Count and amount fields are compared as text, so "3" and "03" count as different
                // values even though they name the same number.
                Object this$useNum = this.getUseNum();
                Object other$useNum = other.getUseNum();
                if (this$useNum == null) {
                    if (other$useNum != null) {
                        return false;
                    }
                } else if (!this$useNum.equals(other$useNum)) {
                    return false;
                }

                Object this$totalReceiveCouponAmout = this.getTotalReceiveCouponAmout();
                Object other$totalReceiveCouponAmout = other.getTotalReceiveCouponAmout();
                if (this$totalReceiveCouponAmout == null) {
                    if (other$totalReceiveCouponAmout != null) {
                        return false;
                    }
                } else if (!this$totalReceiveCouponAmout.equals(other$totalReceiveCouponAmout)) {
                    return false;
                }

                Object this$totalUsedCouponAmout = this.getTotalUsedCouponAmout();
                Object other$totalUsedCouponAmout = other.getTotalUsedCouponAmout();
                if (this$totalUsedCouponAmout == null) {
                    if (other$totalUsedCouponAmout != null) {
                        return false;
                    }
                } else if (!this$totalUsedCouponAmout.equals(other$totalUsedCouponAmout)) {
                    return false;
                }

                Object this$orderAmount = this.getOrderAmount();
                Object other$orderAmount = other.getOrderAmount();
                if (this$orderAmount == null) {
                    if (other$orderAmount != null) {
                        return false;
                    }
                } else if (!this$orderAmount.equals(other$orderAmount)) {
                    return false;
                }

                // p1 and exceptAgreementRatio also use the labeled-block form. Reordering any of
                // these checks changes only which mismatch is found first, not the final result.
                p1Check: {
                    Object this$p1 = this.getP1();
                    Object other$p1 = other.getP1();
                    if (this$p1 == null) {
                        if (other$p1 == null) {
                            break p1Check;
                        }
                    } else if (this$p1.equals(other$p1)) {
                        break p1Check;
                    }

                    return false;
                }

                // A null ratio on exactly one side makes the rows unequal, just as for every other
                // field.
                exceptAgreementRatioCheck: {
                    Object this$exceptAgreementRatio = this.getExceptAgreementRatio();
                    Object other$exceptAgreementRatio = other.getExceptAgreementRatio();
                    if (this$exceptAgreementRatio == null) {
                        if (other$exceptAgreementRatio == null) {
                            break exceptAgreementRatioCheck;
                        }
                    } else if (this$exceptAgreementRatio.equals(other$exceptAgreementRatio)) {
                        break exceptAgreementRatioCheck;
                    }

                    return false;
                }

                Object this$p2 = this.getP2();
                Object other$p2 = other.getP2();
                if (this$p2 == null) {
                    if (other$p2 != null) {
                        return false;
                    }
                } else if (!this$p2.equals(other$p2)) {
                    return false;
                }

                // The three unexported identifiers are compared too, so two rows with identical
                // spreadsheet cells but a different patientId, contractId or batchNum are unequal.
                Object this$patientId = this.getPatientId();
                Object other$patientId = other.getPatientId();
                if (this$patientId == null) {
                    if (other$patientId != null) {
                        return false;
                    }
                } else if (!this$patientId.equals(other$patientId)) {
                    return false;
                }

                Object this$contractId = this.getContractId();
                Object other$contractId = other.getContractId();
                if (this$contractId == null) {
                    if (other$contractId != null) {
                        return false;
                    }
                } else if (!this$contractId.equals(other$contractId)) {
                    return false;
                }

                Object this$batchNum = this.getBatchNum();
                Object other$batchNum = other.getBatchNum();
                if (this$batchNum == null) {
                    if (other$batchNum != null) {
                        return false;
                    }
                } else if (!this$batchNum.equals(other$batchNum)) {
                    return false;
                }

                // Reached only when all 27 fields have matched under the null-aware rule.
                return true;
            }
        }
    }

    /**
     * Returns true for this type and its subclasses. A subclass that overrides it to accept only
     * its own type makes equals fail against plain instances in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ManagerContractSignRecordDto;
    }

    /**
     * Folds the same 27 fields that equals compares, so equal instances get equal hashes. Starting
     * from 1, each field multiplies the running result by 59 and adds the String hash, or 43 for
     * null. With patientName and patientPhone both null, the first two steps give 1*59+43 = 102
     * and then 102*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $patientName = this.getPatientName();
        result = result * 59 + ($patientName == null ? 43 : $patientName.hashCode());
        Object $patientPhone = this.getPatientPhone();
        result = result * 59 + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        Object $patientMemberNo = this.getPatientMemberNo();
        result = result * 59 + ($patientMemberNo == null ? 43 : $patientMemberNo.hashCode());
        Object $storeName = this.getStoreName();
        result = result * 59 + ($storeName == null ? 43 : $storeName.hashCode());
        Object $storeCode = this.getStoreCode();
        result = result * 59 + ($storeCode == null ? 43 : $storeCode.hashCode());
        Object $signTime = this.getSignTime();
        result = result * 59 + ($signTime == null ? 43 : $signTime.hashCode());
        Object $contractName = this.getContractName();
        result = result * 59 + ($contractName == null ? 43 : $contractName.hashCode());
        Object $contractClassName = this.getContractClassName();
        result = result * 59 + ($contractClassName == null ? 43 : $contractClassName.hashCode());
        Object $contractStageNum = this.getContractStageNum();
        result = result * 59 + ($contractStageNum == null ? 43 : $contractStageNum.hashCode());
        // signStatus is non-null by default, so in a freshly constructed instance it contributes
        // its String hash rather than 43, unlike most fields.
        Object $signStatus = this.getSignStatus();
        result = result * 59 + ($signStatus == null ? 43 : $signStatus.hashCode());
        Object $signStoreName = this.getSignStoreName();
        result = result * 59 + ($signStoreName == null ? 43 : $signStoreName.hashCode());
        Object $signStoreCode = this.getSignStoreCode();
        result = result * 59 + ($signStoreCode == null ? 43 : $signStoreCode.hashCode());
        Object $recommendloginName = this.getRecommendloginName();
        result = result * 59 + ($recommendloginName == null ? 43 : $recommendloginName.hashCode());
        Object $staffNo = this.getStaffNo();
        result = result * 59 + ($staffNo == null ? 43 : $staffNo.hashCode());
        Object $contractTypeName = this.getContractTypeName();
        result = result * 59 + ($contractTypeName == null ? 43 : $contractTypeName.hashCode());
        Object $couponNum = this.getCouponNum();
        result = result * 59 + ($couponNum == null ? 43 : $couponNum.hashCode());
        Object $receiveNum = this.getReceiveNum();
        result = result * 59 + ($receiveNum == null ? 43 : $receiveNum.hashCode());
        Object $useNum = this.getUseNum();
        result = result * 59 + ($useNum == null ? 43 : $useNum.hashCode());
        Object $totalReceiveCouponAmout = this.getTotalReceiveCouponAmout();
        result = result * 59 + ($totalReceiveCouponAmout == null ? 43 : $totalReceiveCouponAmout.hashCode());
        Object $totalUsedCouponAmout = this.getTotalUsedCouponAmout();
        result = result * 59 + ($totalUsedCouponAmout == null ? 43 : $totalUsedCouponAmout.hashCode());
        Object $orderAmount = this.getOrderAmount();
        result = result * 59 + ($orderAmount == null ? 43 : $orderAmount.hashCode());
        Object $p1 = this.getP1();
        result = result * 59 + ($p1 == null ? 43 : $p1.hashCode());
        Object $exceptAgreementRatio = this.getExceptAgreementRatio();
        result = result * 59 + ($exceptAgreementRatio == null ? 43 : $exceptAgreementRatio.hashCode());
        Object $p2 = this.getP2();
        result = result * 59 + ($p2 == null ? 43 : $p2.hashCode());
        Object $patientId = this.getPatientId();
        result = result * 59 + ($patientId == null ? 43 : $patientId.hashCode());
        Object $contractId = this.getContractId();
        result = result * 59 + ($contractId == null ? 43 : $contractId.hashCode());
        Object $batchNum = this.getBatchNum();
        result = result * 59 + ($batchNum == null ? 43 : $batchNum.hashCode());
        // The running int can overflow and wrap to a negative value. Java accepts any int as a
        // hash code, and equal objects still produce the same value.
        return result;
    }

    /**
     * Lists all 27 fields in declaration order as name=value pairs, including the unexported
     * identifiers, and prints "null" for any field that is unset.
     */
    public String toString() {
        return "ManagerContractSignRecordDto(patientName=" + this.getPatientName() + ", patientPhone=" + this.getPatientPhone() + ", patientMemberNo=" + this.getPatientMemberNo() + ", storeName=" + this.getStoreName() + ", storeCode=" + this.getStoreCode() + ", signTime=" + this.getSignTime() + ", contractName=" + this.getContractName() + ", contractClassName=" + this.getContractClassName() + ", contractStageNum=" + this.getContractStageNum() + ", signStatus=" + this.getSignStatus() + ", signStoreName=" + this.getSignStoreName() + ", signStoreCode=" + this.getSignStoreCode() + ", recommendloginName=" + this.getRecommendloginName() + ", staffNo=" + this.getStaffNo() + ", contractTypeName=" + this.getContractTypeName() + ", couponNum=" + this.getCouponNum() + ", receiveNum=" + this.getReceiveNum() + ", useNum=" + this.getUseNum() + ", totalReceiveCouponAmout=" + this.getTotalReceiveCouponAmout() + ", totalUsedCouponAmout=" + this.getTotalUsedCouponAmout() + ", orderAmount=" + this.getOrderAmount() + ", p1=" + this.getP1() + ", exceptAgreementRatio=" + this.getExceptAgreementRatio() + ", p2=" + this.getP2() + ", patientId=" + this.getPatientId() + ", contractId=" + this.getContractId() + ", batchNum=" + this.getBatchNum() + ")";
    }
}

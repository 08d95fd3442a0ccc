/*
 * Carries one drug line of a prescription order: identifiers for the drug item and goods,
 * descriptive text, a quantity, dosage and frequency details, and a number of days. Every field
 * starts null and is filled only through setters. Nothing is validated, so blank, negative or
 * missing values pass through unchanged. equals and hashCode cover all sixteen fields in the same
 * order, so instances that are equal by equals always produce the same hash. toString lists every
 * field and prints "null" for unset ones.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 三方处方参数
 */

public class CashOrderSendDetailInfoRes {
    /**
     * Drug item identifier, kept apart from goodsId; equals compares the two separately, so lines
     * that differ in only one of them are not equal.
     */
    @ApiModelProperty("示例医药药品ID")
    private String drugItemId;
    @ApiModelProperty("货品ID")
    private String goodsId;
    @ApiModelProperty("货品名称")
    private String goodsName;
    @ApiModelProperty("规格")
    private String spec;
    @ApiModelProperty("生产厂商")
    private String manufacturer;
    /**
     * BigDecimal keeps fractional quantities exact, but its equals is scale-sensitive: 1.0 and
     * 1.00 make otherwise identical lines unequal, and they can also hash differently.
     */
    @ApiModelProperty("货品数量")
    private BigDecimal goodsqty;
    @ApiModelProperty("批号")
    private String batchNum;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Single dose is text rather than a number, so any wording the sender uses is kept as given;
     * the unit is held separately in measureUnitName.
     */
    @ApiModelProperty("单次剂量")
    private String singleDose;
    @ApiModelProperty("用法ID")
    private String usageId;
    @ApiModelProperty("用法描述")
    private String usageDesc;
    @ApiModelProperty("频次ID")
    private String frequencyId;
    @ApiModelProperty("频次描述")
    private String frequencyDesc;
    /**
     * Integer rather than int, so an absent day count stays null instead of defaulting to 0.
     */
    @ApiModelProperty("用药天数")
    private Integer duration;
    /**
     * Documented as the total dose but stored as a String, so this class does no arithmetic,
     * parsing or range check on it.
     */
    @ApiModelProperty("总剂量")
    private String minBillPackingNum;
    @ApiModelProperty("剂量单位")
    private String measureUnitName;

    /**
     * Leaves every field null; the object is populated solely by the setters.
     */
    public CashOrderSendDetailInfoRes() {
    }

    public String getDrugItemId() {
        return this.drugItemId;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getSpec() {
        return this.spec;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change this
     * line's quantity through the returned value.
     */
    public BigDecimal getGoodsqty() {
        return this.goodsqty;
    }

    public String getBatchNum() {
        return this.batchNum;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSingleDose() {
        return this.singleDose;
    }

    public String getUsageId() {
        return this.usageId;
    }

    public String getUsageDesc() {
        return this.usageDesc;
    }

    public String getFrequencyId() {
        return this.frequencyId;
    }

    public String getFrequencyDesc() {
        return this.frequencyDesc;
    }

    /**
     * May return null, and unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getDuration() {
        return this.duration;
    }

    public String getMinBillPackingNum() {
        return this.minBillPackingNum;
    }

    public String getMeasureUnitName() {
        return this.measureUnitName;
    }

    public void setDrugItemId(final String drugItemId) {
        this.drugItemId = drugItemId;
    }

    public void setGoodsId(final String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(final String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSpec(final String spec) {
        this.spec = spec;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Accepts null and any scale or sign; no rounding or normalisation is applied, so the scale
     * given here is the one equals later compares.
     */
    public void setGoodsqty(final BigDecimal goodsqty) {
        this.goodsqty = goodsqty;
    }

    public void setBatchNum(final String batchNum) {
        this.batchNum = batchNum;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setSingleDose(final String singleDose) {
        this.singleDose = singleDose;
    }

    public void setUsageId(final String usageId) {
        this.usageId = usageId;
    }

    public void setUsageDesc(final String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public void setFrequencyId(final String frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setFrequencyDesc(final String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }

    public void setDuration(final Integer duration) {
        this.duration = duration;
    }

    public void setMinBillPackingNum(final String minBillPackingNum) {
        this.minBillPackingNum = minBillPackingNum;
    }

    public void setMeasureUnitName(final String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    @Override
    public boolean equals(final Object o) {
        // A same-reference check short-circuits before the sixteen field comparisons.
        if (o == this) return true;
        if (!(o instanceof CashOrderSendDetailInfoRes)) return false;
        final CashOrderSendDetailInfoRes other = (CashOrderSendDetailInfoRes) o;
        // Asking the other object's canEqual lets a subclass that overrides it decline, which
        // keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        // Fields are compared in declaration order with a null-safe test: two nulls match, null
        // against a value fails, and otherwise the value's own equals decides. The first mismatch
        // returns false.
        final Object this$drugItemId = this.getDrugItemId();
        final Object other$drugItemId = other.getDrugItemId();
        if (this$drugItemId == null ? other$drugItemId != null : !this$drugItemId.equals(other$drugItemId))
            return false;
        final Object this$goodsId = this.getGoodsId();
        final Object other$goodsId = other.getGoodsId();
        if (this$goodsId == null ? other$goodsId != null : !this$goodsId.equals(other$goodsId)) return false;
        final Object this$goodsName = this.getGoodsName();
        final Object other$goodsName = other.getGoodsName();
        if (this$goodsName == null ? other$goodsName != null : !this$goodsName.equals(other$goodsName)) return false;
        final Object this$spec = this.getSpec();
        final Object other$spec = other.getSpec();
        if (this$spec == null ? other$spec != null : !this$spec.equals(other$spec)) return false;
        final Object this$manufacturer = this.getManufacturer();
        final Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        // This uses BigDecimal.equals, not compareTo, so the scale of the quantity matters here.
        final Object this$goodsqty = this.getGoodsqty();
        final Object other$goodsqty = other.getGoodsqty();
        if (this$goodsqty == null ? other$goodsqty != null : !this$goodsqty.equals(other$goodsqty)) return false;
        final Object this$batchNum = this.getBatchNum();
        final Object other$batchNum = other.getBatchNum();
        if (this$batchNum == null ? other$batchNum != null : !this$batchNum.equals(other$batchNum)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$singleDose = this.getSingleDose();
        final Object other$singleDose = other.getSingleDose();
        if (this$singleDose == null ? other$singleDose != null : !this$singleDose.equals(other$singleDose))
            return false;
        final Object this$usageId = this.getUsageId();
        final Object other$usageId = other.getUsageId();
        if (this$usageId == null ? other$usageId != null : !this$usageId.equals(other$usageId)) return false;
        final Object this$usageDesc = this.getUsageDesc();
        final Object other$usageDesc = other.getUsageDesc();
        if (this$usageDesc == null ? other$usageDesc != null : !this$usageDesc.equals(other$usageDesc)) return false;
        final Object this$frequencyId = this.getFrequencyId();
        final Object other$frequencyId = other.getFrequencyId();
        if (this$frequencyId == null ? other$frequencyId != null : !this$frequencyId.equals(other$frequencyId))
            return false;
        final Object this$frequencyDesc = this.getFrequencyDesc();
        final Object other$frequencyDesc = other.getFrequencyDesc();
        if (this$frequencyDesc == null ? other$frequencyDesc != null : !this$frequencyDesc.equals(other$frequencyDesc))
            return false;
        // Integer.equals compares the numeric values, not the boxed references.
        final Object this$duration = this.getDuration();
        final Object other$duration = other.getDuration();
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration)) return false;
        final Object this$minBillPackingNum = this.getMinBillPackingNum();
        final Object other$minBillPackingNum = other.getMinBillPackingNum();
        if (this$minBillPackingNum == null ? other$minBillPackingNum != null : !this$minBillPackingNum.equals(other$minBillPackingNum))
            return false;
        final Object this$measureUnitName = this.getMeasureUnitName();
        final Object other$measureUnitName = other.getMeasureUnitName();
        if (this$measureUnitName == null ? other$measureUnitName != null : !this$measureUnitName.equals(other$measureUnitName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CashOrderSendDetailInfoRes;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus the field's hash, with 43 used for a null field.
        // int overflow wraps silently, and the result stays deterministic for the same field
        // values.
        final int PRIME = 59;
        // With every field null, the first two steps give 1*59+43 = 102 and then 102*59+43 = 6061;
        // fourteen more steps follow.
        int result = 1;
        final Object $drugItemId = this.getDrugItemId();
        result = result * PRIME + ($drugItemId == null ? 43 : $drugItemId.hashCode());
        final Object $goodsId = this.getGoodsId();
        result = result * PRIME + ($goodsId == null ? 43 : $goodsId.hashCode());
        final Object $goodsName = this.getGoodsName();
        result = result * PRIME + ($goodsName == null ? 43 : $goodsName.hashCode());
        final Object $spec = this.getSpec();
        result = result * PRIME + ($spec == null ? 43 : $spec.hashCode());
        final Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        final Object $goodsqty = this.getGoodsqty();
        result = result * PRIME + ($goodsqty == null ? 43 : $goodsqty.hashCode());
        final Object $batchNum = this.getBatchNum();
        result = result * PRIME + ($batchNum == null ? 43 : $batchNum.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $singleDose = this.getSingleDose();
        result = result * PRIME + ($singleDose == null ? 43 : $singleDose.hashCode());
        final Object $usageId = this.getUsageId();
        result = result * PRIME + ($usageId == null ? 43 : $usageId.hashCode());
        final Object $usageDesc = this.getUsageDesc();
        result = result * PRIME + ($usageDesc == null ? 43 : $usageDesc.hashCode());
        final Object $frequencyId = this.getFrequencyId();
        result = result * PRIME + ($frequencyId == null ? 43 : $frequencyId.hashCode());
        final Object $frequencyDesc = this.getFrequencyDesc();
        result = result * PRIME + ($frequencyDesc == null ? 43 : $frequencyDesc.hashCode());
        // Must stay in step with equals: a field added to one method but not the other would let
        // equal objects hash differently and break hash-based collections.
        final Object $duration = this.getDuration();
        result = result * PRIME + ($duration == null ? 43 : $duration.hashCode());
        final Object $minBillPackingNum = this.getMinBillPackingNum();
        result = result * PRIME + ($minBillPackingNum == null ? 43 : $minBillPackingNum.hashCode());
        final Object $measureUnitName = this.getMeasureUnitName();
        result = result * PRIME + ($measureUnitName == null ? 43 : $measureUnitName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null fields print as "null". goodsqty prints via
        // BigDecimal.toString, which uses exponent notation for some scales.
        return "CashOrderSendDetailInfoRes(drugItemId=" + this.getDrugItemId() + ", goodsId=" + this.getGoodsId() + ", goodsName=" + this.getGoodsName() + ", spec=" + this.getSpec() + ", manufacturer=" + this.getManufacturer() + ", goodsqty=" + this.getGoodsqty() + ", batchNum=" + this.getBatchNum() + ", remark=" + this.getRemark() + ", singleDose=" + this.getSingleDose() + ", usageId=" + this.getUsageId() + ", usageDesc=" + this.getUsageDesc() + ", frequencyId=" + this.getFrequencyId() + ", frequencyDesc=" + this.getFrequencyDesc() + ", duration=" + this.getDuration() + ", minBillPackingNum=" + this.getMinBillPackingNum() + ", measureUnitName=" + this.getMeasureUnitName() + ")";
    }
}

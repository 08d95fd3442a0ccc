/*
 * Holds one follow-up task configuration as sent from a page: the drug it applies to (a single
 * drugId plus a drugIds list and descriptive names), push settings, the Integer scheduling values,
 * and the participating stores. Every field is a plain mutable property with a getter and setter
 * and no validation, so the 0/1 flags and the 9999 total convention are kept only by the code that
 * fills or reads the object. equals, hashCode and toString all walk the same 24 fields in declared
 * order, giving value semantics. The canEqual hook lets a subclass decline equality with this
 * type.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.model.PatientStore;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description 页面接收数据vo
 */
public class HrSpecFollowTaskVo {
    /**
     * 商品编号
     */
    private List<String> drugIds;
    /**
     * Kept separate from drugIds and not derived from it; both can be set at once, and both take
     * part in equals and hashCode.
     */
    private String drugId;
    /**
     * The descriptive drug attributes are stored exactly as given and compared with String.equals,
     * so a difference only in case or trailing spaces makes two objects unequal.
     */
    private String commonName;
    private String productName;
    private String spec;
    private String manufacturer;
    /**
     * The annotation value is empty, so generated API docs show no description for companyId.
     */
    @ApiModelProperty(value = "")
    private String companyId;
    /**
     * 推送状态 0关闭 1开启
     */
    @ApiModelProperty(value = "推送康远状态 0关闭 1开启")
    private String pushFlag;
    /**
     * A String flag, unlike the Integer flags further down, so comparison is textual: "1" and "01"
     * do not match in equals.
     */
    @ApiModelProperty(value = "")
    private String followConfigFlag;
    /**
     * Free-form text; the API doc label is the raw name follow_config, and nothing here parses or
     * checks its content.
     */
    @ApiModelProperty(value = "follow_config")
    private String followConfig;
    /**
     * 购药后是否首次生成
     */
    @ApiModelProperty(value = "购药后是否首次生成")
    private Integer isFirstGen;
    /**
     * 首次生成的间隔
     */
    @ApiModelProperty(value = "首次生成的间隔")
    private Integer firstInterval;
    /**
     * 生成周期  除了首次生成后续成规则
     */
    @ApiModelProperty(value = "生成周期  除了首次生成后续成规则")
    private Integer nextInterval;
    /**
     * 0否1是，是否按月,按月的来的话生成的回访记录当月到期
     */
    @ApiModelProperty(value = "0否1是，是否按月,按月的来的话生成的回访记录当月到期")
    private Integer isMonth;
    /**
     * is_month =1 时每月内随访次数
     */
    @ApiModelProperty(value = "is_month =1 时每月内随访次数")
    private Integer monthSum;
    /**
     * is_month =1 按月随访时每次间隔（贝赋 / 任捷每隔7天）
     */
    @ApiModelProperty(value = "is_month =1 按月随访时每次间隔（贝赋 / 任捷每隔7天）")
    private Integer monthInterval;
    /**
     * is_month =1 持续周期（星期为单位）
     */
    @ApiModelProperty(value = "is_month =1 持续周期（星期为单位）")
    private Integer continuedInterval;
    /**
     * 单次随访有效期
     */
    @ApiModelProperty(value = "单次随访有效期")
    private Integer validity;
    /**
     * 第二次处方时机 按天来
     */
    @ApiModelProperty(value = "第二次处方时机 按天来")
    private Integer otherGen;
    /**
     * 第二次随访时机 按天来
     */
    @ApiModelProperty(value = "第二次随访时机 按天来")
    private Integer otherTrigger;
    /**
     * 第二次生成间隔
     */
    @ApiModelProperty(value = "第二次生成间隔 ")
    private Integer otherInterval;
    /**
     * 单次配置生成的总次数，无限制设置9999
     */
    @ApiModelProperty(value = "单次配置生成的总次数，无限制设置9999")
    private Integer totalSum;
    /**
     * 推送门店id
     */
    @ApiModelProperty(value = "推送门店id")
    private String pushStoreCode;
    /**
     * 参与门店列表
     */
    private List<PatientStore> patientStoreList;
    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object's equality and hash.
     */
    public List<String> getDrugIds() {
        return drugIds;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getProductName() {
        return productName;
    }

    public String getSpec() {
        return spec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public String getFollowConfigFlag() {
        return followConfigFlag;
    }

    public String getFollowConfig() {
        return followConfig;
    }

    /**
     * The Integer getters can return null, because no field has a default; unboxing the result
     * into an int without a null check throws NullPointerException.
     */
    public Integer getIsFirstGen() {
        return isFirstGen;
    }

    public Integer getFirstInterval() {
        return firstInterval;
    }

    public Integer getNextInterval() {
        return nextInterval;
    }

    /**
     * Returns whatever was set; nothing here limits it to 0 or 1, so readers must handle other
     * values and null.
     */
    public Integer getIsMonth() {
        return isMonth;
    }

    public Integer getMonthSum() {
        return monthSum;
    }

    public Integer getMonthInterval() {
        return monthInterval;
    }

    public Integer getContinuedInterval() {
        return continuedInterval;
    }

    public Integer getValidity() {
        return validity;
    }

    public Integer getOtherGen() {
        return otherGen;
    }

    public Integer getOtherTrigger() {
        return otherTrigger;
    }

    public Integer getOtherInterval() {
        return otherInterval;
    }

    /**
     * Nothing here replaces null or enforces the 9999 convention for an unlimited total; the value
     * is returned as set.
     */
    public Integer getTotalSum() {
        return totalSum;
    }

    public String getPushStoreCode() {
        return pushStoreCode;
    }

    /**
     * Returns the live list; its equality and hash depend on PatientStore's own equals and
     * hashCode.
     */
    public List<PatientStore> getPatientStoreList() {
        return patientStoreList;
    }

    /**
     * Stores the caller's reference without copying, so later changes made through that reference
     * show up here.
     */
    public void setDrugIds(List<String> drugIds) {
        this.drugIds = drugIds;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setFollowConfigFlag(String followConfigFlag) {
        this.followConfigFlag = followConfigFlag;
    }

    public void setFollowConfig(String followConfig) {
        this.followConfig = followConfig;
    }

    public void setIsFirstGen(Integer isFirstGen) {
        this.isFirstGen = isFirstGen;
    }

    public void setFirstInterval(Integer firstInterval) {
        this.firstInterval = firstInterval;
    }

    public void setNextInterval(Integer nextInterval) {
        this.nextInterval = nextInterval;
    }

    /**
     * Accepts any Integer, including null, with no range check against the documented 0/1 meaning.
     */
    public void setIsMonth(Integer isMonth) {
        this.isMonth = isMonth;
    }

    public void setMonthSum(Integer monthSum) {
        this.monthSum = monthSum;
    }

    public void setMonthInterval(Integer monthInterval) {
        this.monthInterval = monthInterval;
    }

    public void setContinuedInterval(Integer continuedInterval) {
        this.continuedInterval = continuedInterval;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

    public void setOtherGen(Integer otherGen) {
        this.otherGen = otherGen;
    }

    public void setOtherTrigger(Integer otherTrigger) {
        this.otherTrigger = otherTrigger;
    }

    public void setOtherInterval(Integer otherInterval) {
        this.otherInterval = otherInterval;
    }

    public void setTotalSum(Integer totalSum) {
        this.totalSum = totalSum;
    }

    public void setPushStoreCode(String pushStoreCode) {
        this.pushStoreCode = pushStoreCode;
    }

    /**
     * Keeps the caller's list reference; if this object sits in a hash-based collection, changing
     * the list afterwards leaves it under a stale hash.
     */
    public void setPatientStoreList(List<PatientStore> patientStoreList) {
        this.patientStoreList = patientStoreList;
    }

    /**
     * Value equality over all 24 fields in declared order, returning false at the first field that
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        // Same instance is equal at once, which skips the field walk.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any extra
        // check.
        if (!(o instanceof HrSpecFollowTaskVo)) return false;
        HrSpecFollowTaskVo other = (HrSpecFollowTaskVo) o;
        // Asks the other object whether it accepts this type; a subclass that overrides canEqual
        // to require its own type then makes both directions of equals false, keeping the relation
        // symmetric.
        if (!other.canEqual(this)) return false;
        Object this$drugIds = this.getDrugIds();
        Object other$drugIds = other.getDrugIds();
        // Null-safe comparison used for every field: both null match, exactly one null fails,
        // otherwise the value's equals decides. List.equals is order-sensitive, so drugIds
        // ["a","b"] and ["b","a"] are unequal.
        if (this$drugIds == null ? other$drugIds != null : !this$drugIds.equals(other$drugIds)) return false;
        Object this$drugId = this.getDrugId();
        Object other$drugId = other.getDrugId();
        if (this$drugId == null ? other$drugId != null : !this$drugId.equals(other$drugId)) return false;
        Object this$commonName = this.getCommonName();
        Object other$commonName = other.getCommonName();
        if (this$commonName == null ? other$commonName != null : !this$commonName.equals(other$commonName))
            return false;
        Object this$productName = this.getProductName();
        Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        Object this$spec = this.getSpec();
        Object other$spec = other.getSpec();
        if (this$spec == null ? other$spec != null : !this$spec.equals(other$spec)) return false;
        Object this$manufacturer = this.getManufacturer();
        Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        Object this$companyId = this.getCompanyId();
        Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        Object this$pushFlag = this.getPushFlag();
        Object other$pushFlag = other.getPushFlag();
        if (this$pushFlag == null ? other$pushFlag != null : !this$pushFlag.equals(other$pushFlag)) return false;
        Object this$followConfigFlag = this.getFollowConfigFlag();
        Object other$followConfigFlag = other.getFollowConfigFlag();
        if (this$followConfigFlag == null ? other$followConfigFlag != null : !this$followConfigFlag.equals(other$followConfigFlag))
            return false;
        Object this$followConfig = this.getFollowConfig();
        Object other$followConfig = other.getFollowConfig();
        if (this$followConfig == null ? other$followConfig != null : !this$followConfig.equals(other$followConfig))
            return false;
        Object this$isFirstGen = this.getIsFirstGen();
        Object other$isFirstGen = other.getIsFirstGen();
        // Integer.equals compares numeric values, so two separately boxed 200 values match here
        // even when they are different objects, which == would not guarantee.
        if (this$isFirstGen == null ? other$isFirstGen != null : !this$isFirstGen.equals(other$isFirstGen))
            return false;
        Object this$firstInterval = this.getFirstInterval();
        Object other$firstInterval = other.getFirstInterval();
        if (this$firstInterval == null ? other$firstInterval != null : !this$firstInterval.equals(other$firstInterval))
            return false;
        Object this$nextInterval = this.getNextInterval();
        Object other$nextInterval = other.getNextInterval();
        if (this$nextInterval == null ? other$nextInterval != null : !this$nextInterval.equals(other$nextInterval))
            return false;
        Object this$isMonth = this.getIsMonth();
        Object other$isMonth = other.getIsMonth();
        if (this$isMonth == null ? other$isMonth != null : !this$isMonth.equals(other$isMonth)) return false;
        Object this$monthSum = this.getMonthSum();
        Object other$monthSum = other.getMonthSum();
        if (this$monthSum == null ? other$monthSum != null : !this$monthSum.equals(other$monthSum)) return false;
        Object this$monthInterval = this.getMonthInterval();
        Object other$monthInterval = other.getMonthInterval();
        if (this$monthInterval == null ? other$monthInterval != null : !this$monthInterval.equals(other$monthInterval))
            return false;
        Object this$continuedInterval = this.getContinuedInterval();
        Object other$continuedInterval = other.getContinuedInterval();
        if (this$continuedInterval == null ? other$continuedInterval != null : !this$continuedInterval.equals(other$continuedInterval))
            return false;
        Object this$validity = this.getValidity();
        Object other$validity = other.getValidity();
        if (this$validity == null ? other$validity != null : !this$validity.equals(other$validity)) return false;
        Object this$otherGen = this.getOtherGen();
        Object other$otherGen = other.getOtherGen();
        if (this$otherGen == null ? other$otherGen != null : !this$otherGen.equals(other$otherGen)) return false;
        Object this$otherTrigger = this.getOtherTrigger();
        Object other$otherTrigger = other.getOtherTrigger();
        if (this$otherTrigger == null ? other$otherTrigger != null : !this$otherTrigger.equals(other$otherTrigger))
            return false;
        Object this$otherInterval = this.getOtherInterval();
        Object other$otherInterval = other.getOtherInterval();
        if (this$otherInterval == null ? other$otherInterval != null : !this$otherInterval.equals(other$otherInterval))
            return false;
        Object this$totalSum = this.getTotalSum();
        Object other$totalSum = other.getTotalSum();
        if (this$totalSum == null ? other$totalSum != null : !this$totalSum.equals(other$totalSum)) return false;
        Object this$pushStoreCode = this.getPushStoreCode();
        Object other$pushStoreCode = other.getPushStoreCode();
        if (this$pushStoreCode == null ? other$pushStoreCode != null : !this$pushStoreCode.equals(other$pushStoreCode))
            return false;
        Object this$patientStoreList = this.getPatientStoreList();
        Object other$patientStoreList = other.getPatientStoreList();
        // Element-wise comparison in list order, each element checked with PatientStore.equals.
        if (this$patientStoreList == null ? other$patientStoreList != null : !this$patientStoreList.equals(other$patientStoreList))
            return false;
        // Reached only when all 24 fields have matched.
        return true;
    }

    /**
     * Part of the equality contract: a subclass that adds fields can override this to accept only
     * its own type, so a base instance and a subclass instance are never equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HrSpecFollowTaskVo;
    }

    /**
     * Folds each field's hash into the result in the same order that equals compares them, so
     * objects that are equal always produce the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The seed is 1; each step computes result * 59 + fieldHash, using 43 for a null field.
        // With all fields null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 *
        // 59 + 43 = 6061. Int overflow wraps silently, which is fine for a hash.
        int result = 1;
        Object $drugIds = this.getDrugIds();
        // A list's hash depends on its elements and their order, so reordering drugIds changes the
        // result, just as it breaks equals.
        result = result * PRIME + ($drugIds == null ? 43 : $drugIds.hashCode());
        Object $drugId = this.getDrugId();
        result = result * PRIME + ($drugId == null ? 43 : $drugId.hashCode());
        Object $commonName = this.getCommonName();
        result = result * PRIME + ($commonName == null ? 43 : $commonName.hashCode());
        Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        Object $spec = this.getSpec();
        result = result * PRIME + ($spec == null ? 43 : $spec.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        Object $pushFlag = this.getPushFlag();
        result = result * PRIME + ($pushFlag == null ? 43 : $pushFlag.hashCode());
        Object $followConfigFlag = this.getFollowConfigFlag();
        result = result * PRIME + ($followConfigFlag == null ? 43 : $followConfigFlag.hashCode());
        Object $followConfig = this.getFollowConfig();
        result = result * PRIME + ($followConfig == null ? 43 : $followConfig.hashCode());
        Object $isFirstGen = this.getIsFirstGen();
        result = result * PRIME + ($isFirstGen == null ? 43 : $isFirstGen.hashCode());
        Object $firstInterval = this.getFirstInterval();
        result = result * PRIME + ($firstInterval == null ? 43 : $firstInterval.hashCode());
        Object $nextInterval = this.getNextInterval();
        result = result * PRIME + ($nextInterval == null ? 43 : $nextInterval.hashCode());
        Object $isMonth = this.getIsMonth();
        result = result * PRIME + ($isMonth == null ? 43 : $isMonth.hashCode());
        Object $monthSum = this.getMonthSum();
        result = result * PRIME + ($monthSum == null ? 43 : $monthSum.hashCode());
        Object $monthInterval = this.getMonthInterval();
        result = result * PRIME + ($monthInterval == null ? 43 : $monthInterval.hashCode());
        Object $continuedInterval = this.getContinuedInterval();
        result = result * PRIME + ($continuedInterval == null ? 43 : $continuedInterval.hashCode());
        Object $validity = this.getValidity();
        result = result * PRIME + ($validity == null ? 43 : $validity.hashCode());
        Object $otherGen = this.getOtherGen();
        result = result * PRIME + ($otherGen == null ? 43 : $otherGen.hashCode());
        Object $otherTrigger = this.getOtherTrigger();
        result = result * PRIME + ($otherTrigger == null ? 43 : $otherTrigger.hashCode());
        Object $otherInterval = this.getOtherInterval();
        result = result * PRIME + ($otherInterval == null ? 43 : $otherInterval.hashCode());
        Object $totalSum = this.getTotalSum();
        result = result * PRIME + ($totalSum == null ? 43 : $totalSum.hashCode());
        Object $pushStoreCode = this.getPushStoreCode();
        result = result * PRIME + ($pushStoreCode == null ? 43 : $pushStoreCode.hashCode());
        Object $patientStoreList = this.getPatientStoreList();
        result = result * PRIME + ($patientStoreList == null ? 43 : $patientStoreList.hashCode());
        // Changing any field after the object is stored in a HashSet or used as a HashMap key
        // leaves it filed under its old hash, so lookups fail.
        return result;
    }

    /**
     * Lists every field in declared order as name=value; null prints as "null" and lists print
     * through their own toString, so the store part relies on PatientStore.toString.
     */
    @Override
    public String toString() {
        return "HrSpecFollowTaskVo(drugIds=" + this.getDrugIds() + ", drugId=" + this.getDrugId() + ", commonName=" + this.getCommonName() + ", productName=" + this.getProductName() + ", spec=" + this.getSpec() + ", manufacturer=" + this.getManufacturer() + ", companyId=" + this.getCompanyId() + ", pushFlag=" + this.getPushFlag() + ", followConfigFlag=" + this.getFollowConfigFlag() + ", followConfig=" + this.getFollowConfig() + ", isFirstGen=" + this.getIsFirstGen() + ", firstInterval=" + this.getFirstInterval() + ", nextInterval=" + this.getNextInterval() + ", isMonth=" + this.getIsMonth() + ", monthSum=" + this.getMonthSum() + ", monthInterval=" + this.getMonthInterval() + ", continuedInterval=" + this.getContinuedInterval() + ", validity=" + this.getValidity() + ", otherGen=" + this.getOtherGen() + ", otherTrigger=" + this.getOtherTrigger() + ", otherInterval=" + this.getOtherInterval() + ", totalSum=" + this.getTotalSum() + ", pushStoreCode=" + this.getPushStoreCode() + ", patientStoreList=" + this.getPatientStoreList() + ")";
    }
}

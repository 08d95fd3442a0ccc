/*
 * Gathers a query's patient filter criteria into one bean: birthday and record-date ranges,
 * demographic and insurance codes, store lists, assignment and id-card flags, and a list of
 * indications. Every field except indications is a raw String, so numeric codes, dates and
 * comma-separated id lists arrive unparsed and unvalidated, and consumers must convert them.
 * equals, hashCode and toString each walk the same fifteen fields through the getters in
 * declaration order, so equal objects get equal hashes.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class QueryPatientVo {

    /**
     * The birthday bounds are a separate pair from startTime/endTime below; neither pair is
     * checked here for order, format or completeness.
     */
    @ApiModelProperty(value = "生日开始时间")
    private String birthdayStartTime;

    @ApiModelProperty(value = "生日结束时间")
    private String birthdayEndTime;

    /**
     * The documented codes (1 and 2) are carried as text, so comparisons are string comparisons
     * and an unexpected code passes through unchanged.
     */
    @ApiModelProperty(value = "性别 1男 2女")
    private String gender;

    /**
     * A single value rather than a range, kept as a string and never converted to a number in this
     * class.
     */
    @ApiModelProperty(value = "年龄")
    private String age;

    /**
     * Documented as several store ids joined by commas, but the joined string is one value, so
     * "1,2" and "2,1" are unequal under equals even though they name the same stores.
     */
    @ApiModelProperty(value = "建档门店 store_id 多个,分割")
    private String recordStore;

    @ApiModelProperty(value = "所属门店 store_id 多个,分割")
    private String belongStore;

    @ApiModelProperty(value = "建档人")
    private String archivist;

    /**
     * The record-date bounds use the same unvalidated string form as the birthday pair, and the
     * two ranges can be set independently of each other.
     */
    @ApiModelProperty(value = "建档开始时间")
    private String startTime;

    @ApiModelProperty(value = "建档结束时间")
    private String endTime;

    /**
     * Documented as a text value rather than a code, unlike gender and insuranceType.
     */
    @ApiModelProperty(value = "患者类型 DTP患者,普通会员 传字符串")
    private String patientType;

    @ApiModelProperty(value = "所属病种")
    private String diseaseType;

    /**
     * Typed as String although documented as a numeric code, so nothing here rejects a value
     * outside the documented list or converts it to a number.
     */
    @ApiModelProperty(value = "医保类型 1.普通医保、2.职工医保、3.居民医保、4新农合、5.商业医保、6慢病（重症）医保、7.特病医保、8.其他医保、9.无医保、10.市政医保，11.管局医保 、12.铁路医保 传数字")
    private String insuranceType;

    /**
     * Documented with 1 and 0, unlike the 1/2 yes-no flags of the sibling query beans, so the two
     * conventions must not be mixed when mapping flags.
     */
    @ApiModelProperty(value = "已分配：1，未分配：0")
    private String isAssign;

    /**
     * The only collection field; setIndications stores the caller's list reference as it is, so
     * later changes to that list show through this object and change its hashCode.
     */
    @ApiModelProperty(value = "患者适应症")
    private List<String> indications;

    @ApiModelProperty(value = "是否存在身份证号")
    private String hasIdCard;

    public String getBirthdayStartTime() {
        return birthdayStartTime;
    }

    public String getBirthdayEndTime() {
        return birthdayEndTime;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getRecordStore() {
        return recordStore;
    }

    public String getBelongStore() {
        return belongStore;
    }

    public String getArchivist() {
        return archivist;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPatientType() {
        return patientType;
    }

    public String getDiseaseType() {
        return diseaseType;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getIsAssign() {
        return isAssign;
    }

    public List<String> getIndications() {
        return indications;
    }

    public String getHasIdCard() {
        return hasIdCard;
    }

    public void setBirthdayStartTime(String birthdayStartTime) {
        this.birthdayStartTime = birthdayStartTime;
    }

    public void setBirthdayEndTime(String birthdayEndTime) {
        this.birthdayEndTime = birthdayEndTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setRecordStore(String recordStore) {
        this.recordStore = recordStore;
    }

    public void setBelongStore(String belongStore) {
        this.belongStore = belongStore;
    }

    public void setArchivist(String archivist) {
        this.archivist = archivist;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public void setDiseaseType(String diseaseType) {
        this.diseaseType = diseaseType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setIsAssign(String isAssign) {
        this.isAssign = isAssign;
    }

    public void setIndications(List<String> indications) {
        this.indications = indications;
    }

    public void setHasIdCard(String hasIdCard) {
        this.hasIdCard = hasIdCard;
    }

    /**
     * Null-safe comparison of each field in declaration order, stopping at the first difference.
     * For indications it defers to the list's own equals, which compares elements in order, so the
     * same indications in a different order make the objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPatientVo)) return false;
        QueryPatientVo other = (QueryPatientVo) o;
        // Delegating to other.canEqual keeps the check symmetric when a subclass narrows equality.
        if (!other.canEqual(this)) return false;
        Object this$birthdayStartTime = this.getBirthdayStartTime();
        Object other$birthdayStartTime = other.getBirthdayStartTime();
        if (this$birthdayStartTime == null ? other$birthdayStartTime != null : !this$birthdayStartTime.equals(other$birthdayStartTime))
            return false;
        Object this$birthdayEndTime = this.getBirthdayEndTime();
        Object other$birthdayEndTime = other.getBirthdayEndTime();
        if (this$birthdayEndTime == null ? other$birthdayEndTime != null : !this$birthdayEndTime.equals(other$birthdayEndTime))
            return false;
        Object this$gender = this.getGender();
        Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        Object this$age = this.getAge();
        Object other$age = other.getAge();
        if (this$age == null ? other$age != null : !this$age.equals(other$age)) return false;
        Object this$recordStore = this.getRecordStore();
        Object other$recordStore = other.getRecordStore();
        if (this$recordStore == null ? other$recordStore != null : !this$recordStore.equals(other$recordStore))
            return false;
        Object this$belongStore = this.getBelongStore();
        Object other$belongStore = other.getBelongStore();
        if (this$belongStore == null ? other$belongStore != null : !this$belongStore.equals(other$belongStore))
            return false;
        Object this$archivist = this.getArchivist();
        Object other$archivist = other.getArchivist();
        if (this$archivist == null ? other$archivist != null : !this$archivist.equals(other$archivist)) return false;
        Object this$startTime = this.getStartTime();
        Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        Object this$endTime = this.getEndTime();
        Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        Object this$patientType = this.getPatientType();
        Object other$patientType = other.getPatientType();
        if (this$patientType == null ? other$patientType != null : !this$patientType.equals(other$patientType))
            return false;
        Object this$diseaseType = this.getDiseaseType();
        Object other$diseaseType = other.getDiseaseType();
        if (this$diseaseType == null ? other$diseaseType != null : !this$diseaseType.equals(other$diseaseType))
            return false;
        Object this$insuranceType = this.getInsuranceType();
        Object other$insuranceType = other.getInsuranceType();
        if (this$insuranceType == null ? other$insuranceType != null : !this$insuranceType.equals(other$insuranceType))
            return false;
        Object this$isAssign = this.getIsAssign();
        Object other$isAssign = other.getIsAssign();
        if (this$isAssign == null ? other$isAssign != null : !this$isAssign.equals(other$isAssign)) return false;
        Object this$indications = this.getIndications();
        Object other$indications = other.getIndications();
        if (this$indications == null ? other$indications != null : !this$indications.equals(other$indications))
            return false;
        Object this$hasIdCard = this.getHasIdCard();
        Object other$hasIdCard = other.getHasIdCard();
        if (this$hasIdCard == null ? other$hasIdCard != null : !this$hasIdCard.equals(other$hasIdCard)) return false;
        return true;
    }

    /**
     * Returns true for this class and for any subclass that does not override it; a subclass that
     * adds fields should override this and equals together.
     */
    protected boolean canEqual(Object other) {
        return other instanceof QueryPatientVo;
    }

    /**
     * Fifteen steps of result*59 + hash, with 43 standing in for null. With every field null, the
     * first two steps give 1*59+43 = 102 and 102*59+43 = 6061. The products soon pass
     * Integer.MAX_VALUE and wrap, which does no harm because only consistency with equals matters.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $birthdayStartTime = this.getBirthdayStartTime();
        result = result * PRIME + ($birthdayStartTime == null ? 43 : $birthdayStartTime.hashCode());
        Object $birthdayEndTime = this.getBirthdayEndTime();
        result = result * PRIME + ($birthdayEndTime == null ? 43 : $birthdayEndTime.hashCode());
        Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        Object $age = this.getAge();
        result = result * PRIME + ($age == null ? 43 : $age.hashCode());
        Object $recordStore = this.getRecordStore();
        result = result * PRIME + ($recordStore == null ? 43 : $recordStore.hashCode());
        Object $belongStore = this.getBelongStore();
        result = result * PRIME + ($belongStore == null ? 43 : $belongStore.hashCode());
        Object $archivist = this.getArchivist();
        result = result * PRIME + ($archivist == null ? 43 : $archivist.hashCode());
        Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        Object $patientType = this.getPatientType();
        result = result * PRIME + ($patientType == null ? 43 : $patientType.hashCode());
        Object $diseaseType = this.getDiseaseType();
        result = result * PRIME + ($diseaseType == null ? 43 : $diseaseType.hashCode());
        Object $insuranceType = this.getInsuranceType();
        result = result * PRIME + ($insuranceType == null ? 43 : $insuranceType.hashCode());
        Object $isAssign = this.getIsAssign();
        result = result * PRIME + ($isAssign == null ? 43 : $isAssign.hashCode());
        // An empty list and a null list hash differently: an empty list's hashCode is 1 while null
        // contributes 43, and equals also treats them as unequal.
        Object $indications = this.getIndications();
        result = result * PRIME + ($indications == null ? 43 : $indications.hashCode());
        Object $hasIdCard = this.getHasIdCard();
        result = result * PRIME + ($hasIdCard == null ? 43 : $hasIdCard.hashCode());
        return result;
    }

    /**
     * The indications list prints in the list's bracketed form, such as [a, b], and each unset
     * field prints as null; because every field is included, logging this object logs every filter
     * value sent.
     */
    @Override
    public String toString() {
        return "QueryPatientVo(birthdayStartTime=" + this.getBirthdayStartTime() + ", birthdayEndTime=" + this.getBirthdayEndTime() + ", gender=" + this.getGender() + ", age=" + this.getAge() + ", recordStore=" + this.getRecordStore() + ", belongStore=" + this.getBelongStore() + ", archivist=" + this.getArchivist() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", patientType=" + this.getPatientType() + ", diseaseType=" + this.getDiseaseType() + ", insuranceType=" + this.getInsuranceType() + ", isAssign=" + this.getIsAssign() + ", indications=" + this.getIndications() + ", hasIdCard=" + this.getHasIdCard() + ")";
    }
}

/*
 * Holds the medicine-record filter criteria of a query as plain strings, each field carrying a
 * Swagger description for the generated API docs. Callers fill it through the setters, usually by
 * request binding, and read it back through the getters. Nothing here parses, trims or validates a
 * value, so range pairs and coded flags reach consumers exactly as they were sent. equals,
 * hashCode and toString all read through the getters and cover the same seven fields, so equal
 * objects get equal hashes.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

public class QueryMedicineVo {

    /**
     * Documented as a numeric code (1 yes, 2 no) but typed as String, so "1" and "01" are
     * different values to equals and to any consumer that compares strings.
     */
    @ApiModelProperty(value = "是否有药历 1是 2 否 传数字")
    private String hasMedicine;

    /**
     * The start and end bounds are independent strings; nothing here checks that both are set or
     * that start is not after end, so a consumer must handle one-sided or reversed ranges.
     */
    @ApiModelProperty(value = "药历完整度开始")
    private String medicineIntegrityStart;

    @ApiModelProperty(value = "药历完整度结束")
    private String medicineIntegrityEnd;

    @ApiModelProperty(value = "药历类型")
    private String medicineType;

    /**
     * The update-time pair follows the same rule: free-form strings with no format enforced, and
     * null when the caller leaves a bound out.
     */
    @ApiModelProperty(value = "更新开始时间")
    private String updateCreateTime;

    @ApiModelProperty(value = "更新结束时间")
    private String updateEndTime;

    @ApiModelProperty(value = "录入人")
    private String enterPerson;

    public String getHasMedicine() {
        return hasMedicine;
    }

    public String getMedicineIntegrityStart() {
        return medicineIntegrityStart;
    }

    public String getMedicineIntegrityEnd() {
        return medicineIntegrityEnd;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public String getUpdateCreateTime() {
        return updateCreateTime;
    }

    public String getUpdateEndTime() {
        return updateEndTime;
    }

    public String getEnterPerson() {
        return enterPerson;
    }

    public void setHasMedicine(String hasMedicine) {
        this.hasMedicine = hasMedicine;
    }

    public void setMedicineIntegrityStart(String medicineIntegrityStart) {
        this.medicineIntegrityStart = medicineIntegrityStart;
    }

    public void setMedicineIntegrityEnd(String medicineIntegrityEnd) {
        this.medicineIntegrityEnd = medicineIntegrityEnd;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public void setUpdateCreateTime(String updateCreateTime) {
        this.updateCreateTime = updateCreateTime;
    }

    public void setUpdateEndTime(String updateEndTime) {
        this.updateEndTime = updateEndTime;
    }

    public void setEnterPerson(String enterPerson) {
        this.enterPerson = enterPerson;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; two
     * nulls count as equal, a null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryMedicineVo)) return false;
        QueryMedicineVo other = (QueryMedicineVo) o;
        // Asking the other object rather than this one lets a subclass that overrides canEqual
        // refuse equality with a plain instance, so a.equals(b) and b.equals(a) stay in agreement.
        if (!other.canEqual(this)) return false;
        Object this$hasMedicine = this.getHasMedicine();
        Object other$hasMedicine = other.getHasMedicine();
        if (this$hasMedicine == null ? other$hasMedicine != null : !this$hasMedicine.equals(other$hasMedicine))
            return false;
        Object this$medicineIntegrityStart = this.getMedicineIntegrityStart();
        Object other$medicineIntegrityStart = other.getMedicineIntegrityStart();
        if (this$medicineIntegrityStart == null ? other$medicineIntegrityStart != null : !this$medicineIntegrityStart.equals(other$medicineIntegrityStart))
            return false;
        Object this$medicineIntegrityEnd = this.getMedicineIntegrityEnd();
        Object other$medicineIntegrityEnd = other.getMedicineIntegrityEnd();
        if (this$medicineIntegrityEnd == null ? other$medicineIntegrityEnd != null : !this$medicineIntegrityEnd.equals(other$medicineIntegrityEnd))
            return false;
        Object this$medicineType = this.getMedicineType();
        Object other$medicineType = other.getMedicineType();
        if (this$medicineType == null ? other$medicineType != null : !this$medicineType.equals(other$medicineType))
            return false;
        Object this$updateCreateTime = this.getUpdateCreateTime();
        Object other$updateCreateTime = other.getUpdateCreateTime();
        if (this$updateCreateTime == null ? other$updateCreateTime != null : !this$updateCreateTime.equals(other$updateCreateTime))
            return false;
        Object this$updateEndTime = this.getUpdateEndTime();
        Object other$updateEndTime = other.getUpdateEndTime();
        if (this$updateEndTime == null ? other$updateEndTime != null : !this$updateEndTime.equals(other$updateEndTime))
            return false;
        Object this$enterPerson = this.getEnterPerson();
        Object other$enterPerson = other.getEnterPerson();
        if (this$enterPerson == null ? other$enterPerson != null : !this$enterPerson.equals(other$enterPerson))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields must override this together with equals; returning true for any
     * QueryMedicineVo is what makes two instances of this exact class comparable.
     */
    protected boolean canEqual(Object other) {
        return other instanceof QueryMedicineVo;
    }

    /**
     * Folds each field into result as result*59 + fieldHash, using 43 for null; int overflow wraps
     * silently. With only hasMedicine set to "1" (hash 49), the first step gives 1*59+49 = 108,
     * and the next null field gives 108*59+43 = 6415, continuing the same way for the remaining
     * five fields.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $hasMedicine = this.getHasMedicine();
        result = result * PRIME + ($hasMedicine == null ? 43 : $hasMedicine.hashCode());
        Object $medicineIntegrityStart = this.getMedicineIntegrityStart();
        result = result * PRIME + ($medicineIntegrityStart == null ? 43 : $medicineIntegrityStart.hashCode());
        Object $medicineIntegrityEnd = this.getMedicineIntegrityEnd();
        result = result * PRIME + ($medicineIntegrityEnd == null ? 43 : $medicineIntegrityEnd.hashCode());
        Object $medicineType = this.getMedicineType();
        result = result * PRIME + ($medicineType == null ? 43 : $medicineType.hashCode());
        Object $updateCreateTime = this.getUpdateCreateTime();
        result = result * PRIME + ($updateCreateTime == null ? 43 : $updateCreateTime.hashCode());
        Object $updateEndTime = this.getUpdateEndTime();
        result = result * PRIME + ($updateEndTime == null ? 43 : $updateEndTime.hashCode());
        Object $enterPerson = this.getEnterPerson();
        result = result * PRIME + ($enterPerson == null ? 43 : $enterPerson.hashCode());
        return result;
    }

    /**
     * A null field prints as the text null, so in logs an unset filter looks the same as one set
     * to the string "null".
     */
    @Override
    public String toString() {
        return "QueryMedicineVo(hasMedicine=" + this.getHasMedicine() + ", medicineIntegrityStart=" + this.getMedicineIntegrityStart() + ", medicineIntegrityEnd=" + this.getMedicineIntegrityEnd() + ", medicineType=" + this.getMedicineType() + ", updateCreateTime=" + this.getUpdateCreateTime() + ", updateEndTime=" + this.getUpdateEndTime() + ", enterPerson=" + this.getEnterPerson() + ")";
    }
}

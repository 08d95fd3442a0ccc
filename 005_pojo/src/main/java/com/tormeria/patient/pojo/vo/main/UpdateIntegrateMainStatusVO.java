/*
 * Groups a prescription id, a store id and a company id with an old and a new remark type and a
 * GetMainListByManageResponseDto value, and gives the class value semantics over all six fields.
 * equals, hashCode and toString each read every field through its getter, so two instances with
 * the same field values compare equal, hash alike and print alike.
 */
package com.tormeria.patient.pojo.vo.main;

import com.tormeria.patient.pojo.dto.main.GetMainListByManageResponseDto;

/**
 * Equality and hash both depend on mutable fields, so changing any field after an instance is
 * stored as a HashMap key or HashSet element leaves it unfindable under its old hash.
 */
public class UpdateIntegrateMainStatusVO {
    private String drugPrescriptionId;
    private String storeId;
    private String pharmaceuticalCompanyId;
    private Integer remarkTypeOld;
    private Integer remarkTypeNew;
    /**
     * Compared and hashed through GetMainListByManageResponseDto's own equals and hashCode, so
     * equality of this object depends on that class.
     */
    private GetMainListByManageResponseDto newValue;

    public String getDrugPrescriptionId() {
        return drugPrescriptionId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPharmaceuticalCompanyId() {
        return pharmaceuticalCompanyId;
    }

    public Integer getRemarkTypeOld() {
        return remarkTypeOld;
    }

    public Integer getRemarkTypeNew() {
        return remarkTypeNew;
    }

    public GetMainListByManageResponseDto getNewValue() {
        return newValue;
    }

    public void setDrugPrescriptionId(String drugPrescriptionId) {
        this.drugPrescriptionId = drugPrescriptionId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
    }

    public void setRemarkTypeOld(Integer remarkTypeOld) {
        this.remarkTypeOld = remarkTypeOld;
    }

    public void setRemarkTypeNew(Integer remarkTypeNew) {
        this.remarkTypeNew = remarkTypeNew;
    }

    public void setNewValue(GetMainListByManageResponseDto newValue) {
        this.newValue = newValue;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; null or any non-instance fails the instanceof
        // test and returns false.
        if (o == this) return true;
        if (!(o instanceof UpdateIntegrateMainStatusVO)) return false;
        final UpdateIntegrateMainStatusVO other = (UpdateIntegrateMainStatusVO) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to demand its own type makes equality fail in both directions and keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$drugPrescriptionId = this.getDrugPrescriptionId();
        final Object other$drugPrescriptionId = other.getDrugPrescriptionId();
        // Each field is compared null-safely: two nulls match, a null against a value fails,
        // otherwise the field's equals decides, and the first mismatch returns false.
        if (this$drugPrescriptionId == null ? other$drugPrescriptionId != null : !this$drugPrescriptionId.equals(other$drugPrescriptionId))
            return false;
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId)) return false;
        final Object this$pharmaceuticalCompanyId = this.getPharmaceuticalCompanyId();
        final Object other$pharmaceuticalCompanyId = other.getPharmaceuticalCompanyId();
        if (this$pharmaceuticalCompanyId == null ? other$pharmaceuticalCompanyId != null : !this$pharmaceuticalCompanyId.equals(other$pharmaceuticalCompanyId))
            return false;
        final Object this$remarkTypeOld = this.getRemarkTypeOld();
        final Object other$remarkTypeOld = other.getRemarkTypeOld();
        if (this$remarkTypeOld == null ? other$remarkTypeOld != null : !this$remarkTypeOld.equals(other$remarkTypeOld))
            return false;
        final Object this$remarkTypeNew = this.getRemarkTypeNew();
        final Object other$remarkTypeNew = other.getRemarkTypeNew();
        if (this$remarkTypeNew == null ? other$remarkTypeNew != null : !this$remarkTypeNew.equals(other$remarkTypeNew))
            return false;
        final Object this$newValue = this.getNewValue();
        final Object other$newValue = other.getNewValue();
        if (this$newValue == null ? other$newValue != null : !this$newValue.equals(other$newValue)) return false;
        return true;
    }

    /**
     * The hook equals calls on the other object; a subclass that overrides it to test for its own
     * type stops base instances from matching it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UpdateIntegrateMainStatusVO;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each field in declaration order multiplies the running value by 59 and
        // adds the field's hash, or 43 when the field is null, with int arithmetic wrapping on
        // overflow. With all six fields null the steps give 102, 6061, 357642, 21100921,
        // 1244954382, then wrap to 437864549.
        final int PRIME = 59;
        int result = 1;
        final Object $drugPrescriptionId = this.getDrugPrescriptionId();
        result = result * PRIME + ($drugPrescriptionId == null ? 43 : $drugPrescriptionId.hashCode());
        final Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        final Object $pharmaceuticalCompanyId = this.getPharmaceuticalCompanyId();
        result = result * PRIME + ($pharmaceuticalCompanyId == null ? 43 : $pharmaceuticalCompanyId.hashCode());
        final Object $remarkTypeOld = this.getRemarkTypeOld();
        result = result * PRIME + ($remarkTypeOld == null ? 43 : $remarkTypeOld.hashCode());
        final Object $remarkTypeNew = this.getRemarkTypeNew();
        result = result * PRIME + ($remarkTypeNew == null ? 43 : $remarkTypeNew.hashCode());
        final Object $newValue = this.getNewValue();
        result = result * PRIME + ($newValue == null ? 43 : $newValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in declaration order, printing null fields as "null"
        // and newValue through its own toString.
        return "UpdateIntegrateMainStatusVO(drugPrescriptionId=" + this.getDrugPrescriptionId() + ", storeId=" + this.getStoreId() + ", pharmaceuticalCompanyId=" + this.getPharmaceuticalCompanyId() + ", remarkTypeOld=" + this.getRemarkTypeOld() + ", remarkTypeNew=" + this.getRemarkTypeNew() + ", newValue=" + this.getNewValue() + ")";
    }
}

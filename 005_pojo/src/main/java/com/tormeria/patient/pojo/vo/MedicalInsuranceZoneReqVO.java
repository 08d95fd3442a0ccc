/*
 * Carries one province-code string as a request value, and its equality, hash and text form depend
 * only on that field.
 */
package com.tormeria.patient.pojo.vo;

public class MedicalInsuranceZoneReqVO {
    /**
     * Stored exactly as given; nothing here checks that it is non-null or belongs to any list of
     * codes.
     */
    private String proviceCode;

    public String getProviceCode() {
        return this.proviceCode;
    }

    public void setProviceCode(String proviceCode) {
        this.proviceCode = proviceCode;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MedicalInsuranceZoneReqVO)) return false;
        final MedicalInsuranceZoneReqVO other = (MedicalInsuranceZoneReqVO) o;
        if (!other.canEqual(this)) return false;
        final Object this$proviceCode = this.getProviceCode();
        final Object other$proviceCode = other.getProviceCode();
        if (this$proviceCode == null ? other$proviceCode != null : !this$proviceCode.equals(other$proviceCode))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MedicalInsuranceZoneReqVO;
    }

    /**
     * An unset code hashes to 1*59+43 = 102; a set code gives 59 plus its String hash, which
     * matches equals because both use the same single string.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $proviceCode = this.getProviceCode();
        result = result * PRIME + ($proviceCode == null ? 43 : $proviceCode.hashCode());
        return result;
    }

    public String toString() {
        return "MedicalInsuranceZoneReqVO(proviceCode=" + this.getProviceCode() + ")";
    }
}

/*
 * Wraps one search-name string for a search request, and equals, hashCode and toString all depend
 * on that field alone.
 */
package com.tormeria.patient.pojo.vo;

public class MedicalInsuranceZoneSearchReqVO {
    /**
     * Kept exactly as entered, with no trimming, case folding or null check, so "abc" and "abc "
     * make unequal objects.
     */
    private String searchName;

    public String getSearchName() {
        return this.searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MedicalInsuranceZoneSearchReqVO)) return false;
        final MedicalInsuranceZoneSearchReqVO other = (MedicalInsuranceZoneSearchReqVO) o;
        if (!other.canEqual(this)) return false;
        final Object this$searchName = this.getSearchName();
        final Object other$searchName = other.getSearchName();
        if (this$searchName == null ? other$searchName != null : !this$searchName.equals(other$searchName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MedicalInsuranceZoneSearchReqVO;
    }

    /**
     * A null name hashes to 1*59+43 = 102; a set name gives 59 plus its String hash, and the sum
     * wraps on overflow.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $searchName = this.getSearchName();
        result = result * PRIME + ($searchName == null ? 43 : $searchName.hashCode());
        return result;
    }

    public String toString() {
        return "MedicalInsuranceZoneSearchReqVO(searchName=" + this.getSearchName() + ")";
    }
}

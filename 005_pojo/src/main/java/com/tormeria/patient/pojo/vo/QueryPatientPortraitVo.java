/*
 * Carries a single patient-portrait filter, the label ids, as one unparsed string, with
 * value-based equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

public class QueryPatientPortraitVo {

    /**
     * Kept as one string; nothing in this class splits it into separate ids.
     */
    @ApiModelProperty(value = "自定义标签")
    private String labelIds;

    public String getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPatientPortraitVo)) return false;
        QueryPatientPortraitVo other = (QueryPatientPortraitVo) o;
        if (!other.canEqual(this)) return false;
        Object this$labelIds = this.getLabelIds();
        Object other$labelIds = other.getLabelIds();
        if (this$labelIds == null ? other$labelIds != null : !this$labelIds.equals(other$labelIds)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof QueryPatientPortraitVo;
    }

    /**
     * With labelIds null the hash is 1*59+43 = 102, so every empty instance shares that hash and
     * each one equals the others.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $labelIds = this.getLabelIds();
        result = result * PRIME + ($labelIds == null ? 43 : $labelIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryPatientPortraitVo(labelIds=" + this.getLabelIds() + ")";
    }
}

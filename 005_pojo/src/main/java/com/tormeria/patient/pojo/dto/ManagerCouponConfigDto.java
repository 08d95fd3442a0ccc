/*
 * Extends CouponConfigDto with two counts, coupons received and coupons used, documented for
 * Swagger. equals, hashCode and toString are built from these two fields alone.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

public class ManagerCouponConfigDto extends CouponConfigDto {

    /**
     * Integer counts rather than Strings, so null means unset and is distinct from 0.
     */
    @ApiModelProperty("已领取")
    private Integer receiveNum;

    @ApiModelProperty("已使用")
    private Integer useNum;

    public Integer getReceiveNum() {
        return this.receiveNum;
    }

    public Integer getUseNum() {
        return this.useNum;
    }

    public void setReceiveNum(Integer receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setUseNum(Integer useNum) {
        this.useNum = useNum;
    }

    /**
     * Compares only receiveNum and useNum and never calls super.equals. Two instances whose
     * inherited CouponConfigDto state differs therefore still compare equal when both counts
     * match.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ManagerCouponConfigDto)) {
            return false;
        } else {
            ManagerCouponConfigDto other = (ManagerCouponConfigDto)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$receiveNum = this.getReceiveNum();
                Object other$receiveNum = other.getReceiveNum();
                if (this$receiveNum == null) {
                    if (other$receiveNum != null) {
                        return false;
                    }
                } else if (!this$receiveNum.equals(other$receiveNum)) {
                    return false;
                }

                Object this$useNum = this.getUseNum();
                Object other$useNum = other.getUseNum();
                if (this$useNum == null) {
                    if (other$useNum != null) {
                        return false;
                    }
                } else if (!this$useNum.equals(other$useNum)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof ManagerCouponConfigDto;
    }

    /**
     * Starts at 1 and adds each count as result*59 plus its hash, using 43 for null. For example,
     * receiveNum 2 and useNum null give 1*59+2 = 61, then 61*59+43 = 3642.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $receiveNum = this.getReceiveNum();
        result = result * 59 + ($receiveNum == null ? 43 : $receiveNum.hashCode());
        Object $useNum = this.getUseNum();
        result = result * 59 + ($useNum == null ? 43 : $useNum.hashCode());
        return result;
    }

    /**
     * Shows only the two counts; inherited fields do not appear.
     */
    public String toString() {
        return "ManagerCouponConfigDto(receiveNum=" + this.getReceiveNum() + ", useNum=" + this.getUseNum() + ")";
    }
}

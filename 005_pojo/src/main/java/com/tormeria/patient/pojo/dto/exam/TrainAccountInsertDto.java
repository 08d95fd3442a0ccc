/*
 * Holds one user-to-training link for an insert as three strings: id, accoutId and trainId, with
 * no validation. equals, hashCode and toString use all three fields, and canEqual keeps equals
 * symmetric if a subclass narrows it.
 */
package com.tormeria.patient.pojo.dto.exam;

/**
 * @desc   : 用户-培训insert
 */
public class TrainAccountInsertDto {

    private String id;

    private String accoutId;

    private String trainId;

    public String getId() {
        return id;
    }

    public String getAccoutId() {
        return accoutId;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAccoutId(String accoutId) {
        this.accoutId = accoutId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    /**
     * Two instances are equal only when id, accoutId and trainId each match, with two nulls
     * counting as a match; any change to the compared fields must be mirrored in hashCode.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TrainAccountInsertDto)) return false;
        final TrainAccountInsertDto other = (TrainAccountInsertDto) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$accoutId = this.getAccoutId();
        final Object other$accoutId = other.getAccoutId();
        if (this$accoutId == null ? other$accoutId != null : !this$accoutId.equals(other$accoutId)) return false;
        final Object this$trainId = this.getTrainId();
        final Object other$trainId = other.getTrainId();
        if (this$trainId == null ? other$trainId != null : !this$trainId.equals(other$trainId)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TrainAccountInsertDto;
    }

    /**
     * Multiplies by 59 and adds each field's hash, or 43 for null; with all three fields null the
     * result runs 1*59+43 = 102, then 6061, then 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $accoutId = this.getAccoutId();
        result = result * PRIME + ($accoutId == null ? 43 : $accoutId.hashCode());
        final Object $trainId = this.getTrainId();
        result = result * PRIME + ($trainId == null ? 43 : $trainId.hashCode());
        return result;
    }

    /**
     * Prints all three fields; unset ones appear as the text null.
     */
    @Override
    public String toString() {
        return "TrainAccountInsertDto(id=" + this.getId() + ", accoutId=" + this.getAccoutId() + ", trainId=" + this.getTrainId() + ")";
    }
}

/*
 * Holds one contract's full detail as a mutable bean: an id, a nested info object, lists of drug
 * entries and stage coupons, a save step and a reminder flag. Setters store the passed references
 * and getters return them unchanged, so a caller that edits a returned list changes this object,
 * and its hash, in place. Equality, hashing and text output all read every field through its
 * getter, in declaration order, and treat two nulls as a match.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.vo.SaveContractInfoVo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ManagerContractDetailDto {

    @ApiModelProperty("合约id")
    private Long id;

    @ApiModelProperty("合约信息")
    private SaveContractInfoVo saveContractInfoVo;

    @ApiModelProperty("合约药品")
    private List<SaveContractDrugDto> saveContractDrugDtos;

    @ApiModelProperty("期数优惠券")
    private List<SaveStageCouponDto> saveStageCouponDtos;

    @ApiModelProperty("保存步骤")
    private Integer step;

    /**
     * Kept as a nullable Integer rather than a boolean, so null is a third state distinct from 0
     * and 1, and equals treats null and 0 as different.
     */
    @ApiModelProperty("优惠券过期提醒 0 关闭 1开启")
    private Integer expireRemind;

    public Long getId() {
        return id;
    }

    public SaveContractInfoVo getSaveContractInfoVo() {
        return saveContractInfoVo;
    }

    public List<SaveContractDrugDto> getSaveContractDrugDtos() {
        return saveContractDrugDtos;
    }

    public List<SaveStageCouponDto> getSaveStageCouponDtos() {
        return saveStageCouponDtos;
    }

    public Integer getStep() {
        return step;
    }

    public Integer getExpireRemind() {
        return expireRemind;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSaveContractInfoVo(SaveContractInfoVo saveContractInfoVo) {
        this.saveContractInfoVo = saveContractInfoVo;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * here and in hashCode.
     */
    public void setSaveContractDrugDtos(List<SaveContractDrugDto> saveContractDrugDtos) {
        this.saveContractDrugDtos = saveContractDrugDtos;
    }

    public void setSaveStageCouponDtos(List<SaveStageCouponDto> saveStageCouponDtos) {
        this.saveStageCouponDtos = saveStageCouponDtos;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setExpireRemind(Integer expireRemind) {
        this.expireRemind = expireRemind;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, because null is never an instance of any type.
        if (!(o instanceof ManagerContractDetailDto)) return false;
        final ManagerContractDetailDto other = (ManagerContractDetailDto) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality,
        // which keeps equals symmetric when a subclass and a base instance are compared in either
        // order.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$saveContractInfoVo = this.getSaveContractInfoVo();
        final Object other$saveContractInfoVo = other.getSaveContractInfoVo();
        if (this$saveContractInfoVo == null ? other$saveContractInfoVo != null : !this$saveContractInfoVo.equals(other$saveContractInfoVo))
            return false;
        final Object this$saveContractDrugDtos = this.getSaveContractDrugDtos();
        final Object other$saveContractDrugDtos = other.getSaveContractDrugDtos();
        // List equality is element by element and order-sensitive, so the same drugs in a
        // different order make two details unequal.
        if (this$saveContractDrugDtos == null ? other$saveContractDrugDtos != null : !this$saveContractDrugDtos.equals(other$saveContractDrugDtos))
            return false;
        final Object this$saveStageCouponDtos = this.getSaveStageCouponDtos();
        final Object other$saveStageCouponDtos = other.getSaveStageCouponDtos();
        if (this$saveStageCouponDtos == null ? other$saveStageCouponDtos != null : !this$saveStageCouponDtos.equals(other$saveStageCouponDtos))
            return false;
        final Object this$step = this.getStep();
        final Object other$step = other.getStep();
        if (this$step == null ? other$step != null : !this$step.equals(other$step)) return false;
        final Object this$expireRemind = this.getExpireRemind();
        final Object other$expireRemind = other.getExpireRemind();
        if (this$expireRemind == null ? other$expireRemind != null : !this$expireRemind.equals(other$expireRemind))
            return false;
        return true;
    }

    /**
     * Overridden only by subclasses that add state and want to stay unequal to plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ManagerContractDetailDto;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 standing in for null; two null
        // fields give 1*59+43=102, then 102*59+43=6061. The int arithmetic wraps silently on
        // overflow, which is harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $saveContractInfoVo = this.getSaveContractInfoVo();
        result = result * PRIME + ($saveContractInfoVo == null ? 43 : $saveContractInfoVo.hashCode());
        final Object $saveContractDrugDtos = this.getSaveContractDrugDtos();
        result = result * PRIME + ($saveContractDrugDtos == null ? 43 : $saveContractDrugDtos.hashCode());
        final Object $saveStageCouponDtos = this.getSaveStageCouponDtos();
        result = result * PRIME + ($saveStageCouponDtos == null ? 43 : $saveStageCouponDtos.hashCode());
        final Object $step = this.getStep();
        result = result * PRIME + ($step == null ? 43 : $step.hashCode());
        final Object $expireRemind = this.getExpireRemind();
        result = result * PRIME + ($expireRemind == null ? 43 : $expireRemind.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested objects and lists print through their own toString, and null fields appear as the
        // text null.
        return "ManagerContractDetailDto(id=" + this.getId() + ", saveContractInfoVo=" + this.getSaveContractInfoVo() + ", saveContractDrugDtos=" + this.getSaveContractDrugDtos() + ", saveStageCouponDtos=" + this.getSaveStageCouponDtos() + ", step=" + this.getStep() + ", expireRemind=" + this.getExpireRemind() + ")";
    }
}

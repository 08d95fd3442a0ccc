/*
 * Request body for querying the options of one employee exam. It names the employee exam and the
 * exam, the employee exam's status and the requesting end, plus an optional no-pass flag and
 * grade. The javax.validation constraints on the first four fields apply only when a validator
 * runs on the object, for example through @Valid on an endpoint; the setters themselves accept any
 * value. equals, hashCode and toString each cover all six fields.
 */
package com.tormeria.patient.pojo.dto.exam;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @desc   : 查询员工考试选项
 */
public class QueryEmpExamOptionReqDto {

    /**员工考试id*/
    @NotBlank(message = "员工考试id不可为空")
    private String empExamId;

    /**考试id*/
    @NotBlank(message = "考试id不可为空")
    private String examInfoId;

    /**员工考试状态*/
    @NotNull(message = "员工考试状态不可为空")
    private Integer status;

    /**请求端*/
    @NotNull(message = "请求端不可为空")
    private Integer sendFlag;

    /**是否未通过考试*/
    private Integer noPassFlag;

    /**分数*/
    private BigDecimal grade;

    public String getEmpExamId() {
        return empExamId;
    }

    public String getExamInfoId() {
        return examInfoId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSendFlag() {
        return sendFlag;
    }

    /**
     * noPassFlag and grade carry no constraint, so either may still be null after validation
     * succeeds.
     */
    public Integer getNoPassFlag() {
        return noPassFlag;
    }

    public BigDecimal getGrade() {
        return grade;
    }

    public void setEmpExamId(String empExamId) {
        this.empExamId = empExamId;
    }

    public void setExamInfoId(String examInfoId) {
        this.examInfoId = examInfoId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSendFlag(Integer sendFlag) {
        this.sendFlag = sendFlag;
    }

    public void setNoPassFlag(Integer noPassFlag) {
        this.noPassFlag = noPassFlag;
    }

    public void setGrade(BigDecimal grade) {
        this.grade = grade;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryEmpExamOptionReqDto)) return false;
        final QueryEmpExamOptionReqDto other = (QueryEmpExamOptionReqDto) o;
        if (!other.canEqual(this)) return false;
        final Object this$empExamId = this.getEmpExamId();
        final Object other$empExamId = other.getEmpExamId();
        if (this$empExamId == null ? other$empExamId != null : !this$empExamId.equals(other$empExamId)) return false;
        final Object this$examInfoId = this.getExamInfoId();
        final Object other$examInfoId = other.getExamInfoId();
        if (this$examInfoId == null ? other$examInfoId != null : !this$examInfoId.equals(other$examInfoId))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$sendFlag = this.getSendFlag();
        final Object other$sendFlag = other.getSendFlag();
        if (this$sendFlag == null ? other$sendFlag != null : !this$sendFlag.equals(other$sendFlag)) return false;
        final Object this$noPassFlag = this.getNoPassFlag();
        final Object other$noPassFlag = other.getNoPassFlag();
        if (this$noPassFlag == null ? other$noPassFlag != null : !this$noPassFlag.equals(other$noPassFlag))
            return false;
        final Object this$grade = this.getGrade();
        final Object other$grade = other.getGrade();
        // BigDecimal.equals counts scale, so grades of 80.5 and 80.50 make two requests unequal.
        if (this$grade == null ? other$grade != null : !this$grade.equals(other$grade)) return false;
        return true;
    }

    /**
     * Introduced in this class; a subclass that overrides it can refuse equality with plain
     * QueryEmpExamOptionReqDto instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof QueryEmpExamOptionReqDto;
    }

    /**
     * Multiplies by 59 and adds each field's hash, or 43 for null. With all six fields null the
     * running value goes 102, 6061, 357642, 21100921, 1244954382, and the last step overflows int
     * and wraps to 437864549.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $empExamId = this.getEmpExamId();
        result = result * PRIME + ($empExamId == null ? 43 : $empExamId.hashCode());
        final Object $examInfoId = this.getExamInfoId();
        result = result * PRIME + ($examInfoId == null ? 43 : $examInfoId.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $sendFlag = this.getSendFlag();
        result = result * PRIME + ($sendFlag == null ? 43 : $sendFlag.hashCode());
        final Object $noPassFlag = this.getNoPassFlag();
        result = result * PRIME + ($noPassFlag == null ? 43 : $noPassFlag.hashCode());
        final Object $grade = this.getGrade();
        result = result * PRIME + ($grade == null ? 43 : $grade.hashCode());
        return result;
    }

    /**
     * Prints all six fields in declaration order; null values appear as the text null.
     */
    public String toString() {
        return "QueryEmpExamOptionReqDto(empExamId=" + this.getEmpExamId() + ", examInfoId=" + this.getExamInfoId() + ", status=" + this.getStatus() + ", sendFlag=" + this.getSendFlag() + ", noPassFlag=" + this.getNoPassFlag() + ", grade=" + this.getGrade() + ")";
    }
}

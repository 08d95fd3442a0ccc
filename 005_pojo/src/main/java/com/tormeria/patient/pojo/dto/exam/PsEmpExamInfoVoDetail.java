/*
 * Carries one row of an employee exam export by extending the exam view object PsEmpExamInfoVo
 * with employee, store, score and exam-paper fields. easypoi's @Excel annotations mark eight of
 * its fields as spreadsheet columns, each titled by the annotation's name text. The other fields
 * are plain data that callers fill through the setters. equals, hashCode and canEqual follow the
 * canEqual pattern, and they, like toString, read only the 21 fields declared in this class,
 * always through the getters.
 */
package com.tormeria.patient.pojo.dto.exam;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.tormeria.patient.pojo.vo.exam.PsEmpExamInfoVo;

import java.math.BigDecimal;

/**
 * @desc   : 导出信息
 */
public class PsEmpExamInfoVoDetail extends PsEmpExamInfoVo {

    /**
     * easypoi takes the name attribute as the column header text (here the clerk's name), so
     * editing it changes the exported sheet but not the Java API.
     */
    @Excel(name = "店员姓名")
    private String accountName;

    /**
     * Exported under the employee-number header.
     */
    @Excel(name = "工号")
    private String emplNo;

    /**
     * Exported under the position header, holding the role name as text.
     */
    @Excel(name = "职位")
    private String roleName;

    /**
     * Exported under the mobile-number header; kept as a String, so leading zeros and any
     * separators pass through unchanged.
     */
    @Excel(name = "手机号")
    private String telephone;

    /**
     * Exported under the store-code header.
     */
    @Excel(name = "门店编码")
    private String storeCode;

    /**
     * Exported under the owning-store header, next to the store code above.
     */
    @Excel(name = "所属门店")
    private String storeName;

    /**
     * Exported under the exam-count header; Integer rather than int, so a row can carry null when
     * no count was set.
     */
    @Excel(name = "考试次数")
    private Integer examCount;

    /**
     * Exported under the highest-score header; BigDecimal keeps the decimal digits exactly as set.
     */
    @Excel(name = "最高成绩")
    private BigDecimal maxMark;

    private BigDecimal minMark;

    private String examName;

    private Integer publicAnswerFlag;

    private Integer answerView;

    private String examPaperId;

    private String examPaperName;

    /**
     * Held as text; nothing in this class parses or checks the format, so whatever string is set
     * is compared and printed as-is.
     */
    private String empExamBeginTimeSt;

    private String empExamSubmitTimeSt;

    /**
     * The exam's start and end times, also held as plain strings with no format check here.
     */
    private String examBeginTime;

    private String examEndTime;

    /**
     * Plain integers; no code here relates passPoint to totalPoint or checks either for null.
     */
    private Integer totalPoint;

    private Integer passPoint;

    /**
     * BigDecimal like the marks, so its scale matters in equals and hashCode.
     */
    private BigDecimal correctScale;

    /**
     * Accessors neither copy nor validate; because equals, hashCode and toString read fields
     * through them, a subclass that overrides a getter changes those results too.
     */
    public String getAccountName() {
        return accountName;
    }

    public String getEmplNo() {
        return emplNo;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getExamCount() {
        return examCount;
    }

    public BigDecimal getMaxMark() {
        return maxMark;
    }

    public BigDecimal getMinMark() {
        return minMark;
    }

    public String getExamName() {
        return examName;
    }

    public Integer getPublicAnswerFlag() {
        return publicAnswerFlag;
    }

    public Integer getAnswerView() {
        return answerView;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public String getEmpExamBeginTimeSt() {
        return empExamBeginTimeSt;
    }

    public String getEmpExamSubmitTimeSt() {
        return empExamSubmitTimeSt;
    }

    public String getExamBeginTime() {
        return examBeginTime;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public Integer getTotalPoint() {
        return totalPoint;
    }

    public Integer getPassPoint() {
        return passPoint;
    }

    public BigDecimal getCorrectScale() {
        return correctScale;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setEmplNo(String emplNo) {
        this.emplNo = emplNo;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setExamCount(Integer examCount) {
        this.examCount = examCount;
    }

    public void setMaxMark(BigDecimal maxMark) {
        this.maxMark = maxMark;
    }

    public void setMinMark(BigDecimal minMark) {
        this.minMark = minMark;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setPublicAnswerFlag(Integer publicAnswerFlag) {
        this.publicAnswerFlag = publicAnswerFlag;
    }

    public void setAnswerView(Integer answerView) {
        this.answerView = answerView;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public void setEmpExamBeginTimeSt(String empExamBeginTimeSt) {
        this.empExamBeginTimeSt = empExamBeginTimeSt;
    }

    public void setEmpExamSubmitTimeSt(String empExamSubmitTimeSt) {
        this.empExamSubmitTimeSt = empExamSubmitTimeSt;
    }

    public void setExamBeginTime(String examBeginTime) {
        this.examBeginTime = examBeginTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public void setTotalPoint(Integer totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setPassPoint(Integer passPoint) {
        this.passPoint = passPoint;
    }

    public void setCorrectScale(BigDecimal correctScale) {
        this.correctScale = correctScale;
    }

    /**
     * A same-instance check comes first. Otherwise the argument must be a PsEmpExamInfoVoDetail
     * that accepts this object through its own canEqual. Only then are the declared fields
     * compared in declaration order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PsEmpExamInfoVoDetail)) return false;
        final PsEmpExamInfoVoDetail other = (PsEmpExamInfoVoDetail) o;
        // Asking other.canEqual(this) rather than relying on instanceof alone keeps equality
        // symmetric when a subclass overrides canEqual to reject this class.
        if (!other.canEqual(this)) return false;
        // Each field test treats two nulls as a match and null against non-null as a mismatch;
        // otherwise it defers to the field type's own equals.
        final Object this$accountName = this.getAccountName();
        final Object other$accountName = other.getAccountName();
        if (this$accountName == null ? other$accountName != null : !this$accountName.equals(other$accountName))
            return false;
        final Object this$emplNo = this.getEmplNo();
        final Object other$emplNo = other.getEmplNo();
        if (this$emplNo == null ? other$emplNo != null : !this$emplNo.equals(other$emplNo)) return false;
        final Object this$roleName = this.getRoleName();
        final Object other$roleName = other.getRoleName();
        if (this$roleName == null ? other$roleName != null : !this$roleName.equals(other$roleName)) return false;
        final Object this$telephone = this.getTelephone();
        final Object other$telephone = other.getTelephone();
        if (this$telephone == null ? other$telephone != null : !this$telephone.equals(other$telephone)) return false;
        final Object this$storeCode = this.getStoreCode();
        final Object other$storeCode = other.getStoreCode();
        if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
        final Object this$storeName = this.getStoreName();
        final Object other$storeName = other.getStoreName();
        if (this$storeName == null ? other$storeName != null : !this$storeName.equals(other$storeName)) return false;
        final Object this$examCount = this.getExamCount();
        final Object other$examCount = other.getExamCount();
        if (this$examCount == null ? other$examCount != null : !this$examCount.equals(other$examCount)) return false;
        // BigDecimal.equals counts scale, so a maxMark of 90.0 does not equal one of 90.00 here
        // even though compareTo calls them equal; minMark and correctScale behave the same.
        final Object this$maxMark = this.getMaxMark();
        final Object other$maxMark = other.getMaxMark();
        if (this$maxMark == null ? other$maxMark != null : !this$maxMark.equals(other$maxMark)) return false;
        final Object this$minMark = this.getMinMark();
        final Object other$minMark = other.getMinMark();
        if (this$minMark == null ? other$minMark != null : !this$minMark.equals(other$minMark)) return false;
        final Object this$examName = this.getExamName();
        final Object other$examName = other.getExamName();
        if (this$examName == null ? other$examName != null : !this$examName.equals(other$examName)) return false;
        final Object this$publicAnswerFlag = this.getPublicAnswerFlag();
        final Object other$publicAnswerFlag = other.getPublicAnswerFlag();
        if (this$publicAnswerFlag == null ? other$publicAnswerFlag != null : !this$publicAnswerFlag.equals(other$publicAnswerFlag))
            return false;
        final Object this$answerView = this.getAnswerView();
        final Object other$answerView = other.getAnswerView();
        if (this$answerView == null ? other$answerView != null : !this$answerView.equals(other$answerView))
            return false;
        final Object this$examPaperId = this.getExamPaperId();
        final Object other$examPaperId = other.getExamPaperId();
        if (this$examPaperId == null ? other$examPaperId != null : !this$examPaperId.equals(other$examPaperId))
            return false;
        final Object this$examPaperName = this.getExamPaperName();
        final Object other$examPaperName = other.getExamPaperName();
        if (this$examPaperName == null ? other$examPaperName != null : !this$examPaperName.equals(other$examPaperName))
            return false;
        final Object this$empExamBeginTimeSt = this.getEmpExamBeginTimeSt();
        final Object other$empExamBeginTimeSt = other.getEmpExamBeginTimeSt();
        if (this$empExamBeginTimeSt == null ? other$empExamBeginTimeSt != null : !this$empExamBeginTimeSt.equals(other$empExamBeginTimeSt))
            return false;
        final Object this$empExamSubmitTimeSt = this.getEmpExamSubmitTimeSt();
        final Object other$empExamSubmitTimeSt = other.getEmpExamSubmitTimeSt();
        if (this$empExamSubmitTimeSt == null ? other$empExamSubmitTimeSt != null : !this$empExamSubmitTimeSt.equals(other$empExamSubmitTimeSt))
            return false;
        final Object this$examBeginTime = this.getExamBeginTime();
        final Object other$examBeginTime = other.getExamBeginTime();
        if (this$examBeginTime == null ? other$examBeginTime != null : !this$examBeginTime.equals(other$examBeginTime))
            return false;
        final Object this$examEndTime = this.getExamEndTime();
        final Object other$examEndTime = other.getExamEndTime();
        if (this$examEndTime == null ? other$examEndTime != null : !this$examEndTime.equals(other$examEndTime))
            return false;
        final Object this$totalPoint = this.getTotalPoint();
        final Object other$totalPoint = other.getTotalPoint();
        if (this$totalPoint == null ? other$totalPoint != null : !this$totalPoint.equals(other$totalPoint))
            return false;
        final Object this$passPoint = this.getPassPoint();
        final Object other$passPoint = other.getPassPoint();
        if (this$passPoint == null ? other$passPoint != null : !this$passPoint.equals(other$passPoint)) return false;
        final Object this$correctScale = this.getCorrectScale();
        final Object other$correctScale = other.getCorrectScale();
        if (this$correctScale == null ? other$correctScale != null : !this$correctScale.equals(other$correctScale))
            return false;
        // Reached only when every declared field matches; state held by PsEmpExamInfoVo takes no
        // part in this comparison.
        return true;
    }

    /**
     * Overrides the parent's hook so that equals above can require this exact family of types; a
     * subclass can narrow it further.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PsEmpExamInfoVoDetail;
    }

    /**
     * Folds the same 21 fields that equals compares, so two objects equal under equals always get
     * the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null.
        // With accountName and emplNo both null, the first two steps give 1*59+43 = 102 and then
        // 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $accountName = this.getAccountName();
        // int arithmetic wraps silently on overflow; this only changes which hash value comes out,
        // not the agreement with equals.
        result = result * PRIME + ($accountName == null ? 43 : $accountName.hashCode());
        final Object $emplNo = this.getEmplNo();
        result = result * PRIME + ($emplNo == null ? 43 : $emplNo.hashCode());
        final Object $roleName = this.getRoleName();
        result = result * PRIME + ($roleName == null ? 43 : $roleName.hashCode());
        final Object $telephone = this.getTelephone();
        result = result * PRIME + ($telephone == null ? 43 : $telephone.hashCode());
        final Object $storeCode = this.getStoreCode();
        result = result * PRIME + ($storeCode == null ? 43 : $storeCode.hashCode());
        final Object $storeName = this.getStoreName();
        result = result * PRIME + ($storeName == null ? 43 : $storeName.hashCode());
        final Object $examCount = this.getExamCount();
        result = result * PRIME + ($examCount == null ? 43 : $examCount.hashCode());
        final Object $maxMark = this.getMaxMark();
        // BigDecimal hashes also depend on scale, matching its scale-sensitive equals.
        result = result * PRIME + ($maxMark == null ? 43 : $maxMark.hashCode());
        final Object $minMark = this.getMinMark();
        result = result * PRIME + ($minMark == null ? 43 : $minMark.hashCode());
        final Object $examName = this.getExamName();
        result = result * PRIME + ($examName == null ? 43 : $examName.hashCode());
        final Object $publicAnswerFlag = this.getPublicAnswerFlag();
        result = result * PRIME + ($publicAnswerFlag == null ? 43 : $publicAnswerFlag.hashCode());
        final Object $answerView = this.getAnswerView();
        result = result * PRIME + ($answerView == null ? 43 : $answerView.hashCode());
        final Object $examPaperId = this.getExamPaperId();
        result = result * PRIME + ($examPaperId == null ? 43 : $examPaperId.hashCode());
        final Object $examPaperName = this.getExamPaperName();
        result = result * PRIME + ($examPaperName == null ? 43 : $examPaperName.hashCode());
        final Object $empExamBeginTimeSt = this.getEmpExamBeginTimeSt();
        result = result * PRIME + ($empExamBeginTimeSt == null ? 43 : $empExamBeginTimeSt.hashCode());
        final Object $empExamSubmitTimeSt = this.getEmpExamSubmitTimeSt();
        result = result * PRIME + ($empExamSubmitTimeSt == null ? 43 : $empExamSubmitTimeSt.hashCode());
        final Object $examBeginTime = this.getExamBeginTime();
        result = result * PRIME + ($examBeginTime == null ? 43 : $examBeginTime.hashCode());
        final Object $examEndTime = this.getExamEndTime();
        result = result * PRIME + ($examEndTime == null ? 43 : $examEndTime.hashCode());
        final Object $totalPoint = this.getTotalPoint();
        result = result * PRIME + ($totalPoint == null ? 43 : $totalPoint.hashCode());
        final Object $passPoint = this.getPassPoint();
        result = result * PRIME + ($passPoint == null ? 43 : $passPoint.hashCode());
        final Object $correctScale = this.getCorrectScale();
        result = result * PRIME + ($correctScale == null ? 43 : $correctScale.hashCode());
        return result;
    }

    /**
     * Lists only the fields declared here, in declaration order; null fields print as the text
     * null through string concatenation, and inherited fields do not appear.
     */
    public String toString() {
        return "PsEmpExamInfoVoDetail(accountName=" + this.getAccountName() + ", emplNo=" + this.getEmplNo() + ", roleName=" + this.getRoleName() + ", telephone=" + this.getTelephone() + ", storeCode=" + this.getStoreCode() + ", storeName=" + this.getStoreName() + ", examCount=" + this.getExamCount() + ", maxMark=" + this.getMaxMark() + ", minMark=" + this.getMinMark() + ", examName=" + this.getExamName() + ", publicAnswerFlag=" + this.getPublicAnswerFlag() + ", answerView=" + this.getAnswerView() + ", examPaperId=" + this.getExamPaperId() + ", examPaperName=" + this.getExamPaperName() + ", empExamBeginTimeSt=" + this.getEmpExamBeginTimeSt() + ", empExamSubmitTimeSt=" + this.getEmpExamSubmitTimeSt() + ", examBeginTime=" + this.getExamBeginTime() + ", examEndTime=" + this.getExamEndTime() + ", totalPoint=" + this.getTotalPoint() + ", passPoint=" + this.getPassPoint() + ", correctScale=" + this.getCorrectScale() + ")";
    }
}

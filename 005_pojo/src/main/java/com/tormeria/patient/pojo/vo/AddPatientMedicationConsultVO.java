/*
 * Collects the input for saving one patient's medication consultation. Patient id, consultation
 * date, consultation code and ICD code must be non-blank, while illness history, medication
 * details, effect, adverse reactions, question, reply and its basis are optional free text. The
 * NotBlank checks take effect only when Bean Validation is asked to validate the object, for
 * example through @Valid on a controller parameter. The getters and setters themselves accept any
 * value.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(value = "保存用药咨询参入参数")
public class AddPatientMedicationConsultVO {
    /**
     * Carries no validation or API description, unlike most fields here.
     */
    private String optionUserId;
    /**
     * No constraint, so it may be null.
     */
    @ApiModelProperty("id")
    private Integer patientMedicationConsultId;
    /**
     * NotBlank rejects null, the empty string and whitespace-only text such as " ".
     */
    @NotBlank(message = "患者id不能为空")
    @ApiModelProperty("患者ID")
    private String patientId;

    /**
     * Only non-blankness is checked; text not in yyyy-MM-dd form still passes validation and must
     * be handled by the code that parses it.
     */
    @NotBlank(message = "用药咨询时间不能为空，格式yyyy-MM-dd")
    @ApiModelProperty("用药咨询时间，格式yyyy-MM-dd")
    private String consultTimeString;

    @NotBlank(message = "用药咨询Code")
    @ApiModelProperty("用药咨询Code")
    private String consultCode;

    /**
     * Only checked for being non-blank; nothing here verifies that the code is a known ICD entry.
     */
    @NotBlank(message = "icd病种不能为空")
    @ApiModelProperty("icd病种code")
    private String icdCode;


    /**
     * This time string and the one below have no constraint, so either may be null or empty.
     */
    @ApiModelProperty("本次患病时间")
    private String illTimeString;

    @ApiModelProperty("开始服药时间")
    private String medicationTimeString;

    @ApiModelProperty("用过哪些药")
    private String medicationRecord;

    @ApiModelProperty("既往病例")
    private String illRecord;

    @ApiModelProperty("用药效果")
    private String medicationEffect;

    @ApiModelProperty("不良反应")
    private String adverseReactions;

    @ApiModelProperty("咨询的问题")
    private String consultQuestion;

    @ApiModelProperty("回复内容")
    private String replyContent;

    @ApiModelProperty("回复依据")
    private String replyBasis;

    /**
     * Integer, so it may be null, and no check limits it to the two documented values.
     */
    @ApiModelProperty("咨询的类型 0通用、1肿瘤")
    private Integer consultType;
    /**
     * Like optionUserId, has neither validation nor an API description.
     */
    private String condition;

    /**
     * Free text with no constraint.
     */
    @ApiModelProperty("录入人员")
    private String createPerson;

    /**
     * A single id string, not a list, so only one current drug is recorded per request.
     */
    @ApiModelProperty("当前使用使用药品id")
    private String drugId;
    public String getOptionUserId() {
        return optionUserId;
    }

    /**
     * Returns null when the caller supplied no id.
     */
    public Integer getPatientMedicationConsultId() {
        return patientMedicationConsultId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getConsultTimeString() {
        return consultTimeString;
    }

    public String getConsultCode() {
        return consultCode;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public String getIllTimeString() {
        return illTimeString;
    }

    public String getMedicationTimeString() {
        return medicationTimeString;
    }

    public String getMedicationRecord() {
        return medicationRecord;
    }

    public String getIllRecord() {
        return illRecord;
    }

    public String getMedicationEffect() {
        return medicationEffect;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getConsultQuestion() {
        return consultQuestion;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyBasis() {
        return replyBasis;
    }

    public Integer getConsultType() {
        return consultType;
    }

    public String getCondition() {
        return condition;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setOptionUserId(String optionUserId) {
        this.optionUserId = optionUserId;
    }

    public void setPatientMedicationConsultId(Integer patientMedicationConsultId) {
        this.patientMedicationConsultId = patientMedicationConsultId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setConsultTimeString(String consultTimeString) {
        this.consultTimeString = consultTimeString;
    }

    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setIllTimeString(String illTimeString) {
        this.illTimeString = illTimeString;
    }

    public void setMedicationTimeString(String medicationTimeString) {
        this.medicationTimeString = medicationTimeString;
    }

    public void setMedicationRecord(String medicationRecord) {
        this.medicationRecord = medicationRecord;
    }

    public void setIllRecord(String illRecord) {
        this.illRecord = illRecord;
    }

    public void setMedicationEffect(String medicationEffect) {
        this.medicationEffect = medicationEffect;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public void setConsultQuestion(String consultQuestion) {
        this.consultQuestion = consultQuestion;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyBasis(String replyBasis) {
        this.replyBasis = replyBasis;
    }

    public void setConsultType(Integer consultType) {
        this.consultType = consultType;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * Stored as given; a blank id is not rejected.
     */
    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }
}

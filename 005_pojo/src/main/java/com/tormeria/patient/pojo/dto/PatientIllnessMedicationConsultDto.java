/*
 * Holds one patient's medication consultation: who asked which pharmacist, the ICD disease, the
 * drug, the illness and medication timeline, and the question with its reply and basis. The
 * consultation, illness and medication-start moments are each held twice, as a String and as a
 * Date, and nothing here keeps the two in step. The class has no logic beyond accessors and the
 * value methods. equals, hashCode and toString each read all 24 fields through the getters in
 * declaration order, so a new field must be added to all three. Without that, equal objects could
 * hash differently or print incompletely.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class PatientIllnessMedicationConsultDto {
	/**
	 * Row identifier, null until something sets it; equals treats two null ids as matching, so two
	 * unsaved objects with the same other fields compare equal.
	 */
	private Integer id;
	/**
	 * 患者ID
	 */
	@ApiModelProperty(value = "患者ID")
	private String patientId;
	/**
	 * 咨询药师名称 首选
	 */
	@ApiModelProperty(value = "咨询药师名称 首选")
	private String consultDoctorName;

	/**
	 * 用药咨询时间，格式yyyy-MM-dd
	 */
	@ApiModelProperty(value = "用药咨询时间，格式yyyy-MM-dd")
	private String consultTimeString;
	/**
	 * 用药咨询时间
	 */
	private Date consultTime;
	/**
	 * 用药咨询Code
	 */
	@ApiModelProperty(value = "用药咨询Code")
	private String consultCode;
	/**
	 * icd病种code
	 */
	@ApiModelProperty(value = "icd病种code")
	private String icdCode;

	/**
	 * 病种名称
	 */
	@ApiModelProperty(value = "病种名称")
	private String icdName;

	/**
	 * 本次患病时间
	 */
	@ApiModelProperty(value = "本次患病时间")
	private String illTimeString;
	/**
	 * 本次患病时间
	 */
	private Date illTime;
	/**
	 * 开始服药时间
	 */
	@ApiModelProperty(value = "开始服药时间")
	private String medicationTimeString;
	/**
	 * 开始服药时间
	 */
	private Date medicationTime;
	/**
	 * 用过哪些药
	 */
	@ApiModelProperty(value = "用过哪些药")
	private String medicationRecord;

	/**
	 * 既往病例
	 */
	@ApiModelProperty(value = "既往病例")
	private String illRecord;

	/**
	 * 用药效果
	 */
	@ApiModelProperty(value = "用药效果")
	private String medicationEffect;

	/**
	 * 不良反应
	 */
	@ApiModelProperty(value = "不良反应")
	private String adverseReactions;

	/**
	 * 咨询的问题
	 */
	@ApiModelProperty(value = "咨询的问题")
	private String consultQuestion;

	/**
	 * 回复内容
	 */
	@ApiModelProperty(value = "回复内容")
	private String replyContent;

	/**
	 * Basis for the reply, paired with replyContent; like every other field it takes part in
	 * equals and hashCode.
	 */
	@ApiModelProperty(value = "回复依据")
	private String replyBasis;

	/**
	 * The annotation lists 0 for general and 1 for tumour, but the field is a nullable Integer and
	 * no setter or check here limits it to those values.
	 */
	@ApiModelProperty(value = "咨询的类型 0通用、1肿瘤")
	private Integer consultType;
	/**
	 * 药品规格
	 */
	@ApiModelProperty(value = "药品规格")
	private String drugSpec;
	/**
	 * 药品名称
	 */
	@ApiModelProperty(value = "药品名称")
	private String productName;

	/**
	 * 药品编码
	 */
	@ApiModelProperty(value = "药品编码")
	private String productCode;
	/**
	 * 生产厂家
	 */
	private String manufacturer;

	/**
	 * Getters return the stored reference with no copy, so a caller that mutates a returned Date
	 * changes this object and its hash code.
	 */
	public Integer getId() {
		return this.id;
	}

	public String getPatientId() {
		return this.patientId;
	}

	public String getConsultDoctorName() {
		return this.consultDoctorName;
	}

	/**
	 * Returns the string exactly as set; it is not derived from consultTime, so the two can
	 * disagree.
	 */
	public String getConsultTimeString() {
		return this.consultTimeString;
	}

	/**
	 * May be null even when consultTimeString is filled in, since nothing in this class converts
	 * between them.
	 */
	public Date getConsultTime() {
		return this.consultTime;
	}

	public String getConsultCode() {
		return this.consultCode;
	}

	public String getIcdCode() {
		return this.icdCode;
	}

	public String getIcdName() {
		return this.icdName;
	}

	public String getIllTimeString() {
		return this.illTimeString;
	}

	public Date getIllTime() {
		return this.illTime;
	}

	public String getMedicationTimeString() {
		return this.medicationTimeString;
	}

	public Date getMedicationTime() {
		return this.medicationTime;
	}

	public String getMedicationRecord() {
		return this.medicationRecord;
	}

	public String getIllRecord() {
		return this.illRecord;
	}

	public String getMedicationEffect() {
		return this.medicationEffect;
	}

	public String getAdverseReactions() {
		return this.adverseReactions;
	}

	public String getConsultQuestion() {
		return this.consultQuestion;
	}

	public String getReplyContent() {
		return this.replyContent;
	}

	public String getReplyBasis() {
		return this.replyBasis;
	}

	/**
	 * Returns the raw Integer, so callers comparing it with 0 or 1 must handle null before
	 * unboxing.
	 */
	public Integer getConsultType() {
		return this.consultType;
	}

	public String getDrugSpec() {
		return this.drugSpec;
	}

	public String getProductName() {
		return this.productName;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setConsultDoctorName(String consultDoctorName) {
		this.consultDoctorName = consultDoctorName;
	}

	/**
	 * Stores the text without parsing, so a value not in yyyy-MM-dd form is accepted and
	 * consultTime is left as it was.
	 */
	public void setConsultTimeString(String consultTimeString) {
		this.consultTimeString = consultTimeString;
	}

	/**
	 * Keeps the caller's Date reference; later changes to that Date by the caller show up here.
	 */
	public void setConsultTime(Date consultTime) {
		this.consultTime = consultTime;
	}

	public void setConsultCode(String consultCode) {
		this.consultCode = consultCode;
	}

	public void setIcdCode(String icdCode) {
		this.icdCode = icdCode;
	}

	public void setIcdName(String icdName) {
		this.icdName = icdName;
	}

	/**
	 * Like the consultation time pair, setting the string form leaves illTime untouched.
	 */
	public void setIllTimeString(String illTimeString) {
		this.illTimeString = illTimeString;
	}

	public void setIllTime(Date illTime) {
		this.illTime = illTime;
	}

	/**
	 * Sets only the text form of the medication start; medicationTime must be set separately if
	 * both are used.
	 */
	public void setMedicationTimeString(String medicationTimeString) {
		this.medicationTimeString = medicationTimeString;
	}

	public void setMedicationTime(Date medicationTime) {
		this.medicationTime = medicationTime;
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

	/**
	 * Any Integer, including null or values other than 0 and 1, is stored unchanged.
	 */
	public void setConsultType(Integer consultType) {
		this.consultType = consultType;
	}

	public void setDrugSpec(String drugSpec) {
		this.drugSpec = drugSpec;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * Tests identity first, then type, then canEqual, then each field in declaration order,
	 * returning false at the first mismatch and true only if all 24 match.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// A null argument fails instanceof, so equals(null) returns false without reaching the
		// field checks.
		if (!(o instanceof PatientIllnessMedicationConsultDto)) return false;
		PatientIllnessMedicationConsultDto other = (PatientIllnessMedicationConsultDto) o;
		// Asking the other object whether it accepts this one keeps equality symmetric: a subclass
		// that overrides canEqual to require its own type makes both a.equals(b) and b.equals(a)
		// false.
		if (!other.canEqual(this)) return false;
		Object this$id = this.getId();
		Object other$id = other.getId();
		// Null-safe comparison used for every field: both null counts as equal, exactly one null
		// as unequal, otherwise the field's own equals decides.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$patientId = this.getPatientId();
		Object other$patientId = other.getPatientId();
		if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
		Object this$consultDoctorName = this.getConsultDoctorName();
		Object other$consultDoctorName = other.getConsultDoctorName();
		if (this$consultDoctorName == null ? other$consultDoctorName != null : !this$consultDoctorName.equals(other$consultDoctorName))
			return false;
		Object this$consultTimeString = this.getConsultTimeString();
		Object other$consultTimeString = other.getConsultTimeString();
		// The string and Date forms are compared independently, so two objects with the same
		// consultTime but consultTimeString "2020-01-01" versus null are not equal.
		if (this$consultTimeString == null ? other$consultTimeString != null : !this$consultTimeString.equals(other$consultTimeString))
			return false;
		Object this$consultTime = this.getConsultTime();
		Object other$consultTime = other.getConsultTime();
		// Date equality compares the millisecond time value, so separate Date instances for the
		// same instant match.
		if (this$consultTime == null ? other$consultTime != null : !this$consultTime.equals(other$consultTime))
			return false;
		Object this$consultCode = this.getConsultCode();
		Object other$consultCode = other.getConsultCode();
		if (this$consultCode == null ? other$consultCode != null : !this$consultCode.equals(other$consultCode))
			return false;
		Object this$icdCode = this.getIcdCode();
		Object other$icdCode = other.getIcdCode();
		if (this$icdCode == null ? other$icdCode != null : !this$icdCode.equals(other$icdCode)) return false;
		Object this$icdName = this.getIcdName();
		Object other$icdName = other.getIcdName();
		if (this$icdName == null ? other$icdName != null : !this$icdName.equals(other$icdName)) return false;
		Object this$illTimeString = this.getIllTimeString();
		Object other$illTimeString = other.getIllTimeString();
		if (this$illTimeString == null ? other$illTimeString != null : !this$illTimeString.equals(other$illTimeString))
			return false;
		Object this$illTime = this.getIllTime();
		Object other$illTime = other.getIllTime();
		if (this$illTime == null ? other$illTime != null : !this$illTime.equals(other$illTime)) return false;
		Object this$medicationTimeString = this.getMedicationTimeString();
		Object other$medicationTimeString = other.getMedicationTimeString();
		if (this$medicationTimeString == null ? other$medicationTimeString != null : !this$medicationTimeString.equals(other$medicationTimeString))
			return false;
		Object this$medicationTime = this.getMedicationTime();
		Object other$medicationTime = other.getMedicationTime();
		if (this$medicationTime == null ? other$medicationTime != null : !this$medicationTime.equals(other$medicationTime))
			return false;
		Object this$medicationRecord = this.getMedicationRecord();
		Object other$medicationRecord = other.getMedicationRecord();
		if (this$medicationRecord == null ? other$medicationRecord != null : !this$medicationRecord.equals(other$medicationRecord))
			return false;
		Object this$illRecord = this.getIllRecord();
		Object other$illRecord = other.getIllRecord();
		if (this$illRecord == null ? other$illRecord != null : !this$illRecord.equals(other$illRecord)) return false;
		Object this$medicationEffect = this.getMedicationEffect();
		Object other$medicationEffect = other.getMedicationEffect();
		if (this$medicationEffect == null ? other$medicationEffect != null : !this$medicationEffect.equals(other$medicationEffect))
			return false;
		Object this$adverseReactions = this.getAdverseReactions();
		Object other$adverseReactions = other.getAdverseReactions();
		if (this$adverseReactions == null ? other$adverseReactions != null : !this$adverseReactions.equals(other$adverseReactions))
			return false;
		Object this$consultQuestion = this.getConsultQuestion();
		Object other$consultQuestion = other.getConsultQuestion();
		if (this$consultQuestion == null ? other$consultQuestion != null : !this$consultQuestion.equals(other$consultQuestion))
			return false;
		Object this$replyContent = this.getReplyContent();
		Object other$replyContent = other.getReplyContent();
		if (this$replyContent == null ? other$replyContent != null : !this$replyContent.equals(other$replyContent))
			return false;
		Object this$replyBasis = this.getReplyBasis();
		Object other$replyBasis = other.getReplyBasis();
		if (this$replyBasis == null ? other$replyBasis != null : !this$replyBasis.equals(other$replyBasis))
			return false;
		Object this$consultType = this.getConsultType();
		Object other$consultType = other.getConsultType();
		// Integer.equals compares by value, so consultType 0 and null differ, and two boxed 1s
		// match regardless of instance.
		if (this$consultType == null ? other$consultType != null : !this$consultType.equals(other$consultType))
			return false;
		Object this$drugSpec = this.getDrugSpec();
		Object other$drugSpec = other.getDrugSpec();
		if (this$drugSpec == null ? other$drugSpec != null : !this$drugSpec.equals(other$drugSpec)) return false;
		Object this$productName = this.getProductName();
		Object other$productName = other.getProductName();
		if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
			return false;
		Object this$productCode = this.getProductCode();
		Object other$productCode = other.getProductCode();
		if (this$productCode == null ? other$productCode != null : !this$productCode.equals(other$productCode))
			return false;
		Object this$manufacturer = this.getManufacturer();
		Object other$manufacturer = other.getManufacturer();
		if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
			return false;
		// Reached only when every field pair passed its check.
		return true;
	}

	/**
	 * Returns true for this class and any subclass; a subclass that adds fields overrides it to
	 * narrow the accepted type, which equals relies on.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof PatientIllnessMedicationConsultDto;
	}

	/**
	 * Folds every field equals uses into one int, so objects that compare equal always hash equal;
	 * changing a field after insertion into a hash set or map key changes the hash.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the field's hash, so field order
		// affects the result; int overflow wraps silently.
		final int PRIME = 59;
		int result = 1;
		Object $id = this.getId();
		// A null field contributes 43 in place of a hash code; with id and patientId both null the
		// result after two steps is 1*59+43=102, then 102*59+43=6061.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $patientId = this.getPatientId();
		result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
		Object $consultDoctorName = this.getConsultDoctorName();
		result = result * PRIME + ($consultDoctorName == null ? 43 : $consultDoctorName.hashCode());
		Object $consultTimeString = this.getConsultTimeString();
		result = result * PRIME + ($consultTimeString == null ? 43 : $consultTimeString.hashCode());
		Object $consultTime = this.getConsultTime();
		// Date.hashCode is derived from its millisecond value, matching the Date.equals used for
		// this field.
		result = result * PRIME + ($consultTime == null ? 43 : $consultTime.hashCode());
		Object $consultCode = this.getConsultCode();
		result = result * PRIME + ($consultCode == null ? 43 : $consultCode.hashCode());
		Object $icdCode = this.getIcdCode();
		result = result * PRIME + ($icdCode == null ? 43 : $icdCode.hashCode());
		Object $icdName = this.getIcdName();
		result = result * PRIME + ($icdName == null ? 43 : $icdName.hashCode());
		Object $illTimeString = this.getIllTimeString();
		result = result * PRIME + ($illTimeString == null ? 43 : $illTimeString.hashCode());
		Object $illTime = this.getIllTime();
		result = result * PRIME + ($illTime == null ? 43 : $illTime.hashCode());
		Object $medicationTimeString = this.getMedicationTimeString();
		result = result * PRIME + ($medicationTimeString == null ? 43 : $medicationTimeString.hashCode());
		Object $medicationTime = this.getMedicationTime();
		result = result * PRIME + ($medicationTime == null ? 43 : $medicationTime.hashCode());
		Object $medicationRecord = this.getMedicationRecord();
		result = result * PRIME + ($medicationRecord == null ? 43 : $medicationRecord.hashCode());
		Object $illRecord = this.getIllRecord();
		result = result * PRIME + ($illRecord == null ? 43 : $illRecord.hashCode());
		Object $medicationEffect = this.getMedicationEffect();
		result = result * PRIME + ($medicationEffect == null ? 43 : $medicationEffect.hashCode());
		Object $adverseReactions = this.getAdverseReactions();
		result = result * PRIME + ($adverseReactions == null ? 43 : $adverseReactions.hashCode());
		Object $consultQuestion = this.getConsultQuestion();
		result = result * PRIME + ($consultQuestion == null ? 43 : $consultQuestion.hashCode());
		Object $replyContent = this.getReplyContent();
		result = result * PRIME + ($replyContent == null ? 43 : $replyContent.hashCode());
		Object $replyBasis = this.getReplyBasis();
		result = result * PRIME + ($replyBasis == null ? 43 : $replyBasis.hashCode());
		Object $consultType = this.getConsultType();
		// A null consultType contributes 43, while Integer 0 contributes 0, so the two cases hash
		// differently as equals requires.
		result = result * PRIME + ($consultType == null ? 43 : $consultType.hashCode());
		Object $drugSpec = this.getDrugSpec();
		result = result * PRIME + ($drugSpec == null ? 43 : $drugSpec.hashCode());
		Object $productName = this.getProductName();
		result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
		Object $productCode = this.getProductCode();
		result = result * PRIME + ($productCode == null ? 43 : $productCode.hashCode());
		Object $manufacturer = this.getManufacturer();
		result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
		return result;
	}

	/**
	 * Builds a single line listing all fields by name, including free-text patient fields such as
	 * the question, illness record and reply.
	 */
	@Override
	public String toString() {
		// Each value goes through string concatenation, so null fields print as null and Date
		// fields use Date.toString rather than the yyyy-MM-dd form of the string fields.
		return "PatientIllnessMedicationConsultDto(id=" + this.getId() + ", patientId=" + this.getPatientId() + ", consultDoctorName=" + this.getConsultDoctorName() + ", consultTimeString=" + this.getConsultTimeString() + ", consultTime=" + this.getConsultTime() + ", consultCode=" + this.getConsultCode() + ", icdCode=" + this.getIcdCode() + ", icdName=" + this.getIcdName() + ", illTimeString=" + this.getIllTimeString() + ", illTime=" + this.getIllTime() + ", medicationTimeString=" + this.getMedicationTimeString() + ", medicationTime=" + this.getMedicationTime() + ", medicationRecord=" + this.getMedicationRecord() + ", illRecord=" + this.getIllRecord() + ", medicationEffect=" + this.getMedicationEffect() + ", adverseReactions=" + this.getAdverseReactions() + ", consultQuestion=" + this.getConsultQuestion() + ", replyContent=" + this.getReplyContent() + ", replyBasis=" + this.getReplyBasis() + ", consultType=" + this.getConsultType() + ", drugSpec=" + this.getDrugSpec() + ", productName=" + this.getProductName() + ", productCode=" + this.getProductCode() + ", manufacturer=" + this.getManufacturer() + ")";
	}
}

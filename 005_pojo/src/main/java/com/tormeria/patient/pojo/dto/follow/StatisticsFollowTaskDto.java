/*
 * Holds one row of clerk follow-up visit statistics: who the clerk is, their store and
 * organization, optional product details, and counts of follow-up tasks with a completion ratio.
 * Fields with an @Excel annotation become spreadsheet columns through EasyPOI, placed by their
 * orderNum from 0 to 12. Fields without it travel only in API responses. Swagger annotations label
 * the model and its fields in generated API docs. Getters and setters expose all twenty-one
 * fields. equals, hashCode and toString are value-based and read every field through its getter.
 */
package com.tormeria.patient.pojo.dto.follow;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The Swagger label names the schema in API docs. There is no class-level Excel annotation, so the
 * export layout comes entirely from the field annotations below.
 */
@ApiModel(value = "店员回访统计")
public class StatisticsFollowTaskDto {

	/**
	 * Column 0 of the export. Only the setter assigns it here, so the caller must number the rows
	 * before exporting, or the column stays null.
	 */
	@Excel(name = "序号",orderNum = "0")
	private Integer serialNo;

	@Excel(name = "名称",orderNum = "1")
	@ApiModelProperty(value = "店员名")
	private String loginName;

	@Excel(name = "手机号",orderNum = "2")
	@ApiModelProperty(value = "联系电话")
	private String telephone;

	@Excel(name = "工号",orderNum = "3")
	@ApiModelProperty(value = "工号")
	private String emplNo;

	/**
	 * Column 4 is the store code. The store name is declared further down but is given orderNum 5,
	 * so column order follows orderNum, not field order.
	 */
	@Excel(name = "门店编码",orderNum = "4")
	@ApiModelProperty(value = "门店Code")
	private String storeCode;

	@ApiModelProperty(value = "商品名")
	private String productName;

	@ApiModelProperty(value = "药品商品编号")
	private String productCode;

	@ApiModelProperty(value = "药品规格")
	private String drugId;

	@ApiModelProperty(value = "药品规格")
	private String drugSpec;

	@ApiModelProperty(value = "生产企业")
	private String manufacturer;

	/**
	 * visitsNumber and storePeopleNumber are aggregate counts supplied by the caller. Nothing in
	 * this class computes them from the task fields.
	 */
	@ApiModelProperty(value = "回访总人数")
	private Integer visitsNumber;

	@ApiModelProperty(value = "参与回访店员人数")
	private Integer storePeopleNumber;

	@Excel(name = "门店名称",orderNum = "5")
	@ApiModelProperty(value = "门店名称")
	private String storeName;

	/**
	 * orgName and orgId are exported as columns 6 and 7 but have no Swagger description. orgId is
	 * kept as a String even though it is labelled an ID column.
	 */
	@Excel(name = "机构中心",orderNum = "6")
	private String orgName;

	@Excel(name = "机构中心ID",orderNum = "7")
	private String orgId;

	/**
	 * The four task counts are boxed Integers, so any of them may be null. Nothing here checks
	 * that completed, unfinished and overdue relate to the total in any way; the caller fills each
	 * one.
	 */
	@Excel(name = "总任务数",orderNum = "8")
	@ApiModelProperty(value = "总任务数")
	private Integer totalTasks;

	@Excel(name = "已完成",orderNum = "9")
	@ApiModelProperty(value = "已完成")
	private Integer completedTasks;

	@Excel(name = "未完成",orderNum = "10")
	@ApiModelProperty(value = "未完成")
	private Integer hangTasks;

	@Excel(name = "已逾期",orderNum = "11")
	@ApiModelProperty(value = "已逾期")
	private Integer overdueTasks;

	/**
	 * This text form is the exported completion column. The numeric completionRatio below is not
	 * exported. Neither is derived from the other in this class, so callers must set both if both
	 * views should agree.
	 */
	@Excel(name = "完成比例",orderNum = "12")
	@ApiModelProperty(value = "完成比例")
	private String completionRatioToString;

	/**
	 * The Double form of the ratio is kept for API consumers. It takes part in equals and hashCode
	 * like every other field.
	 */
	@ApiModelProperty(value = "完成比例")
	private Double completionRatio;


	/**
	 * Getters return the stored references as they are. equals, hashCode and toString go through
	 * these getters rather than the fields, so a subclass that overrides a getter also changes
	 * those three methods.
	 */
	public Integer getSerialNo() {
		return this.serialNo;
	}

	public String getLoginName() {
		return this.loginName;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public String getEmplNo() {
		return this.emplNo;
	}

	public String getStoreCode() {
		return this.storeCode;
	}

	public String getProductName() {
		return this.productName;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public String getDrugId() {
		return this.drugId;
	}

	public String getDrugSpec() {
		return this.drugSpec;
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public Integer getVisitsNumber() {
		return this.visitsNumber;
	}

	public Integer getStorePeopleNumber() {
		return this.storePeopleNumber;
	}

	public String getStoreName() {
		return this.storeName;
	}

	public String getOrgName() {
		return this.orgName;
	}

	public String getOrgId() {
		return this.orgId;
	}

	public Integer getTotalTasks() {
		return this.totalTasks;
	}

	public Integer getCompletedTasks() {
		return this.completedTasks;
	}

	public Integer getHangTasks() {
		return this.hangTasks;
	}

	public Integer getOverdueTasks() {
		return this.overdueTasks;
	}

	public String getCompletionRatioToString() {
		return this.completionRatioToString;
	}

	public Double getCompletionRatio() {
		return this.completionRatio;
	}

	/**
	 * Setters perform no validation or conversion, and null is accepted for every field.
	 */
	public void setSerialNo(Integer serialNo) {
		this.serialNo = serialNo;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setEmplNo(String emplNo) {
		this.emplNo = emplNo;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}

	public void setDrugSpec(String drugSpec) {
		this.drugSpec = drugSpec;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setVisitsNumber(Integer visitsNumber) {
		this.visitsNumber = visitsNumber;
	}

	public void setStorePeopleNumber(Integer storePeopleNumber) {
		this.storePeopleNumber = storePeopleNumber;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setTotalTasks(Integer totalTasks) {
		this.totalTasks = totalTasks;
	}

	public void setCompletedTasks(Integer completedTasks) {
		this.completedTasks = completedTasks;
	}

	public void setHangTasks(Integer hangTasks) {
		this.hangTasks = hangTasks;
	}

	public void setOverdueTasks(Integer overdueTasks) {
		this.overdueTasks = overdueTasks;
	}

	public void setCompletionRatioToString(String completionRatioToString) {
		this.completionRatioToString = completionRatioToString;
	}

	public void setCompletionRatio(Double completionRatio) {
		this.completionRatio = completionRatio;
	}

	/**
	 * Comparison goes in three steps. First, same reference returns true. Second, a non-instance
	 * returns false. Third, each field is compared in declaration order, and the method returns
	 * false at the first difference.
	 */
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof StatisticsFollowTaskDto)) return false;
		StatisticsFollowTaskDto other = (StatisticsFollowTaskDto) o;
		// The call is made on the other object. A subclass that overrides canEqual to accept only
		// its own type will then refuse a plain instance, so a.equals(b) and b.equals(a) give the
		// same answer.
		if (!other.canEqual(this)) return false;
		Object this$serialNo = getSerialNo(), other$serialNo = other.getSerialNo();
		// The null-safe check treats two nulls as equal, and null against non-null as unequal.
		// Otherwise it calls equals on the non-null value. Each later field repeats this pattern.
		if (this$serialNo == null ? other$serialNo != null : !this$serialNo.equals(other$serialNo)) return false;
		Object this$loginName = getLoginName(), other$loginName = other.getLoginName();
		if (this$loginName == null ? other$loginName != null : !this$loginName.equals(other$loginName)) return false;
		Object this$telephone = getTelephone(), other$telephone = other.getTelephone();
		if (this$telephone == null ? other$telephone != null : !this$telephone.equals(other$telephone)) return false;
		Object this$emplNo = getEmplNo(), other$emplNo = other.getEmplNo();
		if (this$emplNo == null ? other$emplNo != null : !this$emplNo.equals(other$emplNo)) return false;
		Object this$storeCode = getStoreCode(), other$storeCode = other.getStoreCode();
		if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
		Object this$productName = getProductName(), other$productName = other.getProductName();
		if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
			return false;
		Object this$productCode = getProductCode(), other$productCode = other.getProductCode();
		if (this$productCode == null ? other$productCode != null : !this$productCode.equals(other$productCode))
			return false;
		Object this$drugId = getDrugId(), other$drugId = other.getDrugId();
		if (this$drugId == null ? other$drugId != null : !this$drugId.equals(other$drugId)) return false;
		Object this$drugSpec = getDrugSpec(), other$drugSpec = other.getDrugSpec();
		if (this$drugSpec == null ? other$drugSpec != null : !this$drugSpec.equals(other$drugSpec)) return false;
		Object this$manufacturer = getManufacturer(), other$manufacturer = other.getManufacturer();
		if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
			return false;
		Object this$visitsNumber = getVisitsNumber(), other$visitsNumber = other.getVisitsNumber();
		if (this$visitsNumber == null ? other$visitsNumber != null : !this$visitsNumber.equals(other$visitsNumber))
			return false;
		Object this$storePeopleNumber = getStorePeopleNumber(), other$storePeopleNumber = other.getStorePeopleNumber();
		if (this$storePeopleNumber == null ? other$storePeopleNumber != null : !this$storePeopleNumber.equals(other$storePeopleNumber))
			return false;
		Object this$storeName = getStoreName(), other$storeName = other.getStoreName();
		if (this$storeName == null ? other$storeName != null : !this$storeName.equals(other$storeName)) return false;
		Object this$orgName = getOrgName(), other$orgName = other.getOrgName();
		if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
		Object this$orgId = getOrgId(), other$orgId = other.getOrgId();
		if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
		Object this$totalTasks = getTotalTasks(), other$totalTasks = other.getTotalTasks();
		if (this$totalTasks == null ? other$totalTasks != null : !this$totalTasks.equals(other$totalTasks))
			return false;
		Object this$completedTasks = getCompletedTasks(), other$completedTasks = other.getCompletedTasks();
		if (this$completedTasks == null ? other$completedTasks != null : !this$completedTasks.equals(other$completedTasks))
			return false;
		Object this$hangTasks = getHangTasks(), other$hangTasks = other.getHangTasks();
		if (this$hangTasks == null ? other$hangTasks != null : !this$hangTasks.equals(other$hangTasks)) return false;
		Object this$overdueTasks = getOverdueTasks(), other$overdueTasks = other.getOverdueTasks();
		if (this$overdueTasks == null ? other$overdueTasks != null : !this$overdueTasks.equals(other$overdueTasks))
			return false;
		Object this$completionRatioToString = getCompletionRatioToString(), other$completionRatioToString = other.getCompletionRatioToString();
		if (this$completionRatioToString == null ? other$completionRatioToString != null : !this$completionRatioToString.equals(other$completionRatioToString))
			return false;
		Object this$completionRatio = getCompletionRatio(), other$completionRatio = other.getCompletionRatio();
		// The last field's result is returned directly. Double.equals compares bit patterns, so
		// two NaN ratios count as equal, while 0.0 and -0.0 do not.
		return !(this$completionRatio == null ? other$completionRatio != null : !this$completionRatio.equals(other$completionRatio));
	}

	/**
	 * Returns true for any instance of this type, including subclasses. A subclass that adds
	 * fields should override this together with equals.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof StatisticsFollowTaskDto;
	}

	/**
	 * The hash starts at 1. For each field in the same order as equals, it multiplies by 59 and
	 * adds the field's hash, or 43 when the field is null. Because equals and hashCode use the
	 * same fields, equal objects always get equal hashes.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $serialNo = getSerialNo();
		// Worked example with serialNo null: 1 * 59 + 43 = 102. If loginName is also null, the
		// next step gives 102 * 59 + 43 = 6061. Further steps overflow int and wrap silently,
		// which is harmless for hashing.
		result = result * 59 + ($serialNo == null ? 43 : $serialNo.hashCode());
		Object $loginName = getLoginName();
		result = result * 59 + ($loginName == null ? 43 : $loginName.hashCode());
		Object $telephone = getTelephone();
		result = result * 59 + ($telephone == null ? 43 : $telephone.hashCode());
		Object $emplNo = getEmplNo();
		result = result * 59 + ($emplNo == null ? 43 : $emplNo.hashCode());
		Object $storeCode = getStoreCode();
		result = result * 59 + ($storeCode == null ? 43 : $storeCode.hashCode());
		Object $productName = getProductName();
		result = result * 59 + ($productName == null ? 43 : $productName.hashCode());
		Object $productCode = getProductCode();
		result = result * 59 + ($productCode == null ? 43 : $productCode.hashCode());
		Object $drugId = getDrugId();
		result = result * 59 + ($drugId == null ? 43 : $drugId.hashCode());
		Object $drugSpec = getDrugSpec();
		result = result * 59 + ($drugSpec == null ? 43 : $drugSpec.hashCode());
		Object $manufacturer = getManufacturer();
		result = result * 59 + ($manufacturer == null ? 43 : $manufacturer.hashCode());
		Object $visitsNumber = getVisitsNumber();
		result = result * 59 + ($visitsNumber == null ? 43 : $visitsNumber.hashCode());
		Object $storePeopleNumber = getStorePeopleNumber();
		result = result * 59 + ($storePeopleNumber == null ? 43 : $storePeopleNumber.hashCode());
		Object $storeName = getStoreName();
		result = result * 59 + ($storeName == null ? 43 : $storeName.hashCode());
		Object $orgName = getOrgName();
		result = result * 59 + ($orgName == null ? 43 : $orgName.hashCode());
		Object $orgId = getOrgId();
		result = result * 59 + ($orgId == null ? 43 : $orgId.hashCode());
		Object $totalTasks = getTotalTasks();
		result = result * 59 + ($totalTasks == null ? 43 : $totalTasks.hashCode());
		Object $completedTasks = getCompletedTasks();
		result = result * 59 + ($completedTasks == null ? 43 : $completedTasks.hashCode());
		Object $hangTasks = getHangTasks();
		result = result * 59 + ($hangTasks == null ? 43 : $hangTasks.hashCode());
		Object $overdueTasks = getOverdueTasks();
		result = result * 59 + ($overdueTasks == null ? 43 : $overdueTasks.hashCode());
		Object $completionRatioToString = getCompletionRatioToString();
		result = result * 59 + ($completionRatioToString == null ? 43 : $completionRatioToString.hashCode());
		Object $completionRatio = getCompletionRatio();
		// The ratio adds Double.hashCode, which is derived from the value's bit pattern. This
		// matches how equals treats NaN and signed zero.
		result = result * 59 + ($completionRatio == null ? 43 : $completionRatio.hashCode());
		return result;
	}

	/**
	 * Concatenates every field in declaration order in a name=value form. Null fields print as the
	 * text null, and the two ratio fields appear side by side in their separate forms.
	 */
	public String toString() {
		return "StatisticsFollowTaskDto(serialNo=" + getSerialNo() + ", loginName=" + getLoginName() + ", telephone=" + getTelephone() + ", emplNo=" + getEmplNo() + ", storeCode=" + getStoreCode() + ", productName=" + getProductName() + ", productCode=" + getProductCode() + ", drugId=" + getDrugId() + ", drugSpec=" + getDrugSpec() + ", manufacturer=" + getManufacturer() + ", visitsNumber=" + getVisitsNumber() + ", storePeopleNumber=" + getStorePeopleNumber() + ", storeName=" + getStoreName() + ", orgName=" + getOrgName() + ", orgId=" + getOrgId() + ", totalTasks=" + getTotalTasks() + ", completedTasks=" + getCompletedTasks() + ", hangTasks=" + getHangTasks() + ", overdueTasks=" + getOverdueTasks() + ", completionRatioToString=" + getCompletionRatioToString() + ", completionRatio=" + getCompletionRatio() + ")";
	}
}

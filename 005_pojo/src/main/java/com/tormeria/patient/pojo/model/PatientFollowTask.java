/*
 * Holds one row of ps_patient_follow_task, a single follow-up job for one patient. It records how
 * the job was generated, who the patient is, which staff member and store handle it, the visit
 * window and completion time, the drug involved, and progress. Patient, staff, store and drug
 * details sit in the row as plain strings next to their ids, so showing a task needs no join. Only
 * the visit start and end times carry JsonDateSerializer; the other Date fields use the Jackson
 * mapper's default handling. Accessors are direct field reads and writes.
 */
package com.tormeria.patient.pojo.model;

import com.tormeria.patient.pojo.utils.JsonDateSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_patient_follow_task")
public class PatientFollowTask {
    /**
     * String key in the id column, declared as assigned by the database on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private String patientFollowTaskId;
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @Column(name = "update_time")
    private Date updateTime;
    /**
     * Generation type: 1 drug trigger, 2 medication-record trigger, 3 medication dropout, 4
     * self-initiated follow-up.
     */
    @Column(name = "build_type")
    @ApiModelProperty(value = "生成类型[1.药品触发|2.药历触发|3.用药脱落|4.自主回访]")
    private Integer buildType;

    /**
     * Patient id, with the name, phone and member card number stored beside it in this row as they
     * were written when the row was saved.
     */
    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @Column(name = "patient_name")
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @Column(name = "patient_phone")
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;
    @Column(name = "patient_member_no")
    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;

    /**
     * Per the API descriptions, visit_person holds the follow-up staff member's name, while
     * visit_name holds that person's id.
     */
    @Column(name = "visit_person")
    @ApiModelProperty(value = "回访人员名称")
    private String visitPerson;
    @Column(name = "visit_name")
    @ApiModelProperty(value = "回访人员id")
    private String visitName;
    /**
     * Contact phone and employee number of the follow-up staff member, separate from the patient
     * phone above.
     */
    @Column(name = "visit_telephone")
    @ApiModelProperty(value = "回访人联系电话")
    private String visitTelephone;
    @Column(name = "visit_empl_no")
    @ApiModelProperty(value = "回访人员工号")
    private String visitEmplNo;
    /**
     * Store id, name and code of the store doing the follow-up; the code is kept as a separate
     * value from the id.
     */
    @Column(name = "store_id")
    @ApiModelProperty(value = "回访门店id")
    private String storeId;
    @Column(name = "store_name")
    @ApiModelProperty(value = "回访门店名称")
    private String storeName;
    @Column(name = "store_code")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;
    /**
     * Start of the follow-up window. Like the end time below, it is written to JSON through
     * JsonDateSerializer.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    @Column(name = "visit_starttime")
    @ApiModelProperty(value = "回访开始时间")
    private Date visitStarttime;
    /**
     * End of the follow-up window. Nothing in this class makes the start precede the end.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    @Column(name = "visit_endtime")
    @ApiModelProperty(value = "回访结束时间")
    private Date visitEndtime;
    /**
     * Name of the hospital that issued the prescription.
     */
    @Column(name = "pres_hospital_name")
    @ApiModelProperty(value = "开方医院名称")
    private String presHospitalName;
    /**
     * Completion time has no JsonSerialize annotation, so unlike the two window dates its JSON
     * form follows the mapper's defaults.
     */
    @Column(name = "visit_completetime")
    @ApiModelProperty(value = "回访完成时间")
    private Date visitCompletetime;
    /**
     * Drug details are trade name, product code, specification and manufacturer, all stored as
     * text next to drug_id.
     */
    @Column(name = "product_name")
    @ApiModelProperty(value = "商品名")
    private String productName;
    @Column(name = "product_code")
    @ApiModelProperty(value = "药品商品编号")
    private String productCode;
    @Column(name = "drug_spec")
    @ApiModelProperty(value = "药品规格")
    private String drugSpec;
    @Column(name = "manufacturer")
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;
    @Column(name = "drug_id")
    @ApiModelProperty(value = "药品id")
    private String drugId;
    /**
     * Row validity: -1 invalid, 1 normal. This is separate from followStatus, which tracks
     * progress.
     */
    @Column(name = "status")
    @ApiModelProperty(value = "数据状态-1：无效1：正常")
    private Integer status;
    /**
     * Reason the patient dropped the medication, as free text.
     */
    @Column(name = "drug_shedding")
    @ApiModelProperty(value = "脱落原因")
    private String drugShedding;
    /**
     * Progress: 1 initial, 2 in progress, 3 overdue, 4 completed. It is null until set, which
     * matches none of these.
     */
    @Column(name = "follow_status")
    @ApiModelProperty(value = "回访状态 1 初始 2进行中 3已逾期 4 已完成")
    private Integer followStatus;
    /**
     * Undocumented text columns; this class sets no rules on their content.
     */
    @Column(name = "other")
    private String other;
    @Column(name = "main_id")
    private String mainId;

    /**
     * Whether a special configuration applies, as an Integer flag whose values are not documented
     * here.
     */
    @Column(name = "is_spec_config")
    @ApiModelProperty(value = "是否特殊配置")
    private Integer isSpecConfig;

    /**
     * Number of generations under the special configuration. On a new object it is null rather
     * than 0 until set.
     */
    @Column(name = "spec_gen_sum")
    @ApiModelProperty(value = "特殊配置生成次数")
    private Integer specGenSum;

    public String getPatientFollowTaskId() {
        return patientFollowTaskId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getBuildType() {
        return buildType;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientMemberNo() {
        return patientMemberNo;
    }

    public String getVisitPerson() {
        return visitPerson;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getVisitTelephone() {
        return visitTelephone;
    }

    public String getVisitEmplNo() {
        return visitEmplNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public Date getVisitStarttime() {
        return visitStarttime;
    }

    public Date getVisitEndtime() {
        return visitEndtime;
    }

    public String getPresHospitalName() {
        return presHospitalName;
    }

    public Date getVisitCompletetime() {
        return visitCompletetime;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDrugId() {
        return drugId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDrugShedding() {
        return drugShedding;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public String getOther() {
        return other;
    }

    public String getMainId() {
        return mainId;
    }

    public Integer getIsSpecConfig() {
        return isSpecConfig;
    }

    public Integer getSpecGenSum() {
        return specGenSum;
    }

    public void setPatientFollowTaskId(String patientFollowTaskId) {
        this.patientFollowTaskId = patientFollowTaskId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setBuildType(Integer buildType) {
        this.buildType = buildType;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientMemberNo(String patientMemberNo) {
        this.patientMemberNo = patientMemberNo;
    }

    public void setVisitPerson(String visitPerson) {
        this.visitPerson = visitPerson;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public void setVisitTelephone(String visitTelephone) {
        this.visitTelephone = visitTelephone;
    }

    public void setVisitEmplNo(String visitEmplNo) {
        this.visitEmplNo = visitEmplNo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setVisitStarttime(Date visitStarttime) {
        this.visitStarttime = visitStarttime;
    }

    public void setVisitEndtime(Date visitEndtime) {
        this.visitEndtime = visitEndtime;
    }

    public void setPresHospitalName(String presHospitalName) {
        this.presHospitalName = presHospitalName;
    }

    public void setVisitCompletetime(Date visitCompletetime) {
        this.visitCompletetime = visitCompletetime;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setDrugShedding(String drugShedding) {
        this.drugShedding = drugShedding;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setIsSpecConfig(Integer isSpecConfig) {
        this.isSpecConfig = isSpecConfig;
    }

    public void setSpecGenSum(Integer specGenSum) {
        this.specGenSum = specGenSum;
    }
}

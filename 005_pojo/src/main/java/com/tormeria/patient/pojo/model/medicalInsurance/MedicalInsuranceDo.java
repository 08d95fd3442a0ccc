/*
 * Holds one row of the ps_patient_medical_insurance table: audit times, a status code, who created
 * and last changed the archive entry and when, the disease and drug lists, and the owning
 * patient's id. The javax.persistence annotations map each field to its column, and
 * @ApiModelProperty supplies the Swagger description. Beyond plain getters and setters the class
 * has no logic, so every rule on these values is kept by the code that fills it.
 */
package com.tormeria.patient.pojo.model.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_patient_medical_insurance")
public class MedicalInsuranceDo {
	/**
	 * Primary key held as a String; the annotations ask for the value to be generated by the
	 * database identity column on insert.
	 */
	@Id
	@Column(name = "id")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@ApiModelProperty(value = "主键id")
	private String id;
	@ApiModelProperty(value = "创建时间")
	@Column(name = "create_time")
	private Date createTime;
	@ApiModelProperty(value = "更新时间")
	@Column(name = "update_time")
	private Date updateTime;
	@ApiModelProperty(value = "数据状态")
	@Column(name = "status")
	private Integer status;
	@ApiModelProperty(value = "首次建档人")
	@Column(name = "archives_create_person")
	private String archivesCreatePerson;
	@ApiModelProperty(value = "首次建档时间")
	@Column(name = "archives_create_time")
	private Date archivesCreateTime;
	@ApiModelProperty(value = "修改档案人")
	@Column(name = "archives_modify_person")
	private String archivesModifyPerson;
	@ApiModelProperty(value = "修改时间")
	@Column(name = "archives_modify_time")
	private Date archivesModifyTime;
	/**
	 * The field name is plural but the column is icd_id, so one column holds whatever disease-id
	 * string the caller builds. It pairs with icdNames below, and nothing here keeps the two in
	 * the same order or count.
	 */
	@ApiModelProperty(value = "病种")
	@Column(name = "icd_id")
	private String icdIds;
	
	@ApiModelProperty(value = "病种")
	@Column(name = "icd_name")
	private String icdNames;
	
	/**
	 * Per its description the drug ids are joined with commas into one string, and drugNames uses
	 * the same format; the two lists are not checked against each other here.
	 */
	@ApiModelProperty(value = "使用的药物，用逗号隔开")
	@Column(name = "drug_id")
	private String drugIds;
	
	@ApiModelProperty(value = "使用的药物，用逗号隔开")
	@Column(name = "drug_name")
	private String drugNames;
	
	/**
	 * Links this record to a patient by value only; there is no JPA relationship annotation, so
	 * reaching the patient row is left to queries.
	 */
	@ApiModelProperty(value = "患者主键id")
	@Column(name = "patient_id")
	private String patientId;



public String getId(){
return id;
}

public Date getCreateTime(){
return createTime;
}

public Date getUpdateTime(){
return updateTime;
}

public Integer getStatus(){
return status;
}

public String getArchivesCreatePerson(){
return archivesCreatePerson;
}

public Date getArchivesCreateTime(){
return archivesCreateTime;
}

public String getArchivesModifyPerson(){
return archivesModifyPerson;
}

public Date getArchivesModifyTime(){
return archivesModifyTime;
}

public String getIcdIds() {
	return icdIds;
}

public String getIcdNames() {
	return icdNames;
}

public String getDrugIds(){
return drugIds;
}

public String getDrugNames(){
return drugNames;
}

public String getPatientId(){
return patientId;
}



public void setId(String id){
this.id = id;
}

/**
 * Setters keep the passed Date reference as is, so changing that Date later also changes this
 * object.
 */
public void setCreateTime(Date createTime){
this.createTime = createTime;
}

public void setUpdateTime(Date updateTime){
this.updateTime = updateTime;
}

public void setStatus(Integer status){
this.status = status;
}

public void setArchivesCreatePerson(String archivesCreatePerson){
this.archivesCreatePerson = archivesCreatePerson;
}

public void setArchivesCreateTime(Date archivesCreateTime){
this.archivesCreateTime = archivesCreateTime;
}

public void setArchivesModifyPerson(String archivesModifyPerson){
this.archivesModifyPerson = archivesModifyPerson;
}

public void setArchivesModifyTime(Date archivesModifyTime){
this.archivesModifyTime = archivesModifyTime;
}

public void setIcdIds(String icdIds) {
	this.icdIds = icdIds;
}

public void setIcdNames(String icdNames) {
	this.icdNames = icdNames;
}

public void setDrugIds(String drugIds){
this.drugIds = drugIds;
}

public void setDrugNames(String drugNames){
this.drugNames = drugNames;
}

public void setPatientId(String patientId){
this.patientId = patientId;
}

}

/*
 * Holds one follow-up remark on a prescription: two identifiers, timestamps, the registering user,
 * the content and a type flag. Its hand-written getters and setters store and return each value
 * unchanged, with no validation. Because of the NON_NULL inclusion, Jackson leaves out every null
 * field when writing JSON, so clients must treat an absent key as null.
 */
package com.tormeria.patient.pojo.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 处方单复诊意见表VO
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionRemarkVO implements Serializable {
	/**
	 * 主键id
	 */
	private String drugPrescriptionRemarkId;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 表自增主键
	 */
	private Integer rowid;
	/**
	 * 处方单id
	 */
	private String mainId;
	/**
	 * 复诊意见登记人
	 */
	private String remarkUser;
	/**
	 * 复诊意见
	 */
	private String remarkContent;
	/**
	 * 复诊意见类型标识
	 */
	private Integer remarkType;

	public String getDrugPrescriptionRemarkId(){
		return this.drugPrescriptionRemarkId;
	}
	/**
	 * The Date instance passed to the setter is the one returned here, so changing it elsewhere
	 * also changes this object.
	 */
	public Date getCreateTime(){
		return this.createTime;
	}
	public Date getUpdateTime(){
		return this.updateTime;
	}
	public String getRemark(){
		return this.remark;
	}
	/**
	 * rowid is a numeric key kept alongside the String id; no setter ties the two together.
	 */
	public Integer getRowid(){
		return this.rowid;
	}
	public String getMainId(){
		return this.mainId;
	}
	public String getRemarkUser(){
		return this.remarkUser;
	}
	public String getRemarkContent(){
		return this.remarkContent;
	}
	public Integer getRemarkType(){
		return this.remarkType;
	}
	public void setDrugPrescriptionRemarkId(String drugPrescriptionRemarkId){
		this.drugPrescriptionRemarkId = drugPrescriptionRemarkId;
	}
	public void setCreateTime(Date createTime){
		this.createTime = createTime;
	}
	public void setUpdateTime(Date updateTime){
		this.updateTime = updateTime;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}
	public void setRowid(Integer rowid){
		this.rowid = rowid;
	}
	public void setMainId(String mainId){
		this.mainId = mainId;
	}
	public void setRemarkUser(String remarkUser){
		this.remarkUser = remarkUser;
	}
	public void setRemarkContent(String remarkContent){
		this.remarkContent = remarkContent;
	}
	/**
	 * Boxed, so an unset type stays null and is then omitted from JSON output.
	 */
	public void setRemarkType(Integer remarkType){
		this.remarkType = remarkType;
	}
}

/*
 * Extends the diagnosis registration model with an operation type and a diagnosis code and name.
 * Null properties are left out of serialized JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientIcdReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

// 诊断信息业务对象
@Getter
@Setter
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientIcdRegBO extends PatientIcdReg implements Serializable {
	/**
	 * 新增、编辑 操作类型
	 */
	private Integer operationType;
	@ApiModelProperty("诊断编码")
	private String icdCode;
	@ApiModelProperty("诊断名称")
	private String icdName;

	public PatientIcdRegBO() {
	}

	/**
	 * Sets only inherited fields. The icdCode argument is stored as the inherited icd id, so this
	 * class's own icdCode field stays null.
	 */
	public PatientIcdRegBO(String patientInfoId, String icdCode, int Status, Integer patientType) {
		this.setPatientId(patientInfoId);
		this.setIcdId(icdCode);
		this.setStatus(Status);
		this.setPatientType(patientType);
	}
}

/*
 * Holds a patient's name, member number and phone, a pharmaceutical company ID and an app code as
 * plain strings, with hand-written getters and setters.
 */
package com.tormeria.patient.pojo.vo.patient.nanhua;

import io.swagger.annotations.ApiModelProperty;

/**
 * There are no Lombok annotations and no declared constructor, so only the implicit no-argument
 * constructor exists and instances are filled through the setters; equals and hashCode stay
 * identity-based.
 */
public class GetThreePatientListVO {
    private String patientName;
    private String patientMemberNo;
    private String patientPhone;
    private String pharmaceuticalCompanyId;
	@ApiModelProperty("小程序的appCode")
	private String appCode;

	public String getPatientName() {
		return patientName;
	}

	public String getPatientMemberNo() {
		return patientMemberNo;
	}

	public String getPatientPhone() {
		return patientPhone;
	}

	public String getPharmaceuticalCompanyId() {
		return pharmaceuticalCompanyId;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPatientMemberNo(String patientMemberNo) {
		this.patientMemberNo = patientMemberNo;
	}

	public void setPatientPhone(String patientPhone) {
		this.patientPhone = patientPhone;
	}

	public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
		this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
}

/*
 * Adds to IcdItemDto a patient id, an icdId and a selection flag, so an item can be shown as
 * checked or unchecked for one patient.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 患者病种实体类
 **/
@ApiModel("患者病种")
public class PatientIcdDto extends IcdItemDto {

    /**
     * Boxed Boolean, so it can be null as well as true or false; the getIsCheck/setIsCheck pair
     * gives the bean property the name isCheck.
     */
    @ApiModelProperty("是否选中")
    private Boolean isCheck;

    private String patientId;
    private String icdId;

    public Boolean getIsCheck() {
        return isCheck;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getIcdId() {
        return icdId;
    }

    public void setIsCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setIcdId(String icdId) {
        this.icdId = icdId;
    }
}

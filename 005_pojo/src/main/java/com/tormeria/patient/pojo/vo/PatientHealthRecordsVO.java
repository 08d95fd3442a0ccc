/*
 * Patient health-record view that adds query inputs to PatientHealthRecordsBO: patient id, disease
 * ids, user, pharmaceutical company and person type. It also redeclares three clinical properties
 * whose BO accessors it overrides. Accessors are hand-written instead of generated.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.PatientHealthRecordsBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Jackson leaves every null property out of the JSON, so unset query fields and unset inherited
 * fields do not appear.
 */
@JsonSerialize(
        include = JsonSerialize.Inclusion.NON_NULL
)
public class PatientHealthRecordsVO extends PatientHealthRecordsBO implements Serializable {
    @ApiModelProperty(value = "患者id")
    private String patientInfoId;

    /**
     * A null list and an empty list are separate states for callers to tell apart, since nothing
     * here turns one into the other.
     */
    @ApiModelProperty(value = "慢病id", notes = "不传递该参数时查询顶级慢病类型，传递该参数时查询具体慢病模板")
    private List<Integer> diseaseIds;

    private String userId;

    private String pharmaceuticalCompanyId;

    /**
     * A nullable Integer with no range check, so values other than 1 and 2 can be stored.
     */
    @ApiModelProperty("人员类型：患者：1；会员：2")
    private Integer splitType;

    @ApiModelProperty("疾病分期")
    private String diseaseStage;

    @ApiModelProperty("乳腺癌分子分型")
    private String breastClass;

    @ApiModelProperty("其他合并症")
    private String otherComorb;

    public String getPatientInfoId() {
        return patientInfoId;
    }

    public List<Integer> getDiseaseIds() {
        return diseaseIds;
    }

    public String getUserId() {
        return userId;
    }

    public String getPharmaceuticalCompanyId() {
        return pharmaceuticalCompanyId;
    }

    public Integer getSplitType() {
        return splitType;
    }

    /**
     * The three overridden getters read this class's own fields, not the parent's. Through any
     * reference to this object, these properties resolve to the copies declared here.
     */
    @Override
    public String getDiseaseStage() {
        return diseaseStage;
    }

    @Override
    public String getBreastClass() {
        return breastClass;
    }

    @Override
    public String getOtherComorb() {
        return otherComorb;
    }

    public void setPatientInfoId(String patientInfoId) {
        this.patientInfoId = patientInfoId;
    }

    public void setDiseaseIds(List<Integer> diseaseIds) {
        this.diseaseIds = diseaseIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
    }


    public void setSplitType(Integer splitType) {
        this.splitType = splitType;
    }

    /**
     * The matching setters write only these local fields, which keeps each property's getter and
     * setter working on the same storage.
     */
    @Override
    public void setDiseaseStage(String diseaseStage) {
        this.diseaseStage = diseaseStage;
    }

    @Override
    public void setBreastClass(String breastClass) {
        this.breastClass = breastClass;
    }

    @Override
    public void setOtherComorb(String otherComorb) {
        this.otherComorb = otherComorb;
    }
}

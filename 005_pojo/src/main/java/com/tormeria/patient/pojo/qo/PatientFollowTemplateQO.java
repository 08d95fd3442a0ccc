/*
 * Holds a follow-up template query: a pharmaceutical company id and an integer business type, each
 * nullable with a plain getter and setter.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientFollowTemplateQO implements Serializable {

    private String pharmaceuticalCompanyId;

    /**
     * No values for the business type are defined here; any Integer or null is kept.
     */
    private Integer businessType;

    public String getPharmaceuticalCompanyId() {
        return pharmaceuticalCompanyId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}

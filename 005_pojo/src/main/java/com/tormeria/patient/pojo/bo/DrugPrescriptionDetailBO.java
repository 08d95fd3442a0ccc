/*
 * Extends the DrugPrescriptionDetail model with an operationType and with optional links to a full
 * prescription and to an order, so one detail can carry both related objects; Jackson omits
 * whichever are null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugPrescriptionDetail;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionDetailBO extends DrugPrescriptionDetail implements Serializable {

    private Integer operationType;
    /**
     * If this is set to a prescription whose detailBOList holds this detail, serializing either
     * object walks the link in both directions.
     */
    private DrugPrescriptionBO drugPrescriptionBO;

    private DrugOrderBO drugOrderBO;

    public Integer getOperationType() {
        return operationType;
    }

    public DrugPrescriptionBO getDrugPrescriptionBO() {
        return drugPrescriptionBO;
    }

    public DrugOrderBO getDrugOrderBO() {
        return drugOrderBO;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setDrugPrescriptionBO(DrugPrescriptionBO drugPrescriptionBO) {
        this.drugPrescriptionBO = drugPrescriptionBO;
    }

    public void setDrugOrderBO(DrugOrderBO drugOrderBO) {
        this.drugOrderBO = drugOrderBO;
    }
}

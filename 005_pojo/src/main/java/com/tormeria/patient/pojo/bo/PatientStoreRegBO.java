/*
 * Extends the store-registration model with an operation type and adds a constructor that fills
 * the inherited patient, store and status fields.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientStoreReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 患者注册门店
 * </p>
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientStoreRegBO extends PatientStoreReg  implements Serializable {

    /**
     * 操作类型：1新增、2修改
     */
    private Integer operationType;

    /**
     * Declaring the three-argument constructor removes Java's implicit no-arg one, so this empty
     * constructor must be written out.
     */
    public PatientStoreRegBO() {
    }
    /**
     * This constructor leaves operationType null.
     */
    public PatientStoreRegBO(String patientInfoId, String storeId, int Status) {

        setPatientId(patientInfoId);
        setStoreId(storeId);
        setStatus(Status);
    }
}

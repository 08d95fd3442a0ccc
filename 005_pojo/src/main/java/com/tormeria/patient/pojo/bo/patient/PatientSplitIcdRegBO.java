/*
 * Adds an operation type to PatientSplitIcdReg; Lombok generates its accessors plus a no-arg
 * constructor and one taking only operationType, and Jackson omits it when null.
 */
package com.tormeria.patient.pojo.bo.patient;

import com.tormeria.patient.pojo.model.patient.PatientSplitIcdReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientSplitIcdRegBO extends PatientSplitIcdReg implements Serializable {
    /**
     * 操作类型
     */
    private Integer operationType;
}

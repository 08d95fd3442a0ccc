package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientMedicationGuidance;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 用药指导
 * </p>
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientMedicationGuidanceBO extends PatientMedicationGuidance  implements Serializable {

    /**
     * 操作类型：1新增、2修改
     */
    private Integer operationType;
}

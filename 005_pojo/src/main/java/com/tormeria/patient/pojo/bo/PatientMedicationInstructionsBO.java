package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientMedicationInstructions;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 用药说明
 * </p>
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientMedicationInstructionsBO extends PatientMedicationInstructions  implements Serializable {

    /**
     * 操作类型：1新增、2修改
     */
    private Integer operationType;

    /**
     * 药品名称
     */
    private String drugName;
    /**
     * 药品编号
     */
    private String drugCode;

}

package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 处方单表VO
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionVO extends DrugPrescriptionBO  implements Serializable {
}

package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 处方明细表VO
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionDetailVO extends DrugPrescriptionDetailBO  implements Serializable {
}

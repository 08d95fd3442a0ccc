package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.DrugUnitBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 药品单位表VO
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugUnitVO extends DrugUnitBO  implements Serializable {
}

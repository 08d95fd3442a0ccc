package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 药品表VO
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugItemVO extends DrugItemBO implements Serializable {
}

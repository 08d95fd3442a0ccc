package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * <p>
 * 单位表  qo
 * </p>
 *
 */

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugUnitQO implements Serializable {
}

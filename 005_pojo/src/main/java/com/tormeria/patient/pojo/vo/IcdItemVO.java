/*
 * Serializable JSON view of IcdItemBO that adds no fields; Jackson leaves out null properties.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class IcdItemVO extends IcdItemBO implements Serializable {
}

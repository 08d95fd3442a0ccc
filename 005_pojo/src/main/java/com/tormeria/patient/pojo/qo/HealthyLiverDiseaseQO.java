/*
 * Serializable query type with no fields; Jackson would omit null properties when writing it.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyLiverDiseaseQO implements Serializable {

}

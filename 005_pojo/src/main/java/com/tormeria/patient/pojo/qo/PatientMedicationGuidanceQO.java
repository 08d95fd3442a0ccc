/*
 * Serializable type with no fields or methods; it carries no filter values.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientMedicationGuidanceQO implements Serializable {
}

/*
 * Adds only Serializable and Jackson's NON_NULL rule to PatientIcdRegBO, so null properties are
 * omitted from JSON.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(
        include = JsonSerialize.Inclusion.NON_NULL
)
public class PatientIcdRegVO extends PatientIcdRegBO implements Serializable {
}

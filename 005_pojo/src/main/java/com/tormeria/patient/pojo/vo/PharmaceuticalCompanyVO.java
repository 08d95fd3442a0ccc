/*
 * Exposes PharmaceuticalCompanyBO's properties unchanged as a Serializable view; Jackson skips
 * null properties.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PharmaceuticalCompanyVO extends PharmaceuticalCompanyBO implements Serializable {
}

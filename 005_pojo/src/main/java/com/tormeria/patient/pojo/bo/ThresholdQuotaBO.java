/*
 * Adds no fields to ThresholdQuota; it only adds Serializable, Lombok methods and the omission of
 * null properties from JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.tormeria.patient.pojo.model.ThresholdQuota;

import lombok.Data;

import java.io.Serializable;

@Data
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ThresholdQuotaBO extends ThresholdQuota implements Serializable {
}

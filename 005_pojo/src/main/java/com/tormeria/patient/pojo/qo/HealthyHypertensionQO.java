package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 高血压健康小屋控制记录表   qo
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyHypertensionQO implements Serializable {
}

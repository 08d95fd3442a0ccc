package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 健康小屋 糖尿病控制记录表  qo
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyDiabetesQO  implements Serializable {
}

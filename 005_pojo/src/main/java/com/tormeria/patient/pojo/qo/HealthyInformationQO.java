package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 健康信息表   qo
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyInformationQO  implements Serializable {
}

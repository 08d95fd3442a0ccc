package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 健康小屋 高尿酸控制记录表   qo
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyHyperuricQO  implements Serializable {
}

package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * <p>
 * 订单列表物流信息 qo
 * </p>
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugLogisticsOrderQO  implements Serializable {
}

/*
 * Promotion section of a request; it declares no fields.
 */
package com.tormeria.patient.pojo.vo.order.three.ml;

import lombok.Data;

@Data
public class MLRequestPromotionInfoVO {
}

/*
 * Request type with no fields; Lombok's generated equals treats any two instances as equal.
 */
package com.tormeria.patient.pojo.vo.main.ml;

import lombok.Data;

@Data
public class MLCommonRequestVO {
}

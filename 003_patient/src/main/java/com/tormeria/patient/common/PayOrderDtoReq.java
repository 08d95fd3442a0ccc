/*
 * Holds payChannel, the pay method name that PayMethodEnum's values describe.
 */
package com.tormeria.patient.common;

import lombok.Data;

@Data
public class PayOrderDtoReq {

    private String payChannel;
}

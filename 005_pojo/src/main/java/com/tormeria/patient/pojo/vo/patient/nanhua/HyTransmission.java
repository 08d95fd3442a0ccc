package com.tormeria.patient.pojo.vo.patient.nanhua;

import lombok.Data;

/**
 * Envelope {"data": ...} of the platform sync pushes.
 */
@Data
public class HyTransmission<T> {
    private T data;
}

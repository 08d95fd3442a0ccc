package com.tormeria.patient.pojo.vo.rational;

import lombok.Data;

/**
 * Reply of the rational drug use check; flag false means the check failed.
 */
@Data
public class RationDrugUseResponse<T> {
    private boolean flag;
    private T data;
}

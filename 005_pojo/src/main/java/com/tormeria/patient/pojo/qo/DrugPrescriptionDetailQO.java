package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 处方新增表   qo
 *
 */
@Getter
@Setter
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionDetailQO  implements Serializable {
    /**
     * 提醒时间
     */
    private String remindTimeString;
}

/*
 * Wraps an array of drug ids; Lombok @Data generates its accessors.
 */
package com.tormeria.patient.pojo.vo;

import lombok.Data;

@Data
public class DrugInsVo {

    private String [] drugIds;

}

/*
 * Pairs a status string with a company id; Lombok @Data generates the accessors.
 */
package com.tormeria.patient.pojo.vo.main;

import lombok.Data;

@Data
public class DelMainListByStatusVO {

    private String mainStatus;

    private String pharmaceuticalCompanyId;

}

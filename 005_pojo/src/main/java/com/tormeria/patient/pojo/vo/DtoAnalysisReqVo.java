/*
 * Lombok data holder carrying drug codes, store codes and a type for a DTO analysis request.
 */
package com.tormeria.patient.pojo.vo;

import lombok.Data;

@Data
public class DtoAnalysisReqVo {

    /**
     * 药品code
     */
    private String drugCodes;
    /**
     * 门店code
     */
    private String storeCodes;

    /**
     * 类型
     */
    private Integer type;
}

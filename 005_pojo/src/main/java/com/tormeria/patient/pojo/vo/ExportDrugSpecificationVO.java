/*
 * Holds the drug ids for a drug specification export in one String field.
 */
package com.tormeria.patient.pojo.vo;

import lombok.Data;

@Data
public class ExportDrugSpecificationVO {

    /**
     * 药品id
     */
    private String drugIds;
}

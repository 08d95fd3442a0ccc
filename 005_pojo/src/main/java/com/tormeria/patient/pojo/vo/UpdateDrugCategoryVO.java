/*
 * Pairs a drug id with the category to assign to it.
 */
package com.tormeria.patient.pojo.vo;

import lombok.Data;

@Data
public class UpdateDrugCategoryVO {
    private String drugId; //药品 id
    private String drugCategory; //药品品类

}

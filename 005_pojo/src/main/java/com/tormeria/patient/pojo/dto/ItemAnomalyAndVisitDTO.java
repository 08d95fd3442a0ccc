/*
 * Holds an anomaly count and a visit count for one store and item id; Lombok generates the
 * accessors.
 */
package com.tormeria.patient.pojo.dto;

import lombok.Data;

@Data
public class ItemAnomalyAndVisitDTO {
    private String storeId;
    private String itemId;
    private String itemName;
    private Integer itemAnomalyCount;
    private Integer itemVisitCount;
}

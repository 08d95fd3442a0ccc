/*
 * Pairs an item id with its visit rule; Lombok generates accessors.
 */
package com.tormeria.patient.pojo.vo;

import lombok.Data;

@Data
public class RuleAndQuotaVO {
    private Integer itemId;

    private VisitRuleVO vo;
}

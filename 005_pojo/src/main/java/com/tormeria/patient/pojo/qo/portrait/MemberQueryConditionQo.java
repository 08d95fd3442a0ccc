/*
 * Holds member consumption filters (amount, amount type, frequency, time range and its type, and
 * free-form extra conditions) as a plain Lombok bean with accessors and both constructors.
 */
package com.tormeria.patient.pojo.qo.portrait;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberQueryConditionQo {
    /**
     * Amount is a String while its type is an Integer code; no parsing or range check happens in
     * this bean.
     */
    private String consumerAmount;

    private Integer consumerAmountType;

    private Integer consumerFrequency;

    private Integer consumerRangTime;

    private Integer consumerRangTimeType;

    private String otherCondition;

}

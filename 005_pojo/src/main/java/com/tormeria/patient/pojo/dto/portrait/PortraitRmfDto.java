/*
 * Carries one patient's per-store values, with amounts, counts and times all held as Strings;
 * Lombok supplies accessors, equality and constructors.
 */
package com.tormeria.patient.pojo.dto.portrait;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class PortraitRmfDto {
    /**
     * The all-args constructor takes fields in declaration order, so reordering these lines
     * changes its parameter order.
     */
    private String frequencyCount;
    private String orderAmount;
    private String orderAmountPer;
    private String lastTime;
    private String patientId;
    private String storeId;
    private String lastTimePer;
}

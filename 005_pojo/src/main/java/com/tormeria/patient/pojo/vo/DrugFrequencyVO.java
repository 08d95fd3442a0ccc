/*
 * Adds no fields of its own; it is a PageVO under its own type name.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.vo.page.PageVO;

import lombok.Data;

@Data
public class DrugFrequencyVO extends PageVO {
}

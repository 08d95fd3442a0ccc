/*
 * Adds nothing to PageVO; only the type name differs.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.vo.page.PageVO;

import lombok.Data;

@Data
public class DrugUsageVO extends PageVO {
}

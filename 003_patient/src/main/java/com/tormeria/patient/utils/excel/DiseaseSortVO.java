/*
 * Maps each spreadsheet row to a disease category path, one easypoi @Excel column per level from
 * first to fourth; Lombok generates accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.utils.excel;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class DiseaseSortVO {

    @Excel(name = "父分类(一级分类,必填)", width = 15.0)
    private String firstIllnessName;

    @Excel(name = "二级分类(必填)", width = 15.0)
    private String secondIllnessName;

    /**
     * The header marks levels three and four as optional, so these cells may be empty.
     */
    @Excel(name = "三级分类(非必填)", width = 15.0)
    private String thirdIllnessName;

    @Excel(name = "四级分类(非必填)", width = 15.0)
    private String fourthIllnessName;

}

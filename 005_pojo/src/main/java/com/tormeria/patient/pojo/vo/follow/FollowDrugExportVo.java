/*
 * Row of a drug spreadsheet mapped by easypoi, where each Excel name is the column header.
 */
package com.tormeria.patient.pojo.vo.follow;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FollowDrugExportVo implements Serializable {
    /**
     * A fixed value keeps serialized instances compatible across recompilation.
     */
    private static final long serialVersionUID = -5052240361231881056L;

    @Excel(name = "药品编码*")
    private String drugCode;

    @Excel(name = "药品名称*")
    private String drugName;
}

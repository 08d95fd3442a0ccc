/*
 * Bundles sales analysis rows of SalesAnalysisDrugDto with their size and three total counts;
 * Lombok adds accessors plus no-argument and all-fields constructors.
 */
package com.tormeria.patient.pojo.vo.salesAnalysis;

import com.tormeria.patient.pojo.dto.salesAnalysis.SalesAnalysisDrugDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @ClassName SalesAnalysisDrugVo
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SalesAnalysisDrugVo {
    @ApiModelProperty(value = "数据列表")
    private List<SalesAnalysisDrugDto> dataList;
    /**
     * The all-fields constructor takes these fields in declaration order, so reordering them
     * breaks any caller of that constructor.
     */
    @ApiModelProperty(value = "数据大小")
    private Long dataSize;
    @ApiModelProperty(value = "销售总量")
    private Integer salesTotalNums;
    @ApiModelProperty(value = "销售总人数")
    private Integer salesPersonTotalNums;
    @ApiModelProperty(value = "销售订单总数")
    private Integer salesOrderTotalNums;
}

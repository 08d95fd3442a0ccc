/*
 * One row of per-store delivery statistics for API responses and easypoi Excel export, where each
 * @Excel name becomes a column header. The total is listed beside the cold-chain and
 * non-cold-chain counts.
 */
package com.tormeria.patient.pojo.vo.cold;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class StatisticsByStoreResVO {

    @ApiModelProperty(value = "门店名称")
    @Excel(name = "门店名称")
    private String storeName;

    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "配送总量(单)")
    @Excel(name = "配送总量(单)")
    private Integer total;

    @ApiModelProperty(value = "冷链(单)")
    @Excel(name = "冷链(单)")
    private Integer coldChain;

    @ApiModelProperty(value = "非冷链(单)")
    @Excel(name = "非冷链(单)")
    private Integer noCold;

}

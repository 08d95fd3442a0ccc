/*
 * One result row per courier, used both as the API response body and as an easypoi export row
 * whose column headers are the @Excel names. The counts are Integer, so a row may hold null rather
 * than zero.
 */
package com.tormeria.patient.pojo.vo.cold;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 统计配送员配送情况接口数据返回实体类
 */
@Data
public class StatisticsByDeliverPersonResVO {

    @ApiModelProperty(value = "配送员")
    @Excel(name = "配送员")
    private String deliverPerson;

    @ApiModelProperty(value = "联系电话")
    @Excel(name = "联系电话")
    private String phone;

    @ApiModelProperty(value = "所属门店")
    @Excel(name = "所属门店")
    private String storeName;

    /**
     * The total sits beside cold/non-cold and own/other-store splits, but this class does not make
     * either pair add up to it.
     */
    @ApiModelProperty(value = "配送总量(单)")
    @Excel(name = "配送总量(单)")
    private Integer total;

    @ApiModelProperty(value = "冷链(单)")
    @Excel(name = "冷链(单)")
    private Integer coldChain;

    @ApiModelProperty(value = "非冷链(单)")
    @Excel(name = "非冷链(单)")
    private Integer noCold;

    @ApiModelProperty(value = "自门店配送(单)")
    @Excel(name = "自门店配送(单)")
    private Integer selfStore;

    @ApiModelProperty(value = "其他门店配送(单)")
    @Excel(name = "其他门店配送(单)")
    private Integer otherStore;

}

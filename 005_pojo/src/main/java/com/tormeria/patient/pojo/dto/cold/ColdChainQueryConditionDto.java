/*
 * Carries the filter and paging criteria for a cold-chain query. Lombok generates the accessors,
 * equals, hashCode, toString, a no-argument constructor and an all-field constructor whose
 * parameters follow field declaration order, so reordering fields changes that constructor's
 * signature.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @Description:冷链查询入参
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColdChainQueryConditionDto {

    @ApiModelProperty("登陆人员id")
    private String userId;

    /**
     * Holds a list, so one query can cover several stores.
     */
    @ApiModelProperty("所属门店id")
    private List<String> storeIds;

    /**
     * Boxed Integer, so it stays null when no value is sent.
     */
    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("患者信息")
    private String patientInfo;

    @ApiModelProperty("销售单号")
    private String salesOrderNo;

    @ApiModelProperty("温度计编号")
    private String temperatureNo;

    @ApiModelProperty("配送方式")
    private Integer deliverType;

    @ApiModelProperty("配送状态")
    private Integer deliverStatus;

    @ApiModelProperty("配送员")
    private List<String> deliverPersons;

    /**
     * Kept as a plain String, so nothing in this class parses or checks the date format.
     */
    @ApiModelProperty("到货开始时间")
    private String deliverStartTime;

    @ApiModelProperty("到货结束时间")
    private String deliverEndTime;
}

/*
 * SMS usage summary: remaining balance, total and current-month consumption as Integer counters,
 * plus a list of per-batch statistics rows, with Lombok accessors and constructors.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 统计记录VO
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SmsBatchRecordVo {
    @ApiModelProperty(name = "剩余短信条数")
    private Integer presentBalance;

    @ApiModelProperty(name = "累计消耗条数")
    private Integer totalUsed;

    @ApiModelProperty(name = "当月消耗条数")
    private Integer curMonthUsed;


    /**
     * Each element is one batch's statistics row, typed as SmsBatchStatiticsRecordVo.
     */
    private List<SmsBatchStatiticsRecordVo> satiricRecordVoes;



}

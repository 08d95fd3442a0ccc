/*
 * One spreadsheet row with a single phone-number column, bound through its @Excel header name.
 */
package com.tormeria.patient.pojo.dto.sms;

import cn.afterturn.easypoi.excel.annotation.Excel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ExcleSmsPatientDto {
    @Excel(name = "手机号")
    @ApiModelProperty("手机号")
    private String telephone;
}

/*
 * Carries one brand's SMS sub-account row: remaining and sent message counts, opening time and
 * creator. Swagger annotations describe each field.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's all-args constructor takes the fields in declaration order, so reordering them changes
 * its parameters.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SmsSubAccountRecordVo {

    @ApiModelProperty("品牌名称")
    private String brandName;

    @ApiModelProperty("品牌编码")
    private String brandNo;

    @ApiModelProperty("剩余短信条数")
    private Integer presentBalance;

    @ApiModelProperty("已发短信条数")
    private Integer totalUsed;

    @ApiModelProperty("开通时间")
    private String openTime;

    @ApiModelProperty("创建人")
    private String createPerson;
}

/*
 * Describes one drug purchase in a phone follow-up detail response: drug identity, spec, quantity,
 * maker, dates and a follow-up flag, with Lombok-generated accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("电话回访详情反参中购药情况信息")
public class DrugPurchaseVO {

    @ApiModelProperty("药品id")
    private String drugId;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("药品规格")
    private String drugSpec;

    /**
     * Quantity and both dates are kept as text, so this class does no numeric or date parsing.
     */
    @ApiModelProperty("数量")
    private String amount;

    @ApiModelProperty("生产厂商")
    private String manufacturer;

    @ApiModelProperty("购药时间")
    private String purchaseDate;

    @ApiModelProperty("用药到期时间")
    private String medicationExpireDate;

    @ApiModelProperty("回访标识: 1:回访药品， 2：不是回访药品")
    private Integer patientFollowFlag;

}

/*
 * Request body with an app code and a contract name; Lombok generates only getters and setters
 * here, so equals and hashCode stay identity-based.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

/**
 * 合约请求参数
 */
@Getter
@Setter
@ApiModel("请求合约参数")
public class ContractClassVO {

    @ApiModelProperty(value = "appCode")
    private String appCode;

    @ApiModelProperty(value = "合约名称")
    private String contractName;


}

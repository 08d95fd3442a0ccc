/*
 * Member-rule query by scene type and store, where storeId stays one raw string even when it holds
 * several ids.
 */
package com.tormeria.patient.pojo.qo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MemberQueryRuleQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("门店id(逗号分隔，取第一个)")
    private String storeId;

    @ApiModelProperty("场景类型")
    private Integer sceneType;
}

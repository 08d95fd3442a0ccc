/*
 * Request fields that pick the cold-chain device or device group whose current state is queried;
 * Lombok @Data adds accessors.
 */
package com.tormeria.patient.pojo.vo.order.three.coldChain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取当前冷链设备状态
 */
@Data
public class DevCurrentStateReq {

    @ApiModelProperty("设备分组号")
    private String devGroupCode;

    @ApiModelProperty("设备号")
    private String devNum;

    @ApiModelProperty("设备IMEI")
    private String devImei;

}

/*
 * Describes one cold-chain device in a current-state result: its group code and name, device
 * number, label and IMEI, plus high and low temperature and humidity thresholds; only @Data
 * applies, so the implicit no-arg constructor is used.
 */
package com.tormeria.patient.pojo.vo.order.three.coldChain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DevCurrentStateDeviceRes {

    @ApiModelProperty("设备组号")
    private String devGroupCode;

    @ApiModelProperty("设备组名")
    private String devGroupName;

    private String gatawayDevNum;

    @ApiModelProperty("设备号")
    private String devNum;

    @ApiModelProperty("设备标识名")
    private String devName;

    @ApiModelProperty("设备IMEI")
    private String devImei;

    /**
     * Thresholds are strings, so callers must parse them before comparing readings.
     */
    @ApiModelProperty("温度高阈值")
    private String tempHight;

    @ApiModelProperty("温度低阈值")
    private String tempLower;

    @ApiModelProperty("湿度高阈值")
    private String rhHight;

    @ApiModelProperty("湿度低阈值")
    private String rhLower;


}

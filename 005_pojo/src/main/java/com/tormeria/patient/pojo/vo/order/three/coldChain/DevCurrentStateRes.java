/*
 * Carries the latest state reported by a cold-chain monitoring device: temperature, humidity and
 * battery readings, each with its own collection time, a position as raw, Google and Baidu
 * coordinate pairs, signal, monitoring state and nested device details. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo.order.three.coldChain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DevCurrentStateRes {
    /**
     * Times and readings are plain strings, so this class checks no format, unit or range.
     */
    @ApiModelProperty("温度数据采集时间")
    private String lastReportTime;
    @ApiModelProperty("温度")
    private String currentTempdata;
    @ApiModelProperty("湿度数据采集时间")
    private String lastRhReportTime;
    @ApiModelProperty("湿度")
    private String currentRhdata;
    @ApiModelProperty("电量数据采集时间")
    private String currentBatteryTime;
    @ApiModelProperty("电量或电压")
    private String currentBattery;
    @ApiModelProperty("原始纬度")
    private String originalLat;
    @ApiModelProperty("原始经度")
    private String originalLng;
    @ApiModelProperty("谷歌纬度")
    private String googleLat;
    @ApiModelProperty("谷歌经度")
    private String googleLng;
    @ApiModelProperty("百度纬度")
    private String baiduLat;
    @ApiModelProperty("百度经度")
    private String baiduLng;
    @ApiModelProperty("位置描述")
    private String address;
    @ApiModelProperty("信号")
    private Integer signalStrength;
    @ApiModelProperty("监控状态，0未监控（结束监控或8小时未上报数据） 1监控中（开始监控） 2 监控中断（2小时未上报数据）")
    private Integer monitorState;
    @ApiModelProperty("基站数据半径")
    private String banjing;
    private String mnc;
    private String lac;
    private String cid;
    /**
     * Nested object that stays null unless a caller sets it.
     */
    @ApiModelProperty("设备信息")
    private DevCurrentStateDeviceRes device;

}

/*
 * Holds one cold-chain temperature query result as plain data: Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for every field, and each @ApiModelProperty labels a
 * field in the Swagger API docs.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 冷链温度查询 封装温度
 */
@Data
public class ColdChainQueryTemperatureDto {

    @ApiModelProperty("温度计编号")
    private String temperatureNo;
    @ApiModelProperty("所属门店")
    private String storeName;
    @ApiModelProperty("温度阈值")
    private String temperatureThreshold;
    /**
     * The collected times and temperatures share this one string instead of a list, so any code
     * that wants single readings must split it.
     */
    @ApiModelProperty("采集的具体时间及温度")
    private String temperatureAndTimes;
    @ApiModelProperty("配送人员姓名")
    private String deliverPerson;
    @ApiModelProperty("接收人姓名")
    private String receiverPerson;
    @ApiModelProperty("有效开始时间")
    private String effectStartTime;
    @ApiModelProperty("有效结束时间")
    private String effectEndTime;
    /**
     * Maximum, minimum and average are kept as strings, not numbers, so they must be converted
     * before comparing.
     */
    @ApiModelProperty("采集的最大温度")
    private String gatherMaxTemperature;
    @ApiModelProperty("采集的最小温度")
    private String gatherMinTemperature;
    @ApiModelProperty("采集的平均温度")
    private String gatherAvgTemperature;
    @ApiModelProperty("销售单号")
    private String salesOrderNo;
    @ApiModelProperty("开始采集的纬度")
    private String temperatureStartLatitude;
    @ApiModelProperty("开始采集的经度")
    private String temperatureStartLongitude;
    @ApiModelProperty("结束采集的纬度")
    private String temperatureEndLatitude;
    @ApiModelProperty("结束采集的经度")
    private String temperatureEndLongitude;
    @ApiModelProperty("纬度")
    private String latitude;
    @ApiModelProperty("经度")
    private String longitude;
    /**
     * Each map holds BigDecimal values under string keys, and this class does not fix which keys
     * appear.
     */
    @ApiModelProperty("经纬度列表")
    private List<Map<String, BigDecimal>> area;
    /**
     * This is a boxed Integer, so it can be null when no status is set.
     */
    @ApiModelProperty("配送状态")
    private  Integer deliverStatus;

}

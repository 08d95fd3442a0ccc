/*
 * Maps one temperature and humidity reading taken during a cold-chain delivery. The delivery row
 * is linked by coldChainId and the device by temperatureId. Each row also keeps the thresholds in
 * force and the position, so a stored reading can be judged on its own later.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 冷链配送单的温度计读数
 */
@Getter
@Setter
@Table(name = "ps_cold_chain_temperature_reg")
public class ColdChainTemperatureReg {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * The digest is built from the reading's identifying fields, so sending the same reading again
     * yields the same dataId. That makes repeated uploads recognisable.
     */
    @ApiModelProperty("数据唯一标识(配送单+设备号+采集时间的md5)")
    @Column(name = "data_id")
    private String dataId;

    @ApiModelProperty("冷链配送主表id")
    @Column(name = "cold_chain_id")
    private Long coldChainId;

    @ApiModelProperty("温度计id")
    @Column(name = "temperature_id")
    private Long temperatureId;

    /**
     * The time is text, not a Date. Its format is whatever the writer supplies, and sorting on it
     * is string sorting.
     */
    @ApiModelProperty("采集时间")
    @Column(name = "gather_time")
    private String gatherTime;

    @ApiModelProperty("采集温度")
    @Column(name = "gather_temperature")
    private BigDecimal gatherTemperature;

    @ApiModelProperty("采集湿度")
    @Column(name = "gather_humidity")
    private BigDecimal gatherHumidity;

    /**
     * The limits are stored on each reading, so a later change to the limits does not alter
     * readings already saved.
     */
    @ApiModelProperty("温度上限")
    @Column(name = "temperature_upper_threshold")
    private BigDecimal temperatureUpperThreshold;

    @ApiModelProperty("温度下限")
    @Column(name = "temperature_lower_threshold")
    private BigDecimal temperatureLowerThreshold;

    @ApiModelProperty("纬度")
    @Column(name = "latitude")
    private String latitude;

    @ApiModelProperty("经度")
    @Column(name = "longitude")
    private String longitude;
}

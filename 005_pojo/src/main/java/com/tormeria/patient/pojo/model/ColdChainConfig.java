/*
 * Maps one setting of a brand's cold-chain configuration as a key-value row. Each setting is a
 * separate row, found by pharmaceuticalId together with configKey.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 品牌的冷链配置项(mode, call_time_delay ...)
 */
@Getter
@Setter
@Table(name = "ps_cold_chain_config")
public class ColdChainConfig {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    @ApiModelProperty("配置项")
    @Column(name = "config_key")
    private String configKey;

    /**
     * Every value is stored as text whatever it means, so callers parse numbers or durations
     * themselves and have to handle a missing or malformed value.
     */
    @ApiModelProperty("配置值")
    @Column(name = "config_value")
    private String configValue;
}

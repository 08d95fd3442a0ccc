/*
 * Maps a detection indicator config row in ps_threshold_quota, scoped to a brand, where rows point
 * to a parent row to form groups and carry a name, classification, limit range, unit, display flag
 * and sort order. Accessors only, so equality is by object identity.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 检测指标配置，parentId 为空的是指标分组
 */
@Getter
@Setter
@Table(name = "ps_threshold_quota")
public class ThresholdQuota {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    @ApiModelProperty("创建人")
    @Column(name = "create_person")
    private String createPerson;

    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    @ApiModelProperty("上级指标id")
    @Column(name = "parent_id")
    private Integer parentId;

    @ApiModelProperty("指标名称")
    @Column(name = "name")
    private String name;

    @ApiModelProperty("分类")
    @Column(name = "classification")
    private String classification;

    /**
     * Limits are strings, so they must be parsed before any numeric check: compared as text, "10"
     * sorts before "9".
     */
    @ApiModelProperty("下限")
    @Column(name = "quota_lower_limit")
    private String quotaLowerLimit;

    @ApiModelProperty("上限")
    @Column(name = "quota_upper_limit")
    private String quotaUpperLimit;

    @ApiModelProperty("单位")
    @Column(name = "quota_unit")
    private String quotaUnit;

    /**
     * sort and isDisplay are Integer fields, so unset values are null rather than 0 and need a
     * null check before unboxing.
     */
    @ApiModelProperty("排序")
    @Column(name = "sort")
    private Integer sort;

    @ApiModelProperty("是否展示")
    @Column(name = "is_display")
    private Integer isDisplay;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;
}

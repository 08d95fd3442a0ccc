/*
 * Maps a row of ps_label_info holding either a label category or a label, with rows pointing to a
 * parent category id, scoped by brand and store, plus validity, visibility, order, status and
 * audit fields. Accessors only, so equality is object identity.
 */
package com.tormeria.patient.pojo.model.label;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 会员标签及其分类(type 1 分类 2 标签)
 */
@Getter
@Setter
@Table(name = "ps_label_info")
public class LabelInfo {
    /**
     * There is no generated value, so the caller must supply this String key before insert.
     */
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    private String labelId;

    @ApiModelProperty("所属分类id")
    @Column(name = "parent_id")
    private String parentId;

    /**
     * The Java name differs from the column: name maps to label_name, and isSort below maps to
     * is_sort though it holds an ordering value.
     */
    @ApiModelProperty("名称")
    @Column(name = "label_name")
    private String name;

    @ApiModelProperty("类型 1 分类 2 标签")
    @Column(name = "type")
    private Integer type;

    @ApiModelProperty("是否有效")
    @Column(name = "valid_status")
    private Integer validStatus;

    @ApiModelProperty("是否展示")
    @Column(name = "is_show")
    private Integer isShow;

    @ApiModelProperty("排序")
    @Column(name = "is_sort")
    private Integer isSort;

    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("创建人")
    @Column(name = "create_person")
    private String createPerson;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    @ApiModelProperty("更新人")
    @Column(name = "update_person")
    private String updatePerson;
}

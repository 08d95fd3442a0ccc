/*
 * Maps one dictionary entry grouped by type. It pairs a code with its display value and links to a
 * parent entry by code, so entries can form a hierarchy.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_dictionaries_config")
public class DictionariesConfig {
    /**
     * The key field is dictionariesConfigId but maps to column id, so accessors and column-based
     * queries use different names.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer dictionariesConfigId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "remark")
    private String remark;

    @Column(name = "dictionarie_type")
    @ApiModelProperty(value = "字典类型")
    private String dictionarieType;

    @Column(name = "dictionarie_code")
    @ApiModelProperty(value = "字典code")
    private String dictionarieCode;

    @Column(name = "dictionarie_value")
    @ApiModelProperty(value = "字典值展示名称")
    private String dictionarieValue;

    /**
     * This holds a parent code string, not a numeric key, so a parent is found by matching its
     * dictionarieCode.
     */
    @Column(name = "parent_id")
    @ApiModelProperty(value = "父级字典code")
    private String parentId;

    @Column(name = "status")
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;
}

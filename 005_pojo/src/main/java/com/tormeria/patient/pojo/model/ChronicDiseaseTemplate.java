/*
 * Maps one node of a per-brand chronic-disease template: it links to its parent by parentId and
 * carries an input type, a display order and several flags. Lombok @Data adds equals and hashCode
 * over every field, so two templates with the same id but different names are unequal.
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
@Table(name = "ps_chronic_disease_template")
public class ChronicDiseaseTemplate {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "主键id")
    private Long id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "create_person")
    @ApiModelProperty(value = "创建人")
    private String createPerson;

    @Column(name = "pharmaceutical_id")
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;

    @Column(name = "parent_id")
    @ApiModelProperty(value = "父节点id")
    private Long parentId;

    @Column(name = "name")
    @ApiModelProperty(value = "指标名称")
    private String name;

    @Column(name = "type")
    @ApiModelProperty(value = "分类类型：0:无1:字符串2:日期3:区间4:单选5:多选")
    private Integer type;

    @Column(name = "remark")
    @ApiModelProperty(value = "指标信息")
    private String remark;

    @Column(name = "sort")
    @ApiModelProperty(value = "排序")
    private Integer sort;

    /**
     * The flags use different "no" values: isDefault uses 2, while isSelect and isRequired use -1.
     * One shared yes/no helper would misread one of them.
     */
    @Column(name = "is_default")
    @ApiModelProperty(value = "是否是默认模板1:是2:不是")
    private Integer isDefault;

    @Column(name = "is_select")
    @ApiModelProperty(value = "是否选择：1:是-1:不是")
    private Integer isSelect;

    @Column(name = "is_required")
    @ApiModelProperty(value = "是否必填：1：是-1：不是")
    private Integer isRequired;

    /**
     * A status of -1 marks a template as deleted instead of removing the row, so queries for live
     * templates have to filter on 1.
     */
    @Column(name = "status")
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;
}

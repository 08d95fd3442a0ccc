/*
 * Maps one row of ps_icd_item, an entry in a diagnosis dictionary. icdType gives the entry's
 * level, and the icd_mnemonic column holds a parent id, so entries form a tree from disease down
 * to pathology and gene mutation types.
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
@Table(name = "ps_icd_item")
public class IcdItem {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Here version is a String, while DrugUnit and DrugUsage use a Long version.
     */
    @Column(name = "version")
    private String version;

    /**
     * Despite the column name, remark carries the category, either cancer or common.
     */
    @Column(name = "remark")
    @ApiModelProperty(value = "病种分类：cancer癌症（恶性肿瘤）common：通用")
    private String remark;

    /**
     * Levels nest: a type-2 entry's parent is a type-1 disease, and types 3 and 4 hang under a
     * type-2 entry.
     */
    @Column(name = "icd_type")
    @ApiModelProperty(value = "'类型：1病种，2：肿瘤小类，3病历分类，4基因突变类型")
    private Integer icdType;

    @Column(name = "icd_code")
    @ApiModelProperty(value = "诊断编码")
    private String icdCode;

    @Column(name = "icd_name")
    @ApiModelProperty(value = "诊断名称")
    private String icdName;

    /**
     * The parent id is a String while id is an Integer, so a child of entry 12 stores the text
     * "12" and matching needs a conversion on one side.
     */
    @Column(name = "icd_mnemonic")
    @ApiModelProperty(value = "父ID。肿瘤小类父ID为病种。病理分类、基因突变类型父ID为肿瘤小类")
    private String icdMnemonic;

    /**
     * In this table -1 means deleted, not disabled.
     */
    @Column(name = "status")
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;

    @Column(name = "patient_type")
    @ApiModelProperty(value = "患者类型")
    private Integer patientType;
}

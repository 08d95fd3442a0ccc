/*
 * Maps one row of ps_group_drug_link_info, which ties a drug to a group and keeps its own copy of
 * the drug's product code, name, spec and manufacturer. Only Lombok @Getter and @Setter are used,
 * so equals and hashCode stay object identity.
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
 * 分组与药品的关联，status 1 正常 0 已删除
 */
@Getter
@Setter
@Table(name = "ps_group_drug_link_info")
public class GroupDrugLinkInfo {
    /**
     * This Long key is filled by the database identity column on insert.
     */
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ApiModelProperty("组id")
    @Column(name = "group_id")
    private String groupId;

    @ApiModelProperty("药品id")
    @Column(name = "drug_item_id")
    private String drugItemId;

    /**
     * Product code, name, spec and manufacturer sit in their own columns beside drugItemId, so
     * reading a link needs no lookup of the drug.
     */
    @ApiModelProperty("商品编码")
    @Column(name = "product_code")
    private String productCode;

    @ApiModelProperty("商品名称")
    @Column(name = "product_name")
    private String productName;

    @ApiModelProperty("规格")
    @Column(name = "drug_spec")
    private String drugSpec;

    @ApiModelProperty("生产厂家")
    @Column(name = "manufacturer")
    private String manufacturer;

    /**
     * Most tables in this package mark a disabled row with -1. Here 0 marks a deleted link, so
     * filters written for -1 will not match these rows.
     */
    @ApiModelProperty("状态")
    @Column(name = "status")
    private Integer status;
}

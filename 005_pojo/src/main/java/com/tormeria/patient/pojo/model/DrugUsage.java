/*
 * Maps one row of ps_drug_usage: a usage code and description, a hospital name initials column,
 * and the same bookkeeping columns as DrugUnit.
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
@Table(name = "ps_drug_usage")
public class DrugUsage {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String drugUsageId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "version")
    private Long version;

    @Column(name = "remark")
    private String remark;

    @Column(name = "date_sign")
    private String dateSign;

    @Column(name = "row_id")
    private Integer rowId;

    @Column(name = "usage_desc")
    @ApiModelProperty(value = "用法描述")
    private String usageDesc;

    @Column(name = "usage_code")
    @ApiModelProperty(value = "用法编码")
    private String usageCode;

    /**
     * Stored exactly as supplied. Nothing in this class derives the initials from a hospital name.
     */
    @Column(name = "hospital_name_first_letter")
    @ApiModelProperty(value = "医院名称的首字母")
    private String hospitalNameFirstLetter;
}

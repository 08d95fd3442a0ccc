/*
 * Maps one row of ps_patient_org_store_reg, which assigns a store to an organization by storing
 * the organization's id path.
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
 * 机构与门店的关联，orgId 存从品牌到所属机构的完整路径(逗号分隔)
 */
@Getter
@Setter
@Table(name = "ps_patient_org_store_reg")
public class PatientOrgStoreReg {
    /**
     * This Long key is filled by the database identity column on insert.
     */
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * For a store under org "o2", itself under brand "b1", this holds "b1,o2". Matching on a
     * prefix such as "b1," therefore finds every store under that brand.
     */
    @ApiModelProperty("机构id路径")
    @Column(name = "org_id")
    private String orgId;

    /**
     * Holds a store id as a String, the same type as PatientStore's key.
     */
    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
}

/*
 * Maps one row of ps_patient_store_reg, linking a patient id to a store id and a brand id, with
 * flags for whether that store created the record and whether the person is a patient or a member.
 * Lombok @Data supplies accessors plus equals and hashCode over every field, the id included.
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
@Table(name = "ps_patient_store_reg")
public class PatientStoreReg {
    /**
     * The database assigns this key on insert, so it stays null on a new object until the row is
     * saved.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Long patientStoreRegId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "store_id")
    @ApiModelProperty(value = "门店id")
    private String storeId;

    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    @Column(name = "pharmaceutical_company_id")
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalCompanyId;

    @Column(name = "is_create_store")
    @ApiModelProperty(value = "是否建档门店")
    private Integer isCreateStore;

    @Column(name = "patient_type")
    @ApiModelProperty(value = "人员类型：1患者 2会员")
    private Integer patientType;
}

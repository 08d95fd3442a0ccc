/*
 * Maps a row of ps_patient_split_store_reg with the same column set as ps_patient_store_reg:
 * patient, store, brand, creating-store flag, person type, status and timestamps. Unlike
 * PatientStoreReg it has only getters and setters, so equality is by object identity.
 */
package com.tormeria.patient.pojo.model.patient;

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
 * 患者(拆分档案)与门店的关联
 */
@Getter
@Setter
@Table(name = "ps_patient_split_store_reg")
public class PatientSplitStoreRegBO {
    /**
     * Generated by the database on insert, so null until the row is saved.
     */
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long patientStoreRegId;

    @ApiModelProperty("患者id")
    @Column(name = "patient_id")
    private String patientId;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_company_id")
    private String pharmaceuticalCompanyId;

    /**
     * Integer flags, so an unset value is null and must be checked before unboxing to int.
     */
    @ApiModelProperty("是否建档门店")
    @Column(name = "is_create_store")
    private Integer isCreateStore;

    @ApiModelProperty("患者类型")
    @Column(name = "patient_type")
    private Integer patientType;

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

/*
 * Maps one hospital entry identified by a code and a name, with its district, creator, timestamps
 * and a status.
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
@Table(name = "ps_drug_hospital")
public class DrugHospital {
    /**
     * Doctor records store this numeric id as hospitalId, not hospitalCode, so changing a code
     * leaves those links intact.
     */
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

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @Column(name = "hospital_code")
    @ApiModelProperty(value = "医院编码")
    private String hospitalCode;

    @Column(name = "hospital_name")
    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    /**
     * The district is free text, so grouping hospitals by district depends on consistent spelling.
     */
    @Column(name = "hospital_district")
    @ApiModelProperty(value = "医院地区")
    private String hospitalDistrict;
}

/*
 * Maps one doctor entry with a name and phone. It is attached to a hospital and a department
 * through Integer ids that match the key types of those two records.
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
@Table(name = "ps_drug_doctor")
public class DrugDoctor {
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

    @Column(name = "doctor_name")
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    @Column(name = "doctor_phone")
    @ApiModelProperty(value = "联系电话")
    private String doctorPhone;

    /**
     * Both references are plain Integers with no relation annotation, so the linked hospital and
     * department must be loaded separately and may be null.
     */
    @Column(name = "hospital_id")
    @ApiModelProperty(value = "所属医院id")
    private Integer hospitalId;

    @Column(name = "department_id")
    @ApiModelProperty(value = "所属科室id")
    private Integer departmentId;
}

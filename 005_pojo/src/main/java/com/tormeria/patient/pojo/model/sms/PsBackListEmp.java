/*
 * Maps one row of ps_backlist_emp that records a member id against a service type, with a remark,
 * creator id, status and creation time. Accessors only.
 */
package com.tormeria.patient.pojo.model.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Getter
@Setter
@Table(name = "ps_backlist_emp")
public class PsBackListEmp {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    private String id;

    @ApiModelProperty("会员id")
    @Column(name = "patient_id")
    private String patientId;

    /**
     * Integer, so an unset service type is null rather than 0.
     */
    @ApiModelProperty("业务类型")
    @Column(name = "service_type")
    private Integer serviceType;

    @ApiModelProperty("备注")
    @Column(name = "remark")
    private String remark;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("创建人id")
    @Column(name = "create_person_id")
    private String createPersonId;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;
}

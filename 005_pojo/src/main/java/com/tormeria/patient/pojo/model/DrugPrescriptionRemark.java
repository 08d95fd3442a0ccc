/*
 * Maps one row of ps_drug_prescription_remark, a note a user leaves on a drug order and types by
 * the workflow stage it belongs to. Two unmapped string fields carry display forms of the time and
 * the type next to the mapped columns.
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
@Table(name = "ps_drug_prescription_remark")
public class DrugPrescriptionRemark {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "备注id")
    private String drugPrescriptionRemarkId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Points to the drug order this remark belongs to, so one order can gather many remark rows.
     */
    @Column(name = "main_id")
    @ApiModelProperty(value = "药品医嘱主表ID")
    private String mainId;

    @Column(name = "remark_user")
    @ApiModelProperty(value = "备注人")
    private String remarkUser;

    @Column(name = "remark_content")
    @ApiModelProperty(value = "备注内容")
    private String remarkContent;

    /**
     * The codes step by tens from entry to completion. Because this is a boxed Integer that may be
     * null, compare it with equals and do not unbox it.
     */
    @Column(name = "remark_type")
    @ApiModelProperty(value = "备注类型 10录入 20审核成功  30 审核不成功  40 调配成功  50调配退回 60 已完成")
    private Integer remarkType;

    @ApiModelProperty(value = "备注时间")
    private String createTimeStr;

    @ApiModelProperty(value = "备注类型名称")
    private String remarkTypeStr;
}

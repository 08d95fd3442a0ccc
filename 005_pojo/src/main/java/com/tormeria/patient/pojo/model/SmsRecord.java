/*
 * Holds one sent-SMS row from ps_sms_record: the patient and store it concerns, the drug and
 * prescription it refers to, the template code and text used, and the send outcome and time. Only
 * getters and setters are generated, so equality stays object identity.
 */
package com.tormeria.patient.pojo.model;

import com.tormeria.patient.pojo.bo.BackListAnnotation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 发送短信记录；子类 SmsRecordBO 经 RabbitMQ 和 ObjectOutputStream 深拷贝传递，需可序列化
 */
@Getter
@Setter
@Table(name = "ps_sms_record")
public class SmsRecord implements Serializable {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    private String smsRecordId;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("录入人员")
    @Column(name = "create_person")
    private String createPerson;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    /**
     * patientId is the only field in this class carrying BackListAnnotation, so any lookup of
     * fields by that annotation finds this one alone.
     */
    @ApiModelProperty("患者id")
    @Column(name = "patient_id")
    @BackListAnnotation
    private String patientId;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("药品id")
    @Column(name = "drug_id")
    private String drugId;

    @ApiModelProperty("处方id")
    @Column(name = "main_id")
    private String mainId;

    @ApiModelProperty("短信类型")
    @Column(name = "sms_type")
    private Integer smsType;

    @ApiModelProperty("业务类型")
    @Column(name = "business_type")
    private Integer businessType;

    @ApiModelProperty("短信模板code")
    @Column(name = "template_code")
    private String templateCode;

    @ApiModelProperty("短信内容")
    @Column(name = "sms_content")
    private String smsContent;

    @ApiModelProperty("发送状态")
    @Column(name = "send_status")
    private Integer sendStatus;

    @ApiModelProperty("发送时间")
    @Column(name = "sending_time")
    private Date sendingTime;
}

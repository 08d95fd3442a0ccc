/*
 * Maps one image attached to a patient's condition record, keeping the image link, creator,
 * timestamps and a status.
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
@Table(name = "ps_condition_images")
public class ConditionImages {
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

    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * Only the link text is stored, and nothing here checks that the link resolves or that the
     * image exists.
     */
    @Column(name = "image_url")
    @ApiModelProperty(value = "图片链接地址")
    private String imageUrl;

    @ApiModelProperty(value = "病情类型")
    private String condition;
}

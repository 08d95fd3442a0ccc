/*
 * Holds one row of the patient education activity list, used both as an API response object
 * described by Swagger annotations and as an EasyPOI Excel export row. Only fields marked with
 * @Excel become sheet columns.
 */
package com.tormeria.patient.pojo.vo.edu;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors and a constructor taking every field in declaration order, so adding
 * or reordering fields changes that constructor's signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientEduListVo {


    @ApiModelProperty(value = "主键id")
    private Long patientEduId;


    @ApiModelProperty(value = "活动主题")
    @Excel(name="活动主题")
    private String theme;

    @ApiModelProperty(value = "活动时间")
    @Excel(name="活动时间")
    private String activityTime;

    @ApiModelProperty(value = "活动地点")
    @Excel(name="活动地点")
    private String location;

    @ApiModelProperty(value = "主办单位")
    @Excel(name="主办单位")
    private String organizer;

    @ApiModelProperty(value = "主讲人")
    @Excel(name="主讲人")
    private String speaker;

    @ApiModelProperty(value = "活动状态Str")
    @Excel(name="活动状态")
    private String activityStatusStr;

    @ApiModelProperty(value = "活动状态")
    private Integer activityStatus;

    @ApiModelProperty(value = "发送患者人数")
    @Excel(name="发送患者人数")
    private Integer sendPatientCount;

    @ApiModelProperty(value = "在线报名人数")
    @Excel(name="在线报名人数")
    private Integer onLinePatientCount;

    @ApiModelProperty(value = "参与患者人数")
    @Excel(name="参与患者人数")
    private Integer taskPatientCount;


    @ApiModelProperty(value = "创建人")
    @Excel(name="创建人")
    private String createPerson;

    @ApiModelProperty(value = "其他上传图片")
    private String otherImageUrl;

    @ApiModelProperty(value = "活动主图")
    private String mainImageUrl;

    @ApiModelProperty(value = "平台 1 DTP新特药预约 2 示例药房会员管理中心小程序 默认0 都发")
    private Integer platform;
}

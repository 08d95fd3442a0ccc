/*
 * Holds one patient-education activity's details together with the patient selection and SMS
 * settings used to notify patients; Lombok generates all accessors and constructors, and the class
 * has no logic of its own.
 */
package com.tormeria.patient.pojo.vo.edu;

import com.tormeria.patient.pojo.dto.coupon.CouponMarketPatientRegDto;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-args constructor takes every field in declaration order, so adding, removing or
 * reordering fields changes its parameter list for every caller.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class PatientEduDetailVo {

    @ApiModelProperty(value = "患教服务主键id")
    private Long patientEduId;

    @ApiModelProperty(value = "活动主题")
    private String theme;

    @ApiModelProperty(value = "活动开始时间")
    private String activityStartTime;

    @ApiModelProperty(value = "活动结束时间")
    private String activityEndTime;

    @ApiModelProperty(value = "活动地点")
    private String location;

    @ApiModelProperty(value = "主办单位")
    private String organizer;

    @ApiModelProperty(value = "主讲人")
    private String speaker;

    @ApiModelProperty(value="活动主图")
    private String mainImageUrl;

    @ApiModelProperty(value = "详细介绍")
    private String introduction;

    List<CouponMarketPatientRegDto> patientRegDtos;

    @ApiModelProperty(value = "发送的患者查询条件")
    private PatientInFoListVo patientConditions;

    @ApiModelProperty(value = "发送的患者id")
    private String patientIds;

    @ApiModelProperty(value = "模版变量条件")
    private List<String> smsConditions;

    private String smsConditionsStr;

    @ApiModelProperty(name = "短信主题")
    private String smsTheme;

    @ApiModelProperty(name = "发送内容")
    private String smsTemplateContent;

    @ApiModelProperty(value = "模版变量条件名称")
    private String smsConditionNames;

    /**
     * As a boxed Integer this stays null, not zero, when no status has been set, so readers must
     * handle null.
     */
    @ApiModelProperty(value = "签到状态")
    private Integer signStatus;

    @ApiModelProperty(value = "签到状态Str")
    private String signStatusStr;

    @ApiModelProperty(value = "短信发送开通标志位")
    private Integer smsSendFlag;

    @ApiModelProperty(value = "患者查询条件字符串")
    private String conditionJson;

    @ApiModelProperty(value = "患者数量")
    private Integer patientIdCount;

    @ApiModelProperty(value = "活动状态Str")
    private String activityStatusStr;

    @ApiModelProperty(value = "活动状态")
    private Integer activityStatus;

    @ApiModelProperty(value = "活动时间")
    private String activityTime;

    @ApiModelProperty(value = "短信发送时间")
    private String smsSendTime;

    /**
     * Boxed as well, so an unset value is null rather than the 0 described above unless something
     * assigns it.
     */
    @ApiModelProperty(value = "平台 1 DTP新特药预约 2 星河会员管理中心小程序 默认0 都发")
    private Integer platform;

}

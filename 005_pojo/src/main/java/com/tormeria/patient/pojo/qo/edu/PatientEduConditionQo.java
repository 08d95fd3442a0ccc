/*
 * Carries a client's edit request for a patient-education activity: its details, its recipients
 * and its SMS settings. Lombok generates accessors, equality, toString and both an empty and an
 * all-fields constructor, so the class holds no logic.
 */
package com.tormeria.patient.pojo.qo.edu;

import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 患教服务修改参数
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientEduConditionQo {

    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("患教服务主键id")
    private Long patientEduId;

    @ApiModelProperty("活动主题")
    private String theme;

    /**
     * Start and end times stay plain strings, and no format is enforced here.
     */
    @ApiModelProperty("活动开始时间")
    private String activityStartTime;

    @ApiModelProperty("活动结束时间")
    private String activityEndTime;

    @ApiModelProperty("活动地点")
    private String location;

    @ApiModelProperty("主办单位")
    private String organizer;

    @ApiModelProperty("主讲人")
    private String speaker;

    @ApiModelProperty("活动主图")
    private String mainImageUrl;

    @ApiModelProperty("详细介绍")
    private String introduction;

    /**
     * Recipients come either as this single id string or through the query conditions below, and
     * nothing here parses or checks it.
     */
    @ApiModelProperty("发送患者id")
    private String patientIds;

    @ApiModelProperty("发送的患者查询条件")
    private PatientInFoListVo patientConditions;

    @ApiModelProperty("模版变量条件")
    private String smsConditions;

    @ApiModelProperty(name = "短信主题")
    private String smsTheme;

    @ApiModelProperty(name = "发送内容")
    private String smsTemplateContent;

    @ApiModelProperty("模版变量条件名称")
    private String smsConditionNames;

    @ApiModelProperty("短信发送开通标志位")
    private Integer smsSendFlag;

    @ApiModelProperty("短信发送时间")
    private String smsSendTime;

    /**
     * This is a boxed Integer, so an omitted value arrives as null rather than as the documented
     * default 0.
     */
    @ApiModelProperty("平台 1 DTP新特药预约 2 示例药房会员管理中心小程序 默认0 都发")
    private Integer platform;

}

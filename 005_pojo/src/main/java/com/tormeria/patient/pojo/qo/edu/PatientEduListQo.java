/*
 * Carries the filter and paging criteria for listing patient education activities, as a Lombok
 * bean with generated accessors and both constructors; it holds no logic, and the all-args
 * constructor takes the fields in declaration order, so reordering them changes its signature.
 */
package com.tormeria.patient.pojo.qo.edu;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientEduListQo {
    @ApiModelProperty(value = "登陆人员id")
    private String userId;
    @ApiModelProperty(value = "开始页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页大小")
    private Integer pageSize;
    @ApiModelProperty(value = "活动主题")
    private String theme;
    @ApiModelProperty(value = "主讲人")
    private String speaker;
    @ApiModelProperty(value = "活动开始时间")
    private String activityStartTime;
    @ApiModelProperty(value = "活动结束时间")
    private String activityEndTime;
    /**
     * brandId and patientEduIds have no Swagger description, unlike the other fields.
     */
    private String brandId;
    @ApiModelProperty(value = "签到状态")
    private Integer signStatus;
    private List<Long> patientEduIds;
    @ApiModelProperty(value = "appCode")
    private String appCode;
    @ApiModelProperty(value = "患者手机号")
    private String mobile;

    /**
     * Its description says 0 is the default and means send on both platforms, while 1 or 2 each
     * picks one.
     */
    @ApiModelProperty(value = "平台 1 DTP新特药预约 2 华安会员管理中心小程序 默认0 都发")
    private Integer platform;



}

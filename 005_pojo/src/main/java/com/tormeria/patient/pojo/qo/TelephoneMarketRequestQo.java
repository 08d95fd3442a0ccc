/*
 * Carries the settings of a telephone marketing campaign: campaign id and time window, store and
 * drug scope, spending threshold, which members and staff handle follow-up calls, task assignment
 * rules and the call script. It holds no logic; Lombok generates accessors, equality, toString and
 * both constructors.
 */
package com.tormeria.patient.pojo.qo;

import com.tormeria.patient.pojo.dto.AccountInfoDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDrugRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketStoreRegDto;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-args constructor takes every field in declaration order, so adding or reordering fields
 * changes its parameter list for callers.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TelephoneMarketRequestQo {
    @ApiModelProperty(value = "登陆人员id")
    private String userId;
    @ApiModelProperty("营销活动主键id")
    private String couponMarketPrimaryId;
    @ApiModelProperty(value = "营销类型")
    private Integer marketType;
    @ApiModelProperty(value = "营销主题")
    private String marketTheme;
    @ApiModelProperty(value = "活动开始时间")
    private String activityStartTime;
    @ApiModelProperty(value = "活动结束时间")
    private String activityEndTime;
    @ApiModelProperty(value = "任务执行天数")
    private Integer duration;
    @ApiModelProperty(value = "生效门店类型")
    private Integer effectStoreType;
    @ApiModelProperty(value = "生效门店")
    private List<CouponMarketStoreRegDto> couponMarketStoreRegDtos;
    @ApiModelProperty(value = "生效药品类型")
    private Integer effectDrugType;
    @ApiModelProperty(value = "生效药品")
    private List<CouponMarketDrugRegDto> couponMarketDrugRegDtos;
    @ApiModelProperty(value = "最低消费门槛金额")
    private String consumeThresholdAmount;
    @ApiModelProperty(value = "回访人员")
    private Integer visitPersonType;
    @ApiModelProperty(value = "回访会员查询条件")
    private PatientInFoListVo visitPatientConditions;
    @ApiModelProperty(value = "回访店员实体")
    private List<AccountInfoDto> visitAssistantIds;
    @ApiModelProperty(value = "店员分配规则")
    private Integer assistantGrantRule;
    @ApiModelProperty(value = "店员最大任务量")
    private Integer assistantTaskCount;
    @ApiModelProperty(value = "会员优先分配规则")
    private Integer patientGrantRule;
    @ApiModelProperty(value = "回访话术指导")
    private String script;

    /**
     * This field, patientIdCount and conditionJson have no ApiModelProperty, so the API docs give
     * them no description.
     */
    private Integer type;
    @ApiModelProperty(value = "生效会员")
    private List<String> couponMarketPatientRegDtos;

    private Integer patientIdCount;

    private String conditionJson;

}

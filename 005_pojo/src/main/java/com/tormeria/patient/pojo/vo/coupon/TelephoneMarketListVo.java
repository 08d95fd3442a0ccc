/*
 * Row object for a telephone-marketing list that is also an Excel export row. Lombok generates its
 * accessors and both constructors, and Swagger annotations describe each field. With EasyPoi, only
 * fields marked @Excel become columns, so ids, raw codes and the member condition stay out of the
 * file.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description : 电话营销列表vo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TelephoneMarketListVo {

    @ApiModelProperty(value = "营销活动主键id")
    private String couponMarketPrimaryId;

    /**
     * 营销主题
     */
    @ApiModelProperty(value = "营销主题")
    @Excel(name = "营销主题")
    private String marketTheme;

    @ApiModelProperty(value = "营销类型")
    private Integer marketType;
    @ApiModelProperty(value = "营销类型")
    @Excel(name = "营销类型")
    private String marketTypeStr;
    @ApiModelProperty(value = "活动时间")
    @Excel(name = "活动时间")
    private String activityTime;
    @ApiModelProperty(value = "会员条件")
    private String patientCondition;
    @ApiModelProperty(value = "应回访会员人数")
    @Excel(name = "应回访会员人数")
    private Integer targetVisitPatientCount;
    @ApiModelProperty(value = "实际回访会员人数")
    @Excel(name = "实际回访会员人数")
    private Integer fatalVisitPatientCount;
    /**
     * Held as a String, so it carries already-formatted progress text; nothing here derives it
     * from the two counts above.
     */
    @ApiModelProperty(value = "回访进度")
    @Excel(name = "回访进度")
    private String visitRatio;
    @ApiModelProperty(value = "活动状态翻译")
    @Excel(name = "活动状态")
    private String activityStatusStr;
    /**
     * Raw status code, kept for the API; the exported column comes from activityStatusStr above.
     */
    @ApiModelProperty(value = "活动状态")
    private Integer activityStatus;
    @ApiModelProperty(value = "创建人")
    @Excel(name = "创建人")
    private String createPerson;
    @ApiModelProperty(value = "创建时间")
    @Excel(name = "创建时间")
    private String createTime;
}

/*
 * Carries the filter and paging input for a follow-up visit list query. Paging fields come from
 * PageVO. The rest narrow results by visit method, visitor, patient, store, time range, call
 * status, visit type and region. Lombok generates the accessors, and Swagger annotations describe
 * most fields.
 */
package com.tormeria.patient.pojo.qo;

import com.tormeria.patient.pojo.vo.page.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@ApiModel("随访列表查询入参")
@Data
public class PatientFollowVisitRecordQO extends PageVO implements Serializable {
    /**
     * 回访方式
     */
    @ApiModelProperty("回访方式  1 电话 2 短信 3 微信")
    private Integer visitMethod;

    /**
     * 回访人
     */
    @ApiModelProperty("回访人")
    private String visitPerson;

    /**
     * 回访人名称
     */
    @ApiModelProperty("回访人名称")
    private String visitPersonName;

    /**
     * 患者id
     */
    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * 患者名称
     */
    @ApiModelProperty("患者名称")
    private String patientName;

    /**
     * 当前用户id
     */
    @ApiModelProperty(
            "当前用户id"
    )
    private String userId;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 回访开始时间
     */
    private String visitStartTime;

    /**
     * 回访结束时间
     */
    private String visitEndTime;

    /**
     * 通话状态
     */
    @ApiModelProperty("通话状态 1 成功 2 成功之外")
    private Integer callStatus;

    /**
     * 回访类型
     */
    @ApiModelProperty("回访类型 1.药品触发|2.药历触发|3.用药脱落|4.自主回访")
    private Integer visitType;

    /**
     * Integer codes with no Swagger annotation, kept beside the single visitType.
     */
    private List<Integer> visitTypes;

    /**
     * 行政区编码
     */
    private String regionCode;

    @ApiModelProperty(name = "所属省编码")
    private String provinceCode;

    @ApiModelProperty(name = "所属市编码")
    private String cityCode;

    @ApiModelProperty(name = "所属区/县编码")
    private String districtCode;

    /**
     * Here 1 and 2 mean DTP and chronic tasks, while splitType in PatientInfoQO uses 1 and 2 for
     * patient and member.
     */
    @ApiModelProperty(name = "DTP任务：1 ；慢病任务：2")
    private Integer splitType;
}

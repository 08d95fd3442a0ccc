/*
 * Carries paging, patient and user ids, a person type, search text and a time range for querying
 * prescription images uploaded by patients. Unset fields stay null and are omitted on output.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 患者上传的处方图  qo
 * </p>
 *
 */
@Getter
@Setter
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DrugOrderImagesQO implements Serializable {

    @ApiModelProperty("当前页")
    private Integer pageIndex;

    @ApiModelProperty("页容量")
    private Integer pageSize;


    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * 人员类型：1：患者；2：会员
     */
    @ApiModelProperty("人员类型：1：患者；2：会员")
    private Integer splitType;

    /**
     * The user id and search content have no Swagger description.
     */
    private String userId;
    private String searchContent;

    /**
     * Only the start time is described. Both bounds are plain Strings, so their format is not
     * checked in this class.
     */
    @ApiModelProperty("查询时间")
    private String queryStartTime;
    private String queryEndTime;
}

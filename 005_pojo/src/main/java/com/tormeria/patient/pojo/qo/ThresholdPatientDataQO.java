/*
 * Serializable paged query for one patient's threshold readings at a store, narrowed by quota
 * group, parent quota, quota and time span.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ThresholdPatientDataQO implements Serializable {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("指标分组id")
    private Integer parentQuotaId;

    @ApiModelProperty("上级指标id")
    private Integer quotaParentId;

    @ApiModelProperty("指标id")
    private Integer quotaId;

    @ApiModelProperty("最近天数，0 为全部")
    private Integer days;

    /**
     * Unlike the string dates in the other query classes, startDay is a java.util.Date, so the
     * JSON mapper's date settings decide how it is read.
     */
    @ApiModelProperty("开始日期")
    private Date startDay;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}

/*
 * Carries the filters for a standard-medication statistics query: store scope, purchase time
 * window, drug selection, paging and a cache switch. Lombok generates accessors, equals/hashCode
 * and both constructors.
 */
package com.tormeria.patient.pojo.vo.patient.statics;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class LsStandardMedicationStaticsQo {

    @ApiModelProperty(value = "门店id")
    private String storeId;

    private String userId;

    @ApiModelProperty(value = "开始页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页大小")
    private Integer pageSize;

    private Boolean isPage;

    /**
     * Bean Validation rejects a null or empty start time whenever this object is validated, and
     * the end time below has the same rule.
     */
    @ApiModelProperty(value = "购药开始时间")
    @NotEmpty
    private String buyDrugStartTime;

    @ApiModelProperty(value = "购药结束时间")
    @NotEmpty
    private String buyDrugEndTime;

    private String daysRange;

    @ApiModelProperty(value = "所属门店ids")
    private List<String> storeIds;

    private List<String> drugCodes;

    @ApiModelProperty(value = "购买药品ids")
    private List<String> drugIds;

    @ApiModelProperty(value = "统计标识：单店统计：1，多店统计：2")
    private String staticFlag;

    /**
     * This is a primitive that defaults to false, so a request that omits it leaves cached results
     * allowed.
     */
    @ApiModelProperty(value = "是否强制查询数据库从而忽略缓存")
    private boolean ignoreCache = false;
}

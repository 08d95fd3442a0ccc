/*
 * Holds filters for a patient order statistics query: paging, a drug purchase time window as
 * strings, and lists of store and drug ids.
 */
package com.tormeria.patient.pojo.vo.patient.statics;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-args constructor takes fields in declaration order, so reordering them changes its
 * signature.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PatientOrderStaticsQo {
    private String userId;
    @ApiModelProperty("开始页")
    private Integer pageIndex;
    @ApiModelProperty("页大小")
    private Integer pageSize;
    private Boolean isPage;
    @ApiModelProperty("购药开始时间")
    private String buyDrugStartTime;
    @ApiModelProperty("购药结束时间")
    private  String buyDrugEndTime;
    @ApiModelProperty("所属门店ids")
    private List<String> storeIds;
    @ApiModelProperty("购买药品ids")
    private List<String> drugIds;
}

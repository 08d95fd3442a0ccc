/*
 * Paged, exportable request for visit statistics, in which stores arrive both as one
 * comma-separated code string and as a list.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class VisitStatisticsVO {
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    @ApiModelProperty(value = "所属门店编码，多个逗号分隔")
    private String belongStoreCode;
    /**
     * storeArray has no Swagger description, and nothing here fills it from belongStoreCode.
     */
    private List<String> storeArray;
    @ApiModelProperty(value = "导出类型 2门店回访 3店员回访 4异常回访")
    private Integer exportFlag;
    private String userId;
}

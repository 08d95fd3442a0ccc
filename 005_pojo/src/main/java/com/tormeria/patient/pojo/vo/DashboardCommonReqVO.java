/*
 * Shared dashboard query with a time-range type, an optional brand id, a row limit and a
 * cache-bypass flag.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Classname DashboardCommonReqVO
 * @Description 页面公共的查询请求
 */
@Data
public class DashboardCommonReqVO {
    private String brandId;
    @ApiModelProperty(value = "查询类型,1/2/3/4/5分别对应今天,昨天,近7天,近30天,自定义,如果是自定义,则需要输入startDate和endDate")
    @NotNull(message = "查询类型不能为空")
    private Integer queryType;
    @ApiModelProperty(value = "数据取多少条,即页大小")
    private Integer pageSize;
    /**
     * Primitive boolean, so it stays false unless the request sets it.
     */
    @ApiModelProperty(value = "是否强制查询数据库从而忽略缓存")
    private boolean ignoreCache = false;
}

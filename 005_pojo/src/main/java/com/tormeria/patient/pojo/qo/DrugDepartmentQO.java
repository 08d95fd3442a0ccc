/*
 * Carries paging and filter values for a department list query. Every field is a boxed type, so an
 * unset value stays null and is left out when Jackson serializes the object.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 科室表  qo
 * </p>
 *
 */
@Getter
@Setter
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
public class DrugDepartmentQO implements Serializable {

    /**
     * This is an Integer rather than an int, so a request without a page number leaves it null
     * instead of zero.
     */
    @ApiModelProperty("当前页")
    private Integer pageIndex;

    @ApiModelProperty("页容量")
    private Integer pageSize;

    @ApiModelProperty("科室名称")
    private String departmentName;

    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;
}

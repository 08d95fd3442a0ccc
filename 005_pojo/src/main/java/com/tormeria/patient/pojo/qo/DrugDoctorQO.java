/*
 * Carries paging values and doctor, department and hospital name filters for a doctor list query.
 * All fields are boxed or String, so any left unset stay null, and Jackson omits them on output.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 医生信息qo
 * </p>
 *
 */
@Getter
@Setter
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DrugDoctorQO implements Serializable {

    @ApiModelProperty("当前页")
    private Integer pageIndex;

    @ApiModelProperty("页容量")
    private Integer pageSize;

    @ApiModelProperty("医生名称")
    private String doctorName;

    /**
     * Department and hospital are plain name Strings, not ids, so this object holds no link
     * between them.
     */
    @ApiModelProperty("科室名称")
    private String departmentName;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;
}

/*
 * Carries paging, a hospital name, region codes and a status for a hospital list query. Lombok
 * generates the getters and setters, and null fields are dropped by Jackson when serializing.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 医院表  qo
 * </p>
 *
 */
@Getter
@Setter
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DrugHospitalQO  implements Serializable {

    @ApiModelProperty("当前页")
    private Integer pageIndex;

    @ApiModelProperty("页容量")
    private Integer pageSize;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    /**
     * The province and city codes are independent Strings. Nothing here checks that the city
     * belongs to the province.
     */
    @ApiModelProperty("省Code")
    private String provinceCode;

    @ApiModelProperty("市Code")
    private String cityCode;

    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;

}

/*
 * Create-or-update payload for a hospital, giving its code, name and district, the person who
 * entered it and its status.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugMainHospatlVO {
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    /**
     * hospitalCode is a free string, and nothing here checks that it is unique.
     */
    @ApiModelProperty(value = "医院编码")
    private String hospitalCode;
    @ApiModelProperty(value = "医院名称")
    private String hospitalName;
    @ApiModelProperty(value = "医院地区")
    private String hospitalDistrict;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;
}

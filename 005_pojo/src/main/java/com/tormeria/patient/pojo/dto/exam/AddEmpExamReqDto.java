/*
 * Adds employees to an exam, either listed by id or chosen by the filter fields below.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class AddEmpExamReqDto {
    @ApiModelProperty("考试id")
    private String id;

    /**
     * Starts as an empty list rather than null; left empty, employees are selected by the filters.
     */
    @ApiModelProperty("参加考试的员工id，为空时按下列条件全选")
    private List<String> empIds = new ArrayList<>();

    @ApiModelProperty("品牌id")
    private String brandId;

    /**
     * Store and role ids each arrive as one comma-separated string.
     */
    @ApiModelProperty("门店id(逗号分隔)")
    private String storeId;

    @ApiModelProperty("员工名称")
    private String accountName;

    @ApiModelProperty("手机号")
    private String telephone;

    @ApiModelProperty("角色id(逗号分隔)")
    private String roleIds;
}

/*
 * Holds a contract category save request: name, id, user and brand ids.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SaveContractClassConfigVo {

    /**
     * Bean validation rejects null, empty or whitespace-only names.
     */
    @ApiModelProperty("分类名")
    @NotBlank(message = "名称不能为空")
    private String contractClassName;

    @ApiModelProperty("分类id")
    private Integer contractClassConfigId;

    private String userId;

    private String pharmaceuticalId;

}

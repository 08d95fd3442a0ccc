/*
 * Carries one contract class for create or update, with Lombok-generated accessors, toString,
 * equals and hashCode.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.validation.constraints.NotBlank;

/**
 * 合约分类配置
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ContractClassConfigVo {


    /**
     * NotBlank rejects null, empty and whitespace-only names, but only when Bean Validation runs
     * on this object.
     */
    @NotBlank(message = "名称不能为空")
    @ApiModelProperty(value = "分类名")
    private String contractClassName;

    @ApiModelProperty(value = "分类id")
    private Integer contractClassConfigId;

    private String userId;

    private String pharmaceuticalId;
}

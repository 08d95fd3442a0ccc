/*
 * A brand save or update request whose NotBlank rules reject null, empty or whitespace-only name,
 * code and creator values once bean validation runs.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * Lombok generates the accessors, equals, hashCode and toString; id alone has no NotBlank rule, so
 * it may be absent.
 */
@Data
@ApiModel("品牌新增参数")
public class PharmaceuticalCompanySaveOrUpdateBO {
    /**
     * 品牌id
     */
    @ApiModelProperty("品牌id")
    private String id;

    /**
     * 品牌名称
     */
    @ApiModelProperty("品牌名称")
    @NotBlank(message = "品牌名称不能为空")
    private String pharmaceuticalCompanyName;

    /**
     * 品牌编码
     */
    @ApiModelProperty("品牌编码")
    @NotBlank(message = "品牌编码不能为空")
    private String pharmaceuticalCode;

    /**
     * 品牌创建人:当前用户id
     */
    @ApiModelProperty("品牌创建人:当前用户id")
    @NotBlank(message = "品牌创建人不能为空")
    private String createPerson;

}

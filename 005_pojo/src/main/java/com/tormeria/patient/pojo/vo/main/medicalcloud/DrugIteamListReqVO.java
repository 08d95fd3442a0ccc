/*
 * Request filter for listing the drug items of one pharmacy, with optional search text and brand
 * id.
 */
package com.tormeria.patient.pojo.vo.main.medicalcloud;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class DrugIteamListReqVO {

    @ApiModelProperty("搜索参数:药品编号/药品名称/药品商品编号")
    private String searchParams;
    @ApiModelProperty("药房品牌Id")
    private String pharmaceuticalCompanyId;
    /**
     * Bean validation rejects null, empty or whitespace-only values here.
     */
    @ApiModelProperty("药房id")
    @NotBlank(message = "药房id不能为空")
    private String drugStoreId;

}

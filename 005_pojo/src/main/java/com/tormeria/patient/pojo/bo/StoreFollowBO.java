/*
 * Holds a store's brand appCode and id, plus two follow-up switches.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方所属门店的品牌及回访设置
 */
@Data
public class StoreFollowBO {
    @ApiModelProperty("品牌appCode")
    private String appCode;

    @ApiModelProperty("品牌id")
    private String pharmaceuticalCompanyId;

    /**
     * Only 1 is described, meaning enabled; the same holds for chronicAffairsStatus.
     */
    @ApiModelProperty("药事回访状态 1 开启")
    private Integer pharmaceuticalAffairsStatus;

    @ApiModelProperty("慢病回访状态 1 开启")
    private Integer chronicAffairsStatus;
}

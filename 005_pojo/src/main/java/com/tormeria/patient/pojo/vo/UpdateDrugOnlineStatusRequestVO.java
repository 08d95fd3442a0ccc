/*
 * Request to put drug items online or take them offline. Bean validation rejects a null id list or
 * a null status, and the operator id is carried alongside.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 药品上架/下架
 */
@ApiModel("药品上架/下架")
@Getter
@Setter
public class UpdateDrugOnlineStatusRequestVO {

    @NotNull(message = "药品id不能为空")
    @ApiModelProperty("药品id")
    private List<String> drugItemIds;

    /**
     * Not validated, so it may be null.
     */
    private String optionUserId;

    @NotNull(message = "药品上架/下架状态不能为空")
    @ApiModelProperty("上架状态-1下架1上架")
    private Integer onlineStatus;
}

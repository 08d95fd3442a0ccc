/*
 * Request model for setting the three switches on a batch of drug follow-up records. Every field
 * is @NotNull, and Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

@ApiModel("回访药品批量设置开关")
@Data
public class FollowDrugUpdateSwitchVO {
    /**
     * 药品回访id列表
     */
    @ApiModelProperty("药品回访id列表")
    @NotNull(message = "药品回访不能空")
    private List<String> followDrugIdList;
    /**
     * 用药指导开关
     */
    @NotNull(message = "用药指导开关不能为空")
    private Integer drugGuideSwitch;
    /**
     * 复购开关
     */
    @NotNull(message = "复购开关不能为空")
    private Integer rebuySwitch;

    @ApiModelProperty("过药回访开关")
    @NotNull(message = "过药回访开关不能为空")
    private Integer overDoseSwitch;
}

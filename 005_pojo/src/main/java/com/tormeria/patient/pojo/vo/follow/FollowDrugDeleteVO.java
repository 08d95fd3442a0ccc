/*
 * Request listing the ids of follow-up drugs to delete. The ids are Integer here, unlike the
 * String ids elsewhere, and Lombok Data generates the accessors.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "删除回访药品")
@Data
public class FollowDrugDeleteVO {

    @ApiModelProperty(value = "回访id列表")
    private List<Integer> ids;

}

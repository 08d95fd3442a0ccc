/*
 * Carries one label's id, name and on/off status as a plain bean; Lombok supplies the accessors
 * and both constructors.
 */
package com.tormeria.patient.pojo.vo.label;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CategoryConditionVo {
    @ApiModelProperty(value = "标签id")
    private String labelId;
    @ApiModelProperty(value = "标签名称")
    private String labelName;
    /**
     * Starts false when built with the no-argument constructor; Lombok names its getter
     * isStatus().
     */
    @ApiModelProperty(value = "标签状态")
    private boolean status =false;
}

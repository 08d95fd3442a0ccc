/*
 * Holds one member rule as a Lombok bean with accessors, equality, toString and both constructors;
 * the all-args constructor takes fields in declaration order, so reordering them changes its
 * signature.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@Data
public class MemberRuleVo {

    @ApiModelProperty(value = "规则code")
    private String ruleCode;

    @ApiModelProperty(value = "场景类型")
    private Integer sceneType;

    @ApiModelProperty(value = "规则名称")
    private String ruleName;

    @ApiModelProperty(value = "规则类型")
    private Integer ruleType;

    @ApiModelProperty(value = "规则值")
    private String ruleValue;

    /**
     * Both bounds are strings, so range checks must parse them.
     */
    @ApiModelProperty(value = "规则最小值")
    private String ruleLowValue;

    @ApiModelProperty(value = "规则最大值")
    private String ruleUpValue;

    @ApiModelProperty(value = "标签名称")
    private String tagName;

}

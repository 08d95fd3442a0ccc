/*
 * Wraps a list of member rules as one Lombok response bean.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@Data
public class MemberTagRuleVo {

    /**
     * Null when built with the no-args constructor.
     */
    @ApiModelProperty(value = "返回实体")
    private List<MemberRuleVo> memberRuleVos;
}

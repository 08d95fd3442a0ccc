/*
 * Bundles a login user id, a store id and a list of MemberRuleVo entries for a rule update, with
 * Lombok accessors.
 */
package com.tormeria.patient.pojo.qo.portrait;

import com.tormeria.patient.pojo.vo.portrait.MemberRuleVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberUpdateRuleQo {
    @ApiModelProperty("登录人id")
    private String userId;

    @ApiModelProperty("门店id")
    private String storeId;

    /**
     * Lombok's setter and constructor keep the list reference as passed, and a null list is not
     * rejected.
     */
    @ApiModelProperty("规则实体")
    private List<MemberRuleVo> memberRuleVos;
}

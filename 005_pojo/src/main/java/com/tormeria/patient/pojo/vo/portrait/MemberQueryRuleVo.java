/*
 * Groups a store id with the list of MemberRuleVo rule entries for that store, with Lombok
 * generating accessors and constructors.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberQueryRuleVo {
 /**
 * 门店id
 */
 @ApiModelProperty(value = "门店id")
 private String storeId;
 /**
 * 规则实体
 */
 @ApiModelProperty(value = "规则实体")
 private List<MemberRuleVo> memberRuleVos;
}

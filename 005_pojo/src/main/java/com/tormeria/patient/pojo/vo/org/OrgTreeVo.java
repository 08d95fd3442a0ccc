/*
 * Value object pairing an int count with a list of OrgInfoVo entries; Lombok supplies the
 * accessors and both constructors.
 */
package com.tormeria.patient.pojo.vo.org;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrgTreeVo {
    @ApiModelProperty(value="数量")
    private int total;
    @ApiModelProperty(value="组织机构数据")
    private List<OrgInfoVo> orgInfoVos;
}

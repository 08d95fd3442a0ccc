/*
 * One node of an organization tree; children holds nested nodes of the same type, so a whole tree
 * can be sent as one object.
 */
package com.tormeria.patient.pojo.vo.org;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class OrgInfoVo {
    @ApiModelProperty(value = "组织id")
    private String id;
    @ApiModelProperty(value = "上级组织id")
    private String parentId;
    @ApiModelProperty(value = "组织名称")
    private String orgName;
    @ApiModelProperty(value = "组织编码")
    private String orgId;
    @ApiModelProperty(value = "负责人")
    private String headName;
    @ApiModelProperty(value = "负责人电话")
    private String headTelephone;
    @ApiModelProperty(value = "层级")
    private Integer level;
    /**
     * Lombok's toString, equals and hashCode recurse through children, so a node placed inside its
     * own subtree would overflow the stack.
     */
    @ApiModelProperty(value = "下级组织")
    private List<OrgInfoVo> children;
}

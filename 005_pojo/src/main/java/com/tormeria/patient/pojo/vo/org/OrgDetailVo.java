/*
 * Detail view of one organization: record id, code, name, parent id and name, head contact,
 * remark, level and brand.
 */
package com.tormeria.patient.pojo.vo.org;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrgDetailVo {
    /**
     * patientOrgId is the record id while orgId is the organization code, so the two are not
     * interchangeable.
     */
    @ApiModelProperty(value = "组织id")
    private String patientOrgId;
    @ApiModelProperty(value = "上级组织id")
    private String parentId;
    @ApiModelProperty(value = "上级组织名称")
    private String parentName;
    @ApiModelProperty(value = "组织名称")
    private String orgName;
    @ApiModelProperty(value = "组织编码")
    private String orgId;
    @ApiModelProperty(value = "负责人")
    private String headName;
    @ApiModelProperty(value = "负责人电话")
    private String headTelephone;
    @ApiModelProperty(value = "备注")
    private String remark;
    /**
     * The level is a nullable Integer.
     */
    @ApiModelProperty(value = "层级")
    private Integer level;
    @ApiModelProperty(value = "品牌id")
    private String brandId;
}

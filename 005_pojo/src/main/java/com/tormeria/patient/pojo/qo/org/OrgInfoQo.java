/*
 * Input object for changing an organisation record, holding its ids, parent link, name, head
 * contact details, level and brand. Lombok generates accessors and both constructors, and the
 * all-arguments constructor takes the fields in declaration order.
 */
package com.tormeria.patient.pojo.qo.org;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 机构修改入参
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrgInfoQo {
    @ApiModelProperty("用户id")
    private String userId;
    @ApiModelProperty("主键id")
    private String patientOrgId;
    @ApiModelProperty("父机构id")
    private String parentId;
    @ApiModelProperty("机构名称")
    private String orgName;
    @ApiModelProperty("机构id")
    private String orgId;
    @ApiModelProperty("负责人姓名")
    private String headName;
    @ApiModelProperty("负责人手机号")
    private String headTelephone;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Boxed Integer, so it stays null when no level is supplied.
     */
    @ApiModelProperty("层级")
    private Integer level;
    @ApiModelProperty("父机构姓名")
    private String parentName;
    @ApiModelProperty("品牌id")
    private String brandId;
}

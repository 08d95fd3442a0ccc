/*
 * Maps one organization node of ps_patient_org, where parentId and level place it in a tree under
 * a brand and brandId names that brand. The String key has no generator, so callers assign it.
 * Lombok @Getter and @Setter are used, so there is no value-based equals or hashCode.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 机构，品牌机构 parentId 为 0、level 为 1
 */
@Getter
@Setter
@Table(name = "ps_patient_org")
public class PatientOrg {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    private String patientOrgId;

    /**
     * The Java name differs from the column: brandId is read from and written to
     * pharmaceutical_id.
     */
    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String brandId;

    /**
     * A brand node holds "0" here, and every other node holds the id of the node above it.
     */
    @ApiModelProperty("上级机构id")
    @Column(name = "parent_id")
    private String parentId;

    @ApiModelProperty("机构名称")
    @Column(name = "org_name")
    private String orgName;

    /**
     * This is the organization code in column org_id, separate from the patientOrgId key.
     */
    @ApiModelProperty("机构编码")
    @Column(name = "org_id")
    private String orgId;

    @ApiModelProperty("负责人")
    @Column(name = "head_name")
    private String headName;

    @ApiModelProperty("负责人电话")
    @Column(name = "head_telephone")
    private String headTelephone;

    @ApiModelProperty("备注")
    @Column(name = "remark")
    private String remark;

    @ApiModelProperty("层级")
    @Column(name = "level")
    private Integer level;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
}

/*
 * Maps one drug group row of ps_group_manage_info, owned by a brand, together with an operator id
 * that is carried on the object but not persisted.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 药品分组
 */
@Getter
@Setter
@Table(name = "ps_group_manage_info")
public class GroupManageInfo {
    @ApiModelProperty("主键(雪花id)")
    @Id
    @Column(name = "id")
    private String id;

    @ApiModelProperty("组名")
    @Column(name = "group_name")
    private String groupName;

    /**
     * The Java name differs from the column: companyId is read from and written to
     * pharmaceutical_id, the same column PatientOrg exposes as brandId.
     */
    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String companyId;

    @ApiModelProperty("操作人id")
    @Transient
    private String userId;

    @ApiModelProperty("数据状态 1 正常")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty("创建人")
    @Column(name = "create_person")
    private String createPerson;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
}

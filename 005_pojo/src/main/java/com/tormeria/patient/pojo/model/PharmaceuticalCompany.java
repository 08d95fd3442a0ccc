/*
 * Maps one brand row from ps_pharmaceutical_company: display name, manager, code, remark, status,
 * creator, app code and timestamps. @Data generates accessors and value-based equals and hashCode
 * over all fields, the id included.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_pharmaceutical_company")
public class PharmaceuticalCompany {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "主键")
    private String pharmaceuticalCompanyId;

    @Column(name = "pharmaceutical_company_name")
    @ApiModelProperty(value = "品牌名称")
    private String pharmaceuticalCompanyName;

    @Column(name = "pharmaceutical_manager")
    @ApiModelProperty(value = "品牌负责人")
    private String pharmaceuticalManager;

    @Column(name = "pharmaceutical_code")
    @ApiModelProperty(value = "品牌编码")
    private String pharmaceuticalCode;

    @Column(name = "remark")
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Integer rather than int, so an unset status stays null instead of defaulting to 0, which is
     * neither documented value.
     */
    @Column(name = "status")
    @ApiModelProperty(value = "状态1:启用;-1:禁用")
    private Integer status;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * Records who created the brand; there is no matching column for who last updated it, only the
     * update time.
     */
    @Column(name = "create_by")
    @ApiModelProperty(value = "品牌创建人")
    private String createBy;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "app_code")
    @ApiModelProperty(value = "应用code")
    private String appCode;
}

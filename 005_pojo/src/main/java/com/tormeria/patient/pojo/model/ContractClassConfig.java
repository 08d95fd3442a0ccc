/*
 * Maps one contract category defined for a brand, with a name and a status.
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
@Table(name = "ps_contract_class_config")
public class ContractClassConfig {
    /**
     * The Java field is contractClassConfigId but the column is id. SQL written against columns
     * uses id, while bean code and Lombok accessors use the longer name.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer contractClassConfigId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "contract_class_name")
    @ApiModelProperty(value = "合约分类名称")
    private String contractClassName;

    @Column(name = "pharmaceutical_id")
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;
}

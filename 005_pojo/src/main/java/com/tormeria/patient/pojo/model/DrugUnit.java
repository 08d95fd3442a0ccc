/*
 * Maps one row of ps_drug_unit: a unit code and name with a unit type, plus the bookkeeping
 * columns version, remark, date_sign and row_id.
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
@Table(name = "ps_drug_unit")
public class DrugUnit {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String drugUnitId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "version")
    private Long version;

    @Column(name = "remark")
    private String remark;

    @Column(name = "date_sign")
    private String dateSign;

    @Column(name = "row_id")
    private Integer rowId;

    @Column(name = "unit_code")
    @ApiModelProperty(value = "单位编码")
    private String unitCode;

    @Column(name = "unit_name")
    @ApiModelProperty(value = "单位名称")
    private String unitName;

    /**
     * Holds one of the four kinds listed (stock, whole package, smallest billing, dose) as an
     * Integer. This class does not fix which number stands for which kind.
     */
    @Column(name = "unit_type")
    @ApiModelProperty(value = "单位类型（库存/整包装/最小计费/剂量）")
    private Integer unitType;
}

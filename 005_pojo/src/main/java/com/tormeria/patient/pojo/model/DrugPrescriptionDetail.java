/*
 * Maps one drug line of a prescription, linked to its header by mainId and to an order by orderId.
 * It holds dosing, frequency, usage, duration, quantity, pricing and two reminder dates. Lombok
 * @Data supplies equals, hashCode and toString over all fields, so changing any field changes the
 * hash of an instance already in a hash set.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_drug_prescription_detail")
public class DrugPrescriptionDetail {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String drugPrescriptionDetailId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "remark")
    private String remark;

    @Column(name = "drug_id")
    @ApiModelProperty(value = "药品ID")
    private String drugId;

    @Column(name = "drug_name")
    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @Column(name = "arcim_code")
    @ApiModelProperty(value = "HIS医嘱编码")
    private String arcimCode;

    @Column(name = "frequency_id")
    @ApiModelProperty(value = "频次ID")
    private String frequencyId;

    @Column(name = "frequency_desc")
    @ApiModelProperty(value = "频次描述")
    private String frequencyDesc;

    @Column(name = "usage_id")
    @ApiModelProperty(value = "用法ID")
    private String usageId;

    @Column(name = "usage_desc")
    @ApiModelProperty(value = "用法描述")
    private String usageDesc;

    @Column(name = "drug_spec")
    @ApiModelProperty(value = "药品规格")
    private String drugSpec;

    @Column(name = "main_id")
    @ApiModelProperty(value = "医嘱主表ID")
    private String mainId;

    @Column(name = "store_id")
    private String storeId;

    /**
     * The single dose is text with its unit in measureUnitName, while the amount has its own
     * amountUnit. The dose and the dispensed quantity can therefore be in different units.
     */
    @Column(name = "single_dose")
    @ApiModelProperty(value = "单次剂量")
    private String singleDose;

    @Column(name = "duration")
    @ApiModelProperty(value = "疗程（天）")
    private Integer duration;

    /**
     * The quantity is a floating-point Double while the prices are exact BigDecimal values. No
     * total is computed here, so totalPrice is stored as given and need not equal unitPrice times
     * amount.
     */
    @Column(name = "amount")
    @ApiModelProperty(value = "取药量")
    private Double amount;

    @Column(name = "amount_unit")
    @ApiModelProperty(value = "取药量单位")
    private String amountUnit;

    @Column(name = "doc_remark")
    @ApiModelProperty(value = "医生备注")
    private String docRemark;

    @Column(name = "manufacturer")
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    @Column(name = "product_batch_num")
    @ApiModelProperty(value = "批号")
    private String productBatchNum;

    @Column(name = "measure_unit_name")
    @ApiModelProperty(value = "剂量单位")
    private String measureUnitName;

    @Column(name = "order_id")
    @ApiModelProperty(value = "订单id")
    private String orderId;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "unit_price")
    @ApiModelProperty(value = "单价")
    private BigDecimal unitPrice;

    @Column(name = "total_price")
    @ApiModelProperty(value = "总价")
    private BigDecimal totalPrice;

    /**
     * Both reminder dates are nullable and are not derived here. Duration in days is stored
     * alongside them, but nothing in this class computes a reminder from it.
     */
    @Column(name = "buy_drug_remind_date")
    @ApiModelProperty(value = "购药提醒日期")
    private Date buyDrugRemindDate;

    @Column(name = "rebuy_drug_remind_date")
    @ApiModelProperty(value = "复购提醒日期")
    private Date rebuyDrugRemindDate;
}

/*
 * Maps one row of ps_patient_consumption_details: a drug a patient bought in an order at a store.
 * It records the drug's identity, the prescribing hospital and doctor, the quantity and the amount
 * as text columns beside the patient and order ids.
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
@Table(name = "ps_patient_consumption_details")
public class PatientConsumptionDetails {
    /**
     * This Long key is filled by the database identity column on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Long id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * The order id is a String. Several rows can share one order, one row per drug.
     */
    @Column(name = "order_id")
    @ApiModelProperty(value = "订单号")
    private String orderId;

    @Column(name = "drug_id")
    @ApiModelProperty(value = "药品ID")
    private String drugId;

    @Column(name = "drug_name")
    @ApiModelProperty(value = "药品名称")
    private String drugName;

    /**
     * Product code, name, spec, manufacturer and approval number sit in their own columns next to
     * drugId, so reading a line needs no lookup of the drug.
     */
    @Column(name = "product_code")
    @ApiModelProperty(value = "药品商品编号")
    private String productCode;

    @Column(name = "drug_spec")
    @ApiModelProperty(value = "药品规格")
    private String drugSpec;

    @Column(name = "manufacturer")
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    @Column(name = "drug_approval_number")
    @ApiModelProperty(value = "药品批准文号")
    private String drugApprovalNumber;

    /**
     * Described as a quantity but stored as a String, so it must be parsed before any arithmetic.
     */
    @Column(name = "single_dose")
    @ApiModelProperty(value = "数量")
    private String singleDose;

    /**
     * The amount is a String, so totals across rows need parsing first. A blank or non-numeric
     * value makes that parse fail.
     */
    @Column(name = "order_amount")
    @ApiModelProperty(value = "订单金额")
    private String orderAmount;

    /**
     * The hospital and doctor are stored as names, not ids, so they keep the text written with the
     * row.
     */
    @Column(name = "pres_hospital_name")
    @ApiModelProperty(value = "开方医院名称")
    private String presHospitalName;

    @Column(name = "pres_doctor_name")
    @ApiModelProperty(value = "开单医生姓名")
    private String presDoctorName;

    /**
     * The store id and store name are both stored, so the name is the one written when the row was
     * created.
     */
    @Column(name = "store_id")
    @ApiModelProperty(value = "消费门店id")
    private String storeId;

    @Column(name = "store_name")
    @ApiModelProperty(value = "消费门店名称")
    private String storeName;
}

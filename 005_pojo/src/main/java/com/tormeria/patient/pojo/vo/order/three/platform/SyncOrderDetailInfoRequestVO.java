/*
 * Describes one drug line of a synced order: drug identity and codes, dosing frequency, usage and
 * unit, quantity and prices, plus patient contact and the owning order id. Lombok supplies only
 * getters and setters, so equality stays identity-based.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class SyncOrderDetailInfoRequestVO {
    private String drugPrescriptionDetailId;

    private Date createTime;

    private Date updateTime;

    private String remark;

    private String drugId;

    private String drugName;

    private String arcimCode;

    private String frequencyId;

    private String frequencyDesc;

    private String measureUnitId;

    private String measureUnitName;

    private String usageId;

    private String usageDesc;

    private String drugSpec;

    private String mainId;

    private String storeId;

    private String singleDose;

    private Integer duration;

    /**
     * Amounts and prices are strings, so any arithmetic on them needs parsing first.
     */
    private String amount;

    private String amountUnit;

    private String docRemark;

    private String unitPrice;

    private String totalPrice;

    private String manufacturer;

    private Boolean tyFlag;

    private String batchNum;

    private String patientMobilePhone;

    private String patientIdCard;

    private String orderId;
}

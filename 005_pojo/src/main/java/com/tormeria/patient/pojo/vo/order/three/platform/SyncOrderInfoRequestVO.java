/*
 * Top-level payload for syncing one drug order. It holds scalar order fields such as ids, type
 * codes, status and money amounts, plus nested detail lines, payment entries, patient info, store
 * info and prescription. Lombok setters store the given references directly, so later changes to a
 * passed list show through.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

@Getter
@Setter
public class SyncOrderInfoRequestVO {
    private String drugOrderId;

    private Date createTime;

    private Date updateTime;

    private String presChannelOrderId;

    private String storeCode;

    private Integer orderMainType;

    private Integer orderLogisticsType;

    private String logisticsOrderId;

    private String orderSeq;

    private Integer status;

    /**
     * The money fields are strings while refundTime is a Date; parse amounts before comparing or
     * summing them.
     */
    private String totalDrugAmount;

    private String orderAmount;

    private String payAmount;

    private Date refundTime;

    private String salesmanId;

    private String grossProfit;

    private String idCardNo;

    private String memberNo;

    private String medicalType;

    private String memberName;

    private String memberType;

    private String coordinatedPay;

    /**
     * Each line carries its own orderId; nothing in this class ties it to drugOrderId.
     */
    private List<SyncOrderDetailInfoRequestVO> detailInfos;

    private List<SyncOrderPayTypeRequestVO> payTypes;

    private SyncOrderPatientInfoRequestVO patientInfo;

    private SyncOrderStoreRequestVO storeInfo;

    private SyncOrderPrescriptionRequestVO prescriptionRequestVO;


}

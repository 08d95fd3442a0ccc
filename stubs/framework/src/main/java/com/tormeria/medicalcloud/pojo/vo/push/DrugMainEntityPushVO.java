// Stand-in for the maker's medical-cloud library (not served by any registry): only the members this project calls.
package com.tormeria.medicalcloud.pojo.vo.push;

import java.util.Date;

import lombok.Data;

/** Prescription head pushed to / received from the prescription-circulation platform. */
@Data
public class DrugMainEntityPushVO {

    private String xId;
    private Date xCreateTime;
    private Date xUpdateTime;
    private String appCode;
    private String transactionId;
    private Integer itemStatus;
    private Integer status;
    private Integer refundStatus;
    private Integer prescriptionSource;
    private Integer prescriptionType;
    private Integer presType;
    private String remark;
    private String presOrgan;
    private String presOrganName;
    private String organId;
    private String presDeptName;
    private String presHisDeptCode;
    private String presDoctorName;
    private String presDoctorCode;
    private Integer drugSpeciesNum;
    private String patientId;
    private String patientNo;
    private String patientName;
    private String patientCredNo;
    private String patientPhone;
    private Integer patientAge;
    private Integer patientGender;
    private Date failureTime;
    private String storeId;
    private Integer orderType;

    public String getxId() {
        return xId;
    }

    public void setxId(String xId) {
        this.xId = xId;
    }

    public Date getxCreateTime() {
        return xCreateTime;
    }

    public void setxCreateTime(Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public Date getxUpdateTime() {
        return xUpdateTime;
    }

    public void setxUpdateTime(Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }
}

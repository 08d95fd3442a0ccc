/*
 * Patient profile attached to a synced order: identity, contact, birth date, an address split into
 * name and code pairs for province, city and district, medical insurance data, archive audit
 * fields, and loyalty totals. It has plain getters and setters only.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class SyncOrderPatientInfoRequestVO {
    private String patientInfoId;

    private Date createTime;

    private Date updateTime;

    private String patientName;

    private String patientHeadPortrait;

    private String patientJob;

    private String patientPhone;

    private String patientMemberNo;

    private Integer patientSex;

    private String patientIdCard;

    private Date patientBirthday;

    private String province;

    private String provinceCode;

    private String city;

    private String cityCode;

    private String district;

    private String districtCode;

    private String detailAddress;

    private Integer status;

    private String socialSecurityNo;

    /**
     * This medicalType is an Integer, while the order's medicalType is a String, so copying
     * between them needs conversion.
     */
    private Integer medicalType;

    private String medicalCarCode;

    private String medicalRegion;

    private String archivesCreatePerson;

    private Date archivesCreateTime;

    private String archivesModifyPerson;

    private Date archivesModifyTime;

    private Integer cardIntegral;

    private Double consumeTotalMoney;

}

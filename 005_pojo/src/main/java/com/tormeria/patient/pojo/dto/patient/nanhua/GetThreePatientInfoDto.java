package com.tormeria.patient.pojo.dto.patient.nanhua;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated. There is no equals, hashCode or toString, so instances
 * compare by identity.
 */
@Getter
@Setter
public class GetThreePatientInfoDto {

    /**
     * patientName : string
     * patientPhone : string
     * patientIDCard : string
     * patientSex : string
     * patientBirthDay : string
     * patientAge : 0
     * patientVisitNo : string
     * patientMemberNo : string
     * storeCode : string
     * storeName : string
     * salePersonPhone : string
     * salePersonName : string
     * consumeTotalMoney : 0
     * accountMoney : 0
     * cardIntegral : 0
     * medicalType : 0
     * medicalCarCode : string
     * socialSecurityNo : string
     * patientJob : string
     * province : string
     * provinceCode : string
     * city : string
     * cityCode : string
     * district : string
     * districtCode : string
     * detailAddress : string
     */

    private String patientName;
    private String patientPhone;
    private String patientIDCard;
    private String patientSex;
    /**
     * Spelled patientBirthDay, unlike patientBirthday in CouponMarketPatientInfoDto, so copying
     * between them by property name leaves it unset.
     */
    private String patientBirthDay;
    private Integer patientAge;
    private String patientVisitNo;
    private String patientMemberNo;
    private String storeCode;
    private String storeName;
    private String salePersonPhone;
    private String salePersonName;
    /**
     * Money values are Double while cardIntegral is BigDecimal. All numeric fields are wrapper
     * types and may be null.
     */
    private Double consumeTotalMoney;
    private Double accountMoney;
    private BigDecimal cardIntegral;
    private Integer medicalType;
    private String medicalCarCode;
    private String socialSecurityNo;
    private String patientJob;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String detailAddress;

}

/*
 * Carries one patient's identity, contact, address, store and ICD code and name data as a Lombok
 * bean with getters, setters, equals, hashCode, toString and both constructors.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WxPatientInfoDto {

    @ApiModelProperty("详细地址")
    private   String  detailAddress;

    private   String  icdCodes;

    private   String  icdNames;

    private   String  patientIdCard;

    private   String  patientInfoId;

    private   String  patientName;

    private   String  patientPhone;

    /**
     * Sex and age are boxed Integers, so they can stay null when unknown instead of defaulting to
     * 0.
     */
    private   Integer patientSex;

    private   String  patientStoreCode;

    private   String  patientStoreId;

    private   String  patientStoreName;

    private   Integer  age;

}

/*
 * Holds one patient record as sent to the entry/update API: personal and contact details, an
 * address kept as name/code pairs per level, insurance and membership data, and the owning store.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString, so the class has no
 * hand-written methods. When the object goes through bean validation, @NotBlank rejects a name,
 * phone or store id that is null, empty or only whitespace. The other fields have no constraints
 * and may be null.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;


@Data
public class PatientInformationEntryVO {

    /**
     * Not validated, so a request may leave it null.
     */
    @ApiModelProperty(value = "id" )
    private String patientInfoId;

    @ApiModelProperty(value = "患者姓名" )
    @NotBlank(message = "患者姓名不能为空")
    private String patientName;

    @ApiModelProperty(value = "患者头像" )
    private String patientHeadPortrait;

    @ApiModelProperty(value = "患者职业" )
    private String patientJob;

    @ApiModelProperty(value = "患者电话")
    @NotBlank(message = "患者电话不能为空")
    private String patientPhone;

    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;

    /**
     * Per its label, 1 is male and 2 is female; nothing here enforces that range.
     */
    @ApiModelProperty(value = "患者性别1男2女")
    private Integer patientSex;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    /**
     * Kept as free text, so no date format is checked at this layer.
     */
    @ApiModelProperty(value = "患者生日")
    private String patientBirthday;

    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "省级code")
    private String provinceCode;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "市级code")
    private String cityCode;

    @ApiModelProperty(value = "区")
    private String district;

    @ApiModelProperty(value = "区域code")
    private String districtCode;

    @ApiModelProperty(value = "详细地址")
    private String detailAddress;

    @ApiModelProperty(value = "社保卡号")
    private String socialSecurityNo;

    /**
     * One entry per disease ICD code; the list can be null or empty because it is not constrained.
     */
    @ApiModelProperty(value = "病种icd编号集合")
    private List<String> icdCodes;

    @ApiModelProperty(value = "建档人" )
    private String archivesCreatePerson;

    @ApiModelProperty(value = "修改档案人")
    private String archivesModifyPerson;

    @ApiModelProperty(value = "药房id")
    @NotBlank(message = "药房id不能为空")
    private String storeId;

    @ApiModelProperty(value = "医保类型")
    private String medicalType;

    @ApiModelProperty(value = "医保卡号")
    private String medicalCarCode;

    /**
     * Both flags are Integer objects, so an unsent value stays null instead of defaulting to 0.
     */
    @ApiModelProperty(value = "患者标识")
    private Integer isPatient;

    @ApiModelProperty(value = "会员标识")
    private Integer isMember;

    private String operator;

    @ApiModelProperty(value = "医保所属地")
    private String medicalRegion;

    @ApiModelProperty(value = "会员关系")
    private String memRelationType;

}

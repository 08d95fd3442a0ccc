package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientMedicationConsult;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 用药咨询
 * </p>
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientMedicationConsultBO extends PatientMedicationConsult implements Serializable {
    /**
     * 问询类型名称：0处方审核、1过敏史筛查、2用药指导、3用药方案、4药物重复用药
     */
   private String consultTypeName;

    /**
     * 操作类型：1新增、2修改
     */
    private Integer operationType;
    /**
     *患者名称
     */
    private String patientName;
    /**
     *患者年龄
     */
    private String patientAge;
    /**
     *患者性别
     */
    private String patientSex;
    /**
     *手机号
     */
    private String patientPhone;

    /**
     *身份证
     */
    private String patientIdCard;

    /**
     *生日
     */
    private Date patient;

    /**
     * 出生年月
     */
    private String patientBirthday;
    /**
     * 机构名称
     */
    private String storeName;

    /**
     * icd10诊断名称
     */
    private String icdName;

    /**
     * 问诊医生姓名
     */
    private String consultDoctorName;

    /**
     * 问诊类型：0处方审核、1过敏史筛查、2用药指导、3用药方案、4药物重复用药
     */
    private Integer consultType;

    /**
     * 规格
     */
    private String drugSpec;

    /**
     * 药品名称
     */
    private String productName;

    /**
     * 药品编号
     */
    private String productCode;


}

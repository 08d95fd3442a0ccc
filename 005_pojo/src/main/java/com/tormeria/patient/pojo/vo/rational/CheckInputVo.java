/*
 * Carries the input for a prescription review check, readable as JSON through fastjson and as XML
 * through JAXB. Scalar fields keep upper-case names in both formats, while doctor, patient and
 * diagnosis become nested XML elements.
 */
package com.tormeria.patient.pojo.vo.rational;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 处方点评入参
 *
 */
@Data
public class CheckInputVo {
    /**
     * Kept as a plain string with no validation here, so values other than 1 and 2 pass through
     * unchanged.
     */
    @JSONField(name = "TAG")
    @ApiModelProperty("调用类型 （1表示预审时调用 2表示提交时调用）")
    @XmlAttribute(name="TAG")
    private String TAG;
    @JSONField(name = "INPATIENT")
    @ApiModelProperty("处方类型 （“否”表示门诊处方）")
    @XmlAttribute(name="INPATIENT")
    private String INPATIENT;
    @JSONField(name = "HOSPITAL_ID")
    @ApiModelProperty("医院代码")
    @XmlAttribute(name="HOSPITAL_ID")
    private String HOSPITAL_ID;
    @JSONField(name = "BRANCH_ID")
    @ApiModelProperty("院区代码")
    @XmlAttribute(name="BRANCH_ID")
    private String BRANCH_ID;
    @JSONField(name = "PRESC_SOURCE")
    @ApiModelProperty("处方来源 0：普通门诊 1：急诊 3：互联网处方 4：处方流转")
    @XmlAttribute(name="PRESC_SOURCE")
    private String PRESC_SOURCE;
    @JSONField(name = "PRESC_REMARK")
    @ApiModelProperty("处方备注 填写医生的用药理由")
    @XmlAttribute(name="PRESC_REMARK")
    private String PRESC_REMARK;
    @JSONField(name = "PRESC_TYPE")
    @ApiModelProperty("处方类型 0：西药、成药 1：中药饮片")
    @XmlAttribute(name="PRESC_TYPE")
    private String PRESC_TYPE;
    /**
     * Nested objects have no JSONField name, so JSON uses doctor, patient and diagnosis while XML
     * uses Doctor, Patient and Diagnosises.
     */
    @ApiModelProperty("医生信息")
    @XmlElement(name = "Doctor")
    private DoctorVo doctor;
    @ApiModelProperty("患者信息")
    @XmlElement(name = "Patient")
    private PatientVo patient;
    @ApiModelProperty("诊断信息")
    @XmlElement(name = "Diagnosises")
    private DiagnosisesVo diagnosis;
    /**
     * No JSON or XML name is set here, so fastjson uses the property name advices.
     */
    @ApiModelProperty("处方明细")
    private List<AdviceVo> advices;
}

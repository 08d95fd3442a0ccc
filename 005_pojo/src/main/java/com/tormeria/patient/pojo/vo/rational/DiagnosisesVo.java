package com.tormeria.patient.pojo.vo.rational;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @ClassName DiagnosisesVo
 * @Description 诊断prescription【DIAGNOSISES】
 **/
@Data
@XmlRootElement(name = "Diagnosises")
@XmlAccessorType(XmlAccessType.FIELD)
public class DiagnosisesVo {
    /**
     * 诊断编码。多个诊断间用英文逗号【,】分割
     */
    @XmlAttribute(name = "DIAGNOSISES")
    @JSONField(name = "DIAGNOSISES")
    private String DIAGNOSISES;
}

/*
 * Maps a prescription's Advices XML element. Type and remark become attributes on it, and each
 * entry of the detail list becomes a repeated Advice child element.
 */
package com.tormeria.patient.pojo.vo.rational;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * Field access makes JAXB bind the annotated private fields, so the Lombok-generated accessors
 * play no part in the XML mapping.
 */
@Data
@XmlRootElement(name = "Advices")
@XmlAccessorType(XmlAccessType.FIELD)
public class AdvicesVo {

    @ApiModelProperty(value = "处方类型 (0：西药/成药 1：草药)")
    @XmlAttribute(name = "PRESC_TYPE")
    private String PRESC_TYPE;

    @ApiModelProperty(value = "处方备注")
    @XmlAttribute(name = "PRESC_REMARK")
    private String PRESC_REMARK;

    /**
     * With no wrapper element, each entry is written as its own Advice child directly under
     * Advices.
     */
    @ApiModelProperty(value = "处方明细")
    @XmlElement(name = "Advice")
    private List<AdviceVo> adviceList;
}

package com.tormeria.patient.pojo.vo.rational;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @ClassName DoctorVo
 * @Description 用药审查实体 prescription 中 【Doctor】
 **/
@Data
@XmlRootElement(name = "Doctor")
@XmlAccessorType(XmlAccessType.FIELD)
public class DoctorVo {
    /**
     * 医生职称 【例如：医师】
     */
    @XmlAttribute(name = "POSITION")
    @JSONField(name = "POSITION")
    @ApiModelProperty(value = "医生职称 【例如：医师】")
    private String POSITION;
    /**
     * 医生姓名 【例如：张三】
     */
    @XmlAttribute(name = "NAME")
    @JSONField(name = "NAME")
    @ApiModelProperty(value = "医生姓名 【例如：张三】")
    private String NAME;
    /**
     * 医生科室代码（当前） 【例如：0101】
     */
    @XmlAttribute(name = "DEPT_CODE")
    @JSONField(name = "DEPT_CODE")
    @ApiModelProperty(value = "医生科室代码（当前） 【例如：0101】")
    private String DEPT_CODE;
    /**
     * 医生科室名称（当前） 【例如：眼科】
     */
    @XmlAttribute(name = "DEPT_NAME")
    @JSONField(name = "DEPT_NAME")
    @ApiModelProperty(value = "医生科室名称（当前） 【例如：眼科】")
    private String DEPT_NAME;
    /**
     * 医生用户ID 【例如：登录医生站的医生ID】
     */
    @XmlAttribute(name = "USER_ID")
    @JSONField(name = "USER_ID")
    @ApiModelProperty(value = "医生用户ID 【例如：登录医生站的医生ID】")
    private String USER_ID;
}

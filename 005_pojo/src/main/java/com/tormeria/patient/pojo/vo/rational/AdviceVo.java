/*
 * One prescription or order line as a mutable bean of text fields, written to and read from XML as
 * the attributes of an Advice element and to and from JSON under the same upper-case keys. Every
 * field is a String that starts as the empty string, and no method here checks or converts a
 * value. Callers fill the fields through the Lombok setters before a request is sent, or read them
 * back after a response is parsed.
 */
package com.tormeria.patient.pojo.vo.rational;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lombok generates a getter, setter, equals, hashCode and toString over every field, so two
 * instances are equal only when all of their attribute strings match.
 */
@Data
@XmlRootElement(name = "Advice")
@XmlAccessorType(XmlAccessType.FIELD)
public class AdviceVo {
    /**
     * Each field starts as "" rather than null. JAXB and fastjson normally leave out null values,
     * so a fresh instance still writes every attribute and key with an empty value, while a field
     * set to null drops out of the output.
     */
    @JSONField(name = "REPEAT")
    @ApiModelProperty(value = "长期医嘱标志 住院用 空值")
    @XmlAttribute(name = "REPEAT")
    private String REPEAT = "";
    @JSONField(name = "DRUG_LO_NAME")
    @ApiModelProperty(value = "医院药品名称 (处方中药品名称)")
    @XmlAttribute(name = "DRUG_LO_NAME")
    private String DRUG_LO_NAME = "";
    @JSONField(name = "DRUG_LO_ID")
    @ApiModelProperty(value = "处方中药品ID")
    @XmlAttribute(name = "DRUG_LO_ID")
    private String DRUG_LO_ID= "";
    @JSONField(name = "ADMINISTRATION")
    @ApiModelProperty(value = "医院给药途径 （例：口服）")
    @XmlAttribute(name = "ADMINISTRATION")
    private String ADMINISTRATION = "";
    /**
     * A dose is split into a number and a unit, both kept as text and not parsed. For one dose of
     * two tablets, DOSAGE holds "2" and DOSAGE_UNIT holds the unit word.
     */
    @JSONField(name = "DOSAGE")
    @ApiModelProperty(value = "剂量值 （例：如剂量为1次2片则填：2）")
    @XmlAttribute(name = "DOSAGE")
    private String DOSAGE ="";
    @JSONField(name = "DOSAGE_UNIT")
    @ApiModelProperty(value = "剂量单位 （例：片）")
    @XmlAttribute(name = "DOSAGE_UNIT")
    private String DOSAGE_UNIT = "";
    /**
     * These three fields together encode a frequency as count per interval and unit. For three
     * doses every one day, FREQ_COUNT is "3", FREQ_INTERVAL is "1" and FREQ_INTERVAL_UNIT holds
     * the day unit.
     */
    @JSONField(name = "FREQ_COUNT")
    @ApiModelProperty(value = "频次值 （例频次为1/日，则填：1，）")
    @XmlAttribute(name = "FREQ_COUNT")
    private String FREQ_COUNT="";
    @JSONField(name = "FREQ_INTERVAL")
    @ApiModelProperty(value = "频次间隔值 （例：1）")
    @XmlAttribute(name = "FREQ_INTERVAL")
    private String FREQ_INTERVAL = "";
    @JSONField(name = "FREQ_INTERVAL_UNIT")
    @ApiModelProperty(value = "频次间隔单位（例：日）")
    @XmlAttribute(name = "FREQ_INTERVAL_UNIT")
    private String FREQ_INTERVAL_UNIT="";
    /**
     * Dates are kept as plain strings with no parsing or format check, so a malformed date goes
     * out exactly as set.
     */
    @JSONField(name = "START_DAY")
    @ApiModelProperty(value = "开始用药时间 （开处方日期，例：20160101）")
    @XmlAttribute(name = "START_DAY")
    private String START_DAY ="";
    @JSONField(name = "END_DAY")
    @ApiModelProperty(value = "停止用药时间")
    @XmlAttribute(name = "END_DAY")
    private String END_DAY = "";
    @JSONField(name = "DEPT_CODE")
    @ApiModelProperty(value = "开单科室")
    @XmlAttribute(name = "DEPT_CODE")
    private String DEPT_CODE = "";
    @JSONField(name = "USER_ID")
    @ApiModelProperty(value = "开单医生ID")
    @XmlAttribute(name = "USER_ID")
    private String USER_ID = "";
    @JSONField(name = "DOCTOR_NAME")
    @ApiModelProperty(value = "开单医生姓名")
    @XmlAttribute(name = "DOCTOR_NAME")
    private String DOCTOR_NAME = "";
    @JSONField(name = "AUTHORITY_LEVELS")
    @ApiModelProperty(value = "抗菌药授权级别")
    @XmlAttribute(name = "AUTHORITY_LEVELS")
    private String AUTHORITY_LEVELS = "";
    @JSONField(name = "ALERT_LEVELS")
    @ApiModelProperty(value = "抗菌药警告级别")
    @XmlAttribute(name = "ALERT_LEVELS")
    private String ALERT_LEVELS = "";
    @JSONField(name = "TITLE")
    @ApiModelProperty(value = "开单医生职称 （开单医生职称，例：医师）")
    @XmlAttribute(name = "TITLE")
    private String TITLE = "";
    /**
     * ORDER_NO, ORDER_SUB_NO and GROUP_ID identify a row and its group within one prescription.
     * The fallbacks named in their descriptions are not applied here, so each one stays "" until a
     * caller sets it.
     */
    @JSONField(name = "ORDER_NO")
    @ApiModelProperty(value = "同处方中每条记录的标识号 （例：反应该处方该条记录的标识）")
    @XmlAttribute(name = "ORDER_NO")
    private String ORDER_NO="";
    @JSONField(name = "ORDER_SUB_NO")
    @ApiModelProperty(value = "同处方中每条记录的子标识号 （例：如果是成组药品，则可以从1开始，没有默认当前行号）")
    @XmlAttribute(name = "ORDER_SUB_NO")
    private String ORDER_SUB_NO="";
    /**
     * This class does not copy ORDER_NO into GROUP_ID when GROUP_ID is empty, so any caller that
     * relies on that fallback must set it itself.
     */
    @JSONField(name = "GROUP_ID")
    @ApiModelProperty(value = "配伍组号，同组液体组号相（用于审核配伍禁忌，没有则同ORDER_NO）")
    @XmlAttribute(name = "GROUP_ID")
    private String GROUP_ID="";
    @JSONField(name = "PRES_ID")
    @ApiModelProperty(value = "处方ID")
    @XmlAttribute(name = "PRES_ID")
    private String PRES_ID = "";
    @JSONField(name = "PRES_DATE")
    @ApiModelProperty(value = "处方日期 （例：20160101）")
    @XmlAttribute(name = "PRES_DATE")
    private String PRES_DATE = "";
    /**
     * PRES_SEQ_ID is not filled from PRES_ID here, so it stays "" unless a caller assigns it.
     */
    @JSONField(name = "PRES_SEQ_ID")
    @ApiModelProperty(value = "处方序列号 （默认同PRES_ID）")
    @XmlAttribute(name = "PRES_SEQ_ID")
    private String PRES_SEQ_ID = "";
    @JSONField(name = "PK_ORDER_NO")
    @ApiModelProperty(value = "医嘱唯一ID ")
    @XmlAttribute(name = "PK_ORDER_NO")
    private String PK_ORDER_NO="";
    @JSONField(name = "COURSE")
    @ApiModelProperty(value = "药品使用天数")
    @XmlAttribute(name = "COURSE")
    private String COURSE = "";
    @JSONField(name = "PKG_COUNT")
    @ApiModelProperty(value = "开药数量 （例：开药2盒，那么就是2）")
    @XmlAttribute(name = "PKG_COUNT")
    private String PKG_COUNT = "";
    @JSONField(name = "PKG_UNIT")
    @ApiModelProperty(value = "包装单位 （例：盒）")
    @XmlAttribute(name = "PKG_UNIT")
    private String PKG_UNIT = "";

    /**
     * The five BAK_ fields are positional slots, and each slot's meaning is given only by its
     * description. Reordering their contents changes what the receiver reads, even though the
     * names stay the same.
     */
    @JSONField(name = "BAK_01")
    @ApiModelProperty(value = "医嘱类型标识")
    @XmlAttribute(name = "BAK_01")
    private String BAK_01 = "";
    @JSONField(name = "BAK_02")
    @ApiModelProperty(value = "已提交标识 （例：新开/修改药品：否 其他：是）")
    @XmlAttribute(name = "BAK_02")
    private String BAK_02 = "";
    @JSONField(name = "BAK_03")
    @ApiModelProperty(value = "药品剂型 （例：片剂）")
    @XmlAttribute(name = "BAK_03")
    private String BAK_03 = "";
    @JSONField(name = "BAK_04")
    @ApiModelProperty(value = "药品规格 （例：200mg*10）")
    @XmlAttribute(name = "BAK_04")
    private String BAK_04 = "";
    @JSONField(name = "BAK_05")
    @ApiModelProperty(value = "生产厂家 （例：拜耳）")
    @XmlAttribute(name = "BAK_05")
    private String BAK_05 = "";
    @JSONField(name = "SKIN_TEST")
    @ApiModelProperty(value = "医生填写的是否需要皮试标记 （例：是/否/免试/空值）")
    @XmlAttribute(name = "SKIN_TEST")
    private String SKIN_TEST = "";
    @JSONField(name = "SKIN_TEST_RESULT")
    @ApiModelProperty(value = "医生填写的是否需要皮试标记（例：阳性/阴性/其他结果（可能为空的任意结果串））")
    @XmlAttribute(name = "SKIN_TEST_RESULT")
    private String SKIN_TEST_RESULT = "";
    @JSONField(name = "INSTRUCT_DRUG_SPEED")
    @ApiModelProperty(value = "滴注的给药速度 （例：数值型）")
    @XmlAttribute(name = "INSTRUCT_DRUG_SPEED")
    private String INSTRUCT_DRUG_SPEED = "";
    @JSONField(name = "INSTRUCT_DRUG_SPEED_UNIT")
    @ApiModelProperty(value = "滴注的给药速度单位 （例：滴/分钟，ml/小时等）")
    @XmlAttribute(name = "INSTRUCT_DRUG_SPEED_UNIT")
    private String INSTRUCT_DRUG_SPEED_UNIT = "";
    @JSONField(name = "DRUG_REMARK")
    @ApiModelProperty(value = "药品备注（医生填写的说明，特殊情况等可以在这里注明）")
    @XmlAttribute(name = "DRUG_REMARK")
    private String DRUG_REMARK = "";
    /**
     * The code set for this field is not enforced. Any string, including one outside the listed
     * codes, is serialized as given.
     */
    @JSONField(name = "PREVENTIVE_MEDICATION")
    @ApiModelProperty(value = "抗菌药用药目的 （例：0 ：预防 1：治疗 空：普通药品）")
    @XmlAttribute(name = "PREVENTIVE_MEDICATION")
    private String PREVENTIVE_MEDICATION = "";
    @JSONField(name = "MANUAL_CHECK")
    @ApiModelProperty(value = "围手术期抗菌药是否需要走人工审核（例：0：不需要 1：需要）")
    @XmlAttribute(name = "MANUAL_CHECK")
    private String MANUAL_CHECK = "";
    @JSONField(name = "PHARMACY_CODE")
    @ApiModelProperty(value = "药房代码）")
    @XmlAttribute(name = "PHARMACY_CODE")
    private String PHARMACY_CODE = "";
    /**
     * From here to the end, the fields have no stated meaning. They are carried through
     * serialization like every other field, with an empty-string default and no logic attached.
     */
    @JSONField(name = "PERFORM_SCHEDULE")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "PERFORM_SCHEDULE")
    private String PERFORM_SCHEDULE = "";
    @JSONField(name = "TIME")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "TIME")
    private String TIME = "";
    @JSONField(name = "LAST_PRESC_DATE")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "LAST_PRESC_DATE")
    private String LAST_PRESC_DATE = "";
    @JSONField(name = "LAST_DEPT_NAME")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "LAST_DEPT_NAME")
    private String LAST_DEPT_NAME = "";
    @JSONField(name = "LAST_DOCTOR_NAME")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "LAST_DOCTOR_NAME")
    private String LAST_DOCTOR_NAME = "";
    @JSONField(name = "ONLINE_STATUS")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "ONLINE_STATUS")
    private String ONLINE_STATUS = "";
    @JSONField(name = "DRUG_USE_DAYS")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "DRUG_USE_DAYS")
    private String DRUG_USE_DAYS = "";
    /**
     * REMAINING_DAYS is the last mapped attribute. A new field added after it needs the same three
     * annotations and an empty-string default, or it will be left out of one of the formats or
     * written differently when unset.
     */
    @JSONField(name = "REMAINING_DAYS")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "REMAINING_DAYS")
    private String REMAINING_DAYS = "";

}

/*
 * Holds one patient's demographic, clinical, ward and visit details as 47 string properties. Each
 * property is bound both to a JSON key and to an attribute of a single Patient XML element, and
 * both forms use the same upper-case name. Every value starts as an empty string and changes only
 * through its setter. No method here parses, validates or links one value to another. The equals,
 * hashCode and toString methods each walk every property in declaration order, so all three must
 * be kept in step whenever a property is added, removed or renamed.
 */
package com.tormeria.patient.pojo.vo.rational;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Binds the class to a root element named Patient. With field access, JAXB reads and writes the
 * annotated fields directly instead of going through the getters and setters. Because every field
 * is mapped as an attribute, the element carries no child content.
 */
@XmlRootElement(name = "Patient")
@XmlAccessorType(XmlAccessType.FIELD)
public class PatientVo {

    /**
     * The Swagger note marks this as required, yet the default is an empty string and no code here
     * rejects a blank or null name. Any required check has to happen where the object is built or
     * consumed. The JSON key and the XML attribute share the exact spelling NAME.
     */
    @JSONField(name = "NAME")
    @ApiModelProperty(value = "患者姓名 【病人名字】必填")
    @XmlAttribute(name = "NAME")
    private String NAME="";

    /**
     * Also documented as required and as the patient's unique identifier, but it is a plain string
     * with an empty default. Equality between two instances depends on this field and every other
     * field, not on this one alone, so two objects with the same ID but different details are
     * unequal.
     */
    @JSONField(name = "ID")
    @ApiModelProperty(value = "患者ID 【病人唯一标识】必填")
    @XmlAttribute(name = "ID")
    private String ID="";

    /**
     * Free text whose Swagger note lists two expected values. The setter accepts any string,
     * including null, and it is written out unchanged to both JSON and XML.
     */
    @JSONField(name="GENDER")
    @ApiModelProperty(value = "患者性别 （男/女）")
    @XmlAttribute(name = "GENDER")
    private String GENDER="";

    /**
     * Kept as text rather than a date type, so the yyyymmdd layout named in its Swagger note is
     * only a convention. Nothing here parses it, and a value with dashes or another layout passes
     * through untouched.
     */
    @JSONField(name="BIRTH")
    @ApiModelProperty(value = "患者出生日期 格式：yyyymmdd")
    @XmlAttribute(name = "BIRTH")
    private String BIRTH="";

    /**
     * Held as a string, so a value like "62.5" is never converted here. The kilogram unit comes
     * only from the Swagger note, and callers doing arithmetic must parse it and handle the empty
     * default themselves.
     */
    @JSONField(name="WEIGHT")
    @ApiModelProperty(value = "患者体重(kg)")
    @XmlAttribute(name = "WEIGHT")
    private String WEIGHT="";

    /**
     * Same text handling as WEIGHT, with centimetres named in the Swagger note. The empty default
     * means the value was not supplied, not that it is zero.
     */
    @JSONField(name="HEIGHT")
    @ApiModelProperty(value = "患者身高(cm)")
    @XmlAttribute(name = "HEIGHT")
    private String HEIGHT="";

    /**
     * Several entries are packed into this one string, separated by the Chinese enumeration comma
     * shown in its Swagger note, so a consumer must split on that character rather than on an
     * ASCII comma. The field, JSON key and XML attribute all use the spelling ALERGY_DRUGS, so
     * renaming it would change what external readers of either format see.
     */
    @JSONField(name="ALERGY_DRUGS")
    @ApiModelProperty(value = "过敏药物 例：青霉素、链霉素(多个时用顿号隔开)")
    @XmlAttribute(name = "ALERGY_DRUGS")
    private String ALERGY_DRUGS="";

    /**
     * A yes/no flag carried as text. Its note gives one affirmative word or empty, so empty is the
     * negative case, and no boolean conversion happens anywhere in this class.
     */
    @JSONField(name="PREGNANT")
    @ApiModelProperty(value = "是否孕妇 （是/空）")
    @XmlAttribute(name = "PREGNANT")
    private String PREGNANT="";

    /**
     * Uses the same affirmative-or-empty text flag convention as PREGNANT, compared elsewhere only
     * by exact string match.
     */
    @JSONField(name="LACT")
    @ApiModelProperty(value = "是否哺乳 （是/空）")
    @XmlAttribute(name = "LACT")
    private String LACT="";

    /**
     * Graded by text. Its note lists three severity words or empty, and nothing maps these to an
     * enum, so any comparison is a plain string match that depends on exact wording.
     */
    @JSONField(name="HEPATICAL")
    @ApiModelProperty(value = "是否肝功能不全 （轻度/中度/重度/空）")
    @XmlAttribute(name = "HEPATICAL")
    private String HEPATICAL="";

    /**
     * Follows the same three-grades-or-empty text convention as HEPATICAL, with no mapping to a
     * fixed set of values.
     */
    @JSONField(name="RENAL")
    @ApiModelProperty(value = "是否肾功能不全 （轻度/中度/重度/空）")
    @XmlAttribute(name = "RENAL")
    private String RENAL="";

    /**
     * Follows the same three-grades-or-empty text convention as HEPATICAL and RENAL.
     */
    @JSONField(name="PANCREAS")
    @ApiModelProperty(value = "是否胰腺功能不全 （轻度/中度/重度/空）")
    @XmlAttribute(name = "PANCREAS")
    private String PANCREAS="";

    /**
     * A count by meaning but stored as a string. For example, "02" and "2" are different values to
     * equals and hashCode even though they read as the same number.
     */
    @JSONField(name="VISIT_ID")
    @ApiModelProperty(value = "患者住院次数 （用于住院）")
    @XmlAttribute(name = "VISIT_ID")
    private String VISIT_ID="";

    /**
     * Identifies one prescription according to its Swagger note. It is kept separate from ID, and
     * nothing here ties the two together or checks that either is set.
     */
    @JSONField(name="PATIENT_PRES_ID")
    @ApiModelProperty(value = "患者处方唯一ID")
    @XmlAttribute(name = "PATIENT_PRES_ID")
    private String PATIENT_PRES_ID="";

    /**
     * A free-text category whose note gives a label as its example rather than a code, so values
     * are matched by exact wording.
     */
    @JSONField(name="IDENTITY_TYPE")
    @ApiModelProperty(value = "患者身份类别 （例：外宾）")
    @XmlAttribute(name = "IDENTITY_TYPE")
    private String IDENTITY_TYPE="";

    /**
     * A free-text fee category. Like the other category fields, it is serialized exactly as set,
     * with no lookup or normalisation.
     */
    @JSONField(name="FEE_TYPE")
    @ApiModelProperty(value = "患者费用类别 （用于医保，例：自费）")
    @XmlAttribute(name = "FEE_TYPE")
    private String FEE_TYPE="";

    /**
     * A lab value kept as text, for example "120". It has no meaning without SCR_UNIT, and nothing
     * here checks that both are set together or converts between units.
     */
    @JSONField(name="SCR")
    @ApiModelProperty(value = "肌酐值 （用于审核，例：120）")
    @XmlAttribute(name = "SCR")
    private String SCR="";

    /**
     * The unit string paired with SCR, for example umol/L. If a caller sets SCR and leaves this
     * empty, the pair is written out as a number with a blank unit.
     */
    @JSONField(name="SCR_UNIT")
    @ApiModelProperty(value = "肌酐值单位 （用于审核，例：umol/L）")
    @XmlAttribute(name = "SCR_UNIT")
    private String SCR_UNIT="";

    /**
     * A week count held as text, for example "4". No range or format check is applied, so an empty
     * string, a negative number or a non-number all pass through.
     */
    @JSONField(name="GESTATION_AGE")
    @ApiModelProperty(value = "孕周(周) （例如 ：4）")
    @XmlAttribute(name = "GESTATION_AGE")
    private String GESTATION_AGE="";

    /**
     * Another affirmative-or-empty text flag, handled the same way as PREGNANT and LACT.
     */
    @JSONField(name="PRETERM_BIRTH")
    @ApiModelProperty(value = "是否早产儿 （是/空）")
    @XmlAttribute(name = "PRETERM_BIRTH")
    private String PRETERM_BIRTH="";

    /**
     * Opaque free text, serialized under the key DRUG_HISTORY exactly as set, with no splitting or
     * interpretation here.
     */
    @JSONField(name="DRUG_HISTORY")
    @ApiModelProperty(value = "患者疾病史")
    @XmlAttribute(name = "DRUG_HISTORY")
    private String DRUG_HISTORY="";

    /**
     * Opaque free text with no length limit in this class. Long narrative values are carried whole
     * into JSON, XML and toString.
     */
    @JSONField(name="FAMILY_DISEASE_HISTORY")
    @ApiModelProperty(value = "患者家族疾病史")
    @XmlAttribute(name = "FAMILY_DISEASE_HISTORY")
    private String FAMILY_DISEASE_HISTORY="";

    /**
     * Opaque free text. Nothing here splits, decodes or otherwise interprets it.
     */
    @JSONField(name="GENETIC_DISEASE")
    @ApiModelProperty(value = "患者基因")
    @XmlAttribute(name = "GENETIC_DISEASE")
    private String GENETIC_DISEASE="";

    /**
     * The first of five reserved slots with identical handling. This class gives them no meaning,
     * so whatever a caller stores in any of them is serialized and counted in equals and hashCode
     * like any other field.
     */
    @JSONField(name="MEDICARE_01")
    @ApiModelProperty(value = "医保用保留字段")
    @XmlAttribute(name = "MEDICARE_01")
    private String MEDICARE_01="";

    /**
     * Reserved slot handled exactly like MEDICARE_01.
     */
    @JSONField(name="MEDICARE_02")
    @ApiModelProperty(value = "医保用保留字段")
    @XmlAttribute(name = "MEDICARE_02")
    private String MEDICARE_02="";

    /**
     * Reserved slot handled exactly like MEDICARE_01.
     */
    @JSONField(name="MEDICARE_03")
    @ApiModelProperty(value = "医保用保留字段")
    @XmlAttribute(name = "MEDICARE_03")
    private String MEDICARE_03="";

    /**
     * Reserved slot handled exactly like MEDICARE_01.
     */
    @JSONField(name="MEDICARE_04")
    @ApiModelProperty(value = "医保用保留字段")
    @XmlAttribute(name = "MEDICARE_04")
    private String MEDICARE_04="";

    /**
     * Reserved slot handled exactly like MEDICARE_01. It is the last of the five.
     */
    @JSONField(name="MEDICARE_05")
    @ApiModelProperty(value = "医保用保留字段")
    @XmlAttribute(name = "MEDICARE_05")
    private String MEDICARE_05="";

    /**
     * The code half of a code/name pair with WARD_NAME. The two are set independently, so keeping
     * them consistent is the caller's job.
     */
    @JSONField(name="WARD_CODE")
    @ApiModelProperty(value = "病区代码")
    @XmlAttribute(name = "WARD_CODE")
    private String WARD_CODE="";

    /**
     * The display name matching WARD_CODE. Nothing here looks one up from the other or checks that
     * they agree.
     */
    @JSONField(name="WARD_NAME")
    @ApiModelProperty(value = "病区名称")
    @XmlAttribute(name = "WARD_NAME")
    private String WARD_NAME="";

    /**
     * Kept as text, so bed labels containing letters or leading zeros survive unchanged.
     */
    @JSONField(name="BED_NO")
    @ApiModelProperty(value = "床号")
    @XmlAttribute(name = "BED_NO")
    private String BED_NO="";

    /**
     * Kept as text, so leading zeros are preserved. For example, "007" and "7" count as different
     * values in equals and hashCode.
     */
    @JSONField(name="INPATIENT_NO")
    @ApiModelProperty(value = "住院号")
    @XmlAttribute(name = "INPATIENT_NO")
    private String INPATIENT_NO="";

    /**
     * Several names joined by the Chinese enumeration comma, as its note describes. Positions are
     * expected to line up with PRE_OPERATION_CODE, but no check compares the number of entries in
     * the two lists.
     */
    @JSONField(name="PRE_OPERATION_NAME")
    @ApiModelProperty(value = "预手术名称列表，以、分隔")
    @XmlAttribute(name = "PRE_OPERATION_NAME")
    private String PRE_OPERATION_NAME="";

    /**
     * Codes joined the same way as PRE_OPERATION_NAME, where the n-th code pairs with the n-th
     * name only by convention. For example, names "A、B" with codes "1、2" pair A with 1 and B with
     * 2, while a missing code silently shifts every later pair.
     */
    @JSONField(name="PRE_OPERATION_CODE")
    @ApiModelProperty(value = "预手术编码列表，以、分隔")
    @XmlAttribute(name = "PRE_OPERATION_CODE")
    private String PRE_OPERATION_CODE="";

    /**
     * Uses the same joined-list format as the pre-operation names and pairs by position with
     * OPERATION_CODE.
     */
    @JSONField(name="OPERATION_NAME")
    @ApiModelProperty(value = "手术名称列表，以、分隔")
    @XmlAttribute(name = "OPERATION_NAME")
    private String OPERATION_NAME="";

    /**
     * A joined list that pairs by position with OPERATION_NAME. Splitting the empty default with
     * String.split yields one empty element rather than none, so a consumer should test for empty
     * before splitting.
     */
    @JSONField(name="OPERATION_CODE")
    @ApiModelProperty(value = "手术编码列表，以、分隔")
    @XmlAttribute(name = "OPERATION_CODE")
    private String OPERATION_CODE="";

    /**
     * A single name rather than a list, paired with ANAESTHESIA_CODE.
     */
    @JSONField(name="ANAESTHESIA_NAME")
    @ApiModelProperty(value = "麻醉方式名称")
    @XmlAttribute(name = "ANAESTHESIA_NAME")
    private String ANAESTHESIA_NAME="";

    /**
     * The code matching ANAESTHESIA_NAME. It is set independently, with no lookup between the two.
     */
    @JSONField(name="ANAESTHESIA_CODE")
    @ApiModelProperty(value = "麻醉方式编码")
    @XmlAttribute(name = "ANAESTHESIA_CODE")
    private String ANAESTHESIA_CODE="";

    /**
     * Narrative text. Like the history and examination fields that follow, it may be long, and it
     * is copied whole into every serialized form and into toString.
     */
    @JSONField(name="CHIEF_COMPLAINT")
    @ApiModelProperty(value = "主诉")
    @XmlAttribute(name = "CHIEF_COMPLAINT")
    private String CHIEF_COMPLAINT="";

    /**
     * Narrative text handled like CHIEF_COMPLAINT, with no length limit or trimming.
     */
    @JSONField(name="PRESENT_ILLNESS_HISTORY")
    @ApiModelProperty(value = "现病史")
    @XmlAttribute(name = "PRESENT_ILLNESS_HISTORY")
    private String PRESENT_ILLNESS_HISTORY="";

    /**
     * Narrative text handled like CHIEF_COMPLAINT.
     */
    @JSONField(name="PERSONAL_HISTORY")
    @ApiModelProperty(value = "个人史")
    @XmlAttribute(name = "PERSONAL_HISTORY")
    private String PERSONAL_HISTORY="";

    /**
     * Narrative text handled like CHIEF_COMPLAINT.
     */
    @JSONField(name="PHYSICAL_EXAM")
    @ApiModelProperty(value = "体格检查")
    @XmlAttribute(name = "PHYSICAL_EXAM")
    private String PHYSICAL_EXAM="";

    /**
     * Narrative text handled like CHIEF_COMPLAINT.
     */
    @JSONField(name="AUXILIARY_EXAM")
    @ApiModelProperty(value = "辅助检查")
    @XmlAttribute(name = "AUXILIARY_EXAM")
    private String AUXILIARY_EXAM="";

    /**
     * Narrative text handled like CHIEF_COMPLAINT. It is the last of the narrative group.
     */
    @JSONField(name="SUGGESTION")
    @ApiModelProperty(value = "处理意见")
    @XmlAttribute(name = "SUGGESTION")
    private String SUGGESTION="";

    /**
     * Its Swagger note does not describe the content, so the class treats this as opaque text and
     * only carries it through.
     */
    @JSONField(name="GENE_ITEMS")
    @ApiModelProperty(value = "未知")
    @XmlAttribute(name = "GENE_ITEMS")
    private String GENE_ITEMS="";

    /**
     * A free-text category paired loosely with CLINIC_LABEL, with no lookup between them.
     */
    @JSONField(name="CLINIC_TYPE")
    @ApiModelProperty(value = "号类")
    @XmlAttribute(name = "CLINIC_TYPE")
    private String CLINIC_TYPE="";

    /**
     * A free-text label that goes with CLINIC_TYPE. It is the last field, so it is also the last
     * one folded into equals, hashCode and toString.
     */
    @JSONField(name="CLINIC_LABEL")
    @ApiModelProperty(value = "号别")
    @XmlAttribute(name = "CLINIC_LABEL")
    private String CLINIC_LABEL="";


    /**
     * Each getter returns the stored reference as is. A caller sees "" until a setter runs, and
     * sees null only if a setter was given null. The equals, hashCode and toString methods all
     * read through these getters, so overriding a getter in a subclass changes their results too.
     */
    public String getNAME() {
        return NAME;
    }

    public String getID() {
        return ID;
    }

    public String getGENDER() {
        return GENDER;
    }

    public String getBIRTH() {
        return BIRTH;
    }

    public String getWEIGHT() {
        return WEIGHT;
    }

    public String getHEIGHT() {
        return HEIGHT;
    }

    public String getALERGY_DRUGS() {
        return ALERGY_DRUGS;
    }

    public String getPREGNANT() {
        return PREGNANT;
    }

    public String getLACT() {
        return LACT;
    }

    public String getHEPATICAL() {
        return HEPATICAL;
    }

    public String getRENAL() {
        return RENAL;
    }

    public String getPANCREAS() {
        return PANCREAS;
    }

    public String getVISIT_ID() {
        return VISIT_ID;
    }

    public String getPATIENT_PRES_ID() {
        return PATIENT_PRES_ID;
    }

    public String getIDENTITY_TYPE() {
        return IDENTITY_TYPE;
    }

    public String getFEE_TYPE() {
        return FEE_TYPE;
    }

    public String getSCR() {
        return SCR;
    }

    public String getSCR_UNIT() {
        return SCR_UNIT;
    }

    public String getGESTATION_AGE() {
        return GESTATION_AGE;
    }

    public String getPRETERM_BIRTH() {
        return PRETERM_BIRTH;
    }

    public String getDRUG_HISTORY() {
        return DRUG_HISTORY;
    }

    public String getFAMILY_DISEASE_HISTORY() {
        return FAMILY_DISEASE_HISTORY;
    }

    public String getGENETIC_DISEASE() {
        return GENETIC_DISEASE;
    }

    public String getMEDICARE_01() {
        return MEDICARE_01;
    }

    public String getMEDICARE_02() {
        return MEDICARE_02;
    }

    public String getMEDICARE_03() {
        return MEDICARE_03;
    }

    public String getMEDICARE_04() {
        return MEDICARE_04;
    }

    public String getMEDICARE_05() {
        return MEDICARE_05;
    }

    public String getWARD_CODE() {
        return WARD_CODE;
    }

    public String getWARD_NAME() {
        return WARD_NAME;
    }

    public String getBED_NO() {
        return BED_NO;
    }

    public String getINPATIENT_NO() {
        return INPATIENT_NO;
    }

    public String getPRE_OPERATION_NAME() {
        return PRE_OPERATION_NAME;
    }

    public String getPRE_OPERATION_CODE() {
        return PRE_OPERATION_CODE;
    }

    public String getOPERATION_NAME() {
        return OPERATION_NAME;
    }

    public String getOPERATION_CODE() {
        return OPERATION_CODE;
    }

    public String getANAESTHESIA_NAME() {
        return ANAESTHESIA_NAME;
    }

    public String getANAESTHESIA_CODE() {
        return ANAESTHESIA_CODE;
    }

    public String getCHIEF_COMPLAINT() {
        return CHIEF_COMPLAINT;
    }

    public String getPRESENT_ILLNESS_HISTORY() {
        return PRESENT_ILLNESS_HISTORY;
    }

    public String getPERSONAL_HISTORY() {
        return PERSONAL_HISTORY;
    }

    public String getPHYSICAL_EXAM() {
        return PHYSICAL_EXAM;
    }

    public String getAUXILIARY_EXAM() {
        return AUXILIARY_EXAM;
    }

    public String getSUGGESTION() {
        return SUGGESTION;
    }

    public String getGENE_ITEMS() {
        return GENE_ITEMS;
    }

    public String getCLINIC_TYPE() {
        return CLINIC_TYPE;
    }

    public String getCLINIC_LABEL() {
        return CLINIC_LABEL;
    }

    /**
     * Each setter assigns without trimming, validating or checking for null. Calling a setter on
     * an instance already used as a HashMap key or HashSet element changes its hashCode, leaving
     * it in the wrong bucket so that later lookups miss it.
     */
    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public void setBIRTH(String BIRTH) {
        this.BIRTH = BIRTH;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public void setHEIGHT(String HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public void setALERGY_DRUGS(String ALERGY_DRUGS) {
        this.ALERGY_DRUGS = ALERGY_DRUGS;
    }

    public void setPREGNANT(String PREGNANT) {
        this.PREGNANT = PREGNANT;
    }

    public void setLACT(String LACT) {
        this.LACT = LACT;
    }

    public void setHEPATICAL(String HEPATICAL) {
        this.HEPATICAL = HEPATICAL;
    }

    public void setRENAL(String RENAL) {
        this.RENAL = RENAL;
    }

    public void setPANCREAS(String PANCREAS) {
        this.PANCREAS = PANCREAS;
    }

    public void setVISIT_ID(String VISIT_ID) {
        this.VISIT_ID = VISIT_ID;
    }

    public void setPATIENT_PRES_ID(String PATIENT_PRES_ID) {
        this.PATIENT_PRES_ID = PATIENT_PRES_ID;
    }

    public void setIDENTITY_TYPE(String IDENTITY_TYPE) {
        this.IDENTITY_TYPE = IDENTITY_TYPE;
    }

    public void setFEE_TYPE(String FEE_TYPE) {
        this.FEE_TYPE = FEE_TYPE;
    }

    public void setSCR(String SCR) {
        this.SCR = SCR;
    }

    public void setSCR_UNIT(String SCR_UNIT) {
        this.SCR_UNIT = SCR_UNIT;
    }

    public void setGESTATION_AGE(String GESTATION_AGE) {
        this.GESTATION_AGE = GESTATION_AGE;
    }

    public void setPRETERM_BIRTH(String PRETERM_BIRTH) {
        this.PRETERM_BIRTH = PRETERM_BIRTH;
    }

    public void setDRUG_HISTORY(String DRUG_HISTORY) {
        this.DRUG_HISTORY = DRUG_HISTORY;
    }

    public void setFAMILY_DISEASE_HISTORY(String FAMILY_DISEASE_HISTORY) {
        this.FAMILY_DISEASE_HISTORY = FAMILY_DISEASE_HISTORY;
    }

    public void setGENETIC_DISEASE(String GENETIC_DISEASE) {
        this.GENETIC_DISEASE = GENETIC_DISEASE;
    }

    public void setMEDICARE_01(String MEDICARE_01) {
        this.MEDICARE_01 = MEDICARE_01;
    }

    public void setMEDICARE_02(String MEDICARE_02) {
        this.MEDICARE_02 = MEDICARE_02;
    }

    public void setMEDICARE_03(String MEDICARE_03) {
        this.MEDICARE_03 = MEDICARE_03;
    }

    public void setMEDICARE_04(String MEDICARE_04) {
        this.MEDICARE_04 = MEDICARE_04;
    }

    public void setMEDICARE_05(String MEDICARE_05) {
        this.MEDICARE_05 = MEDICARE_05;
    }

    public void setWARD_CODE(String WARD_CODE) {
        this.WARD_CODE = WARD_CODE;
    }

    public void setWARD_NAME(String WARD_NAME) {
        this.WARD_NAME = WARD_NAME;
    }

    public void setBED_NO(String BED_NO) {
        this.BED_NO = BED_NO;
    }

    public void setINPATIENT_NO(String INPATIENT_NO) {
        this.INPATIENT_NO = INPATIENT_NO;
    }

    public void setPRE_OPERATION_NAME(String PRE_OPERATION_NAME) {
        this.PRE_OPERATION_NAME = PRE_OPERATION_NAME;
    }

    public void setPRE_OPERATION_CODE(String PRE_OPERATION_CODE) {
        this.PRE_OPERATION_CODE = PRE_OPERATION_CODE;
    }

    public void setOPERATION_NAME(String OPERATION_NAME) {
        this.OPERATION_NAME = OPERATION_NAME;
    }

    public void setOPERATION_CODE(String OPERATION_CODE) {
        this.OPERATION_CODE = OPERATION_CODE;
    }

    public void setANAESTHESIA_NAME(String ANAESTHESIA_NAME) {
        this.ANAESTHESIA_NAME = ANAESTHESIA_NAME;
    }

    public void setANAESTHESIA_CODE(String ANAESTHESIA_CODE) {
        this.ANAESTHESIA_CODE = ANAESTHESIA_CODE;
    }

    public void setCHIEF_COMPLAINT(String CHIEF_COMPLAINT) {
        this.CHIEF_COMPLAINT = CHIEF_COMPLAINT;
    }

    public void setPRESENT_ILLNESS_HISTORY(String PRESENT_ILLNESS_HISTORY) {
        this.PRESENT_ILLNESS_HISTORY = PRESENT_ILLNESS_HISTORY;
    }

    public void setPERSONAL_HISTORY(String PERSONAL_HISTORY) {
        this.PERSONAL_HISTORY = PERSONAL_HISTORY;
    }

    public void setPHYSICAL_EXAM(String PHYSICAL_EXAM) {
        this.PHYSICAL_EXAM = PHYSICAL_EXAM;
    }

    public void setAUXILIARY_EXAM(String AUXILIARY_EXAM) {
        this.AUXILIARY_EXAM = AUXILIARY_EXAM;
    }

    public void setSUGGESTION(String SUGGESTION) {
        this.SUGGESTION = SUGGESTION;
    }

    public void setGENE_ITEMS(String GENE_ITEMS) {
        this.GENE_ITEMS = GENE_ITEMS;
    }

    public void setCLINIC_TYPE(String CLINIC_TYPE) {
        this.CLINIC_TYPE = CLINIC_TYPE;
    }

    public void setCLINIC_LABEL(String CLINIC_LABEL) {
        this.CLINIC_LABEL = CLINIC_LABEL;
    }

    /**
     * Two instances are equal only when every field matches by String.equals, with null matching
     * only null. A field holding "" and one holding null are therefore unequal, even though both
     * read as not supplied. The order of comparison affects only how soon a mismatch returns
     * false.
     */
    @Override
    public boolean equals(final Object o) {
        // A reference is equal to itself, and this shortcut also skips every field read.
        if (o == this) return true;
        // Rejects null and unrelated types. Since instanceof is false for null, no separate null
        // check is needed before the cast.
        if (!(o instanceof PatientVo)) return false;
        final PatientVo other = (PatientVo) o;
        // Lets a subclass that narrows canEqual refuse equality with a plain PatientVo. Because
        // the check runs on the other object with this as its argument, a.equals(b) and
        // b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$NAME = this.getNAME();
        final Object other$NAME = other.getNAME();
        // This comparison pattern repeats for every field below: if this side is null the other
        // must also be null, otherwise String.equals decides.
        if (this$NAME == null ? other$NAME != null : !this$NAME.equals(other$NAME)) return false;
        final Object this$ID = this.getID();
        final Object other$ID = other.getID();
        if (this$ID == null ? other$ID != null : !this$ID.equals(other$ID)) return false;
        final Object this$GENDER = this.getGENDER();
        final Object other$GENDER = other.getGENDER();
        if (this$GENDER == null ? other$GENDER != null : !this$GENDER.equals(other$GENDER)) return false;
        final Object this$BIRTH = this.getBIRTH();
        final Object other$BIRTH = other.getBIRTH();
        if (this$BIRTH == null ? other$BIRTH != null : !this$BIRTH.equals(other$BIRTH)) return false;
        final Object this$WEIGHT = this.getWEIGHT();
        final Object other$WEIGHT = other.getWEIGHT();
        if (this$WEIGHT == null ? other$WEIGHT != null : !this$WEIGHT.equals(other$WEIGHT)) return false;
        final Object this$HEIGHT = this.getHEIGHT();
        final Object other$HEIGHT = other.getHEIGHT();
        if (this$HEIGHT == null ? other$HEIGHT != null : !this$HEIGHT.equals(other$HEIGHT)) return false;
        final Object this$ALERGY_DRUGS = this.getALERGY_DRUGS();
        final Object other$ALERGY_DRUGS = other.getALERGY_DRUGS();
        if (this$ALERGY_DRUGS == null ? other$ALERGY_DRUGS != null : !this$ALERGY_DRUGS.equals(other$ALERGY_DRUGS))
            return false;
        final Object this$PREGNANT = this.getPREGNANT();
        final Object other$PREGNANT = other.getPREGNANT();
        if (this$PREGNANT == null ? other$PREGNANT != null : !this$PREGNANT.equals(other$PREGNANT)) return false;
        final Object this$LACT = this.getLACT();
        final Object other$LACT = other.getLACT();
        if (this$LACT == null ? other$LACT != null : !this$LACT.equals(other$LACT)) return false;
        final Object this$HEPATICAL = this.getHEPATICAL();
        final Object other$HEPATICAL = other.getHEPATICAL();
        if (this$HEPATICAL == null ? other$HEPATICAL != null : !this$HEPATICAL.equals(other$HEPATICAL)) return false;
        final Object this$RENAL = this.getRENAL();
        final Object other$RENAL = other.getRENAL();
        if (this$RENAL == null ? other$RENAL != null : !this$RENAL.equals(other$RENAL)) return false;
        final Object this$PANCREAS = this.getPANCREAS();
        final Object other$PANCREAS = other.getPANCREAS();
        if (this$PANCREAS == null ? other$PANCREAS != null : !this$PANCREAS.equals(other$PANCREAS)) return false;
        final Object this$VISIT_ID = this.getVISIT_ID();
        final Object other$VISIT_ID = other.getVISIT_ID();
        if (this$VISIT_ID == null ? other$VISIT_ID != null : !this$VISIT_ID.equals(other$VISIT_ID)) return false;
        final Object this$PATIENT_PRES_ID = this.getPATIENT_PRES_ID();
        final Object other$PATIENT_PRES_ID = other.getPATIENT_PRES_ID();
        if (this$PATIENT_PRES_ID == null ? other$PATIENT_PRES_ID != null : !this$PATIENT_PRES_ID.equals(other$PATIENT_PRES_ID))
            return false;
        final Object this$IDENTITY_TYPE = this.getIDENTITY_TYPE();
        final Object other$IDENTITY_TYPE = other.getIDENTITY_TYPE();
        if (this$IDENTITY_TYPE == null ? other$IDENTITY_TYPE != null : !this$IDENTITY_TYPE.equals(other$IDENTITY_TYPE))
            return false;
        final Object this$FEE_TYPE = this.getFEE_TYPE();
        final Object other$FEE_TYPE = other.getFEE_TYPE();
        if (this$FEE_TYPE == null ? other$FEE_TYPE != null : !this$FEE_TYPE.equals(other$FEE_TYPE)) return false;
        final Object this$SCR = this.getSCR();
        final Object other$SCR = other.getSCR();
        if (this$SCR == null ? other$SCR != null : !this$SCR.equals(other$SCR)) return false;
        final Object this$SCR_UNIT = this.getSCR_UNIT();
        final Object other$SCR_UNIT = other.getSCR_UNIT();
        if (this$SCR_UNIT == null ? other$SCR_UNIT != null : !this$SCR_UNIT.equals(other$SCR_UNIT)) return false;
        final Object this$GESTATION_AGE = this.getGESTATION_AGE();
        final Object other$GESTATION_AGE = other.getGESTATION_AGE();
        if (this$GESTATION_AGE == null ? other$GESTATION_AGE != null : !this$GESTATION_AGE.equals(other$GESTATION_AGE))
            return false;
        final Object this$PRETERM_BIRTH = this.getPRETERM_BIRTH();
        final Object other$PRETERM_BIRTH = other.getPRETERM_BIRTH();
        if (this$PRETERM_BIRTH == null ? other$PRETERM_BIRTH != null : !this$PRETERM_BIRTH.equals(other$PRETERM_BIRTH))
            return false;
        final Object this$DRUG_HISTORY = this.getDRUG_HISTORY();
        final Object other$DRUG_HISTORY = other.getDRUG_HISTORY();
        if (this$DRUG_HISTORY == null ? other$DRUG_HISTORY != null : !this$DRUG_HISTORY.equals(other$DRUG_HISTORY))
            return false;
        final Object this$FAMILY_DISEASE_HISTORY = this.getFAMILY_DISEASE_HISTORY();
        final Object other$FAMILY_DISEASE_HISTORY = other.getFAMILY_DISEASE_HISTORY();
        if (this$FAMILY_DISEASE_HISTORY == null ? other$FAMILY_DISEASE_HISTORY != null : !this$FAMILY_DISEASE_HISTORY.equals(other$FAMILY_DISEASE_HISTORY))
            return false;
        final Object this$GENETIC_DISEASE = this.getGENETIC_DISEASE();
        final Object other$GENETIC_DISEASE = other.getGENETIC_DISEASE();
        if (this$GENETIC_DISEASE == null ? other$GENETIC_DISEASE != null : !this$GENETIC_DISEASE.equals(other$GENETIC_DISEASE))
            return false;
        final Object this$MEDICARE_01 = this.getMEDICARE_01();
        final Object other$MEDICARE_01 = other.getMEDICARE_01();
        if (this$MEDICARE_01 == null ? other$MEDICARE_01 != null : !this$MEDICARE_01.equals(other$MEDICARE_01))
            return false;
        final Object this$MEDICARE_02 = this.getMEDICARE_02();
        final Object other$MEDICARE_02 = other.getMEDICARE_02();
        if (this$MEDICARE_02 == null ? other$MEDICARE_02 != null : !this$MEDICARE_02.equals(other$MEDICARE_02))
            return false;
        final Object this$MEDICARE_03 = this.getMEDICARE_03();
        final Object other$MEDICARE_03 = other.getMEDICARE_03();
        if (this$MEDICARE_03 == null ? other$MEDICARE_03 != null : !this$MEDICARE_03.equals(other$MEDICARE_03))
            return false;
        final Object this$MEDICARE_04 = this.getMEDICARE_04();
        final Object other$MEDICARE_04 = other.getMEDICARE_04();
        if (this$MEDICARE_04 == null ? other$MEDICARE_04 != null : !this$MEDICARE_04.equals(other$MEDICARE_04))
            return false;
        final Object this$MEDICARE_05 = this.getMEDICARE_05();
        final Object other$MEDICARE_05 = other.getMEDICARE_05();
        if (this$MEDICARE_05 == null ? other$MEDICARE_05 != null : !this$MEDICARE_05.equals(other$MEDICARE_05))
            return false;
        final Object this$WARD_CODE = this.getWARD_CODE();
        final Object other$WARD_CODE = other.getWARD_CODE();
        if (this$WARD_CODE == null ? other$WARD_CODE != null : !this$WARD_CODE.equals(other$WARD_CODE)) return false;
        final Object this$WARD_NAME = this.getWARD_NAME();
        final Object other$WARD_NAME = other.getWARD_NAME();
        if (this$WARD_NAME == null ? other$WARD_NAME != null : !this$WARD_NAME.equals(other$WARD_NAME)) return false;
        final Object this$BED_NO = this.getBED_NO();
        final Object other$BED_NO = other.getBED_NO();
        if (this$BED_NO == null ? other$BED_NO != null : !this$BED_NO.equals(other$BED_NO)) return false;
        final Object this$INPATIENT_NO = this.getINPATIENT_NO();
        final Object other$INPATIENT_NO = other.getINPATIENT_NO();
        if (this$INPATIENT_NO == null ? other$INPATIENT_NO != null : !this$INPATIENT_NO.equals(other$INPATIENT_NO))
            return false;
        final Object this$PRE_OPERATION_NAME = this.getPRE_OPERATION_NAME();
        final Object other$PRE_OPERATION_NAME = other.getPRE_OPERATION_NAME();
        if (this$PRE_OPERATION_NAME == null ? other$PRE_OPERATION_NAME != null : !this$PRE_OPERATION_NAME.equals(other$PRE_OPERATION_NAME))
            return false;
        final Object this$PRE_OPERATION_CODE = this.getPRE_OPERATION_CODE();
        final Object other$PRE_OPERATION_CODE = other.getPRE_OPERATION_CODE();
        if (this$PRE_OPERATION_CODE == null ? other$PRE_OPERATION_CODE != null : !this$PRE_OPERATION_CODE.equals(other$PRE_OPERATION_CODE))
            return false;
        final Object this$OPERATION_NAME = this.getOPERATION_NAME();
        final Object other$OPERATION_NAME = other.getOPERATION_NAME();
        if (this$OPERATION_NAME == null ? other$OPERATION_NAME != null : !this$OPERATION_NAME.equals(other$OPERATION_NAME))
            return false;
        final Object this$OPERATION_CODE = this.getOPERATION_CODE();
        final Object other$OPERATION_CODE = other.getOPERATION_CODE();
        if (this$OPERATION_CODE == null ? other$OPERATION_CODE != null : !this$OPERATION_CODE.equals(other$OPERATION_CODE))
            return false;
        final Object this$ANAESTHESIA_NAME = this.getANAESTHESIA_NAME();
        final Object other$ANAESTHESIA_NAME = other.getANAESTHESIA_NAME();
        if (this$ANAESTHESIA_NAME == null ? other$ANAESTHESIA_NAME != null : !this$ANAESTHESIA_NAME.equals(other$ANAESTHESIA_NAME))
            return false;
        final Object this$ANAESTHESIA_CODE = this.getANAESTHESIA_CODE();
        final Object other$ANAESTHESIA_CODE = other.getANAESTHESIA_CODE();
        if (this$ANAESTHESIA_CODE == null ? other$ANAESTHESIA_CODE != null : !this$ANAESTHESIA_CODE.equals(other$ANAESTHESIA_CODE))
            return false;
        final Object this$CHIEF_COMPLAINT = this.getCHIEF_COMPLAINT();
        final Object other$CHIEF_COMPLAINT = other.getCHIEF_COMPLAINT();
        if (this$CHIEF_COMPLAINT == null ? other$CHIEF_COMPLAINT != null : !this$CHIEF_COMPLAINT.equals(other$CHIEF_COMPLAINT))
            return false;
        final Object this$PRESENT_ILLNESS_HISTORY = this.getPRESENT_ILLNESS_HISTORY();
        final Object other$PRESENT_ILLNESS_HISTORY = other.getPRESENT_ILLNESS_HISTORY();
        if (this$PRESENT_ILLNESS_HISTORY == null ? other$PRESENT_ILLNESS_HISTORY != null : !this$PRESENT_ILLNESS_HISTORY.equals(other$PRESENT_ILLNESS_HISTORY))
            return false;
        final Object this$PERSONAL_HISTORY = this.getPERSONAL_HISTORY();
        final Object other$PERSONAL_HISTORY = other.getPERSONAL_HISTORY();
        if (this$PERSONAL_HISTORY == null ? other$PERSONAL_HISTORY != null : !this$PERSONAL_HISTORY.equals(other$PERSONAL_HISTORY))
            return false;
        final Object this$PHYSICAL_EXAM = this.getPHYSICAL_EXAM();
        final Object other$PHYSICAL_EXAM = other.getPHYSICAL_EXAM();
        if (this$PHYSICAL_EXAM == null ? other$PHYSICAL_EXAM != null : !this$PHYSICAL_EXAM.equals(other$PHYSICAL_EXAM))
            return false;
        final Object this$AUXILIARY_EXAM = this.getAUXILIARY_EXAM();
        final Object other$AUXILIARY_EXAM = other.getAUXILIARY_EXAM();
        if (this$AUXILIARY_EXAM == null ? other$AUXILIARY_EXAM != null : !this$AUXILIARY_EXAM.equals(other$AUXILIARY_EXAM))
            return false;
        final Object this$SUGGESTION = this.getSUGGESTION();
        final Object other$SUGGESTION = other.getSUGGESTION();
        if (this$SUGGESTION == null ? other$SUGGESTION != null : !this$SUGGESTION.equals(other$SUGGESTION))
            return false;
        final Object this$GENE_ITEMS = this.getGENE_ITEMS();
        final Object other$GENE_ITEMS = other.getGENE_ITEMS();
        if (this$GENE_ITEMS == null ? other$GENE_ITEMS != null : !this$GENE_ITEMS.equals(other$GENE_ITEMS))
            return false;
        final Object this$CLINIC_TYPE = this.getCLINIC_TYPE();
        final Object other$CLINIC_TYPE = other.getCLINIC_TYPE();
        if (this$CLINIC_TYPE == null ? other$CLINIC_TYPE != null : !this$CLINIC_TYPE.equals(other$CLINIC_TYPE))
            return false;
        final Object this$CLINIC_LABEL = this.getCLINIC_LABEL();
        final Object other$CLINIC_LABEL = other.getCLINIC_LABEL();
        if (this$CLINIC_LABEL == null ? other$CLINIC_LABEL != null : !this$CLINIC_LABEL.equals(other$CLINIC_LABEL))
            return false;
        // Reached only when no field differed.
        return true;
    }

    /**
     * Returns true for any PatientVo, including subclasses that do not override it. A subclass
     * that adds its own state should override this to test for its own type. Otherwise it can
     * compare equal to a base instance on the shared fields alone.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PatientVo;
    }

    /**
     * Folds in exactly the same fields that equals compares, so equal instances always produce
     * equal hashes. Any field added to equals must be added here as well.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 spreads each field's contribution, and 43 stands in for a null field
        // so that a null differs from the 0 produced by an empty string.
        final int PRIME = 59;
        int result = 1;
        final Object $NAME = this.getNAME();
        // Starting from 1, each field folds in as result times 59 plus its hash. For a fresh
        // instance NAME is "", whose hash is 0, giving 1*59+0 = 59. If NAME were null, the result
        // would be 1*59+43 = 102. The next step with ID as "" gives 59*59+0 = 3481.
        result = result * PRIME + ($NAME == null ? 43 : $NAME.hashCode());
        final Object $ID = this.getID();
        result = result * PRIME + ($ID == null ? 43 : $ID.hashCode());
        final Object $GENDER = this.getGENDER();
        result = result * PRIME + ($GENDER == null ? 43 : $GENDER.hashCode());
        final Object $BIRTH = this.getBIRTH();
        result = result * PRIME + ($BIRTH == null ? 43 : $BIRTH.hashCode());
        final Object $WEIGHT = this.getWEIGHT();
        result = result * PRIME + ($WEIGHT == null ? 43 : $WEIGHT.hashCode());
        final Object $HEIGHT = this.getHEIGHT();
        result = result * PRIME + ($HEIGHT == null ? 43 : $HEIGHT.hashCode());
        final Object $ALERGY_DRUGS = this.getALERGY_DRUGS();
        result = result * PRIME + ($ALERGY_DRUGS == null ? 43 : $ALERGY_DRUGS.hashCode());
        final Object $PREGNANT = this.getPREGNANT();
        result = result * PRIME + ($PREGNANT == null ? 43 : $PREGNANT.hashCode());
        final Object $LACT = this.getLACT();
        result = result * PRIME + ($LACT == null ? 43 : $LACT.hashCode());
        final Object $HEPATICAL = this.getHEPATICAL();
        result = result * PRIME + ($HEPATICAL == null ? 43 : $HEPATICAL.hashCode());
        final Object $RENAL = this.getRENAL();
        result = result * PRIME + ($RENAL == null ? 43 : $RENAL.hashCode());
        final Object $PANCREAS = this.getPANCREAS();
        result = result * PRIME + ($PANCREAS == null ? 43 : $PANCREAS.hashCode());
        final Object $VISIT_ID = this.getVISIT_ID();
        result = result * PRIME + ($VISIT_ID == null ? 43 : $VISIT_ID.hashCode());
        final Object $PATIENT_PRES_ID = this.getPATIENT_PRES_ID();
        result = result * PRIME + ($PATIENT_PRES_ID == null ? 43 : $PATIENT_PRES_ID.hashCode());
        final Object $IDENTITY_TYPE = this.getIDENTITY_TYPE();
        result = result * PRIME + ($IDENTITY_TYPE == null ? 43 : $IDENTITY_TYPE.hashCode());
        final Object $FEE_TYPE = this.getFEE_TYPE();
        result = result * PRIME + ($FEE_TYPE == null ? 43 : $FEE_TYPE.hashCode());
        final Object $SCR = this.getSCR();
        result = result * PRIME + ($SCR == null ? 43 : $SCR.hashCode());
        final Object $SCR_UNIT = this.getSCR_UNIT();
        result = result * PRIME + ($SCR_UNIT == null ? 43 : $SCR_UNIT.hashCode());
        final Object $GESTATION_AGE = this.getGESTATION_AGE();
        result = result * PRIME + ($GESTATION_AGE == null ? 43 : $GESTATION_AGE.hashCode());
        final Object $PRETERM_BIRTH = this.getPRETERM_BIRTH();
        result = result * PRIME + ($PRETERM_BIRTH == null ? 43 : $PRETERM_BIRTH.hashCode());
        final Object $DRUG_HISTORY = this.getDRUG_HISTORY();
        result = result * PRIME + ($DRUG_HISTORY == null ? 43 : $DRUG_HISTORY.hashCode());
        final Object $FAMILY_DISEASE_HISTORY = this.getFAMILY_DISEASE_HISTORY();
        result = result * PRIME + ($FAMILY_DISEASE_HISTORY == null ? 43 : $FAMILY_DISEASE_HISTORY.hashCode());
        final Object $GENETIC_DISEASE = this.getGENETIC_DISEASE();
        result = result * PRIME + ($GENETIC_DISEASE == null ? 43 : $GENETIC_DISEASE.hashCode());
        final Object $MEDICARE_01 = this.getMEDICARE_01();
        result = result * PRIME + ($MEDICARE_01 == null ? 43 : $MEDICARE_01.hashCode());
        final Object $MEDICARE_02 = this.getMEDICARE_02();
        result = result * PRIME + ($MEDICARE_02 == null ? 43 : $MEDICARE_02.hashCode());
        final Object $MEDICARE_03 = this.getMEDICARE_03();
        result = result * PRIME + ($MEDICARE_03 == null ? 43 : $MEDICARE_03.hashCode());
        final Object $MEDICARE_04 = this.getMEDICARE_04();
        result = result * PRIME + ($MEDICARE_04 == null ? 43 : $MEDICARE_04.hashCode());
        final Object $MEDICARE_05 = this.getMEDICARE_05();
        result = result * PRIME + ($MEDICARE_05 == null ? 43 : $MEDICARE_05.hashCode());
        final Object $WARD_CODE = this.getWARD_CODE();
        result = result * PRIME + ($WARD_CODE == null ? 43 : $WARD_CODE.hashCode());
        final Object $WARD_NAME = this.getWARD_NAME();
        result = result * PRIME + ($WARD_NAME == null ? 43 : $WARD_NAME.hashCode());
        final Object $BED_NO = this.getBED_NO();
        result = result * PRIME + ($BED_NO == null ? 43 : $BED_NO.hashCode());
        final Object $INPATIENT_NO = this.getINPATIENT_NO();
        result = result * PRIME + ($INPATIENT_NO == null ? 43 : $INPATIENT_NO.hashCode());
        final Object $PRE_OPERATION_NAME = this.getPRE_OPERATION_NAME();
        result = result * PRIME + ($PRE_OPERATION_NAME == null ? 43 : $PRE_OPERATION_NAME.hashCode());
        final Object $PRE_OPERATION_CODE = this.getPRE_OPERATION_CODE();
        result = result * PRIME + ($PRE_OPERATION_CODE == null ? 43 : $PRE_OPERATION_CODE.hashCode());
        final Object $OPERATION_NAME = this.getOPERATION_NAME();
        result = result * PRIME + ($OPERATION_NAME == null ? 43 : $OPERATION_NAME.hashCode());
        final Object $OPERATION_CODE = this.getOPERATION_CODE();
        result = result * PRIME + ($OPERATION_CODE == null ? 43 : $OPERATION_CODE.hashCode());
        final Object $ANAESTHESIA_NAME = this.getANAESTHESIA_NAME();
        result = result * PRIME + ($ANAESTHESIA_NAME == null ? 43 : $ANAESTHESIA_NAME.hashCode());
        final Object $ANAESTHESIA_CODE = this.getANAESTHESIA_CODE();
        result = result * PRIME + ($ANAESTHESIA_CODE == null ? 43 : $ANAESTHESIA_CODE.hashCode());
        final Object $CHIEF_COMPLAINT = this.getCHIEF_COMPLAINT();
        result = result * PRIME + ($CHIEF_COMPLAINT == null ? 43 : $CHIEF_COMPLAINT.hashCode());
        final Object $PRESENT_ILLNESS_HISTORY = this.getPRESENT_ILLNESS_HISTORY();
        result = result * PRIME + ($PRESENT_ILLNESS_HISTORY == null ? 43 : $PRESENT_ILLNESS_HISTORY.hashCode());
        final Object $PERSONAL_HISTORY = this.getPERSONAL_HISTORY();
        result = result * PRIME + ($PERSONAL_HISTORY == null ? 43 : $PERSONAL_HISTORY.hashCode());
        final Object $PHYSICAL_EXAM = this.getPHYSICAL_EXAM();
        result = result * PRIME + ($PHYSICAL_EXAM == null ? 43 : $PHYSICAL_EXAM.hashCode());
        final Object $AUXILIARY_EXAM = this.getAUXILIARY_EXAM();
        result = result * PRIME + ($AUXILIARY_EXAM == null ? 43 : $AUXILIARY_EXAM.hashCode());
        final Object $SUGGESTION = this.getSUGGESTION();
        result = result * PRIME + ($SUGGESTION == null ? 43 : $SUGGESTION.hashCode());
        final Object $GENE_ITEMS = this.getGENE_ITEMS();
        result = result * PRIME + ($GENE_ITEMS == null ? 43 : $GENE_ITEMS.hashCode());
        final Object $CLINIC_TYPE = this.getCLINIC_TYPE();
        result = result * PRIME + ($CLINIC_TYPE == null ? 43 : $CLINIC_TYPE.hashCode());
        final Object $CLINIC_LABEL = this.getCLINIC_LABEL();
        result = result * PRIME + ($CLINIC_LABEL == null ? 43 : $CLINIC_LABEL.hashCode());
        // Int arithmetic wraps on overflow without error, which happens after dozens of
        // multiplications. Field order changes the final value, so reordering fields changes
        // hashes but not equality.
        return result;
    }

    /**
     * Lists every field in declaration order as NAME=value pairs. A null value prints as the word
     * null, while an empty string prints nothing after the equals sign, so the two cases can be
     * told apart.
     */
    @Override
    public String toString() {
        // Every stored value, including the narrative texts, is included verbatim, so anything
        // that logs or prints this string writes all of them in full.
        return "PatientVo(NAME=" + this.getNAME() + ", ID=" + this.getID() + ", GENDER=" + this.getGENDER() + ", BIRTH=" + this.getBIRTH() + ", WEIGHT=" + this.getWEIGHT() + ", HEIGHT=" + this.getHEIGHT() + ", ALERGY_DRUGS=" + this.getALERGY_DRUGS() + ", PREGNANT=" + this.getPREGNANT() + ", LACT=" + this.getLACT() + ", HEPATICAL=" + this.getHEPATICAL() + ", RENAL=" + this.getRENAL() + ", PANCREAS=" + this.getPANCREAS() + ", VISIT_ID=" + this.getVISIT_ID() + ", PATIENT_PRES_ID=" + this.getPATIENT_PRES_ID() + ", IDENTITY_TYPE=" + this.getIDENTITY_TYPE() + ", FEE_TYPE=" + this.getFEE_TYPE() + ", SCR=" + this.getSCR() + ", SCR_UNIT=" + this.getSCR_UNIT() + ", GESTATION_AGE=" + this.getGESTATION_AGE() + ", PRETERM_BIRTH=" + this.getPRETERM_BIRTH() + ", DRUG_HISTORY=" + this.getDRUG_HISTORY() + ", FAMILY_DISEASE_HISTORY=" + this.getFAMILY_DISEASE_HISTORY() + ", GENETIC_DISEASE=" + this.getGENETIC_DISEASE() + ", MEDICARE_01=" + this.getMEDICARE_01() + ", MEDICARE_02=" + this.getMEDICARE_02() + ", MEDICARE_03=" + this.getMEDICARE_03() + ", MEDICARE_04=" + this.getMEDICARE_04() + ", MEDICARE_05=" + this.getMEDICARE_05() + ", WARD_CODE=" + this.getWARD_CODE() + ", WARD_NAME=" + this.getWARD_NAME() + ", BED_NO=" + this.getBED_NO() + ", INPATIENT_NO=" + this.getINPATIENT_NO() + ", PRE_OPERATION_NAME=" + this.getPRE_OPERATION_NAME() + ", PRE_OPERATION_CODE=" + this.getPRE_OPERATION_CODE() + ", OPERATION_NAME=" + this.getOPERATION_NAME() + ", OPERATION_CODE=" + this.getOPERATION_CODE() + ", ANAESTHESIA_NAME=" + this.getANAESTHESIA_NAME() + ", ANAESTHESIA_CODE=" + this.getANAESTHESIA_CODE() + ", CHIEF_COMPLAINT=" + this.getCHIEF_COMPLAINT() + ", PRESENT_ILLNESS_HISTORY=" + this.getPRESENT_ILLNESS_HISTORY() + ", PERSONAL_HISTORY=" + this.getPERSONAL_HISTORY() + ", PHYSICAL_EXAM=" + this.getPHYSICAL_EXAM() + ", AUXILIARY_EXAM=" + this.getAUXILIARY_EXAM() + ", SUGGESTION=" + this.getSUGGESTION() + ", GENE_ITEMS=" + this.getGENE_ITEMS() + ", CLINIC_TYPE=" + this.getCLINIC_TYPE() + ", CLINIC_LABEL=" + this.getCLINIC_LABEL() + ")";
    }
}

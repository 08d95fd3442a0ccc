/*
 * Builds a display-ready view of one medication consultation record from a
 * PatientMedicationConsultBO. Dates become day-precision text, the sex code becomes a label, and
 * other same-named values are copied across unchanged. toDtoFromBo is the entry point: it copies
 * matching properties first and then overrides or adds the fields whose names or types differ, so
 * the order of those steps matters. A separate static check tests whether a string has the shape
 * of an 18-character identity number. The remaining members are plain accessors used by the copy
 * and by serialization.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.PatientMedicationConsultBO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 *
 * 用药咨询记录表 dto
 *
 **/
@ApiModel("用药咨询记录详情对象表")
public class PatientMedicationConsultDetailDto {

    /**
     * Set from the source's patient medication consult id rather than by name, because the copy
     * step only fills properties whose names match.
     */
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("患者ID")
    private String patientId;
    /**
     * This field and the next four have no explicit mapping. Each is filled only when the source
     * exposes a readable property of the same name and a compatible type; otherwise it stays null.
     */
    private String patientName;
    private Integer patientAge;
    private String patientSex;
    private String patientPhone;
    private String patientIdCard;
    /**
     * Holds text rather than a Date. toDtoFromBo formats the source Date into it, so the
     * name-based copy never writes here.
     */
    @ApiModelProperty("用药咨询时间")
    private String consultTimeString;
    @ApiModelProperty("用药咨询code")
    private String consultCode;
    @ApiModelProperty("用药咨询类型展示名称")
    private String consultTypeName;
    @ApiModelProperty("病种code")
    private String icdCode;
    private String icdName;
    @ApiModelProperty("本次患病时间")
    private String illTimeString;
    @ApiModelProperty("开始服药时间")
    private String medicationTimeString;
    @ApiModelProperty("用过哪些药")
    private String medicationRecord;
    @ApiModelProperty("既往病例")
    private String illRecord;
    @ApiModelProperty("用药效果")
    private String medicationEffect;
    @ApiModelProperty("不良反应")
    private String adverseReactions;
    @ApiModelProperty("咨询的问题")
    private String consultQuestion;
    @ApiModelProperty("回复内容")
    private String replyContent;
    @ApiModelProperty("回复依据")
    private String replyBasis;
    @ApiModelProperty("所属门店id")
    private String storeId;
    /**
     * Named differently from the source's store name, so toDtoFromBo sets it explicitly.
     */
    @ApiModelProperty("所属门店名称")
    private String storeIdName;
    @ApiModelProperty("咨询药师名称")
    private String consultDoctorName;
    private String drugSpec;
    private String productName;
    private String productCode;

    /**
     * Returns null for a null source. Otherwise the copy runs first and the explicit setters run
     * afterwards, so their values replace anything the copy wrote, such as the raw patient sex
     * code.
     */
    public static PatientMedicationConsultDetailDto toDtoFromBo(PatientMedicationConsultBO bo){
        if(null == bo){
            return null;
        }
        PatientMedicationConsultDetailDto detailsDto = new PatientMedicationConsultDetailDto();
        // Spring copies each readable source property to a writable target property with the same
        // name and an assignable type; renamed or differently typed fields are handled by the
        // lines below.
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setId(bo.getPatientMedicationConsultId());
        detailsDto.setStoreIdName(bo.getStoreName());
        // This date and the two below use the pattern yyyy-MM-dd: a four-digit year, a two-digit
        // month and a two-digit day joined by hyphens.
        detailsDto.setConsultTimeString(DateUtils.formatDateByDateFormate(bo.getConsultTime(), "yyyy-MM-dd"));
        detailsDto.setIllTimeString(DateUtils.formatDateByDateFormate(bo.getIllTime(), "yyyy-MM-dd"));
        detailsDto.setMedicationTimeString(DateUtils.formatDateByDateFormate(bo.getMedicationTime(), "yyyy-MM-dd"));

        if(StringUtils.isNotBlank(bo.getPatientBirthday())) {
        }
        // Maps the raw sex code: "1" becomes "男", any other non-blank value such as "0" or "2"
        // becomes "女", and null or blank becomes an empty string.
        detailsDto.setPatientSex(StringUtils.isNotBlank(bo.getPatientSex()) ? ("1".equals(bo.getPatientSex()) ? "男" :"女" ) : "");
        return detailsDto;
    }
    /**
     * Tests the pattern only: a leading digit 1 to 9, five more digits, a year starting 18, 19 or
     * 20 plus two digits, a two-digit month group, a two-digit day group up to 31, three digits,
     * and a final digit or X in either case, 18 characters in all. A null argument throws
     * NullPointerException, because matches is called on it.
     */
    public static boolean isValidIDCard(String idCard) {
        // 18位身份证号码的正则表达式
        String regex = "^[1-9]\\d{5}(18|19|20)\\d{2}(0\\d|10|11|12)([0-2]\\d|30|31)\\d{3}[0-9Xx]$";
        // 使用正则表达式匹配身份证号码
        return idCard.matches(regex);
    }



    public Integer getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getConsultTimeString() {
        return consultTimeString;
    }

    public String getConsultCode() {
        return consultCode;
    }

    public String getConsultTypeName() {
        return consultTypeName;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public String getIllTimeString() {
        return illTimeString;
    }

    public String getMedicationTimeString() {
        return medicationTimeString;
    }

    public String getMedicationRecord() {
        return medicationRecord;
    }

    public String getIllRecord() {
        return illRecord;
    }

    public String getMedicationEffect() {
        return medicationEffect;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getConsultQuestion() {
        return consultQuestion;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyBasis() {
        return replyBasis;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreIdName() {
        return storeIdName;
    }

    public String getConsultDoctorName() {
        return consultDoctorName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * toDtoFromBo passes the consult id from the source here, replacing any id the name-based copy
     * set.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    /**
     * After toDtoFromBo runs, this holds the display label, not the raw code.
     */
    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setConsultTimeString(String consultTimeString) {
        this.consultTimeString = consultTimeString;
    }

    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }

    public void setConsultTypeName(String consultTypeName) {
        this.consultTypeName = consultTypeName;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setIllTimeString(String illTimeString) {
        this.illTimeString = illTimeString;
    }

    public void setMedicationTimeString(String medicationTimeString) {
        this.medicationTimeString = medicationTimeString;
    }

    public void setMedicationRecord(String medicationRecord) {
        this.medicationRecord = medicationRecord;
    }

    public void setIllRecord(String illRecord) {
        this.illRecord = illRecord;
    }

    public void setMedicationEffect(String medicationEffect) {
        this.medicationEffect = medicationEffect;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public void setConsultQuestion(String consultQuestion) {
        this.consultQuestion = consultQuestion;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyBasis(String replyBasis) {
        this.replyBasis = replyBasis;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreIdName(String storeIdName) {
        this.storeIdName = storeIdName;
    }

    public void setConsultDoctorName(String consultDoctorName) {
        this.consultDoctorName = consultDoctorName;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}

/*
 * Produces the row view used for lists of medication consultations. Each business object is copied
 * by property name and then given its consult id, a day-precision consult date string and a sex
 * label. The list converter applies that per element in order. The page converter wraps the
 * converted rows in a new PageHelper page and copies the remaining paging properties from the
 * source page. A null argument to any converter returns null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.PatientMedicationConsultBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 *
 * 用药咨询记录表 dto
 *
 **/
@ApiModel("用药咨询记录表")
public class PatientMedicationConsultListDto {

    /**
     * An Integer filled from the source's patient medication consult id in toDtoFromBo, not by the
     * name-based copy.
     */
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("患者ID")
    private String patientId;
    private String patientName;
    private Integer patientAge;
    private String patientSex;
    private String patientPhone;
    @ApiModelProperty("用药咨询时间")
    private String consultTimeString;
    @ApiModelProperty("用药咨询code")
    private String consultCode;
    @ApiModelProperty("用药咨询类型展示名称")
    private String consultTypeName;
    @ApiModelProperty("咨询的问题")
    private String consultQuestion;
    @ApiModelProperty("回复内容")
    private String replyContent;
    @ApiModelProperty("回复依据")
    private String replyBasis;
    @ApiModelProperty("所属门店id")
    private String storeId;
    /**
     * Shares its name with the source's store name property, so the copy fills it directly; the
     * detail view renames it instead.
     */
    @ApiModelProperty("所属门店名称")
    private String storeName;
    @ApiModelProperty("状态-1-删除1-正常")
    private Integer status;
    /**
     * Both doctor fields are copied as they come; no code here chooses between them.
     */
    @ApiModelProperty("咨询药师名称 首选")
    private String consultDoctorName;
    @ApiModelProperty("咨询药师名称 首选为空使用备选 备选")
    private String consultDoctor;
    @ApiModelProperty("药品规格")
    private String drugSpec;
    @ApiModelProperty("药品名称")
    private String productName;
    @ApiModelProperty("药品编码")
    private String productCode;
    /**
     * Jackson writes this value through its toString form, so a type of 2 appears in JSON as "2"
     * rather than the number 2.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Integer consultType;

    /**
     * Returns null for a null source. The copy runs first and the setters after it, so the id,
     * date text and sex label replace whatever the copy wrote.
     */
    public static PatientMedicationConsultListDto toDtoFromBo(PatientMedicationConsultBO bo){
        if(null == bo){
            return null;
        }
        PatientMedicationConsultListDto detailsDto = new PatientMedicationConsultListDto();
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setId(bo.getPatientMedicationConsultId());
        // Only the consult time is formatted here, with the pattern yyyy-MM-dd; the row view
        // carries no illness or medication dates.
        detailsDto.setConsultTimeString(DateUtils.formatDateByDateFormate(bo.getConsultTime(), "yyyy-MM-dd"));
        // Uses the same mapping as the detail view: "1" gives "男", any other non-blank code gives
        // "女", and null or blank gives an empty string.
        detailsDto.setPatientSex(StringUtils.isNotBlank(bo.getPatientSex()) ? ("1".equals(bo.getPatientSex()) ? "男" :"女" ) : "");
        return detailsDto;
    }

    /**
     * Keeps the input order. A null element becomes a null entry, and an empty list gives an empty
     * list.
     */
    public static List<PatientMedicationConsultListDto> toDtoListFromList(List<PatientMedicationConsultBO> bos){
        if(null == bos){
            return null;
        }
        List<PatientMedicationConsultListDto> socialDetailsDtos = new ArrayList<>();
        for (PatientMedicationConsultBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Returns null for a null page. The rows are converted first so the new page can be built
     * around them.
     */
    public static PageInfo<PatientMedicationConsultListDto> toDtoPageFromBoPage(PageInfo<PatientMedicationConsultBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientMedicationConsultBO> bOList = orderBOPageInfo.getList();
        List<PatientMedicationConsultListDto> dtoList = PatientMedicationConsultListDto.toDtoListFromList(bOList);
        PageInfo<PatientMedicationConsultListDto> PageInfo = new PageInfo(dtoList);
        // Copies every other readable property of the source page onto the new one. "list" is
        // excluded so the converted rows built above are kept instead of being replaced by the
        // source's business objects.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo, "list");
        // This and the next three setters leave page number, page count, page size and total equal
        // to the source's, whatever the bulk copy did.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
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

    public String getConsultTimeString() {
        return consultTimeString;
    }

    public String getConsultCode() {
        return consultCode;
    }

    public String getConsultTypeName() {
        return consultTypeName;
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

    public String getStoreName() {
        return storeName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getConsultDoctorName() {
        return consultDoctorName;
    }

    public String getConsultDoctor() {
        return consultDoctor;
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
     * Returns an Integer, but the field annotation makes JSON output show it as a string.
     */
    public Integer getConsultType() {
        return consultType;
    }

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

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setConsultDoctorName(String consultDoctorName) {
        this.consultDoctorName = consultDoctorName;
    }

    public void setConsultDoctor(String consultDoctor) {
        this.consultDoctor = consultDoctor;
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

    /**
     * The name-based copy in toDtoFromBo calls this when the source has a consultType property of
     * a compatible type.
     */
    public void setConsultType(Integer consultType) {
        this.consultType = consultType;
    }
}

/*
 * Converts medication consultation business objects into a transfer object that keeps the stored
 * values as they are, including raw Date fields and the status code. It also lifts the conversion
 * to lists and to PageHelper pages. The single-item converter does a plain name-based property
 * copy; the list converter calls it once per element in order; the page converter calls the list
 * converter and then restores the paging figures from the source page. A null argument to any of
 * the three converters returns null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientMedicationConsultBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 *
 * 用药咨询记录表 dto
 *
 **/
@ApiModel("用药咨询记录表")
public class PatientMedicationConsultDto {

    @ApiModelProperty("id")
    private Long id;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("更新时间")
    private Date updateTime;
    @ApiModelProperty("")
    private String remark;
    @ApiModelProperty("患者ID")
    private String patientId;
    /**
     * Kept as a Date here, unlike the detail and list views, which format it to text.
     */
    @ApiModelProperty("用药咨询时间")
    private Date consultTime;
    @ApiModelProperty("用药咨询code")
    private String consultCode;
    @ApiModelProperty("病种code")
    private String icdCode;
    @ApiModelProperty("本次患病时间")
    private Date illTime;
    @ApiModelProperty("开始服药时间")
    private Date medicationTime;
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
    @ApiModelProperty("咨询药师")
    private String consultDoctor;
    /**
     * Copied unchanged; none of the converters here skip records by this value.
     */
    @ApiModelProperty("状态-1-删除1-正常")
    private Integer status;

    /**
     * Returns null for a null source. Otherwise only properties with matching names and assignable
     * types are copied; nothing is renamed or reformatted.
     */
    public static PatientMedicationConsultDto toDtoFromBo(PatientMedicationConsultBO bo){
        if(null == bo){
            return null;
        }
        PatientMedicationConsultDto detailsDto = new PatientMedicationConsultDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * The output keeps the input's order and size: a null element yields a null entry, and an
     * empty input gives an empty list rather than null.
     */
    public static List<PatientMedicationConsultDto> toDtoListFromList(List<PatientMedicationConsultBO> bos){
        if(null == bos){
            return null;
        }
        List<PatientMedicationConsultDto> socialDetailsDtos = new ArrayList<>();
        for (PatientMedicationConsultBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * The result's entries are the converted list, while its paging numbers come from the source
     * page.
     */
    public static PageInfo<PatientMedicationConsultDto> toDtoPageFromBoPage(PageInfo<PatientMedicationConsultBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientMedicationConsultBO> bOList = orderBOPageInfo.getList();
        List<PatientMedicationConsultDto> dtoList = PatientMedicationConsultDto.toDtoListFromList(bOList);
        // The list-only constructor derives its paging numbers from the converted list alone. The
        // four setters below restore page number, page count, page size and total from the source;
        // without them, a page of 10 rows out of 95 would report a total of 10. Paging fields
        // beyond these four keep the values the constructor derived.
        PageInfo<PatientMedicationConsultDto> PageInfo = new PageInfo(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getPatientId() {
        return patientId;
    }

    public Date getConsultTime() {
        return consultTime;
    }

    public String getConsultCode() {
        return consultCode;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public Date getIllTime() {
        return illTime;
    }

    public Date getMedicationTime() {
        return medicationTime;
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

    public String getConsultDoctor() {
        return consultDoctor;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setConsultTime(Date consultTime) {
        this.consultTime = consultTime;
    }

    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setIllTime(Date illTime) {
        this.illTime = illTime;
    }

    public void setMedicationTime(Date medicationTime) {
        this.medicationTime = medicationTime;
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

    public void setConsultDoctor(String consultDoctor) {
        this.consultDoctor = consultDoctor;
    }

    /**
     * The name-based copy also calls this when the source exposes a status property of a
     * compatible type.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}

/*
 * Carries one medication-guidance record for a drug as a transfer object for JSON and Swagger,
 * plus static converters from the matching BO. toDtoFromBo copies one BO by matching property
 * names. toDtoListFromList runs each list element through toDtoFromBo. toDtoPageFromBoPage wraps
 * that converted list in a new PageInfo and carries the source page's paging figures across. Each
 * converter returns null for a null argument rather than an empty result, so callers must check;
 * instances share no state.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientMedicationGuidanceBO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("药品的用药指导单")
public class PatientMedicationGuidanceDto {

    /**
     * Integer key that toDtoFromBo fills only when the BO has a readable property of this name
     * whose type can be assigned to Integer; otherwise it stays null.
     */
    @ApiModelProperty(value = "id")
    private Integer patientMedicationGuidanceId;

    /**
     * Serialized as a date only in GMT+8, so the time of day is dropped and an instant at 20:00
     * UTC appears as the next calendar day. A date-only string sent in is read as midnight GMT+8.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createTime;

    /**
     * Same date-only GMT+8 format as createTime, so two updates on one GMT+8 day serialize
     * identically.
     */
    @ApiModelProperty(value = "更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty(value = "")
    private String remark;

    /**
     * This and the guidance text fields below are free-form Strings with no format or length check
     * in this class. Null means the BO had no value or no matching property.
     */
    @ApiModelProperty(value = "药品id")
    private String drugId;

    @ApiModelProperty(value = "用药使用时间")
    private String drugUseTime;

    @ApiModelProperty(value = "具体的用药方法")
    private String drugUseMethod;

    @ApiModelProperty(value = "漏服处理")
    private String forgetUseHandle;

    @ApiModelProperty(value = "不良反应及处理方法")
    private String adverseReactions;

    @ApiModelProperty(value = "不得同服的药物和食物")
    private String noCollocation;

    @ApiModelProperty(value = "存储方法")
    private String storageMethod;

    @ApiModelProperty(value = "饮食运动")
    private String dietMotion;

    @ApiModelProperty(value = "退还提示")
    private String returnTips;

    /**
     * The API description gives -1 for deleted and 1 for normal, but nothing here checks it, so
     * any Integer or null passes through the converters unchanged.
     */
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;


    /**
     * Spring BeanUtils copies each readable BO property onto the setter of the same name and
     * compatible type. BO properties with no setter here are ignored, and DTO properties the BO
     * lacks stay null.
     */
    public static PatientMedicationGuidanceDto toDtoFromBo(PatientMedicationGuidanceBO bo) {
        if (null == bo) {
            return null;
        }
        PatientMedicationGuidanceDto detailsDto = new PatientMedicationGuidanceDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Keeps input order and size. An empty list gives an empty ArrayList, and a null element
     * becomes a null entry because toDtoFromBo returns null for it.
     */
    public static List<PatientMedicationGuidanceDto> toDtoListFromList(List<PatientMedicationGuidanceBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientMedicationGuidanceDto> socialDetailsDtos = new ArrayList<>();
        for (PatientMedicationGuidanceBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<PatientMedicationGuidanceDto> toDtoPageFromBoPage(PageInfo<PatientMedicationGuidanceBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientMedicationGuidanceBO> bOList = orderBOPageInfo.getList();
        List<PatientMedicationGuidanceDto> dtoList = toDtoListFromList(bOList);
        // The constructor derives paging from the converted list alone, so the values below
        // must be copied from the source page after it; any other paging field keeps what the
        // constructor derived.
        PageInfo<PatientMedicationGuidanceDto> PageInfo = new PageInfo<PatientMedicationGuidanceDto>(dtoList);
        // After these ten setters, a source page 2 of 5 with pageSize 10 and total 43 reports
        // those same numbers, even though the wrapper was built from a plain list of 10 items.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        PageInfo.setPrePage(orderBOPageInfo.getPrePage());
        PageInfo.setNextPage(orderBOPageInfo.getNextPage());
        PageInfo.setIsFirstPage(orderBOPageInfo.isIsFirstPage());
        PageInfo.setIsLastPage(orderBOPageInfo.isIsLastPage());
        PageInfo.setHasPreviousPage(orderBOPageInfo.isHasPreviousPage());
        PageInfo.setHasNextPage(orderBOPageInfo.isHasNextPage());
        return PageInfo;
    }

    public Integer getPatientMedicationGuidanceId() {
        return patientMedicationGuidanceId;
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

    public String getDrugId() {
        return drugId;
    }

    public String getDrugUseTime() {
        return drugUseTime;
    }

    public String getDrugUseMethod() {
        return drugUseMethod;
    }

    public String getForgetUseHandle() {
        return forgetUseHandle;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getNoCollocation() {
        return noCollocation;
    }

    public String getStorageMethod() {
        return storageMethod;
    }

    public String getDietMotion() {
        return dietMotion;
    }

    public String getReturnTips() {
        return returnTips;
    }

    public Integer getStatus() {
        return status;
    }

    public void setPatientMedicationGuidanceId(Integer patientMedicationGuidanceId) {
        this.patientMedicationGuidanceId = patientMedicationGuidanceId;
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

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugUseTime(String drugUseTime) {
        this.drugUseTime = drugUseTime;
    }

    public void setDrugUseMethod(String drugUseMethod) {
        this.drugUseMethod = drugUseMethod;
    }

    public void setForgetUseHandle(String forgetUseHandle) {
        this.forgetUseHandle = forgetUseHandle;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public void setNoCollocation(String noCollocation) {
        this.noCollocation = noCollocation;
    }

    public void setStorageMethod(String storageMethod) {
        this.storageMethod = storageMethod;
    }

    public void setDietMotion(String dietMotion) {
        this.dietMotion = dietMotion;
    }

    public void setReturnTips(String returnTips) {
        this.returnTips = returnTips;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

/*
 * Carries one patient's submitted value for a chronic-disease setting item out to API callers,
 * built from a PatientDiseaseParameterBO. The static converters nest: toDtoPageFromBoPage unwraps
 * the page's list and hands it to toDtoListFromList. That method calls toDtoFromBo for each
 * element, and the page method then rewraps the result with the source page's paging figures.
 * Every converter returns null for a null input rather than an empty result, so callers must check
 * for null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientDiseaseParameterBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Swagger model name shown in the generated API docs. Fields are reached only through the plain
 * getters and setters below, which Spring's BeanUtils also uses when copying.
 */
@ApiModel("患者慢病信息表")
public class PatientDiseaseParameterDto {


    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private String id;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * 慢病设置项id
     */
    @ApiModelProperty(value = "慢病设置项id")
    private Long diseaseId;

    /**
     * 提交值
     */
    @ApiModelProperty(value = "提交值")
    private String submitValue;

    /**
     * 状态-1-删除1-正常
     */
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;

    /**
     * bo转dto
     * @param bo
     * @return
     */
    public static PatientDiseaseParameterDto toDtoFromBo(PatientDiseaseParameterBO bo) {
        if (null == bo) {
            return null;
        }
        PatientDiseaseParameterDto detailsDto = new PatientDiseaseParameterDto();
        // Spring copies each readable BO property into a writable DTO property with the same name
        // and an assignable type. Properties that find no match here stay null.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }


    /**
     * bo集合转化dto集合
     * @param bos
     * @return
     */
    public static List<PatientDiseaseParameterDto> toDtoListFromList(List<PatientDiseaseParameterBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientDiseaseParameterDto> socialDetailsDtos = new ArrayList<>();
        // A null element yields a null DTO at the same index, so the output keeps the input's size
        // and order; for example, three BOs give three entries.
        for (PatientDiseaseParameterBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * 对pageinfo的比那产生转化
     *
     * @param orderBOPageInfo
     * @return
     */
    public static PageInfo<PatientDiseaseParameterDto> toDtoPageFromBoPage(PageInfo<PatientDiseaseParameterBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientDiseaseParameterBO> bOList = orderBOPageInfo.getList();
        List<PatientDiseaseParameterDto> dtoList = toDtoListFromList(bOList);
        // The list-only constructor works out paging from dtoList alone, so the four setters below
        // overwrite pageNum, pages, pageSize and total with the source's values. For page 2 of 5
        // with size 10 and total 47, the result reports exactly those figures.
        PageInfo<PatientDiseaseParameterDto> PageInfo = new PageInfo<PatientDiseaseParameterDto>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this DTO.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public Long getDiseaseId() {
        return diseaseId;
    }

    public String getSubmitValue() {
        return submitValue;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setDiseaseId(Long diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setSubmitValue(String submitValue) {
        this.submitValue = submitValue;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

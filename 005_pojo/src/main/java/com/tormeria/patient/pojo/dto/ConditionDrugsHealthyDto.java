/*
 * Holds one medication and health-guidance entry of a patient's condition record, with String
 * fields for life, drugs and disease, and converts the business-object form into it. The
 * single-object converter feeds the list converter, which feeds the page converter, and a null
 * argument at any level returns null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 *
 * 描述:病情资料-新增用药和健康指导
 */
@ApiModel(value = "病情资料-新增用药和健康指导")
public class ConditionDrugsHealthyDto {
    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private Integer id;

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
     * 状态1正常-1禁用
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * 生活
     */
    @ApiModelProperty(value = "生活")
    private String life;

    /**
     * 药物
     */
    @ApiModelProperty(value = "药物")
    private String drugs;

    /**
     * 疾病
     */
    @ApiModelProperty(value = "疾病")
    private String disease;

    /**
     * The new instance is filled by Spring's BeanUtils.copyProperties, which matches properties by
     * name and assignable type; BO properties without a matching setter here are ignored, and DTO
     * properties without a matching BO getter stay null.
     */
    public static ConditionDrugsHealthyDto toDtoFromBo(ConditionDrugsHealthyBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionDrugsHealthyDto detailsDto = new ConditionDrugsHealthyDto();
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }

    /**
     * A null list returns null while an empty one returns a new empty ArrayList, so callers must
     * tell the two apart; elements are converted one by one in the original order.
     */
    public static List<ConditionDrugsHealthyDto> toDtoListFromList(List<ConditionDrugsHealthyBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ConditionDrugsHealthyDto> socialDetailsDtos = new ArrayList<ConditionDrugsHealthyDto>();
        for (ConditionDrugsHealthyBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ConditionDrugsHealthyDto> toDtoPageFromBoPage(PageInfo<ConditionDrugsHealthyBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<ConditionDrugsHealthyBO> bOList = orderBOPageInfo.getList();
        List<ConditionDrugsHealthyDto> dtoList = toDtoListFromList(bOList);
        // The constructor sizes the page from the converted list only, so pageNum, pages, pageSize
        // and total are copied from the source afterwards; for example, page 2 of 4 with size 20
        // and total 70 keeps exactly those numbers while holding the 20 converted entries.
        PageInfo<ConditionDrugsHealthyDto> PageInfo1 = new PageInfo(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

    public Integer getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getLife() {
        return life;
    }

    public String getDrugs() {
        return drugs;
    }

    public String getDisease() {
        return disease;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * No range check: any Integer, including null, is stored, even though the field documents only
     * 1 and -1.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setLife(String life) {
        this.life = life;
    }

    /**
     * copyProperties writes through these setters, so renaming one breaks the match with the BO
     * property of the old name without any error.
     */
    public void setDrugs(String drugs) {
        this.drugs = drugs;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }
}

/*
 * Turns heart-failure business objects (HealthyHeartFailureBO) into API-facing objects, singly, as
 * a list or as a PageHelper page. toDtoPageFromBoPage calls toDtoListFromList, which calls
 * toDtoFromBo for each element. There Spring BeanUtils copies properties matched by name and type.
 * The static methods share no state and need no call order. Disease values, the diagnosis time
 * included, are plain Strings; only id, status and the two timestamps are typed.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.HealthyHeartFailureBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "心力衰竭")
public class HealthyHeartFailureDto  {
    /**
     * id
     */
    @ApiModelProperty(value="id")
    private Integer id;
    /**
     * 创建时间
     */
    @ApiModelProperty(value="创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty(value="更新时间")
    private Date updateTime;
    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty(value="状态1正常-1禁用")
    private Integer status;
    /**
     * 患者id
     */
    @ApiModelProperty(value="患者id")
    private String patientId;
    /**
     * 疾病分类/型/期
     */
    @ApiModelProperty(value="疾病分类/型/期")
    private String chfType;
    /**
     * 主要症状
     */
    @ApiModelProperty(value="主要症状")
    private String chfMainSymptoms;
    /**
     * 合并症
     */
    @ApiModelProperty(value="合并症")
    private String chfComplication;
    /**
     * 确诊时间
     */
    @ApiModelProperty(value="确诊时间")
    private String chfTime;

    public static HealthyHeartFailureDto toDtoFromBo(HealthyHeartFailureBO bo) {
        // A null BO yields null, not an empty DTO.
        if (null == bo) {return null; }
        HealthyHeartFailureDto  detailsDto = new HealthyHeartFailureDto ();
        // Fills each property whose BO getter matches a setter here by name and assignable type;
        // any property without a match stays null.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<HealthyHeartFailureDto> toDtoListFromList(List<HealthyHeartFailureBO> bos) {
        // Null input yields null; an empty list yields a new empty list.
        if (null == bos) {return null;}
        List<HealthyHeartFailureDto> socialDetailsDtos = new ArrayList<HealthyHeartFailureDto>();
        for (HealthyHeartFailureBO socialPostBO : bos) {
            // Order and size are kept; a null element turns into a null entry, since toDtoFromBo
            // returns null for it.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<HealthyHeartFailureDto> toDtoPageFromBoPage(PageInfo<HealthyHeartFailureBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {return null;}
        List<HealthyHeartFailureBO> bOList = orderBOPageInfo.getList();
        List<HealthyHeartFailureDto> dtoList = toDtoListFromList(bOList);
        // The constructor derives paging from this plain list, so the four setters below replace
        // page number, page count, page size and total with the source's values; other PageInfo
        // fields keep what the constructor computed.
        PageInfo<HealthyHeartFailureDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // For example, a source page 3 of 3 with pageSize 10, total 25 and five BOs gives five
        // DTOs still reported as page 3 of 3 with 25 rows.
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

    public HealthyHeartFailureDto() {
    }

    public Integer getId() {
        return this.id;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getChfType() {
        return this.chfType;
    }

    public String getChfMainSymptoms() {
        return this.chfMainSymptoms;
    }

    public String getChfComplication() {
        return this.chfComplication;
    }

    public String getChfTime() {
        return this.chfTime;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setChfType(final String chfType) {
        this.chfType = chfType;
    }

    public void setChfMainSymptoms(final String chfMainSymptoms) {
        this.chfMainSymptoms = chfMainSymptoms;
    }

    public void setChfComplication(final String chfComplication) {
        this.chfComplication = chfComplication;
    }

    public void setChfTime(final String chfTime) {
        this.chfTime = chfTime;
    }
}

/*
 * Transfers one patient indicator measurement, with its patient, store, recorder and status, and
 * converts ThresholdPatientDataBO values into it. toDtoPageFromBoPage calls toDtoListFromList,
 * which calls toDtoFromBo for each element. Spring BeanUtils copies matching properties through
 * the explicit accessors below. A null input at any level yields null rather than an empty result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Written without Lombok, so the getters and setters below are the bean properties that
 * BeanUtils.copyProperties reads and writes; a field without a setter would not be filled.
 */
@ApiModel(value = "配额患者数据")
public class ThresholdPatientDataDto {

    @ApiModelProperty(value = "主键id")
    private String id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "录入人员id")
    private String createPerson;
    @ApiModelProperty(value = "录入人员名称")
    private String createName;
    @ApiModelProperty(value = "门店id")
    private String storeId;
    @ApiModelProperty(value = "门店名称")
    private String storeName;
    @ApiModelProperty(value = "测量日期")
    private String quotaDay;
    @ApiModelProperty(value = "父指标id")
    private Integer quotaParentId;
    @ApiModelProperty(value = "指标id")
    private Integer quotaId;
    @ApiModelProperty(value = "指标值")
    private String quotaValue;
    @ApiModelProperty(value = "相同的uuid表示相同的一条数据")
    private String uuid;
    @ApiModelProperty(value = "数据状态-1：无效1：正常")
    private Integer status;

    /**
     * 转换为 Dto
     */
    public static ThresholdPatientDataDto toDtoFromBo(ThresholdPatientDataBO bo) {

        // A null BO maps to null, so callers get a null entry rather than an exception.
        if (null == bo) {
            return null;
        }
        ThresholdPatientDataDto detailsDto = new ThresholdPatientDataDto();
        // Copies each property by name where the BO getter's type is assignable to this class's
        // setter; BO properties with no match here are ignored, and unmatched fields stay null.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * 转换为 DtoList
     */
    public static List<ThresholdPatientDataDto> toDtoListFromList(List<ThresholdPatientDataBO> bos) {

        // Null input returns null, while an empty list returns a new empty list.
        if (null == bos) {
            return null;
        }
        List<ThresholdPatientDataDto> socialDetailsDtos = new ArrayList<>();
        // Keeps source order one-to-one; a null element becomes a null entry through toDtoFromBo.
        for (ThresholdPatientDataBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    /**
     * 转换为 DtoPage
     */
    public static PageInfo<ThresholdPatientDataDto> toDtoPageFromBoPage(PageInfo<ThresholdPatientDataBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        //处理list对象BO-->Dto
        List<ThresholdPatientDataBO> bOList = orderBOPageInfo.getList();
        List<ThresholdPatientDataDto> dtoList = toDtoListFromList(bOList);
        //处理PageInfo对象
        PageInfo<ThresholdPatientDataDto> pageInfo = new PageInfo(dtoList);
        // Skipping list keeps the converted DTOs; copying it would put the BO list back into this
        // page.
        BeanUtils.copyProperties(orderBOPageInfo, pageInfo, "list");
        // Sets the four key paging values directly so they match the source even where the bean
        // copy does not carry them.
        pageInfo.setPageNum(orderBOPageInfo.getPageNum());
        pageInfo.setPages(orderBOPageInfo.getPages());
        pageInfo.setPageSize(orderBOPageInfo.getPageSize());
        pageInfo.setTotal(orderBOPageInfo.getTotal());

        return pageInfo;
    }

    public String getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getCreateName() {
        return createName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * quotaDay is held as text, so the bean copy fills it only when the BO property has a type
     * assignable to String.
     */
    public String getQuotaDay() {
        return quotaDay;
    }

    public Integer getQuotaParentId() {
        return quotaParentId;
    }

    public Integer getQuotaId() {
        return quotaId;
    }

    public String getQuotaValue() {
        return quotaValue;
    }

    public String getUuid() {
        return uuid;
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

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setQuotaDay(String quotaDay) {
        this.quotaDay = quotaDay;
    }

    public void setQuotaParentId(Integer quotaParentId) {
        this.quotaParentId = quotaParentId;
    }

    public void setQuotaId(Integer quotaId) {
        this.quotaId = quotaId;
    }

    public void setQuotaValue(String quotaValue) {
        this.quotaValue = quotaValue;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Stores any Integer, including null, without checking it against the documented -1 and 1
     * values.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}

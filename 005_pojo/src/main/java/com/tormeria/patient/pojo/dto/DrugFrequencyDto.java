/*
 * Converts drug frequency records from business objects into API DTOs, one at a time, as lists and
 * as PageHelper pages. The DTO carries the frequency name, code and conversion rate, plus
 * bookkeeping fields such as version and remark. toDtoFromBo takes the DTO id from the BO's
 * drugFrequencyId, so id is a String drawn from that property. The page converter calls the list
 * converter, which calls toDtoFromBo for each element, so this id mapping applies to every row of
 * a page.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugFrequencyBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("频次表")
public class DrugFrequencyDto {

    @ApiModelProperty(value = "")
    private String id;
    @ApiModelProperty(value = "")
    private Date createTime;
    @ApiModelProperty(value = "")
    private Date updateTime;
    @ApiModelProperty(value = "")
    private Long version;
    @ApiModelProperty(value = "")
    private String remark;
    @ApiModelProperty(value = "")
    private String dateSign;
    @ApiModelProperty(value = "")
    private Integer rowId;
    /**
     * 频次名称
     */
    @ApiModelProperty(value = "频次名称")
    private String frequencyDesc;
    /**
     * 频次编码
     */
    @ApiModelProperty(value = "频次编码")
    private String frequencyCode;
    /**
     * 换算率
     */
    @ApiModelProperty(value = "换算率")
    private Double frequencyRate;
    /**
     * 医院名称的首字母
     */
    @ApiModelProperty(value = "医院名称的首字母")
    private String hospitalNameFirstLetter;

    /**
     * Returns null for a null BO. Otherwise it copies matching properties by name and type through
     * Spring BeanUtils.
     */
    public static DrugFrequencyDto toDtoFromBo(DrugFrequencyBO bo) {
        if (null == bo) {
            return null;
        }
        DrugFrequencyDto detailsDto = new DrugFrequencyDto();
        BeanUtils.copyProperties(bo, detailsDto);
        // This must follow the bulk copy, because setting id first would let a same-named BO
        // property overwrite it. If the BO's drugFrequencyId is null, id ends up null whatever the
        // copy put there.
        detailsDto.setId(bo.getDrugFrequencyId());
        return detailsDto;
    }

    /**
     * Gives one output entry per input element in the same order, and null elements stay null. A
     * null list returns null, and an empty list returns a new empty list.
     */
    public static List<DrugFrequencyDto> toDtoListFromList(List<DrugFrequencyBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugFrequencyDto> socialDetailsDtos = new ArrayList<>();
        for (DrugFrequencyBO socialPostBO : bos) {
            socialDetailsDtos.add(DrugFrequencyDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugFrequencyDto> toDtoPageFromBoPage(PageInfo<DrugFrequencyBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugFrequencyBO> bOList = orderBOPageInfo.getList();
        List<DrugFrequencyDto> dtoList = toDtoListFromList(bOList);
        PageInfo<DrugFrequencyDto> PageInfo = new PageInfo<>(dtoList);
        // Copies the other page metadata from the BO page by property name. list is excluded
        // because it would otherwise put the BO rows back in place of the converted DTO rows.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo, "list");
        // These counters are then written explicitly from the source page. The result therefore
        // reports the original query's position and total rather than the single-page values the
        // constructor computed.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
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

    public Long getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public String getDateSign() {
        return dateSign;
    }

    public Integer getRowId() {
        return rowId;
    }

    public String getFrequencyDesc() {
        return frequencyDesc;
    }

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public Double getFrequencyRate() {
        return frequencyRate;
    }

    public String getHospitalNameFirstLetter() {
        return hospitalNameFirstLetter;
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

    public void setVersion(Long version) {
        this.version = version;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDateSign(String dateSign) {
        this.dateSign = dateSign;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public void setFrequencyDesc(String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public void setFrequencyRate(Double frequencyRate) {
        this.frequencyRate = frequencyRate;
    }

    public void setHospitalNameFirstLetter(String hospitalNameFirstLetter) {
        this.hospitalNameFirstLetter = hospitalNameFirstLetter;
    }
}

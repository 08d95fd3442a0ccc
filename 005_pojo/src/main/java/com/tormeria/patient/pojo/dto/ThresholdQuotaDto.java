/*
 * Holds one threshold entry (item name, level, lower and upper limit, unit, sort order, status)
 * and converts business objects into it. The single-object converter does the property copy. The
 * list converter applies it to each element. The page converter wraps the converted list in a new
 * PageInfo and carries the source page's paging figures across, so callers receive the same page
 * shape with DTO elements.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("配额门槛表")
public class ThresholdQuotaDto {
    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("创建人")
    private String createPerson;

    @ApiModelProperty("品牌id")
    private String pharmaceuticalId;

    @ApiModelProperty("父节点id")
    private Long parentId;

    @ApiModelProperty("检测项名称")
    private String name;

    @ApiModelProperty("检测项分类例如：高压有正常，轻微，中度，重度")
    private String classification;

    /**
     * The limits are kept as text rather than numbers, so any range check on them has to parse
     * them first.
     */
    @ApiModelProperty("指标阈值下限")
    private String quotaLowerLimit;

    @ApiModelProperty("指标阈值上限")
    private String quotaUpperLimit;

    @ApiModelProperty("指标单位")
    private String quotaUnit;

    @ApiModelProperty("排序")
    private Integer sort;
    @ApiModelProperty("状态-1-删除1-正常")
    private Integer status;


    /**
     * Spring BeanUtils.copyProperties copies each readable BO property to the writable DTO
     * property of the same name and assignable type. DTO fields with no matching BO property stay
     * null.
     */
    public static ThresholdQuotaDto toDtoFromBo(ThresholdQuotaBO bo) {
        // A null BO yields null rather than an empty DTO, and the list converter relies on this.
        if (null == bo) {
            return null;
        }
        ThresholdQuotaDto detailsDto = new ThresholdQuotaDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * A null list returns null and an empty list returns an empty list. Order is kept, and a null
     * element becomes a null entry because toDtoFromBo returns null for it.
     */
    public static List<ThresholdQuotaDto> toDtoListFromList(List<ThresholdQuotaBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ThresholdQuotaDto> socialDetailsDtos = new ArrayList<>();
        for (ThresholdQuotaBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * A null page returns null. Otherwise the result holds converted elements under the source
     * page's paging figures.
     */
    public static PageInfo<ThresholdQuotaDto> toDtoPageFromBoPage(PageInfo<ThresholdQuotaBO> orderBOPageInfo) {
        if(orderBOPageInfo==null) return null;
        List<ThresholdQuotaBO> bOList = orderBOPageInfo.getList();
        List<ThresholdQuotaDto> dtoList = toDtoListFromList(bOList);
        // Wrapping the plain converted list derives paging figures from that list alone. For
        // example, 20 items would look like page 1 of 1 with total 20, so the source figures are
        // copied over it next.
        PageInfo<ThresholdQuotaDto> PageInfo = new PageInfo(dtoList);
        // Excluding "list" stops the copy from replacing the new DTO list with the source's BO
        // list, whose elements are of the wrong type.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo, "list");
        // These explicit sets make sure the core figures match the source even if the bulk copy
        // skipped any of them. Page 3 of 10, with size 20 and total 195, stays exactly that.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Long getId() {
        return this.id;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getCreatePerson() {
        return this.createPerson;
    }

    public String getPharmaceuticalId() {
        return this.pharmaceuticalId;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public String getName() {
        return this.name;
    }

    public String getClassification() {
        return this.classification;
    }

    public String getQuotaLowerLimit() {
        return this.quotaLowerLimit;
    }

    public String getQuotaUpperLimit() {
        return this.quotaUpperLimit;
    }

    public String getQuotaUnit() {
        return this.quotaUnit;
    }

    public Integer getSort() {
        return this.sort;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreatePerson(final String createPerson) {
        this.createPerson = createPerson;
    }

    public void setPharmaceuticalId(final String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setParentId(final Long parentId) {
        this.parentId = parentId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setClassification(final String classification) {
        this.classification = classification;
    }

    public void setQuotaLowerLimit(final String quotaLowerLimit) {
        this.quotaLowerLimit = quotaLowerLimit;
    }

    public void setQuotaUpperLimit(final String quotaUpperLimit) {
        this.quotaUpperLimit = quotaUpperLimit;
    }

    public void setQuotaUnit(final String quotaUnit) {
        this.quotaUnit = quotaUnit;
    }

    public void setSort(final Integer sort) {
        this.sort = sort;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

}

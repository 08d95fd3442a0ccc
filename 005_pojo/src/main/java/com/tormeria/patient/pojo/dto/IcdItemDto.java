/*
 * Turns business-layer disease catalogue items (IcdItemBO) into this API model, one at a time, as
 * a list, or as a PageHelper page. The page converter hands its rows to the list converter, which
 * calls the single-item converter once per element in order. A null argument at any of the three
 * levels gives back null rather than an empty result. Items can nest through the child list to
 * form a tree.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Most fields are filled by Spring's name-based property copy, so renaming a field here or in the
 * BO without renaming its partner leaves it unset without any error.
 */
@ApiModel(value = "病种库")
public class IcdItemDto {

    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;


    @ApiModelProperty(value = "")
    private String version;


    @ApiModelProperty(value = "病种分类：cancer癌症（恶性肿瘤）common：通用")
    private String remark;

    @ApiModelProperty(value = "'类型：1病种，2：肿瘤小类，3病历分类，4基因突变类型")
    private Integer icdType;


    @ApiModelProperty(value = "诊断编码")
    private String icdCode;


    @ApiModelProperty(value = "诊断名称")
    private String icdName;


    @ApiModelProperty(value = "父ID。肿瘤小类父ID为病种。病理分类、基因突变类型父ID为肿瘤小类")
    private String icdMnemonic;

    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;


    /**
     * These four fields have no Swagger description; like the rest, they are set from the BO only
     * when it has a readable property of the same name and a compatible type.
     */
    private String icdParentName;

    private Integer level;

    private String levelStr;

    private Integer patientType;

    /**
     * None of the converters below set this list explicitly.
     */
    @ApiModelProperty(value = "子病种")
    private List<IcdItemDto> child;

    public static IcdItemDto toDtoFromBo(IcdItemBO bo) {

        // A null BO gives a null DTO, so the list converter puts a null entry wherever the source
        // list holds null.
        if (null == bo  ) {
            return null;
        }

        IcdItemDto detailsDto = new IcdItemDto();
        // This also copies id, but the next line replaces it with its own conversion of the BO's
        // id.
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setId((long) bo.getId().intValue());
        return detailsDto;
    }

    public static List<IcdItemDto> toDtoListFromList(List<IcdItemBO> bos) {
        // Null input gives null and an empty list gives an empty list, so callers must tell the
        // two apart.
        if (null == bos ) {
            return null;
        }
        List<IcdItemDto> socialDetailsDtos = new ArrayList<>();
        for (IcdItemBO socialPostBO : bos ) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * The result holds new DTO rows but the source page's numbering, so the client still sees the
     * original position and totals.
     */
    public static PageInfo<IcdItemDto> toDtoPageFromBoPage(PageInfo<IcdItemBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        // 获取BO列表
        List<IcdItemBO> bOList = orderBOPageInfo.getList();
        // 转DTO列表
        List<IcdItemDto> dtoList = toDtoListFromList(bOList);
        // 构造分页DTO
        PageInfo<IcdItemDto> PageInfo1 = new PageInfo<>(dtoList);
        // "list" is skipped because otherwise the BO rows would overwrite the DTO rows just built.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo1, "list");
        // 对分页信息进行赋值
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        // A PageInfo built from a plain list takes its paging values from that list alone, so the
        // source page's paging values are copied over.
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        // Example: page 3 of 95 rows at 10 per page, converted without these settings, would
        // report a total of 10 and a single page; this restores 95 and 10 pages.
        PageInfo1.setTotal(orderBOPageInfo.getTotal());

        return PageInfo1;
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

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getIcdType() {
        return icdType;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public String getIcdMnemonic() {
        return icdMnemonic;
    }

    public Integer getStatus() {
        return status;
    }

    public String getIcdParentName() {
        return icdParentName;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public Integer getPatientType() {
        return patientType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this item's
     * children.
     */
    public List<IcdItemDto> getChild() {
        return child;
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

    public void setVersion(String version) {
        this.version = version;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIcdType(Integer icdType) {
        this.icdType = icdType;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setIcdMnemonic(String icdMnemonic) {
        this.icdMnemonic = icdMnemonic;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setIcdParentName(String icdParentName) {
        this.icdParentName = icdParentName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public void setPatientType(Integer patientType) {
        this.patientType = patientType;
    }

    /**
     * Keeps the given list as is, without copying it.
     */
    public void setChild(List<IcdItemDto> child) {
        this.child = child;
    }
}

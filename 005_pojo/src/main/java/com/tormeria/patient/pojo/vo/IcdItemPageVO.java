/*
 * Carries the parameters of a paged disease-item query: page position and size, plus optional
 * filters on id, name, the two type codes, a parent reference and a list of codes. It is a plain
 * mutable bean with no defaults or validation, so null page values pass through unchanged to
 * whatever runs the query.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class IcdItemPageVO {
    /**
     * No default is applied to the page values, so pageIndex and pageSize may arrive null.
     */
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    @ApiModelProperty(value = "病种id")
    private Integer id;
    @ApiModelProperty(value = "病种名称")
    private String icdName;
    /**
     * A null value carries the "all" meaning given in the label, so code reading it must treat
     * null as no filter and not unbox it.
     */
    @ApiModelProperty(value = "病种分类：1 癌症（恶性肿瘤）2：通用 不传：所有")
    private Integer icdItemType;
    @ApiModelProperty(value = "'类型：1病种，2：肿瘤小类，3病历分类，4基因突变类型")
    private Integer icdType;
    @ApiModelProperty(value = "父ID。肿瘤小类父ID为病种。病理分类、基因突变类型父ID为肿瘤小类")
    private String icdMnemonic;
    @ApiModelProperty(value = "病种code")
    private List<String> icdCodes;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getId() {
        return id;
    }

    public String getIcdName() {
        return icdName;
    }

    public Integer getIcdItemType() {
        return icdItemType;
    }

    public Integer getIcdType() {
        return icdType;
    }

    public String getIcdMnemonic() {
        return icdMnemonic;
    }

    /**
     * Returns the stored list, not a copy; changes made through it alter this query object.
     */
    public List<String> getIcdCodes() {
        return icdCodes;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setIcdItemType(Integer icdItemType) {
        this.icdItemType = icdItemType;
    }

    public void setIcdType(Integer icdType) {
        this.icdType = icdType;
    }

    public void setIcdMnemonic(String icdMnemonic) {
        this.icdMnemonic = icdMnemonic;
    }

    public void setIcdCodes(List<String> icdCodes) {
        this.icdCodes = icdCodes;
    }
}

/*
 * Describes a drug item for the applet-facing API, with naming, packaging, pricing, manufacturer
 * and default dosing fields, and converts service-layer DrugItemBO data into it. Conversion builds
 * up in layers: toDtoFromBo maps one object, toDtoListFromList applies it to each element of a
 * list, and toDtoPageFromBoPage wraps the converted list in a PageHelper PageInfo that keeps the
 * source page's paging figures. Each converter returns null when given null.
 */
package com.tormeria.patient.pojo.dto.item;

import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("药品主表")
public class DrugAppletItemDto {

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "药品名称")
    private String productName;

    @ApiModelProperty(value = "药品编码")
    private String productCode;

    @ApiModelProperty(value = "药品类型1西药;2中成药;3中药")
    private Integer drugType;

    @ApiModelProperty(value = "整包装单位id")
    private String wholePackingUnitId;

    @ApiModelProperty(value = "整包装单位名称")
    private String wholePackingUnitName;

    @ApiModelProperty(value = "剂量单位名称")
    private String measureUnitName;

    @ApiModelProperty(value = "计量单位数量")
    private Double measureNum;

    @ApiModelProperty(value = "建议价格")
    private Double drugSuggestPrice;

    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    @ApiModelProperty(value = "剂型")
    private String dosageForm;

    @ApiModelProperty(value = "药品规格")
    private String drugSpec;

    @ApiModelProperty(value = "药品批准文号")
    private String drugApprovalNumber;

    @ApiModelProperty(value = "单次剂量")
    private String singleDose;

    @ApiModelProperty(value = "频次描述")
    private String frequencyDesc;

    @ApiModelProperty(value = "用药天数")
    private Integer duration;

    @ApiModelProperty(value = "用法描述")
    private String usageDesc;

    @ApiModelProperty(value = "频次ID")
    private String frequencyId;

    @ApiModelProperty(value = "用法ID")
    private String usageId;

    public static DrugAppletItemDto toDtoFromBo(DrugItemBO bo) {
        // A null BO yields null rather than an empty DTO, and the list converter puts such nulls
        // into its result unchanged.
        if (null == bo) {
            return null;
        }

        DrugAppletItemDto detailsDto = new DrugAppletItemDto();
        // Spring copies each readable BO property onto a writable DTO property of the same name
        // and compatible type; DTO fields with no match stay null.
        BeanUtils.copyProperties(bo, detailsDto);
        // The BO keeps its key under drugItemId, and this DTO has no property of that name, so the
        // key is mapped by hand after the copy, overriding any id the copy may have set.
        detailsDto.setId(bo.getDrugItemId());

        return detailsDto;
    }

    public static List<DrugAppletItemDto> toDtoListFromList(List<DrugItemBO> bos) {
        // A null input list gives null, not an empty list; an empty input list gives a new empty
        // list.
        if (null == bos) {
            return null;
        }

        // The result keeps input order and size, one entry per BO, with null wherever a BO was
        // null.
        List<DrugAppletItemDto> socialDetailsDtos = new ArrayList<>();
        for (DrugItemBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }
    public static PageInfo<DrugAppletItemDto> toDtoPageFromBoPage(PageInfo<DrugItemBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        // Only the current page's rows are converted; the paging totals come from the source page
        // below.
        List<DrugItemBO> bOList = orderBOPageInfo.getList();
        List<DrugAppletItemDto> dtoList = toDtoListFromList(bOList);

        // The source's paging values, navigation fields such as hasNextPage included, are copied
        // over what this constructor derived from the list alone.
        PageInfo<DrugAppletItemDto> pageInfo = new PageInfo<>(dtoList);
        // The list property is excluded so the converted DTO rows passed to the constructor are
        // kept, rather than being overwritten by the source's BO list.
        BeanUtils.copyProperties(orderBOPageInfo, pageInfo, "list");
        // With a source for page 2 of 10-row pages over 35 matching rows, the result reports
        // pageNum 2, pageSize 10, pages 4 and total 35, while its list holds only the 10 converted
        // rows.
        pageInfo.setPageNum(orderBOPageInfo.getPageNum());
        pageInfo.setPages(orderBOPageInfo.getPages());
        pageInfo.setPageSize(orderBOPageInfo.getPageSize());
        pageInfo.setTotal(orderBOPageInfo.getTotal());
        return pageInfo;
    }

    /**
     * Plain getters that return each field as stored, null included, with no defaults or
     * formatting.
     */
    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public Integer getDrugType() {
        return drugType;
    }

    public String getWholePackingUnitId() {
        return wholePackingUnitId;
    }

    public String getWholePackingUnitName() {
        return wholePackingUnitName;
    }

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public Double getMeasureNum() {
        return measureNum;
    }

    public Double getDrugSuggestPrice() {
        return drugSuggestPrice;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getDrugApprovalNumber() {
        return drugApprovalNumber;
    }

    public String getSingleDose() {
        return singleDose;
    }

    public String getFrequencyDesc() {
        return frequencyDesc;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public String getFrequencyId() {
        return frequencyId;
    }

    public String getUsageId() {
        return usageId;
    }

    /**
     * BeanUtils.copyProperties writes through these setters, so each setter's name decides which
     * same-named BO property fills it; renaming one silently stops that field being copied.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setDrugType(Integer drugType) {
        this.drugType = drugType;
    }

    public void setWholePackingUnitId(String wholePackingUnitId) {
        this.wholePackingUnitId = wholePackingUnitId;
    }

    public void setWholePackingUnitName(String wholePackingUnitName) {
        this.wholePackingUnitName = wholePackingUnitName;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    public void setMeasureNum(Double measureNum) {
        this.measureNum = measureNum;
    }

    public void setDrugSuggestPrice(Double drugSuggestPrice) {
        this.drugSuggestPrice = drugSuggestPrice;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setDrugApprovalNumber(String drugApprovalNumber) {
        this.drugApprovalNumber = drugApprovalNumber;
    }

    public void setSingleDose(String singleDose) {
        this.singleDose = singleDose;
    }

    public void setFrequencyDesc(String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setUsageId(String usageId) {
        this.usageId = usageId;
    }
}

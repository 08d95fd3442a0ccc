/*
 * Turns DrugItemBO records into the drug list entries shown for a contract in the mini-program,
 * singly, as a list or as a page. The page method converts the list through toDtoListFromList,
 * which calls toDtoFromBo per element, then restores the source page's number, page count, size
 * and total.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("小程序合约药品列表")
public class ContractDrugAppletListDto {

    /**
     * 默认构造器
     */
    public ContractDrugAppletListDto() {
        super();
    }

    @ApiModelProperty(value = "drugId")
    private String drugId;

    @ApiModelProperty(value = "药品名称")
    private String productName;

    @ApiModelProperty(value = "规格")
    private String drugSpec;

    @ApiModelProperty(value = "厂商" )
    private String manufacturer;

    public static ContractDrugAppletListDto toDtoFromBo(DrugItemBO bo) {
        if (null == bo) {
            return null;
        }
        ContractDrugAppletListDto detailsDto = new ContractDrugAppletListDto();
        // Copies name-matched properties such as productName, drugSpec and manufacturer when the
        // business object has them; drugId is set separately because it comes from a differently
        // named source property.
        BeanUtils.copyProperties(bo, detailsDto);
        // The drug item id becomes text, for example 7 becomes "7".
        detailsDto.setDrugId(String.valueOf(bo.getDrugItemId()));
        return detailsDto;
    }

    /**
     * Null gives null and empty gives empty; each element maps in order, a null element to a null
     * entry.
     */
    public static List<ContractDrugAppletListDto> toDtoListFromList(List<DrugItemBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ContractDrugAppletListDto> socialDetailsDtos = new ArrayList<>();
        for (DrugItemBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ContractDrugAppletListDto> toDtoPageFromBoPage(PageInfo<DrugItemBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugItemBO> bOList = orderBOPageInfo.getList();
        List<ContractDrugAppletListDto> dtoList = ContractDrugAppletListDto.toDtoListFromList(bOList);
        // The local variable PageInfo obscures the class name, so the setter calls below act on
        // this instance.
        PageInfo<ContractDrugAppletListDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}

/*
 * Builds the applet detail view of a contract class: its id as a String, its name, and the nested
 * list of contract purchase-drug entries converted by ContractConfigAppletListDto. The single,
 * list and page converters chain into one another, and each returns null for a null input.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ContractClassConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "获取小程序合约详情")
public class ContractClassConfigAppletDetailDto {

    @ApiModelProperty(value = "id")
    private String contractClassConfigId;

    @ApiModelProperty(value = "合约分类名称")
    private String contractClassName;

    @ApiModelProperty(value = "合约购药列表")
    private List<ContractConfigAppletListDto> contractConfigAppletListDtos;

    /**
     * copyProperties runs first and the two explicit setters come after it, so they override
     * whatever the copy put in those properties. The id is set from getContractClassConfigId
     * through String.valueOf, which turns a null object id into the text "null" rather than
     * leaving the field null. The nested list is replaced by the converted BO sub-list.
     */
    public static ContractClassConfigAppletDetailDto toDtoFromBo(ContractClassConfigBO bo) {
        if(null == bo){
            return null;
        }
        ContractClassConfigAppletDetailDto detailsDto = new ContractClassConfigAppletDetailDto();
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setContractClassConfigId(String.valueOf(bo.getContractClassConfigId()));
        detailsDto.setContractConfigAppletListDtos(  ContractConfigAppletListDto.toDtoListFromList(bo.getContractConfigBOS()));
        return detailsDto;
    }


    /**
     * A null list gives null; the elements are converted in order, so a null element becomes a
     * null entry.
     */
    public static List<ContractClassConfigAppletDetailDto> toDtoListFromList(List<ContractClassConfigBO> bos) {
        if(null == bos){
            return null;
        }
        List<ContractClassConfigAppletDetailDto> socialDetailsDtos = new ArrayList<>();
        for (ContractClassConfigBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * The counts are copied after construction because a PageInfo made from the converted list
     * would take them from that list. For example, a source page with pageNum 4, total 31 and
     * pageSize 10 keeps pageNum 4, pages 4 and total 31.
     */
    public static PageInfo<ContractClassConfigAppletDetailDto>  toDtoPageFromBoPage(PageInfo<ContractClassConfigBO> orderBOPageInfo) {
        if(orderBOPageInfo == null){
            return  null;
        }
        List<ContractClassConfigBO> bOList = orderBOPageInfo.getList();
        List<ContractClassConfigAppletDetailDto> dtoList = toDtoListFromList(bOList);
        PageInfo<ContractClassConfigAppletDetailDto> dtoPageInfo = new PageInfo<>(dtoList);
        dtoPageInfo.setPageNum(orderBOPageInfo.getPageNum());
        dtoPageInfo.setPages(orderBOPageInfo.getPages());
        dtoPageInfo.setPageSize(orderBOPageInfo.getPageSize());
        dtoPageInfo.setTotal(orderBOPageInfo.getTotal());
        return dtoPageInfo;
    }

    public String getContractClassConfigId() {
        return contractClassConfigId;
    }

    public String getContractClassName() {
        return contractClassName;
    }

    public List<ContractConfigAppletListDto> getContractConfigAppletListDtos() {
        return contractConfigAppletListDtos;
    }

    public void setContractClassConfigId(String contractClassConfigId) {
        this.contractClassConfigId = contractClassConfigId;
    }

    public void setContractClassName(String contractClassName) {
        this.contractClassName = contractClassName;
    }

    public void setContractConfigAppletListDtos(List<ContractConfigAppletListDto> contractConfigAppletListDtos) {
        this.contractConfigAppletListDtos = contractConfigAppletListDtos;
    }
}

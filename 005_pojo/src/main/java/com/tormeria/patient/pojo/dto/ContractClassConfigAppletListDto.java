/*
 * Converts contract-class business objects into the applet list item, which carries the class id
 * as text, the class name and its converted contract purchase-drug entries. The page converter
 * uses the list converter, which uses the single converter, and null input gives null output at
 * each level.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ContractClassConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "获取小程序合约列表")
public class ContractClassConfigAppletListDto {

    @ApiModelProperty(value = "id")
    private String contractClassConfigId;

    @ApiModelProperty(value = "合约分类名称")
    private String contractClassName;

    @ApiModelProperty(value = "合约购药列表")
    private List<ContractConfigAppletListDto> contractConfigAppletListDtos;

    /**
     * After the name-matched shallow copy, the id is rewritten with String.valueOf of the BO id,
     * so a null object id yields the string "null". The nested list is overwritten by
     * ContractConfigAppletListDto.toDtoListFromList on the BO's sub-list, whatever copyProperties
     * left there. Keep these setters after the copy, or a same-named BO property would overwrite
     * them.
     */
    public static ContractClassConfigAppletListDto toDtoFromBo(ContractClassConfigBO bo) {
        if(null == bo){
            return null;
        }
        ContractClassConfigAppletListDto detailsDto = new ContractClassConfigAppletListDto();
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setContractClassConfigId(String.valueOf(bo.getContractClassConfigId()));
        detailsDto.setContractConfigAppletListDtos(  ContractConfigAppletListDto.toDtoListFromList(bo.getContractConfigBOS()));
        return detailsDto;
    }


    /**
     * The output has the input's size and order; a null list gives null and an empty list gives an
     * empty list.
     */
    public static List<ContractClassConfigAppletListDto> toDtoListFromList(List<ContractClassConfigBO> bos) {
        if(null == bos){
            return null;
        }
        List<ContractClassConfigAppletListDto> socialDetailsDtos = new ArrayList<>();
        for (ContractClassConfigBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * Only the list is converted; pageNum, pages, pageSize and total come from the source page, so
     * the DTO page describes the whole query, for example total 120 rather than the 10 items on
     * this page.
     */
    public static PageInfo<ContractClassConfigAppletListDto>  toDtoPageFromBoPage(PageInfo<ContractClassConfigBO> orderBOPageInfo) {
        if(orderBOPageInfo == null){
            return  null;
        }
        List<ContractClassConfigBO> bOList = orderBOPageInfo.getList();
        List<ContractClassConfigAppletListDto> dtoList = toDtoListFromList(bOList);
        PageInfo<ContractClassConfigAppletListDto> dtoPageInfo = new PageInfo<>(dtoList);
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

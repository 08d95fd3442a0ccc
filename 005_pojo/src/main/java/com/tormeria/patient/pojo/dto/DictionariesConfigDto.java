/*
 * Holds one patient-management dictionary entry for the API and builds it from business objects,
 * either singly, as a list or as a page. The page conversion calls the list conversion, and the
 * list conversion calls the single conversion. The single conversion copies same-named properties.
 * At each level a null input gives null, not an empty result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DictionariesConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

@Getter
@Setter
@ApiModel("患者管理字典信息表")
public class DictionariesConfigDto {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("")
    private String remark;
    /**
     * 字典类型
     */
    @ApiModelProperty("字典类型")
    private String dictionarieType;

    /**
     * 字典code
     */
    @ApiModelProperty("字典code")
    private String dictionarieCode;


    /**
     * 字典值展示名称
     */
    @ApiModelProperty("字典值展示名称")
    private String dictionarieValue;

    /**
     * 父级字典code
     */
    @ApiModelProperty("父级字典code")
    private String parentId;


    /**
     * 状态-1-删除1-正常
     */
    @ApiModelProperty("状态-1-删除1-正常")
    private Integer status;


    public static DictionariesConfigDto toDtoFromBo(DictionariesConfigBO bo){
        if (null==bo){
            return null;
        }
        DictionariesConfigDto detailsDto = new DictionariesConfigDto();
        // Only properties whose names and types match are copied, so a field with no counterpart
        // in the business object stays null.
        BeanUtils.copyProperties(bo,detailsDto);
        return detailsDto;
    }


    public static List<DictionariesConfigDto> toDtoListFromList(List<DictionariesConfigBO> bos){
        if (null==bos){
            return null;
        }
        List<DictionariesConfigDto> socialDetailsDtos=new ArrayList<>();
        for (DictionariesConfigBO socialPostBO : bos) {
            // Elements are not checked, so a null element maps to a null entry and the list keeps
            // its size and order.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    public static  PageInfo<DictionariesConfigDto> toDtoPageFromBoPage(PageInfo<DictionariesConfigBO> orderBOPageInfo){
        if (orderBOPageInfo == null){
            return null;
        }
        List<DictionariesConfigBO> bOList = orderBOPageInfo.getList();
        List<DictionariesConfigDto> dtoList = toDtoListFromList(bOList);
        // Building the page from a plain list would describe only that list. The page number, page
        // count, size and total are therefore copied from the source. For example, page 3 of 45
        // rows at size 10 keeps pageNum 3, pages 5 and total 45.
        PageInfo<DictionariesConfigDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }





}

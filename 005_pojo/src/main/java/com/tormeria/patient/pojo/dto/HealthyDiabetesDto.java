/*
 * Diabetes health record sent to clients, with static helpers that build it from the business
 * object singly, as a list, or as a page. Each helper delegates to the one below it, so all three
 * share the same copying and null rules.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.HealthyDiabetesBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "糖尿病")
@Getter
@Setter
public class HealthyDiabetesDto {
    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "基础症状")
    private String dmInfo;

    @ApiModelProperty(value = "糖尿病分型")
    private String dmType;
    @ApiModelProperty(value = "微循环病变")
    private String  dmMicrocirculatoryLesions;
    @ApiModelProperty(value = "神经病变")
    private String  dmNeuropathy;
    @ApiModelProperty(value = "合并症")
    private String  dmComplication;
    @ApiModelProperty(value = "过敏史")
    private String  dmAllergyHistory;

    public static HealthyDiabetesDto toDtoFromBo(HealthyDiabetesBO bo) {
        if (null == bo) {
            return null;
        }
        HealthyDiabetesDto detailsDto = new HealthyDiabetesDto();
        // Copies each property whose name and type match on both sides; properties found on only
        // one side are skipped, leaving the DTO field null.
        BeanUtils.copyProperties(bo,detailsDto);
        return detailsDto;
    }

    /**
     * A null list gives null and an empty list gives an empty list; order and size are kept, and a
     * null element becomes a null entry.
     */
    public static List<HealthyDiabetesDto> toDtoListFromList(List<HealthyDiabetesBO> bos) {
        if (null == bos) {
            return null;
        }
        List<HealthyDiabetesDto> socialDetailsDtos = new ArrayList<>();
        for (HealthyDiabetesBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<HealthyDiabetesDto> toDtoPageFromBoPage(PageInfo<HealthyDiabetesBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<HealthyDiabetesBO> bOList = orderBOPageInfo.getList();
        List<HealthyDiabetesDto> dtoList = toDtoListFromList(bOList);
        // A page built from the plain converted list would take its sizes from that list alone, so
        // the paging values are copied from the source. For example, page 2 of 45 records at 10
        // per page still reports a total of 45, not 10.
        PageInfo<HealthyDiabetesDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

}

/*
 * Carries one drug-interaction record for API output and converts business objects into it at
 * three levels. toDtoFromBo copies a single DrugInteractionBO by Spring bean property matching,
 * toDtoListFromList maps each list element through it, and toDtoPageFromBoPage wraps the mapped
 * list in a new PageHelper page and carries the BO page's paging data across. Each level returns
 * null for null input instead of an empty result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugInteractionBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 药品的相互作用查询 Dto
 * </p>
 *
 */
@Getter
@Setter
@ApiModel("药品的相互作用查询")
public class DrugInteractionDto {
    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("")
    private String remark;

    @ApiModelProperty("药品成分")
    private String drugPharmaceuticalIngredients;

    @ApiModelProperty("相互作用药品成分")
    private String drugInteractingComponent;

    @ApiModelProperty("临床指导")
    private String drugClinicalGuidance;

    @ApiModelProperty("作用结果")
    private String drugEffectResult;

    @ApiModelProperty("机制说明")
    private String drugMechanismDescription;

    @ApiModelProperty("状态-1-删除1-正常")
    private Integer status;

    /**
     * 实体转Dto
     * @param bo
     * @return
     */
    public static DrugInteractionDto toDtoFromBo(DrugInteractionBO bo) {
        if (null == bo) {
            return null;
        }
        // Properties are matched by name and assignable type, so a DTO field with no such BO
        // counterpart stays null.
        DrugInteractionDto detailsDto = new DrugInteractionDto();
        // bo属性拷贝至dto
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }


    /**
     * 实体List转DtoList
     *
     * @param bos
     * @return
     */
    public static List<DrugInteractionDto> toDtoListFromList(List<DrugInteractionBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugInteractionDto> socialDetailsDtos = new ArrayList<>();
        // A null element becomes a null entry, since toDtoFromBo returns null for it; size and
        // order are kept.
        for (DrugInteractionBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * BOPage 转 DtoPage
     *
     * @param orderBOPageInfo
     * @return
     */
    public static PageInfo<DrugInteractionDto> toDtoPageFromBoPage(PageInfo<DrugInteractionBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugInteractionBO> bOList = orderBOPageInfo.getList();
        List<DrugInteractionDto> dtoList = toDtoListFromList(bOList);

        // A page built from a plain list takes its total and size from that list, so the BO page's
        // values have to be copied over.
        PageInfo<DrugInteractionDto> PageInfo1 = new PageInfo<DrugInteractionDto>(dtoList);
        // The list property is excluded so the converted DTO rows are not replaced by the BO rows.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo1, "list");
        // Example: a BO page 2 of 5 with size 10 and total 47 yields a DTO page 2 of 5 with total
        // 47, though its list holds only the 10 rows.
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }
}

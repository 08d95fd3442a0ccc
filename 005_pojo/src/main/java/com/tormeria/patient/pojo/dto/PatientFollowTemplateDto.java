/*
 * Carries a follow-up template between the business layer and API callers. Its assessment fields
 * cover adverse reactions, last visit, dependency, withdrawal, timing, exercise, weight, mood,
 * improvement and other, matching the answer fields on the task DTO. It is keyed by a Long id,
 * while the task and record DTOs use String ids. The converters chain the same way as in the other
 * DTOs: element, then list, then page.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 患者回访模板
 * </p>
 *
 */
@Getter
@Setter
@ApiModel("患者回访模板")
public class PatientFollowTemplateDto {

    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private Long id;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * 备注
     */
    @ApiModelProperty(value = "")
    private String remark;

    /**
     * 品牌id
     */
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;

    /**
     * 不良反应及处理方法
     */
    @ApiModelProperty(value = "不良反应及处理方法")
    private String adverseReactions;

    /**
     * 最后一次复诊
     */
    @ApiModelProperty(value = "最后一次复诊")
    private String lastVisit;

    /**
     * 依存性
     */
    @ApiModelProperty(value = "依存性")
    private String dependency;

    /**
     * 停药情况
     */
    @ApiModelProperty(value = "停药情况")
    private String drugWithdrawal;

    /**
     * 用药时间情况
     */
    @ApiModelProperty(value = "用药时间情况")
    private String administrationTime;

    /**
     * 运动状况
     */
    @ApiModelProperty(value = "运动状况")
    private String sportsConditions;

    /**
     * 体重情况
     */
    @ApiModelProperty(value = "体重情况")
    private String weight;

    /**
     * 情绪情况
     */
    @ApiModelProperty(value = "情绪情况")
    private String emotionalSituation;

    /**
     * 身心改善
     */
    @ApiModelProperty(value = "身心改善")
    private String improvement;

    /**
     * 其他
     */
    @ApiModelProperty(value = "其他")
    private String other;

    /**
     * 状态-1-删除1-正常
     */
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;

    /**
     * A null BO gives a null DTO, so a missing template reaches the caller as null.
     */
    public static PatientFollowTemplateDto toDtoFromBo(PatientFollowTemplateBO bo) {
        if (null == bo) {
            return null;
        }

        // Fields that have no same-named, type-compatible property on the BO stay null after the
        // copy below.
        PatientFollowTemplateDto detailsDto = new PatientFollowTemplateDto();
        // A shallow, name-based copy: the id only carries over if the BO exposes a getter of a
        // type assignable to Long.
        BeanUtils.copyProperties(bo,detailsDto);
        return detailsDto;
    }

    /**
     * Returns null for a null list, an empty list for an empty one, and otherwise one entry per BO
     * in the same order, with null entries where the input had nulls.
     */
    public static List<PatientFollowTemplateDto> toDtoListFromList(List<PatientFollowTemplateBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientFollowTemplateDto> socialDetailsDtos = new ArrayList<PatientFollowTemplateDto>();
        for(PatientFollowTemplateBO socialPostBO : bos) {
            socialDetailsDtos.add(PatientFollowTemplateDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Converts the page's rows through the list converter and then restores the source's paging
     * counters.
     */
    public static PageInfo<PatientFollowTemplateDto> toDtoPageFromBoPage(PageInfo<PatientFollowTemplateBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientFollowTemplateBO> bOList =  orderBOPageInfo.getList();
        List<PatientFollowTemplateDto> dtoList = toDtoListFromList(bOList);
        // Built from the converted list alone, so the paging counters would describe only the rows
        // held here until the setters below copy the source's values.
        PageInfo<PatientFollowTemplateDto> PageInfo = new PageInfo(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }
}

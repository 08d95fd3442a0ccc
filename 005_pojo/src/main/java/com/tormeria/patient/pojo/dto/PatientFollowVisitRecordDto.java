/*
 * Carries one follow-up visit record between the business layer and API callers: which
 * configuration and patient it belongs to, when and by whom the visit was made, the store, the
 * free-text content and a validity flag. Conversion runs from one BO to a list to a page, and each
 * step treats null input as null output.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordBO;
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
 * 患者随访记录表
 * </p>
 *
 */
@Getter
@Setter
@ApiModel("患者随访记录表")
public class PatientFollowVisitRecordDto {

    /**
     * 主键
     */
    @ApiModelProperty(value = "")
    private String id;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "")
    private Date createTime;

    /**
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * 最后更新时间
     */
    @ApiModelProperty(value = "")
    private Date updateTime;

    /**
     * 回访配置id
     */
    @ApiModelProperty(value = "回访配置id")
    private String visitId;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * 回访时间
     */
    @ApiModelProperty(value = "回访时间")
    private Date visitTime;

    /**
     * 回访人员名称
     */
    @ApiModelProperty(value = "回访人员名称")
    private String visitPerson;

    /**
     * 回访门店id
     */
    @ApiModelProperty(value = "回访门店id")
    private String storeId;

    /**
     * 回访内容
     */
    @ApiModelProperty(value = "回访内容")
    private String visitContent;

    /**
     * 数据是否有效1：有效-1：无效
     */
    @ApiModelProperty(value = "数据是否有效1：有效-1：无效")
    private Integer status;

    /**
     * A null BO maps to a null DTO; callers get no placeholder object.
     */
    public static PatientFollowVisitRecordDto toDtoFromBo(PatientFollowVisitRecordBO bo) {
        if (null == bo) {
            return null;
        }

        PatientFollowVisitRecordDto detailsDto = new PatientFollowVisitRecordDto();
        // Copies matching properties by name and compatible type; Date values such as visitTime
        // are shared with the BO, not cloned.
        BeanUtils.copyProperties(bo,detailsDto);
        return detailsDto;
    }

    /**
     * Keeps order and length. A null list gives null, an empty list gives an empty list, and null
     * elements give null entries.
     */
    public static List<PatientFollowVisitRecordDto> toDtoListFromList(List<PatientFollowVisitRecordBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientFollowVisitRecordDto> socialDetailsDtos = new ArrayList<PatientFollowVisitRecordDto>();
        for(PatientFollowVisitRecordBO socialPostBO : bos) {
            socialDetailsDtos.add(PatientFollowVisitRecordDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Reuses the list converter for the rows and keeps the source's page number, page count, page
     * size and total. For example, the third page of a 45-row result at size 20 keeps total 45 and
     * 3 pages.
     */
    public static PageInfo<PatientFollowVisitRecordDto> toDtoPageFromBoPage(PageInfo<PatientFollowVisitRecordBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientFollowVisitRecordBO> bOList =  orderBOPageInfo.getList();
        List<PatientFollowVisitRecordDto> dtoList = toDtoListFromList(bOList);
        // The new page wraps the converted rows only, which is why the four counters are set from
        // the source immediately after.
        PageInfo<PatientFollowVisitRecordDto> PageInfo = new PageInfo(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }
}

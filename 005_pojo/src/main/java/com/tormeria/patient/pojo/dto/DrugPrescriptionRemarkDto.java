/*
 * Converts prescription remark business objects into API response objects, one at a time, as a
 * list, or as a PageHelper page. The page converter hands its content to the list converter, which
 * calls the single-object converter for each element, so all three share one mapping rule. That
 * rule copies matching bean properties with Spring's BeanUtils and then renders the business
 * object's creation time as a text timestamp. A null argument at any of the three levels returns
 * null rather than an empty result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.DrugPrescriptionRemarkBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "处方备注表")
public class DrugPrescriptionRemarkDto {




    @ApiModelProperty("备注id")
    private String id;

    /**
     * Filled by toDtoFromBo from the business object's creation time, in the pattern
     * year-month-day followed by 24-hour hour:minute:second.
     */
    @ApiModelProperty("时间")
    private String createTimeString;
    /**
     * 药品医嘱主表ID
     */
    @ApiModelProperty("药品医嘱主表ID")
    private String mainId;
    /**
     * 备注人
     */
    @ApiModelProperty("备注人")
    private String remarkUser;

    /**
     * 备注内容
     */
    @ApiModelProperty("备注内容")
    private String remarkContent;

    /**
     * 备注类型 10录入 20审核成功  30 审核不成功  40 调配成功  50调配退回 60 已完成
     */
    @ApiModelProperty("备注类型 10录入 20审核成功  30 审核不成功  40 调配成功  50调配退回 60 已完成")
    private Integer remarkType;



    /**
     * The timestamp is set after the property copy, so it replaces any value the copy may have put
     * into createTimeString by name.
     */
    public static DrugPrescriptionRemarkDto toDtoFromBo(DrugPrescriptionRemarkBO bo) {
        if (null == bo) {
            return null;
        }
        DrugPrescriptionRemarkDto detailsDto = new DrugPrescriptionRemarkDto();
        BeanUtils.copyProperties(bo,detailsDto);
        detailsDto.setCreateTimeString(DateUtils.formatDateByDateFormate(bo.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        return detailsDto;
    }

    /**
     * Keeps size and order. A null element in the input becomes a null element in the output, and
     * an empty list gives a new empty list.
     */
    public static List<DrugPrescriptionRemarkDto> toDtoListFromList(List<DrugPrescriptionRemarkBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugPrescriptionRemarkDto> socialDetailsDtos = new ArrayList<>();
        for (DrugPrescriptionRemarkBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugPrescriptionRemarkDto> toDtoPageFromBoPage(PageInfo<DrugPrescriptionRemarkBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugPrescriptionRemarkBO> bOList = orderBOPageInfo.getList();
        List<DrugPrescriptionRemarkDto> dtoList = toDtoListFromList(bOList);
        // Only page number, page count, page size and total are carried over below. Any other page
        // fields keep what this constructor worked out from the converted list.
        PageInfo<DrugPrescriptionRemarkDto> PageInfo1 = new PageInfo<DrugPrescriptionRemarkDto>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

    public String getId() {
        return id;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getMainId() {
        return mainId;
    }

    public String getRemarkUser() {
        return remarkUser;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public Integer getRemarkType() {
        return remarkType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setRemarkUser(String remarkUser) {
        this.remarkUser = remarkUser;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public void setRemarkType(Integer remarkType) {
        this.remarkType = remarkType;
    }
}

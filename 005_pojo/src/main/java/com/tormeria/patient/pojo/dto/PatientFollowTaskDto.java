/*
 * Carries one patient follow-up task between the business layer and API callers: patient and store
 * details, the visit window, the drug involved and free-text assessment answers, with Swagger
 * annotations describing each field and Lombok generating the accessors. Three static converters
 * build on one another: toDtoFromBo copies a single BO by property name, toDtoListFromList applies
 * it to each element, and toDtoPageFromBoPage converts a page's rows and then carries the paging
 * counters over. Each converter returns null for null input rather than an empty result, so
 * callers must check before using the result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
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
 * 患者回访任务
 * </p>
 *
 */
@Getter
@Setter
@ApiModel("患者回访任务")
public class PatientFollowTaskDto {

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
     * 生成类型[1.药品触发|2.药历触发|3.用药脱落|4.自主回访]
     */
    @ApiModelProperty(value = "生成类型[1.药品触发|2.药历触发|3.用药脱落|4.自主回访]")
    private Integer buildType;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 患者电话
     */
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    /**
     * 患者会员卡号
     */
    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;

    /**
     * 回访人员名称
     */
    @ApiModelProperty(value = "回访人员名称")
    private String visitPerson;

    /**
     * 回访人员id
     */
    @ApiModelProperty(value = "回访人员id")
    private String visitName;

    /**
     * 回访门店id
     */
    @ApiModelProperty(value = "回访门店id")
    private String storeId;

    /**
     * 回访门店名称
     */
    @ApiModelProperty(value = "回访门店名称")
    private String storeName;

    /**
     * 回访开始时间
     */
    @ApiModelProperty(value = "回访开始时间")
    private Date visitStarttime;

    /**
     * 回访结束时间
     */
    @ApiModelProperty(value = "回访结束时间")
    private Date visitEndtime;

    /**
     * 开方医院名称
     */
    @ApiModelProperty(value = "开方医院名称")
    private String presHospitalName;

    /**
     * 回访完成时间
     */
    @ApiModelProperty(value = "回访完成时间")
    private Date visitCompletetime;

    /**
     * 商品名
     */
    @ApiModelProperty(value = "商品名")
    private String productName;

    /**
     * 药品商品编号
     */
    @ApiModelProperty(value = "药品商品编号")
    private String productCode;

    /**
     * 药品id
     */
    @ApiModelProperty(value = "药品id")
    private String drugId;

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
     * 数据状态：-1：无效；1：正常
     */
    @ApiModelProperty(value = "数据状态-1：无效1：正常")
    private Integer status;

    /**
     * Converts one BO; a null BO gives a null DTO rather than an empty object.
     */
    public static PatientFollowTaskDto toDtoFromBo(PatientFollowTaskBO bo) {
        if (null == bo) {
            return null;
        }

        // The new DTO starts with every field null, so any field without a readable property of
        // the same name and a compatible type on the BO stays null after the copy.
        PatientFollowTaskDto detailsDto = new PatientFollowTaskDto();
        // Spring copies by property name from the BO's getters into this class's setters. The copy
        // is shallow, so Date fields here and in the BO point at the same Date objects.
        BeanUtils.copyProperties(bo,detailsDto);
        return detailsDto;
    }

    /**
     * The result keeps the input's order and size. A null element becomes a null entry at the same
     * position, and an empty list gives an empty, non-null list.
     */
    public static List<PatientFollowTaskDto> toDtoListFromList(List<PatientFollowTaskBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientFollowTaskDto> socialDetailsDtos = new ArrayList<PatientFollowTaskDto>();
        for(PatientFollowTaskBO socialPostBO : bos) {
            // Delegates to toDtoFromBo, so the null-in, null-out rule also holds for each element.
            socialDetailsDtos.add(PatientFollowTaskDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Converts the rows of a page and keeps the page's position and size. For example, page 2 of
     * size 10 out of 57 rows comes back with total 57 and 6 pages, not just the 10 rows it holds.
     */
    public static PageInfo<PatientFollowTaskDto> toDtoPageFromBoPage(PageInfo<PatientFollowTaskBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientFollowTaskBO> bOList =  orderBOPageInfo.getList();
        List<PatientFollowTaskDto> dtoList = toDtoListFromList(bOList);
        // The constructor only sees the converted list, a plain ArrayList with no paging data, so
        // the source's counters must be copied afterwards.
        PageInfo<PatientFollowTaskDto> PageInfo = new PageInfo(dtoList);
        // Only page number, page count, page size and total are copied; any other navigation
        // fields keep whatever the constructor set.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }
}

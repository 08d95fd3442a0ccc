/*
 * Carries one SMS send record, with its patient, store, prescription or order, drug, message text,
 * billing count and send result, for API responses and Excel export. The page converter passes its
 * list to the list converter, which calls the single-record converter for each element, so the
 * drug-category trimming applies at every level.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * @Description 短信记录
 */
@ApiModel("短信记录")
@Data
public class SmsRecordDto {

    /**
     * 导出属性设置
     */
    @Excel(name = "序号", orderNum = "0")
    private Integer serialNo;
    @ApiModelProperty("")
    private Date createTime;
    @ApiModelProperty("录入人员")
    private String createPerson;
    @ApiModelProperty("")
    private Date updateTime;
    @ApiModelProperty("患者id")
    private String patientId;
    @ApiModelProperty("患者姓名")
    @Excel(name = "患者姓名", orderNum = "1")
    private String patientName;
    @ApiModelProperty("患者电话")
    @Excel(name = "患者电话", orderNum = "2")
    private String patientPhone;
    @ApiModelProperty("门店id")
    private String storeId;
    @ApiModelProperty("门店编码")
    @Excel(name = "门店编码", orderNum = "3")
    private String storeCode;
    @ApiModelProperty("消费门店")
    @Excel(name = "消费门店", orderNum = "4")
    private String storeName;
    @ApiModelProperty("药品id")
    private String drugId;

    /**
     * JSON renders this date as yyyy-MM-dd in the Asia/Shanghai zone, so the time of day is
     * dropped, and the export uses the same date-only format.
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "Asia/Shanghai")
    @Excel(name = "上次购药时间", orderNum = "6",exportFormat = "yyyy-MM-dd")
    private Date prescriptionInputTime;
    @ApiModelProperty("处方编号")
    @Excel(name = "关联处方", orderNum = "5")
    private String threeMainNo;
    @ApiModelProperty("订单编号")
    @Excel(name = "关联订单" ,orderNum = "5")
    private String orderSeq;
    @ApiModelProperty("购买时间")
    @Excel(name = "上次购药时间", orderNum = "6")
    private String orderPayTime;
    @ApiModelProperty("商品名")
    @Excel(name = "购买药品", orderNum = "7")
    private String productName;
    @ApiModelProperty("药品编码")
    @Excel(name = "药品编码", orderNum = "8")
    private String productCode;
    @ApiModelProperty("短信内容")
    @Excel(name = "短信内容", orderNum = "9")
    private String smsContent;
    /**
     * On export, stored codes are replaced by labels from "label_value" pairs, so 1 becomes 用药指导
     * and 2 becomes 复购提醒.
     */
    @ApiModelProperty("短信类型[1.用药指导|2.复购提醒]")
    @Excel(name = "短信类型",orderNum = "10",replace = {"用药指导_1","复购提醒_2"})
    private Integer smsType;
    @ApiModelProperty("短信计费次数")
    @Excel(name = "短信计费次数",orderNum = "11")
    private String smsBillCount;
    @ApiModelProperty("发送时间")
    @Excel(name = "发送时间", orderNum = "12",exportFormat = "yyyy-MM-dd HH:mm:ss")
    private Date sendingTime;
    /**
     * By the same replacement, 10 exports as 成功 and 20 as 失败.
     */
    @ApiModelProperty("发送状态[10.成功20.失败]")
    @Excel(name = "发送状态", orderNum = "13",replace = {"成功_10","失败_20"})
    private Integer sendStatus;
    @ApiModelProperty("数据状态-1：无效1：正常")
    private Integer status;
    @ApiModelProperty("医嘱主表ID")
    private String mainId;

    @ApiModelProperty("慢病分类")
    @Excel(name = "慢病分类", orderNum = "14")
    private String drugCategory;

    /**
     * BO转DTO
     *
     * @param  bo 用于转换的bo
     * @return 转换后的dto
     */
    public static SmsRecordDto toDtoFromBo(SmsRecordBO bo) {

        // A null record yields null, so the list converter stores null at that position rather
        // than skipping it.
        if (null == bo) {
            return null;
        }
        SmsRecordDto detailsDto = new SmsRecordDto();
        BeanUtils.copyProperties(bo, detailsDto);
        // Only the text after the last comma is kept, so "A,B,C" becomes "C". With no comma,
        // lastIndexOf gives -1, the substring starts at 0 and the whole value stays.
        if (StringUtils.isNotBlank(bo.getDrugCategory())) {
            detailsDto.setDrugCategory(bo.getDrugCategory().substring(bo.getDrugCategory().lastIndexOf(",")+1));
        }
        return detailsDto;
    }

    /**
     *  BO列表转换DTO列表
     *
     * @param  bos 待转换bo集合
     * @return 转换后的dto集合
     */
    public static List<SmsRecordDto> toDtoListFromList(List<SmsRecordBO> bos) {
        // A null list returns null, while an empty list returns an empty list. The output
        // otherwise keeps the input's order and size.
        if (null == bos) {
            return null;
        }
        List<SmsRecordDto> socialDetailsDtos = new ArrayList<>();
        for (SmsRecordBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * Bo分页结果转换为DTO分页
     *
     * @param  orderBOPageInfo bo分页查询结果
     * @return 转换后的dto分页
     */
    public static PageInfo<SmsRecordDto> toDtoPageFromBoPage(PageInfo<SmsRecordBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<SmsRecordBO> bOList = orderBOPageInfo.getList();
        List<SmsRecordDto> dtoList = toDtoListFromList(bOList);
        PageInfo<SmsRecordDto> PageInfo1 = new PageInfo<>(dtoList);
        // The remaining page fields are copied from the source, with "list" excluded so the
        // converted DTOs are not overwritten by the source records.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo1, "list");
        // 重新设置属性
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }


}

/*
 * Describes a drug order handed to callers: channel and prescription references, store and
 * logistics links, order type, payment identifiers and time, order, drug and paid amounts with
 * their split by payment channel and deductions, refund time and status. Its converters follow the
 * same chain as the logistics-order DTO. DrugOrderBO objects are copied by matching property
 * names, lists are converted element by element, and PageHelper pages are rebuilt around the
 * converted list using the source page's figures.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "药品订单表")
@Getter
@Setter
public class DrugOrderDto  {


    /**
     * The key is a String here, unlike the Long id of the logistics-order DTO.
     */
    @ApiModelProperty(value = "主键")
     private  String id; 

	@ApiModelProperty(value = "")
     private  Date createTime; 

	@ApiModelProperty(value = "")
     private  Date updateTime; 

	@ApiModelProperty(value = "")
     private  Integer rowId; 

	@ApiModelProperty(value = "三方渠道订单id")
     private  String presChannelOrderId; 

	@ApiModelProperty(value = "开单渠道编码")
     private  String presChannelId; 

	@ApiModelProperty(value = "开单渠道名称")
     private  String presChannelName; 

	@ApiModelProperty(value = "药品医嘱主表ID")
     private  String mainId; 

	@ApiModelProperty(value = "门店id")
     private  String storeId; 

	@ApiModelProperty(value = "物流订单id")
     private  String logisticsOrderId; 

	@ApiModelProperty(value = "订单类型1处方订单2非处方订单")
     private  Integer orderMainType; 

	@ApiModelProperty(value = "支付系统单号")
     private  String dealSeq; 

	@ApiModelProperty(value = "业务系统订单号")
     private  String orderSeq; 

	@ApiModelProperty(value = "银行流水号")
     private  String bankTradeNo; 

	@ApiModelProperty(value = "支付时间")
     private  Date payTime; 

	@ApiModelProperty(value = "")
     private  String payMethod; 

	@ApiModelProperty(value = "订单金额")
     private  Double orderAmount; 

	/**
	 * Nothing in this class checks the stated sum; the value is whatever the BO carried.
	 */
	@ApiModelProperty(value = "实际支付费用金额=药品费+服务费")
     private  Double payAmount; 

	@ApiModelProperty(value = "成功退款时间")
     private  Date refundTime; 

	@ApiModelProperty(value = "订单状态1已完成2已退款")
     private  Integer status; 

	@ApiModelProperty(value = "订单药品总金额")
     private  Double totalDrugAmount; 

	@ApiModelProperty(value = "微信支付金额")
     private  Double wxAmount; 

	@ApiModelProperty(value = "支付宝支付金额")
     private  Double zfbAmount; 

	@ApiModelProperty(value = "会员抵扣金额")
     private  Double meberAmount; 

	@ApiModelProperty(value = "红包抵扣金额")
     private  Double couponAmount; 



       /**
     * 对象转化
     */
    public static DrugOrderDto toDtoFromBo(DrugOrderBO bo) {
        // Null in gives null out, so null BOs inside a list stay null entries.
        if (null == bo) {
            return null;
        }
        DrugOrderDto detailsDto = new DrugOrderDto();
        // Only properties whose name and type line up with the BO are filled; any other field
        // keeps its default null.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * 集合转化
     */
    public static List<DrugOrderDto> toDtoListFromList(List<DrugOrderBO> bos) {
        // Null input returns null, whereas an empty list yields a new empty list.
        if (null == bos) {
            return null;
        }
        List<DrugOrderDto> socialDetailsDtos = new ArrayList<>();
        // One DTO is added per BO in the same order, so index positions match the source list.
        for (DrugOrderBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugOrderDto> toDtoPageFromBoPage (PageInfo<DrugOrderBO> orderBOPageInfo){
        if (orderBOPageInfo == null){
            return null;
        }
        List<DrugOrderBO> bOList=orderBOPageInfo.getList();
        List<DrugOrderDto> dtoList = DrugOrderDto.toDtoListFromList(bOList);
        // Built from a plain list, this PageInfo would otherwise report only that list as a single
        // page; the setters copy page number, page count, page size and total from the source
        // page.
        PageInfo<DrugOrderDto> PageInfo1 = new PageInfo<DrugOrderDto>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return  PageInfo1;
    }






}

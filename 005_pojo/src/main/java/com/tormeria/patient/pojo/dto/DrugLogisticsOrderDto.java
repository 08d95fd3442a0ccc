/*
 * Describes a drug-prescription logistics order handed to callers: payment identifiers and amount,
 * courier name and tracking number, sender and recipient contacts and addresses, status, delivery
 * staff, store and dispatch type. The static converters build it from DrugLogisticsOrderBO by
 * copying properties with matching names. Each converter calls the one below it: a page is rebuilt
 * from a converted list, and a list from single conversions, so all three handle null and copying
 * the same way.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugLogisticsOrderBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "药品处方物流表")
@Getter
@Setter
public class DrugLogisticsOrderDto  {




	@ApiModelProperty(value = "")
     private  Long id; 

	@ApiModelProperty(value = "")
     private  Date createTime; 

	@ApiModelProperty(value = "")
     private  Date updateTime; 

	@ApiModelProperty(value = "业务订单号")
     private  String orderSeq; 

	@ApiModelProperty(value = "支付平台订单号")
     private  String dealSeq; 

	@ApiModelProperty(value = "三方流水号")
     private  String bankTradeNo; 

	@ApiModelProperty(value = "")
     private  String payTime; 

	@ApiModelProperty(value = "")
     private  String payMethod; 

	@ApiModelProperty(value = "物流名称")
     private  String logisticsName; 

	@ApiModelProperty(value = "")
     private  String refundTime; 

	@ApiModelProperty(value = "物流单号")
     private  String mainNo; 

	@ApiModelProperty(value = "")
     private  Double payAmount; 

	@ApiModelProperty(value = "寄件人姓名")
     private  String srcName; 

	@ApiModelProperty(value = "寄件人电话")
     private  String srcPhone; 

	@ApiModelProperty(value = "寄件省")
     private  String srcProvince; 

	@ApiModelProperty(value = "寄件市")
     private  String srcCity; 

	@ApiModelProperty(value = "收件区（县）")
     private  String srcDistrict; 

	@ApiModelProperty(value = "寄件地址")
     private  String srcAddress; 

	@ApiModelProperty(value = "收件人")
     private  String destName; 

	@ApiModelProperty(value = "收件人电话（手机）")
     private  String destPhone; 

	@ApiModelProperty(value = "收件省")
     private  String destProvince; 

	@ApiModelProperty(value = "收件市")
     private  String destCity; 

	@ApiModelProperty(value = "收件区（县）")
     private  String destDistrict; 

	@ApiModelProperty(value = "全地址")
     private  String destAddress; 

	@ApiModelProperty(value = "备注")
     private  String remark; 

	@ApiModelProperty(value = "")
     private  Integer orderStatus; 

	@ApiModelProperty(value = "配送员")
     private  String distributor; 

	@ApiModelProperty(value = "配送员联系电话")
     private  String distributorPhone; 

	@ApiModelProperty(value = "门店id")
     private  String storeId; 

	@ApiModelProperty(value = "发货类型【1-手动2-自动】")
     private  Integer sendType; 



       /**
     * 对象转化
     */
    public static DrugLogisticsOrderDto toDtoFromBo(DrugLogisticsOrderBO bo) {
        // A null BO gives null rather than an empty DTO, so the list converter passes null
        // elements straight through.
        if (null == bo) {
            return null;
        }
        DrugLogisticsOrderDto detailsDto = new DrugLogisticsOrderDto();
        // Spring copies each readable BO property into the DTO property of the same name when the
        // types are assignable; DTO fields with no match stay null, and the copy is shallow.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * 集合转化
     */
    public static List<DrugLogisticsOrderDto> toDtoListFromList(List<DrugLogisticsOrderBO> bos) {
        // Null input returns null, not an empty list, while an empty input gives an empty list.
        if (null == bos) {
            return null;
        }
        List<DrugLogisticsOrderDto> socialDetailsDtos = new ArrayList<>();
        // Size and order are kept: three BOs, one of them null, give three entries with null in
        // the same position.
        for (DrugLogisticsOrderBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Turns a page of BOs into a page of DTOs that reports the same paging figures as the source.
     */
    public static PageInfo<DrugLogisticsOrderDto> toDtoPageFromBoPage (PageInfo<DrugLogisticsOrderBO> orderBOPageInfo){
        if (orderBOPageInfo == null){
            return null;
        }
        // Only the rows of the current page are converted, not the whole result set.
        List<DrugLogisticsOrderBO> bOList=orderBOPageInfo.getList();
        List<DrugLogisticsOrderDto> dtoList = DrugLogisticsOrderDto.toDtoListFromList(bOList);
        // The converted list is a plain ArrayList, so the PageInfo built from it describes just
        // that list; the four setters below restore the source figures, e.g. page 2 of 5, size 10,
        // total 43.
        PageInfo<DrugLogisticsOrderDto> PageInfo1 = new PageInfo<DrugLogisticsOrderDto>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return  PageInfo1;
    }






}

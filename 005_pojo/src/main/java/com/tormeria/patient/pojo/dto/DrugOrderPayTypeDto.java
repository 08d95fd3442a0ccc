/*
 * Carries one payment record of a drug order for API output and converts business objects into it.
 * toDtoFromBo copies one object by matching property names, toDtoListFromList applies it to each
 * element, and toDtoPageFromBoPage wraps that list in a PageInfo and carries over the source's
 * paging numbers. No state is shared; every method is static.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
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
 * 订单支付类型表
 * </p>
 *
 */
@Getter
@Setter
@ApiModel(value="订单支付类型表")
public class DrugOrderPayTypeDto {


    @ApiModelProperty(value = "主键")
    private String id ;

    @ApiModelProperty(value = "订单号")
    private String orderId ;

    @ApiModelProperty(value = "流水号")
    private String tradeNo ;

    @ApiModelProperty(value = "支付时间")
    private Date payTime ;

    /**
     * Stored as a String holding one of the codes listed in the annotation, so comparisons must
     * use the code text, not a number.
     */
    @ApiModelProperty(value = "1微信支付2支付宝3现金4银行卡5积分6医保")
    private String payType ;

    @ApiModelProperty(value = "实际支付费用金额")
    private Double payAmount;


    public static DrugOrderPayTypeDto toDtoFromBo(DrugOrderPayTypeBO bo) {
        if (null == bo) {
            return null;
        }
        DrugOrderPayTypeDto detailsDto = new DrugOrderPayTypeDto();
        // Spring copies each property whose name and type match between the two classes; a
        // property present on only one side stays null here.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }

    public static List<DrugOrderPayTypeDto> toDtoListFromList(List<DrugOrderPayTypeBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugOrderPayTypeDto> socialDetailsDtos = new ArrayList<>();

        // A null element yields a null entry at the same position, so the result always has the
        // same size as the input.
        for (DrugOrderPayTypeBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<DrugOrderPayTypeDto> toDtoPageFromBoPage(PageInfo<DrugOrderPayTypeBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }

        List<DrugOrderPayTypeBO> bOList = orderBOPageInfo.getList();

        List<DrugOrderPayTypeDto> dtoList = toDtoListFromList(bOList);
        PageInfo<DrugOrderPayTypeDto> PageInfo = new PageInfo<>(dtoList);

        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

}

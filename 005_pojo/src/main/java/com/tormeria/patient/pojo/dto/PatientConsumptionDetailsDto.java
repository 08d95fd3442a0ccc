/*
 * Carries one patient purchase record (order, drug details, prescribing hospital and doctor, and
 * the store where it was bought) out to API callers, and converts it from the matching BO. The
 * three static converters build on each other: the paged converter unwraps the page's list, the
 * list converter maps each element, and the single converter does the property copy.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientConsumptionDetailsBO;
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
 * Lombok generates the getters and setters, which is what lets BeanUtils copy values in by
 * property name. Quantity and order amount are held as strings, so a BO property feeds them only
 * if it is also a String; Spring skips properties whose types are not assignable.
 */
@Getter
@Setter
@ApiModel("患者消费详情表")
public class PatientConsumptionDetailsDto {
    /**
     * id
     */
    @ApiModelProperty("id")
    private Long id;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;

    /**
     * 患者id
     */
    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * 订单号
     */
    @ApiModelProperty("订单号")
    private String orderId;

    /**
     * 药品ID
     */
    @ApiModelProperty("药品ID")
    private String drugId;

    /**
     * 药品名称
     */
    @ApiModelProperty("药品名称")
    private String drugName;

    /**
     * 药品商品编号
     */
    @ApiModelProperty("药品商品编号")
    private String productCode;

    /**
     * 药品规格
     */
    @ApiModelProperty("药品规格")
    private String drugSpec;

    /**
     * 生产企业
     */
    @ApiModelProperty("生产企业")
    private String manufacturer;

    /**
     * 药品批准文号
     */
    @ApiModelProperty("药品批准文号")
    private String drugApprovalNumber;

    /**
     * 数量
     */
    @ApiModelProperty("数量")
    private String singleDose;

    /**
     * 订单金额
     */
    @ApiModelProperty("订单金额")
    private String orderAmount;

    /**
     * 开方医院名称
     */
    @ApiModelProperty("开方医院名称")
    private String presHospitalName;

    /**
     * 开单医生姓名
     */
    @ApiModelProperty("开单医生姓名")
    private String presDoctorName;

    /**
     * 消费门店id
     */
    @ApiModelProperty("消费门店id")
    private String storeId;

    /**
     * 消费门店名称
     */
    @ApiModelProperty("消费门店名称")
    private String storeName;



    /**
     * Returns null for a null BO. Otherwise it makes a new DTO and copies every same-named
     * readable BO property into it, leaving any DTO field with no matching BO property as null.
     */
    public static PatientConsumptionDetailsDto toDtoFromBo(PatientConsumptionDetailsBO orderBO){
        if(null == orderBO){
            return null;
        }
        PatientConsumptionDetailsDto patientOrderDetailsDto= new PatientConsumptionDetailsDto();
        BeanUtils.copyProperties(orderBO,patientOrderDetailsDto);
        return patientOrderDetailsDto;
    }


    /**
     * A null list gives null rather than an empty list, and an empty list gives an empty list.
     * Elements are converted in order, and a null element becomes a null entry because the single
     * converter returns null for it.
     */
    public static List<PatientConsumptionDetailsDto> toDtoListFromList( List<PatientConsumptionDetailsBO> orderBOS){
        if(null == orderBOS){
            return null;
        }
        List<PatientConsumptionDetailsDto> socialDetailsDtos= new ArrayList<>();
        for (PatientConsumptionDetailsBO socialPostBO:orderBOS) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * Returns null for a null page; otherwise it wraps the converted list in a new PageInfo.
     */
    public static PageInfo<PatientConsumptionDetailsDto> toDtoPageFromBoPage(PageInfo<PatientConsumptionDetailsBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientConsumptionDetailsBO> bOList = orderBOPageInfo.getList();
        List<PatientConsumptionDetailsDto> dtoList = toDtoListFromList(bOList);
        // A PageInfo built from a plain list describes only that list. The source's page number,
        // page count, page size and total are copied over it so that, for example, page 3 of 5
        // with 10 per page and 47 rows still reports those figures.
        PageInfo<PatientConsumptionDetailsDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

}

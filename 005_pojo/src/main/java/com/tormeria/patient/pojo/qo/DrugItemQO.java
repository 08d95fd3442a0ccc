/*
 * Carries optional filters for a product list query: name, code, maker, barcode, status, creator
 * and store ids, and chronic disease type. Every value is boxed, a String or a List, so unset ones
 * stay null and Jackson skips them when serializing. Lombok supplies the accessors.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 商品列表  qo
 * </p>
 *
 */
@Getter
@Setter
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DrugItemQO implements Serializable {

    /**
     * 药品名
     */
    @ApiModelProperty("药品名")
    private String productName;

    /**
     * 商品code
     */
    @ApiModelProperty("商品code")
    private String productCode;

    /**
     * 生产厂家
     */
    @ApiModelProperty("生产厂家")
    private String manufacturer;
    /**
     * This field and the next have no doc comment or ApiModelProperty. They appear in the Swagger
     * model without a description.
     */
    private Integer manageType;

    /**
     * This is an Integer, so null means not given rather than zero.
     */
    private Integer specialNewType;

    /**
     * 药品图片
     */
    private String drugPicture;

    /**
     * 上架状态 -1下架 1上架
     */
    @ApiModelProperty("上架状态 -1下架 1上架 ")
    private Integer onlineStatus;

    /**
     * 创建用户Id
     */
    private String userId;

    /**
     * 创建用户所属的门店ID
     */
    private String storeUserId;

    /**
     * 条形码
     */
    @ApiModelProperty("条形码")
    private String barcode;

    /**
     * 排除回访药品 1 是
     */
    @ApiModelProperty("排除回访药品 1 是 ")
    private Integer noVisit;


    /**
     * 慢病类型
     */
    private String chronicType;

    /**
     * 慢病类型名称
     */
    private List<String> chronicTypeNames;

}

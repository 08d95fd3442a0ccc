/*
 * Carries the filters for a paged drug search: product name, code, manufacturer, barcode, listing
 * status, chronic category and user fields, on top of whatever PageVO supplies. Every field is a
 * nullable String or boxed Integer behind plain getters and setters that neither check nor convert
 * values, so any filter left unset stays null. The Swagger annotations only describe the fields in
 * generated API documentation.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.vo.page.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("搜索药品请求参数")
public class DrugItemPageVO extends PageVO {

    @ApiModelProperty("药品名")
    private String productName;

    @ApiModelProperty("商品code")
    private String productCode;

    @ApiModelProperty("生产厂家")
    private String manufacturer;

    /**
     * manageType, specialNewType, storeUserId and userId have no Swagger description, so generated
     * API docs list them without explanation.
     */
    private Integer manageType;

    private Integer specialNewType;


    /**
     * Being boxed, this can also be null alongside the documented -1 and 1, and the setter accepts
     * any integer without checking.
     */
    @ApiModelProperty("上架状态 -1下架 1上架 ")
    private Integer onlineStatus;

    private String storeUserId;

    private String userId;

    @ApiModelProperty("条形码")
    private String barcode;

    /**
     * Only the value 1 has a documented meaning; any other Integer, including null, is stored
     * unchanged.
     */
    @ApiModelProperty("排除回访药品 1 是 ")
    private Integer noVisit;

    @ApiModelProperty("慢病商品分类")
    private String chronicType;

    public String getProductName() {
        return this.productName;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public Integer getManageType() {
        return this.manageType;
    }

    public Integer getSpecialNewType() {
        return this.specialNewType;
    }

    public Integer getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getStoreUserId() {
        return this.storeUserId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public Integer getNoVisit() {
        return this.noVisit;
    }

    public String getChronicType() {
        return this.chronicType;
    }

    /**
     * Setters store each argument as given; nothing trims strings or rejects empty ones.
     */
    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setProductCode(final String productCode) {
        this.productCode = productCode;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManageType(final Integer manageType) {
        this.manageType = manageType;
    }

    public void setSpecialNewType(final Integer specialNewType) {
        this.specialNewType = specialNewType;
    }

    public void setOnlineStatus(final Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setStoreUserId(final String storeUserId) {
        this.storeUserId = storeUserId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setBarcode(final String barcode) {
        this.barcode = barcode;
    }

    public void setNoVisit(final Integer noVisit) {
        this.noVisit = noVisit;
    }

    public void setChronicType(final String chronicType) {
        this.chronicType = chronicType;
    }
}

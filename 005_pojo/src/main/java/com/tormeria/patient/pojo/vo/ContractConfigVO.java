/*
 * Mutable request bean, described in its Swagger model as the input for fetching the contract
 * list, that carries paging, caller identity and contract filters. Callers fill it through the
 * setters and read it through the getters, and no validation or defaults are applied here.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("获取合约列表请求传入参数")
public class ContractConfigVO {

    /**
     * Paging values are boxed Integers, so both stay null when the request omits them, and any
     * default or range check falls to the code that reads them.
     */
    @ApiModelProperty(value = "pageIndex")
    private Integer pageIndex;
    @ApiModelProperty(value = "pageSize")
    private Integer pageSize;

    @ApiModelProperty(value = "userId")
    private String userId;

    @ApiModelProperty(value = "appCode")
    private String appCode;

    @ApiModelProperty(value = "合约id")
    private String contractId;

    @ApiModelProperty(value = "批次号 我的合约详情入参")
    private String batchNum;


    @ApiModelProperty(value = "合约名称")
    private String contractName;


    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getContractId() {
        return contractId;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public String getContractName() {
        return contractName;
    }

    /**
     * Each setter only assigns its argument, so null or empty values are stored as given.
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}

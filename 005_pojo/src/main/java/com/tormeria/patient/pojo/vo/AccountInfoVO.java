/*
 * Carries the request parameters for account queries and edits on top of AccountInfoBO's fields.
 * It adds paging, search filters by name, store, role, creation date range and region codes, lists
 * of role, organization and account ids, and a nested data-permission object. All fields are plain
 * JavaBean properties with no checks, so any of them may be null.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.vo.data.auth.InsertOrUpdateDataAuthVO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Null properties are left out when Jackson serializes this object, so a response only shows the
 * filters actually set.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@ApiModel(value = "账号传入参数")
public class AccountInfoVO extends AccountInfoBO implements Serializable{

    /**
     * Neither paging value is checked here, so null, zero or negative values pass through to
     * whatever code uses them.
     */
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;

    @ApiModelProperty(value = "用户id")
    private String  userId;

    /**
     * Kept as given, with duplicates and order unchanged.
     */
    @ApiModelProperty(value = "编辑传入的角色ids")
    private List<String> roleIds;

    @ApiModelProperty(value = "搜索名称")
    private String searchName;

    @ApiModelProperty(value = "所属门店")
    private String storeId;

    @ApiModelProperty(value = "角色id")
    private String roleId;


    /**
     * Held as text; nothing here checks the yyyy-MM-dd format or that the start is not after the
     * end.
     */
    @ApiModelProperty(value = "搜索时间 开始  yyyy-MM-dd")
    private String createFilterDateStart;

    @ApiModelProperty(value = "搜索时间 结束  yyyy-MM-dd")
    private String createFilterDateEnd;

    @ApiModelProperty(value = "编辑传入的数据权限对象")
    private InsertOrUpdateDataAuthVO dataAuthVO;

    /**
     * Unlike its neighbours this field has no ApiModelProperty description.
     */
    private String searchStore;

    /**
     * The three region codes are independent; nothing here requires that a city code belongs to
     * the given province code.
     */
    @ApiModelProperty(value = "省code")
    private String provinceCode;
    @ApiModelProperty(value = "市code")
    private String cityCode;
    @ApiModelProperty(value = "区县code")
    private String districtCode;
    @ApiModelProperty(value = "机构ids")
    private List<String>  orgIds;
    @ApiModelProperty(value = "成员id")
    private List<String>  accountIds;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public String getSearchName() {
        return searchName;
    }

    /**
     * Overrides the superclass accessor and reads this class's own storeId without calling the
     * superclass implementation, so the two values stay separate.
     */
    @Override
    public String getStoreId() {
        return storeId;
    }

    /**
     * Same as storeId: this roleId is this class's own field, and is distinct from the roleIds
     * list.
     */
    @Override
    public String getRoleId() {
        return roleId;
    }

    public String getCreateFilterDateStart() {
        return createFilterDateStart;
    }

    public String getCreateFilterDateEnd() {
        return createFilterDateEnd;
    }

    public InsertOrUpdateDataAuthVO getDataAuthVO() {
        return dataAuthVO;
    }

    public String getSearchStore() {
        return searchStore;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up here.
     */
    public List<String> getOrgIds() {
        return orgIds;
    }

    public List<String> getAccountIds() {
        return accountIds;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * The superclass setter is not called, so only this class's storeId changes.
     */
    @Override
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Writes only this class's roleId, not the superclass one.
     */
    @Override
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setCreateFilterDateStart(String createFilterDateStart) {
        this.createFilterDateStart = createFilterDateStart;
    }

    public void setCreateFilterDateEnd(String createFilterDateEnd) {
        this.createFilterDateEnd = createFilterDateEnd;
    }

    public void setDataAuthVO(InsertOrUpdateDataAuthVO dataAuthVO) {
        this.dataAuthVO = dataAuthVO;
    }

    public void setSearchStore(String searchStore) {
        this.searchStore = searchStore;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    /**
     * Stores the caller's list reference; later changes to that list are seen through getOrgIds.
     */
    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }

    public void setAccountIds(List<String> accountIds) {
        this.accountIds = accountIds;
    }
}

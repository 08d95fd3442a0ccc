/*
 * Carries account search criteria on top of the fields inherited from AccountInfoBO. The criteria
 * are role filters, store, name and phone, a creation date range, region codes, and lists of
 * account, organisation and member ids. Every member is a plain getter or setter, so the class
 * does no validation, parsing or defaulting. Three accessor pairs override the parent's, so
 * roleId, storeId and telephone are held in this class's own fields even when the object is
 * handled as an AccountInfoBO.
 */
package com.tormeria.patient.pojo.qo;

import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * When Jackson writes this object it leaves out null fields, so unset criteria do not appear as
 * null in the JSON.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AccountInfoQO extends AccountInfoBO implements Serializable {
     /** <b>角色:</b><br>  角色id*/
          private String roleId;
     /** <b>角色(多个):</b><br>  角色id*/
          private String roleIds;
     /** * 类型区分 */
          private String limitString;
     /** <b>字段名:</b>userId<br>用户id */
          private String userId;
     /** * 搜索 */
          @ApiModelProperty(value = "搜索名称")
          private String searchName;
     /** <b>用户所属的门店:</b><br>  用户所属的门店 */
          @ApiModelProperty(value = "所属门店")
          private String storeId;
     /** * 搜索 */
          @ApiModelProperty(value = "搜索时间 开始  yyyy-MM-dd")
          private String createFilterDateStart;
     /** * 搜索 */
          @ApiModelProperty(value = "搜索时间 结束  yyyy-MM-dd")
          private String createFilterDateEnd;
     /** * searchStore */
          private String searchStore;
     /** * accountName */
          private String accountName;
     /** * telephone */
          private String telephone;
     /** 多账号ID */
          private List<String> ids;
     /**  省份*/
          private String provinceCode;
     /**  城市*/
          private String cityCode;
     /**  地区*/
          private String districtCode;
     /**  *账号扩展机构ID*/
          private List<String> orgIds;
     /**  *成员id*/
          @ApiModelProperty(value = "成员id")
          private List<String> accountIds;


     /**
      * Overrides the parent getter, so code that holds an AccountInfoBO reference to this object
      * reads this class's roleId field rather than the parent's implementation.
      */
     @Override
     public String getRoleId() {
          return roleId;
     }

     /**
      * Several role ids arrive as one String, kept apart from roleId; nothing in this class splits
      * or checks it.
      */
     public String getRoleIds() {
          return roleIds;
     }

     public String getLimitString() {
          return limitString;
     }

     public String getUserId() {
          return userId;
     }

     public String getSearchName() {
          return searchName;
     }

     @Override
     public String getStoreId() {
          return storeId;
     }

     /**
      * The start date is kept as the raw String, and the yyyy-MM-dd pattern named in the
      * annotation is not enforced here, so a malformed date only fails where it is parsed.
      */
     public String getCreateFilterDateStart() {
          return createFilterDateStart;
     }

     public String getCreateFilterDateEnd() {
          return createFilterDateEnd;
     }

     public String getSearchStore() {
          return searchStore;
     }

     public String getAccountName() {
          return accountName;
     }

     @Override
     public String getTelephone() {
          return telephone;
     }

     /**
      * Returns the stored list itself, so changes made through the result are seen by this object;
      * returns null when the list was never set.
      */
     public List<String> getIds() {
          return ids;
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

     public List<String> getOrgIds() {
          return orgIds;
     }

     public List<String> getAccountIds() {
          return accountIds;
     }

     /**
      * Writes this class's roleId field, the one the overriding getRoleId reads, so the pair
      * returns the same value even through an AccountInfoBO reference.
      */
     @Override
     public void setRoleId(String roleId) {
          this.roleId = roleId;
     }

     public void setRoleIds(String roleIds) {
          this.roleIds = roleIds;
     }

     public void setLimitString(String limitString) {
          this.limitString = limitString;
     }

     public void setUserId(String userId) {
          this.userId = userId;
     }

     public void setSearchName(String searchName) {
          this.searchName = searchName;
     }

     @Override
     public void setStoreId(String storeId) {
          this.storeId = storeId;
     }

     public void setCreateFilterDateStart(String createFilterDateStart) {
          this.createFilterDateStart = createFilterDateStart;
     }

     public void setCreateFilterDateEnd(String createFilterDateEnd) {
          this.createFilterDateEnd = createFilterDateEnd;
     }

     public void setSearchStore(String searchStore) {
          this.searchStore = searchStore;
     }

     public void setAccountName(String accountName) {
          this.accountName = accountName;
     }

     @Override
     public void setTelephone(String telephone) {
          this.telephone = telephone;
     }

     /**
      * Stores the caller's list by reference without copying; a null or empty list is kept as
      * given.
      */
     public void setIds(List<String> ids) {
          this.ids = ids;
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

     public void setOrgIds(List<String> orgIds) {
          this.orgIds = orgIds;
     }

     public void setAccountIds(List<String> accountIds) {
          this.accountIds = accountIds;
     }
}

/*
 * Carries one managed account to API clients, documented for Swagger, and builds itself from the
 * business-layer AccountInfoBO. Conversion flows one way: toDtoPageFromBoPage unwraps a PageHelper
 * page and passes its list to toDtoListFromList. That method calls toDtoFromBo on each element, so
 * every rule applied to a single record also applies inside lists and pages. toDtoFromBo copies
 * matching bean properties with Spring BeanUtils, then sets id, isDefault and createTimeString
 * from values the BO exposes under other names or formats. Each level returns null for a null
 * input instead of an empty result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

@ApiModel(value = "患者管理账户")
public class AccountInfoDto {

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "账号创建人")
    private String createPerson;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "账号")
    private String accountNo;

    @ApiModelProperty(value = "账号密码")
    private String accountPw;

    @ApiModelProperty(value = "密码盐")
    private String pwSalt;

    @ApiModelProperty(value = "工号")
    private String emplNo;

    @ApiModelProperty(value = "所属门店")
    private String storeId;


    @ApiModelProperty(value = "微信openid")
    private String wxOpenId;

    @ApiModelProperty(value = "登录名")
    private String loginName;

    @ApiModelProperty(value = "联系电话")
    private String telephone;

    @ApiModelProperty(value = "状态1初始化2非初始化")
    private Integer pwInitStatus;

    @ApiModelProperty(value = "账户状态-1【禁用】1【正常】2【注销】")
    private Integer status;

    @ApiModelProperty(value = "数据权限标识0全部1品牌2门店")
    private Integer authType;

    @ApiModelProperty(value = "角色id")
    private String roleId;

    @ApiModelProperty(value = "角色名称")
    private String roleName;

    @ApiModelProperty(value = "门店展示名称")
    private String storeName;

    /**
     * Filled only by toDtoFromBo, by formatting createTime; changing createTime afterwards does
     * not refresh this text.
     */
    @ApiModelProperty(value = "创建时间展示 yyyy-MM-dd HH:mm:ss")
    private String createTimeString;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    /**
     * Starts at 0 on every new instance. toDtoFromBo may replace it from the BO's comma-separated
     * flags; otherwise it keeps whatever the bean copy left.
     */
    @ApiModelProperty(value = "是否为默认")
    private Integer isDefault=0;

    /**
     * 对象转换 dto
     * @param bo entity
     */
    public static com.tormeria.patient.pojo.dto.AccountInfoDto toDtoFromBo(AccountInfoBO bo){
        // A null BO yields null, so the list conversion stores a null entry in that position
        // instead of skipping it.
        if(null == bo){
            return null;
        }
        com.tormeria.patient.pojo.dto.AccountInfoDto detailsDto = new com.tormeria.patient.pojo.dto.AccountInfoDto();
        // Copies each readable BO property to a writable DTO property with the same name and a
        // compatible type. DTO fields with no counterpart keep their defaults, which is why the
        // following steps fill fields by hand.
        BeanUtils.copyProperties(bo,detailsDto);
        // The flag becomes 1 when any comma-separated token equals "1" exactly, otherwise 0. For
        // example, "0,1,0" gives 1 and "0,0" gives 0. "0, 1" also gives 0, because its second
        // token is " 1". A null or blank string skips this step and leaves the earlier value.
        if(StringUtils.isNotBlank(bo.getDefaultString())){
        detailsDto.setIsDefault(Arrays.asList(bo.getDefaultString().split(",")).contains("1")?1:0);
        }
        // Runs after the bean copy, so the account's own id replaces any value the copy put into
        // id.
        detailsDto.setId(bo.getAccountInfoId());
        // The pattern used here is the same one the createTimeString field documents, so both must
        // change together.
        detailsDto.setCreateTimeString(DateUtils.formatDateByDateFormate(bo.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        return detailsDto;
    }

    /**
     * 对象到列表转换 dto
     */
    public static List<com.tormeria.patient.pojo.dto.AccountInfoDto> toDtoListFromList(List<AccountInfoBO> bos){
        // Null in gives null out, and an empty list gives a new empty list. Element order is kept,
        // and each element goes through toDtoFromBo.
        if(null == bos){
            return null;
        }
        List<com.tormeria.patient.pojo.dto.AccountInfoDto> socialDetailsDtos = new ArrayList<>();
        for(AccountInfoBO socialPostBO : bos){
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * 列表bo 转 dto
     */
    public static PageInfo<com.tormeria.patient.pojo.dto.AccountInfoDto> toDtoPageFromBoPage(PageInfo<AccountInfoBO> orderBOPageInfo){
        if(orderBOPageInfo == null){
            return null;
        }
        List<AccountInfoBO> bOList = orderBOPageInfo.getList();
        List<com.tormeria.patient.pojo.dto.AccountInfoDto> dtoList = toDtoListFromList(bOList);
        // The constructor derives its own paging fields from the converted list, and the steps
        // below replace them with the source page's values.
        PageInfo<com.tormeria.patient.pojo.dto.AccountInfoDto> pageInfo = new PageInfo<>(dtoList);
        // Copies every page property except list from the BO page. Excluding list keeps the
        // converted DTO list in place instead of the BO elements.
        BeanUtils.copyProperties(orderBOPageInfo, pageInfo, "list");
        // These four paging values are set directly from the source page after the bean copy, so
        // they always end up equal to the source values.
        pageInfo.setPageNum(orderBOPageInfo.getPageNum());
        pageInfo.setPages(orderBOPageInfo.getPages());
        pageInfo.setPageSize(orderBOPageInfo.getPageSize());
        pageInfo.setTotal(orderBOPageInfo.getTotal());
        return pageInfo;
    }

    public String getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountPw() {
        return accountPw;
    }

    public String getPwSalt() {
        return pwSalt;
    }

    public String getEmplNo() {
        return emplNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getTelephone() {
        return telephone;
    }

    public Integer getPwInitStatus() {
        return pwInitStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getAuthType() {
        return authType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getStoreCode() {
        return storeCode;
    }

    /**
     * Holds 1 only when the BO's flag string contained a "1" token or a caller set it; it is
     * otherwise 0 unless the bean copy supplied another value.
     */
    public Integer getIsDefault() {
        return isDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountPw(String accountPw) {
        this.accountPw = accountPw;
    }

    public void setPwSalt(String pwSalt) {
        this.pwSalt = pwSalt;
    }

    public void setEmplNo(String emplNo) {
        this.emplNo = emplNo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPwInitStatus(Integer pwInitStatus) {
        this.pwInitStatus = pwInitStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}

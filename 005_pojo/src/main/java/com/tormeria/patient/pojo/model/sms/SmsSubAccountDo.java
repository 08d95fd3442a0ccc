/*
 * Maps one row of ps_sms_account, an SMS service account, to a bean keyed by brandId, which is
 * bound to the pharmaceutical_id column. It holds login and key columns, a balance, a running
 * usage count and a status code. Fields are read and written only through plain accessors, with no
 * checks or derived values.
 */
package com.tormeria.patient.pojo.model.sms;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description  短信服务账户实体类
 */@Table(name = "ps_sms_account")
public class SmsSubAccountDo{

   /**
    * 创建时间
    */
    @ApiModelProperty(value = "创建时间")
    @Column(name = "create_time")
    private Date createTime;

  /**
    * 品牌
    */
    @Id
    @ApiModelProperty(value = "品牌id")
    @Column(name = "pharmaceutical_id")
    private String brandId;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @Column(name = "update_time")
    private Date updateTime;

  /**
    * 用户名
    */
    @ApiModelProperty(value = "用户名(品牌code)")
    @Column(name = "user_name")
    private String userName;

   /**
    * 手机号
    */
    @ApiModelProperty(value = "电话")
    @Column(name = "mobile")
    private String mobile;

    /**
     * 姓名/公司名称
     */
    @ApiModelProperty(value = "姓名/公司名称")
    @Column(name = "corp")
    private String corp;

    /**
     * 用户标识
     */
    @ApiModelProperty(value = "用户标识")
    @Column(name = "app_key")
    private String appKey;

    /**
     * 应用秘钥
     */
    @ApiModelProperty(value = "应用秘钥")
    @Column(name = "app_secret")
    private String appSecret;

    /**
     * 账户余额(条数)
     */
    @ApiModelProperty(value = "账户余额(条数)")
    @Column(name = "present_balance")
    private Integer presentBalance;

    /**
     * 账户累计消耗(条数)
     */
    @ApiModelProperty(value = "账户累计消耗(条数)")
    @Column(name = "total_used")
    private Integer totalUsed;

    /**
     * 账户状态：01,正常、02,冻结、03,禁用
     */
    @ApiModelProperty(value = "账户状态：01,正常、02,冻结、03,禁用")
    @Column(name = "status")
    private String status;

    /**
     * 密码
     */
    @ApiModelProperty(value = "密码")
    @Column(name = "password")
    private String password;

  public Date getCreateTime() {
    return createTime;
  }

  /**
   * brandId is the entity key, so lookups by primary key use this value rather than userName.
   */
  public String getBrandId() {
    return brandId;
  }

  public Date getUpdateTime() {
    return updateTime;
  }

  public String getUserName() {
    return userName;
  }

  public String getMobile() {
    return mobile;
  }

  public String getCorp() {
    return corp;
  }

  public String getAppKey() {
    return appKey;
  }

  public String getAppSecret() {
    return appSecret;
  }

  /**
   * Balance and totalUsed are both message counts stored as boxed Integers. This class does not
   * change one when the other changes, so code that records a send must update both. A null count
   * unboxed to int throws NullPointerException.
   */
  public Integer getPresentBalance() {
    return presentBalance;
  }

  public Integer getTotalUsed() {
    return totalUsed;
  }

  /**
   * Status is a String such as "01", so compare it with equals on the text. Parsing it to int
   * would turn "01" into 1, which no longer matches the stored value.
   */
  public String getStatus() {
    return status;
  }

  public String getPassword() {
    return password;
  }

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setCorp(String corp) {
    this.corp = corp;
  }

  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }

  public void setAppSecret(String appSecret) {
    this.appSecret = appSecret;
  }

  /**
   * Accepts any value, including negative numbers or null, because no lower bound is enforced
   * here.
   */
  public void setPresentBalance(Integer presentBalance) {
    this.presentBalance = presentBalance;
  }

  public void setTotalUsed(Integer totalUsed) {
    this.totalUsed = totalUsed;
  }

  /**
   * Stores the code unchanged. Values outside the three listed in the field comment are not
   * rejected.
   */
  public void setStatus(String status) {
    this.status = status;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}

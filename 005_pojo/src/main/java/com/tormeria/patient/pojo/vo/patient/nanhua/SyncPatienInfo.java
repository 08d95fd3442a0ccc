/*
 * Carries one member-card record for syncing a patient: card number, name, sex, birth date, ID
 * number, contact and address details, issuing store, card type, referrer and source. Every field
 * is a String or a boxed Long or Integer with plain accessors, so any unset field reads back as
 * null rather than a default.
 */
package com.tormeria.patient.pojo.vo.patient.nanhua;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SyncPatienInfo {

    @ApiModelProperty(value = "会员卡号")
    private String      insidercardno;

    @ApiModelProperty(value = "会员姓名")
    private String      insidername;

    /**
     * Boxed, so a missing sex stays null; nothing in this class rejects values other than the 1
     * and 2 named in the description.
     */
    @ApiModelProperty(value = "性别,1男,2女")
    private Integer     sex;

    /**
     * Kept as free text; this class neither parses nor checks any date format.
     */
    @ApiModelProperty(value = "生日")
    private String      birthdate;

    @ApiModelProperty(value = "身份证号")
    private String      idcard;

    @ApiModelProperty(value = "手机号")
    private String      mobile;

    @ApiModelProperty(value = "邮编")
    private String      zipcode;

    @ApiModelProperty(value = "通信地址")
    private String      mailaddress;

    @ApiModelProperty(value = "电子邮件地址")
    private String      emailaddress;

    /**
     * The store, card type and referrer IDs are boxed Long values, so each may be null instead of
     * zero.
     */
    @ApiModelProperty(value = "办卡门店ID")
    private Long placepointid;

    @ApiModelProperty(value = "备注")
    private String      memo;

    @ApiModelProperty(value = "会员卡分类ID")
    private Long inscardtypeid;

    @ApiModelProperty(value = "推荐人ID")
    private Long referrerid;

    @ApiModelProperty(value = "来源")
    private Integer     comefrom;

    /**
     * Each accessor is a direct field read or write, with no validation, trimming or copying of
     * values.
     */
    public String getInsidercardno() {
        return insidercardno;
    }

    public String getInsidername() {
        return insidername;
    }

    public Integer getSex() {
        return sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getMailaddress() {
        return mailaddress;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public Long getPlacepointid() {
        return placepointid;
    }

    public String getMemo() {
        return memo;
    }

    public Long getInscardtypeid() {
        return inscardtypeid;
    }

    public Long getReferrerid() {
        return referrerid;
    }

    public Integer getComefrom() {
        return comefrom;
    }

    public void setInsidercardno(String insidercardno) {
        this.insidercardno = insidercardno;
    }

    public void setInsidername(String insidername) {
        this.insidername = insidername;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setMailaddress(String mailaddress) {
        this.mailaddress = mailaddress;
    }

    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }

    public void setPlacepointid(Long placepointid) {
        this.placepointid = placepointid;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setInscardtypeid(Long inscardtypeid) {
        this.inscardtypeid = inscardtypeid;
    }

    public void setReferrerid(Long referrerid) {
        this.referrerid = referrerid;
    }

    public void setComefrom(Integer comefrom) {
        this.comefrom = comefrom;
    }
}

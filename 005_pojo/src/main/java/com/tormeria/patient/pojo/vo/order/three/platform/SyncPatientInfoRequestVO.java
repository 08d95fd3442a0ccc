/*
 * Carries one patient record as a mutable bean with a getter and a setter per field, each reading
 * or assigning the field directly with no checks. Every ApiModelProperty has an empty value, so
 * generated API documentation shows no description for these fields. Dates appear in two forms:
 * birthday and createdate are strings in whatever format the sender uses, while accountModifytime
 * and jifenModifytime are Date objects.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class SyncPatientInfoRequestVO {
    /**
     * gukeid, cardType and shopId are boxed Long values, so an unset field is null rather than 0,
     * and unboxing it throws NullPointerException.
     */
    @ApiModelProperty(value = "")
    private Long gukeid;

    @ApiModelProperty(value = "")
    private String name;

    @ApiModelProperty(value = "")
    private String cardId;

    /**
     * phone and tel are separate fields; neither is derived from or checked against the other.
     */
    @ApiModelProperty(value = "")
    private String phone;

    /**
     * sex is free text here, unlike the Integer patientSex in SyncOrderPrescriptionRequestVO, so
     * moving a value between the two needs an explicit conversion.
     */
    @ApiModelProperty(value = "")
    private String sex;

    @ApiModelProperty(value = "")
    private String birthday;

    /**
     * point is a Double, so fractional values are binary approximations; for example 0.1 + 0.2
     * yields 0.30000000000000004, which matters if totals are compared exactly.
     */
    @ApiModelProperty(value = "")
    private Double point;

    @ApiModelProperty(value = "")
    private String sfz;

    @ApiModelProperty(value = "")
    private String address;

    @ApiModelProperty(value = "")
    private String tel;

    @ApiModelProperty(value = "")
    private Long cardType;

    @ApiModelProperty(value = "")
    private Long shopId;

    @ApiModelProperty(value = "")
    private String createdate;

    /**
     * Both Date fields are stored and returned by reference without copying, so changing the
     * instance after a set or get alters this bean's value.
     */
    @ApiModelProperty(value = "")
    private Date accountModifytime;

    @ApiModelProperty(value = "")
    private Date jifenModifytime;

    /**
     * balance is a String, so arithmetic needs parsing, and textual forms such as "5" and "5.00"
     * do not compare equal.
     */
    @ApiModelProperty(value = "")
    private String balance;

    @ApiModelProperty(value = "")
    private String operator;

    @ApiModelProperty(value = "")
    private String disease;

    /**
     * iseffective is a boxed Short; the bean imposes no set of allowed values and may hold null.
     */
    @ApiModelProperty(value = "")
    private Short iseffective;

    @ApiModelProperty(value = "")
    private String openId;

    @ApiModelProperty(value = "")
    private String comefromname;

    public Long getGukeid() {
        return gukeid;
    }

    public String getName() {
        return name;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public Double getPoint() {
        return point;
    }

    public String getSfz() {
        return sfz;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public Long getCardType() {
        return cardType;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getCreatedate() {
        return createdate;
    }

    public Date getAccountModifytime() {
        return accountModifytime;
    }

    public Date getJifenModifytime() {
        return jifenModifytime;
    }

    public String getBalance() {
        return balance;
    }

    public String getOperator() {
        return operator;
    }

    public String getDisease() {
        return disease;
    }

    public Short getIseffective() {
        return iseffective;
    }

    public String getOpenId() {
        return openId;
    }

    public String getComefromname() {
        return comefromname;
    }

    public void setGukeid(Long gukeid) {
        this.gukeid = gukeid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPoint(Double point) {
        this.point = point;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCardType(Long cardType) {
        this.cardType = cardType;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setAccountModifytime(Date accountModifytime) {
        this.accountModifytime = accountModifytime;
    }

    public void setJifenModifytime(Date jifenModifytime) {
        this.jifenModifytime = jifenModifytime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setIseffective(Short iseffective) {
        this.iseffective = iseffective;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setComefromname(String comefromname) {
        this.comefromname = comefromname;
    }
}

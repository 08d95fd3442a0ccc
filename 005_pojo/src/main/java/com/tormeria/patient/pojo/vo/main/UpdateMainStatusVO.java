/*
 * Carries the parameters for changing a prescription's status: the prescription id, an examine
 * status code, a remark, the acting user, a logistics type with a destination name, phone and
 * address, and a separate main status value. It is a plain holder with getters and setters and
 * declares no validation constraints, so any field may arrive null.
 */
package com.tormeria.patient.pojo.vo.main;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("修改处方状态参数")
public class UpdateMainStatusVO {

    @ApiModelProperty("处方id")
    private String mainId;

    /**
     * Any Integer is accepted; nothing limits it to the four documented codes 20, 30, 40 and 50.
     */
    @ApiModelProperty("审核状态 审核成功 20  审核失败 30  调配成功 40  调配失败 50")
    private Integer examineStatus;

    @ApiModelProperty("备注 原因")
    private String remark;

    /**
     * No Swagger description and no constraint, so it stays optional and undescribed in the API
     * model.
     */
    private String optionUser;

    /**
     * Documented as 1 or 2, but no constraint enforces that, and nothing here makes the
     * destination fields required for either value.
     */
    @ApiModelProperty("物流类型 " +
            " 1 自提 " +
            " 2 物流")
    private Integer logisticsType;

    /**
     * The destination fields are independent strings with no format or presence check, so the
     * phone and address parts may hold any text or null.
     */
    @ApiModelProperty("收货人")
    private String destName;

    @ApiModelProperty("收货电话")
    private String destPhone;

    @ApiModelProperty("省")
    private String destProvince;

    @ApiModelProperty("市")
    private String destCity;

    @ApiModelProperty("区")
    private String destDistrict;

    @ApiModelProperty("详细地址")
    private String destDetailAddress;

    /**
     * Unlike examineStatus it has no Swagger description, and nothing in this class links the two
     * status fields.
     */
    private Integer mainStatus;

    public String getMainId() {
        return mainId;
    }

    public Integer getExamineStatus() {
        return examineStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getOptionUser() {
        return optionUser;
    }

    public Integer getLogisticsType() {
        return logisticsType;
    }

    public String getDestName() {
        return destName;
    }

    public String getDestPhone() {
        return destPhone;
    }

    public String getDestProvince() {
        return destProvince;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDistrict() {
        return destDistrict;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setExamineStatus(Integer examineStatus) {
        this.examineStatus = examineStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOptionUser(String optionUser) {
        this.optionUser = optionUser;
    }

    public void setLogisticsType(Integer logisticsType) {
        this.logisticsType = logisticsType;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDestPhone(String destPhone) {
        this.destPhone = destPhone;
    }

    public void setDestProvince(String destProvince) {
        this.destProvince = destProvince;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDistrict(String destDistrict) {
        this.destDistrict = destDistrict;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }
}

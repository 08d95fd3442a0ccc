/*
 * Gathers the filters and paging input for a mini-program request that lists prescriptions: user
 * and patient ids, the stores, drugs and hospitals to match, text searches, a time window, status
 * and insurance flags, plus a patient count used when exporting. It extends PageVO, so one object
 * also carries that class's fields. Nothing here validates, defaults or parses any value. Each
 * field stays null until it is set, and the setters store lists by reference.
 */
package com.tormeria.patient.pojo.vo.main;

import com.tormeria.patient.pojo.vo.page.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "小程序获取处方列表传入参数")
public class GetMainListAppletRequestVO extends PageVO {
    /**
     * 患者ID
     */
    @ApiModelProperty(value = "患者ID")
    private String patientId;

    /**
     * Carries no documentation annotation, unlike patientId, but it is still a plain bindable
     * property.
     */
    private String userId;

    /**
     * 列表筛选：创建门店
     */
    @ApiModelProperty(value = "列表筛选：创建门店")
    private String storeName;

    /**
     * storeName and storeIds can both arrive; this class does not choose between them or check
     * that they agree.
     */
    @ApiModelProperty(value = "创建门店id")
    private List<String> storeIds;

    /**
     * 药品id
     */
    @ApiModelProperty(value = "药品id")
    private List<String> drugIds;

    /**
     * 列表筛选： 搜索姓名
     */
    @ApiModelProperty(value = "列表筛选： 搜索姓名")
    private String searchName;

    /**
     * 列表筛选： 销售单号
     */
    @ApiModelProperty(value = "列表筛选： 搜索销售单号")
    private String searchSaleOrder;

    /**
     * 列表筛选： 药品名称
     */
    @ApiModelProperty(value = "列表筛选： 搜索药品名称")
    private String searchDrugName;

    /**
     * 列表筛选： 开始时间
     */
    @ApiModelProperty(value = "列表筛选： 开始时间搜索")
    private String inputMainStartTimeString;

    /**
     * 列表筛选： 结束时间
     */
    @ApiModelProperty(value = "列表筛选： 结束时间搜索")
    private String inputMainEndTimeString;

    /**
     * Boxed, so an omitted status stays null rather than becoming 0; the documentation reads null
     * as all statuses.
     */
    @ApiModelProperty(value = "处方状态  全部 不传  ， 待审核 10  带调配 20  审核失败 30  调配失败 50  已完成 60")
    private Integer mainStatus;

    /**
     * Undocumented flag with no allowed values defined here; it is null when absent.
     */
    private Integer isHistory;
    /**
     * 列表导出 患者数据大小
     */
    @ApiModelProperty(value = "导出患者数据大小")
    private Integer totalPatientSize;

    /**
     * Null and an empty list stay distinct here; nothing turns one into the other.
     */
    @ApiModelProperty(value = "处方ids")
    private List<String> prescriptionIds;

    /**
     * One comma-joined string, not a list, so whoever reads it must split "a,b" to get two ids.
     */
    @ApiModelProperty(value = "录入人员id,多选用逗号隔开")
    private String inputPersonIds;

    @ApiModelProperty(value = "是否医保")
    private Integer hasMedicalInsurance;

    /**
     * Stored as given, with no trimming or case folding.
     */
    @ApiModelProperty(value = "处方医院名称")
    private List<String> preHospNames;

    /**
     * Getters return the stored references, so a list obtained here and then modified changes this
     * request too.
     */
    public String getPatientId() {
        return patientId;
    }

    public String getUserId() {
        return userId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public List<String> getDrugIds() {
        return drugIds;
    }

    public String getSearchName() {
        return searchName;
    }

    public String getSearchSaleOrder() {
        return searchSaleOrder;
    }

    public String getSearchDrugName() {
        return searchDrugName;
    }

    public String getInputMainStartTimeString() {
        return inputMainStartTimeString;
    }

    public String getInputMainEndTimeString() {
        return inputMainEndTimeString;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public Integer getIsHistory() {
        return isHistory;
    }

    public Integer getTotalPatientSize() {
        return totalPatientSize;
    }

    public List<String> getPrescriptionIds() {
        return prescriptionIds;
    }

    public String getInputPersonIds() {
        return inputPersonIds;
    }

    public Integer getHasMedicalInsurance() {
        return hasMedicalInsurance;
    }

    public List<String> getPreHospNames() {
        return preHospNames;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Keeps the caller's list itself, not a copy; later edits to that list show through.
     */
    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public void setDrugIds(List<String> drugIds) {
        this.drugIds = drugIds;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSearchSaleOrder(String searchSaleOrder) {
        this.searchSaleOrder = searchSaleOrder;
    }

    public void setSearchDrugName(String searchDrugName) {
        this.searchDrugName = searchDrugName;
    }

    public void setInputMainStartTimeString(String inputMainStartTimeString) {
        this.inputMainStartTimeString = inputMainStartTimeString;
    }

    public void setInputMainEndTimeString(String inputMainEndTimeString) {
        this.inputMainEndTimeString = inputMainEndTimeString;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setIsHistory(Integer isHistory) {
        this.isHistory = isHistory;
    }

    public void setTotalPatientSize(Integer totalPatientSize) {
        this.totalPatientSize = totalPatientSize;
    }

    public void setPrescriptionIds(List<String> prescriptionIds) {
        this.prescriptionIds = prescriptionIds;
    }

    public void setInputPersonIds(String inputPersonIds) {
        this.inputPersonIds = inputPersonIds;
    }

    public void setHasMedicalInsurance(Integer hasMedicalInsurance) {
        this.hasMedicalInsurance = hasMedicalInsurance;
    }

    public void setPreHospNames(List<String> preHospNames) {
        this.preHospNames = preHospNames;
    }
}

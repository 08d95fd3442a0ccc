/*
 * Carries one store record out of the business layer as a Swagger-documented transfer object:
 * identity, audit stamps, manager contact, owning brand, insurance and status codes, address with
 * coordinates, and opening days and hours. Three static converters build it from PatientStoreBO
 * values. toDtoPageFromBoPage unwraps a PageHelper page and hands its list to toDtoListFromList,
 * which maps each element through toDtoFromBo; the source page counters are then copied onto a new
 * PageInfo. A null input at any of the three levels yields null rather than an empty result.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 门店表
 *
 */
@ApiModel("门店表")
public class PatientStoreDto {
    @ApiModelProperty(value = "id")
    private String id;

    /**
     * BeanUtils copies this as the same Date reference the BO holds, so changing the object
     * through either side changes both; updateTime behaves the same way.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "药房创建人")
    private String createBy;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "药房修改人")
    private String updateBy;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "门店名称")
    private String storeName;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "门店负责人")
    private String storeManager;

    @ApiModelProperty(value = "门店负责人联系方式")
    private String storeContact;

    /**
     * Holds the brand key as a String, the same type as the id of PharmaceuticalCompanyDto.
     */
    @ApiModelProperty(value = "所属品牌id")
    private String pharmaceuticalCompanyId;

    /**
     * Boxed Integer, so an unset value stays null instead of becoming 0; nothing here checks that
     * it is one of the listed codes.
     */
    @ApiModelProperty(value = "医保类型：1大病医保2普通医保3无医保")
    private Integer insuranceMedical;

    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "省级code")
    private String provinceCode;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "市级code")
    private String cityCode;

    @ApiModelProperty(value = "区")
    private String district;

    @ApiModelProperty(value = "区域code")
    private String districtCode;

    @ApiModelProperty(value = "详细地址")
    private String detailAddress;

    /**
     * Latitude and longitude are kept as text and copied unchanged, so any code that needs numbers
     * must parse them itself.
     */
    @ApiModelProperty(value = "维度")
    private String latitude;

    @ApiModelProperty(value = "经度")
    private String longitude;

    /**
     * Kept apart from onlineStatus, so the two flags can take any combination, for example enabled
     * but offline (1 and -1).
     */
    @ApiModelProperty(value = "状态1:启用;-1:禁用")
    private Integer status;

    @ApiModelProperty(value = "是否上线1:上线;-1:下线")
    private Integer onlineStatus;

    /**
     * Business day and time are free-form strings; this class enforces no format on either.
     */
    @ApiModelProperty(value = "营业日期")
    private String businessDay;

    @ApiModelProperty(value = "营业时间")
    private String businessTime;

    /**
     * Returns null for a null BO. Otherwise it creates a fresh DTO, and Spring BeanUtils copies
     * each readable BO property onto the DTO setter with the same name and an assignable type. DTO
     * fields with no such match stay null, and object values such as Date are shared, not cloned.
     */
    public static PatientStoreDto toDtoFromBo(PatientStoreBO bo) {
        if (null == bo) {
            return null;
        }
        PatientStoreDto detailsDto = new PatientStoreDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Maps element by element, in input order, into a new ArrayList, so the result has the same
     * size. An empty list gives an empty list, and a null element becomes a null entry because
     * toDtoFromBo returns null for it.
     */
    public static List<PatientStoreDto> toDtoListFromList(List<PatientStoreBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientStoreDto> socialDetailsDtos = new ArrayList<>();
        for (PatientStoreBO socialPostBO :
                bos) {
            socialDetailsDtos.add(PatientStoreDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<PatientStoreDto> toDtoPageFromBoPage(PageInfo<PatientStoreBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientStoreBO> bOList = orderBOPageInfo.getList();
        List<PatientStoreDto> dtoList = PatientStoreDto.toDtoListFromList(bOList);
        // Wrapping a plain list makes PageInfo take its page counters from that list alone, so the
        // setters below overwrite them with the source values. For example, a source at page 3 of
        // 10, page size 20, total 195, holding 20 BOs, yields 20 DTOs reporting page 3, 10 pages,
        // size 20 and total 195.
        PageInfo<PatientStoreDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // Only these four counters are carried over; every other PageInfo field keeps what the
        // constructor computed from the converted list.
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public String getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getRemark() {
        return remark;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreManager() {
        return storeManager;
    }

    public String getStoreContact() {
        return storeContact;
    }

    public String getPharmaceuticalCompanyId() {
        return pharmaceuticalCompanyId;
    }

    public Integer getInsuranceMedical() {
        return insuranceMedical;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public String getBusinessDay() {
        return businessDay;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreManager(String storeManager) {
        this.storeManager = storeManager;
    }

    public void setStoreContact(String storeContact) {
        this.storeContact = storeContact;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
    }

    public void setInsuranceMedical(Integer insuranceMedical) {
        this.insuranceMedical = insuranceMedical;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setBusinessDay(String businessDay) {
        this.businessDay = businessDay;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }
}

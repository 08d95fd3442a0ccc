/*
 * Maps one pharmacy store row of ps_patient_store: name, code, manager, brand, address with region
 * codes and coordinates, opening days and hours, and several on/off switches coded as 1 and -1.
 * pharmaceuticalCompanyName is @Transient, so it travels with the object but is never read from or
 * written to the table. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Data
@Table(name = "ps_patient_store")
public class PatientStore {
    /**
     * The key is a String declared with an identity generator.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private String patientStoreId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * createBy and updateBy are separate columns from createPerson and createPersonName, so
     * setting one pair leaves the other untouched.
     */
    @Column(name = "create_by")
    @ApiModelProperty(value = "药房创建人")
    private String createBy;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "update_by")
    @ApiModelProperty(value = "药房修改人")
    private String updateBy;

    @Column(name = "remark")
    @ApiModelProperty(value = "备注")
    private String remark;

    @Column(name = "store_name")
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    @Column(name = "store_code")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @Column(name = "store_manager")
    @ApiModelProperty(value = "门店负责人")
    private String storeManager;

    @Column(name = "store_contact")
    @ApiModelProperty(value = "门店负责人联系方式")
    private String storeContact;

    /**
     * Holds the brand id, which is stored here in column pharmaceutical_company_id rather than the
     * pharmaceutical_id column PatientOrg and GroupManageInfo use.
     */
    @Column(name = "pharmaceutical_company_id")
    @ApiModelProperty(value = "所属品牌id")
    private String pharmaceuticalCompanyId;

    @Transient
    @ApiModelProperty(value = "所属品牌名称")
    private String pharmaceuticalCompanyName;

    /**
     * This is a boxed Integer, so null means no type has been set, which is different from 3,
     * which means no insurance.
     */
    @Column(name = "insurance_medical")
    @ApiModelProperty(value = "医保类型：1大病医保2普通医保3无医保")
    private Integer insuranceMedical;

    /**
     * Each region level has a separate name and code string. Nothing in this class keeps a name
     * consistent with its code.
     */
    @Column(name = "province")
    @ApiModelProperty(value = "省")
    private String province;

    @Column(name = "province_code")
    @ApiModelProperty(value = "省级code")
    private String provinceCode;

    @Column(name = "city")
    @ApiModelProperty(value = "市")
    private String city;

    @Column(name = "city_code")
    @ApiModelProperty(value = "市级code")
    private String cityCode;

    @Column(name = "district")
    @ApiModelProperty(value = "区")
    private String district;

    @Column(name = "district_code")
    @ApiModelProperty(value = "区域code")
    private String districtCode;

    @Column(name = "detail_address")
    @ApiModelProperty(value = "详细地址")
    private String detailAddress;

    /**
     * Latitude and longitude are strings, so distance math first needs parsing, for example
     * "31.23" to 31.23.
     */
    @Column(name = "latitude")
    @ApiModelProperty(value = "维度")
    private String latitude;

    @Column(name = "longitude")
    @ApiModelProperty(value = "经度")
    private String longitude;

    /**
     * status and onlineStatus are independent fields, so a store can be enabled (1) and still be
     * offline (-1).
     */
    @Column(name = "status")
    @ApiModelProperty(value = "状态1:启用;-1:禁用")
    private Integer status;

    @Column(name = "online_status")
    @ApiModelProperty(value = "是否上线1:上线;-1:下线")
    private Integer onlineStatus;

    /**
     * Opening days and hours are free text. businessStartTime and businessEndTime add two more
     * strings beside businessTime, with no format or ordering check in this class.
     */
    @Column(name = "business_day")
    @ApiModelProperty(value = "营业日期")
    private String businessDay;

    @Column(name = "business_time")
    @ApiModelProperty(value = "营业时间")
    private String businessTime;

    /**
     * Both service switches use 1 for on and -1 for off. Compare them with
     * Integer.valueOf(1).equals(value), because unboxing a null value would throw.
     */
    @Column(name = "chronic_affairs_status")
    @ApiModelProperty(value = "慢病事务状态 1开启 -1关闭")
    private Integer chronicAffairsStatus;

    @Column(name = "pharmaceutical_affairs_status")
    @ApiModelProperty(value = "药事服务状态 1开启 -1关闭")
    private Integer pharmaceuticalAffairsStatus;

    @Column(name = "business_start_time")
    @ApiModelProperty(value = "营业开始时间")
    private String businessStartTime;

    @Column(name = "business_end_time")
    @ApiModelProperty(value = "营业结束时间")
    private String businessEndTime;

    @Column(name = "create_person")
    @ApiModelProperty(value = "创建人id")
    private String createPerson;

    @Column(name = "create_person_name")
    @ApiModelProperty(value = "创建人名称")
    private String createPersonName;

    /**
     * The member day is free text, so this class enforces no fixed set of days.
     */
    @Column(name = "member_day")
    @ApiModelProperty(value = "会员日")
    private String memberDay;
}

/*
 * Holds one patient row of the patient list page together with the filter values for that list, as
 * a plain Lombok @Data bean whose generated getters, setters, equals, hashCode and toString cover
 * every field below. Several criteria appear twice, once as a single string and once as a list
 * (stores, purchase stores, diagnosis codes and names). The class itself never converts between
 * the two forms, so whichever code fills one form must fill the other as well if both are read.
 * Every field is a wrapper or reference type, so any value that is never set stays null rather
 * than zero or empty.
 */
package com.tormeria.patient.pojo.dto;

import java.util.List;

import lombok.Data;

/**
 * @Descriprion 患者一览页面对象
 */
@Data
public class PatientInfoListDTO {
    /*
        登记门店ids
     */
    private String storeListStr;
    /*
       登记门店列表
     */
    private List<String> storeList;
    /*
        购药门店ids
    */
    private String prescriptionListStr;
    /*
      购药门店列表
    */
    private List<String> prescriptionList;
    /*
       患者所属门店ID
     */
    private String storeId;
    /**
     * 是否已购买
     */
    private Integer isPatient;
    /**
     * 是否会员
     */
    private Integer isMember;
    /**
     * 患者主键id
     */
    private String patientInfoId;

    /**
     * 患者年龄
     */
    private Integer age;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 患者头像
     */
    private String patientHeadPortrait;

    /**
     * 患者电话
     */
    private String patientPhone;

    /**
     * 患者性别
     */
    private Integer patientSex;

    /**
     * 患者身份证号
     */
    private String patientIdCard;

    /**
     * 患者生日
     */
    private String patientBirthday;


    /**
     * 患者详细地址
     */
    private String detailAddress;

    /**
     * 建立档案人所属药店
     */
    private String archivesCreatePerson;

    /**
     * 患者编号
     */
    private String patientMemberNo;

    /**
     * 第一次来店建档人
     */
    private String archivesCreatePerson1;

    /**
     * 第二次以上来访
     */
    private String archivesCreatePerson2;
    /**
     * 建立档案人药店
     */
    private String storeName;

    /**
     * 建立档案时间
     */
    private String archivesCreateTime;
    /**
     * 诊断内容标准
     */
    private String icdCodeStr;
    /**
     * 诊断内容标准--参数需要
     */
    private List<String> icdCode;
    /*
       诊断内容标准名称
     */
    private String icdNameStr;
    /*
    诊断内容标准名称列表
  */
    private List<String> icdName;
    /*
     患者所属门店创建时间
   */
    private String storeCreateTime;
    /**
     * Kept as a String, unlike the Integer flags isPatient and isMember, so values must be
     * compared with equals rather than numerically, and the field is null when unset.
     */
    private String patientType;
    /**
     * 患者级别类型
     */
    private String memberLevel;

    /**
     * 购买次数
     */
    private String memberValue;

    /**
     * 门店Code
     */
    private String storeCode;

    /**
     * 门店编码--多个
     */
    private String storeListCodes;
    /*
     档案创建时间
   */
    private String recordCreateTime;
    /*
        档案创建人
    */
    private String recordCreatePerson;
    /**
     * 登入的店铺名称
     */
    private String archivesCreateStore;
    /**
     * 登入的门店编码
     */
    private String archivesCreateStoreCode;
    /*
      * 登入门店的名称
     */
    private String archivesCreateStoreName;

}

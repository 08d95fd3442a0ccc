/*
 * Holds one follow-up task as a serializable bean: its patient, follow-up staff, pharmacy, drug
 * and order details, task timing, and the day-count settings for the expiry, purchase and drop-off
 * rules. Lombok generates every accessor, so the class carries no logic of its own.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class VisitTasBO implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read older serialized forms after fields
     * are added; fields missing from the old data come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 随访任务ID
     */
    private String patientFollowTaskId;
    /**
     * 生成类型
     */
    private Integer buildType;
    /**
     * 患者唯一标识
     */
    @BackListAnnotation
    private String patientId;
    /**
     * 患者名称
     */
    private String patientName;
    /**
     * 患者电话
     */
    private String patientPhone;
    /**
     * 患者会员号
     */
    private String patientMemberNo;
    /**
     * 随访人员
     */
    private String visitPerson;
    /**
     * 随访人员姓名
     */
    private String visitName;
    /**
     * 随访人员电话
     */
    private String visitTelephone;
    /**
     * 随访人员工号
     */
    private String visitEmplNo;
    /**
     * 药店唯一标识
     */
    private String storeId;

    /**
     * 药店名称
     */
    private String storeName;

    /**
     * 药店编码
     */
    private String storeCode;
    /**
     * 用药到期时间
     */
    private Date medicationExpirationTime;
    /**
     * 随访开始时间
     */
    private Date visitStarttime;
    /**
     * 随访结束时间
     */
    private Date visitEndtime;
    /**
     * 医院名称
     */

    private String presHospitalName;
    /**
     * 随访完成时间
     */
    private Date visitCompletetime;
    /**
     * 通用名称
     */
    private String productName;
    /**
     * 商品编码
     */
    private String productCode;
    /**
     * 药品规格
     */
    private String drugSpec;
    /**
     * 厂家
     */
    private String manufacturer;
    /**
     * 药品ID
     */
    private String drugId;
    /**
     * 脱落药品
     */
    private String drugShedding;
    /**
     * 随访状态
     */
    private Integer followStatus;
    /**
     * 随访天数
     */
    private Integer duration;
    /**
     * 中断原因
     */
    private String other;
    /**
     * 随访主表ID
     */
    private String mainId;
    /**
     * 创建人
     */
    private String createPerson;
    /**
     * 处方录入时间
     */
    private Date prescriptionInputTime;
    /**
     * 订单创建时间
     */
    private Date orderCreateTime;
    /**
     * 订单金额
     */
    private String amount;
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 健康顾问
     */
    private String archivesCreatePerson;
    /**
     * 健康顾问唯一标识
     */
    private String accountId;

    /**
     * 电话
     */
    private String telephone;
    /**
     * 员工编号
     */
    private String emplNo;
    /**
     * 订单号
     */
    private String orderId;
    /**
     * 订单详情Id
     */
    private String orderDetailId;
    /**
     * 复购提醒日期
     */
    private Date rebuyDrugRemindDate;

    /**
     * This and the rule fields below are boxed Integers, so an unset value is null rather than 0,
     * and unboxing one into an int throws NullPointerException.
     */
    @ApiModelProperty(value = "用药到期类型")
    private Integer medicalExpireType;

    /**
     * Pairs with medicalDurationDay as a start offset and a length in days, per their labels.
     */
    @ApiModelProperty(value = "用药到期开始天数")
    private Integer medicalExpireDay;

    @ApiModelProperty(value = "用药到期持续天数")
    private Integer medicalDurationDay;

    /**
     * Pairs with buyDrugDurationDay in the same way, counted from the purchase.
     */
    @ApiModelProperty(value = "购药后开始天数")
    private Integer buyDrugDay;

    @ApiModelProperty(value = "购药后持续天数")
    private Integer buyDrugDurationDay;

    /**
     * Pairs with fallMedicalDurationDay in the same way, counted from the drop-off.
     */
    @ApiModelProperty(value = "脱落后开始天数")
    private Integer fallMedicalExpireDay;

    @ApiModelProperty(value = "脱落后持续天数")
    private Integer fallMedicalDurationDay;

    private Integer node;

    /**
     * Stored as an Integer flag rather than a Boolean.
     */
    @ApiModelProperty(value = "是否特殊配置")
    private Integer isSpecConfig;

    @ApiModelProperty(value = "特殊配置生成次数")
    private Integer specGenSum;
}

/*
 * Request payload for sending templated SMS to patients: it names the recipients either as
 * explicit patient ids or as a patient query condition, and carries the template content and
 * variables, application credentials, and marketing-campaign settings such as stores, time window
 * and interval. Lombok generates its accessors, and it implements Serializable so it can be
 * serialized as a whole.
 */
package com.tormeria.patient.pojo.dto.sms;

import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SmsSendConditionDto implements Serializable {

	/**
	 * Fixed at 1 so the serialized form keeps matching; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 登陆人员id
	 */
	@ApiModelProperty("登陆人员id")
	private String userId;
	/**
	 * 发送的患者id
	 */
	@ApiModelProperty("发送的患者id")
	private List<String> patientIds;
	/**
	 * 发送的患者查询条件
	 */
	@ApiModelProperty("发送的患者查询条件")
	private PatientInFoListVo patientConditions;
	/**
	 * 模版变量条件
	 */
	@ApiModelProperty("模版变量条件")
	private List<String> smsConditions;
	/**
	 * 短信主题
	 */
	@ApiModelProperty(name = "短信主题")
	private String smsTheme;
	/**
	 * 发送内容
	 */
	@ApiModelProperty(name = "发送内容")
	private String smsTemplateContent;
	/**
	 * 测试手机号
	 */
	@ApiModelProperty("测试手机号")
	private String testMobile;
	/**
	 * 用户标识
	 */
	@ApiModelProperty("用户标识")
	private String appKey;
	/**
	 * 应用秘钥
	 */
	@ApiModelProperty("应用秘钥")
	private String appSecret;
	/**
	 * 所属品牌id
	 */
	@ApiModelProperty("所属品牌id")
	private String pharmaceuticalId;
	/**
	 * 创建人
	 */
	@ApiModelProperty(name = "创建人")
	private String loginName;

	/**
	 * 模版变量条件名称
	 */
	@ApiModelProperty("模版变量条件名称")
	private String  smsConditionNames;

	/**
	 *	优惠券营销主键id
	 */
	@ApiModelProperty("优惠券营销主键id")
	private Long couponMarketId;
	/**
	 * 主键id
	 */
	@ApiModelProperty("主键id")
	private Long patientEduPrimaryId;
	/**
	 * 营销类型 1为会员营销 2为精准营销
	 */
	@ApiModelProperty("营销类型 1为会员营销 2为精准营销")
	private Integer marketingType;
	/**
	 * 参与门店code
	 */
	@ApiModelProperty("参与门店code")
	private List<String> storeIdItem;
	/**
	 * 活动开始时间
	 */
	@ApiModelProperty("活动开始时间")
	private String starTime;
	/**
	 * 活动结束时间
	 */
	@ApiModelProperty("活动结束时间")
	private String endTime;
	/**
	 * 执行间隔天数
	 */
	@ApiModelProperty("执行间隔天数")
	private Integer intervalDay;

	/**
	 * A boxed Integer, so it can be null when the flag is not supplied, unlike a primitive int,
	 * which would default to 0.
	 */
	@ApiModelProperty("是否为消费会员 1是 0否")
	private Integer isConsumerMember;
	/**
	 * 执行时间
	 */
	@ApiModelProperty("执行时间")
	private String intervalTime;

	/**
	 * Also a boxed Integer, so it is null whenever the request leaves it out.
	 */
	private Integer effectStoreType;

}

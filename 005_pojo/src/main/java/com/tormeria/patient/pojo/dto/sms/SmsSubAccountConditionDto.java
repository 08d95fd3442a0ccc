package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询机构品牌短信子账号条件
 */
@Data
public class SmsSubAccountConditionDto {
	/**
	 * 登陆人员id
	 */
	@ApiModelProperty("登陆人员id")
	private String userId;

	/**
	 * 品牌id
	 */
	@ApiModelProperty("品牌id")
	private String brandId;

	/**
	 * 品牌名称
	 */
	@ApiModelProperty("品牌名称")
	private String  brandName;

	/**
	 * 品牌编码
	 */
	@ApiModelProperty("品牌编码")
	private String  brandNo;

}

/*
 * Holds one follow-up visit task for two uses: JSON, where Jackson formats each Date in GMT+8, and
 * EasyPOI Excel export, where columns follow orderNum from 0 to 13. Each exported date is a String
 * twin of a Date field, because only the Str field carries @Excel.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

@Data
public class AssistantVisitDTO {

	private String id;
	
	@ApiModelProperty("任务类型")
	private Integer taskType;
	
	/**
	 * On export, EasyPOI's replace turns value 6 into the first label and 7 into the second.
	 */
	@Excel(name = "任务生成类型",orderNum = "0", replace = { "检测任务_6", "建档任务_7" })
	private String taskTypeName;
	
	@Excel(name = "患者姓名",orderNum = "1")
	@ApiModelProperty("患者姓名")
	private String patientName;
	
	/**
	 * 使用者的电话号码
	 */
	@Excel(name = "电话",orderNum = "2")
	@ApiModelProperty("电话")
	private String tel;
	
	@Excel(name = "回访人员", orderNum = "3")
	@ApiModelProperty("回访人员")
	private String visitEmp;
	
	
	@Excel(name = "会员卡号",orderNum = "4")
	@ApiModelProperty("会员卡号")
	private String patientMember;
	
	/**
	 * Not exported; storeName supplies the store column.
	 */
	private String storeCode;
	
	@Excel(name = "所属门店",orderNum = "5")
	@ApiModelProperty("所属门店")
	private String storeName;
	
	/**
	 * Date-only pattern, unlike visitCompleteTime and checkTime, which also keep the time.
	 */
	@ApiModelProperty("任务开始时间")
	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
	private Date taskBeginTime;
	
	@Excel(name = "任务开始时间",orderNum = "6")
	private String taskBeginTimeStr;
	
	@ApiModelProperty("任务结束时间")
	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
	private Date taskEndTime;
	
	@Excel(name = "任务结束时间",orderNum = "7")
	private String taskEndTimeStr;
	
	@ApiModelProperty("回访完成时间")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
	private Date visitCompleteTime;
	
	@Excel(name = "回访完成时间",orderNum = "8")
	private String visitCompleteTimeStr;
	
	
	@Excel(name = "检测项目",orderNum = "9")
	@ApiModelProperty("检测项目/慢病药历")
	private String checkItem;
	
	/**
	 * 检测数据日期
	 */
	@ApiModelProperty("检测时间")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
	private Date checkTime;
	
	@Excel(name = "检测时间",orderNum = "10")
	private String checkTimeStr;
	
	@Excel(name = "慢病药历",orderNum = "11")
	@ApiModelProperty("慢病药历")
	private String calendar;

	
	/**
	 * 患者回访状态
	 */
	@ApiModelProperty("回访状态")
	private Integer followStatus;
	
	/**
	 * Defaults to an empty string instead of null, so an unset id still serializes as "".
	 */
	private String storeId = "";
	
	@Excel(name = "回访药品",orderNum = "12")
	private String productName;
	
	@Excel(name = "订单编号",orderNum = "13")
	private String orderSeq;
	
	/**
	 * Neither this field nor visitName has an annotation, so neither appears in Excel or Swagger.
	 */
	private String callRecordId;
	
	private String visitName;

}

/*
 * Holds one store's row of abnormal-test and follow-up visit statistics, shaped for both API
 * documentation and spreadsheet export. Easypoi reads the @Excel annotations to build sheet
 * columns in orderNum order, while Swagger reads @ApiModelProperty to describe the same fields in
 * the API model. Lombok generates the accessors, equals, hashCode and toString, plus a no-argument
 * constructor for creating empty instances to fill field by field.
 */
package com.tormeria.patient.pojo.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AnomalyVisitStatisticsVO {

	/**
	 * Carries neither annotation, so it gets no sheet column and no API description.
	 */
	private String id;


	@ApiModelProperty(value = "门店ID")
	private String storeId;

	/**
	 * The orderNum values run from 0 to 28 without gaps, so a new column needs a free number, or
	 * the later ones must be shifted, to appear where intended.
	 */
	@Excel(name = "门店名称",orderNum ="0")
	@ApiModelProperty(value = "门店名称")
	private String storeName;

	@Excel(name = "门店编码",orderNum ="1")
	@ApiModelProperty(value = "门店编码")
	private String storeCode;

	/**
	 * The two totals are Integer while every per-test count below is String, so code filling this
	 * object must set them in different forms.
	 */
	@Excel(name = "总检测异常数",orderNum ="2")
	@ApiModelProperty(value = "总检测异常数")
	private Integer sumAnomalyCount;

	@Excel(name = "回访完成数",orderNum ="3")
	@ApiModelProperty(value = "回访完成数")
	private Integer visitCompleteCount;

	/**
	 * Kept as a String and computed nowhere in this class, so the sheet shows it exactly as it was
	 * formatted before being set.
	 */
	@Excel(name = "回访完成比例",orderNum ="4")
	@ApiModelProperty(value = "完成比例")
	private String completionRatio;

	/**
	 * From here each test adds an adjacent pair of columns: its anomaly count at an odd orderNum
	 * and its visit count at the next even one, for example BMI at 5 and 6.
	 */
	@Excel(name = "BMI检测异常数",orderNum ="5")
	@ApiModelProperty(value = "BMI异常数")
	private String bmiAnomalyCount;

	@Excel(name = "BMI回访完成数",orderNum ="6")
	@ApiModelProperty(value = "BMI回访完成数")
	private String bmiVisitCount;

	@Excel(name = "血压检测异常数",orderNum ="7")
	@ApiModelProperty(value = "血压异常数")
	private String bloodAnomalyCount;

	@Excel(name = "血压回访完成数",orderNum ="8")
	@ApiModelProperty(value = "血压回访完成数")
	private String bloodVisitCount;

	@Excel(name = "血糖检测异常数",orderNum ="9")
	@ApiModelProperty(value = "血糖异常数")
	private String bloodSugarAnomalyCount;

	@Excel(name = "血糖回访完成数",orderNum ="10")
	@ApiModelProperty(value = "血糖回访数")
	private String bloodSugarVisitCount;

	@Excel(name = "hnA1c检测异常数",orderNum ="11")
	@ApiModelProperty(value = "hnA1c异常数")
	private String hnA1cAnomalyCount;

	@Excel(name = "hnA1c回访完成数",orderNum ="12")
	@ApiModelProperty(value = "hnA1c回访数")
	private String hnA1cVisitCount;

	@Excel(name = "胆固醇检测异常数",orderNum ="13")
	@ApiModelProperty(value = "胆固醇异常数")
	private String cholesterolAnomalyCount;

	@Excel(name = "胆固醇回访完成数",orderNum ="14")
	@ApiModelProperty(value = "胆固醇回访数")
	private String cholesterolVisitCount;

	@Excel(name = "甘油三酯检测异常数",orderNum ="15")
	@ApiModelProperty(value = "甘油三酯异常数")
	private String triglycerideAnomalyCount;

	@Excel(name = "甘油三酯回访完成数",orderNum ="16")
	@ApiModelProperty(value = "甘油三酯回访数")
	private String triglycerideVisitCount;

	@Excel(name = "低密度脂蛋白-胆固醇检测异常数",orderNum ="17")
	@ApiModelProperty(value = "低密度脂蛋白-胆固醇异常")
	private String lowLipoproteinAnomalyCount;

	@Excel(name = "低密度脂蛋白-胆固醇回访完成数",orderNum ="18")
	@ApiModelProperty(value = "低密度脂蛋白-胆固醇回访")
	private String lowLipoproteinVisitCount;

	@Excel(name = "高密度脂蛋白检测异常数",orderNum ="19")
	@ApiModelProperty(value = "高密度脂蛋白,异常")
	private String highLipoproteinAnomalyCount;

	@Excel(name = "高密度脂蛋白回访完成数",orderNum ="20")
	@ApiModelProperty(value = "高密度脂蛋白,回访")
	private String highLipoproteinVisitCount;

	@Excel(name = "肝脏检测异常数",orderNum ="21")
	@ApiModelProperty(value = "肝脏，异常")
	private String liverAnomalyCount;

	@Excel(name = "肝脏回访完成数",orderNum ="22")
	@ApiModelProperty(value = "肝脏，回访")
	private String liverVisitCount;

	@Excel(name = "尿酸检测异常数",orderNum ="23")
	@ApiModelProperty(value = "尿酸，异常")
	private String uricAcidAnomalyCount;

	@Excel(name = "尿酸回访完成数",orderNum ="24")
	@ApiModelProperty(value = "尿酸，回访")
	private String uricAcidVisitCount;

	@Excel(name = "幽门螺旋杆菌检测异常数",orderNum ="25")
	@ApiModelProperty(value = "幽门螺旋杆菌,异常")
	private String helicobacterPyloriAnomalyCount;

	@Excel(name = "幽门螺旋杆菌回访完成数",orderNum ="26")
	@ApiModelProperty(value = "幽门螺旋杆菌,回访")
	private String helicobacterPyloriVisitCount;

	@Excel(name = "骨密度检测异常数",orderNum ="27")
	@ApiModelProperty(value = "骨密度，异常")
	private String boneDensityAnomalyCount;

	/**
	 * The final column, at orderNum 28, closes the bone density pair.
	 */
	@Excel(name = "骨密度回访完成数",orderNum ="28")
	@ApiModelProperty(value = "骨密度，回访")
	private String boneDensityVisitCount;
}

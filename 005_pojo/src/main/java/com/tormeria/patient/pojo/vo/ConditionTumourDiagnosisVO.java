/*
 * Carries one patient's tumour diagnosis as plain String and Integer fields, with no logic of its
 * own. Lombok generates getters, setters, toString, equals and hashCode at compile time, so
 * equality compares every field, including id and status. Swagger's ApiModelProperty gives each
 * annotated field its API description.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 患者病种信息—肿瘤-诊断信息
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ConditionTumourDiagnosisVO {



   @ApiModelProperty(value = "更新时传入")
   private Integer id;

   @ApiModelProperty(value = "患者id")
   private String patientId;

   @ApiModelProperty(value = "录入人员")
   private String createPerson;

   /**
    * Held as a String, so this class checks no date format.
    */
   @ApiModelProperty(value = "确诊时间")
   private String diagnosisTime;

   @ApiModelProperty(value = "病种code")
   private String cancerCode;

   @ApiModelProperty(value = "癌症种类")
   private String cancerType;

   @ApiModelProperty(value = "小类")
   private String subcategory;

   @ApiModelProperty(value = "小类id")
   private String subcategoryId;

   @ApiModelProperty(value = "病例分类")
   private String caseClassification;

   @ApiModelProperty(value = "病例分类id")
   private String caseClassificationId;

   @ApiModelProperty(value = "病理检测结果")
   private String testResults;

   @ApiModelProperty(value = "基因突变类型")
   private String mutationType;

   @ApiModelProperty(value = "基因突变类型id")
   private String mutationTypeId;

   @ApiModelProperty(value = "基因突变类型id字符串")
   private String mutationTypeIdStr;

   @ApiModelProperty(value = "肿瘤级别")
   private String tumorGrade;

   @ApiModelProperty(value = "分期")
   private String stages;

   @ApiModelProperty(value = "分期TNM")
   private String stagesTnm;

   @ApiModelProperty(value = "合并症")
   private String complication;

   /**
    * The only field without an ApiModelProperty, so the API docs list it with no description; as
    * an Integer it stays null when unset.
    */
   private Integer status;

   @ApiModelProperty(value = "其他疾病诊断内容")
   private String diagnosticContent;
}

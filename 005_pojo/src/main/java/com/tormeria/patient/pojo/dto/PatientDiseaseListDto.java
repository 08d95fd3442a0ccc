package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 患者就诊档案的结构体
 */
@Data
public class PatientDiseaseListDto {

    /**
     * 药历信息id
     */
    @ApiModelProperty("药历信息id")
    private String tid;

    /**
     * 药历完成度
     */
    @ApiModelProperty("药历完成度")
    private Double completion=0.00;

    /**
     * 文本药历完成度
     */
    @ApiModelProperty("药历完成度")
    private String degreeCompletion;


    /**
     * 疾病id
     */
    @ApiModelProperty(value = "疾病id")
    private Long groupId;

    /**
     * 疾病名称
     */
    @ApiModelProperty(value = "疾病名称")
    private String groupName;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer groupSort;

    /**
     * 单个药历总数
     */
    @ApiModelProperty("单个药历总数")
    private Integer totalCount;


    /**
     * 是否是默认模板1:是 2:不是
     */
    @ApiModelProperty("是否是默认模板1:是 2:不是")
    private Integer isDefaultGroup;

    /**
     * 模版字段
     */
    @ApiModelProperty("模版字段")
    private List<ChronicFieldDto> fieldList;



    /**
     * 建档时间
     */
    @ApiModelProperty("建档时间")
    private Date archivesCreateTime;

    /**
     * 建档人
     */
    @ApiModelProperty("建档人")
    private String archivesCreatePerson;
}

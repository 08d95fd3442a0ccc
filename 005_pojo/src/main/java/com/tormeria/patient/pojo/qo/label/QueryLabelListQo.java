/*
 * Carries the request parameters for label work: searching labels with paging, updating a label,
 * moving members from an old label to a new one, moving a label into a category, and a nested
 * member filter. Lombok generates the accessors and both constructors, so any field the caller
 * does not set stays null.
 */
package com.tormeria.patient.pojo.qo.label;

import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 查询标签参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryLabelListQo {


    private String userId;

    @ApiModelProperty("分类id,转移分类时必填")
    private String categoryId;

    @ApiModelProperty("标签id,更新时必填")
    private String labelId;

    @ApiModelProperty("标签id,转移会员时填写旧的标签id")
    private String oldLabelId;

    @ApiModelProperty("查询条件")
    private String searchContent;

    @ApiModelProperty("会员ids")
    private List<String> memberIds;

    /**
     * Integer rather than int, so an omitted page index stays null instead of becoming zero.
     */
    @ApiModelProperty("分页索引")
    private Integer pageIndex;

    @ApiModelProperty("分页大小")
    private Integer pageSize;

    @ApiModelProperty("发送的会员查询条件")
    private PatientInFoListVo patientConditions;

}

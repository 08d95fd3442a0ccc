package com.tormeria.patient.pojo.dto.exam;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询考试列表页请求实体类
 */
@ToString
@EqualsAndHashCode
@Data
public class GetExamInfoReqDto {

    /**
     * 考试名称
     */
    private String examName;

    /**
     * 试卷名称
     */
    private String examPaperName;

    /**
     * 考试状态
     */
    private Integer status;

    /**
     * 品牌brandId
     */
    @NotBlank(message = "品牌brandId不可为空")
    private String brandId;
}

/*
 * Holds one spreadsheet row of a question import, read by easypoi through the @Excel header names
 * and then checked with Bean Validation; Lombok @Data supplies the accessors that both steps use.
 */
package com.tormeria.patient.pojo.dto.exam;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 试题导入行；导入时 @NotBlank/@NotNull 的字段为空则该行失败
 */
@Data
public class ImportQuestionDto {
    @NotNull(message = "题目类型不能为空")
    @Excel(name = "题目类型", width = 15)
    private Integer type;

    @NotBlank(message = "题目不能为空")
    @Excel(name = "题目", width = 30)
    private String questionName;

    @NotNull(message = "题型分类不能为空")
    @Excel(name = "题型分类", width = 15)
    private Long categoryId;

    @NotNull(message = "难度不能为空")
    @Excel(name = "难度", width = 15)
    private Integer difficulty;

    @NotBlank(message = "答案不能为空")
    @Excel(name = "答案", width = 15)
    private String answer;

    /**
     * The option columns A to F carry no constraint, so a row with every option empty still passes
     * validation.
     */
    @Excel(name = "A", width = 20)
    private String a;

    @Excel(name = "B", width = 20)
    private String b;

    @Excel(name = "C", width = 20)
    private String c;

    @Excel(name = "D", width = 20)
    private String d;

    @Excel(name = "E", width = 20)
    private String e;

    @Excel(name = "F", width = 20)
    private String f;
}

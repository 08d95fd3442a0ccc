/*
 * Holds one row of an EasyPOI Excel export of a store employee's exam record. Each field marked
 * with @Excel becomes a column headed by its name. The two dates are written in the given pattern,
 * and status values 1, 2 and 3 are replaced by their matching labels. Lombok generates the
 * accessors and both constructors.
 */
package com.tormeria.patient.pojo.dto.exam;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The all-args constructor takes the fields in declaration order, so reordering or inserting
 * fields changes its parameter list for every caller.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class PsEmpExamAccountVoDetail implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form compatible when fields are added, instead
     * of letting the JVM derive a new one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 店员姓名
     */
    @Excel(name="店员姓名")
    private String accountName;
    /**
     * 工号
     */
    @Excel(name="工号")
    private String emplNo;
    /**
     * 职位
     */
    @Excel(name="职位")
    private String roleName;
    /**
     * 手机号
     */
    @Excel(name="手机号")
    private String telephone;
    /**
     * 门店编码
     */
    @Excel(name="门店编码")
    private String storeCode;

    /**
     * 所属门店
     */
    @Excel(name="所属门店")
    private String storeName;
    /**
     * 考试名称
     */
    @Excel(name="考试名称")
    private String examName;
    /**
     * 试卷名称
     */
    @Excel(name="试卷名称")
    private String examPaperName;
    /**
     * 考试开始时间
     */
    @Excel(name = "考试开始时间",format = "yyyy-MM-dd HH:mm:ss")
    private Date empExamBeginTime;
    /**
     * 考试提交时间
     */
    @Excel(name = "考试提交时间",format = "yyyy-MM-dd HH:mm:ss")
    private Date empExamSubmitTime;
    /**
     * 考试时长
     */
    @Excel(name = "考试时长")
    private String empExamTime;
    /**
     * 考试成绩
     */
    @Excel(name = "考试成绩")
    private BigDecimal grade;
    /**
     * 是否通过  1、未参加  2、已通过  3、未通过
     */
    @Excel(name = "是否通过",replace = {"未参加_1", "已通过_2", "未通过_3"} )
    private Integer status;

    private String isPass;

}

/*
 * Maps one drug specification record to one spreadsheet row for EasyPOI import or export. Each
 * annotated String field becomes a column whose header is its Excel name and whose position
 * follows orderNum. Lombok's @Data supplies the getters and setters through which the fields are
 * read and filled.
 */
package com.tormeria.patient.utils.excel;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
public class DrugSpecificationExcel {

    /**
     * orderNum values are strings that run from 0 to 23 with no gaps, one per field.
     */
    @Excel(name = "药品编码", width = 15, orderNum = "0")
    private String drugCode;

    @Excel(name = "药品名称", width = 15, orderNum = "1")
    private String drugName;

    @Excel(name = "成分", width = 15, orderNum = "2")
    private String drugComponent;

    @Excel(name = "性状", width = 15, orderNum = "3")
    private String drugCharacter;

    @Excel(name = "适应性", width = 15, orderNum = "4")
    private String drugAdaptability;

    @Excel(name = "规格", width = 15, orderNum = "5")
    private String drugSpec;

    @Excel(name = "用法用量", width = 15, orderNum = "6")
    private String drugUsageDosage;

    @Excel(name = "不良反应", width = 15, orderNum = "7")
    private String drugAdverseReactions;

    /**
     * Taboo, overdose and storage columns use width 30, double the 15 of the rest, giving longer
     * text more room.
     */
    @Excel(name = "禁忌", width = 30, orderNum = "8")
    private String drugTaboo;

    @Excel(name = "注意事项", width = 15, orderNum = "9")
    private String drugTakeNote;

    @Excel(name = "儿童用药", width = 15, orderNum = "10")
    private String drugForChildren;

    @Excel(name = "老年患者用药", width = 15, orderNum = "11")
    private String drugForOld;

    @Excel(name = "孕期及哺乳妇女用药", width = 15, orderNum = "12")
    private String drugForPregnantWomen;

    @Excel(name = "相互作用", width = 15, orderNum = "13")
    private String drugInteraction;

    @Excel(name = "药物过量", width = 30, orderNum = "14")
    private String drugOverdose;

    @Excel(name = "临床试验", width = 15, orderNum = "15")
    private String drugClinicalTrials;

    @Excel(name = "药理毒理", width = 15, orderNum = "16")
    private String drugPharmacologyToxicology;

    @Excel(name = "药代动力学", width = 15, orderNum = "17")
    private String drugPharmacokinetics;

    @Excel(name = "贮藏", width = 30, orderNum = "18")
    private String drugStorage;

    @Excel(name = "包装", width = 15, orderNum = "19")
    private String drugPackaging;

    @Excel(name = "有效期", width = 15, orderNum = "20")
    private String drugValidPeriod;

    @Excel(name = "执行标准", width = 15, orderNum = "21")
    private String drugExecutionStandards;

    @Excel(name = "批准文号", width = 15, orderNum = "22")
    private String drugApprovalNumber;

    /**
     * This is the last column, at position 23; a field appended after it would take 24, leaving
     * existing column positions unchanged.
     */
    @Excel(name = "生产企业", width = 15, orderNum = "23")
    private String drugProduction;


}

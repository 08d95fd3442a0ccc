/*
 * Holds one row of a patient purchase and follow-up report, exported to a spreadsheet through
 * easypoi's @Excel column names and described in Swagger through @ApiModelProperty. Lombok
 * generates the getters, setters, equals, hashCode and toString, plus a no-argument and an
 * all-field constructor. Every value, including times, box counts and symptom answers, is a
 * String, so any formatting must be done before a row is filled.
 */
package com.tormeria.patient.pojo.vo.patient.statics;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientOrderStaticsDto {

    @Excel(name = "连锁")
    @ApiModelProperty("连锁")
    private String brandName;

    /**
     * This field and standardMedicalSelect are exported to the sheet but carry no Swagger
     * description.
     */
    @Excel(name = "销售单号")
    private String orderSeq;
    @Excel(name = "销售门店")
    @ApiModelProperty("销售门店")
    private String storeName;

    @Excel(name = "门店编码")
    @ApiModelProperty("门店编码")
    private String storeCode;

    @Excel(name = "患者电话")
    @ApiModelProperty("患者电话")
    private String patientPhone;

    @Excel(name = "患者姓名")
    @ApiModelProperty("患者姓名")
    private String patientName;

    @Excel(name = "通用名")
    @ApiModelProperty("通用名")
    private String productName;

    @Excel(name = "药品编码")
    @ApiModelProperty("药品编码")
    private String productCode;

    @Excel(name = "患者规范用药情况")
    private String standardMedicalSelect;

    @Excel(name = "适应症")
    @ApiModelProperty("适应症")
    private String indication;

    /**
     * Purchase times are plain text, so the sheet shows them exactly as set, and the annotation
     * applies no date format.
     */
    @Excel(name = "患者第一次门店购药时间")
    @ApiModelProperty("患者第一次门店购药时间")
    private String firstBuyDrugTime;

    @Excel(name = "患者最近一次门店购药时间")
    @ApiModelProperty("患者最近一次门店购药时间")
    private String lastBuyDrugTime;

    /**
     * Box counts are text as well, so the exported cells hold strings rather than numbers.
     */
    @Excel(name = "患者最近一次门店购药盒数")
    @ApiModelProperty("患者最近一次门店购药盒数")
    private String lastBuyDrugCount;

    @Excel(name = "患者倒数第二次门店购药时间")
    @ApiModelProperty("患者倒数第二次门店购药时间")
    private String lastSecondBuyTime;

    @Excel(name = "患者倒数第二次门店购药盒数")
    @ApiModelProperty("患者倒数第二次门店购药盒数")
    private String lastSecondBuyDrugCount;

    @Excel(name = "本月未复购原因")
    @ApiModelProperty("本月未复购原因")
    private String noBuyDrugReason;

    @Excel(name = "延迟用药原因")
    @ApiModelProperty("延迟用药原因")
    private String delayUsedDrugReason;

    /**
     * This field records the overall answer; each field from isEdema through isApr holds the
     * answer for one symptom.
     */
    @Excel(name = "是否有不良反应症状")
    @ApiModelProperty("是否有不良反应症状")
    private String isAdverseReactions;

    @Excel(name = "水肿")
    @ApiModelProperty("水肿")
    private String isEdema;

    @Excel(name = "过敏")
    @ApiModelProperty("过敏")
    private String isAllergy;

    @Excel(name = "便秘")
    @ApiModelProperty("便秘")
    private String isAstriction;

    @Excel(name = "腹泻")
    @ApiModelProperty("腹泻")
    private String isDiarrhea;

    @Excel(name = "皮疹（痤疮皮疹）")
    @ApiModelProperty("皮疹（痤疮皮疹）")
    private String isRash;

    @Excel(name = "皮肤干燥")
    @ApiModelProperty("皮肤干燥")
    private String isDrySkin;

    @Excel(name = "皮肤瘙痒")
    @ApiModelProperty("皮肤瘙痒")
    private String isPruritus;

    @Excel(name = "甲沟炎")
    @ApiModelProperty("甲沟炎")
    private String isParonychia;

    @Excel(name = "口腔黏膜炎")
    @ApiModelProperty("口腔黏膜炎")
    private String isOralMucositis;

    @Excel(name = "肺部相关症状（咳嗽、呼吸困难）")
    @ApiModelProperty("肺部相关症状（咳嗽、呼吸困难）")
    private String isPulmonary;

    @Excel(name = "发热")
    @ApiModelProperty("发热")
    private String isHeating;

    @Excel(name = "间质性肺炎")
    @ApiModelProperty("间质性肺炎")
    private String isInterstitialPneumonia;

    @Excel(name = "白细胞减少")
    @ApiModelProperty("白细胞减少")
    private String isLeukopenia;

    @Excel(name = "血小板减少")
    @ApiModelProperty("血小板减少")
    private String isThrombocytopenia;

    @Excel(name = "中性粒细胞减少")
    @ApiModelProperty("中性粒细胞减少")
    private String isNeutropenia;

    @Excel(name = "淋巴细胞减少")
    @ApiModelProperty("淋巴细胞减少")
    private String isLymphopenia;

    @Excel(name = "恶心呕吐")
    @ApiModelProperty("恶心呕吐")
    private String isRetch;

    @Excel(name = "贫血")
    @ApiModelProperty("贫血")
    private String isAnemia;

    @Excel(name = "疲乏")
    @ApiModelProperty("疲乏")
    private String isFatigue;

    @Excel(name = "脱发")
    @ApiModelProperty("脱发")
    private String isHairLoss;

    @Excel(name = "左心室功能障碍")
    @ApiModelProperty("左心室功能障碍")
    private String isLevf;

    @Excel(name = "肺部不良反应")
    @ApiModelProperty("肺部不良反应")
    private String isApr;

    /**
     * The free-text detail of the reactions is the last column and has no Swagger description.
     */
    @Excel(name = "不良反应具体原因")
    private String adverseReactions;
}

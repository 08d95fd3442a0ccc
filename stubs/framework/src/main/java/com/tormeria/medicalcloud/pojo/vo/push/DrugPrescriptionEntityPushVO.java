// Stand-in for the maker's medical-cloud library (not served by any registry): only the members this project calls.
package com.tormeria.medicalcloud.pojo.vo.push;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class DrugPrescriptionEntityPushVO {

    private String mainId;
    private Date xCreateTime;
    private Date xUpdateTime;
    private String recipeDate;
    private String hisRecipeNo;
    private Integer drugKindCount;
    private String mainImageUrls;
    private Integer presType;
    private BigDecimal price;
    private BigDecimal storePrice;

    public Date getxCreateTime() {
        return xCreateTime;
    }

    public void setxCreateTime(Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public Date getxUpdateTime() {
        return xUpdateTime;
    }

    public void setxUpdateTime(Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }
}

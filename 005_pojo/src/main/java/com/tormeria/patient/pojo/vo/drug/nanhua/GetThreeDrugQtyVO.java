/*
 * Holds drug-quantity query filters (a list of catalogue codes, storage and shop codes, and a drug
 * name), with Lombok getters and setters.
 */
package com.tormeria.patient.pojo.vo.drug.nanhua;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetThreeDrugQtyVO {

    /**
     * 根据目录编码
     */
    private List<String>drugCode;

    /**
     * 根据店铺
     */
    private String storageID;
    private String shopCode;

    /**
     * 商品名称
     */
    private String drugName;

}

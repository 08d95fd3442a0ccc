/*
 * Request body for saving a prescription: a total price plus the list of PrescriptionDetailSaveDto
 * lines it covers.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

public class PrescriptionDrugPrescriptionSaveDto {

    /**
     * 处方总价格
     */
    @ApiModelProperty(value  = "处方价格")
    private BigDecimal prescriptionPrice;

    /**
     * 处方明细
     */
    private List<PrescriptionDetailSaveDto> detailSaveDtos;

    public BigDecimal getPrescriptionPrice() {
        return prescriptionPrice;
    }

    public List<PrescriptionDetailSaveDto> getDetailSaveDtos() {
        return detailSaveDtos;
    }

    public void setPrescriptionPrice(BigDecimal prescriptionPrice) {
        this.prescriptionPrice = prescriptionPrice;
    }

    /**
     * Stores the given list reference as it is, so later changes the caller makes show through
     * getDetailSaveDtos. Nothing here checks the price against the lines.
     */
    public void setDetailSaveDtos(List<PrescriptionDetailSaveDto> detailSaveDtos) {
        this.detailSaveDtos = detailSaveDtos;
    }


}

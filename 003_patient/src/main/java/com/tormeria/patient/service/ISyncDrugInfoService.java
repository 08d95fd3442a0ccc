/*
 * Declares two batch sync entry points, one for drug price records and one for drug stock records,
 * each returning a String.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.sync.drug.DrugPriceInfoDto;
import com.tormeria.patient.pojo.dto.sync.drug.DrugStockInfoDto;

import java.util.List;

public interface ISyncDrugInfoService {
    String drugPrice(List<DrugPriceInfoDto> drugPriceInfoDto);

    String drugStock(List<DrugStockInfoDto> drugPriceInfoDtoList);

}

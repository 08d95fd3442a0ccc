/*
 * Declares sync entry points for platform orders, drug stock quantities, patient info and
 * prescription status.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.vo.drug.nanhua.DrugStqtyDto;
import com.tormeria.patient.pojo.vo.main.UpdateMainStatusVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOrderRequestVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncPatientInfoRequestVO;

import java.util.List;

/**
 * @ClassName ISyncService
 */
public interface ISyncService {
    boolean syncPlatformOrderInfo(SyncOrderRequestVO syncOrderRequestVO);

    boolean syncPlatformDrugStqtyInfo(List<DrugStqtyDto> drugStqtyDto);

    boolean syncPlatformPatientInfo(List<SyncPatientInfoRequestVO> syncPatientInfoRequestVO);

    /**
     * Unlike the three boolean-returning methods above, this gives the caller no result to check.
     */
    void syncPrescriptionPlatform(UpdateMainStatusVO prescription);
}

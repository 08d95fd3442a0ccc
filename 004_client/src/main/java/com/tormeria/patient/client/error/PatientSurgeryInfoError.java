/*
 * Feign Hystrix fallback for PatientSurgeryInfoClient: once a call to the patient service fails,
 * create receives the cause and builds an anonymous client. All six of that client's methods
 * delegate to ClientErrorUtil.byError with the cause and the service name. Saves, updates, deletes
 * and lookups are handled alike, and none of them logs or throws here.
 */
package com.tormeria.patient.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.patient.client.PatientSurgeryInfoClient;
import com.tormeria.patient.common.model.PatientSurgeryInfoEntity;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @desc: PatientSurgeryInfoError
 **/
@Component
public class PatientSurgeryInfoError implements FallbackFactory<PatientSurgeryInfoClient> {

    @Override
    public PatientSurgeryInfoClient create(Throwable throwable) {
        return new PatientSurgeryInfoClient(){

            @Override
            public ResultInfo save(PatientSurgeryInfoEntity patientSurgeryInfoEntity) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo update(PatientSurgeryInfoEntity patientSurgeryInfoEntity) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<PatientSurgeryInfoEntity> findPatientSurgeryInfoById(Long id) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo deletePatientSurgeryInfoById(Long id) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<List<PatientSurgeryInfoEntity>> findPatientSurgeryInfoListByIds(List<Long> ids) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<List<Long>> saveList(List<PatientSurgeryInfoEntity> patientSurgeryInfoEntity) {
                // saveList uses the same fallback as the single save. Its generic return type
                // comes from the interface method, and the result of byError is returned under
                // that type just as in the other methods.
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

        };
    }
}

/*
 * Feign Hystrix fallback for PatientOtherInfoClient, registered as a Spring bean. create receives
 * the cause of a failed call to the patient service and returns an anonymous client. In that
 * client all six methods, reads and writes alike, return ClientErrorUtil.byError built from the
 * cause and the service name. Nothing here logs or throws, so reporting the failure is left to
 * that utility.
 */
package com.tormeria.patient.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.patient.client.PatientOtherInfoClient;
import com.tormeria.patient.common.model.PatientOtherInfoEntity;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @desc: PatientOtherInfoError
 **/
@Component
public class PatientOtherInfoError implements FallbackFactory<PatientOtherInfoClient> {

    @Override
    public PatientOtherInfoClient create(Throwable throwable) {
        return new PatientOtherInfoClient() {

            @Override
            public ResultInfo<Long> save(PatientOtherInfoEntity patientOtherInfoEntity) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo update(PatientOtherInfoEntity patientOtherInfoEntity) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<PatientOtherInfoEntity> findPatientOtherInfoById(Long id) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo deletePatientOtherInfoById(Long id) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<List<PatientOtherInfoEntity>> findPatientOtherInfoListByIds(List<Long> ids) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<List<PatientOtherInfoEntity>> savePatientOtherInfoList(List<PatientOtherInfoEntity> patientOtherInfoEntityList) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }
        };
    }
}

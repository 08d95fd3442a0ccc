/*
 * Feign Hystrix fallback for PatientUserClient: for a failed call to the patient service, create
 * returns an anonymous client whose two lookups both return the ResultInfo that
 * ClientErrorUtil.byError builds from the cause and the service name, rather than logging or
 * throwing here.
 */
package com.tormeria.patient.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.patient.client.PatientUserClient;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @desc: PatientUserError
 **/
@Component
public class PatientUserError implements FallbackFactory<PatientUserClient> {

    @Override
    public PatientUserClient create(Throwable throwable) {
        return new PatientUserClient() {

            @Override
            public ResultInfo<List<Long>> findListByUserIdAndPatientId(Long userId,Long patientId) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<Boolean> findCountByUserIdAndHospitalIdAndIdCard(Long userId, Long hospitalId, String idCard) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }
        };
    }
}

/*
 * Feign Hystrix fallback for PatientOrderClient: create takes the cause of a failed remote call
 * and returns an anonymous client. The two write methods, save and batchSave, log the cause's
 * message and rethrow it wrapped in a RuntimeException, so this fallback never turns a failed
 * write into a result. The count and page queries instead return whatever ClientErrorUtil.byError
 * builds from the cause and the service name.
 */
package com.tormeria.patient.client.error;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.patient.client.PatientOrderClient;
import com.tormeria.patient.common.model.PatientOrderEntity;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @desc: PatientOrderError
 **/
@Component
public class PatientOrderError implements FallbackFactory<PatientOrderClient> {

    // 写日志
    private static final Logger log = LoggerFactory.getLogger(PatientOrderError.class);

    @Override
    public PatientOrderClient create(Throwable throwable) {
        return new PatientOrderClient() {

            @Override
            public ResultInfo save(PatientOrderEntity patientOrder) {
                log.error(throwable.getMessage());
                throw new RuntimeException(throwable);
            }

            @Override
            public ResultInfo batchSave(List<PatientOrderEntity> patientOrderEntityList) {
                // Same handling as save, so the original throwable stays attached as the cause of
                // the exception the caller sees.
                log.error(throwable.getMessage());
                throw new RuntimeException(throwable);
            }

            @Override
            public ResultInfo<Long> findCountByHospitalIdAndServiceCode(Long hospitalId, Integer serviceCode) {
                // Returns the ResultInfo from byError rather than throwing, so a failed count
                // lookup reaches the caller as an error result instead of an exception.
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<PageResult<PatientOrderEntity>> findPatientOrderPageByPatientIdAndHospitalId(int pageNo, int pageSize, Long patientId, Long hospitalId) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }

            @Override
            public ResultInfo<PageResult<PatientOrderEntity>> findPatientOrderPageByPatientId(int pageNo, int pageSize, Long patientId, String userViewId) {
                return ClientErrorUtil.byError(throwable,"service-patient-server");
            }
        };
    }
}

/*
 * Supplies the Feign Hystrix fallback for PatientCaseInfoClient. When a remote call to the patient
 * service fails, create receives the cause and returns a substitute client that answers in place
 * of the remote one. Most of its methods pass that cause and the service name to
 * ClientErrorUtil.byError and return the ResultInfo it builds. savePatientCaseInfo and
 * updatePatientCaseInfoByIdSelective instead log the message and rethrow, so for those two the
 * failure reaches the caller as an exception.
 */
package com.tormeria.patient.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.patient.client.PatientCaseInfoClient;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @desc: PatientCaseInfoError
 */
@Component
public class PatientCaseInfoError implements FallbackFactory<PatientCaseInfoClient> {

	// 写日志
	private static final Logger log = LoggerFactory.getLogger(PatientCaseInfoError.class);

	@Override
	public PatientCaseInfoClient create(Throwable throwable) {
		return new PatientCaseInfoClient() {

			@Override
			public ResultInfo<Integer> deletePatientCaseInfoById(Long id) {

				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<PatientCaseInfoDTO> getPatientCaseInfoById(Long id) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<PatientCaseInfoDTO> savePatientCaseInfo(PatientCaseInfoVO patientCaseInfoVO) {

				// The RuntimeException below keeps the throwable as its cause, so the remote
				// failure's stack trace still reaches the caller even though only the message is
				// logged here.
				log.error(throwable.getMessage());
				throw new RuntimeException(throwable);
			}

			@Override
			public ResultInfo<PatientCaseInfoDTO> savePatientCaseInfoSelective(PatientCaseInfoVO patientCaseInfoVO) {

				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<List<PatientCaseInfoDTO>> getAllValidPatientCaseInfo() {
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<Integer> updatePatientCaseInfoByIdSelective(PatientCaseInfoVO patientCaseInfoVO) {
				log.error(throwable.getMessage());
				throw new RuntimeException(throwable);
			}

			@Override
			public ResultInfo<List<PatientCaseInfoDTO>> getPatientCaseInfoById(List<Long> caseInfoId) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<List<PatientCaseInfoVO>> savePatientCaseInfoList(List<PatientCaseInfoVO> patientCaseInfoVOS) {

				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

		};
	}
}

/*
 * Provides the Feign Hystrix fallback for PatientInfoClient, registered as a Spring bean so the
 * client can find it. On a failed call to the patient service, create gets the cause and returns
 * an anonymous client. Nearly all of that client's methods pass the cause and the service name to
 * ClientErrorUtil.byError and return the resulting ResultInfo. getPatientInfoIsHave differs by
 * logging and rethrowing, and getPatientMapListByIds neither reports the cause nor throws.
 */
package com.tormeria.patient.client.error;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.patient.client.PatientInfoClient;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientInfoEntity;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.tormeria.patient.common.vo.PatientInfoVO;

import feign.hystrix.FallbackFactory;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @desc: PatientInfoError
 */
@Component
public class PatientInfoError implements FallbackFactory<PatientInfoClient> {

	// 写日志
	private static final Logger log = LoggerFactory.getLogger(PatientInfoError.class);

	@Override
	public PatientInfoClient create(Throwable throwable) {
		return new PatientInfoClient() {


			@Override
			public ResultInfo<Integer> deletePatientUsertByIdAndUserIdAndHosId(Long id, Long userId, Long hospitalId) {

				// Every byError call in this class passes the same service name string, so
				// changing it in one method leaves the others naming the old service.
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<Integer> savePatientInfo(PatientInfoVO patientInfoVO) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<PatientInfoDTO> getPatientInfoById(Long id) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");
			}

			@Override
			public ResultInfo<Integer> updatePatientInfoByIdSelective(PatientInfoVO patientInfoVO) {

				return ClientErrorUtil.byError(throwable,"service-patient-server");
			}


			@Override
			public ResultInfo<Integer> updatePatientInfoById(PatientInfoVO patientInfoVO) {

				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<List<PatientInfoDTO>> getAllValidPatientInfo() {

				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo getAllValidByUserIdAndHospitalId(Long userId, Long hospitalId) {

				return ClientErrorUtil.byError(throwable,"service-patient-server");


			}

			@Override
			public ResultInfo<PatientInfoDTO> getDefaultPatientInfoByUserIdAndHospitalId(Long userId, Long hospitalId) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<PatientInfoDTO> getLastBindPatientInfoByUserIdAndHospitalId(Long userId, Long hospitalId) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo<PageResult> getPageByHospitalIdAndMobileNumberOrNickName(String createTimeSort, Long hospitalId, String mobileNumebrOrNickName, int pageNo, int pageSize) {


				return ClientErrorUtil.byError(throwable,"service-patient-server");


			}


			@Override
			public ResultInfo<Long> getNewPatientNum(Long hospitalId) {

				return ClientErrorUtil.byError(throwable,"service-patient-server");


			}

			@Override
			public ResultInfo<PatientConsulVO> saveCconsultation(PatientConsulVO patientConsulVO) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");
			}

			@Override
			public ResultInfo<PatientInfoDTO> getPatientInfoIsHave(PatientConsulVO patientConsulVO) {
				// Only the message is logged, without a stack trace. The trace travels with the
				// RuntimeException below, which carries the throwable as its cause, so callers of
				// getPatientInfoIsHave see an exception rather than a ResultInfo.
				log.error(throwable.getMessage());
				throw new RuntimeException(throwable);
			}

			@Override
			public ResultInfo<PatientInfoDTO> getPatientinfoByViewId(String viewId, Long userId, Long hospitalId) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");
			}

			@Override
			public ResultInfo<List<PatientInfoDTO>> getPatientInfoList(Long[] idList) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");
			}

			@Override
			public ResultInfo<List<PatientInfoDTO>> getPatientInfoByNameOrPhoneNum(String nameOrPhonNum) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");

			}

			@Override
			public ResultInfo findPatientByOrderViewId(String orderViewId) {
				return ClientErrorUtil.byError(throwable,"service-patient-server");
			}

			@Override
			public ResultInfo<Map<Long, PatientInfoEntity>> getPatientMapListByIds(Long[] patientId) {
				// Returns null instead of a ResultInfo and ignores the throwable, so a caller that
				// reads the result of this fallback has to handle a null reference.
				return null;
			}

		};
	}
}

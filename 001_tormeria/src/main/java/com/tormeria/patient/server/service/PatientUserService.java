package com.tormeria.patient.server.service;

import java.util.List;

/**
 * findCountByUserIdAndHospiatlIdAndIdCard returns boolean despite its name and takes patientId,
 * hospitalId and idCard.
 */
public interface PatientUserService {
    /**
     * 根据userid 查询
     *
     * @param id
     * @param subclassId
     * @return
     */
    List<Long> findListByUserIdAndPatientId(Long id, Long subclassId);

    /**
     * 根据就诊人ID  医院ID 查询  检查身份证是否存在
     *
     * @param patientId
     * @param hospitalId
     * @return
     */
    boolean findCountByUserIdAndHospiatlIdAndIdCard(Long patientId, Long hospitalId, String idCard);
}

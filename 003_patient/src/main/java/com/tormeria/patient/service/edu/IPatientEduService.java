/*
 * Declares operations on patient education records. Save and update both take the same
 * PatientEduConditionQo and return a Long, while delete and detail lookup share
 * PatientEduUpdateQo. Each of the three list queries returns a PageHelper PageInfo page and has a
 * download counterpart that takes the same query type plus an HttpServletResponse. A
 * SignConditionQo save-or-update and a message send complete the set.
 */
package com.tormeria.patient.service.edu;

import com.tormeria.patient.pojo.qo.edu.PatientEduConditionQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduDetailListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduSendMessageQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduUpdateQo;
import com.tormeria.patient.pojo.qo.edu.SignConditionQo;
import com.tormeria.patient.pojo.vo.edu.PatientEduDetailVo;
import com.tormeria.patient.pojo.vo.edu.PatientEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientOnlineEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientSendEduListVo;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletResponse;

public interface IPatientEduService {

    Long savePatientEduInfo(PatientEduConditionQo condition);

    Long updatePatientEduInfo(PatientEduConditionQo condition);

    Boolean deletePatientEduInfo(PatientEduUpdateQo condition);

    PatientEduDetailVo getPatientEduDetailById(PatientEduUpdateQo condition);

    PageInfo<PatientEduListVo> queryPatientEduList(PatientEduListQo condition);

    /**
     * The send and online lists take the same PatientEduDetailListQo and differ only in their row
     * type.
     */
    PageInfo<PatientSendEduListVo> querySendPatientEduList(PatientEduDetailListQo condition);

    PageInfo<PatientOnlineEduListVo> queryOnlinePatientEduList(PatientEduDetailListQo condition);

    Long saveOrUpdateOnlinePatientInfo(SignConditionQo signConditionQo);

    /**
     * Returns nothing, so the exported content reaches the caller only through the response
     * object.
     */
    void downloadPatientEduList(PatientEduListQo condition, HttpServletResponse response);

    void downloadSendPatientEduList(PatientEduDetailListQo condition, HttpServletResponse response);

    void downloadOnlinePatientEduList(PatientEduDetailListQo condition, HttpServletResponse response);

    Boolean sendMessage(PatientEduSendMessageQo condition);

}

package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.PatientIllnessMedicationConsultDto;
import com.tormeria.patient.pojo.vo.GetIllnessMedicationConsultVO;
import com.github.pagehelper.PageInfo;

/**
 * @description：患者信息疾病信息serviceinterface
 */
public interface PatientIllnessInfoService {

    /**
     * 获取资讯-内容咨询-服药情况咨询列表
     * @param vo 请求参数
     * @return 返回
     */
    PageInfo<PatientIllnessMedicationConsultDto> getIllnessMedicationConsultList(GetIllnessMedicationConsultVO vo);
}

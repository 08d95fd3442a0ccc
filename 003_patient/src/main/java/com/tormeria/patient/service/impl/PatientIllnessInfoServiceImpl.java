/*
 * Returns one page of a patient's illness, medication and consultation entries, after filling in
 * display strings for their three dates. The request must carry both page index and page size, and
 * PageHelper pages the DAO query issued right after startPage.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.dao.PatientIllnessInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.PatientIllnessMedicationConsultDto;
import com.tormeria.patient.pojo.vo.GetIllnessMedicationConsultVO;
import com.tormeria.patient.service.PatientIllnessInfoService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 患者病情详情业务实现
 */
@Service("patientIllnessInfoService")
public class PatientIllnessInfoServiceImpl implements PatientIllnessInfoService {
    private static final Logger log = LoggerFactory.getLogger(PatientIllnessInfoServiceImpl.class);
    @Autowired
    PatientIllnessInfoDao patientIllnessInfoDao;

    /**
     * Null request, page index or page size is rejected before any query runs.
     */
    @Override
    public PageInfo<PatientIllnessMedicationConsultDto> getIllnessMedicationConsultList(GetIllnessMedicationConsultVO getIllnessMedicationConsultVO) {
        if(Objects.isNull(getIllnessMedicationConsultVO) || Objects.isNull(getIllnessMedicationConsultVO.getPageIndex()) || Objects.isNull(getIllnessMedicationConsultVO.getPageSize())){
            throw new BusinessException("请输入分页参数");
        }
        List<PatientIllnessMedicationConsultDto> list = null;
        // Must stay directly before the DAO query, since PageHelper applies the paging only to the
        // next query on this thread.
        PageHelper.startPage(getIllnessMedicationConsultVO.getPageIndex(),getIllnessMedicationConsultVO.getPageSize());
        list =  patientIllnessInfoDao.getIllnessMedicationConsultList(getIllnessMedicationConsultVO);
        // The dates are formatted as yyyy-MM-dd on the same list objects, so the list keeps its
        // paging data.
        list.stream().forEach(item->{
            item.setMedicationTimeString(DateUtils.formatDateByDateFormate(item.getMedicationTime(),"yyyy-MM-dd"));
            item.setIllTimeString(DateUtils.formatDateByDateFormate(item.getIllTime(),"yyyy-MM-dd"));
            item.setConsultTimeString(DateUtils.formatDateByDateFormate(item.getConsultTime(),"yyyy-MM-dd"));
        });
        // PageInfo is built from the list the paged query returned, so it carries that query's
        // total and page numbers.
        PageInfo<PatientIllnessMedicationConsultDto> boPageInfo = new PageInfo<>(list);
        return boPageInfo;
    }

}

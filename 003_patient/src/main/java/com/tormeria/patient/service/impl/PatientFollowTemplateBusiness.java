/*
 * Updates and pages follow-up templates through the template DAO. Update loads the stored template
 * by id, copies the request over it, resets its status to initial, stamps the update time and
 * writes it by primary key. The list call applies PageHelper paging to the DAO's full-list query.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiPatientFollowTemplateDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IPatientFollowTemplateBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class PatientFollowTemplateBusiness implements IPatientFollowTemplateBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientFollowTemplateBusiness.class);


    @Autowired
    private BiPatientFollowTemplateDao biPatientFollowTemplateDao;

    @Override
    public Integer updatePatientFollowTemplate(PatientFollowTemplateBO bo) {

        // The template id must be a non-empty string; otherwise the call throws before any
        // database read.
        if (ObjectUtils.isEmpty(bo) || StringUtils.isEmpty(bo.getPatientFollowTemplateId())) {
            throw new BusinessException("-1","查询参数不能为空");
        }

        PatientFollowTemplateBO selectBo = biPatientFollowTemplateDao.getPatientFollowTemplateByPid(bo.getPatientFollowTemplateId());
        if (selectBo == null) {
            throw new BusinessException("-1","模板不存在");
        }

        // Every property of bo is copied, including nulls, onto the stored template. An unknown id
        // is rejected before the copy.
        BeanUtils.copyProperties(bo,selectBo);

        // Status is set after the copy, so every update returns the template to the initial status
        // whatever status bo carried.
        selectBo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        selectBo.setUpdateTime(new Date());
        return biPatientFollowTemplateDao.updateByPrimaryKey(selectBo);
    }

    @Override
    public PageInfo<PatientFollowTemplateBO> getPatientFollowTemplateList(PageVO pageVO) {

        if (ObjectUtils.isEmpty(pageVO) || StringUtils.isEmpty(pageVO.getPageIndex())|| StringUtils.isEmpty(pageVO.getPageSize())) {
            throw new BusinessException("-1","查询参数不能为空");
        }

        // PageHelper pages only the next query on this thread, so the DAO call must follow
        // directly.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());

        List<PatientFollowTemplateBO> patientFollowTemplateBOList = biPatientFollowTemplateDao.getPatientFollowTemplateList();

        return new PageInfo( patientFollowTemplateBOList);
    }
}

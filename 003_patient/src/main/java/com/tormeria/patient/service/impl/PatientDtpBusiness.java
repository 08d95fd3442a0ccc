/*
 * Stores and reads dtp drug-purchase patient records through BiPatientDtpDao.
 * insertOrUpdatePatientDtp chooses between insert and update by the id on the BO. The delete and
 * single-read calls pass straight to the DAO, and the list call pages its results with PageHelper.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiPatientDtpDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PatientDtpBO;
import com.tormeria.patient.pojo.qo.PatientDtpQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IPatientDtpBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientDtpBusiness implements IPatientDtpBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientDtpBusiness.class);

    @Autowired
    private BiPatientDtpDao biPatientDtpDao;

    @Override
    public Integer insertOrUpdatePatientDtp(PatientDtpBO bo) {
        Integer id;
        // A null or zero id means a new record. The returned id is read from bo after the insert,
        // so it is whatever the insert left in that field.
        if(bo.getPatientDtpId() == null || bo.getPatientDtpId() == 0L){
            biPatientDtpDao.insert(bo);
            id = bo.getPatientDtpId();
        }else {
            PatientDtpBO selectBo = biPatientDtpDao.getPatientDtpByPid(bo.getPatientDtpId().longValue());
            if(selectBo == null){
                log.error("校验失败:{}", "dtp购药患者表记录不存在");
                throw new BusinessException("-1", "dtp购药患者表记录不存在");
            }
            //实体类属性赋值
            BeanUtils.copyProperties(bo, selectBo);
            biPatientDtpDao.updateByPrimaryKey(selectBo);
            id = selectBo.getPatientDtpId();
        }
        return id;
    }

    @Override
    public Integer deletePatientDtpById(Object patientDtpId) {
        if(patientDtpId == null){
            log.error("校验失败:{}", "dtp购药患者表Id不能为Null");
            throw new com.tormeria.patient.exception.BusinessException("-1", "dtp购药患者表Id不能为Null");
        }
        Integer ret =  biPatientDtpDao.deleteByPrimaryKey(patientDtpId);
        return ret;
    }

    @Override
    public PatientDtpBO getPatientDtpById(Long patientDtpId){
        PatientDtpBO patientDtpBO = biPatientDtpDao.getPatientDtpByPid(patientDtpId);
        return patientDtpBO;
    }


    @Override
    public PageInfo<PatientDtpBO> getPatientDtpList(PageVO pageVO, PatientDtpQO patientDtpQO) {
        // startPage binds to the next query on this thread, so the DAO call must come directly
        // after it.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        //获取单页数据
        List<PatientDtpBO> patientDtpBOList = biPatientDtpDao.getPatientDtpList(patientDtpQO);
        PageInfo<PatientDtpBO> patientDtpBOPageInfo = new PageInfo<>(patientDtpBOList);
        return patientDtpBOPageInfo;
    }

}

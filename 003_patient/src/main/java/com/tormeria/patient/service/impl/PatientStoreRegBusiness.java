/*
 * Manages records that link a patient to a store: create-or-update by id, delete, single lookup,
 * paged listing, two single-record creators and chunked batch insert. Most writes go through
 * biPatientStoreRegDao. The split-store creator is the one method that writes through the second
 * field, which is declared with the same DAO type. The two creators differ only in the patient
 * type they stamp and the DAO field they call.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.PatientTypeEnum;
import com.tormeria.patient.dao.BiPatientStoreRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.qo.PatientStoreRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IPatientStoreRegBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

@Service
public class PatientStoreRegBusiness implements IPatientStoreRegBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientStoreRegBusiness.class);


    @Autowired
    private BiPatientStoreRegDao biPatientStoreRegDao;

    @Autowired
    private BiPatientStoreRegDao biPatientSplitStoreRegDao;

    @Override
    public Long insertOrUpdatePatientStoreReg(PatientStoreRegBO bo) {

        Long id;

        // An id of null or 0 means a new record and takes the insert branch. Any other id must
        // match a stored row, or a BusinessException with code "-1" is thrown and nothing is
        // written.
        if (bo.getPatientStoreRegId() != null && bo.getPatientStoreRegId() != 0) {
            PatientStoreRegBO selectBo = biPatientStoreRegDao.getPatientStoreRegByPid(bo.getPatientStoreRegId());
            // The stored row is loaded first so that the update runs on a fetched entity rather
            // than on the raw input.
            if (selectBo == null) {
                throw new BusinessException("-1", "患者跟门店关联表记录不存在");
            }
            /*修改选中实体*/
            BeanUtils.copyProperties(bo, selectBo);
            /*执行修改*/
            biPatientStoreRegDao.updateByPrimaryKey(selectBo);
            /*返回修改操作id*/
            id = selectBo.getPatientStoreRegId();
        }else {
            /*新增*/
            biPatientStoreRegDao.insert(bo);
            /*返回新增后id*/
            id = bo.getPatientStoreRegId();
        }
        return id;
    }


    @Override
    public Integer deletePatientStoreRegById(Integer patientStoreRegId) {
        // Only null is rejected here. The return value is whatever count deleteByPrimaryKey
        // reports, so it can be 0 when no row matched.
        if (patientStoreRegId == null) {
            log.error("校验失败:{}", "患者跟门店关联表Id不能为Null");
            throw new BusinessException("-1", "患者跟门店关联表Id不能为Null");
        }
        Integer ret = biPatientStoreRegDao.deleteByPrimaryKey(patientStoreRegId);
        return ret;
    }

    @Override
    public PatientStoreRegBO getPatientStoreRegById(Long patientStoreRegId) {
        PatientStoreRegBO patientStoreRegBO = biPatientStoreRegDao.getPatientStoreRegByPid(patientStoreRegId);
        return patientStoreRegBO;
    }

    @Override
    public PageInfo<PatientStoreRegBO> getPatientStoreRegList(PageVO pageVO, PatientStoreRegQO patientStoreRegQO) {
        /*设置分页属性*/
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        /*查询集合*/
        List<PatientStoreRegBO> patientStoreRegBOList = biPatientStoreRegDao.getPatientStoreRegList(patientStoreRegQO);
        // PageHelper.startPage affects only the next query on the current thread, so the DAO call
        // must come straight after it. PageInfo then reads the total and page numbers from the
        // returned Page list.
        PageInfo<PatientStoreRegBO> patientStoreRegBOPageInfo = new PageInfo<>(patientStoreRegBOList);

        return patientStoreRegBOPageInfo;
    }

    @Override
    public void increasePatientStore(String patientInfoId, String storeId, String pharmaceuticalCompanyId, Integer isCreateStore) {
        // Druid's StringUtils.isEmpty treats null and "" as empty. ObjectUtils.isEmpty on an
        // Integer is true only for null, so an isCreateStore of 0 is accepted.
        if (StringUtils.isEmpty(patientInfoId)
                || StringUtils.isEmpty(storeId)
                || StringUtils.isEmpty(pharmaceuticalCompanyId)
                || ObjectUtils.isEmpty(isCreateStore)) {
            throw new BusinessException("与药房关联参数错误");
        }
        PatientStoreRegBO patientStoreRegBO = new PatientStoreRegBO();
        patientStoreRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientStoreRegBO.setStoreId(storeId);
        patientStoreRegBO.setPatientId(patientInfoId);
        patientStoreRegBO.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        patientStoreRegBO.setIsCreateStore(isCreateStore);
        // Records created here are stamped MEMBER. increasePatientSplitStore stamps PATIENT
        // instead.
        patientStoreRegBO.setPatientType(PatientTypeEnum.MEMBER.getValue());
        Integer interSize = biPatientStoreRegDao.insert(patientStoreRegBO);

        // Only the insert count is logged. The method returns nothing, so callers get no id back.
        log.info("新增患者药房关系==>存储：{}",interSize);
        return;
    }

    @Override
    public void increasePatientSplitStore(String patientInfoId, String storeId, String pharmaceuticalCompanyId, Integer isCreateStore) {
        if (StringUtils.isEmpty(patientInfoId)
                || StringUtils.isEmpty(storeId)
                || StringUtils.isEmpty(pharmaceuticalCompanyId)
                || ObjectUtils.isEmpty(isCreateStore)) {
            throw new BusinessException("与药房关联参数错误");
        }
        PatientStoreRegBO patientStoreRegBO = new PatientStoreRegBO();
        patientStoreRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientStoreRegBO.setStoreId(storeId);
        patientStoreRegBO.setPatientId(patientInfoId);
        patientStoreRegBO.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        patientStoreRegBO.setIsCreateStore(isCreateStore);
        // Same steps as increasePatientStore, except for the PATIENT type and the
        // biPatientSplitStoreRegDao field.
        patientStoreRegBO.setPatientType(PatientTypeEnum.PATIENT.getValue());
        Integer interSize = biPatientSplitStoreRegDao.insert(patientStoreRegBO);

        log.info("新增患者药房关系==>存储：{}", interSize);
        return;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchInsertPatientStoreReg(List<PatientStoreRegBO> list) {
        // A null or empty list returns 0 without touching the database.
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }

        int page = 500;
        // Chunk count is a ceiling division by 500. For 1201 items, 1201 % 500 = 201, so count = 2
        // + 1 = 3 chunks: [0,500), [500,1000), [1000,1201). For exactly 1000 items, count = 2.
        int count = list.size() % page == 0 ? list.size() / page : list.size() / page + 1;

        for (int i=0; i<count; i++){

            // Only the last chunk ends at list.size(), which covers a short final chunk. Every
            // earlier chunk holds exactly 500 items.
            if (i == count - 1){
                biPatientStoreRegDao.batchInsertPatientStoreReg(list.subList(i * page, list.size()));
            }else {
                biPatientStoreRegDao.batchInsertPatientStoreReg(list.subList(i * page, (i + 1) * page));
            }
        }
        // Returns 1 on success whatever the row count. Because of rollbackFor = Exception.class,
        // an exception from any chunk rolls back the chunks already inserted in this transaction.
        return 1;
    }
}

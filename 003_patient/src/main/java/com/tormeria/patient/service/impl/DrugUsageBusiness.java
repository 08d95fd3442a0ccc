/*
 * Spring service for the drug usage dictionary. Delete, fetch by id and two paged listings go
 * through BiDrugUsageDao, and getUsageDrugDays works out how many whole days a total dosage lasts.
 * Both paged methods call PageHelper.startPage immediately before the DAO query, so the
 * thread-bound page applies to that query. getDrugUsagePageList converts the resulting page into
 * DrugUsageDto objects through DrugUsageDto.toDtoPageFromBoPage.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiDrugUsageDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugUsageBO;
import com.tormeria.patient.pojo.dto.DrugUsageDto;
import com.tormeria.patient.pojo.qo.DrugUsageQO;
import com.tormeria.patient.pojo.vo.DrugUsageVO;
import com.tormeria.patient.pojo.vo.UsageDosageVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugUsageBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 药品用法字典 服务实现类
 * </p>
 *
 */
@Service
public class DrugUsageBusiness  implements IDrugUsageBusiness {
    private final static Logger log = LoggerFactory.getLogger(DrugUsageBusiness.class);

    @Autowired
    private BiDrugUsageDao biDrugUsageDao;

    @Autowired
    private BiDrugItemDao biDrugItemDao;

    @Override
    public Integer deleteDrugUsageById(Object drugUsageId) {
        // Only null is rejected; any other id goes straight to the DAO, and its result is returned
        // unchanged.
        if(drugUsageId == null){
            log.error("校验失败:{}","用法表Id不能为Null");
            throw new BusinessException("-1","用法表Id不能为Null");
        }
        Integer ret = biDrugUsageDao.deleteByPrimaryKey(drugUsageId);
        return ret;
    }

    @Override
    public DrugUsageBO getDrugUsageById(Long drugUsageId) {
        DrugUsageBO drugUsageBO = biDrugUsageDao.getDrugUsageByPid(drugUsageId);
        return drugUsageBO;
    }

    @Override
    public PageInfo<DrugUsageBO> getDrugUsageList(PageVO pageVO, DrugUsageQO drugUsageQO) {
        // startPage must come right before the DAO query, because the page is held per thread and
        // used by the next query.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<DrugUsageBO> drugUsageBOList = biDrugUsageDao.getDrugUsageList(drugUsageQO);
        PageInfo<DrugUsageBO> drugUsageBOPageInfo = new PageInfo<>(drugUsageBOList);
        return drugUsageBOPageInfo;
    }

    @Override
    public PageInfo<DrugUsageDto> getDrugUsagePageList(DrugUsageVO drugUsageVO) {
        PageHelper.startPage(drugUsageVO.getPageIndex(),drugUsageVO.getPageSize());
        // A fresh DrugUsageQO is passed, so only the VO's page index and size shape this query;
        // none of its other fields act as filters.
        DrugUsageQO drugUnitQO = new DrugUsageQO();
        List<DrugUsageBO> drugUnitBOList = biDrugUsageDao.getDrugUsageList(drugUnitQO);
        PageInfo<DrugUsageBO> drugUnitBOPageInfo = new PageInfo<>(drugUnitBOList);
        return DrugUsageDto.toDtoPageFromBoPage(drugUnitBOPageInfo);
    }

    @Override
    public Integer getUsageDrugDays(UsageDosageVO vo) {
        // 总剂量 / (每天次数 * 每次用量), whole days
        if (vo == null || vo.getSumDosage() == null || vo.getDayFrequency() == null || vo.getDosage() == null
                || vo.getDayFrequency() <= 0 || vo.getDosage() <= 0) {
            // Null comes back for any missing input and for a frequency or dosage of zero or less,
            // which also keeps the divisor from being zero.
            return null;
        }
        // Example: sumDosage 31, dayFrequency 3 and dosage 2 give 31 / 6, which is floored to 5
        // days, and the cast then yields an int.
        return (int) Math.floor(vo.getSumDosage() / (vo.getDayFrequency() * vo.getDosage()));
    }
}

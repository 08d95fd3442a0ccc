/*
 * Runs three patient statistics queries through the DAO, by store, by staff and by disease, each
 * as a Spring @Async method returning a Future. A caller can start all three and then call get on
 * each, so the queries may overlap.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.pojo.dto.DiseaseStatisticsListDto;
import com.tormeria.patient.pojo.dto.StaffStatisticsListDto;
import com.tormeria.patient.pojo.dto.StoreStatisticsListDto;
import com.tormeria.patient.pojo.vo.DiseaseStatisticsVO;
import com.tormeria.patient.pojo.vo.StoreStatisticsVO;
import com.tormeria.patient.service.IPatientStatisticsBusiness;

import java.util.List;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

@Service
public class IPatientStatisticsBusinessImpl implements IPatientStatisticsBusiness {

    private static final Logger log = LoggerFactory.getLogger(IPatientStatisticsBusinessImpl.class);

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    @Async
    @Override
    public Future<List<StoreStatisticsListDto>> getAsyncPatientStoreStatistics(StoreStatisticsVO statisticsVO) {
        List<StoreStatisticsListDto> patientStoreStatistics = biPatientInfoDao.getPatientStoreStatistics(statisticsVO);
        // AsyncResult just wraps the list already computed; the Future the caller sees completes
        // when this method finishes on the executor thread.
        return new AsyncResult<>(patientStoreStatistics);
    }

    @Async
    @Override
    public Future<List<StaffStatisticsListDto>> getAsyncPatientStaffStatistics(StoreStatisticsVO statisticsVO) {
        // Staff figures take the same store filter object as the store query.
        List<StaffStatisticsListDto> staffStatistics = biPatientInfoDao.getPatientStaffStatistics(statisticsVO);
        return new AsyncResult<>(staffStatistics);
    }

    @Async
    @Override
    public Future<List<DiseaseStatisticsListDto>> getAsyncPatientDiseaseStatistics(DiseaseStatisticsVO diseaseStatisticsVO) {
        List<DiseaseStatisticsListDto> diseaseStatistics = biPatientInfoDao.getPatientDiseaseStatistics(diseaseStatisticsVO);
        return new AsyncResult<>(diseaseStatistics);
    }
}

package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.DiseaseStatisticsListDto;
import com.tormeria.patient.pojo.dto.StaffStatisticsListDto;
import com.tormeria.patient.pojo.dto.StoreStatisticsListDto;
import com.tormeria.patient.pojo.vo.DiseaseStatisticsVO;
import com.tormeria.patient.pojo.vo.StoreStatisticsVO;

import java.util.List;
import java.util.concurrent.Future;

/**
 * 统计业务方法
 * 为方便管理, 新建一个数据统计的业务类
 *
 */
public interface IPatientStatisticsBusiness {

    /**
     * 统计服务包数量
     *
     * @param businesses
     * @return
     */
    Future<List<StoreStatisticsListDto>> getAsyncPatientStoreStatistics(StoreStatisticsVO businesses);

    /**
     * 统计员工服务包数量
     *
     * @param businesses
     * @return
     */
    Future<List<StaffStatisticsListDto>> getAsyncPatientStaffStatistics(StoreStatisticsVO businesses);

    /**
     * 统计疾病类型
     *
     * @param vo
     * @return
     */
    Future<List<DiseaseStatisticsListDto>> getAsyncPatientDiseaseStatistics(DiseaseStatisticsVO vo);
}

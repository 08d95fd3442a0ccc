package com.tormeria.patient.service.dashboard;

import com.tormeria.patient.pojo.vo.DashboardCommonReqVO;
import com.tormeria.patient.pojo.vo.DashboardDtpDrugReqVO;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationStaticsQo;

/**
 * @Title: 指标管理服务
 */
public interface DashboardService {

    // 1-1 平台会员_人群数据
    Object patientData(String organId, boolean organFlag);

    // 1-2 平台会员_性别分布数据
    Object patientSex(String organId, boolean organFlag);

    // 1-3 平台会员_年龄分布数据
    Object patientAge(String organId, boolean organFlag);

    // 2-1 平台会员_适应症分布数据
    Object patientIndication(String organId, boolean organFlag);

    // 2-2 统方笔数/金额/区域终端数据
    Object hospitalPresData(DashboardCommonReqVO dto);

    // 3-1 创新药销售产品分布
    Object dtpDrugData(DashboardCommonReqVO dto);

    // 3-2 创新药品销量/会员数趋势数据
    Object dtpDrugSaleOrPatientCount(DashboardDtpDrugReqVO dto);

    // 3-3-1 DTP药品会员分布数据
    Object dtpDrugPatientSex(DashboardDtpDrugReqVO dto);

    // 4-1 销售数据销售笔数/金额/跟踪笔数/转化率
    Object saleData(String organId, boolean organFlag);

    // 4-2 门店销售情况数据
    Object saleYesterdayStoreData(DashboardCommonReqVO dto);

    // 4-3-1 昨日销售品种数量
    Object saleYesterdayDrugData(DashboardCommonReqVO dto);

    // 4-3-2 昨日服务片区数量
    Object saleYesterdayOrgData(DashboardCommonReqVO dto);

    // 服务跟踪数据
    Object followTaskData(String organId, boolean organFlag);

    // 6-1 一级DTO占比统计
    Object kstDtoAnalysis(boolean needAuth, String beginTime, String endTime, Integer organId);

    // 6-2 DTO数据分析
    Object dtoAnalysisList(Integer organId);

    // 6-3 标准化取药数据分析
    Object lsDtoAnalysisList(LsStandardMedicationStaticsQo entity);

}

package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.UpdatePatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.dto.SavePatiFollowTaskResponseDto;
import com.tormeria.patient.pojo.dto.follow.StatisticsFollowDto;
import com.tormeria.patient.pojo.qo.PatientFollowTaskQO;
import com.tormeria.patient.pojo.vo.DrugPurchaseVO;
import com.tormeria.patient.pojo.vo.PatientFollowTaskDetailVO;
import com.tormeria.patient.pojo.vo.follow.CreateMeasuringPatientFollowVO;
import com.tormeria.patient.pojo.vo.follow.DeletePatientFollowVO;
import com.tormeria.patient.pojo.vo.follow.FinishPatientFollowTaskVO;
import com.tormeria.patient.pojo.vo.follow.FollowAssignDoctorQo;
import com.tormeria.patient.pojo.vo.follow.FollowStatisticsVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 患者端：患者随访任务表：业务层
 * 患者随访表
 *
 */
public interface IPatientFollowTaskBusiness {

    /**
     * 更新或插入患者随访任务表
     *
     * @param patientFollowTaskBO
     * @return
     */
    String insertOrUpdatePatientFollowTask(PatientFollowTaskBO patientFollowTaskBO);

    /**
     * 删除患者随访任务表
     *
     * @param id
     * @return
     */
    Integer deletePatientFollowTaskById(Object id);

    /**
     * 根据任务Id
     * 获取患者随访任务表
     *
     * @param id
     * @return
     */
    PatientFollowTaskBO getPatientFollowTaskById(String id);

    /**
     * 获取患者随访任务表分页数据
     *
     * @param pageVO
     * @return
     */
    PageInfo<PatientFollowTaskBO> getPatientFollowTaskList(PageVO pageVO, PatientFollowTaskQO patientFollowTaskQO);

    /**
     * 获取患者随访任务表列表
     *
     * @param qo
     * @return
     */
    PageInfo<PatientFollowTaskBO> getPatientFollowTasksList(PatientFollowTaskQO qo);

    /**
     * 添加或修改患者随访任务
     *
     * @param bo
     * @return
     */
    SavePatiFollowTaskResponseDto saveOrUpdatePatientFollowTask(PatientFollowTaskBO bo);

    /**
     * 获取任务随访详情
     * @param id
     * @param type
     * @return
     */
    PatientFollowTaskDetailVO getPatientFollowTaskDetail(String id, Integer type);

    /**
     *  下载数据
     * @param patientFollowTaskQO
     * @param response
     * @return
     */
    void excelPatientFollowTask(PatientFollowTaskQO patientFollowTaskQO, HttpServletResponse response);

    /**
     * 采购信息
     *
     * @return
     */
    List<DrugPurchaseVO> getPurchaseInfoList(String patientId, Integer pageNo, String orderName, String startTime, String endTime);

    /**
     * 服务包随访转化
     * @param taskBO 随访BO
     */
    void insertBiPatientFollowTask(VisitTasBO taskBO);

    /**
     * 生成测量值患者任务
     * 定时任务跑出来的随访任务
     *
     * @param createMeasuringPatientFollowVO
     */
    void createMeasuringPatientFollow(CreateMeasuringPatientFollowVO createMeasuringPatientFollowVO);

    /**
     * 生成测量值患者任务
     * 商家点击完成随访
     *
     * @param createMeasuringPatientFollowVO
     */
    void createDiseasePatientFollow(CreateMeasuringPatientFollowVO createMeasuringPatientFollowVO);

    /**
     * 患者端小程序删除随访
     *
     * @param deletePatientFollowVO
     */
    void deletePatientFollow(DeletePatientFollowVO deletePatientFollowVO);

    /**
     * 商家点击完成随访
     *
     * @param finishPatientFollowTaskVO
     */
    SavePatiFollowTaskResponseDto finishDiseaseFollowTask(FinishPatientFollowTaskVO finishPatientFollowTaskVO);

    /**
     * 根据时间获得不同随访类型的数据总和
     *
     * @param followStatisticsVO
     * @return
     */
    StatisticsFollowDto statisticsFollowStatistics(FollowStatisticsVO followStatisticsVO);


    /**
     * 下载患者服务包统计excel报表
     *
     * @param followStatisticsVO
     * @param response
     * @return
     */
    void excelstatisticsFollowStatistics(FollowStatisticsVO followStatisticsVO, HttpServletResponse response);

    /**
     * 患者随访分配人员
     * @param assignTaskVO
     * @return
     */
    boolean assignAccount(FollowAssignDoctorQo assignTaskVO);


    /**
     * 修改随访任务内容
     * @param updatePatientFollowTaskBO
     * @return
     */
    String updatePatientFollowTask(UpdatePatientFollowTaskBO updatePatientFollowTaskBO);
}

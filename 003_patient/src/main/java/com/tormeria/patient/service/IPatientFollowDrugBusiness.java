package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientFollowDrugBO;
import com.tormeria.patient.pojo.dto.PatientFollowDrugDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.vo.follow.FollowDrugDeleteVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugExportVo;
import com.tormeria.patient.pojo.vo.follow.FollowDrugInsertVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugUpdateSwitchVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 患者端：随访药品商品表：业务层
 *
 */
public interface IPatientFollowDrugBusiness {

    /**
     * 更新或插入随访药品商品表
     *
     * @param patientFollowDrugBO
     * @return
    */
    Integer updateOrUpdatePatientFollowDrug(PatientFollowDrugBO patientFollowDrugBO);

    /**
     * 获取随访药品商品表
     *
     * @param followDrugVO
     * @return
     */
    PatientFollowDrugBO getPatientFollowDrugById(FollowDrugVO followDrugVO);

    /**
     * 获取随访药品商品表分页数据
     *
     * @param followDrugVO
     * @return
     */
    PageInfo<PatientFollowDrugDto> getPatientFollowDrugList(FollowDrugVO followDrugVO);

    /**
     * 追加随访药品商品表分页数据
     *
     * @param followDrugVO
     * @return
     */
    Integer insertObtainTheListOfFollowUpDrugs(FollowDrugInsertVO followDrugVO);

    /**
     * 删除随访药品商品表
     * @param followDrugDeleteVO 删除参数
     * @return 结果
     */
    Integer deleteObtainTheListOfFollowUpDrugs(FollowDrugDeleteVO followDrugDeleteVO);

    /**
     * 修改随访药品开关
     * @param followDrugVO 药品参数
     * @return 结果
     */
    Integer followDrugUpdateSwitch(FollowDrugUpdateSwitchVO followDrugVO);


    /**
     * 下载随访药品模板
     * @param response response
     */
    void downloadDtpFollowDrug(HttpServletResponse response);

    /**
     * 上传随访药品
     *   上传顺序
     * @param standardDrugQos 随访药品列表
     * @return 上传的随访药品
     */
    ImportColdChainDto importDtpFollowDrug(List<FollowDrugExportVo> standardDrugQos, String ownerPin, HttpServletResponse response);

    /**
     * 下载随访药品错误对账清单
     * @param ownerPin 商户号
     * @param response 返回前台信息
     */
    void downloadFailDtpFollowDrug(String ownerPin, HttpServletResponse response);
}

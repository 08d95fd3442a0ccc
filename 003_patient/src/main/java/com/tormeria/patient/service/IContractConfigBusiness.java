package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.tormeria.patient.pojo.dto.ContractConfigAppletDetailDto;
import com.tormeria.patient.pojo.dto.ContractConfigAppletListDto;
import com.tormeria.patient.pojo.dto.ManagerContractDetailDto;
import com.tormeria.patient.pojo.dto.ManagerContractListDto;
import com.tormeria.patient.pojo.dto.ManagerContractSignRecordDto;
import com.tormeria.patient.pojo.dto.contract.ContractStatisticsByNameDto;
import com.tormeria.patient.pojo.qo.ContractConfigQO;
import com.tormeria.patient.pojo.vo.ContractConfigVO;
import com.tormeria.patient.pojo.vo.ContractStatisticsConditionVo;
import com.tormeria.patient.pojo.vo.ManagerContractListVo;
import com.tormeria.patient.pojo.vo.ManagerContractSignRecordVo;
import com.tormeria.patient.pojo.vo.SaveContractConfigVo;
import com.tormeria.patient.pojo.vo.SignContractConfigVO;
import com.tormeria.patient.pojo.vo.UpdateContractStatusVo;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 描述: 合同主体表业务层接口
 */
public interface IContractConfigBusiness {

    /**
     * 描述: 新增合同主体表
     */
    Long insertOrUpdateContractConfig(ContractConfigBO contractConfigBO);

    /**
     * 描述: 根据ID逻辑删除合同主体表
     */
    Integer deleteContractConfigById(Object primaryKey);

    /**
     * 描述: 根据id获取合同主体表
     */
    ContractConfigBO getContractConfigById(Long id);

    /**
     * 描述: 获取合同主体表列表,分页
     */
    PageInfo<ContractConfigBO> getContractConfigList(PageVO pageVO, ContractConfigQO contractConfigQO);

    /**
     * 描述: 小程序获取合同主体表列表
     */
    List<ContractConfigAppletListDto> getContractConfigAppletList(ContractConfigVO contractConfigVO);

    /**
     * 保存
     * 
     * @param saveContractConfigVo 请求对象
     * @return 保存后的ID
     */
    BaseResponse<String> save(SaveContractConfigVo saveContractConfigVo);

    /**
     * 小程序获取合同主体表列表
     * @param contractConfigVO
     * @return
     */
    PageInfo<ContractConfigAppletListDto> getContractConfigAppletListByMy(ContractConfigVO contractConfigVO);

    /**
     * 获取合同详情
     * @param contractConfigVO 病人（非病人病人id为空）、合同ID
     * @return
     */
    ContractConfigAppletDetailDto getContractConfigAppletDetail(ContractConfigVO contractConfigVO);

    /**
     * 小程序我的 获取合同详情
     * @param contractConfigVO 病人、合同ID
     * @return
     */
    ContractConfigAppletDetailDto getContractConfigAppletDetailByMy(ContractConfigVO contractConfigVO);

    /**
     * 签约合同
     * @param signContractConfigVO
     * @return 合同ID
     */
    String signContract(SignContractConfigVO signContractConfigVO);

    /**
     * 后台---获取合同列表
     * @param managerContractListVo
     * @return
     */
    BaseResponse<PageInfo<ManagerContractListDto>> getContractList(ManagerContractListVo managerContractListVo);

    /**
     * 获取合同详情
     * @param id 合同id
     * @return
     */
    BaseResponse<ManagerContractDetailDto> getManagerDetail(Long id);

    /**
     * 修改合同状态
     * @param updateContractStatusVo
     * @return
     */
    BaseResponse<String> updateContractStatus(UpdateContractStatusVo updateContractStatusVo);

    /**
     *
     * 签约记录
     *
     * @param managerContractSignRecordVo
     * @return
     */
    BaseResponse<PageInfo<ManagerContractSignRecordDto>> getContractSignRecord(ManagerContractSignRecordVo managerContractSignRecordVo);

    /**
     *
     * 签约记录Excel导出
     *
     * @param managerContractSignRecordVo
     * @param response
     */
    void downloadSignRecord(ManagerContractSignRecordVo managerContractSignRecordVo, HttpServletResponse response);

    /**
     * 按名称统计
     * @param contractStatisticsConditionVo 查询对象
     * @return 统计
     */
    PageInfo<ContractStatisticsByNameDto> getStatisticsByContractName(ContractStatisticsConditionVo contractStatisticsConditionVo);

    /**
     * 按名称统计导出
     * @param contractStatisticsConditionVo 查询对象
     * @param response 响应对象
     */
    void downExcelBySignContract(ContractStatisticsConditionVo contractStatisticsConditionVo, HttpServletResponse response);
}

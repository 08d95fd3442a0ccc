/*
 * MyBatis mapper for cold chain deliveries, their drug links, temperature data and
 * per-pharmaceutical configuration. Reads go from the delivery lists to a detail and its drug
 * rows; writes cover status, patient shipping data, sales-order payment state, new deliveries and
 * their drug links. selectColdChainInfoById counts rows for the same ColdChainStatusCondtionDto
 * that updateColdChainDeliverStatus takes, so a caller can check the count before updating. Update
 * methods that return Integer give the affected-row count from MyBatis.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.dto.cold.ColdChainDeliverDetailVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainDetailConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainDrugDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainOrderQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainPatientInfoDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryRecordVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryTemperatureDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainStatusCondtionDto;
import com.tormeria.patient.pojo.dto.cold.ColdDeliverTemperatureConditionDto;
import com.tormeria.patient.pojo.dto.cold.UpdateColdChainInfoDto;
import com.tormeria.patient.pojo.model.ColdChainConfig;
import com.tormeria.patient.pojo.model.ColdChainDrugRegDo;
import com.tormeria.patient.pojo.model.ColdChainInfoDo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 冷链信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface BiColdChainDao {

    /**
     * Both list queries take the same ColdChainQueryConditionDto and return ColdChainQueryRecordVo
     * rows; they differ only in the mapped statement each id resolves to.
     */
    List<ColdChainQueryRecordVo> queryColdChainDeliverList(ColdChainQueryConditionDto conditionDto);

    List<ColdChainQueryRecordVo> queryColdChainDeliverListPr(ColdChainQueryConditionDto conditionDto);

    /**
     * Returns a single object, so MyBatis raises TooManyResultsException if the condition matches
     * more than one row.
     */
    ColdChainDeliverDetailVo getColdChainDeliverDetail(ColdChainDetailConditionDto conditionDto);

    /**
     * 根据ID查询冷链信息
     * @param id
     * @return
     */
    ColdChainInfoDo getColdChainDeliverById(Long id);

    /**
     * 根据冷链信息ID查询冷链药品数据
     * @param conditionDto
     * @return
     */
    List<ColdChainDrugDto> getColdChainDrugInfoById(ColdChainDetailConditionDto conditionDto);

    /**
     * 查询需要修改状态的ID个数
     * @param statusCondtionDto
     * @return
     */
    Integer selectColdChainInfoById(ColdChainStatusCondtionDto statusCondtionDto);

    /**
     * 修改冷链信息的状态
     * @param statusCondtionDto
     * @return
     */
    Integer updateColdChainDeliverStatus(ColdChainStatusCondtionDto statusCondtionDto);

    /**
     * 修改患者的寄件信息
     * @param patientInfoDto
     */
    Integer updateColdChainPatientInfo(ColdChainPatientInfoDto patientInfoDto);

    /**
     * 修改冷链的信息
     * @param updateColdChainInfoDto
     * @return
     */
    Integer updateColdChainInfo(UpdateColdChainInfoDto updateColdChainInfoDto);

    /**
     * 查询冷链任务最大和最低温度
     * @param conditionDto
     * @return
     */
    ColdChainQueryTemperatureDto queryDeliverTemperatureInfo(ColdDeliverTemperatureConditionDto conditionDto);

    /**
     * 根据售药机订单号查询冷链订单数量
     * @param conditionDto
     * @return
     */
    Integer queryColdChainSalesOrderNo(ColdChainOrderQueryConditionDto conditionDto);

    /**
     * 根据售药机订单的支付状态修改冷链信息
     * @param conditionDto
     */
    Integer updateColdChainSalesOrderNo(ColdChainOrderQueryConditionDto conditionDto);

    /**
     * 新增冷链运输单
     * @param coldChainInfoDo
     */
    Integer insertColdChainInfo(ColdChainInfoDo coldChainInfoDo);

    /**
     * 批量新增冷链运输单和药品信息的关联关系
     * @param drugRegList
     */
    void batchInsertColdChainAndDrugInfo(@Param("list") List<ColdChainDrugRegDo> drugRegList);

    /**
     * Returns a list of ColdChainQueryTemperatureDto for one coldChainId, whereas
     * queryDeliverTemperatureInfo returns a single such object for its condition.
     */
    List<ColdChainQueryTemperatureDto> queryLatAndLongInfoById(@Param("coldChainId") Long coldChainId);

    /**
     * Configuration is read by pharmaceuticalId as a list, while updateColdChainConfig writes back
     * one ColdChainConfig per call and returns no count.
     */
    List<ColdChainConfig> readColdChainConfig(@Param("pharmaceuticalId") String pharmaceuticalId);

    void updateColdChainConfig(ColdChainConfig coldChainConfig);
}

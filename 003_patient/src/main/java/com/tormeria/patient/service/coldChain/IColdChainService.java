/*
 * Declares cold-chain delivery operations: entering delivery records and their patient details,
 * updating them and linking them to sale orders, paged listing with a spreadsheet download, detail
 * and status changes, temperature and anomaly lookups, and per-organization delivery
 * configuration. Paged lists come back as a PageHelper PageInfo, while downloadColdChainList
 * writes its file into the supplied HttpServletResponse instead of returning it. The same
 * ColdChainQueryConditionDto drives both list queries and the download, so a filter added to it
 * affects all three.
 */
package com.tormeria.patient.service.coldChain;

import com.tormeria.patient.pojo.dto.cold.ColdChainConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainDeliverDetailVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainDetailConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainOrderQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainPatientInfoDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryRecordVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryTemperatureDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainStatusCondtionDto;
import com.tormeria.patient.pojo.dto.cold.ColdDeliverTemperatureConditionDto;
import com.tormeria.patient.pojo.dto.cold.UpdateColdChainInfoDto;
import com.tormeria.patient.pojo.model.ColdChainConfig;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * queryColdChainDeliverList and queryColdChainDeliverListPr share both their input and result
 * types, so any difference between them lies in the implementation. Order links have two entry
 * points: updateColdChainAndOrderRelation returns nothing, while saveColdChainAndOrderRelation
 * reports success as a Boolean, as updateColdChainDeliverStatus also does. readColdChainConfig
 * takes an organization code and returns a list of ColdChainConfig rows, and updateColdChainConfig
 * edits one row at a time. driving takes the raw HttpServletRequest and returns an untyped Object.
 */
public interface IColdChainService {
    /**
     * 冷链配送订单录入
     *
     * @param coldChainConditionDto
     */
    Long saveColdChainInfo(ColdChainConditionDto coldChainConditionDto);

    /**
     * 添加冷链配送患者信息
     * @param coldChainPatientInfoDto
     */
    void addPatientInfo(ColdChainPatientInfoDto coldChainPatientInfoDto);

    /**
     * 更新冷链配送订单信息
     *
     * @param updateColdChainInfoDto
     */
    void updateColdChainAndOrderRelation(UpdateColdChainInfoDto updateColdChainInfoDto);

    /**
     * 根据配送单号/轨迹号/ENS单号/关键字 查询冷链配送记录
     *
     * @param coldChainQueryConditionDto
     * @return
     */
    PageInfo<ColdChainQueryRecordVo> queryColdChainDeliverList(ColdChainQueryConditionDto coldChainQueryConditionDto);

    /**
     * 根据配送单号/轨迹号/ENS单号/关键字 查询冷链配送记录
     * @param coldChainQueryConditionDto
     * @return
     */
    PageInfo<ColdChainQueryRecordVo> queryColdChainDeliverListPr(ColdChainQueryConditionDto coldChainQueryConditionDto);

    /**
     * 根据ens单号查询冷链配送单详情
     * @param coldChainDetailConditionDto
     * @return
     */
    ColdChainDeliverDetailVo getColdChainDeliverDetail(ColdChainDetailConditionDto coldChainDetailConditionDto);

    /**
     * 更新冷链配送单状态
     * @param coldChainStatusCondtionDto
     * @return
     */
    Boolean updateColdChainDeliverStatus(ColdChainStatusCondtionDto coldChainStatusCondtionDto);

    /**
     * 冷链温度查询及异常记录查询
     * @param coldDeliverTemperatureConditionDto
     * @return
     */
    ColdChainQueryTemperatureDto queryDeliverTemperatureInfo(ColdDeliverTemperatureConditionDto coldDeliverTemperatureConditionDto);

    /**
     * 修改售卖单关联的冷链配送单id
     * @param coldChainOrderQueryConditionDto 售卖单关联的冷链配送单id
     * @return Boolean true:成功，false:失败
     */
    Boolean saveColdChainAndOrderRelation(ColdChainOrderQueryConditionDto coldChainOrderQueryConditionDto);

    /**
     * 冷链记录下载表格
     *
     * @param coldChainQueryConditionDto
     * @param response
     */
    void downloadColdChainList(ColdChainQueryConditionDto coldChainQueryConditionDto, HttpServletResponse response);

    /**
     * 获取冷链+配送的配置信息
     *
     * @param orgCode 机构code
     * @return List
     */
    List<ColdChainConfig> readColdChainConfig(String orgCode);

    /**
     * 编辑冷链+配送信息
     *
     * @param coldChainConfig form表单
     */
    void updateColdChainConfig(ColdChainConfig coldChainConfig);

    /**
     * 驾培
     *
     * @param request
     */
    Object driving(HttpServletRequest request);
}

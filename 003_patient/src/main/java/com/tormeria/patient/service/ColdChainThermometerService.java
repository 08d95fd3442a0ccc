/*
 * Declares the cold-chain thermometer contract with the same shape as the box and raft services:
 * insert, update and delete returning BaseResponse<String>, a paged search, a bulk import and two
 * downloads.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.ColdChainThermometer;
import com.tormeria.patient.pojo.vo.cold.AddColdChainThermometerVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainThermometerVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainThermometerVO;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ColdChainThermometerService {

    BaseResponse<String> insert(AddColdChainThermometerVO addColdChainThermometerVO);

    /**
     * Takes a primitive long, so no null id can reach it, unlike the Long taken by the box and
     * raft services.
     */
    BaseResponse<String> delete(long l, String userId);

    BaseResponse<String> update(AddColdChainThermometerVO addColdChainThermometerVO);

    /**
     * The parameter is named exactly like its type, GetColdChainThermometerVO.
     */
    BaseResponse<PageInfo<ColdChainThermometer>> getBox(GetColdChainThermometerVO GetColdChainThermometerVO);

    BaseResponse<ImportColdChainDto> addAll(List<ImpColdChainThermometerVO> impColdChainThermometerVO, String userId,HttpServletResponse response) throws IOException;

    void downloadBox(HttpServletResponse response) throws IOException;

    void downloadFailBox(String fileName, HttpServletResponse response) throws IOException;
}

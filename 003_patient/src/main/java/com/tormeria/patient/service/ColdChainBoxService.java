/*
 * Declares the cold-chain box contract: insert, update and delete each answer with a
 * BaseResponse<String>, plus a paged search, a bulk import of parsed rows that also receives the
 * servlet response, and template and failure-file downloads.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.ColdChainBox;
import com.tormeria.patient.pojo.vo.cold.AddColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainBoxVO;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ColdChainBoxService {

    BaseResponse<String> insert(AddColdChainBoxVO coldChainBoxVO);

    BaseResponse<String> delete(Long id, String userId);

    BaseResponse<String> update(AddColdChainBoxVO coldChainBoxVO);

    /**
     * The only method here that returns the entity unwrapped, and it takes an int id where delete
     * takes a Long.
     */
    ColdChainBox load(int id);

    BaseResponse<PageInfo<ColdChainBox>> getBox(GetColdChainBoxVO coldChainBoxVO);

    BaseResponse<ImportColdChainDto> addAll(List<ImpColdChainBoxVO> impColdChainBoxVO, String userId, HttpServletResponse response) throws IOException;

    void downloadBox(HttpServletResponse response) throws IOException;

    void downloadFailBox(String fileName, HttpServletResponse response) throws IOException;
}

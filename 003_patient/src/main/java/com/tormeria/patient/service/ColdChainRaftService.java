/*
 * Declares the cold-chain raft contract, matching the box service except that it has no
 * single-record load: insert, update and delete each answer with BaseResponse<String>, plus paged
 * search, bulk import and downloads.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.ColdChainRaft;
import com.tormeria.patient.pojo.vo.cold.AddColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainRaftVO;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ColdChainRaftService{

    BaseResponse<String> insert(AddColdChainRaftVO coldChainRaftVO);

    BaseResponse<String> delete(Long id, String userId);

    BaseResponse<String> update(AddColdChainRaftVO coldChainRaftVO);

    /**
     * Named getBox, yet it pages ColdChainRaft rows filtered by a GetColdChainRaftVO.
     */
    BaseResponse<PageInfo<ColdChainRaft>> getBox(GetColdChainRaftVO coldChainBoxVO);

    BaseResponse<ImportColdChainDto> addAll(List<ImpColdChainRaftVO> impColdChainBoxVO, String userId, HttpServletResponse response) throws IOException;

    void downloadBox(HttpServletResponse response) throws IOException;

    /**
     * Takes the failure file's name, and can throw IOException like the other download.
     */
    void downloadFailBox(String fileName, HttpServletResponse response) throws IOException;
}

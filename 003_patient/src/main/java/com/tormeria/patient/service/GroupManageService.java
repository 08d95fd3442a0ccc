/*
 * Declares group management: one call covers both create and update, plus a multi-condition
 * search, removal and listing of drugs linked to a group, and a template download.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.model.GroupDrugLinkInfo;
import com.tormeria.patient.pojo.vo.GroupManageInfoReqVo;
import com.tormeria.patient.pojo.vo.QueryGroupDrugLinkReqVo;
import com.tormeria.patient.pojo.vo.QueryGroupManageInfoReqVo;

import javax.servlet.http.HttpServletResponse;

/**
 * Every method except the download returns a raw BaseResponse with no generic type, so callers
 * must cast the payload themselves.
 */
public interface GroupManageService {
    /**
     * 编辑或更新分组
     * @param groupManageInfoReqVo
     * @return
     */
    BaseResponse operate(GroupManageInfoReqVo groupManageInfoReqVo);

    /**
     * 根据多条件分组查询
     * @param queryGroupManageInfoReqVo
     * @return
     */
    BaseResponse select(QueryGroupManageInfoReqVo queryGroupManageInfoReqVo);

    /**
     * 删除分组药品
     * @param groupDrugLinkInfo
     * @return
     */
    BaseResponse delgroupdrug(GroupDrugLinkInfo groupDrugLinkInfo);

    /**
     * 查询分组里已关联的药品
     * @param queryGroupDrugLinkReqVo
     * @return
     */
    BaseResponse querygroupdrug(QueryGroupDrugLinkReqVo queryGroupDrugLinkReqVo);

    /**
     * 下载模版
     * @param response
     */
    void downloadDrugTemplate(HttpServletResponse response);
}

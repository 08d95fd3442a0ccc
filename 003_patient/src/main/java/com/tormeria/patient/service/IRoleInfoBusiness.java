/*
 * Declares role operations in two styles. Id-based methods delete and fetch a single RoleInfo,
 * list roles in pages, or list roles for a RoleInfoVO. Request/response-object methods save,
 * detail and delete wrap their answers in BaseResponse.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.RoleInfoBO;
import com.tormeria.patient.pojo.dto.RoleInfoDto;
import com.tormeria.patient.pojo.qo.RoleInfoQO;
import com.tormeria.patient.pojo.vo.RoleInfoVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.role.RoleDeleteReqVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailReqVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailRespVO;
import com.tormeria.patient.pojo.vo.role.RoleSaveReqVO;
import com.tormeria.patient.pojo.vo.role.RoleSaveRespVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * No insert-or-update by BO is declared, so creation goes through save. Deletion exists twice:
 * deleteRoleInfoById takes an untyped Object id and returns Integer, while delete takes a
 * RoleDeleteReqVO and returns BaseResponse. A lookup by id takes a String.
 */
public interface IRoleInfoBusiness {


    /**
     * 根据id删除一条RoleInfo数据
     *
     * @param id
     * @return
     */
    Integer deleteRoleInfoById(Object id);

    /**
     * 根据id查询一条RoleInfo数据
     *
     * @param id
     * @return
     */
    RoleInfoBO getRoleInfoById(String  id);

    /**
     * 获取角色信息
     * @param roleInfoVO
     * @return
     */
    List<RoleInfoDto> roleBySelf(RoleInfoVO roleInfoVO);

    /**
     * 分页查询RoleInfo列表
     *
     * @param pageVO
     * @param roleInfoQO
     * @return
     */
    PageInfo<RoleInfoBO> getRoleInfoList(PageVO pageVO, RoleInfoQO roleInfoQO);

    /**
     * 新增
     *
     * @param request
     * @return
     */
    BaseResponse<RoleSaveRespVO> save(RoleSaveReqVO request);

    /**
     * 详情
     *
     * @param request
     * @return
     */
    BaseResponse<RoleDetailRespVO> detail(RoleDetailReqVO request);

    /**
     * 删除
     *
     * @param request
     * @return
     */
    BaseResponse<Object> delete(RoleDeleteReqVO request);
}

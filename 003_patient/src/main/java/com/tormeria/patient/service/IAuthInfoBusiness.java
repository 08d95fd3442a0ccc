package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.tormeria.patient.pojo.dto.AuthInfoDto;
import com.tormeria.patient.pojo.qo.AuthInfoQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailReqVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Ids come in three forms: getAuthInfoById takes Long, deleteAuthInfoById takes Object, and both
 * tree queries take String. Callers must convert to whichever form each method expects.
 */
public interface IAuthInfoBusiness {

    /**
     * 插入权限
     *
     * @param authInfoBO
     * @return
     */
    Integer insertOrUpdateAuthInfo(AuthInfoBO authInfoBO);

    /**
     * 删除权限
     *
     * @param id
     * @return
     */
    Integer deleteAuthInfoById(Object id);

    /**
     * 获取权限
     *
     * @param id
     * @return
     */
    AuthInfoBO getAuthInfoById(Long id);

    /**
     * 获取权限树
     *
     * @param pid
     */
    List<AuthInfoDto> getAuthListByRoleId(String pid);

    /**
     * 获取权限树
     *
     * @param pid
     */
    List<AuthInfoDto> getAuthListByUserId(String pid);

    /**
     * 获取分页权限
     *
     * @param pageVO
     * @param authInfoQO
     * @return
     */
    PageInfo<AuthInfoBO> getAuthInfoList(PageVO pageVO, AuthInfoQO authInfoQO);

    /**
     * 获取所有权限列表
     *
     * @return
     */
    List<AuthInfoDto> getAllAuthInfo(RoleDetailReqVO roleDetailReqVO);
}

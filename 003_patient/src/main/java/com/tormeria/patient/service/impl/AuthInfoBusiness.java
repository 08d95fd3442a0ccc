/*
 * Maintains permission records and serves them as trees. Writes go through insertOrUpdateAuthInfo
 * and deleteAuthInfoById, and flat queries return records directly or as a PageHelper page. The
 * role, user and all-permissions queries fetch a flat list and pass it to getAuthInfoDTOS. That
 * method takes the items whose parentId is 0 as roots, and covert recursively attaches, under each
 * node, every item whose parentId equals that node's id. getAllAuthInfo first decides whether a
 * fixed set of ids is excluded, based on whether the role is a default role.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiAuthInfoDao;
import com.tormeria.patient.dao.BiRoleInfoDao;
import com.tormeria.patient.dao.BiUserRoleRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.tormeria.patient.pojo.bo.RoleInfoBO;
import com.tormeria.patient.pojo.dto.AuthInfoDto;
import com.tormeria.patient.pojo.qo.AuthInfoQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailReqVO;
import com.tormeria.patient.service.IAuthInfoBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 权限服务
 *
 */
@Service("iAuthInfoBusiness")
public class AuthInfoBusiness implements IAuthInfoBusiness {

    private static final Logger log = LoggerFactory.getLogger(AuthInfoBusiness.class);

    @Autowired
    private BiAuthInfoDao biAuthInfoDao;

    @Autowired
    private BiUserRoleRegDao biUserRoleRegDao;

    @Autowired
    private BiRoleInfoDao biRoleInfoDao;

    private static final Integer ZERO = 0;

    /**
     * 新增或修改权限
     *
     * @param bo 权限
     * @return 权限表主键
     */
    @Override
    public Integer insertOrUpdateAuthInfo(AuthInfoBO bo) {
        Integer id;
        // A null or zero id means create; the returned id is read back from the same bean after
        // insert, so it is whatever the insert leaves in it.
        if (bo.getAuthInfoId()==null||bo.getAuthInfoId()==0L) {
            biAuthInfoDao.insert(bo);
            id = bo.getAuthInfoId();
        }else{
            // The id must match an existing row.
            AuthInfoBO selectBo = biAuthInfoDao.getAuthInfoByPid(bo.getAuthInfoId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}","权限表记录不存在");
                throw new BusinessException("权限表记录不存在");
            }
            // Spring's copyProperties copies every readable property, nulls included, so a field
            // left null in the request overwrites the stored value.
            BeanUtils.copyProperties(bo,selectBo);
            biAuthInfoDao.updateByPrimaryKey(selectBo);
            id=selectBo.getAuthInfoId();
        }
        return id;
    }

    /**
     * 权限表删除
     *
     * @param authInfoId 权限表Id
     * @return 是否成功
     */
    @Override
    public Integer deleteAuthInfoById(Object authInfoId) {
        // Only null is rejected; any other value is passed unchanged to the delete, and its result
        // is returned.
        if (authInfoId==null) {
            log.error("校验失败:{}" ,"权限表Id不能为Null");
            throw new BusinessException("权限表Id不能为Null");
        }
        Integer ret=biAuthInfoDao.deleteByPrimaryKey(authInfoId);
        return ret;
    }

    /**
     * 通过Id查询权限表对象
     *
     * @param authInfoId 权限表ID
     * @return 权限表对象
     */
    @Override
    public AuthInfoBO getAuthInfoById(Long authInfoId) {
        AuthInfoBO authInfoBO=biAuthInfoDao.getAuthInfoByPid(authInfoId);
        return authInfoBO;
    }

    /**
     * 根据用户角色id查询权限数据
     * @param roleId
     * @return
     */
    @Override
    public List<AuthInfoDto> getAuthListByRoleId(String roleId){
        List<AuthInfoBO> authInfoList = biAuthInfoDao.getAuthListByRoleId(roleId);
        return  getAuthInfoDTOS(authInfoList);
    }

    /**
     * 根据用户id查询权限数据
     * @param userId
     * @return
     */
    @Override
    public List<AuthInfoDto> getAuthListByUserId(String userId) {
        List<AuthInfoBO> authInfoList = biAuthInfoDao.getAuthListByUserId(userId);
        return  getAuthInfoDTOS(authInfoList);
    }

    /**
     * 分页查询
     * @param authInfoQO
     * @return
     */
    @Override
    public PageInfo<AuthInfoBO> getAuthInfoList(PageVO pageVO, AuthInfoQO authInfoQO) {
        // PageHelper.startPage applies to the next query on this thread, so it must stay directly
        // before getAuthInfoList. A null pageIndex or pageSize fails on intValue.
        PageHelper.startPage(pageVO.getPageIndex().intValue(),pageVO.getPageSize().intValue());
        List<AuthInfoBO> authInfoBOList = biAuthInfoDao.getAuthInfoList(authInfoQO);
        PageInfo<AuthInfoBO> authInfoBOPageInfo = new PageInfo<>(authInfoBOList);
        return authInfoBOPageInfo;
    }

    @Override
    public List<AuthInfoDto> getAllAuthInfo(RoleDetailReqVO reqVO){
        // 构造请求
        AuthInfoQO authInfoQO = new AuthInfoQO();
        // Only records with status 1 are listed.
        authInfoQO.setStatus(1);
        // 若非默认角色,则排除部分权限
        if (StringUtils.isNotBlank(reqVO.getRoleId())) {
            RoleInfoBO roleInfoBO = biRoleInfoDao.getRoleInfoByPid(reqVO.getRoleId());
            if (Objects.isNull(roleInfoBO) || !Integer.valueOf(1).equals(roleInfoBO.getIsDefault())) {
                authInfoQO.setNoList("12,21,22");
            }
        } else {
            authInfoQO.setNoList("12,21,22");
        }
        // 获取信息
        List<AuthInfoBO> authInfoBOList = biAuthInfoDao.getAuthInfoList(authInfoQO);

        return getAuthInfoDTOS(authInfoBOList);
    }


    /**
     * Only parentId 0 items become roots, and children are found by matching ids within this same
     * list, so an item whose parent is absent from the list appears nowhere. For example, with
     * A(id 1, parent 0), B(id 2, parent 1) and C(id 3, parent 9), the result is A with child B,
     * and C is dropped.
     */
    public List<AuthInfoDto> getAuthInfoDTOS(List<AuthInfoBO> authInfoList) {
        List<AuthInfoDto> authInfoDTOS = authInfoList
                .stream()
                .filter(item -> ZERO.equals(item.getParentId()))
                .map(v -> covert(v, authInfoList))
                .collect(Collectors.toList());
        return authInfoDTOS;
    }

    /**
     * Each node rescans the whole list for its children, calling itself for each one. Every item's
     * parentId must be non-null, because equals is called on it.
     */
    private AuthInfoDto covert(AuthInfoBO authInfoEntity, List<AuthInfoBO> authInfoList) {
        AuthInfoDto dto = new AuthInfoDto();
        BeanUtils.copyProperties(authInfoEntity , dto);
        // The DTO's id is named differently from the entity's, so it is set here after the
        // property copy.
        dto.setId(authInfoEntity.getAuthInfoId());
        // A comma-separated path such as "a,b" becomes ["a","b"], and a null or empty path gives
        // an empty list; the list is mutable because it is copied into a new ArrayList.
        dto.setPaths(StringUtils.isNotEmpty(authInfoEntity.getPath()) ? new ArrayList<>(Arrays.asList(authInfoEntity.getPath().split(","))) : new ArrayList<>());

        List<AuthInfoDto> children = authInfoList
                .stream()
                .filter(item -> item.getParentId().equals(authInfoEntity.getAuthInfoId()))
                .map(v -> covert(v, authInfoList))
                .collect(Collectors.toList());
        dto.setAuthList(children);
        return dto;
    }
}

/*
 * Manages roles that are scoped to a pharmaceutical company id. It looks roles up, lists them per
 * page or per user, creates or edits them together with their authority links, shows their detail
 * and deletes them. Save and delete run in transactions. Save finds the company from the
 * operator's account and store, or from the request. It rejects edits to the two default
 * administrator roles and names already used by an active role in the same company. It then
 * replaces the role's authority links by setting the old rows to status 0 and inserting new rows
 * with status 1.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.RoleDefaultEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiRoleAuthRegDao;
import com.tormeria.patient.dao.BiRoleInfoDao;
import com.tormeria.patient.dao.BiUserRoleRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.RoleAuthRegBO;
import com.tormeria.patient.pojo.bo.RoleInfoBO;
import com.tormeria.patient.pojo.bo.UserRoleRegBO;
import com.tormeria.patient.pojo.dto.AuthInfoDto;
import com.tormeria.patient.pojo.dto.RoleInfoDto;
import com.tormeria.patient.pojo.qo.RoleInfoQO;
import com.tormeria.patient.pojo.qo.UserRoleRegQO;
import com.tormeria.patient.pojo.vo.RoleInfoVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.role.RoleDeleteReqVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailReqVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailRespVO;
import com.tormeria.patient.pojo.vo.role.RoleSaveReqVO;
import com.tormeria.patient.pojo.vo.role.RoleSaveRespVO;
import com.tormeria.patient.service.IAccountInfoBusiness;
import com.tormeria.patient.service.IAuthInfoBusiness;
import com.tormeria.patient.service.IRoleInfoBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

import static com.tormeria.patient.utils.TransactionUtil.runAfterCommit;

/**
 * <p>
 * 角色信息主表 服务实现类
 * </p>
 *
 */
@Service
public class RoleInfoBusiness implements IRoleInfoBusiness {
    private static final Logger log = LoggerFactory.getLogger(RoleInfoBusiness.class);

    @Autowired
    private BiRoleInfoDao biRoleInfoDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private BiRoleAuthRegDao biRoleAuthRegDao;

    @Autowired
    private IAuthInfoBusiness iAuthInfoBusiness;

    @Autowired
    private BiUserRoleRegDao biUserRoleRegDao;

    @Autowired
    private IAccountInfoBusiness  iAccountInfoBusiness;

    /**
     * Pool on which save clears the cached logins of users bound to an edited role, away from the
     * request thread.
     */
    @Autowired
    private ThreadPoolTaskExecutor threadPoolExecutor;

    /**
     * Removes the row by primary key through the DAO and returns the DAO's result. The delete
     * method, by contrast, only sets status 0, and it checks bindings and the default flag first.
     * A null id is rejected with code "-1".
     */
    @Override
    public Integer deleteRoleInfoById(Object roleInfoId) {
        if (roleInfoId == null) {
            log.error("校验失败:{}","角色信息主表Id不能为Null");
            throw new BusinessException("-1", "角色信息主表Id不能为Null");
        }

        Integer ret = biRoleInfoDao.deleteByPrimaryKey(roleInfoId);
        return ret;
    }

    /**
     * Returns the DAO's row for the id as it is, with no status check, so inactive roles come back
     * too.
     */
    @Override
    public RoleInfoBO getRoleInfoById(String roleInfoId) {
        RoleInfoBO roleInfoBO = biRoleInfoDao.getRoleInfoByPid(roleInfoId);
        return roleInfoBO;
    }

    /**
     * 查询自己创建的角色列表
     *
     * @param roleInfoVO
     * @return
     */
    @Override
    public List<RoleInfoDto> roleBySelf(RoleInfoVO roleInfoVO) {
        log.info("调用了查询平台新建成员的角色列表");

        if (ObjectUtils.isEmpty(roleInfoVO) || StringUtils.isEmpty(roleInfoVO.getUserId())) {
            throw new BusinessException("请输入用户id");
        }
        // The query always filters by user id. The company filter is added only when a store id is
        // given and that store is found, so an unknown store id falls back to the user-only
        // filter.
        RoleInfoQO roleInfoQO = new RoleInfoQO();
        roleInfoQO.setUserId(roleInfoVO.getUserId());
        if (StringUtils.isNotEmpty(roleInfoVO.getStoreId())) {
            PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreByPid(roleInfoVO.getStoreId());
            //非平台账户
            if (Objects.nonNull(patientStoreBO)) {
                roleInfoQO.setPharmaceuticalCompanyId(patientStoreBO.getPharmaceuticalCompanyId());
            }
        }
        List<RoleInfoBO> allRoleInfo = biRoleInfoDao.getRoleListBySelfRole(roleInfoQO);

        return RoleInfoDto.toDtoListFromList(allRoleInfo);
    }

    @Override
    public PageInfo<RoleInfoBO> getRoleInfoList(PageVO pageVO,RoleInfoQO roleInfoQO) {
        // PageHelper applies the page to the next query run on this thread, so startPage must stay
        // directly before getRoleInfoList. PageInfo then reads the totals from that paged list.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<RoleInfoBO> roleInfoBOList = biRoleInfoDao.getRoleInfoList(roleInfoQO);
        PageInfo<RoleInfoBO> roleInfoBOPageInfo = new PageInfo<RoleInfoBO>(roleInfoBOList);
        return roleInfoBOPageInfo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<RoleSaveRespVO> save(RoleSaveReqVO roleSaveReqVO) {
        log.info("调用了保存角色接口roleSaveReqVO:{}", JSON.toJSONString(roleSaveReqVO));
        if (Objects.isNull(roleSaveReqVO) || StringUtils.isBlank(roleSaveReqVO.getRoleName())) {
            throw new BusinessException("参数错误");
        }

        // With a user id, the company comes from the operator: the account must exist with status
        // 1, its store must exist, and the store's company id is used. Without a user id, the
        // request's pharmaceuticalId is required.
        String pharmaceuticalId = "";
        if (StringUtils.isNotBlank(roleSaveReqVO.getUserId())) {
            AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(roleSaveReqVO.getUserId());
            if (Objects.isNull(accountInfoBO) || !Integer.valueOf(1).equals(accountInfoBO.getStatus())) {
                throw new BusinessException("账号不存在");
            }

            PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreByPid(accountInfoBO.getStoreId());
            if (Objects.isNull(patientStoreBO)) {
                throw new BusinessException("药房不存在");
            }
            //新增默认设置为操作人的
            pharmaceuticalId = patientStoreBO.getPharmaceuticalCompanyId();
        } else {
            if (StringUtils.isBlank(roleSaveReqVO.getPharmaceuticalId())) {
                throw new BusinessException("参数错误");
            } else {
                pharmaceuticalId = roleSaveReqVO.getPharmaceuticalId();
            }
        }

        RoleInfoBO updateRoleInfoEntity = null;
        // A non-empty role id means an edit. The role must exist and must not carry either default
        // administrator flag.
        if (StringUtils.isNotEmpty(roleSaveReqVO.getRoleId())) {
            updateRoleInfoEntity = biRoleInfoDao.getRoleInfoByPid(roleSaveReqVO.getRoleId());
            if (updateRoleInfoEntity == null) {
                throw new BusinessException("修改的角色不存在");
            }
            if (RoleDefaultEnum.SUPER_ADMINISTRATORS.getValue().equals(updateRoleInfoEntity.getIsDefault()) ||
                    RoleDefaultEnum.NORMAL_ADMINISTRATORS.getValue().equals(updateRoleInfoEntity.getIsDefault())) {
                throw new BusinessException("默认的角色不支持修改");
            }
        }

        RoleInfoQO roleInfoQO = new RoleInfoQO();
        roleInfoQO.setRoleName(roleSaveReqVO.getRoleName());
        //修改用自己的
        roleInfoQO.setPharmaceuticalId(Objects.nonNull(updateRoleInfoEntity) ? updateRoleInfoEntity.getPharmaceuticalId() : pharmaceuticalId);
        roleInfoQO.setStatus(1);
        // The name counts as taken when any active match exists and either this is a create or the
        // first match is another role. For example, renaming role A to "X" while role B is already
        // "X" fails, but saving A under its own name passes because the first match is A itself.
        // Only the first match is compared.
        List<RoleInfoBO> roleInfoBOS = biRoleInfoDao.getRoleInfoList(roleInfoQO);

        //只要不是自己的名字就不能修改
        if (CollectionUtils.isNotEmpty(roleInfoBOS) &&
                (StringUtils.isBlank(roleSaveReqVO.getRoleId()) ||
                        Objects.nonNull(roleInfoBOS.get(0)) && !roleSaveReqVO.getRoleId().equals((roleInfoBOS.get(0).getRoleInfoId())))
        ) {
            throw new BusinessException("角色名称重复");
        }
        RoleInfoBO roleInfoEntity = new RoleInfoBO();
        // Properties with matching names are copied from the request. The id, company id and
        // timestamps are then overwritten below.
        BeanUtils.copyProperties(roleSaveReqVO, roleInfoEntity);

        if (Objects.isNull(updateRoleInfoEntity)) {//新增角色
            // A new role gets a generated id, status 1, both timestamps set to now, and the
            // resolved company id.
            roleInfoEntity.setRoleInfoId(UUIDUtils.getUUID());
            roleInfoEntity.setIsDefault(roleSaveReqVO.getIsDefault());
            roleInfoEntity.setCreateTime(new Date());
            roleInfoEntity.setUpdateTime(new Date());
            roleInfoEntity.setStatus(1);
            roleInfoEntity.setPharmaceuticalId(pharmaceuticalId);
            biRoleInfoDao.insert(roleInfoEntity);
        } else {//修改角色
            roleInfoEntity.setUpdateTime(new Date());
            roleInfoEntity.setDescription(roleSaveReqVO.getDescription());
            // An edit keeps the stored id and company, so the request cannot move a role to
            // another company.
            roleInfoEntity.setPharmaceuticalId(updateRoleInfoEntity.getPharmaceuticalId());
            roleInfoEntity.setRoleInfoId(updateRoleInfoEntity.getRoleInfoId());
            biRoleInfoDao.updateByPrimaryKey(roleInfoEntity);

            //如果是修改角色、必须修改权限关系 修改角色自己关系的状态
            if (roleSaveReqVO.getAuthIds() != null) {
                // A non-null but empty authIds therefore leaves the role with no active authority
                // links. A null authIds leaves the existing links untouched.
                biRoleAuthRegDao.updateStatusByRoleId(roleSaveReqVO.getRoleId(), 0);
            }
        }

        if (CollectionUtils.isNotEmpty(roleSaveReqVO.getAuthIds())) {
            List<RoleAuthRegBO> regEntityList = new ArrayList<>();
            // Each auth id becomes one active link to the entity's id. For a new role this is the
            // generated id, not the request's roleId.
            roleSaveReqVO.getAuthIds().forEach(authId -> {
                RoleAuthRegBO regEntity = new RoleAuthRegBO();
                regEntity.setAuthId(authId);
                regEntity.setCreateTime(new Date());
                regEntity.setUpdateTime(new Date());
                regEntity.setStatus(1);
                regEntity.setRoleId(roleInfoEntity.getRoleInfoId());
                regEntityList.add(regEntity);
            });


            if (CollectionUtils.isNotEmpty(regEntityList)) {
                // The old links of the request's role are set to status 0 again right before the
                // new rows are inserted, so only the new set stays active.
                biRoleAuthRegDao.updateStatusByRoleId(roleSaveReqVO.getRoleId(), 0);
                biRoleAuthRegDao.batchInsertRoleAuthReg(regEntityList);
            }

        }
        if (roleSaveReqVO.getAuthIds() != null) {
            //同步到各自管理的用户
            runAfterCommit(() -> threadPoolExecutor.execute(()->{
                UserRoleRegQO userRoleRegQO = new UserRoleRegQO();
                userRoleRegQO.setStatus(1);
                userRoleRegQO.setRoleId(roleInfoEntity.getRoleInfoId());
                List<UserRoleRegBO> userRoleRegBOS = biUserRoleRegDao.getUserRoleRegList(userRoleRegQO);
                for (UserRoleRegBO userRoleRegBO:userRoleRegBOS) {
                    iAccountInfoBusiness.deleteLoginCache(userRoleRegBO.getUserId());
                }
            }));
        }
        // The response carries the role id, which is the generated one for a create.
        return BaseResponse.success(new RoleSaveRespVO(roleInfoEntity.getRoleInfoId()));
    }

    @Override
    public BaseResponse<RoleDetailRespVO> detail(RoleDetailReqVO roleDetailReqVO) {

        log.info("调用了查询角色详情的接口");

        RoleDetailRespVO roleDetailRespVO = new RoleDetailRespVO();
        // Only active roles (status 1) are shown; a missing or removed role fails.
        RoleInfoBO roleInfoEntity = biRoleInfoDao.getRoleInfoByPid(roleDetailReqVO.getRoleId());
        if (roleInfoEntity == null || !Integer.valueOf(1).equals(roleInfoEntity.getStatus())) {
            throw new BusinessException("角色不存在");
        }
        roleDetailRespVO.setRoleName(roleInfoEntity.getRoleName());
        roleDetailRespVO.setDescription(roleInfoEntity.getDescription());
        roleDetailRespVO.setIsDefault(roleInfoEntity.getIsDefault());

        // The role's authorities are set as the left list only when there is at least one.
        // Otherwise the field keeps its default from the new RoleDetailRespVO.
        List<AuthInfoDto> leftList = iAuthInfoBusiness.getAuthListByRoleId(roleDetailReqVO.getRoleId());
        if (CollectionUtils.isNotEmpty(leftList)) {
            roleDetailRespVO.setLeft(leftList);
        }

        return BaseResponse.success(roleDetailRespVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<Object> delete(RoleDeleteReqVO roleDeleteReqVO) {
        log.info("调用了删除角色的接口");
        // Both the role id and the operator's user id are required, and the operator's account
        // must then exist with status 1.
        if (ObjectUtils.isEmpty(roleDeleteReqVO) || org.apache.commons.lang.StringUtils.isEmpty(roleDeleteReqVO.getRoleId())) {
            throw new BusinessException("请输入角色id");
        }
        if (Objects.isNull(roleDeleteReqVO.getUserId())){
            throw new BusinessException("请输入用户id");
        }
        //先判断用户状态
        AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByPid(roleDeleteReqVO.getUserId());
        if (Objects.isNull(accountInfoEntity) ||!Integer.valueOf(1).equals(accountInfoEntity.getStatus())){
            throw new BusinessException("当前用户已禁用");
        }
        RoleInfoBO entity = biRoleInfoDao.getRoleInfoByPid(roleDeleteReqVO.getRoleId());
        // A missing or inactive role counts as already deleted, so the call returns success with
        // data 1 instead of an error.
        if(entity == null || !Integer.valueOf(1).equals(entity.getStatus())){
            return BaseResponse.success(1);
        } else {
            if(Integer.valueOf(0).equals(entity.getStatus())){
                return BaseResponse.success();
            }
        }

        // Any non-null isDefault value blocks deletion, not only the two administrator values that
        // save checks.
        if (Objects.nonNull(entity.getIsDefault())) {
            throw new BusinessException("默认角色不能删除");
        }
        UserRoleRegQO userRoleRegQO = new UserRoleRegQO();
        userRoleRegQO.setRoleId(entity.getRoleInfoId());
        userRoleRegQO.setStatus(1);
        // The count covers only active user bindings; one or more blocks the delete.
        Integer regCount = biUserRoleRegDao.getUserRoleRegCount(userRoleRegQO);
        if (Objects.nonNull(regCount) && regCount > 0) {
            throw new BusinessException("该角色下还有绑定的用户，不可以删除！");
        }

        // Deletion is soft: a new entity holding only the id, the update time and status 0 is
        // written by primary key.
        RoleInfoBO roleInfoEntity = new RoleInfoBO();
        roleInfoEntity.setRoleInfoId(entity.getRoleInfoId());
        roleInfoEntity.setUpdateTime(new Date());
        roleInfoEntity.setStatus(0);
        biRoleInfoDao.updateByPrimaryKey(roleInfoEntity);

        //删除关联的角色 不同步到各平台
        biRoleAuthRegDao.updateStatusByRoleId(roleDeleteReqVO.getRoleId(), 0);

        return BaseResponse.success();
    }
}

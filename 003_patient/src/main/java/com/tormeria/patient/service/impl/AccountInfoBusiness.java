/*
 * Manages account records through BiAccountInfoDao: creating and editing accounts, disabling them
 * in bulk, resetting and changing passwords, paged and exported listings, and syncing accounts
 * sent in from elsewhere. Several writes end by removing the account's Redis login entry through
 * deleteLoginCache. In the two transactional methods, that removal is handed to runAfterCommit
 * instead of running inline. Passwords are stored as PasswordUtil.mix of the plain text and a
 * fresh UUID salt. An account counts as usable only while its status equals
 * BaseStatusEnum.INITIAL_STATUS. Each paged query needs PageHelper.startPage called just before
 * the DAO query it limits.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.utils.PasswordUtil;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.config.ProjProperties;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiUserRoleRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.AccountInfoDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.AccountInfoExportDto;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.account.AccountBatchDeleteReqVO;
import com.tormeria.patient.pojo.vo.data.auth.InsertOrUpdateDataAuthVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IAccountInfoBusiness;
import com.tormeria.patient.service.IUserDataAuthsBusiness;
import com.tormeria.patient.service.IUserRoleRegBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static com.tormeria.patient.utils.TransactionUtil.runAfterCommit;

/**
 * <p>
 * 账号信息 服务实现类
 * </p>
 */
@Service
public class AccountInfoBusiness implements IAccountInfoBusiness {
    private static final Logger log = LoggerFactory.getLogger(AccountInfoBusiness.class);

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiUserRoleRegDao biUserRoleRegDao;

    @Autowired
    private IUserRoleRegBusiness iUserRoleRegBusiness;

    @Autowired
    private IUserDataAuthsBusiness iUserDataAuthsBusiness;

    /**
     * Used only by deleteLoginCache, which removes login entries keyed by account id.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Supplies the configured initial password used by resets and by new accounts saved without
     * one.
     */
    @Autowired
    private ProjProperties projProperties;

    @Override
    public String insertOrUpdateAccountInfo(AccountInfoBO bo) {
        String id;
        //只有当主键为空时，才执行新增
        if (StringUtils.isBlank(bo.getAccountInfoId())) {
            bo.setAccountInfoId(UUIDUtils.getUUID());
            bo.setCreateTime(new Date());
            bo.setUpdateTime(new Date());
            // The caller's own bo is inserted, so the generated id and timestamps are visible on
            // it afterwards.
            biAccountInfoDao.insert(bo);
            id = bo.getAccountInfoId();
        } else {
            //避免数据库的数据被set为null 采用先查询 赋值的方式
            AccountInfoBO selectBo = biAccountInfoDao.getAccountInfoByPid(bo.getAccountInfoId());
            if (selectBo == null) {
                throw new BusinessException("账号不存在");
            }
            // The incoming properties are laid over the row just read, and that merged row is what
            // gets written back.
            BeanUtils.copyProperties(bo, selectBo);
            selectBo.setUpdateTime(new Date());
            biAccountInfoDao.updateByPrimaryKey(selectBo);
            id = selectBo.getAccountInfoId();
        }
        return id;
    }

    @Override
    public Integer deleteAccountInfoById(String accountInfoId) {
        // Only null is rejected here. An empty string still reaches the delete.
        if (accountInfoId == null) {
            log.error("校验失败:{}", "账号信息Id不能为Null");
            throw new BusinessException("-1", "账号信息Id不能为Null");
        }
        // The DAO's result is returned unchanged.
        return biAccountInfoDao.deleteByPrimaryKey(accountInfoId);
    }

    @Override
    public PageInfo<AccountInfoBO> getAccountInfoByBrand(PageRequest<AccountInfoQO> pageRequest) {
        // PageHelper applies the page to the next query on this thread, so nothing may query
        // between this line and getAccountInfoByBrand.
        PageHelper.startPage(pageRequest.getPageNum(), pageRequest.getPageSize());
        List<AccountInfoBO> list = biAccountInfoDao.getAccountInfoByBrand(pageRequest.getQuery());
        // PageInfo wraps the paged list together with the totals PageHelper collected.
        return new PageInfo<>(list);
    }

    @Override
    public AccountInfoBO getAccountInfoById(String accountInfoId) {
        // Returns the DAO's row, or null, with no status check, unlike the password and save
        // paths.
        return biAccountInfoDao.getAccountInfoByPid(accountInfoId);
    }

    @Override
    public AccountInfoDto getAccountDetails(AccountInfoVO accountInfoVO) {
        if (StringUtils.isBlank(accountInfoVO.getAccountInfoId())) {
            throw new BusinessException("请输入账号id");
        }
        // Uses selectAccountDetailById, a different query from the getAccountInfoByPid lookups
        // used elsewhere.
        AccountInfoBO accountInfoBO = biAccountInfoDao.selectAccountDetailById(accountInfoVO.getAccountInfoId());
        if (accountInfoBO == null) {
            throw new BusinessException("账号不存在");
        }
        return AccountInfoDto.toDtoFromBo(accountInfoBO);
    }

    @Override
    public PageInfo<AccountInfoBO> getAccountInfoList(PageVO pageVO, AccountInfoQO accountInfoQO) {
        // The PageVO's pageIndex is passed to startPage as the page number.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<AccountInfoBO> accountInfoBOList = biAccountInfoDao.getAccountInfoList(accountInfoQO);
        return new PageInfo<>(accountInfoBOList);
    }

    @Override
    public PageInfo<AccountInfoDto> getAccountInfoDtoList(AccountInfoVO accountInfoVO) {
        // The query object is built before startPage, so nothing runs between startPage and the
        // DAO call it limits.
        AccountInfoQO accountInfoQO = toQO(accountInfoVO);
        PageHelper.startPage(accountInfoVO.getPageIndex(), accountInfoVO.getPageSize());
        List<AccountInfoBO> accountInfoBOList = biAccountInfoDao.getAccountInfoDtoListManage(accountInfoQO);
        return AccountInfoDto.toDtoPageFromBoPage(new PageInfo<>(accountInfoBOList));
    }

    @Override
    public List<AccountInfoDto> getAccountInfoIds(AccountInfoVO accountInfoVO) {
        // Not paged: every matching row is returned.
        return biAccountInfoDao.getAccountInfoIds(toQO(accountInfoVO));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchDeleteUser(AccountBatchDeleteReqVO accountBatchDeleteReqVO) {
        // The operator must exist and be active, otherwise this throws before any row changes. The
        // transaction then rolls back on any exception, including checked ones.
        checkOptionAccount(accountBatchDeleteReqVO.getUserId());
        List<String> accountIds = accountBatchDeleteReqVO.getAccountIds();
        // Accounts are disabled by setting their status to FAIL_STATUS rather than by removing
        // rows.
        biAccountInfoDao.updateStatusByAccountIds(accountIds, BaseStatusEnum.FAIL_STATUS.getValue());
        // 删除账号的角色与数据权限关联
        accountIds.forEach(accountId -> biUserRoleRegDao.updateRegStatusByAccountId(accountId));
        iUserDataAuthsBusiness.updateUserDataAuthByStoreByUserIds(accountIds);
        // Login entries for every id are removed through runAfterCommit, not inline with the
        // database writes.
        runAfterCommit(() -> accountIds.forEach(this::deleteLoginCache));
        // Returns 1 whatever number of rows the updates touched.
        return 1;
    }

    @Override
    public Integer initUserPassWord(String userId, String operator) {
        checkOptionAccount(operator);
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(userId);
        // The target must exist and still have INITIAL_STATUS. A disabled account is reported as
        // not existing.
        if (accountInfoBO == null || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(accountInfoBO.getStatus())) {
            throw new BusinessException("账号不存在");
        }
        // A fresh object carrying only the id, salt, password, flag and update time is what goes
        // to updateByPrimaryKey.
        AccountInfoBO updateInfo = new AccountInfoBO();
        updateInfo.setAccountInfoId(userId);
        updateInfo.setPwSalt(UUIDUtils.getUUID());
        // Example: a new UUID salt s gives a stored value of mix(configured initial password, s),
        // so each reset also changes the salt.
        updateInfo.setAccountPw(PasswordUtil.mix(projProperties.getAccountInitPassword(), updateInfo.getPwSalt()));
        // 1 初始密码
        updateInfo.setPwInitStatus(1);
        updateInfo.setUpdateTime(new Date());
        biAccountInfoDao.updateByPrimaryKey(updateInfo);
        // Not transactional, so the login entry is removed right after the update.
        deleteLoginCache(userId);
        return 1;
    }

    /**
     * The only caller (AccountController) passes the old password first and the signed-in user
     * as the operator: the operator changes its own password after the old one is checked.
     */
    @Override
    public void updatePassword(String oldPassWord, String password, String operator) {
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(operator);
        if (accountInfoBO == null || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(accountInfoBO.getStatus())) {
            throw new BusinessException("账号不存在");
        }
        // The old password is verified by mixing it with the stored salt and comparing the result
        // to the stored hash.
        if (!PasswordUtil.mix(oldPassWord, accountInfoBO.getPwSalt()).equals(accountInfoBO.getAccountPw())) {
            throw new BusinessException("原密码错误");
        }
        AccountInfoBO updateInfo = new AccountInfoBO();
        updateInfo.setAccountInfoId(operator);
        // Each change gets a new salt, so the stored hash differs even if the same password is
        // chosen again.
        updateInfo.setPwSalt(UUIDUtils.getUUID());
        updateInfo.setAccountPw(PasswordUtil.mix(password, updateInfo.getPwSalt()));
        // 2 修改过
        updateInfo.setPwInitStatus(2);
        updateInfo.setUpdateTime(new Date());
        biAccountInfoDao.updateByPrimaryKey(updateInfo);
    }

    /**
     * Adds an account when accountInfoId is blank, otherwise edits it; then replaces its roles
     * (roleIds) and data permissions (dataAuthVO) when they are given. createPerson is the operator.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer save(AccountInfoVO accountInfoVO) {
        // The request is logged as JSON with the accountPw property filtered out.
        log.info("调用了保存账号接口:{}", JSON.toJSONString(accountInfoVO,
                (PropertyFilter) (object, name, value) -> !"accountPw".equals(name)));
        if (StringUtils.isBlank(accountInfoVO.getAccountNo())) {
            throw new BusinessException("请输入账号");
        }
        AccountInfoBO sameAccount = biAccountInfoDao.getAccountInfoByAccountNo(accountInfoVO.getAccountNo());
        String accountId = accountInfoVO.getAccountInfoId();
        // An account number held by a different id is rejected. Example: a new account (blank id)
        // whose number already exists fails, because equals(null) is false. Editing an account
        // while keeping its own number passes.
        if (sameAccount != null && !sameAccount.getAccountInfoId().equals(accountId)) {
            throw new BusinessException("账号已存在");
        }
        // Only the editable fields are set, so on an edit the status, password and salt are not
        // put on the entity.
        AccountInfoBO entity = new AccountInfoBO();
        entity.setAccountNo(accountInfoVO.getAccountNo());
        entity.setEmplNo(accountInfoVO.getEmplNo());
        entity.setLoginName(accountInfoVO.getLoginName());
        entity.setStoreId(accountInfoVO.getStoreId());
        entity.setTelephone(accountInfoVO.getTelephone());
        entity.setWecom(accountInfoVO.getWecom());
        entity.setHeadPortrait(accountInfoVO.getHeadPortrait());
        entity.setBriefIntroduct(accountInfoVO.getBriefIntroduct());
        entity.setUpdateTime(new Date());
        if (StringUtils.isBlank(accountId)) {
            //新增账号
            accountId = UUIDUtils.getUUID();
            entity.setAccountInfoId(accountId);
            entity.setCreatePerson(accountInfoVO.getCreatePerson());
            entity.setCreateTime(new Date());
            // A new account with no telephone gets its account number as the telephone.
            if (StringUtils.isBlank(entity.getTelephone())) {
                entity.setTelephone(accountInfoVO.getAccountNo());
            }
            entity.setPwSalt(UUIDUtils.getUUID());
            // A blank password falls back to the configured initial password. Either way it is
            // mixed with a new salt.
            String password = StringUtils.isBlank(accountInfoVO.getAccountPw()) ? projProperties.getAccountInitPassword() : accountInfoVO.getAccountPw();
            entity.setAccountPw(PasswordUtil.mix(password, entity.getPwSalt()));
            entity.setPwInitStatus(1);
            entity.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            // authType is taken from the data-permission request when one is sent, otherwise it is
            // null.
            entity.setAuthType(accountInfoVO.getDataAuthVO() == null ? null : accountInfoVO.getDataAuthVO().getDataAuthType());
            biAccountInfoDao.insert(entity);
        } else {
            //修改账号
            AccountInfoBO oldAccount = biAccountInfoDao.getAccountInfoByPid(accountId);
            // An edit needs an existing row that still has INITIAL_STATUS.
            if (oldAccount == null || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(oldAccount.getStatus())) {
                throw new BusinessException("账号不存在");
            }
            entity.setAccountInfoId(accountId);
            biAccountInfoDao.updateByPrimaryKey(entity);
        }

        // A null or empty roleIds list skips this call, leaving the account's role links as they
        // were.
        if (CollectionUtils.isNotEmpty(accountInfoVO.getRoleIds())) {
            iUserRoleRegBusiness.insertUserRoleAuthReg(accountInfoVO.getRoleIds(), accountId);
        }
        InsertOrUpdateDataAuthVO dataAuthVO = accountInfoVO.getDataAuthVO();
        if (Objects.nonNull(dataAuthVO)) {
            // The operator becomes optionUserId and the saved account becomes updateUserId for the
            // permission write.
            dataAuthVO.setOptionUserId(accountInfoVO.getCreatePerson());
            dataAuthVO.setUpdateUserId(accountId);
            iUserDataAuthsBusiness.insertOrUpdateUserDataAuths(dataAuthVO);
        }
        // accountId is reassigned above, so this effectively final copy is needed for the lambda.
        String savedAccountId = accountId;
        runAfterCommit(() -> deleteLoginCache(savedAccountId));
        return 1;
    }

    @Override
    public void deleteLoginCache(String userId) {
        // The key is TokenUtil.TOKEN_KEY_PREFIX followed by the account id.
        redisUtil.del(TokenUtil.TOKEN_KEY_PREFIX + userId);
    }

    /**
     * Adds the account when no row has its id (or, without an id, its account number), otherwise
     * overwrites the given fields of the stored row.
     */
    @Override
    public boolean syncAccount(AccountInfoBO bo) {
        log.info("同步账号:{}", JSON.toJSONString(bo,
                (PropertyFilter) (object, name, value) -> !"accountPw".equals(name)));
        // Looks the account up by id when one is given, otherwise by account number.
        AccountInfoBO exist = StringUtils.isNotBlank(bo.getAccountInfoId())
                ? biAccountInfoDao.getAccountInfoByPid(bo.getAccountInfoId())
                : biAccountInfoDao.getAccountInfoByAccountNo(bo.getAccountNo());
        bo.setUpdateTime(new Date());
        if (exist == null) {
            // A caller-supplied id is kept on insert, and a new UUID is generated only when none
            // is given.
            if (StringUtils.isBlank(bo.getAccountInfoId())) {
                bo.setAccountInfoId(UUIDUtils.getUUID());
            }
            bo.setCreateTime(new Date());
            // Inserted rows default to INITIAL_STATUS and pwInitStatus 1 unless the caller set
            // them.
            if (bo.getStatus() == null) {
                bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            }
            if (bo.getPwInitStatus() == null) {
                bo.setPwInitStatus(1);
            }
            biAccountInfoDao.insert(bo);
        } else {
            // The stored row's id is used, so an account found by number updates that row.
            bo.setAccountInfoId(exist.getAccountInfoId());
            biAccountInfoDao.updateByPrimaryKey(bo);
            // The login entry is removed only on update, since a newly inserted account has none.
            deleteLoginCache(exist.getAccountInfoId());
        }
        // Returns true on both paths. DAO failures propagate as exceptions.
        return true;
    }

    @Override
    public Boolean exportPaginglist(AccountInfoVO accountInfoVO, HttpServletResponse response) {
        // No startPage here, so the export covers every row the filters match.
        List<AccountInfoBO> accountInfoBOList = biAccountInfoDao.getAccountInfoDtoListManage(toQO(accountInfoVO));
        // An empty result returns false without writing anything to the response.
        if (CollectionUtils.isEmpty(accountInfoBOList)) {
            return false;
        }
        List<AccountInfoExportDto> exportList = new ArrayList<>();
        for (AccountInfoDto dto : AccountInfoDto.toDtoListFromList(accountInfoBOList)) {
            AccountInfoExportDto exportDto = new AccountInfoExportDto();
            // Copies the properties whose names and types match between the DTO and the export
            // row.
            BeanUtils.copyProperties(dto, exportDto);
            exportList.add(exportDto);
        }
        try {
            // Any exception from the Excel write is logged and reported as false.
            ExcelUtils.exportExcel(exportList, null, "账号列表", AccountInfoExportDto.class, "账号列表", true, response);
        } catch (Exception e) {
            log.error("导出账号列表失败", e);
            return false;
        }
        return true;
    }

    /**
     * 校验当前操作账号是否存在且启用
     */
    private void checkOptionAccount(String optionUserId) {
        AccountInfoBO optionAccount = biAccountInfoDao.getAccountInfoByPid(optionUserId);
        // Used by batchDeleteUser and initUserPassWord. Any status other than INITIAL_STATUS
        // blocks the operator.
        if (optionAccount == null || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(optionAccount.getStatus())) {
            throw new BusinessException("您的账户已禁用，不能修改！");
        }
    }

    /**
     * Copies the filters of the request onto the query object; roleIds (a list here, a string
     * there) is not copied.
     */
    private AccountInfoQO toQO(AccountInfoVO accountInfoVO) {
        AccountInfoQO accountInfoQO = new AccountInfoQO();
        // Copies the properties whose names and types match from the request onto the query.
        BeanUtils.copyProperties(accountInfoVO, accountInfoQO);
        return accountInfoQO;
    }
}

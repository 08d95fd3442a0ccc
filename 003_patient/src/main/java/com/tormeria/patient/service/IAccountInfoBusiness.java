package com.tormeria.patient.service;

import com.tormeria.framework.page.PageRequest;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.AccountInfoDto;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.account.AccountBatchDeleteReqVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Two paging styles coexist. getAccountInfoByBrand takes a PageRequest wrapping the query, while
 * getAccountInfoList takes PageVO and AccountInfoQO separately. Results also differ in type:
 * insertOrUpdateAccountInfo returns a String, save, deletes and the password reset return Integer,
 * and the export returns a boxed Boolean that may be null. Both password methods also take an
 * operator argument alongside the userId.
 */
public interface IAccountInfoBusiness {

    /**
     * 插入或者更新AccountInfo
     * @param accountInfoBO
     * @return
     */
    String insertOrUpdateAccountInfo(AccountInfoBO accountInfoBO);

    /**
     * 删除AccountInfo
     * @param id
     * @return
     */
    Integer deleteAccountInfoById(String id);

    /**
     * 根据品牌获取AccountInfo
     * @param pageRequest
     * @return
     */
    PageInfo<AccountInfoBO> getAccountInfoByBrand(PageRequest<AccountInfoQO> pageRequest);

    /**
     * 获取AccountInfo
     * @param id
     * @return
     */
    AccountInfoBO getAccountInfoById(String id);

    /**
     * 根据账号id获取账号详情
     *
     * @param accountInfoVO
     * @return
     */
    AccountInfoDto getAccountDetails(AccountInfoVO accountInfoVO);

    /**
     * 根据机构id，地区id，品牌id获取账号列表
     *
     * @param pageVO
     * @param accountInfoQO
     * @return
     */
    PageInfo<AccountInfoBO> getAccountInfoList(PageVO pageVO, AccountInfoQO accountInfoQO);

    /**
     * 根据机构id，地区id，品牌id获取账号列表
     *
     * @param accountInfoVO
     * @return
     */
    PageInfo<AccountInfoDto> getAccountInfoDtoList(AccountInfoVO accountInfoVO);

    /**
     * 根据用户id查询账号信息
     *
     * @param accountInfoVO
     * @return
     */
    List<AccountInfoDto> getAccountInfoIds(AccountInfoVO accountInfoVO);

    /**
     * 批量删除账号
     *
     * @param accountBatchDeleteReqVO
     * @return
     */
    Integer batchDeleteUser(AccountBatchDeleteReqVO accountBatchDeleteReqVO);

    /**
     * 初始化密码
     *
     * @param userId
     * @return
     */
    Integer initUserPassWord(String userId, String operator);

    /**
     * 用户修改密码
     *
     * @param userId
     * @param password
     */
    void updatePassword(String userId, String password, String operator);

    /**
     *  保存用户，新增和编辑
     * @param accountInfoVO
     * @return
     */
    Integer save(AccountInfoVO accountInfoVO);

    /**
     * 删除用户登录的缓存
     * @param userId
     */
    void deleteLoginCache(String userId);

    /**
     * 同步账号并返回结果
     *
     * @param bo
     * @return
     */
    boolean syncAccount(AccountInfoBO bo);

    /**
     * 账号管理导出
     * @param accountInfoVO
     * @param response
     * @return
     */
    Boolean exportPaginglist(AccountInfoVO accountInfoVO, HttpServletResponse response);
}

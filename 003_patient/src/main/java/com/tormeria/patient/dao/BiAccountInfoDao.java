/*
 * MyBatis mapper for account records that declares lookups by id, account number, mobile, store
 * and name, and brand, along with list queries driven by AccountInfoQO, single and batch writes,
 * and store-role lookups that take an AccountInfoVO. No SQL annotations appear here, so each
 * method binds to a mapped statement of the same id, and each @Param name is the placeholder that
 * statement uses.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.AccountInfoDto;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.vo.AccountInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (BiAccountInfo)表数据库访问层
 *
 */
@Mapper
public interface BiAccountInfoDao {

    /**
    * 根据pid获取
    * @param accountInfoId 主键
    * @return 查询结果
    */
    AccountInfoBO getAccountInfoByPid(@Param("accountInfoId") String accountInfoId);

    AccountInfoBO getAccountInfoByAccountNo(@Param("accountNo") String accountNo);


    /**
     * Takes one search text and returns a String rather than an AccountInfoBO, so callers get a
     * single scalar column, not a full account.
     */
    String getAccountInfoByAccountNoOrJobNo(@Param("searchText") String searchText);


    AccountInfoBO getAccountInfoByStoreAndName(@Param("storeId") String storeId, @Param("name") String name);

    AccountInfoBO selectAccountDetailById(@Param("accountId") String accountId);
    /**
    * 获取列表
    * @param accountInfoQo 查询对象
    * @return 列表
    */
     List<AccountInfoBO> getAccountInfoList(AccountInfoQO accountInfoQo);



    List<AccountInfoBO> getAccountInfoDtoListManage(AccountInfoQO accountInfoQo);

    List<AccountInfoDto> getAccountInfoIds(AccountInfoQO accountInfoQo);

    List<AccountInfoBO> getAccountInfoDtoListManageAll(AccountInfoQO accountInfoQo);

    /**
    * 批量增加
    * @param accountInfoList 集合
    * @return 执行结果
    */
     Integer  batchInsertAccountInfo(List<AccountInfoBO> accountInfoList);
    
    /**
     * Sets one status on every id in the list in a single call; the ids are bound under the name
     * "list".
     */
    void updateStatusByAccountIds(@Param("list") List<String> accountIds, @Param("status") Integer status);


    @UpdateDataSqlResultValid
    Integer insert(AccountInfoBO accountInfoBO);

    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(AccountInfoBO accountInfoBO);

    Integer deleteByPrimaryKey(@Param("id") String id);

    List<AccountInfoBO> getAccountInfoByBrand(AccountInfoQO accountInfoQo);

    List<AccountInfoBO> batchAccountInfo(@Param("telephones") List<String> telephones);

    List<AccountInfoBO> batchAccountInfoByName(@Param("names") List<String> names);

    List<AccountInfoBO> getByAccountIds(@Param("list") List<String> accountIds);

    /**
     * Mobile lookups also take a brandId, in both the single form and the list form.
     */
    AccountInfoBO getAccountInfoByMobile(@Param("mobile") String mobile, @Param("brandId") String brandId);

    List<AccountInfoBO> getAccountInfoByMobiles(@Param("mobiles") List<String> mobiles, @Param("brandId") String brandId);

    AccountInfoBO getStoreManager(AccountInfoVO accountInfoVO);

    AccountInfoBO getStoreDateAuthManager(AccountInfoVO data);

    AccountInfoBO getStoreManagerNew(AccountInfoVO data);

    AccountInfoBO getStorePharmacist(AccountInfoVO data);
}

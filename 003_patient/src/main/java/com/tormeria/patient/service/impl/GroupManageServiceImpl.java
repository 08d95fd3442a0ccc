/*
 * Manages drug groups and the links between a group and drug items, scoped to a company id that
 * BiChronicDiseaseTemplateDao resolves from the requesting user. operate saves the group, then
 * hands the same request, now carrying the group id, to operateGroupDrugLink. That method inserts
 * new links or reactivates removed ones for each distinct drug code the company owns. The public
 * methods catch exceptions and return BaseResponse.error instead of throwing, except
 * downloadDrugTemplate, which writes an Excel export to the servlet response. Listings use
 * PageHelper and fill in defaults when paging values are missing.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.IdUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.GroupDrugLinkDao;
import com.tormeria.patient.dao.GroupManageDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.dto.ImportDrugDto;
import com.tormeria.patient.pojo.model.GroupDrugLinkInfo;
import com.tormeria.patient.pojo.model.GroupManageInfo;
import com.tormeria.patient.pojo.vo.GroupManageInfoReqVo;
import com.tormeria.patient.pojo.vo.QueryGroupDrugLinkReqVo;
import com.tormeria.patient.pojo.vo.QueryGroupManageInfoReqVo;
import com.tormeria.patient.service.GroupManageService;
import com.tormeria.patient.utils.ExcelUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GroupManageServiceImpl implements GroupManageService {

    private final static Logger log = LoggerFactory.getLogger(GroupManageServiceImpl.class);

    @Autowired
    private GroupDrugLinkDao groupDrugLinkDao;

    @Autowired
    private BiDrugItemDao biDrugItemDao;

    @Autowired
    private GroupManageDao groupManageDao;

    /**
     * Supplies the login name stored as the group's createPerson.
     */
    @Resource
    private BiAccountInfoDao biAccountInfoDao;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Override
    public BaseResponse operate(GroupManageInfoReqVo req) {
        try{

            GroupManageInfo param = new GroupManageInfo();
            BeanUtils.copyProperties(req,param);
            String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(param.getUserId());
            param.setCompanyId(pharmaceuticalId);
            // If this lookup returns null, getLoginName throws, and the catch below turns that
            // into an error response.
            AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(param.getUserId());
            param.setCreatePerson(accountInfoByPid.getLoginName());
            Integer s = 0;
            // A null id means a new group. A snowflake id is generated as a string and also
            // written back into req, so the links created next point at the inserted group.
            if ( null == param.getId()){
                String id = String.valueOf(IdUtil.getSnowflakeNextId());
                //插入数据库
                param.setCreateTime(new Date());

                param.setId(id);
                groupManageDao.insert(param);
                //关联组和品类
                req.setId(id);
                s = operateGroupDrugLink(req,pharmaceuticalId,0);

            }else{
                //修改,判断如果数据逻辑删除了那么就修改,如果是正常的数据,那么状态不动
                //先修改组别
                groupManageDao.update(param);
                //再修改组别对药品关联的表
                s = operateGroupDrugLink(req,pharmaceuticalId,1);

            }
            // The success payload is the number of links inserted or reactivated, not the group
            // id.
            return BaseResponse.success(s);

        }catch(Exception e){
            log.error("程序出现异常", e);
            return BaseResponse.error("程序出现异常");
        }

    }

    /**
     * Returns how many link rows were inserted or reactivated; a null or empty drugCodes list
     * gives 0. Codes are deduplicated in first-seen order, and a code with no drug item for this
     * company is skipped without error. Example: on an existing group (type 1), codes [A, A, B],
     * where A is linked with status 1 and B is unlinked, become [A, B]. A is skipped and B is
     * inserted, so the result is 1.
     */
    private  Integer operateGroupDrugLink(GroupManageInfoReqVo req, String pharmaceuticalId,Integer type) {
        Integer i = 0;
        //先判断请求的list是否为空
        if(null != req.getDrugCodes() && req.getDrugCodes().size() > 0){

            //判断品类关联表里是否有该品类,如果没有,就添加到关联组里面
            List<String> drugCodes = req.getDrugCodes();
            // 去重
            List<String> uniqueDrugCodes = drugCodes.stream().distinct().collect(Collectors.toList());
            //去重之后的循环
            for(String drugCode :uniqueDrugCodes){
                DrugItemBO drugItemBO1 = biDrugItemDao.getDrugItemByCodeANDPharmaceuticalId(drugCode,pharmaceuticalId);
                if(Objects.nonNull(drugItemBO1)){
                    GroupDrugLinkInfo groupDrugLinkInfo = new GroupDrugLinkInfo();
                    // Only type 1, an existing group, looks for a prior link; type 0 goes straight
                    // to the insert, because a freshly generated group id has no links yet.
                    if(type ==1){
                        //先查询有没这个组有没有这这个品类,
                        GroupDrugLinkInfo groupDrugLinkInfo1 = groupDrugLinkDao.selectByGroupIdAndDrugCode(req.getId(),drugCode);
                        if(Objects.nonNull(groupDrugLinkInfo1)){
                            //stastus 1代表正常 0 代表不正常
                            if( groupDrugLinkInfo1.getStatus() == 1){
                                continue;
                            }else{
                                //这种就是之前删除了,更新下就行了
                                groupDrugLinkInfo1.setDrugSpec(drugItemBO1.getDrugSpec());
                                groupDrugLinkInfo1.setProductName(drugItemBO1.getProductName());
                                groupDrugLinkInfo1.setManufacturer(drugItemBO1.getManufacturer());
                                groupDrugLinkInfo1.setStatus(1);
                                // The row's drug details were refreshed from the current item just
                                // above, so a reactivated link shows the item's present data
                                // rather than what it held when removed.
                                groupDrugLinkDao.update(groupDrugLinkInfo1);
                                i++;
                                continue;
                            }
                        }
                    }
                    //如果是新加进去的品类或者之前这个组里没有的品类就插入吧
                    groupDrugLinkInfo.setGroupId(req.getId());
                    // A new link copies its ids, code and descriptive fields from the drug item
                    // found for this company.
                    groupDrugLinkInfo.setDrugSpec(drugItemBO1.getDrugSpec());
                    groupDrugLinkInfo.setDrugItemId(drugItemBO1.getDrugItemId());
                    groupDrugLinkInfo.setProductCode(drugItemBO1.getProductCode());

                    groupDrugLinkInfo.setProductName(drugItemBO1.getProductName());
                    groupDrugLinkInfo.setManufacturer(drugItemBO1.getManufacturer());
                    groupDrugLinkDao.insert(groupDrugLinkInfo);
                    i++;
                }
            }
        }

        return i;
    }

    /**
     * 查询组
     * @param param
     * @return
     */
    @Override
    public BaseResponse select(QueryGroupManageInfoReqVo param) {

        try{
            String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(param.getUserId());
            // When either paging value is null, both are replaced together, so startPage, which
            // takes primitive ints, never unboxes a null.
            if( null == param.getPageIndex() || null == param.getPageSize()){
                param.setPageIndex(0);
                param.setPageSize(0);
            }
            PageHelper.startPage(param.getPageIndex(),param.getPageSize());
            // The user's company id is put into the query object so the list query receives it.
            param.setPharmaceuticalId(pharmaceuticalId);
            List<GroupManageInfo> list = groupManageDao.selectList(param);
            PageInfo<GroupManageInfo> pageInfo = new PageInfo<>(list);
            return BaseResponse.success(pageInfo);

        }catch (Exception e){
            return BaseResponse.error("程序出现异常");
        }
    }

    /**
     * 删除药品
     * @param param
     * @return
     */
    @Override
    public BaseResponse delgroupdrug(GroupDrugLinkInfo param) {
        try{
            // Removal is an update with whatever fields the caller set. A link saved with a status
            // other than 1 is one that operate's update path can reactivate later.
            groupDrugLinkDao.update(param);
        }catch(Exception e){
            return BaseResponse.error("程序出现异常");
        }
       return BaseResponse.success();
    }

    @Override
    public BaseResponse querygroupdrug(QueryGroupDrugLinkReqVo param) {

        try{

            if( null == param.getPageIndex() || null == param.getPageSize()){
                param.setPageIndex(0);
                param.setPageSize(0);
            }
            // Unlike select, no company id is added here; the filter is only what param carries.
            PageHelper.startPage(param.getPageIndex(),param.getPageSize());

            List<GroupDrugLinkInfo> groupDrugLinkInfos = groupDrugLinkDao.selectList(param);
            PageInfo<GroupDrugLinkInfo> pageInfo = new PageInfo<>(groupDrugLinkInfos);

            return BaseResponse.success(pageInfo);
        }catch (Exception e){
            return BaseResponse.error("程序出现异常");
        }
    }

    @Override
    public void downloadDrugTemplate(HttpServletResponse response) {
        try {
            // Writes to the response an export built from an empty row list and the ImportDrugDto
            // type.
            ExcelUtils.exportExcel(new ArrayList(), null, "商品导出模版", ImportDrugDto.class, "商品导出模版",
                    true, response);
        } catch (IOException e) {
            // The IOException is logged and rethrown unchecked, so the caller sees the failure.
            log.error("导出模版失败", e);
            throw new UncheckedIOException(e);
        }
    }


}

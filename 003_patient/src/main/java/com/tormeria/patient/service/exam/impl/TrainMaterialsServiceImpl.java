/*
 * Manages training materials for the exam module. It offers a paged list filtered by a category
 * subtree, create-or-update with per-account access links, and a detail view that resolves those
 * links back to account records. It also offers soft deletion and an employee-facing paged list.
 * Both list methods expand the requested category into its whole subtree through the question-bank
 * service and store those ids on the query object before starting a PageHelper page. Saving writes
 * the material and its account links in one transaction, and delete is refused while any training
 * still references the material.
 */
package com.tormeria.patient.service.exam.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.exam.ExamTrainMaterialsAccountMergeDao;
import com.tormeria.patient.dao.exam.ExamTrainMaterialsDao;
import com.tormeria.patient.dao.exam.ExamTrainMaterialsMergeDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListReq;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsDetailDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsListDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsSaveDto;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsAccountMergeVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsMergeVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsVo;
import com.tormeria.patient.service.exam.ExamQuestionBankService;
import com.tormeria.patient.service.exam.TrainMaterialsService;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 *  <p>培训材料  接口实现类</p>
 *
 */
@Service
public class TrainMaterialsServiceImpl implements TrainMaterialsService {

    private static final Logger log = LoggerFactory.getLogger(TrainMaterialsServiceImpl.class);
    @Autowired
    private ExamTrainMaterialsDao examTrainMaterialsDao;
    @Autowired
    private ExamTrainMaterialsAccountMergeDao examTrainMaterialsAccountMergeDao;
    /**
     * Supplies category subtree ids, so both list queries filter on the whole subtree rather than
     * on the single category given.
     */
    @Autowired
    private ExamQuestionBankService examQuestionBankService;
    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * Holds the training-to-material links; delete reads these to refuse removing material that is
     * still in use.
     */
    @Autowired
    private ExamTrainMaterialsMergeDao examTrainMaterialsMergeDao;
    /**
     * 获取培训材料列表
     *
     * @param trainMaterialsListDto 参数
     * @return PageInfo<PsExamTrainMaterialsVo>
     */
    @Override
    public PageInfo<PsExamTrainMaterialsVo> getList(TrainMaterialsListDto trainMaterialsListDto) {
        // Brand id is mandatory because the subtree lookup below is scoped to a brand; an empty
        // value fails before any query runs.
        String brandId = trainMaterialsListDto.getBrandId();
        if (StringUtil.isEmpty(brandId)){
            throw new BusinessException("品牌id不能为空");
        }
        Long categoryId = trainMaterialsListDto.getCategoryId();
        List<Long> treeIds = examQuestionBankService.getTreeIds(categoryId,brandId);
        // Writes the expanded ids back onto the caller's DTO, which the DAO query then reads, so
        // the passed object is changed as a side effect.
        trainMaterialsListDto.setCategoryIds(treeIds);
        // PageHelper binds paging to the next query on this thread, so nothing may run between
        // this call and getList, or that other query would be paged instead.
        PageHelper.startPage(trainMaterialsListDto.getPageNum(),trainMaterialsListDto.getPageSize());
        List<PsExamTrainMaterialsVo> list = examTrainMaterialsDao.getList(trainMaterialsListDto);
        PageInfo<PsExamTrainMaterialsVo> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * 保存培训素材，id 为空时新增，否则修改
     * @param dto 参数
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(TrainMaterialsSaveDto dto) {
        String fileurl = dto.getFileurl();
        String content = dto.getContent();
        // Rejects the save only when both file URL and text content are empty, so a material may
        // carry either one or both.
        if (StringUtil.isEmpty(fileurl) && StringUtil.isEmpty(content)){
            throw new BusinessException("培训内容不能为空");
        }
        String id = dto.getId();
        String brandId = dto.getBrandId();
        // An empty id selects insert; any other id must match an existing material or the update
        // branch throws.
        if (StringUtil.isEmpty(id)){
            //新增
            PsExamTrainMaterialsVo psExamTrainMaterialsVo = new PsExamTrainMaterialsVo();
            BeanUtils.copyProperties(dto,psExamTrainMaterialsVo);
            // The id is generated here rather than by the database because the account links below
            // need it before the material row is inserted.
            String materialsId = GenSeqUtils.getUniqueNo();
            psExamTrainMaterialsVo.setId(materialsId);
            //查询所选账号的信息，插入培训材料与账号的关联中
            List<AccountInfoBO> accountInfoList= null;
            List<String> accountIds = dto.getAccountIds();
            // Only accounts returned by the lookup are linked; if no ids are given, or none match,
            // the material is saved with no account links.
            if (CollectionUtils.isNotEmpty(accountIds)){
                accountInfoList = biAccountInfoDao.getByAccountIds(accountIds);
            }
            if (CollectionUtils.isNotEmpty(accountInfoList)){
                examTrainMaterialsAccountMergeDao.batchInsert(materialsId,accountInfoList);
            }
            // Inserted after its links; rollbackFor Exception makes a throw from any step, checked
            // exceptions included, undo both writes together.
            examTrainMaterialsDao.insert(psExamTrainMaterialsVo);
        }else {
            //修改
            PsExamTrainMaterialsVo materialsVo = examTrainMaterialsDao.getById(id);
            if (Objects.isNull(materialsVo)){
                throw new BusinessException("当前培训材料不存在或已删除");
            }
            // 先删除旧的账号关联  再增加新的数据
            examTrainMaterialsAccountMergeDao.deleteByMaterialsId(id);
            List<AccountInfoBO> accountInfoList= null;
            List<String> accountIds = dto.getAccountIds();
            if (CollectionUtils.isNotEmpty(accountIds)){
                accountInfoList = biAccountInfoDao.getByAccountIds(accountIds);
            }
            if (CollectionUtils.isNotEmpty(accountInfoList)){
                examTrainMaterialsAccountMergeDao.batchInsert(id,accountInfoList);
            }
            PsExamTrainMaterialsVo psExamTrainMaterialsVo = new PsExamTrainMaterialsVo();
            // The update object is built from the request, not from the loaded row, so its id
            // comes from the DTO; the loaded row serves only as an existence check.
            BeanUtils.copyProperties(dto,psExamTrainMaterialsVo);
            examTrainMaterialsDao.update(psExamTrainMaterialsVo);
        }
    }

    @Override
    public TrainMaterialsDetailDto materialsDetail(String id) {
        PsExamTrainMaterialsVo materialsVo = examTrainMaterialsDao.getById(id);
        if (Objects.isNull(materialsVo)){
            throw new BusinessException("当前培训材料不存在或已删除");
        }
        // 根据material主键  查询可访问的账号信息 id
        List<PsExamTrainMaterialsAccountMergeVo> materialsAccountMergeVos = examTrainMaterialsAccountMergeDao.getByMaterialsId(id);
        // Both lists start empty so the detail always carries non-null lists, even for a material
        // with no account links.
        List<String> accountIds = new ArrayList<>();
        List<AccountInfoBO> infoByBrand = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(materialsAccountMergeVos)){
            accountIds = materialsAccountMergeVos.stream().map(PsExamTrainMaterialsAccountMergeVo::getAccountId).collect(Collectors.toList());
        }
        if (CollectionUtils.isNotEmpty(accountIds)){
            // 根据账号 id 查询账号信息
            AccountInfoQO accountInfoQO = new AccountInfoQO();
            accountInfoQO.setIds(accountIds);
            accountInfoQO.setRoleIds("");
            // Full account records are fetched by the collected ids; with no links this lookup is
            // skipped and the empty list is returned.
            infoByBrand = biAccountInfoDao.getAccountInfoByBrand(accountInfoQO);
        }
        TrainMaterialsDetailDto trainMaterialsDetailDto = new TrainMaterialsDetailDto();
        // Material fields are copied first, then the account list and id list are set explicitly,
        // which overrides any same-named properties copied from the material.
        BeanUtils.copyProperties(materialsVo,trainMaterialsDetailDto);
        trainMaterialsDetailDto.setMaterialsAccountDtoList(infoByBrand);
        trainMaterialsDetailDto.setAccountIds(accountIds);
        return trainMaterialsDetailDto;
    }

    @Override
    public void delete(String userid, String id) {

        // 先判断当前 材料id 是否还在用  如果在用 不能删除
        List<PsExamTrainMaterialsMergeVo> trainMaterialsMergeVos = examTrainMaterialsMergeDao.getByMaterialsId(id);
        if (CollectionUtils.isNotEmpty(trainMaterialsMergeVos)){
            throw new BusinessException("当前培训材料已关联培训，无法删除");
        }
        // Soft delete: the row is kept, and only id, updater and status -1 are set on the object
        // passed to update; no existence check runs before it.
        PsExamTrainMaterialsVo psExamTrainMaterialsVo = new PsExamTrainMaterialsVo();
        psExamTrainMaterialsVo.setId(id);
        psExamTrainMaterialsVo.setUpdateBy(userid);
        psExamTrainMaterialsVo.setStatus(-1);
        examTrainMaterialsDao.update(psExamTrainMaterialsVo);
    }

    @Override
    public BaseResponse<PageInfo<EmpTrainMaterialsListDto>> getEmpTrainMaterList(PageRequest<EmpTrainMaterialsListReq> paramVo) {

        EmpTrainMaterialsListReq queryVo = paramVo.getQuery();
        // Same subtree expansion as getList, but the category id is converted with Long.valueOf
        // and no brand check is made here.
        List<Long> treeIds = examQuestionBankService.getTreeIds(Long.valueOf(queryVo.getCategoryId()),queryVo.getBrandId());
        queryVo.setCategoryIds(treeIds);
        // The page starts right before the DAO query for the same reason as in getList, and the
        // paged result is wrapped in a success response.
        PageHelper.startPage(paramVo.getPageNum(),paramVo.getPageSize());
        List<EmpTrainMaterialsListDto> empTrainMaterList = examTrainMaterialsDao.getEmpTrainMaterList(queryVo);
        return BaseResponse.success(new PageInfo<>(empTrainMaterList));
    }
}

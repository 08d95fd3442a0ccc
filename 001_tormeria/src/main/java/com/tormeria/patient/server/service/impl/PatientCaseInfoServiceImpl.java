/*
 * Handles patient case records, with reads and writes going through PatientCaseInfoMapper. Reads
 * that return image fields pass them through newPath, which asks the OSS Feign client to turn a
 * comma-separated id string into a comma-separated URL string. savePuctPatientCase validates an
 * optional mobile number and id card, then finds or creates the patient row. It then uploads files
 * through UploadFileUtil and OssService to get their id string, ensures a patient-user link row
 * exists and finally inserts the case. The paged read starts PageHelper immediately before its
 * mapper query, so that query returns a Page with totals.
 */
package com.tormeria.patient.server.service.impl;

import com.codingapi.tx.annotation.TxTransaction;
import com.tormeria.feign.OssFeignClient;
import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.UuidUtils;
import com.tormeria.oss.common.model.OssFileEntity;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientUserEntity;
import com.tormeria.patient.common.vo.CaseVO;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;
import com.tormeria.patient.common.vo.PatientInfoVO;
import com.tormeria.patient.common.vo.PuctPatientCaseInfoVO;
import com.tormeria.patient.server.dao.PatientCaseInfoMapper;
import com.tormeria.patient.server.dao.PatientInfoMapper;
import com.tormeria.patient.server.dao.PatientUserMapper;
import com.tormeria.patient.server.exception.PatientInfoException;
import com.tormeria.patient.server.service.OssService;
import com.tormeria.patient.server.service.PatientCaseInfoService;
import com.tormeria.patient.server.utils.CommonUtils;
import com.tormeria.patient.server.utils.UploadFileUtil;
import com.tormeria.patient.server.utils.ValiedIdCard;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Service
public class PatientCaseInfoServiceImpl implements PatientCaseInfoService {
    private static final Logger log = LoggerFactory.getLogger(PatientCaseInfoServiceImpl.class);

    @Autowired
    PatientCaseInfoMapper patientCaseInfoMapper;
    @Autowired
    PatientInfoMapper patientInfoMapper;
    @Autowired
    PatientUserMapper patientUserMapper;
    @Autowired
    OssFeignClient ossFeignClient;
    @Autowired
    OssService ossService;

    @Override
    public int deletePatientCaseInfoById(Long id) {
        // Passes -1 with the id to the mapper's deleteById and returns the mapper's int result
        // unchanged.
        return patientCaseInfoMapper.deleteById(id,-1);
    }

    @Override
    public PatientCaseInfoVO insertPatientCaseInfo(PatientCaseInfoVO patientCaseInfoVO) {
        // Status 1 and a fresh UUID viewId are set before insert; the same VO is returned, so any
        // generated key the mapper writes into it reaches the caller.
        patientCaseInfoVO.setStatus(1);
        patientCaseInfoVO.setViewId(UuidUtils.generateUUID());
        patientCaseInfoMapper.insert(patientCaseInfoVO);
        return patientCaseInfoVO;
    }

    @Override
    public PatientCaseInfoDTO selectPatientCaseInfoById(Long id) {
        // Returns the row as stored, so its image fields stay id strings, unlike
        // findPatientCaseInfoById, which converts them to URLs.
        return patientCaseInfoMapper.selectById(id);
    }

    @Override
    public List<PatientCaseInfoDTO> selectPatientCaseInfoByStatus(Integer status) {
        List<PatientCaseInfoDTO> patientCaseInfoDTOList = patientCaseInfoMapper.selectByStatus(status);
        // getNewPatientCaseInfoDTO rewrites each DTO's three image fields in place, from id
        // strings into URL strings.
        return getNewPatientCaseInfoDTO(patientCaseInfoDTOList);
    }

    @Override
    @TxTransaction
    @Transactional(rollbackFor=Exception.class)
    public int updatePatientCaseInfoByIdSelective(PatientCaseInfoVO patientCaseInfoVO) {

        // Runs in a Spring transaction that rolls back on any Exception, and also carries the
        // codingapi @TxTransaction annotation.
        return patientCaseInfoMapper.updateByIdSelective(patientCaseInfoVO);
    }

    @Override
    public List<PatientCaseInfoDTO> findPatientCaseInfoListByIds(List<Long> ids) {
        // Passes status 1 to the mapper along with the ids, then converts the image fields of each
        // result to URLs.
        List<PatientCaseInfoDTO> patientCaseInfoDTOList = patientCaseInfoMapper.findPatientCaseInfoListByIds(ids,1);
        return getNewPatientCaseInfoDTO(patientCaseInfoDTOList);
    }

    @Override
    public List<CaseVO> findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime(Long patientId, Long deptId, Integer caseType, String startTime, String endTime) {
        List<CaseVO> list = new ArrayList<>();
        // Each DTO is copied into a CaseVO, and the resolved URLs go into separate *Path fields;
        // the DTO's own image fields are not rewritten here.
        List<PatientCaseInfoDTO> patientCaseInfoDTOList = patientCaseInfoMapper.findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime(patientId, deptId, caseType, startTime, endTime,1);
        for (PatientCaseInfoDTO patientCaseInfoDTO : patientCaseInfoDTOList) {
            CaseVO caseVO = new CaseVO();
            BeanUtils.copyProperties(patientCaseInfoDTO,caseVO);
            caseVO.setNormalImagesPath(newPath(patientCaseInfoDTO.getNormalImages()));
            caseVO.setRadioGraphFilmImagesPath(newPath(patientCaseInfoDTO.getRadioGraphFilmImages()));
            caseVO.setCheckReportImagesPath(newPath(patientCaseInfoDTO.getCheckReportImages()));
            list.add(caseVO);
        }
        return list;
    }

    @Override
    public List<PatientCaseInfoDTO> findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate(Long userId, Long patientId, Long hospitalId, String inputDate) {
        List<PatientCaseInfoDTO> patientCaseInfoDTOList = patientCaseInfoMapper.findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate(userId,patientId,hospitalId,inputDate,1);
        return getNewPatientCaseInfoDTO(patientCaseInfoDTOList);
    }

    @Override
    public PatientCaseInfoDTO findPatientCaseInfoById(Long id) {
        PatientCaseInfoDTO patientCaseInfoDTO = patientCaseInfoMapper.selectById(id);
        // A missing row returns null before any OSS call is made.
        if (null == patientCaseInfoDTO) {
            return null;
        }
        patientCaseInfoDTO.setNormalImages(newPath(patientCaseInfoDTO.getNormalImages()));
        patientCaseInfoDTO.setCheckReportImages(newPath(patientCaseInfoDTO.getCheckReportImages()));
        patientCaseInfoDTO.setRadioGraphFilmImages(newPath(patientCaseInfoDTO.getRadioGraphFilmImages()));
        return patientCaseInfoDTO;
    }
    //把数据库的id拼接成串的地址改成http://**********格式的路径
    public String newPath(String path){
        // Returns null for null or blank input, and also when the OSS call is not code 200 or
        // finds no files. Otherwise it joins each entity's URL with commas in result order, e.g.
        // ids "3,7" resolving to URLs a and b give "a,b". Each non-blank field costs one remote
        // call, so every DTO converted costs up to three.
        StringBuffer filePath = new StringBuffer();
        if(path != null && !(path.trim().equals(""))){
            ResultInfo<List<OssFileEntity>> listResultInfo = ossFeignClient.getListByOssFileIds(path);
            if (listResultInfo.getCode() == 200 && listResultInfo.getResult().size() > 0){
                for (OssFileEntity ossFileEntity :listResultInfo.getResult()) {
                    filePath.append(ossFileEntity.getUrl()+",");
                }
                // Removes the comma appended after the last URL.
                return filePath.substring(0,filePath.length()-1);
            }else {
                return null;
            }
        }else {
            return null;
        }
    }
    // 根据参数返回一个新的集合
    public List<PatientCaseInfoDTO> getNewPatientCaseInfoDTO(List<PatientCaseInfoDTO> patientCaseInfoDTOList){
        // The returned list holds the same DTO objects, modified in place and kept in input order.
        List<PatientCaseInfoDTO> list = new ArrayList<>();
        for (PatientCaseInfoDTO patientCaseInfoDTO : patientCaseInfoDTOList) {
            patientCaseInfoDTO.setNormalImages(newPath(patientCaseInfoDTO.getNormalImages()));
            patientCaseInfoDTO.setCheckReportImages(newPath(patientCaseInfoDTO.getCheckReportImages()));
            patientCaseInfoDTO.setRadioGraphFilmImages(newPath(patientCaseInfoDTO.getRadioGraphFilmImages()));
            list.add(patientCaseInfoDTO);
        }
        return list;
    }

    /**
     * puct录入患者就诊信息
     * @param files
     * @param puctPatientCaseInfoVO
     * @return
     * @throws PatientInfoException
     */
    @Override
    public int savePuctPatientCase(List<CommonsMultipartFile> files, PuctPatientCaseInfoVO puctPatientCaseInfoVO) throws PatientInfoException {
        // 获取配置文件
        String path1 = this.getClass().getClassLoader().getResource("application.properties").getPath();
        // path1 is the path of application.properties found on the classpath; it is passed to
        // UploadFileUtil.upload as its second argument.
        String path = "";
        // 封装入参
        puctPatientCaseInfoVO.setUserId(0L);//user_id用0表示没有这个患者员工权利人用户
        // Every PUCT entry gets case type PUCT_TYPE, status 1 and a new viewId before the whole VO
        // is logged via toString.
        puctPatientCaseInfoVO.setCaseType(PatientCaseInfoDTO.PUCT_TYPE);
        puctPatientCaseInfoVO.setStatus(1);
        puctPatientCaseInfoVO.setViewId(UuidUtils.generateUUID());
        log.info("PUCT患者与病例信息打印：" + puctPatientCaseInfoVO.toString());
        // 判断该患者是否新患者
        String mobileNumber = puctPatientCaseInfoVO.getMobileNumber();
        String idCard = puctPatientCaseInfoVO.getIdCard();
        PatientInfoDTO patientInfo = null;
        //是否输入手机号
        if (null != mobileNumber && !"".equals(mobileNumber.trim())){
            if (StringUtils.isBlank(mobileNumber) || !ValiedIdCard.checkMobilePhone(mobileNumber)) {
                throw new PatientInfoException("患者手机号不正确");
            }
        }else {
            mobileNumber = "11111111111";
        }
        //是否输入了身份证号
        if (null != idCard && !"".equals(idCard.trim())){
            if (StringUtils.isBlank(idCard) || !ValiedIdCard.cardCodeVerifySimple(idCard)) {
                throw new PatientInfoException("请输入合法身份证号");
            } else {
                List<PatientInfoDTO> patientInfoDTOList = patientInfoMapper.selectPatientByIdCard(puctPatientCaseInfoVO.getIdCard(),1);
                if (patientInfoDTOList.size() > 0 ){
                    patientInfo = patientInfoDTOList.get(patientInfoDTOList.size()-1);
                }
                //计算年龄
                Map<String, String> map = CommonUtils.getBirAgeSex(idCard);
                if (null != patientInfo && Integer.valueOf(map.get("age")) != patientInfo.getAge()){
                    //更新patientInfo表内的age为最新的值
                    patientInfo.setAge(Integer.valueOf(map.get("age")));
                    PatientInfoVO patientInfoVO = new PatientInfoVO();
                    patientInfoVO.setId(patientInfo.getId());
                    patientInfoVO.setAge(Integer.valueOf(map.get("age")));
                    patientInfoMapper.updateByIdSelective(patientInfoVO);
                }
            }
        }else {
            // With a blank id card no lookup runs and patientInfo stays null, so a new patient row
            // is always inserted in that case, carrying this fixed id-card value.
            idCard = "000000000000000000";
        }
        // 上传到文件服务器
        // With no files, path stays "" and normalImages is stored as "", which newPath later reads
        // back as null.
        if (null != files){
            // The upload runs after the mobile and id-card checks above, so it is skipped when
            // those checks throw.
            path = ossService.getFileIds(UploadFileUtil.upload(files,path1));
        }
        puctPatientCaseInfoVO.setNormalImages(path);
        // 判断是否添加患者一般信息
        if(patientInfo == null){
            PatientInfoVO patientInfoVO = new PatientInfoVO();
            patientInfoVO.setStatus(1);
            patientInfoVO.setViewId(UuidUtils.generateUUID());
            patientInfoVO.setMobileNumber(mobileNumber);
            patientInfoVO.setIdCard(idCard);
            patientInfoVO.setAge(puctPatientCaseInfoVO.getAge() == null ? -1 : puctPatientCaseInfoVO.getAge());
            patientInfoVO.setGender(puctPatientCaseInfoVO.getGender() == null ? 0 : puctPatientCaseInfoVO.getGender()); //0是未知
            patientInfoVO.setName(puctPatientCaseInfoVO.getPatientName());
            puctPatientCaseInfoVO.setPatientViewId(patientInfoVO.getViewId());
            patientInfoMapper.insert(patientInfoVO);
            puctPatientCaseInfoVO.setPatientId(patientInfoVO.getId());
        }else {
            puctPatientCaseInfoVO.setPatientId(patientInfo.getId());
            puctPatientCaseInfoVO.setPatientViewId(patientInfo.getViewId());
        }
        // 判断是否添加患者与用户关系 查询
        PatientUserEntity patientUserEntity = patientUserMapper.selectPatientUserByUserIdAndPatientIdAndStatus(puctPatientCaseInfoVO.getUserId(),puctPatientCaseInfoVO.getPatientId(),1,puctPatientCaseInfoVO.getHospitalId());
        if (null == patientUserEntity){
            PatientInfoVO patientInfoVO = new PatientInfoVO();
            patientInfoVO.setName(puctPatientCaseInfoVO.getPatientName());
            patientInfoVO.setHospitalId(puctPatientCaseInfoVO.getHospitalId());
            patientInfoVO.setUserId(puctPatientCaseInfoVO.getUserId()); //0表示没有这个用户
            patientInfoVO.setRelationship(305);
            patientInfoVO.setDisplayName(puctPatientCaseInfoVO.getPatientName());
            patientInfoVO.setPatientId(puctPatientCaseInfoVO.getPatientId());
            patientInfoVO.setStatus(1);
            // If the mapper finds a viewId for this patient and hospital with status 1, the new
            // link reuses it, so links for one patient in one hospital share a viewId; otherwise a
            // new UUID is used.
            String viewId = patientUserMapper.findViewIdByPatientIdAndHospitalId(puctPatientCaseInfoVO.getPatientId(),puctPatientCaseInfoVO.getHospitalId(),1);
            if(null != viewId){
                patientInfoVO.setViewId(viewId);
            }else {
                patientInfoVO.setViewId(UuidUtils.generateUUID());
            }
            patientUserMapper.insertPatientInfo(patientInfoVO);
        }
        //录入该患者就诊信息
        PatientCaseInfoVO patientCaseInfoVO = new PatientCaseInfoVO();
        // Copies matching properties, including normalImages, patientId and patientViewId set
        // above, from the PUCT VO into a plain case VO; the mapper's insert result is returned as
        // the count.
        BeanUtils.copyProperties(puctPatientCaseInfoVO,patientCaseInfoVO);
        Integer count = patientCaseInfoMapper.insert(patientCaseInfoVO);
        return count;
    }

    @Override
    public PageResult<CaseVO> findPatientCaseByHospitalIdAndPatientId(Long patientId, Long hospitalId, int pageNum, int pageSize) {
        // PageHelper applies paging to the next query on the current thread, so startPage must
        // stay directly before the mapper call; that is also why the mapper returns a Page.
        PageHelper.startPage(pageNum, pageSize);
        Page<PatientCaseInfoDTO> patientCaseInfoDTOPage = patientCaseInfoMapper.findPatientCaseByHospitalIdAndPatientId(patientId,hospitalId,PatientCaseInfoDTO.PUCT_TYPE,1);
        List<CaseVO> list = new ArrayList<>();
        for (PatientCaseInfoDTO patientCaseInfoDTO : patientCaseInfoDTOPage.getResult()) {
            CaseVO caseVO = new CaseVO();
            BeanUtils.copyProperties(patientCaseInfoDTO,caseVO);
            caseVO.setNormalImagesPath(newPath(patientCaseInfoDTO.getNormalImages()));
            caseVO.setRadioGraphFilmImagesPath(newPath(patientCaseInfoDTO.getRadioGraphFilmImages()));
            caseVO.setCheckReportImagesPath(newPath(patientCaseInfoDTO.getCheckReportImages()));
            list.add(caseVO);
        }
        // Page number, size, total and page count come from the PageHelper Page, while the list
        // holds the converted CaseVO objects; e.g. 23 matching rows at pageSize 10 give 3 pages.
        PageResult<CaseVO> pageResult = new PageResult<>(list,patientCaseInfoDTOPage.getPageNum(),patientCaseInfoDTOPage.getPageSize(),patientCaseInfoDTOPage.getTotal(),patientCaseInfoDTOPage.getPages());
        return pageResult;
    }
}

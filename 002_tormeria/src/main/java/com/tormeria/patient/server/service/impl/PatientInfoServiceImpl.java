/*
 * Manages patient records and their links to a hospital and app code, using one mapper for patient
 * rows and another for patient-hospital relation rows. Lookups start in the patient mapper, by
 * patient id or by credential number plus type, and then check the relation row for the requested
 * hospital and app code. Several read paths insert that relation row when it is missing. Saving
 * deduplicates by credential, reusing an existing patient and adding only the missing relation.
 * Updating rejects unchanged data and credential numbers held by another patient. Responses are
 * wrapped in BaseResponse, with age shown as days, months or years from the birth date.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.JsonUtil;
import com.tormeria.patient.common.enums.PatientErrorEnum;
import com.tormeria.patient.common.model.PsPatientEntity;
import com.tormeria.patient.common.model.PsPatientHospitalRelationEntity;
import com.tormeria.patient.common.vo.BasePatientRespVO;
import com.tormeria.patient.common.vo.GetPatientInfoByCrednoAndTypeReqVO;
import com.tormeria.patient.common.vo.GetPatientInfoByCrednoReqVO;
import com.tormeria.patient.common.vo.PatientInfoListReqVO;
import com.tormeria.patient.common.vo.PatientInfoListRespVO;
import com.tormeria.patient.common.vo.PatientInfoReqVO;
import com.tormeria.patient.common.vo.PatientInfoRespVO;
import com.tormeria.patient.common.vo.SavePatientInfoReqVo;
import com.tormeria.patient.common.vo.UpdatePatientInfoReqVO;
import com.tormeria.patient.server.dao.IPatientHospitalRelationMapper;
import com.tormeria.patient.server.dao.IPatientInfoMapper;
import com.tormeria.patient.server.service.IPatienInfoService;
import com.tormeria.patient.server.util.DateUtils;
import com.tormeria.patient.server.util.SnowflakeIdWorker;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class PatientInfoServiceImpl implements IPatienInfoService {
    private static final Logger log = LoggerFactory.getLogger(PatientInfoServiceImpl.class);
    /**
     * Source of new patient ids; getPsPatientEntity draws one for each created patient before
     * anything is saved, so the relation row can reference that id.
     */
    @Autowired
    private SnowflakeIdWorker snowflakeIdWorker;
    /**
     * Patient table access, queried by patient id, by credential number and type, and by a
     * comma-joined id string.
     */
    @Autowired
    private IPatientInfoMapper iPatientInfoDao;
    /**
     * Relation table access keyed by patient id, hospital id and app code; these rows tie a
     * patient to a hospital and app.
     */
    @Autowired
    private IPatientHospitalRelationMapper iPatientHospitalRelationDao;

    /**
     * Runs its checks in a fixed order and stops at the first failure. The patient must exist, a
     * relation row for the hospital and app code must exist, the submitted data must differ from
     * what is stored, and the credential must not belong to another patient. Only then is the
     * loaded entity overwritten and written back, so a failed check leaves the database untouched.
     */
    @Override
    public BaseResponse<BasePatientRespVO> updatePatientInfo(UpdatePatientInfoReqVO updatePatientInfoReqVO) {
        final String credNo = updatePatientInfoReqVO.getCredNo();
        final String credTypeCode = updatePatientInfoReqVO.getCredTypeCode();
        updatePatientInfoReqVO.getContactMobile();
        final String patientId = updatePatientInfoReqVO.getPatientId();
        final String hospitalId = updatePatientInfoReqVO.getHospitalId();
        final String appCode = updatePatientInfoReqVO.getAppCode();
        PsPatientEntity patientEntityOptional = iPatientInfoDao.findByPatientId(patientId);
        if (null == patientEntityOptional) {
            log.warn("修改患者信息，请求参数不正确，患者不存在，请求参数={}", JsonUtil.convertObject(updatePatientInfoReqVO));
            // The missing-patient and missing-relation cases return the same PATIENT_NOT_EXIT
            // error and message, so callers cannot tell them apart.
            return BaseResponse.error(PatientErrorEnum.PATIENT_NOT_EXIT, "患者不存在");
        }
        //查询原来数据库表的信息
        PsPatientHospitalRelationEntity psPatientHospitalRelationEntity = iPatientHospitalRelationDao.findByPatientId(patientId, hospitalId, appCode);
        // An update is refused unless the patient is already linked to this hospital and app code,
        // even though the relation row itself is never changed here.
        if (null == psPatientHospitalRelationEntity) {
            log.warn("修改患者信息，请求参数不正确，患者不存在，请求参数={}", JsonUtil.convertObject(updatePatientInfoReqVO));
            return BaseResponse.error(PatientErrorEnum.PATIENT_NOT_EXIT, "患者不存在");
        }
        //判断修改信息是否有改动
        PsPatientEntity patientEntity = patientEntityOptional;
        Boolean flag = cheekPatientInfoUpdate(updatePatientInfoReqVO, patientEntity);
        // A true result means every compared field matches the stored record, so the request would
        // change nothing and is rejected with INFO_NOT_UPDATE.
        if (flag) {
            log.warn("修改患者信息，请求参数不正确，资料未做修改，请求参数={}", JsonUtil.convertObject(updatePatientInfoReqVO));
            return BaseResponse.error(PatientErrorEnum.INFO_NOT_UPDATE, "资料未做修改");
        }
        //查看是否有相同证件号被占用
        PsPatientEntity psPatientEntity = iPatientInfoDao.findByCredNoAndCredTypeCode(credNo, credTypeCode);
        // A match on the same patient id is allowed. For example, when updating patient A and the
        // credential lookup finds patient A, the credential is not treated as taken, so
        // resubmitting one's own credential with other changes passes.
        if (psPatientEntity != null && !patientId.equals(psPatientEntity.getPatientId())) {
            log.warn("修改患者信息，请求参数不正确，证件号被占用，请求参数={}", JsonUtil.convertObject(updatePatientInfoReqVO));
            return BaseResponse.error(PatientErrorEnum.CREDNO_EXIT, "证件号被占用");
        }
        // 数据转换存储
        patientEntity = biuldPsPatientEntity(updatePatientInfoReqVO, patientEntity);
        // 存储到数据库
        iPatientInfoDao.update(patientEntity);
        // 封装返回数据
        BasePatientRespVO data = new BasePatientRespVO();
        // 设置数据
        data.setPatientId(patientId);
        return BaseResponse.success(data);
    }

    /**
     * Copies every editable field from the request onto the given entity and returns that same
     * instance rather than a new one.
     */
    private PsPatientEntity biuldPsPatientEntity(UpdatePatientInfoReqVO updatePatientInfoReqVO, PsPatientEntity patientEntity) {
        patientEntity.setCityAreaCode(updatePatientInfoReqVO.getCityAreaCode());
        patientEntity.setCityCode(updatePatientInfoReqVO.getCityCode());
        patientEntity.setProvinceCode(updatePatientInfoReqVO.getProvinceCode());
        patientEntity.setCredNo(updatePatientInfoReqVO.getCredNo());
        patientEntity.setCredTypeCode(updatePatientInfoReqVO.getCredTypeCode());
        patientEntity.setNationCode(updatePatientInfoReqVO.getNation());
        patientEntity.setDob(updatePatientInfoReqVO.getBirthdate());
        patientEntity.setOccupationCode(updatePatientInfoReqVO.getOccupationCode());
        patientEntity.setPatientName(updatePatientInfoReqVO.getName());
        patientEntity.setTel(updatePatientInfoReqVO.getContactMobile());
        patientEntity.setSexCode(updatePatientInfoReqVO.getGender());
        String address = updatePatientInfoReqVO.getDetailAddress();
        // An empty or null address clears the stored address, matching the no-change check.
        if (!StringUtils.isEmpty(address)) {
            patientEntity.setDetailAddress(updatePatientInfoReqVO.getDetailAddress());
        } else {
            patientEntity.setDetailAddress("");
        }
        return patientEntity;
    }

    /**
     * Returns true only when every compared field equals the stored value, meaning nothing would
     * change. Any difference returns false at once. Every request field except the address is
     * dereferenced with equals, so those request fields must be non-null.
     */
    private Boolean cheekPatientInfoUpdate(UpdatePatientInfoReqVO updatePatientInfoReqVO, PsPatientEntity patientEntity) {
        Boolean flag = false;
        String address = updatePatientInfoReqVO.getDetailAddress();
        String detailAddress = patientEntity.getDetailAddress();
        if (!updatePatientInfoReqVO.getName().equals(patientEntity.getPatientName())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getCityAreaCode().equals(patientEntity.getCityAreaCode())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getCityCode().equals(patientEntity.getCityCode())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getProvinceCode().equals(patientEntity.getProvinceCode())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getCredNo().equals(patientEntity.getCredNo())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getCredTypeCode().equals(patientEntity.getCredTypeCode())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getNation().equals(patientEntity.getNationCode())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getBirthdate().equals(patientEntity.getDob())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getGender().equals(patientEntity.getSexCode())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getContactMobile().equals(patientEntity.getTel())) {
            return flag;
        }
        if (!updatePatientInfoReqVO.getOccupationCode().equals(patientEntity.getOccupationCode())) {
            return flag;
        }
        // 注意详细地址会存在修改为"", 则此时需要注意空指针
        if (!StringUtils.isEmpty(address) && !StringUtils.isEmpty(detailAddress)) {
            if (!address.equals(detailAddress)) {
                return flag;
            }
        } else if ((!StringUtils.isEmpty(address) && StringUtils.isEmpty(detailAddress)) ||
                (StringUtils.isEmpty(address) && !StringUtils.isEmpty(detailAddress))) {
            return flag;
        }
        flag = true;
        return flag;
    }

    /**
     * Delegates with the request's patient, hospital and app identifiers; see getPatientInfoResp
     * for the relation row this may create.
     */
    @Override
    public BaseResponse<PatientInfoRespVO> findPatientInfo(PatientInfoReqVO reqVO) {
        return getPatientInfoResp(reqVO.getPatientId(), reqVO.getHospitalId(), reqVO.getAppCode());
    }

    /**
     * Fails only when the patient row is missing. When a hospital id is supplied and no relation
     * exists for this patient, hospital and app code, one is inserted before the response is
     * built, so this read can write. With an empty hospital id the relation table is not touched
     * at all.
     */
    private BaseResponse<PatientInfoRespVO> getPatientInfoResp(String patientId,String hospitalId,String appCode) {
        //判断入参
        PsPatientEntity patientEntityOptional = iPatientInfoDao.findByPatientId(patientId);
        if (null == patientEntityOptional) {
            return BaseResponse.error(PatientErrorEnum.PATIENT_NOT_EXIT);
        }
        //是否存在医院关联信息
        if (!StringUtils.isEmpty(hospitalId)) {
            PsPatientHospitalRelationEntity psPatientHospitalRelationEntity = iPatientHospitalRelationDao.findByPatientId(patientId, hospitalId, appCode);
            log.info("根据患者id，hospitalid,appcode查询关联表中数据为[{}]", psPatientHospitalRelationEntity);
            if (null == psPatientHospitalRelationEntity) {
                PsPatientHospitalRelationEntity entity = new PsPatientHospitalRelationEntity();
                entity.setAppCode(appCode);
                entity.setHospitalId(hospitalId);
                entity.setPatientId(patientId);
                iPatientHospitalRelationDao.save(entity);
            }
        }
        //封装返回数据
        PatientInfoRespVO respData = getPatientInfoRespVO(patientEntityOptional);
        log.info("查询患者信息成功，返回={}", respData);
        return BaseResponse.success(respData);
    }

    /*根据时间转化为年龄字符串*/
    private String birthdayToAge(Date dob) {
        //转化为本地时间
        LocalDateTime localDateTime = LocalDateTime.ofInstant(dob.toInstant(), ZoneId.systemDefault());
        //获取时间区间
        LocalDate localDate = LocalDate.from(localDateTime);
        // Converts the birth instant to a local date in the JVM's default time zone, then measures
        // the calendar period from that date to today.
        Period period = localDate.until(LocalDate.now());
        // 分层获取
        StringBuilder sb = new StringBuilder();
        // Only the largest nonzero unit is reported. A period of 3 years 2 months gives "3岁", 0
        // years 2 months 10 days gives "2月", and 0 years 0 months 20 days gives "20天".
        int years = period.getYears();
        // 整岁
        if (years <= 0) {
            //整月
            int months = period.getMonths();
            if (months <= 0) {
                int days = period.getDays();
                sb.append(days);
                sb.append("天");
            } else {
                sb.append(months);
                sb.append("月");
            }

        } else {
            sb.append(years);
            sb.append("岁");
        }

        return sb.toString();
    }

    /**
     * Loads all requested patients and ensures each has a relation row for the request's hospital
     * and app code, inserting any that are missing. It then reads the relation rows back and maps
     * the patients to list entries. Returns an empty list when no patient row matches or the
     * relation query returns nothing.
     */
    @Override
    public BaseResponse<List<PatientInfoListRespVO>> listPatientInfo(PatientInfoListReqVO reqVO) {

        String ids = "";
        for (String id : reqVO.getPatientIds()) {
            ids += id + ",";
        }
        // Drops the trailing comma, so ids "a" and "b" build "a,b," and become "a,b". The request
        // must carry at least one id, since this trim assumes a trailing comma is present.
        ids = ids.substring(0, ids.length() - 1);
        //查询患者信息
        List<PsPatientEntity> psPatientList = iPatientInfoDao.findByIds(ids);
        // When no patient rows match the ids, the request ends with an empty success list before
        // any relation row is written.
        if (CollectionUtils.isEmpty(psPatientList)) {
            return BaseResponse.success(new ArrayList<>());
        }
        //如果不存在就新增
        psPatientList.forEach(e -> {
            //查询关联表的对应数据
            PsPatientHospitalRelationEntity psPatientHospitalRelationEntity = iPatientHospitalRelationDao.findByPatientId(e.getPatientId(), reqVO.getHospitalId(), reqVO.getAppCode());
            // Performs one lookup and possibly one save per patient, so after this loop every
            // loaded patient has a relation row for this hospital and app code.
            if (null == psPatientHospitalRelationEntity) {
                PsPatientHospitalRelationEntity entity = new PsPatientHospitalRelationEntity();
                entity.setAppCode(reqVO.getAppCode());
                entity.setHospitalId(reqVO.getHospitalId());
                entity.setPatientId(e.getPatientId());
                iPatientHospitalRelationDao.save(entity);
            }
        });
        //关联表里面的数据
        List<PsPatientHospitalRelationEntity> psPatientHospitalRelationList = iPatientHospitalRelationDao.findByIds(ids, reqVO.getHospitalId(), reqVO.getAppCode());
        log.info("根据患者id，医院id，appcode查询,查询结果为:[{}]", psPatientHospitalRelationList);
        if (CollectionUtils.isEmpty(psPatientHospitalRelationList)) {
            return BaseResponse.success(new ArrayList<>());
        }
        List<PsPatientEntity> filteredPsPatientList = psPatientList.stream().filter(e -> (!psPatientHospitalRelationList.contains(e.getPatientId()))).collect(Collectors.toList());

        //类型转换
        Function<PsPatientEntity, PatientInfoListRespVO> mapper = getPatientInfoListMap();
        // Each entry is built by the function from getPatientInfoListMap, which fills birth date
        // and age only when a birth date is stored.
        List<PatientInfoListRespVO> data = filteredPsPatientList.stream().map(mapper).collect(Collectors.toList());
        log.info("查询成功，请求={}，返回={}", reqVO, Arrays.toString(data.toArray()));
        return BaseResponse.success(data);
    }


    /*当前医院的关联表中没有患者信息,保存到关联表中
     * 患者表一致不会出现重复，所以要我关联数据就行了*/
    @Override
    public BaseResponse<BasePatientRespVO> savePatientInfo(SavePatientInfoReqVo reqVO) {

        //新增之前先查询一下同一个证件
        PsPatientEntity patientEntityBeforeSave = iPatientInfoDao.findByCredNoAndCredTypeCode(reqVO.getCredNo(), reqVO.getCredTypeCode());
        //不为空
        if (null != patientEntityBeforeSave) {
            //获取患者保存进去的id
            String patientId = patientEntityBeforeSave.getPatientId();
            //查询关联表中是否存在
            PsPatientHospitalRelationEntity psPatientHospitalRelationEntity = iPatientHospitalRelationDao.findByPatientId(patientId, reqVO.getHospitalId(), reqVO.getAppCode());
            // Reached only when a patient with the same credential number and type already exists.
            // That patient is reused instead of creating a second one, and the branch below
            // decides only whether the relation row for this hospital and app code is still
            // needed.
            log.info("根据患者id，hospitalid,appcode查询关联表中数据为[{}]", psPatientHospitalRelationEntity);
            if (null != psPatientHospitalRelationEntity) {
                log.info("保存患者的证件号和证件类型已经存在,SavePatientInfoReqVo[{}]", reqVO);
                //返回基本信息
                BasePatientRespVO basePatientRespVO = buildBasePatientRespVO(patientEntityBeforeSave);
                // Both branches of the existing-patient case return the same basic info, so a
                // repeated save is reported as success rather than as an error.
                return BaseResponse.success(basePatientRespVO);
            } else {
                //不为空，保存关联表
                PsPatientHospitalRelationEntity psPatientHospitalRelation = buildPsPatientHospitalRelationEntity(patientId, reqVO.getHospitalId(), reqVO.getAppCode());
                iPatientHospitalRelationDao.save(psPatientHospitalRelation);
                //返回基本信息
                BasePatientRespVO basePatientRespVO = buildBasePatientRespVO(patientEntityBeforeSave);
                return BaseResponse.success(basePatientRespVO);
            }
        } else {
            //为空,新增到患者表和关联表
            PsPatientEntity patientEntity = getPsPatientEntity(reqVO);
            //获取患者保存进去的id
            PsPatientHospitalRelationEntity psPatientHospitalRelation = buildPsPatientHospitalRelationEntity(patientEntity.getPatientId(), reqVO.getHospitalId(), reqVO.getAppCode());
            // The id was generated in getPsPatientEntity before either save, so the relation row
            // built above already points at it. The patient row is written before its relation
            // row.
            iPatientInfoDao.save(patientEntity);
            iPatientHospitalRelationDao.save(psPatientHospitalRelation);
            PsPatientEntity psPatient = patientEntity;
            //返回基本信息
            BasePatientRespVO basePatientRespVO = buildBasePatientRespVO(psPatient);
            return BaseResponse.success(basePatientRespVO);
        }

    }

    /**
     * Builds the short summary returned by save responses. Age comes from birthdayToAge, which
     * needs a non-null birth date on the entity.
     */
    private BasePatientRespVO buildBasePatientRespVO(PsPatientEntity psPatientEntity) {
        BasePatientRespVO basePatientRespVO = new BasePatientRespVO();
        basePatientRespVO.setPatientId(psPatientEntity.getPatientId());
        basePatientRespVO.setContactMobile(psPatientEntity.getTel());
        basePatientRespVO.setGender(psPatientEntity.getSexCode());
        basePatientRespVO.setName(psPatientEntity.getPatientName());
        basePatientRespVO.setAge(birthdayToAge(psPatientEntity.getDob()));
        return basePatientRespVO;
    }

    //创建医院关联表实体
    private PsPatientHospitalRelationEntity buildPsPatientHospitalRelationEntity(String patientId, String hospitalId, String appCode) {
        // Holds only the three relation keys; nothing is saved here, and callers pass the result
        // to the relation mapper.
        PsPatientHospitalRelationEntity psPatientHospitalRelationEntity = new PsPatientHospitalRelationEntity();
        psPatientHospitalRelationEntity.setPatientId(patientId);
        psPatientHospitalRelationEntity.setHospitalId(hospitalId);
        psPatientHospitalRelationEntity.setAppCode(appCode);
        return psPatientHospitalRelationEntity;
    }

    //创建患者实体
    private PsPatientEntity getPsPatientEntity(SavePatientInfoReqVo reqVO) {
        // Register source is taken from the request's channel code. The patient id comes from the
        // snowflake worker, so each call yields a new id even for identical requests.
        PsPatientEntity patientEntity = new PsPatientEntity();
        patientEntity.setCredTypeCode(reqVO.getCredTypeCode());
        patientEntity.setCredNo(reqVO.getCredNo());
        patientEntity.setCityAreaCode(reqVO.getCityAreaCode());
        patientEntity.setCityCode(reqVO.getCityCode());
        patientEntity.setDetailAddress(reqVO.getDetailAddress());
        patientEntity.setDob(reqVO.getBirthdate());
        patientEntity.setNationCode(reqVO.getNation());
        patientEntity.setOccupationCode(reqVO.getOccupationCode());
        patientEntity.setPatientName(reqVO.getName());
        patientEntity.setProvinceCode(reqVO.getProvinceCode());
        patientEntity.setRegisterSource(reqVO.getChannelCode());
        patientEntity.setSexCode((reqVO.getGender()));
        patientEntity.setTel((reqVO.getContactMobile()));
        patientEntity.setPatientId(String.valueOf(snowflakeIdWorker.nextId()));
        return patientEntity;
    }

    //根据证件号和证件类型查询患者
    private PsPatientEntity getPsPatientEntityByCredNo(String credNo, String credTypeCode) {
        return iPatientInfoDao.findByCredNoAndCredTypeCode(credNo, credTypeCode);
    }

    /*根据证件号和证件类型查询患者信息*/
    @Override
    public BaseResponse<PatientInfoRespVO> getPatientInfoBycredNo(GetPatientInfoByCrednoReqVO reqVO) {
        //判断入参
        PsPatientEntity patientEntity = iPatientInfoDao.findByCredNoAndCredTypeCode(reqVO.getCredNo(), reqVO.getCredTypeCode());
        if (null == patientEntity) {
            return BaseResponse.error(PatientErrorEnum.PATIENT_NOT_EXIT);
        }
        //查询关联表
        String patientId = patientEntity.getPatientId();
        // Unlike getPatientInfoResp, a missing relation row here is an error rather than something
        // to create. The patient is returned only when already linked to the requested hospital
        // and app code.
        PsPatientHospitalRelationEntity psPatientHospitalRelationEntity = iPatientHospitalRelationDao.findByPatientId(patientId, reqVO.getHospitalId(), reqVO.getAppCode());
        log.info("根据患者id，hospitalid,appcode查询关联表中数据为[{}]", psPatientHospitalRelationEntity);
        if (null == psPatientHospitalRelationEntity) {
            return BaseResponse.error(PatientErrorEnum.PATIENT_NOT_EXIT);
        }
        //封装返回信息
        PatientInfoRespVO respVO = getPatientInfoRespVO(patientEntity);
        log.info("根据证件和证件类型查询患者信息成功，返回={}", respVO);
        return BaseResponse.success(respVO);
    }

    @Override
    public BaseResponse<PatientInfoRespVO> getpatientinfobycrednoAndType(GetPatientInfoByCrednoAndTypeReqVO reqVO) {
        //判断入参
        PsPatientEntity patientEntity = iPatientInfoDao.findByCredNoAndCredTypeCode(reqVO.getCredNo(), reqVO.getCredTypeCode());
        // Checks only the patient table and consults no relation row, so any patient with this
        // credential number and type is returned.
        if (null == patientEntity) {
            return BaseResponse.error(PatientErrorEnum.PATIENT_NOT_EXIT);
        }
        //封装返回信息
        PatientInfoRespVO respVO = getPatientInfoRespVO(patientEntity);
        log.info("根据证件和证件类型查询患者信息成功，返回={}", respVO);
        return BaseResponse.success(respVO);
    }

    //封装公共代码
    private PatientInfoRespVO getPatientInfoRespVO(PsPatientEntity patientEntity) {
        // Copies the stored fields into the detailed response. Birth date is formatted through
        // DateUtils.formatDateDefault and age through birthdayToAge, and both stay null when no
        // birth date is stored.
        PatientInfoRespVO respVO = new PatientInfoRespVO();
        respVO.setCityAreaCode(patientEntity.getCityAreaCode() == null ? null : patientEntity.getCityAreaCode());
        respVO.setCityCode(patientEntity.getCityCode() == null ? null : patientEntity.getCityCode());
        respVO.setContactMobile(patientEntity.getTel() == null ? null : patientEntity.getTel());
        respVO.setCredNo(patientEntity.getCredNo() == null ? null : patientEntity.getCredNo());
        respVO.setCredTypeCode(patientEntity.getCredTypeCode() == null ? null : patientEntity.getCredTypeCode());
        respVO.setDetailAddress(patientEntity.getDetailAddress() == null ? null : patientEntity.getDetailAddress());
        respVO.setGender(patientEntity.getSexCode() == null ? null : patientEntity.getSexCode());
        respVO.setName(patientEntity.getPatientName() == null ? null : patientEntity.getPatientName());
        respVO.setNation(patientEntity.getNationCode() == null ? null : patientEntity.getNationCode());
        respVO.setOccupationCode(patientEntity.getOccupationCode() == null ? null : patientEntity.getOccupationCode());
        respVO.setPatientId(patientEntity.getPatientId() == null ? null : patientEntity.getPatientId());
        respVO.setProvinceCode(patientEntity.getProvinceCode() == null ? null : patientEntity.getProvinceCode());
        respVO.setRegisterSource(patientEntity.getRegisterSource() == null ? null : patientEntity.getRegisterSource());
        respVO.setBirthdate((patientEntity.getDob() == null ? null : DateUtils.formatDateDefault(patientEntity.getDob())));
        respVO.setAge((patientEntity.getDob() == null ? null : birthdayToAge(patientEntity.getDob())));
        return respVO;
    }

    //封装函数变换
    private Function<PsPatientEntity, PatientInfoListRespVO> getPatientInfoListMap() {
        // Returns a mapping function used by listPatientInfo's stream; it copies credential, id,
        // name, gender and phone unconditionally.
        return pe -> {
            PatientInfoListRespVO respVO = new PatientInfoListRespVO();
            String credNo = pe.getCredNo();
            respVO.setCredNo(credNo);
            String credType = pe.getCredTypeCode();
            respVO.setCredTypeCode(credType);
            String patientId = pe.getPatientId();
            respVO.setPatientId(patientId);
            String patientName = pe.getPatientName();
            respVO.setName(patientName);
            respVO.setGender(pe.getSexCode());
            respVO.setTel(pe.getTel());
            // Birth date and age are filled only when a birth date exists, since birthdayToAge
            // calls toInstant on the date and needs it non-null.
            if (pe.getDob() != null) {
                respVO.setBirthDate(DateUtils.formatDateDefault(pe.getDob()));
                String age = birthdayToAge(pe.getDob());
                respVO.setAge(age);
            }
            return respVO;
        };
    }

}

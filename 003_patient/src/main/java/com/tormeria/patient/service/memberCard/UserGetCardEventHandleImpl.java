/*
 * Handles a WeChat member-card push event in which a user receives a card: it pulls the
 * cardholder's form fields from WeChat and creates or updates the matching patient record.
 * dealMemberCard first runs the ThreeUserGetCard helper, which reads CardId, UserCardCode and
 * OuterStr from the pushed map, obtains an access token through getWxToken and maps the returned
 * common fields into a PatientInfoBO. OuterStr is comma-separated: the first part is an app code,
 * the second an app id for the card config, and an optional third a staff phone. A new patient row
 * is inserted before its store link, because the link reuses the generated patient id.
 */
package com.tormeria.patient.service.memberCard;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.PersonSexTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiMemberCardDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreRegDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.WXAppletManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.model.memberCard.MemberCardConfig;
import com.tormeria.patient.pojo.qo.PatientInfoQO;
import com.tormeria.patient.pojo.vo.memberCard.MemberCardItemDto;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.StringUtil;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("user_get_card")
public class UserGetCardEventHandleImpl implements IMemberCardEventHandle{

	private static final Logger log = LoggerFactory.getLogger(UserGetCardEventHandleImpl.class);
	/**
	 * Compared with WeChat's errcode; any non-blank errcode other than this fails the call.
	 */
	private static final String ZERO = "0";

	/**
	 * Form field names WeChat reports in common_field_list, matched case-insensitively against
	 * each item's name.
	 */
	private static final String USER_FORM_INFO_FLAG_MOBILE = "USER_FORM_INFO_FLAG_MOBILE";

	/**
	 * OuterStr must split into more than this many parts before a third part, the staff phone, is
	 * read.
	 */
	private static final int TWO = 2;

	private static final String SPLIT_REGEX = ",";

	private static final String USER_FORM_INFO_FLAG_SEX = "USER_FORM_INFO_FLAG_SEX";
	private static final String USER_FORM_INFO_FLAG_NAME = "USER_FORM_INFO_FLAG_NAME";
	private static final String USER_FORM_INFO_FLAG_BIRTHDAY = "USER_FORM_INFO_FLAG_BIRTHDAY";
	private static final String USER_FORM_INFO_FLAG_IDCARD = "USER_FORM_INFO_FLAG_IDCARD";

	@Resource
	private WXAppletManage wxAppletManage;

	@Resource
	private BiPatientInfoDao biPatientInfoDao;
	@Resource
	private BiMemberCardDao biMemberCardDao;

	@Resource
	private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

	@Resource
	private BiPatientStoreRegDao biPatientStoreRegDao;

	@Resource
	private BiAccountInfoDao biAccountInfoDao;

	@Override
	public void dealMemberCard(Map<String,String> map){
		// Any failure is logged with its cause and rethrown, including a missing OuterStr, a failed
		// WeChat call or a failed insert, so the caller sees that the push event was not handled.
		try {
			log.info("会员开卡事件推送字段：{}", JSON.toJSONString(map));
			ThreeUserGetCard threeUserGetCard = new ThreeUserGetCard(map).invoke();
			// True when WeChat returned no common fields; nothing is saved, and patientInfoBO is
			// null in that case.
			if (threeUserGetCard.is()) return;
			String outerStr = threeUserGetCard.getOuterStr();
			PatientInfoBO patientInfoBO = threeUserGetCard.getPatientInfoBO();

			// First OuterStr part; for example "a,b" gives app code a and app id b with no staff
			// phone, while "a,b,c" also yields staff phone c.
			String appCode = Arrays.asList(outerStr.split(SPLIT_REGEX)).get(0);


			// 获取应用code对应的药企編碼code
			String pharmaceuticalCompanyId= biPharmaceuticalCompanyDao.getPharmaceuticalCompanyIdByAppCode(appCode);
			// 查询内部患者信息
			PatientInfoQO patientQo = new PatientInfoQO();
			patientQo.setPatientPhone(patientInfoBO.getPatientPhone());
			patientQo.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
			// Patients are matched by phone within one company, so the same phone under another
			// company leads to a new record.
			PatientInfoBO patient = biPatientInfoDao.selectPatientByBrandAndPhone(patientQo);
			if (ObjectUtil.isEmpty(patient)){
				// OuterStr 第三段为员工手机号，用于查询对应的员工信息
				int outerStrLength = outerStr.split(SPLIT_REGEX).length;
				String staffTelephone=null;
				if(outerStrLength>TWO){
					staffTelephone = Arrays.asList(outerStr.split(SPLIT_REGEX)).get(2);
				}

				// 插入push过来的患者信息
				patientInfoBO.setPatientMemberNo("H"+patientInfoBO.getPatientPhone());
				patientInfoBO.setSourceChannelName("小程序开卡");
				// insertPatientInfo sets patientInfoId on this object, which insertPatientStoreReg
				// reads next, so the order matters.
				insertPatientInfo(patientInfoBO, staffTelephone, pharmaceuticalCompanyId);
				// 创建患者门店关联关系，无员工手机号时归属门店为空
				insertPatientStoreReg( patientInfoBO, pharmaceuticalCompanyId,staffTelephone);
			}else{
				// 已存在的患者用推送的会员信息更新
				patientInfoBO.setPatientInfoId(patient.getPatientInfoId());
				patientInfoBO.setSourceChannelName("小程序开卡");
				biPatientInfoDao.updateByPrimaryKey(patientInfoBO);
			}
		} catch (Exception e) {
			// The same message is logged whatever the cause, together with the exception itself.
			log.error("拉取会员信息（积分查询）接口失败", e);
			// The cause is kept so callers can see what failed.
			throw new IllegalStateException("拉取会员信息（积分查询）接口失败", e);
		}
	}

	/**
	 * 创建患者门店信息关联关系
	 * @param patientInfoBO
	 */
	private void insertPatientStoreReg(PatientInfoBO patientInfoBO,  String pharmaceuticalCompanyId,String staffTelephone){
		// Both status and isCreateStore start at the initial status value.
		PatientStoreRegBO patientStoreRegBO = new PatientStoreRegBO();
		patientStoreRegBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
		// With no staff phone the store id stays unset; otherwise the staff account's store within
		// the same company is used.
		if(!ObjectUtil.isEmpty(staffTelephone)){
			AccountInfoBO accountInfoByMobile = biAccountInfoDao.getAccountInfoByMobile(staffTelephone, pharmaceuticalCompanyId);
			patientStoreRegBO.setStoreId(accountInfoByMobile.getStoreId());
		}
		// Relies on insertPatientInfo having already assigned the id.
		patientStoreRegBO.setPatientId(patientInfoBO.getPatientInfoId());
		patientStoreRegBO.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
		patientStoreRegBO.setIsCreateStore(BaseStatusEnum.INITIAL_STATUS.getValue());
		biPatientStoreRegDao.insert(patientStoreRegBO);
	}


	/**
	 * 新增患者信息
	 * @param patientInfoBO
	 */
	private void insertPatientInfo(PatientInfoBO patientInfoBO, String staffTelephone,String pharmaceuticalCompanyId){
		// A fresh id is assigned to the pushed object, so the caller's later store link sees the
		// same id.
		String uuid = UUIDUtils.getUUID();
		patientInfoBO.setPatientInfoId(uuid);
		patientInfoBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
		// The staff account found by phone and company becomes the record's creator; without a
		// staff phone it is left unset.
		if(!ObjectUtil.isEmpty(staffTelephone)) {
			AccountInfoBO accountInfoByMobile = biAccountInfoDao.getAccountInfoByMobile(staffTelephone, pharmaceuticalCompanyId);
			patientInfoBO.setArchivesCreatePerson(accountInfoByMobile.getAccountInfoId());
		}
		// New members start with zero points and zero total spend.
		patientInfoBO.setCardIntegral(0.0);
		patientInfoBO.setConsumeTotalMoney(0.0);
		biPatientInfoDao.insert(patientInfoBO);
	}

	/**
	 * 获取微信access_token
	 * @return
	 */
	private String getWxToken(String appId, String secret){

		//1.获取微信调用凭证
		String tokenUrl = "https://api.weixin.qq.com/cgi-bin/token";
		// Client-credential token request parameters; WXAppletManage performs the call and returns
		// the token string.
		Map<String, String> tokenBodyParam = Maps.newHashMap();
		tokenBodyParam.put("appid", appId);
		tokenBodyParam.put("secret", secret);
		tokenBodyParam.put("grant_type", "client_credential");
		return wxAppletManage.getWxToken(tokenUrl, tokenBodyParam);
	}

	/**
	 * Non-static so it can use the outer DAOs and getWxToken; invoke must run before is() and the
	 * getters return anything meaningful.
	 */
	private class ThreeUserGetCard {
		private boolean myResult;
		private Map<String,String> map;
		private String outerStr;
		private PatientInfoBO patientInfoBO;

		public ThreeUserGetCard(Map<String,String> map) {
			this.map = map;
		}

		boolean is() {
			return myResult;
		}

		public String getOuterStr() {
			return outerStr;
		}

		public PatientInfoBO getPatientInfoBO() {
			return patientInfoBO;
		}

		public ThreeUserGetCard invoke() throws IOException {
			String cardId = map.get("CardId");
			String userCardCode = map.get("UserCardCode");

			outerStr = map.get("OuterStr");
			// The second OuterStr part selects the card config; an OuterStr without a comma makes
			// get(1) throw, which dealMemberCard logs and rethrows.
			String appId = Arrays.asList(outerStr.split(SPLIT_REGEX)).get(1);
			// The config supplies the app id and secret used for the token.
			MemberCardConfig memberCardConfig = biMemberCardDao.queryParentAppInfoById(appId);
			//1.获取微信调用凭证
			String wxToken = getWxToken(memberCardConfig.getAppId(), memberCardConfig.getAppSecret());

			Map<String, Object> bodyParams = Maps.newHashMap();
			// The token travels as a query parameter, while card_id and code go in the JSON body.
			String userGetCardUrl = "https://api.weixin.qq.com/card/membercard/userinfo/get?access_token=" + wxToken;
			bodyParams.put("card_id", cardId);
			bodyParams.put("code", userCardCode);

			//调用微信接口
			String result = HttpUtils.doPost(userGetCardUrl, JSON.toJSONString(bodyParams),
				Consts.UTF_8.name(),ContentType.APPLICATION_JSON.getMimeType());
			log.info("result : {}",result);
			//校验结果
			if (StringUtils.isEmpty(result)){
				// An empty response is treated as a failed request.
				throw new BusinessException("请求失败，返回数据为空");
			}
			JSONObject jsonObject = JSON.parseObject(result);
			String errcode = jsonObject.getString("errcode");
			// A blank or missing errcode counts as success; "0" passes, and any other value such
			// as "1" throws.
			if (StringUtil.isNotBlank(errcode) && !ZERO.equalsIgnoreCase(errcode)){
				throw new BusinessException("拉取会员信息（积分查询）接口失败");
			}

			//解析信息
			JSONObject userInfo = jsonObject.getJSONObject("user_info");
			JSONArray commonFieldList = userInfo.getJSONArray("common_field_list");
			// The array is serialized and parsed again to obtain typed MemberCardItemDto items.
			List<MemberCardItemDto> requiredFiledList = JSON.parseArray(JSON.toJSONString(commonFieldList),
				MemberCardItemDto.class);

			JSONArray customFieldList = userInfo.getJSONArray("custom_field_list");
			List<MemberCardItemDto> customFiled = JSON.parseArray(JSON.toJSONString(customFieldList),
				MemberCardItemDto.class);
			// With no common fields there is nothing to build a patient from, so the caller is
			// told to stop.
			if (CollectionUtil.isEmpty(requiredFiledList)) {
				myResult = true;
				return this;
			}
			patientInfoBO = new PatientInfoBO();
			patientInfoBO.setUserCardCode(userCardCode);
			// Each known name sets one field, and unknown names are ignored; if a name repeats,
			// the later item wins.
			requiredFiledList.forEach(requiredFile->{
				if(USER_FORM_INFO_FLAG_MOBILE.equalsIgnoreCase(requiredFile.getName())){
					patientInfoBO.setPatientPhone(requiredFile.getValue());
				}
				if(USER_FORM_INFO_FLAG_SEX.equalsIgnoreCase(requiredFile.getName())){
					// The raw sex value from WeChat is converted through PersonSexTypeEnum.
					patientInfoBO.setPatientSex(PersonSexTypeEnum.getValue(requiredFile.getValue()));
				}
				if(USER_FORM_INFO_FLAG_NAME.equalsIgnoreCase(requiredFile.getName())){
					patientInfoBO.setPatientName(requiredFile.getValue());
				}
				if(USER_FORM_INFO_FLAG_BIRTHDAY.equalsIgnoreCase(requiredFile.getName())){
					patientInfoBO.setPatientBirthday(requiredFile.getValue());
				}
				if(USER_FORM_INFO_FLAG_IDCARD.equalsIgnoreCase(requiredFile.getName())){
					patientInfoBO.setPatientIdCard(requiredFile.getValue());
				}
			});

			// Reset explicitly so the caller proceeds with the built patient.
			myResult = false;
			return this;
		}
	}
}

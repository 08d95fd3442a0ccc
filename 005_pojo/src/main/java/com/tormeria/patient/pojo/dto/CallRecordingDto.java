/*
 * Carries one call recording to API clients and builds it from business objects. toDtoFromBo
 * copies properties by name and then rewrites the transcript through wordProcessing, which turns
 * bracketed speaker tags into role names. toDtoListFromList applies that conversion to each
 * element. toDtoPageFromBoPage wraps the converted list in a new PageInfo that takes its paging
 * counts from the source page. The only shared state is the static logger, so the methods can be
 * called in any order.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CallRecordingBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 通话录音表
 * </p>
 *
 */
@ApiModel("通话录音表")
public class CallRecordingDto {

	private static final Logger log = LoggerFactory.getLogger(CallRecordingDto.class);

	@ApiModelProperty(value = "")
	private String id;

	@ApiModelProperty(value = "")
	private Date createTime;

	@ApiModelProperty(value = "")
	private Date updateTime;

	
	/**
	* 呼叫中心会话ID
	*/
	@ApiModelProperty(value = "呼叫中心会话ID")
	private String sessionId;


	/**
	* 录音生成时间戳
	*/
	@ApiModelProperty(value = "录音生成时间戳")
	private Date recordId;


	/**
	* 被录音的对象(用户侧为手机号，坐席为邮箱）
	*/
	@ApiModelProperty(value = "被录音的对象(用户侧为手机号，坐席为邮箱）")
	private String endpointUser;


	/**
	* 录音URL地址
	*/
	@ApiModelProperty(value = "录音URL地址")
	private String recordURL;



	/**
	* oss_url
	*/
	@ApiModelProperty(value = "oss_url")
	private String ossUrl;

	/**
	 * 录音识别id
	 */
	@ApiModelProperty(name = "录音识别id")
	private String taskId;

	/**
	 * 录音文本内容
	 */
	@ApiModelProperty(name = "录音文本内容")
	private String taskText;

	/**
	 * 语音识别总时长
	 */
	@ApiModelProperty(name = "语音识别总时长")
	private String taskAudioTime;

	@ApiModelProperty(name = "备注")
	private String remarks;


	/**
	 * Returns null for a null BO; otherwise a new DTO gets every BO property whose name and type
	 * match a setter here, and unmatched ones stay null.
	 */
	public static CallRecordingDto toDtoFromBo(CallRecordingBO bo) {
		if (null == bo) {
			return null;
		}
		CallRecordingDto detailsDto = new CallRecordingDto();
		BeanUtils.copyProperties(bo, detailsDto);
		if(!StringUtils.isEmpty(detailsDto.getTaskText())){
			// If wordProcessing throws, for example on an empty tag, the error is logged and
			// taskText keeps the raw copied text, so the whole conversion does not fail. Null or
			// empty text is never passed in.
			try {
				detailsDto.setTaskText(wordProcessing(detailsDto.getTaskText()));
			} catch (Exception e) {
				log.error("语音文字处理错误：{}",e);
			}
		}
		return detailsDto;
	}


	/**
	 * Replaces each outermost bracketed speaker tag with a role name:
	 * tags ending in '0' become the clerk, all others the patient.
	 */
	public static String wordProcessing(String msg) {
        // start marks the '[' that opened the current outermost tag, while startFlag and endFlag
        // count every '[' and ']' seen so far; a tag closes when the two counts meet.
        int start = 0;
        int startFlag = 0;
        int endFlag = 0;
        String temp = msg;

        for (int i = 0; i < msg.length(); i++) {
            if (msg.charAt(i) == '[') {
                startFlag++;
				// A '[' opens an outermost tag only when every earlier '[' is matched, so in
				// "[a[b]]" start stays at 0 and the inner '[' only raises startFlag.
				if (startFlag == endFlag + 1) {
					start = i;
				}
            } else if (msg.charAt(i) == ']') {
                endFlag++;
                // At this point the text between the outer brackets is the whole tag, so "[a[b]]"
                // yields "a[b]". Replacing into temp while scanning msg keeps the indices valid.
                // Example: "[s0]hi[s1]ok" becomes "[店员]hi[患者]ok".
                if (endFlag == startFlag) {
                    String substring = msg.substring(start + 1, i);
                    // replace matches the tag with its brackets, so only bracketed tags are
                    // rewritten and the spoken text stays as is. An empty tag "[]" makes charAt throw.
                    temp = temp.replace(
                            "[" + substring + "]",
                            "[" + ((substring.charAt(substring.length() - 1) == '0') ? "店员" : "患者") + "]"
                    );
                }
            }
        }
        return temp;
    }

	/**
	 * Keeps order and size: a null element becomes a null entry, an empty list gives an empty
	 * list, and a null list gives null.
	 */
	public static List<CallRecordingDto> toDtoListFromList(List<CallRecordingBO> bos) {
		if (null == bos) {
			return null;
		}
		List<CallRecordingDto> socialDetailsDtos = new ArrayList<>();
		for (CallRecordingBO socialPostBO : bos) {
			socialDetailsDtos.add(toDtoFromBo(socialPostBO));
		}
		return socialDetailsDtos;
	}


	/**
	 * Returns null for a null page. The constructor derives paging from the converted list alone,
	 * so the page number, page count, page size and total are then overwritten with the source
	 * values.
	 */
	public static PageInfo<CallRecordingDto> toDtoPageFromBoPage(PageInfo<CallRecordingBO> orderBOPageInfo) {
		if (orderBOPageInfo == null) {
			return null;
		}
		List<CallRecordingBO> bOList = orderBOPageInfo.getList();
		List<CallRecordingDto> dtoList = toDtoListFromList(bOList);
		PageInfo<CallRecordingDto> PageInfo = new PageInfo<>(dtoList);
		PageInfo.setPageNum(orderBOPageInfo.getPageNum());
		PageInfo.setPages(orderBOPageInfo.getPages());
		PageInfo.setPageSize(orderBOPageInfo.getPageSize());
		PageInfo.setTotal(orderBOPageInfo.getTotal());
		return PageInfo;
	}

	public String getId() {
		return id;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public Date getRecordId() {
		return recordId;
	}

	public String getEndpointUser() {
		return endpointUser;
	}

	public String getRecordURL() {
		return recordURL;
	}

	public String getOssUrl() {
		return ossUrl;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getTaskText() {
		return taskText;
	}

	public String getTaskAudioTime() {
		return taskAudioTime;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setRecordId(Date recordId) {
		this.recordId = recordId;
	}

	public void setEndpointUser(String endpointUser) {
		this.endpointUser = endpointUser;
	}

	public void setRecordURL(String recordURL) {
		this.recordURL = recordURL;
	}

	public void setOssUrl(String ossUrl) {
		this.ossUrl = ossUrl;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTaskText(String taskText) {
		this.taskText = taskText;
	}

	public void setTaskAudioTime(String taskAudioTime) {
		this.taskAudioTime = taskAudioTime;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}

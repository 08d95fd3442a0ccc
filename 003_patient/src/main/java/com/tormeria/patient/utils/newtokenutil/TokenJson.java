package com.tormeria.patient.utils.newtokenutil;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The user-centre token subject (JSON). Fields the subject may carry beyond these are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenJson {

	private String accountId;

	private String accountNo;

	private String appCode;

	private String channelCode;

	private String deviceNumber;
}

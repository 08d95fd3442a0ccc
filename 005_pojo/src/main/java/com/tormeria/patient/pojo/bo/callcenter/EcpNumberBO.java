/*
 * Adds no members to CallCenterEcpNumber; it makes the type Serializable and has Jackson omit null
 * properties when writing it.
 */
package com.tormeria.patient.pojo.bo.callcenter;

import com.tormeria.patient.pojo.model.CallCenterEcpNumber;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class EcpNumberBO extends CallCenterEcpNumber implements Serializable {

}

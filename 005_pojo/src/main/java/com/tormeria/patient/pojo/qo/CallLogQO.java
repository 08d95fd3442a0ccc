/*
 * Pairs a call session id with a follow-up visit record id as String filters, set and read through
 * plain accessors; Jackson drops null fields when it serialises this object.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CallLogQO implements Serializable{
     /** <b>字段名:</b>sessionId<br>呼叫id */
          private String sessionId;
     /** <b>字段名:</b>patientFollowVisitRecordId<br>患者随访记录id */
          private String patientFollowVisitRecordId;


     /**
      * Returns null until setSessionId is called; no default is supplied.
      */
     public String getSessionId() {
          return sessionId;
     }

     public String getPatientFollowVisitRecordId() {
          return patientFollowVisitRecordId;
     }

     public void setSessionId(String sessionId) {
          this.sessionId = sessionId;
     }

     public void setPatientFollowVisitRecordId(String patientFollowVisitRecordId) {
          this.patientFollowVisitRecordId = patientFollowVisitRecordId;
     }
}

/*
 * Holds one condition-evaluation record for a patient as a plain mutable bean mapped to the
 * ps_condition_evaluation table. It pairs audit data (a database-generated id, create and update
 * times, status, creator and patient id) with free-text assessment fields. Those fields cover the
 * treatment overview, test content, control situation, adverse reactions and events, compliance
 * and the intervention plan. Getters and setters only read and assign fields, so no validation or
 * conversion happens here.
 */
package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The key here is an Integer filled from an IDENTITY column on insert, so the largest id this
 * field can hold is 2,147,483,647.
 */
@Table(name = "ps_condition_evaluation")
public class ConditionEvaluation {
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Integer id;

  /**
   * 创建时间
   */
  @Column(name = "create_time")
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Asia/Shanghai")
  private Date createTime;

  /**
   * 更新时间
   */
  @Column(name = "update_time")
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Asia/Shanghai")
  private Date updateTime;

  /**
   * 状态
   */
  @Column(name = "status")
  private Integer status;
  /**
   * The patient id is a String, the same type used for the patient id in ColdChainInfoDo. Nothing
   * here checks that it refers to an existing patient.
   */
  @Column(name = "patient_id")
  private String patientId;

  /**
   * The creator is a free String, and no link to any user record is enforced in this class.
   */
  @Column(name = "create_person")
  private String createPerson;

  /**
   * 患者情况
   */
  @Column(name = "treatment_overview")
  private String treatmentOverview;

  /**
   * 具体选择
   */
  @Column(name = "specific_options")
  private String specificOptions;

  /**
   * 检验检查内容
   */
  @Column(name = "specific_content")
  private String specificContent;

  /**
   * 控制情况
   */
  @Column(name = "control_situation")
  private String controlSituation;

  /**
   * 不良反应
   */
  @Column(name = "adverse_reactions")
  private String adverseReactions;

  /**
   * 干预计划
   */
  @Column(name = "intervention_plan")
  private String interventionPlan;

  /**
   * 严重不良事件
   */
  @Column(name = "adverse_event")
  private String adverseEvent;
  /**
   * Laboratory examination and drug compliance are free-text Strings like the other assessment
   * fields, and this class fixes no allowed values for them.
   */
  @Column(name = "laboratory_examination")
  private String laboratoryExamination;
  @Column(name = "drugs_compliance")
  private String drugsCompliance;

  /**
   * 是否有定期面对面随访
   */
  @Column(name = "consultation_compliance")
  private String consultationCompliance;

  /**
   * 是否有完成检查检验
   */
  @Column(name = "inspect_compliance")
  private String inspectCompliance;

  /**
   * 制定干预方案
   */
  @Column(name = "solution")
  private String solution;
  private String condition;

  /**
   * Returns null until an id is set or loaded, so callers unboxing it to an int must check for
   * null first.
   */
  public Integer getId() {
    return id;
  }

  /**
   * Returns the shared Date object, not a copy. JSON output uses yyyy-MM-dd HH:mm:ss in
   * Asia/Shanghai time, so 00:30 UTC appears as 08:30:00.
   */
  public Date getCreateTime() {
    return createTime;
  }

  public Date getUpdateTime() {
    return updateTime;
  }

  public Integer getStatus() {
    return status;
  }

  public String getPatientId() {
    return patientId;
  }

  public String getCreatePerson() {
    return createPerson;
  }

  public String getTreatmentOverview() {
    return treatmentOverview;
  }

  public String getSpecificOptions() {
    return specificOptions;
  }

  public String getSpecificContent() {
    return specificContent;
  }

  public String getControlSituation() {
    return controlSituation;
  }

  public String getAdverseReactions() {
    return adverseReactions;
  }

  public String getInterventionPlan() {
    return interventionPlan;
  }

  public String getAdverseEvent() {
    return adverseEvent;
  }

  public String getLaboratoryExamination() {
    return laboratoryExamination;
  }

  public String getDrugsCompliance() {
    return drugsCompliance;
  }

  public String getConsultationCompliance() {
    return consultationCompliance;
  }

  public String getInspectCompliance() {
    return inspectCompliance;
  }

  public String getSolution() {
    return solution;
  }

  public String getCondition() {
    return condition;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  /**
   * Only this setter, or a change made through a held reference, alters updateTime; none of the
   * other setters refresh it.
   */
  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }

  public void setCreatePerson(String createPerson) {
    this.createPerson = createPerson;
  }

  public void setTreatmentOverview(String treatmentOverview) {
    this.treatmentOverview = treatmentOverview;
  }

  public void setSpecificOptions(String specificOptions) {
    this.specificOptions = specificOptions;
  }

  public void setSpecificContent(String specificContent) {
    this.specificContent = specificContent;
  }

  public void setControlSituation(String controlSituation) {
    this.controlSituation = controlSituation;
  }

  public void setAdverseReactions(String adverseReactions) {
    this.adverseReactions = adverseReactions;
  }

  public void setInterventionPlan(String interventionPlan) {
    this.interventionPlan = interventionPlan;
  }

  public void setAdverseEvent(String adverseEvent) {
    this.adverseEvent = adverseEvent;
  }

  public void setLaboratoryExamination(String laboratoryExamination) {
    this.laboratoryExamination = laboratoryExamination;
  }

  public void setDrugsCompliance(String drugsCompliance) {
    this.drugsCompliance = drugsCompliance;
  }

  public void setConsultationCompliance(String consultationCompliance) {
    this.consultationCompliance = consultationCompliance;
  }

  public void setInspectCompliance(String inspectCompliance) {
    this.inspectCompliance = inspectCompliance;
  }

  public void setSolution(String solution) {
    this.solution = solution;
  }

  /**
   * Assigns directly. As with every setter in this class, null or empty text is stored unchanged.
   */
  public void setCondition(String condition) {
    this.condition = condition;
  }
}

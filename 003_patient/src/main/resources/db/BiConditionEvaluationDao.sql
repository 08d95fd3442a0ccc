-- ConditionEvaluation (ConditionEvaluationBO); `condition`: 1 tumour side, 2 currency side
CREATE TABLE IF NOT EXISTS ps_condition_evaluation (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  create_person VARCHAR(64) NULL,
  treatment_overview TEXT NULL,
  specific_options TEXT NULL,
  specific_content TEXT NULL,
  control_situation TEXT NULL,
  adverse_reactions TEXT NULL,
  intervention_plan TEXT NULL,
  adverse_event TEXT NULL,
  laboratory_examination TEXT NULL,
  drugs_compliance TEXT NULL,
  consultation_compliance TEXT NULL,
  inspect_compliance TEXT NULL,
  solution TEXT NULL,
  `condition` VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_condition_evaluation_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

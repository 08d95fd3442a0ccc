-- ConditionExperience (ConditionExperienceBO); `condition`: 1 tumour side, 2 currency side
CREATE TABLE IF NOT EXISTS ps_condition_experience (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  create_person VARCHAR(64) NULL,
  disease_awareness TEXT NULL,
  drug_awareness TEXT NULL,
  medication_attitude TEXT NULL,
  medication_discomfort TEXT NULL,
  medication_concerns TEXT NULL,
  treatment_expectation TEXT NULL,
  `condition` VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_condition_experience_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

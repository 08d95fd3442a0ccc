-- ConditionTreatment (ConditionTreatmentBO); `condition`: 1 tumour side, 2 currency side
CREATE TABLE IF NOT EXISTS ps_condition_treatment (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  create_person VARCHAR(64) NULL,
  treatment_history TEXT NULL,
  chemotherapy_drugs TEXT NULL,
  immunotherapy_drugs TEXT NULL,
  adjuvant_immunotherapy_drugs TEXT NULL,
  adjuvant_treatment_drugs TEXT NULL,
  `condition` VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_condition_treatment_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ConditionCurrencyDiagnosis (ConditionCurrencyDiagnosisBO); `condition`: 1 tumour side, 2 currency side
CREATE TABLE IF NOT EXISTS ps_condition_currency_diagnosis (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  create_person VARCHAR(64) NULL,
  operation_id VARCHAR(64) NULL,
  diagnostic_time VARCHAR(64) NULL,
  icd_id BIGINT NULL,
  icd_name TEXT NULL,
  remark TEXT NULL,
  cancer_code VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_condition_currency_diagnosis_patient (patient_id),
  KEY idx_condition_currency_diagnosis_operation (operation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- a patient's chronic-disease archive (PatientDiseaseParameter): a parent row per template group (disease_id -1,
-- disease_option_id = group id) and a child row per field (disease_id = group id, disease_option_id = field id)
CREATE TABLE IF NOT EXISTS ps_patient_disease_parameter (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  patient_id VARCHAR(64) NULL,
  disease_id BIGINT NULL,
  disease_option_id BIGINT NULL,
  submit_value TEXT NULL,
  status INT NULL DEFAULT 1,
  account_id VARCHAR(64) NULL,
  first_record_time DATETIME NULL,
  first_record_person VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_disease_parameter_patient (patient_id),
  KEY idx_disease_parameter_disease (disease_id, disease_option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

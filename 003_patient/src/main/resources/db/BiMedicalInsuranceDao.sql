-- outpatient-pooling archive of a patient (MedicalInsuranceDo)
CREATE TABLE IF NOT EXISTS ps_patient_medical_insurance (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  archives_create_person VARCHAR(64) NULL,
  archives_create_time DATETIME NULL,
  archives_modify_person VARCHAR(64) NULL,
  archives_modify_time DATETIME NULL,
  icd_ids VARCHAR(1024) NULL,
  icd_names VARCHAR(2048) NULL,
  drug_ids VARCHAR(1024) NULL,
  drug_names VARCHAR(2048) NULL,
  patient_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_medical_insurance_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- per-drug medication guidance sheet (PatientMedicationGuidance)
CREATE TABLE IF NOT EXISTS ps_patient_medication_guidance (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  remark VARCHAR(255) NULL,
  drug_id VARCHAR(255) NULL,
  drug_use_time TEXT NULL,
  drug_use_method TEXT NULL,
  forget_use_handle TEXT NULL,
  adverse_reactions TEXT NULL,
  no_collocation TEXT NULL,
  storage_method TEXT NULL,
  diet_motion TEXT NULL,
  return_tips TEXT NULL,
  status INT NULL,
  PRIMARY KEY (id),
  KEY idx_drug (drug_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

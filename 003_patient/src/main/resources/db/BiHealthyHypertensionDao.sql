-- HealthyHypertension
CREATE TABLE IF NOT EXISTS ps_healthy_hypertension (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(255) NULL,
  htn_sys VARCHAR(255) NULL,
  htn_level VARCHAR(255) NULL,
  htn_cardiovascular_level VARCHAR(255) NULL,
  htn_cardiovascular_reason VARCHAR(255) NULL,
  htn_target_organ VARCHAR(255) NULL,
  htn_clinical_info VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- HealthyDiabetes
CREATE TABLE IF NOT EXISTS ps_healthy_diabetes (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(255) NULL,
  dm_info VARCHAR(255) NULL,
  dm_type VARCHAR(255) NULL,
  dm_microcirculatory_lesions VARCHAR(255) NULL,
  dm_neuropathy VARCHAR(255) NULL,
  dm_complication VARCHAR(255) NULL,
  dm_allergy_history VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

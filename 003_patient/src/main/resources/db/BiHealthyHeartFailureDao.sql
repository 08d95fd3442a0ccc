-- HealthyHeartFailure
CREATE TABLE IF NOT EXISTS ps_healthy_heart_failure (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(255) NULL,
  chf_type VARCHAR(255) NULL,
  chf_main_symptoms VARCHAR(255) NULL,
  chf_complication VARCHAR(255) NULL,
  chf_time VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

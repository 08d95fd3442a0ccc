-- chronic-indicator readings (ThresholdPatientData)
CREATE TABLE IF NOT EXISTS ps_threshold_patient_data (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  patient_id VARCHAR(64) NULL,
  patient_name VARCHAR(64) NULL,
  create_person VARCHAR(64) NULL,
  create_name VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  store_name VARCHAR(255) NULL,
  quota_day VARCHAR(32) NULL,
  quota_parent_id INT NULL,
  quota_id INT NULL,
  quota_value VARCHAR(255) NULL,
  uuid VARCHAR(64) NULL,
  exception_flag INT NULL DEFAULT 1,
  quota_flag_name VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_tpd_patient (patient_id, quota_parent_id),
  KEY idx_tpd_store (store_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PatientFollowConfig (PatientFollowConfigBO); id set by the code (UUID)
CREATE TABLE IF NOT EXISTS ps_patient_follow_config (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(64) NULL,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  follow_type INT NULL,
  trigger_mode INT NULL,
  trigger_scenario INT NULL,
  trigger_time INT NULL,
  assign_priority INT NULL,
  duration INT NULL,
  status INT NULL DEFAULT 1,
  pharmaceutical_id VARCHAR(64) NULL,
  total_ids VARCHAR(255) NULL,
  trigger_count INT NULL,
  PRIMARY KEY (id),
  KEY idx_follow_config_brand (pharmaceutical_id, follow_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

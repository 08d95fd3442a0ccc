-- member portrait rules per store and scene (PortraitRuleConfigDo)
CREATE TABLE IF NOT EXISTS ps_portrait_rule_config (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  status INT NULL,
  scene_type INT NULL,
  rule_name VARCHAR(64) NULL,
  rule_type INT NULL,
  rule_value VARCHAR(64) NULL,
  rule_low_value VARCHAR(32) NULL,
  rule_up_value VARCHAR(32) NULL,
  store_id VARCHAR(64) NULL,
  tag_name VARCHAR(64) NULL,
  rule_code VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_rule_store (store_id, scene_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- member portrait tags per patient (PortraitStaticsDo)
CREATE TABLE IF NOT EXISTS ps_portrait_statics_info (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  tag_name VARCHAR(64) NULL,
  scene_type INT NULL,
  PRIMARY KEY (id),
  KEY idx_statics_store (store_id, scene_type),
  KEY idx_statics_time (create_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

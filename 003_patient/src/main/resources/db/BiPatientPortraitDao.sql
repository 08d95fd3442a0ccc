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

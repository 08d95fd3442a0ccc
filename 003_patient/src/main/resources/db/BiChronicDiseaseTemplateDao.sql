-- medical-record templates: groups (parent_id NULL) and their fields (ChronicDiseaseTemplate)
CREATE TABLE IF NOT EXISTS ps_chronic_disease_template (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  create_person VARCHAR(64) NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  parent_id BIGINT NULL,
  name VARCHAR(128) NULL,
  type INT NULL,
  remark VARCHAR(1024) NULL,
  sort INT NULL,
  is_default INT NULL,
  is_select INT NULL,
  is_required INT NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_cdt_brand (pharmaceutical_id),
  KEY idx_cdt_parent (parent_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- chronic-disease category tree, up to four levels; parent_id 0 = top level (ChronicDisease)
CREATE TABLE IF NOT EXISTS ps_chronic_disease (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT NULL DEFAULT 0,
  illness_name VARCHAR(128) NULL,
  level INT NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  PRIMARY KEY (id),
  KEY idx_chronic_disease_parent (parent_id),
  KEY idx_chronic_disease_name (illness_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- visit scripts per brand and task build type (VisitTemplateDTO)
CREATE TABLE IF NOT EXISTS ps_visit_template (
  id INT NOT NULL AUTO_INCREMENT,
  build_type INT NULL,
  other TEXT NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  PRIMARY KEY (id),
  KEY idx_visit_template_brand (pharmaceutical_id, build_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

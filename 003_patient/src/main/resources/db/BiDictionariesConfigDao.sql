-- dictionary entries of the patient management (DictionariesConfig); dictionarie_type: DictionariesConfigTypeEnum name
CREATE TABLE IF NOT EXISTS ps_dictionaries_config (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  remark VARCHAR(500) NULL,
  dictionarie_type VARCHAR(64) NULL,
  dictionarie_code VARCHAR(64) NULL,
  dictionarie_value VARCHAR(255) NULL,
  parent_id VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_dictionaries_type (dictionarie_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

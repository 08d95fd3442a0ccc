-- CallAgent (CallAgentBO): contact-centre seats; quantity_used 0 free, 1 taken
CREATE TABLE IF NOT EXISTS ps_call_agent (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(255) NULL,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  name VARCHAR(255) NULL,
  mail VARCHAR(255) NULL,
  phone VARCHAR(64) NULL,
  nick VARCHAR(255) NULL,
  staff_number VARCHAR(64) NULL,
  last_modify_timestamp DATETIME NULL,
  status INT NULL DEFAULT 1,
  quantity_used INT NULL DEFAULT 0,
  PRIMARY KEY (id),
  KEY idx_call_agent_mail (mail)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
